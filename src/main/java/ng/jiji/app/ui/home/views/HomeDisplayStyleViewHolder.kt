/*
 * Shows the home toggle between list and grid display styles. Both icon clicks are wired once in
 * init and reported as a Boolean. onBind tints the icon of the current style green and the other
 * grey.
 */
package ng.jiji.app.ui.home.views

import android.view.View
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemHomeDisplayStyleBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.getColorStateList
import ng.jiji.app.ui.base.adapter.isTablet
import ng.jiji.app.ui.home.HomeItem
import ng.jiji.utils.ext.dpToPx

class HomeDisplayStyleViewHolder(
    view: View,
    listener: Listener,
) : ItemViewHolder<HomeItem.DisplayStyleItem>(view) {

    interface Listener {
        fun onDisplayStyleClick(isListStyle: Boolean)
    }

    val binding = ItemHomeDisplayStyleBinding.bind(view)

    init {
        // true means list style and false means grid, the same meaning as
        // DisplayStyleItem.isListStyle in onBind.
        binding.ivStyleList.setOnClickListener {
            listener.onDisplayStyleClick(true)
        }
        binding.ivStyleGrid.setOnClickListener {
            listener.onDisplayStyleClick(false)
        }
        // Only the left padding changes: 12 dp on tablets and 0 otherwise, converted to pixels.
        // The other three sides keep the layout's values.
        binding.vContainer.setPadding(
            dpToPx(if (isTablet) 12 else 0),
            binding.vContainer.paddingTop,
            binding.vContainer.paddingRight,
            binding.vContainer.paddingBottom
        )
    }

    override fun onBind(item: HomeItem.DisplayStyleItem) {

        if (item.isListStyle) {
            binding.ivStyleList.setImageTintList(getColorStateList(R.color.green50))
            binding.ivStyleGrid.setImageTintList(getColorStateList(R.color.grey30))
        } else {
            binding.ivStyleList.setImageTintList(getColorStateList(R.color.grey30))
            binding.ivStyleGrid.setImageTintList(getColorStateList(R.color.green50))
        }

        binding.ivStyleList.setImageDrawable(binding.ivStyleList.drawable)
        binding.ivStyleGrid.setImageDrawable(binding.ivStyleGrid.drawable)
    }
}
