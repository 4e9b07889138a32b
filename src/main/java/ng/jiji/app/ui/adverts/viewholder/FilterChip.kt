package ng.jiji.app.ui.adverts.viewholder

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ng.jiji.app.R
import ng.jiji.utils.ext.dpToPx

/**
 * A one-line chip of the old-look filter rows: green text and outline while selected, grey
 * otherwise.
 */
internal fun filterChip(context: Context, text: CharSequence?, selected: Boolean): TextView =
    TextView(context).apply {
        this.text = text
        isSingleLine = true
        gravity = Gravity.CENTER_VERTICAL
        textSize = 14f
        minHeight = 32.dpToPx()
        setPadding(12.dpToPx(), 4.dpToPx(), 12.dpToPx(), 4.dpToPx())
        setBackgroundResource(R.drawable.ripple_transparent_r3_stroke1_green)
        isSelected = selected
        setTextColor(ContextCompat.getColor(context, if (selected) R.color.green50 else R.color.text_light))
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).also { it.rightMargin = 8.dpToPx() }
    }
