/*
 * Adapter that draws the rows of a four-step progress track, numbered 0 to 3. It inflates one step
 * layout per row, and each bind sets that row's colours, connector lines, strike-through and texts
 * from the step's index and its completed and nextStep flags. Done and upcoming steps share one
 * highlight colour, and the first and last rows drop their outer connector lines so the track
 * closes at both ends.
 */
package ng.jiji.app.ui.info.sell_online

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import ng.jiji.app.R
import ng.jiji.app.databinding.ItemSellOnlineStepBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat

class StepItemsAdapter : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
        ViewHolder(parent.inflateAsChild(R.layout.item_sell_online_step))

    inner class ViewHolder(itemView: View) : ItemViewHolder<StepItem>(itemView) {

        private val binding = ItemSellOnlineStepBinding.bind(itemView)

        // Every branch sets all three tints, both visibilities, the flags and the text colour,
        // because a recycled row still holds the previous item's values. For example, a row that
        // showed completed step 1 and is rebound to a later step gets grey tints and no
        // strike-through again.
        override fun onBind(item: StepItem) {
            with(binding) {
                // Completed steps and the upcoming step are highlighted, the rest stay grey
                if (!item.completed && !item.nextStep) {
                    vLinePreviousStep.backgroundTintList = ctx.getColorStateListCompat(R.color.grey5)
                    vCircleStep.backgroundTintList = ctx.getColorStateListCompat(R.color.grey5)
                    vLineNextStep.backgroundTintList = ctx.getColorStateListCompat(R.color.grey5)
                } else {
                    vLinePreviousStep.backgroundTintList = ctx.getColorStateListCompat(R.color.green10)
                    vCircleStep.backgroundTintList = ctx.getColorStateListCompat(R.color.green10)
                    vLineNextStep.backgroundTintList = ctx.getColorStateListCompat(R.color.green10)
                }
                // Step 0 has nothing above it and step 3 has nothing below it. For step 2, both
                // lines stay visible.
                vLinePreviousStep.isVisible = item.step != 0
                vCircleNextStep.isVisible = item.nextStep
                vLineNextStep.isVisible = item.step != 3
                // Assigning 0 clears the strike-through that a recycled, completed row may still
                // carry.
                tvTitle.paintFlags = if (item.completed) Paint.STRIKE_THRU_TEXT_FLAG else 0
                tvTitle.setTextColor(ctx.getColorCompat(if (item.completed) R.color.green30 else R.color.grey80))
                // Only steps 1 and 2 change their emoji with completion; steps 0 and 3 always show
                // a fixed one. A step outside 0..3 matches no branch, so its row keeps whatever
                // texts it last displayed.
                when (item.step) {
                    0 -> {
                        tvEmoji.text = ctx.getString(R.string.emoji_done)
                        tvTitle.text = ctx.getString(R.string.sell_online_step_1_title)
                        tvSubtitle.text = ctx.getString(R.string.sell_online_step_1_description)
                    }
                    1 -> {
                        tvEmoji.text = ctx.getString(if (item.completed) R.string.emoji_done else R.string.emoji_lock)
                        tvTitle.text = ctx.getString(R.string.sell_online_step_2_title)
                        tvSubtitle.text = ctx.getString(R.string.sell_online_step_2_description)
                    }
                    2 -> {
                        tvEmoji.text = ctx.getString(if (item.completed) R.string.emoji_done else R.string.emoji_plus)
                        tvTitle.text = ctx.getString(R.string.sell_online_step_3_title)
                        tvSubtitle.text = ctx.getString(R.string.sell_online_step_3_description)
                    }
                    3 -> {
                        tvEmoji.text = ctx.getString(R.string.emoji_money)
                        tvTitle.text = ctx.getString(R.string.sell_online_step_4_title)
                        tvSubtitle.text = ctx.getString(R.string.sell_online_step_4_description)
                    }
                }
            }
        }

    }
}
