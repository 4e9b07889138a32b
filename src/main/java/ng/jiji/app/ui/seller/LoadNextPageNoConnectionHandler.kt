/*
 * On a lost connection while loading a later page, flags the list error and rebuilds the rows.
 */
package ng.jiji.app.ui.seller

import ng.jiji.app.net.retrofit.NetworkResult

internal class LoadNextPageNoConnectionHandler(
    private val model: SellerViewModel
) : (NetworkResult.NoConnection) -> Unit {

    override fun invoke(result: NetworkResult.NoConnection) {
        model.listLoadError = true
        model.showItems()
    }
}
