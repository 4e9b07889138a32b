/*
 * Handles a lost connection on the seller page's first load: without seller info it reports a
 * connection error, otherwise it flags the list and redraws.
 */
package ng.jiji.app.ui.seller

import ng.jiji.app.net.retrofit.NetworkResult

internal class LoadFirstPageNoConnectionHandler(
    private val model: SellerViewModel
) : (NetworkResult.NoConnection) -> Unit {

    override fun invoke(result: NetworkResult.NoConnection) {
        if (model.sellerInfoResponse == null) {
            model.onConnectionError(result.exception)
        } else {
            model.listLoadError = true
            model.showItems()
        }
    }
}
