package ng.jiji.app.pages.premium.mysubscription.balance_history.view

import ng.jiji.app.common.page.base.view.IBasePageView
import ng.jiji.app.pages.premium.mysubscription.balance_history.model.BalanceHistoryItem

interface IBalanceHistoryPageView : IBasePageView {

    /** The user has no operations at all. */
    fun showEmptyState()

    /** No operations in the chosen period. */
    fun noTransactionsForThatPeriod()

    fun showBalanceHistory(items: List<BalanceHistoryItem>)

    fun openDownloadedPdf(path: String)

    fun showLoadingState(loading: Boolean)

    fun showLoadingError()

    fun hideLoadingError()
}
