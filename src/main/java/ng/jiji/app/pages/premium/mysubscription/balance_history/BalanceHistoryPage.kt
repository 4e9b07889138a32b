/*
 * Shows a paged balance history list with a date-range filter and a PDF export, acting as the view
 * for an injected presenter. User actions such as the first load, pull-to-refresh, scrolling to
 * the end, picking or clearing a range and confirming a download are passed to the presenter. The
 * presenter answers through showBalanceHistory, showEmptyState, noTransactionsForThatPeriod or
 * openDownloadedPdf, which switch which widgets are visible. Injection in onAttach must happen
 * before onViewCreated, because that method already calls the presenter. The PDF path runs from
 * the download button to a bottom dialog, then through a file permission check to the presenter.
 */
package ng.jiji.app.pages.premium.mysubscription.balance_history

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout

import dagger.android.support.AndroidSupportInjection

import java.lang.ref.WeakReference

import javax.inject.Inject

import ng.jiji.app.R
import ng.jiji.app.common.page.list.BaseLazyItemListPage
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.premium.mysubscription.balance_history.model.BalanceHistoryItem
import ng.jiji.app.pages.premium.mysubscription.balance_history.view.BalanceHistoryAdapter
import ng.jiji.app.pages.premium.mysubscription.balance_history.view.IBalanceHistoryPageView
import ng.jiji.app.pages.premium.mysubscription.balance_history.view.pdf_dialog.BalanceHistoryPdfDialog
import ng.jiji.app.pages.premium.mysubscription.balance_history.view.pdf_dialog.BalanceHistoryPdfDialogDelegate
import ng.jiji.app.ui.balance.BalanceFragment
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.SystemActivityLauncher
import ng.jiji.app.views.adapters.BaseHeaderFooterAdapter
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.app.views.cells.RetryFooterHolder
import ng.jiji.utils.dates.DateUtils
import ng.jiji.utils.files.MimeType
import ng.jiji.utils.permissions.PermissionManager

/**
 * Also acts as the PDF dialog delegate, so the dialog's confirm and change-period buttons call
 * back into this page.
 */
