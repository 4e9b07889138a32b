/*
 * A FrameLayout that clips its children to a rectangle whose corners are rounded with separate
 * radii, and can stroke that same shape as an outline. Radii and outline come from XML attributes
 * in init, or later from setCornerRadius and setOutline. updateClipPath rebuilds the one shared
 * Path whenever the size or the radii change. dispatchDraw clips the canvas to that path before
 * the children draw and strokes it afterwards.
 */
package ng.jiji.app.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import ng.jiji.app.R

class ClipCornersLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val clipPath = Path()
    private val arcRect = RectF()

    /**
     * Radii are in pixels. Each corner attribute falls back to cornerRadius, which itself defaults
     * to 0, meaning a square corner.
     */
    private var tlRadius = 0f
    private var trRadius = 0f
    private var blRadius = 0f
    private var brRadius = 0f

    init {
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeWidth = 0f

        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ClipCornersLayout)

            val r = ta.getDimension(R.styleable.ClipCornersLayout_cornerRadius, 0f)
            tlRadius = ta.getDimension(R.styleable.ClipCornersLayout_topLeftRadius, r)
            trRadius = ta.getDimension(R.styleable.ClipCornersLayout_topRightRadius, r)
            blRadius = ta.getDimension(R.styleable.ClipCornersLayout_bottomLeftRadius, r)
            brRadius = ta.getDimension(R.styleable.ClipCornersLayout_bottomRightRadius, r)

            // The stroke is doubled because the outline is drawn while the clip is still active,
            // so the outer half of the stroke is cut off and the visible width matches the
            // attribute.
            outlinePaint.strokeWidth = 2*ta.getDimension(R.styleable.ClipCornersLayout_outlineWidth, 0f)
            outlinePaint.color = ta.getColor(R.styleable.ClipCornersLayout_outlineColor, Color.TRANSPARENT)

            ta.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath(w, h)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The path is rebuilt here if it is still empty, for example when updateClipPath returned
        // early on a zero width or height.
        if (clipPath.isEmpty) updateClipPath(width, height)
        canvas?.clipPath(clipPath)

        super.dispatchDraw(canvas)

        // Drawn under the same clip as the children, so only the inner half of the stroke shows.
        if (outlinePaint.strokeWidth > 0 && canvas != null)
            canvas.drawPath(clipPath, outlinePaint)
    }

    fun setOutline(width: Float, color: Int) {
        outlinePaint.color = color
        outlinePaint.strokeWidth = 2*width
        invalidate()
    }

    /**
     * Null arguments keep the current radius, so setCornerRadius(tl = 8f) changes only the
     * top-left corner.
     */
    fun setCornerRadius(
        tl: Float? = null,
        tr: Float? = null,
        bl: Float? = null,
        br: Float? = null
    ) {
        tl?.let { tlRadius = tl }
        tr?.let { trRadius = tr }
        bl?.let { blRadius = bl }
        br?.let { brRadius = br }
        updateClipPath(width, height)
        invalidate()
    }

    private fun updateClipPath(w: Int, h: Int) {
        // A zero size means the view is not laid out yet. The old path is kept, and onSizeChanged
        // or dispatchDraw builds it later.
        if (w == 0 || h == 0) return

        // The path is traced clockwise from the top edge, with each corner's arc joined to the
        // straight edges by lineTo.
        clipPath.rewind()
        // top left
        clipPath.moveTo(tlRadius, 0f)
        // top right
        clipPath.lineTo(w.toFloat() - trRadius, 0f)
        // Each arc's bounds are a square of side 2r in its corner. For w=100 and tr=10 the
        // rectangle spans x 80..100 and y 0..20, and the arc sweeps 90° from the top (-90°) to the
        // right (0°).
        if (trRadius > 0) {
            arcRect.left = w - 2*trRadius
            arcRect.right = w.toFloat()
            arcRect.top = 0f
            arcRect.bottom = 2*trRadius
            clipPath.arcTo(arcRect, -90f, 90f, false)
        }
        // bottom right
        clipPath.lineTo(w.toFloat(), h - brRadius)
        if (brRadius > 0) {
            arcRect.left = w - 2*brRadius
            arcRect.right = w.toFloat()
            arcRect.top = h - 2*brRadius
            arcRect.bottom = h.toFloat()
            clipPath.arcTo(arcRect, 0f, 90f, false)
        }
        // bottom left
        clipPath.lineTo(blRadius, h.toFloat())
        if (blRadius > 0) {
            arcRect.left = 0f
            arcRect.right = 2*blRadius
            arcRect.top = h - 2*blRadius
            arcRect.bottom = h.toFloat()
            clipPath.arcTo(arcRect, 90f, 90f, false)
        }
        // top left
        clipPath.lineTo(0f, tlRadius)
        if (tlRadius > 0) {
            arcRect.left = 0f
            arcRect.right = 2*tlRadius
            arcRect.top = 0f
            arcRect.bottom = 2*tlRadius
            clipPath.arcTo(arcRect, 180f, 90f, false)
        }
        clipPath.close()

        invalidate()
    }
}
