package ng.jiji.app.ui.info.sell_online

import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.Item

/**
 * One of the four steps to selling online (0 to 3): done, or the next one to take.
 */
data class StepItem(
    val step: Int,
    val completed: Boolean,
    val nextStep: Boolean,
) : Item {
    override val type = R.layout.item_sell_online_step
    override fun idSameAs(other: Item) = other is StepItem && step == other.step
    override fun contentSameAs(other: Item) = other == this
}
