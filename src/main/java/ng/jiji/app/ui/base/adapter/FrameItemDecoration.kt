package ng.jiji.app.ui.base.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.utils.ext.dpToPx

/**
 * Draws a frame of [color] around the rows whose view type (their layout) is one of [types], so
 * cells of a grid are divided by lines; other rows are left alone.
 */
class FrameItemDecoration(
    color: Int,
    private val types: List<Int>
) : RecyclerView.ItemDecoration() {

    private val width = 1.dpToPx()
    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = width.toFloat()
    }
    private val bounds = Rect()

    private fun isFramed(view: View, parent: RecyclerView): Boolean {
        val holder = parent.getChildViewHolder(view) ?: return false
        return holder.itemViewType in types
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // half a line on each side: two neighbours together make one line between them
        if (isFramed(view, parent)) {
            val half = (width + 1) / 2
            outRect.set(half, half, half, half)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!isFramed(child, parent)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            c.drawRect(
                bounds.left + child.translationX,
                bounds.top + child.translationY,
                bounds.right + child.translationX,
                bounds.bottom + child.translationY,
                paint
            )
        }
    }
}
