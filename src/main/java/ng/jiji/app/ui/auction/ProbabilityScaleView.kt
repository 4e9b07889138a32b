package ng.jiji.app.ui.auction

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ng.jiji.app.R
import ng.jiji.utils.ext.dpToPx

/**
 * The chance-to-win scale of a bid: a rounded bar filled to the percent, in the colour the
 * settings give for the bid's range.
 */
class ProbabilityScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.grey5)
    }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.green50)
    }
    private val rect = RectF()
    private var percent = 0

    /**
     * color is "#RRGGBB" (or "#AARRGGBB"); a colour that can't be read keeps the current one.
     */
    fun setProgressBarColor(color: String) {
        try {
            barPaint.color = Color.parseColor(color)
            invalidate()
        } catch (e: IllegalArgumentException) {
            // keep the current colour
        }
    }

    fun setPercent(percent: Int) {
        this.percent = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize(6.dpToPx(), heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (percent > 0) {
            rect.right = width * percent / 100f
            canvas.drawRoundRect(rect, radius, radius, barPaint)
        }
    }
}
