/*
 * Handles a no-connection result by showing the connection error message through the auctions view
 * model.
 */
package ng.jiji.app.ui.auctions

import ng.jiji.app.R
import ng.jiji.app.net.retrofit.NetworkResult

internal class SubscribeFiltersConnectionError(
	private val viewModel: AuctionsViewModel
) : (NetworkResult.NoConnection) -> Unit {
	/**
	 * The result's contents go unused, so each call shows the same message.
	 */
	override fun invoke(res: NetworkResult.NoConnection) {
		viewModel.showMessage(R.string.connection_error)
	}
}
