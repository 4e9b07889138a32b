/*
 * Makes Material buttons look enabled or disabled only by recoloring them from color resources.
 * Neither function changes the view's own enabled flag.
 */
package ng.jiji.app.ui.util.ext

import androidx.annotation.ColorRes
import com.google.android.material.button.MaterialButton
import ng.jiji.app.R
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat

/**
 * Filled variant: the background tint switches between the given color and grey10, while the text
 * stays white in both states.
 */
fun MaterialButton.setEnable(flag: Boolean, @ColorRes enableColorId: Int = R.color.green50) {
    if (flag) {
        backgroundTintList = context.getColorStateListCompat(enableColorId)
        setTextColor(context.getColorCompat(R.color.white))
    } else {
        backgroundTintList = context.getColorStateListCompat(R.color.grey10)
        setTextColor(context.getColorCompat(R.color.white))
    }
}

/**
 * Outlined variant: icon, stroke and text share one color, which is the given one when enabled and
 * grey30 otherwise.
 */
fun MaterialButton.setOutlinedEnable(flag: Boolean, @ColorRes enableColorId: Int = R.color.green50) {
    if (flag) {
        iconTint = context.getColorStateListCompat(enableColorId)
        strokeColor = context.getColorStateListCompat(enableColorId)
        setTextColor(context.getColorCompat(enableColorId))
    } else {
        iconTint = context.getColorStateListCompat(R.color.grey30)
        strokeColor = context.getColorStateListCompat(R.color.grey30)
        setTextColor(context.getColorCompat(R.color.grey30))
    }
}


/**
 * For a one-argument call Kotlin picks this overload over the one with a default, and it also
 * gives Java callers a form without the color.
 */
fun MaterialButton.setEnable(flag: Boolean) = setEnable(flag, R.color.green50)
