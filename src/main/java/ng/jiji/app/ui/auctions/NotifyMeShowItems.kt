/*
 * Suspending callable whose only work is asking the view model to show items.
 */
package ng.jiji.app.ui.auctions

internal class NotifyMeShowItems(
	private val viewModel: AuctionsViewModel
) {
	suspend operator fun invoke() {
		viewModel.showItems()
	}
}
