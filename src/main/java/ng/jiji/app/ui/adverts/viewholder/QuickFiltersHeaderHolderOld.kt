package ng.jiji.app.ui.adverts.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ViewAllFiltersOldBinding
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.utils.texts.TextUtils

/**
 * The old look of the quick filters panel: one scrolling row of filter chips, then the "all
 * filters" button with the number of filters in use.
 */
class QuickFiltersHeaderHolderOld(
    view: View,
    private val listener: QuickFiltersHeaderHolder.Listener,
) : ItemViewHolder<AdvertsItem.QuickFilters>(view) {

    private val panel: LinearLayout = view.findViewById(R.id.filtersPanel)

    override fun onBind(item: AdvertsItem.QuickFilters) {
        panel.removeAllViews()
        if (item.loadingError) {
            val error = LayoutInflater.from(panel.context)
                .inflate(R.layout.block_failed_to_load_filters, panel, false)
            error.findViewById<View>(R.id.retry).setOnClickListener {
                panel.removeAllViews()
                listener.onRetryLoadingFiltersClick()
            }
            panel.addView(error)
            return
        }
        item.filters.forEach { panel.addView(it.createOldView(panel.context, listener, true)) }
        val allFilters = ViewAllFiltersOldBinding.inflate(LayoutInflater.from(panel.context), panel, false)
        allFilters.moreFiltersCnt.isVisible = item.activeCount > 0
        allFilters.moreFiltersCnt.text = TextUtils.htmlFormat("<b>+%d</b>", item.activeCount)
        allFilters.root.setOnClickListener { listener.onAllFiltersClick() }
        panel.addView(allFilters.root)
    }
}
