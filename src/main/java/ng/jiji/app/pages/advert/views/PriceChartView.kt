/*
 * Draws a price history as a line chart. setData stores the list and invalidates; onMeasure
 * settles the height at 160dp unless the parent's spec decides otherwise; onDraw spreads the
 * points evenly across the width in list order, scales each value between the lowest and highest,
 * joins them with a path and writes each title above its point and each date along the bottom
 * edge. An empty list draws nothing.
 */
package ng.jiji.app.pages.advert.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import ng.jiji.app.R
import ng.jiji.bl_entities.ad.AdDatePrice
import ng.jiji.utils.ext.getColorCompat

/**
 * Line chart of an advert's price history: one point per price, its label above it and its date
 * below the chart, oldest on the left.
 */
class PriceChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var prices: List<AdDatePrice> = emptyList()
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = context.getColorCompat(R.color.green50)
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColorCompat(R.color.green50)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
        color = context.getColorCompat(R.color.text)
    }
    private val path = Path()

    fun setData(prices: List<AdDatePrice>) {
        this.prices = prices
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize takes the parent's size under EXACTLY, the smaller of 160dp and the limit
        // under AT_MOST, and 160dp when unspecified; the result is then forced as an exact height.
        val height = resolveSize((160 * density).toInt(), heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (prices.isEmpty()) return
        val textHeight = textPaint.textSize * 1.5f
        // An inset of width / (2 * (n + 1)) on each side keeps end labels inside the view; e.g.
        // width 600 with 2 prices and no padding gives left 100, right 500, so step is 400.
        val left = paddingLeft + width / (2f * (prices.size + 1))
        val right = width - paddingRight - width / (2f * (prices.size + 1))
        // top leaves room for the label drawn above the highest point, bottom for the date row.
        val top = paddingTop + textHeight + pointPaint.strokeWidth + 4 * density
        val bottom = height - paddingBottom - textHeight - 4 * density
        val min = prices.minOf { it.value }
        val max = prices.maxOf { it.value }
        val step = if (prices.size > 1) (right - left) / (prices.size - 1) else 0f
        path.reset()
        prices.forEachIndexed { index, price ->
            val x = if (prices.size > 1) left + index * step else (left + right) / 2
            // Higher prices get smaller y, nearer the top: with min 1000 and max 3000, a price of
            // 2000 lands halfway between bottom and top. Equal prices all sit at mid-height, which
            // also avoids dividing by zero.
            val y = if (max > min) bottom - (price.value - min) * (bottom - top) / (max - min) else (top + bottom) / 2
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
            canvas.drawCircle(x, y, 4 * density, pointPaint)
            canvas.drawText(price.title, x, y - 8 * density, textPaint)
            // Every date shares one baseline just above the bottom padding; subtracting the
            // descent keeps descenders inside the view.
            canvas.drawText(price.date, x, height - paddingBottom - textPaint.descent(), textPaint)
        }
        // The line is drawn after the loop, so it is painted over the circles and labels.
        canvas.drawPath(path, linePaint)
    }
}
