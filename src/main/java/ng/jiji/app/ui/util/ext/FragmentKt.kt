/*
 * Hides the keyboard for whichever view holds focus in the host activity, and picks a grid column
 * count from the screen width.
 */
package ng.jiji.app.ui.util.ext

import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import ng.jiji.app.R

/**
 * Скрыть экранную клавиатуру
 */
fun Fragment.hideSoftKeyboard() {
    // Does nothing when the fragment is detached or no view has focus.
    var view = activity?.currentFocus
    if (view != null) {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
        (inputMethodManager as? InputMethodManager)?.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }
}

fun Fragment.getColumnCount(): Int {
    // Width comes from the system display metrics, not from the fragment's own size.
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val minSize = resources.getDimension(R.dimen.list_column_min_width).toInt()

    // For example, 1080 px over a 300 px minimum gives 3 columns, while 500 px gives 1, which is
    // raised to 2.
    return (screenWidth/minSize).coerceAtLeast(2)
}
