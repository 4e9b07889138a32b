/*
 * Draws solid-colour dividers between RecyclerView items, one dp in white by default, and leaves
 * no space after the last item. The colour is resolved once at construction and wrapped in a
 * ColorDrawable whose intrinsic width and height both report the divider thickness, which
 * DividerItemDecoration uses to size both the offset and the drawn line.
 */
package ng.jiji.app.ui.base.adapter

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import ng.jiji.app.R
import ng.jiji.utils.ext.dpToPx

class SplitterItemDecoration(
    context: Context,
    orientation: Int,
    private val dividerWidth: Int = 1.dpToPx(),
    @ColorRes private val dividerColorRes: Int = R.color.white
) : DividerItemDecoration(context, orientation) {

    init {
        val color = ContextCompat.getColor(context, dividerColorRes)
        setDrawable(object: ColorDrawable(color) {
            override fun getIntrinsicWidth(): Int {
                return dividerWidth
            }
            override fun getIntrinsicHeight(): Int {
                return dividerWidth
            }
        })
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // no divider after the last item
        if (position >= (parent.adapter?.itemCount ?: 1) - 1) {
            // With 5 items the limit is 4, so only position 4 gets zero offsets; with no adapter
            // the fallback count of 1 makes position 0 the last one.
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