class BalanceHistoryPage : BaseLazyItemListPage(R.layout.fragment_balance_history),
    IBalanceHistoryPageView, BalanceHistoryPdfDialogDelegate {

    /**
     * Set by AndroidSupportInjection in onAttach; because it is lateinit, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: BalanceHistoryPresenter
    private lateinit var calendarButton: ImageView
    private lateinit var downloadPdfButton: ImageView
    private lateinit var emptyStateTitle: TextView
    private lateinit var emptyStateDescription: TextView
    private lateinit var emptyStateImage: ImageView
    private lateinit var selectedDateRange: TextView
    private lateinit var selectedDateRangeRootLayout: LinearLayout
    private lateinit var closeDateRange: ImageView
    /**
     * Replaced with a new dialog each time showDownloadPdfDialog runs.
     */
    private lateinit var pdfDialog: BalanceHistoryPdfDialog

    /**
     * Built once per fragment instance. DateValidatorPointBackward.now() blocks future days, and
     * the first selection is today as both start and end, in UTC milliseconds.
     */
    private val dateRangePicker: MaterialDatePicker<Pair<Long, Long>> =
        MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.now())
                    .build()
            )
            .setSelection(
                Pair(
                    MaterialDatePicker.todayInUtcMilliseconds(),
                    MaterialDatePicker.todayInUtcMilliseconds(),
                )
            )
            .build()

    override fun getTitle(): String =
        getString(R.string.profile_my_balance)

    override fun getBottomBarAppearance(): BarAppearance {
        return BarAppearance.HIDDEN
    }

    override fun getPageName(): String? =
        "BalanceHistory"

    /**
     * The toolbar title and back action are set by hand in bindSubviews.
     */
    override fun getTopBarLayout(): Int =
        0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before onViewCreated, which calls presenter.getBalanceHistory.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSubviews(view)
        // On confirm, the calendar icon is replaced by the range chip, the range is formatted as
        // text and the pair is sent to the presenter to reload. The !! assumes the picker never
        // confirms a null selection.
        dateRangePicker.addOnPositiveButtonClickListener { dates: Pair<Long, Long>? ->
            calendarButton.visibility = View.GONE
            selectedDateRangeRootLayout.visibility = View.VISIBLE
            selectedDateRange.text =
                DateUtils.getFormattedDateRange(dates!!.first, dates.second)
            presenter.setUserSelectedDatesAndReloadHistory(dates)
        }
        // The first load, run only after bindSubviews has set up the list and widgets that the
        // presenter's callbacks change.
        presenter.getBalanceHistory()
    }

    override fun bindSubviews(view: View) {
        super.bindSubviews(view)

        val mTabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        // Index 1 is this history tab. It is selected before the listener is added, so this
        // selection does not fire onTabSelected and cause a second load on top of the one in
        // onViewCreated.
        mTabLayout.selectTab(mTabLayout.getTabAt(1));
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 1){
                    presenter.getBalanceHistory()
                } else {
                    // Any other tab replaces this page with BalanceFragment. If callbacks or its
                    // router is null, the tap does nothing.
                    callbacks?.router?.openWithAnim(BalanceFragment.makePageRequest(), NavigationParams.REPLACE())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        calendarButton = view.findViewById(R.id.calendar_btn)
        // All these clicks go to onClick below, which picks the action by view id.
        calendarButton.setOnClickListener(this)
        downloadPdfButton = view.findViewById(R.id.download_balance_history_pdf)
        downloadPdfButton.setOnClickListener(this)
        selectedDateRangeRootLayout = view.findViewById(R.id.calendar_selection_result)
        selectedDateRangeRootLayout.setOnClickListener(this)
        selectedDateRange = view.findViewById(R.id.selected_date_range)
        closeDateRange = view.findViewById(R.id.close_date_range)
        closeDateRange.setOnClickListener(this)
        emptyStateTitle = view.findViewById(R.id.balance_history_empty_title)
        emptyStateDescription = view.findViewById(R.id.balance_history_empty_description)
        emptyStateImage = view.findViewById(R.id.balance_history_empty_img)
        (view.findViewById<View>(R.id.toolbar_tv_title) as TextView).text = title
        view.findViewById<View>(R.id.toolbar_iv_back).setOnClick { back() }
        initList()
    }

    override fun createAdapter(): BaseHeaderFooterAdapter<out RecyclerView.ViewHolder?> {
        return BalanceHistoryAdapter()
    }

    override fun createRetryFooter(): RetryFooterHolder? {
        // The footer gets this page as its listener, so a retry tap reaches the base list page.
        return RetryFooterHolder(layoutInflater.inflate(RetryFooterHolder.LAYOUT_WHITE, list, false), this)
    }

    /**
     * Tapping the range chip reopens the picker. The close icon brings back the calendar icon and
     * passes null to the presenter, which reloads history without a date filter.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.calendar_btn -> openCalendarView()
            R.id.download_balance_history_pdf -> {
                showDownloadPdfDialog()
            }
            R.id.calendar_selection_result -> openCalendarView()
            R.id.close_date_range -> {
                calendarButton.visibility = View.VISIBLE
                selectedDateRangeRootLayout.visibility = View.GONE
                presenter.setUserSelectedDatesAndReloadHistory(null)
            }
            else -> super.onClick(v)
        }
    }

    private fun openCalendarView() {
        dateRangePicker.show(childFragmentManager, "date picker")
    }

    /**
     * Used when there are no transactions at all: the calendar and download buttons are hidden
     * completely, because there is nothing to filter or export.
     */
    override fun showEmptyState() {
        enablePdfButton(false)
        list.visibility = View.GONE
        calendarButton.visibility = View.GONE
        downloadPdfButton.visibility = View.GONE
        emptyStateTitle.visibility = View.VISIBLE
        emptyStateDescription.visibility = View.VISIBLE
        emptyStateDescription.text = getString(R.string.balance_history_no_transactions)
        emptyStateImage.visibility = View.VISIBLE
    }

    /**
     * Used when only the chosen range is empty. Unlike showEmptyState, the download button stays
     * visible but inactive and the calendar and range views are left as they are, so the user can
     * change or clear the range.
     */
    override fun noTransactionsForThatPeriod() {
        enablePdfButton(false)
        list.visibility = View.GONE
        downloadPdfButton.visibility = View.VISIBLE
        downloadPdfButton.isActivated = false
        emptyStateTitle.visibility = View.GONE
        emptyStateDescription.visibility = View.VISIBLE
        emptyStateDescription.text =
            getString(R.string.balance_history_no_transactions_for_period)
        emptyStateImage.visibility = View.GONE
    }

    /**
     * The cast below only works because createAdapter always returns a BalanceHistoryAdapter.
     */
    override fun showBalanceHistory(items: List<BalanceHistoryItem>) {
        enablePdfButton(true)
        list.visibility = View.VISIBLE
        downloadPdfButton.visibility = View.VISIBLE
        emptyStateTitle.visibility = View.GONE
        emptyStateDescription.visibility = View.GONE
        emptyStateImage.visibility = View.GONE
        (adapter as BalanceHistoryAdapter).setItems(items)
    }

    /**
     * If no installed app can open a PDF, the launcher throws ActivityNotFoundException, and the
     * no_app_for_pdf message is shown instead.
     */
    override fun openDownloadedPdf(path: String) {
        try {
            SystemActivityLauncher().viewFile(this@BalanceHistoryPage, MimeType.PDF, path)
        } catch (e: ActivityNotFoundException) {
            showInstantMessage(1000, getString(R.string.no_app_for_pdf))
        }
    }

    /**
     * A refresh asks the presenter for the history from the start again.
     */
    override fun onRefresh() {
        super.onRefresh()
        presenter.getBalanceHistory()
    }

    /**
     * Reaching the end of the list asks the presenter for the next page.
     */
    override fun onScrolledToEnd() {
        super.onScrolledToEnd()
        presenter.loadMoreHistory()
    }

    /**
     * With permission already granted, the download starts at once. Otherwise it starts only if
     * the user grants access in the request callback and the weak reference to the presenter still
     * resolves.
     */
    private fun checkPermissionAndDownloadInvoice() {
        if (!PermissionManager.hasFileReadWritePermissions(applicationContext)) {
            val contextRef = WeakReference(presenter)
            PermissionManager.requestFileReadWritePermissions(
                activity
            ) { code: Int, granted: Boolean ->
                if (granted && contextRef.get() != null) {
                    presenter.downloadBalanceHistoryPdf()
                }
            }
        } else {
            presenter.downloadBalanceHistoryPdf()
        }
    }

    private fun showDownloadPdfDialog() {
        // The dialog is given the presenter's current date selection. withListener(this) sends its
        // buttons to onPdfDownloadYesClick and changePeriodButtonClicked.
        pdfDialog = BalanceHistoryPdfDialog(requireContext(), R.style.BottomDialogTheme, presenter.getSelectedDates()).withListener(this)
        pdfDialog.show()
    }

    /**
     * Sets both whether the button can be clicked and its icon, so a disabled button looks
     * inactive and also ignores taps.
     */
    private fun enablePdfButton(enable: Boolean) {
        if (enable) {
            downloadPdfButton.isClickable = true
            downloadPdfButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.im_download))
        } else {
            downloadPdfButton.isClickable = false
            downloadPdfButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.im_download_inactive))
        }
    }

    override fun onPdfDownloadYesClick() {
        checkPermissionAndDownloadInvoice()
    }

    /**
     * Reuses the same picker, so a range confirmed from the dialog goes through the listener set
     * in onViewCreated.
     */
    override fun changePeriodButtonClicked() {
        openCalendarView()
    }
}
