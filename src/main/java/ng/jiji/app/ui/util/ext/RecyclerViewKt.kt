/*
 * Adds divider decorations to a RecyclerView. It draws either a tinted drawable between rows
 * through the framework's DividerItemDecoration, or dividers from TopDividerItemDecoration. Each
 * call adds another decoration, so repeated calls on the same list stack them.
 */
package ng.jiji.app.ui.util.ext

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.TopDividerItemDecoration
import ng.jiji.utils.ext.getColorCompat

/**
 * Показать линию разделитель между элементами списка.
 */
fun RecyclerView.showBottomDivider(@DrawableRes drawableRes: Int = R.drawable.line_divider,
                                 @ColorRes colorRes: Int = R.color.grey10) {
    // VERTICAL orientation draws the dividers between the rows of a vertically scrolling list.
    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    // If the drawable cannot be loaded, no decoration is added at all, rather than falling back to
    // the default divider.
    ContextCompat.getDrawable(context, drawableRes)?.let { divider ->
        DrawableCompat.setTint(divider, context.getColorCompat(colorRes))
        dividerItemDecoration.setDrawable(divider)
        addItemDecoration(dividerItemDecoration)
    }
}

/**
 * Нарисовать разделитель над каждым элементом.
 *
 * @param showFirst - нарисовать разделитель над первым элементом
 */
fun RecyclerView.showTopDivider(showFirst: Boolean = true) {
    addItemDecoration(TopDividerItemDecoration(showFirst))
}
