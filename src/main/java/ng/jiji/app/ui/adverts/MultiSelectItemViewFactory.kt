package ng.jiji.app.ui.adverts

import android.content.Context
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory
import ng.jiji.bl_entities.fields.IFieldValue

/**
 * Rows of a multi-select filter dialog: the value's title and, when every value has one, its ads
 * count.
 */
class MultiSelectItemViewFactory(
    private val showCounts: Boolean,
    context: Context,
) : LightListItemViewFactory<IFieldValue>(context) {

    override fun getTitle(value: IFieldValue?): CharSequence? = value?.title ?: value?.name

    override fun displayCounts() = showCounts

    override fun getCountText(value: IFieldValue?): CharSequence? =
        value?.takeIf { it.hasCount() }?.count?.toString()
}
