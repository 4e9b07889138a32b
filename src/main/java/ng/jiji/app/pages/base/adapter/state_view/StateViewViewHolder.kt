/*
 * Shows a loading or error state as a list cell. The secondary constructor adapts one Action
 * callback to StateView's two-button listener, which is attached once in init. Each bind picks the
 * outline, the background and the StateView mode, checking the loading mode first and the error
 * second.
 */
package ng.jiji.app.pages.base.adapter.state_view

import android.view.View
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemStateViewBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.getColor
import ng.jiji.app.views.StateView

class StateViewViewHolder(
	view: View,
	listener: StateView.OnClickListener,
) : ItemViewHolder<StateViewItem>(view) {

	/**
	 * Diagnostics clicks become RunNetworkDiagnosticsClick and retry clicks become RetryClick.
	 */
	constructor(
		view: View,
		onAction: (Action) -> Unit,
	) : this(view, object : StateView.OnClickListener {
		override fun onRunDiagnosticsClick() {
			onAction(Action.RunNetworkDiagnosticsClick)
		}

		override fun onRetryClick() {
			onAction(Action.RetryClick)
		}
	})

	val binding = ItemStateViewBinding.bind(view)

	init {
		binding.vState.setListener(listener)
	}

	override fun onBind(item: StateViewItem) {
		// Any loading mode other than NONE ignores item.error, so loading always wins over an
		// error.
		when (item.loading) {
			BaseViewModel.Loading.LIST -> {
				binding.vBackground.setOutline(0f, 0)
				binding.vState.setBackgroundResource(R.color.transparent)
				binding.vState.showListLoading()
			}
			BaseViewModel.Loading.NON_BLOCKING -> {
				binding.vBackground.setOutline(0f, 0)
				binding.vState.setBackgroundResource(R.color.transparent)
				binding.vState.showNonBlockingLoading()
			}
			BaseViewModel.Loading.BLOCKING -> {
				binding.vBackground.setOutline(0f, 0)
				binding.vState.setBackgroundResource(R.color.transparent)
				binding.vState.showLoading()
			}
			BaseViewModel.Loading.NONE -> {
				when (item.error) {
					BaseViewModel.Error.NO_CONNECTION -> {
						// Only these two errors get a 1-unit grey outline and a white background.
						binding.vBackground.setOutline(1f, getColor(R.color.grey10))
						binding.vState.setBackgroundResource(R.color.white)
						binding.vState.showNoInternet(false)
					}
					BaseViewModel.Error.BAD_REQUEST -> {
						binding.vBackground.setOutline(1f, getColor(R.color.grey10))
						binding.vState.setBackgroundResource(R.color.white)
						binding.vState.showBadRequest(false)
					}
					else -> {
						binding.vBackground.setOutline(0f, 0)
						binding.vState.setBackgroundResource(R.color.transparent)
						binding.vState.hide()
					}
				}
			}
		}
	}

}
