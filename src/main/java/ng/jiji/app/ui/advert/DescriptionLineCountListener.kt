/*
 * Decides whether the description's "show more" control should appear once the text has been laid
 * out.
 */
package ng.jiji.app.ui.advert

import android.view.View
import android.view.ViewTreeObserver

/**
 * Listener used to get the description text-line-count after the layout phase has finished.
 */
class DescriptionLineCountListener(
    private val holder: AdvertItemsAdapter.DescriptionViewHolder
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val layout = holder.binding.tvDescription.layout
        layout?.let {
            // Shows the control when the text spans more than three lines or its last line is
            // ellipsized. This listener only makes the control visible and never hides it.
            if(it.lineCount > 3 || layout.getEllipsisCount(layout.lineCount - 1) > 0) {
                holder.binding.cvShowMore.visibility = View.VISIBLE
            }
        }
        // Removed on the first layout pass, even when no layout exists yet, so the check runs only
        // once.
        holder.binding.tvDescription.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
    }

}
