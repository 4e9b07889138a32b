/*
 * Reserves a 1 dp band above each row and paints a grey line in it. When showFirst is false, the
 * first adapter position is skipped. hasDivider is the one test used by both getItemOffsets and
 * onDraw, so the space made and the line drawn always agree.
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
 * A thin line above every row; above the first one only when [showFirst].
 */
class TopDividerItemDecoration(private val showFirst: Boolean = true) : RecyclerView.ItemDecoration() {

    private val height = 1.dpToPx()
    private val paint = Paint()

    /**
     * With showFirst false, position 0 gives false and 1 onward gives true. A row with NO_POSITION
     * gets neither space nor line.
     */
    private fun hasDivider(position: Int) =
        position != RecyclerView.NO_POSITION && (showFirst || position > 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.set(0, height, 0, 0)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.grey10)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child))) continue
            // The line ends at the child's top edge and is shifted by translationY, so it follows
            // the row during animations.
            val bottom = child.top + child.translationY
            c.drawRect(
                parent.paddingLeft.toFloat(), bottom - height,
                (parent.width - parent.paddingRight).toFloat(), bottom, paint
            )
        }
    }
}
