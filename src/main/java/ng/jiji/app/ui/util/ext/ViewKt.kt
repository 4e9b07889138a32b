/*
 * Covers the soft keyboard, clicks that ignore quick repeats, strike-through text and a
 * slide-and-fade animation at the top edge. The keyboard functions go through InputMethodManager,
 * using this view's window token or the view itself. animateAppearFromTop shifts the view up by
 * its own height and reports the end through a callback.
 */
@file:JvmName("ViewKt")

package ng.jiji.app.ui.util.ext

import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 * Скрыть экранную клавиатуру
 */
fun View.hideKeyboard() {
    // The safe cast and the null-safe call make this do nothing when the service is unavailable.
    with (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?) {
        this?.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .apply {
            // InputMethodManager has no requestFocus, so this call resolves to the outer View.
            // Focus is taken before showSoftInput targets that view.
            requestFocus()
            showSoftInput(this@showKeyboard, InputMethodManager.SHOW_IMPLICIT)
        }
}

/**
 * Задает обработчик клика, который игнорирует повторные клики в течение заданного времени.
 */
fun View.setOnClick(intervalMillis: Long = 300L, doClick: (View) -> Unit) {
    // The interval defaults to 300 ms, and the repeat filtering itself lives in
    // DebouncingOnClickListener.
    setOnClickListener(DebouncingOnClickListener(intervalMillis, doClick))
}

fun TextView.strikeThrough() {
    // OR-ing keeps the paint flags that are already set.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * @param show when true  — element's visibility should be made completely visible
 */
fun View.animateAppearFromTop(show: Boolean, onEnd: () -> Unit) {
    visibility = View.VISIBLE

    // Height is 0 before the first layout, so a fixed 40 dp offset is used instead, for example
    // -80 px at density 2.
    val height = measuredHeight
    val translation = if (height > 0) {
        (-height).toFloat()
    } else {
        -40 * resources.displayMetrics.density
    }
    // Only showing jumps to the start pose first; hiding animates from wherever the view currently
    // is.
    if (show) {
        translationY = translation
        alpha = 0f
    }
    // Showing takes 250 ms and hiding 150 ms, both decelerating.
    animate().translationY(if (show) 0f else translation)
        .alpha(if (show) 1f else 0f)
        .setDuration(if (show) 250 else 150)
        .setInterpolator(DecelerateInterpolator())
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }

            // A cancelled animation does not call onEnd.
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        .start()
}
