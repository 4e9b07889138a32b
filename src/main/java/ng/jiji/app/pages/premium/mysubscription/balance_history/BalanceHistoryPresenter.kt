/*
 * Drives the balance history page. getBalanceHistory resets paging, and load asks the repository
 * for one page and merges the answer into a single accumulated list, which the view receives as a
 * fresh copy. loadMoreHistory continues paging only while more is expected and no request is in
 * flight, and a request counter makes only the newest answer count. The chosen date range is
 * shared by paging and by the PDF download, and format turns both ends into UTC day strings.
 */
package ng.jiji.app.pages.premium.mysubscription.balance_history

import androidx.core.util.Pair
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ng.jiji.app.R
import ng.jiji.app.pages.premium.mysubscription.balance_history.model.BalanceHistoryItem
import ng.jiji.app.pages.premium.mysubscription.balance_history.repository.BalanceHistoryRepository
import ng.jiji.app.pages.premium.mysubscription.balance_history.view.IBalanceHistoryPageView
import ng.jiji.utils.files.FileDestination
import ng.jiji.utils.files.FileUtils
import ng.jiji.utils.interfaces.Status

/**
 * Pages through the balance history, limited to the dates the user picked (none: all of it), and
 * downloads the same period as a PDF statement.
 */
class BalanceHistoryPresenter(
    private val view: IBalanceHistoryPageView,
    private val fileUtils: FileUtils,
    private val repository: BalanceHistoryRepository
) {

    private var selectedDates: Pair<Long, Long>? = null
    private val items = ArrayList<BalanceHistoryItem>()
    private var page = 1
    private var hasMore = true
    private var loading = false
    /**
     * Raised by each load. A callback whose captured number is no longer the latest is ignored, so
     * a reset during a request discards that request's answer.
     */
    private var requestNumber = 0

    fun getSelectedDates(): Pair<Long, Long>? = selectedDates

    fun setUserSelectedDatesAndReloadHistory(dates: Pair<Long, Long>?) {
        selectedDates = dates
        getBalanceHistory()
    }

    /**
     * Starts again from the first page.
     */
    fun getBalanceHistory() {
        page = 1
        hasMore = true
        loading = false
        load()
    }

    fun loadMoreHistory() {
        if (hasMore && !loading) load()
    }

    private fun load() {
        val number = ++requestNumber
        // The page is captured now because a reset may change page before the answer arrives.
        val requestedPage = page
        loading = true
        view.showLoadingState(true)
        view.hideLoadingError()
        repository.loadHistory(format(selectedDates?.first), format(selectedDates?.second), requestedPage) { response ->
            // An answer to an older request (dates changed meanwhile) is dropped.
            if (number != requestNumber || view.isFinishing) return@loadHistory
            loading = false
            view.showLoadingState(false)
            val result = response?.result
            if (response == null || !response.isSuccess || result == null || !result.isSuccess) {
                if (response != null && response.status == Status.S_UNAUTHORIZED) {
                    view.handleError(response.status, response.errorBody, null)
                } else {
                    view.showLoadingError()
                }
                return@loadHistory
            }
            // A first page replaces the list and later pages append to it; for example, page 2
            // with 20 items after a first page of 20 gives 40.
            if (requestedPage == 1) items.clear()
            val loaded = result.items.orEmpty()
            items.addAll(loaded)
            // An empty page ends paging even if the server reports more, so loadMoreHistory cannot
            // keep asking for empty pages.
            hasMore = result.hasMore && loaded.isNotEmpty()
            page = requestedPage + 1
            when {
                // The view gets a copy, never the list this presenter keeps changing.
                items.isNotEmpty() -> view.showBalanceHistory(ArrayList(items))
                selectedDates != null -> view.noTransactionsForThatPeriod()
                else -> view.showEmptyState()
            }
        }
    }

    fun downloadBalanceHistoryPdf() {
        val file = fileUtils.createFileForDownload(FileUtils.formNewFileName("balance_history") + ".pdf")
        view.showInstantMessage(1000, R.string.balance_history_pdf_downloading)
        repository.downloadPdf(format(selectedDates?.first), format(selectedDates?.second), FileDestination(file)) { status ->
            if (view.isFinishing) return@downloadPdf
            // A zero-length file counts as a failure even with an OK status.
            if (status == Status.S_OK && file.length() > 0) {
                view.openDownloadedPdf(file.absolutePath)
            } else {
                view.showInstantMessage(2000, R.string.bad_request)
            }
        }
    }

    /**
     * The picker gives UTC midnight in milliseconds; the server takes the day.
     */
    private fun format(millis: Long?): String? = millis?.let {
        // Formatting in UTC keeps the day the picker meant. For example, 0 becomes 1970-01-01
        // whatever the device zone, while a zone west of UTC would give the previous day.
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it))
    }
}
