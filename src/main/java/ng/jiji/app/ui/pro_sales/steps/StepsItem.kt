/*
 * Models the three row kinds of the steps screen: a heading, one step of a progress track, and a
 * pair of optional buttons. Each row reports its layout resource as its type and answers two
 * diffing questions: whether another row is the same row, and whether its shown content is
 * unchanged.
 */
package ng.jiji.app.ui.pro_sales.steps

import ng.jiji.app.R
import ng.jiji.app.api.model.response.ProSalesStepsResponse
import ng.jiji.app.ui.base.adapter.Item

sealed class StepsItem : Item {

    data class Title(
        val title: String
    ) : StepsItem() {
        override val type = R.layout.item_steps_title
        /**
         * Any Title counts as the same row, so a new heading text is seen as a content change of
         * one row, not as a replacement.
         */
        override fun idSameAs(other: Item) = other is Title
        override fun contentSameAs(other: Item) =
            other is Title && title == other.title
    }

    data class Step(
        val title: String,
        val subtitle: String,
        val emoji: String,
        val icon: String,
        val completed: Boolean,
        val firstStep: Boolean,
        val nextStep: Boolean,
        val lastStep: Boolean,
    ) : StepsItem() {
        override val type = R.layout.item_steps_step
        /**
         * A step keeps its identity by title alone, so changes to its completion or position flags
         * update the existing row instead of making a new one.
         */
        override fun idSameAs(other: Item) = other is Step && title == other.title
        /**
         * All fields are compared, so any change to a step counts as changed content.
         */
        override fun contentSameAs(other: Item) =
            other is Step && this == other
    }

    data class Buttons(
        val main: ProSalesStepsResponse.BuyBoostButton?,
        val second: ProSalesStepsResponse.BuyBoostButton?,
    ) : StepsItem() {
        override val type = R.layout.item_steps_buttons
        override fun idSameAs(other: Item) = other is Buttons
        override fun contentSameAs(other: Item) =
            other is Buttons && main == other.main && second == other.second
    }
}
