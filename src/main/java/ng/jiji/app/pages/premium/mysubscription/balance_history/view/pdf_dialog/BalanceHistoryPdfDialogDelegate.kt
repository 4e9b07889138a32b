/*
 * Callbacks for the balance statement dialog's download and change-period buttons.
 */
package ng.jiji.app.pages.premium.mysubscription.balance_history.view.pdf_dialog

interface BalanceHistoryPdfDialogDelegate {
    fun onPdfDownloadYesClick()
    fun changePeriodButtonClicked()
}
