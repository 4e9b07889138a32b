/*
 * Reserves a 1 dp gap below each row except the last adapter position, and paints a grey line into
 * that gap. getItemOffsets and onDraw apply the same position test, so the space and the line stay
 * in step.
 */
package ng.jiji.app.ui.base.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.utils.ext.dpToPx

/**
 * A thin line under every row but the last.
 */
class BottomDividerItemDecoration : RecyclerView.ItemDecoration() {

    private val height = 1.dpToPx()
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get the gap and 4 does not. A row with NO_POSITION gets
        // none. With no adapter, count - 1 is negative, so no row qualifies.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, height)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.grey10)
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // translationY makes the line move with its row during item animations.
            val top = child.bottom + child.translationY
            c.drawRect(
                parent.paddingLeft.toFloat(), top,
                (parent.width - parent.paddingRight).toFloat(), top + height, paint
            )
        }
    }
}
