package ng.jiji.app.views.extensions_view

import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ng.jiji.app.R

fun TextView.bold() {
    setTypeface(typeface, Typeface.BOLD)
}

fun TextView.normal() {
    setTypeface(Typeface.create(typeface, Typeface.NORMAL))
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Puts the drawable at the text's left (0: none), keeping the other compound drawables.
 */
fun TextView.leftDrawable(@DrawableRes drawableRes: Int) {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        if (drawableRes != 0) ContextCompat.getDrawable(context, drawableRes) else null,
        drawables[1],
        drawables[2],
        drawables[3],
    )
}

/**
 * Sets the app's Roboto font, keeping the text's style (bold, italic).
 */
fun TextView.initRobotoTypeface() {
    val style = typeface?.style ?: Typeface.NORMAL
    setTypeface(ResourcesCompat.getFont(context, R.font.ff_roboto), style)
}
