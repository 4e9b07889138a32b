/*
 * Builds the two balance history requests on ApiService. loadHistory fetches one page of PAGE_SIZE
 * items, which Gson parses into BalanceHistoryResponse. downloadPdf writes the statement into a
 * file destination and reports only the final status. Null dates are passed to the URL builders
 * unchanged.
 */
package ng.jiji.app.pages.premium.mysubscription.balance_history.repository

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.net.ApiService
import ng.jiji.app.pages.premium.mysubscription.balance_history.model.BalanceHistoryItem
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.OnFinish
import ng.jiji.networking.builder.HttpObjectRequest
import ng.jiji.networking.builder.HttpRequest
import ng.jiji.utils.files.IFileDestination
import ng.jiji.utils.interfaces.Status

/**
 * The balance history from the server, page by page and as a PDF statement, optionally limited to
 * a date range (dates as "yyyy-MM-dd").
 */
class BalanceHistoryRepository(
    private val apiService: ApiService,
    private val gson: Gson
) {

    /**
     * The page's items, which may be null, and the flag the presenter uses to decide whether to
     * ask for another page.
     */
    class BalanceHistoryResponse(
        @SerializedName("items")
        val items: List<BalanceHistoryItem>?,
        @SerializedName("has_more")
        val hasMore: Boolean
    ) : BaseResponse()

    fun loadHistory(
        dateStart: String?,
        dateEnd: String?,
        page: Int,
        callback: INetworkRequestCallback<BalanceHistoryResponse>
    ) {
        HttpObjectRequest.withGsonResponse(BalanceHistoryResponse::class.java, gson)
            .url(URL.BALANCE_HISTORY(dateStart, dateEnd, page, PAGE_SIZE)).get()
            .start(apiService, callback)
    }

    fun downloadPdf(dateStart: String?, dateEnd: String?, destination: IFileDestination, callback: (Status) -> Unit) {
        HttpRequest.getFile(URL.BALANCE_HISTORY_PDF(dateStart, dateEnd), destination)
            .start(apiService, OnFinish { _, status -> callback(status) })
    }

    companion object {
        /**
         * The number of items asked for per page, sent with every history request.
         */
        const val PAGE_SIZE = 20
    }
}
