/*
 * Renders StepsItem rows in a list, picking a holder by view type and binding each row's fields to
 * its views. Step rows draw one track segment: a line before, a circle and a line after, all green
 * when the step is completed or next and grey otherwise. Button clicks go to the listener passed
 * to the constructor.
 */
package ng.jiji.app.ui.pro_sales.steps

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemStepsButtonsBinding
import ng.jiji.app.databinding.ItemStepsStepBinding
import ng.jiji.app.databinding.ItemStepsTitleBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat

class StepsItemsAdapter(
    val listener: OnClickListener,
) : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val itemView = parent.inflateAsChild(viewType)
        // The viewType is the layout id each StepsItem reports as its type; any other type goes to
        // the base adapter.
        return when (viewType) {
            R.layout.item_steps_title -> TitleViewHolder(itemView)
            R.layout.item_steps_step -> StepViewHolder(itemView)
            R.layout.item_steps_buttons -> ButtonsViewHolder(itemView)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    interface OnClickListener {
        fun onMainClick()
        fun onSecondClick()
    }

    inner class TitleViewHolder(itemView: View) : ItemViewHolder<StepsItem.Title>(itemView) {
        private val binding = ItemStepsTitleBinding.bind(itemView)

        override fun onBind(item: StepsItem.Title) {
            binding.tvTitle.text = item.title
        }
    }

    inner class StepViewHolder(itemView: View) : ItemViewHolder<StepsItem.Step>(itemView) {
        private val binding = ItemStepsStepBinding.bind(itemView)

        override fun onBind(item: StepsItem.Step) {
            // For example, a step that is next but not completed gets a green line and circle,
            // while its title below stays grey and unstruck.
            if (item.completed || item.nextStep) {
                binding.vLinePreviousStep.backgroundTintList = ctx.getColorStateListCompat(R.color.green10)
                binding.vCircleStep.backgroundTintList = ctx.getColorStateListCompat(R.color.green10)
                binding.vLineNextStep.backgroundTintList = ctx.getColorStateListCompat(R.color.green10)
            } else {
                binding.vLinePreviousStep.backgroundTintList = ctx.getColorStateListCompat(R.color.grey5)
                binding.vCircleStep.backgroundTintList = ctx.getColorStateListCompat(R.color.grey5)
                binding.vLineNextStep.backgroundTintList = ctx.getColorStateListCompat(R.color.grey5)
            }

            binding.tvEmoji.isVisible = true
            binding.tvEmoji.text = item.emoji

            // The first step has no line above it and the last has none below, so the track starts
            // and ends at a circle. Every visibility is set on each bind because holders are
            // reused.
            binding.vLinePreviousStep.isVisible = !item.firstStep
            binding.vCircleNextStep.isVisible = item.nextStep
            binding.vLineNextStep.isVisible = !item.lastStep

            binding.tvTitle.text = item.title
            // Setting 0 clears a strike-through that a reused holder may still carry from a
            // completed step.
            binding.tvTitle.paintFlags = if (item.completed) Paint.STRIKE_THRU_TEXT_FLAG else 0
            binding.tvTitle.setTextColor(ctx.getColorCompat(if (item.completed) R.color.green30 else R.color.grey80))

            binding.tvSubtitle.text = item.subtitle
            binding.tvSubtitle.isVisible = item.subtitle.isNotEmpty()
        }
    }

    inner class ButtonsViewHolder(itemView: View) : ItemViewHolder<StepsItem.Buttons>(itemView) {
        private val binding = ItemStepsButtonsBinding.bind(itemView)

        init {
            // The click handlers are set once per holder. They call the adapter's listener without
            // reading the bound item.
            binding.bMain.setOnClick { listener.onMainClick() }
            binding.bSecond.setOnClick { listener.onSecondClick() }
        }

        override fun onBind(item: StepsItem.Buttons) {
            // If the main button is missing, its label falls back to a string resource. The second
            // button is hidden when it is missing.
            binding.bMain.text = item.main?.label ?: ctx.getString(R.string.pro_sales_try)
            binding.bSecond.text = item.second?.label
            binding.bSecond.isVisible = item.second != null
        }
    }
}
