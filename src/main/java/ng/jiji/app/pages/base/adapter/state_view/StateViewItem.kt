package ng.jiji.app.pages.base.adapter.state_view

import ng.jiji.app.R
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.base.adapter.Item

/**
 * The row at the end of a list that shows its loading or error state. There is one per list.
 */
data class StateViewItem(
    val loading: BaseViewModel.Loading,
    val error: BaseViewModel.Error,
) : Item {

    override val type: Int = R.layout.item_state_view

    override fun idSameAs(other: Item): Boolean = other is StateViewItem

    override fun contentSameAs(other: Item): Boolean = other == this
}
