package ng.jiji.app.ui.adverts.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.core.view.isVisible
import kotlin.math.min

import ng.jiji.app.R
import ng.jiji.app.databinding.ItemQuickFiltersPanelBinding
import ng.jiji.app.databinding.ViewAllFiltersBinding
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.adverts.filters.QuickFilterItem
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.context
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.base.adapter.isTablet
import ng.jiji.utils.ext.dpToPx

class QuickFiltersHeaderHolder(
    view: View,
    private val listener: Listener
) : ItemViewHolder<AdvertsItem.QuickFilters>(view) {

    companion object {
        @JvmField
        val LAYOUT = R.layout.item_quick_filters_panel
    }

    interface Listener : QuickFilterListener {
        fun onAllFiltersClick()
        fun onRetryLoadingFiltersClick()
    }

    interface QuickFilterListener {
        fun onQuickFilterClick(filter: QuickFilterItem)
        fun onQuickFilterClearClick(filter: QuickFilterItem)
    }

    private val binding = ItemQuickFiltersPanelBinding.bind(view)
    private var allFiltersView: View? = null
    /**
     * 4dp converted to pixels.
     */
    private val margin = (4f * view.resources.displayMetrics.density).toInt()
    private var maxItemsInLine = 3
    private var filterWidth = view.resources.getDimensionPixelSize(R.dimen.short_filter_width)
    private var inspectionView: View? = null

    init {
        // The shorter screen side is used so the per-line count stays the same in either
        // orientation.
        val screenSize =
            min(
                view.resources.displayMetrics.heightPixels,
                view.resources.displayMetrics.widthPixels
            )
        // wide screens fit more filters per line
        if (screenSize - margin * 4 > filterWidth * 4) {
            // Four filters share the shorter side, with ten margins taken off and one pixel spare.
            // With density 2 (margin 8) and a 1080 side: (1080 - 80) / 4 - 1 = 249.
            filterWidth = (screenSize -  margin * 10) / 4 - 1
            maxItemsInLine = if (isTablet) 6 else 4
        }

        binding.vContainer.apply {
            val lp = layoutParams as MarginLayoutParams
            lp.leftMargin = (if (isTablet) 20 else 4).dpToPx()
            lp.rightMargin = (if (isTablet) 24 else 8).dpToPx()
            layoutParams = lp
        }
    }

    override fun onBind(item: AdvertsItem.QuickFilters) {
        if (item.loadingError) showLoadingError()
        else {
            displayFilterViews(createFieldViews(item.filters))
            // This refers to the all-filters view just created in createFieldViews.
            allFiltersView?.isSelected = item.activeCount > 0
            allFiltersView?.findViewById<View>(R.id.vFiltersActive)?.isVisible = item.activeCount > 0
        }
    }

    private fun createFieldViews(fields: List<QuickFilterItem>): List<View> {
        // Reset before each rebuild so an inspection view from an earlier bind is not kept.
        inspectionView = null
        // The all-filters view is appended last, so it always ends up at the end of the last
        // visible line.
        return fields.map { field ->
            createView(field, context, listener).also {
                if ((field as? QuickFilterItem.Select)?.slug == "filter_inspection")
                    inspectionView = it
            }
        }.toMutableList().apply { add(createAllFilterView()) }
    }

    private fun displayFiltersInLayout(parent: LinearLayout, views: List<View?>) {
        // Rebinding replaces the children rather than appending to them.
        parent.removeAllViews()
        for (view in views) {
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.topMargin = 0
            lp.leftMargin = margin
            lp.gravity = Gravity.CENTER_VERTICAL
            view?.layoutParams = lp
            parent.addView(view)
        }
    }

    private fun displayFilterViews(views: List<View>) {
        // The fixed panel sits on the first line, so its children count against that line's
        // capacity. With maxItemsInLine 4, one fixed child and 6 views, the total is 7 ≤ 8, giving
        // lines of 3 and 3.
        val filtersLines = binding.fixedFiltersPanel.childCount + views.size
        if (filtersLines <= maxItemsInLine) {
            displayFiltersInLayout(binding.filtersPanel, views)
            binding.filtersPanelSecond.isVisible = false
            binding.fitlerPanelThird.isVisible = false
        } else if (filtersLines <= maxItemsInLine*2) {
            displayFiltersInLayout(
                binding.filtersPanel,
                views.subList(0, maxItemsInLine - binding.fixedFiltersPanel.childCount)
            )
            displayFiltersInLayout(
                binding.filtersPanelSecond,
                views.subList(maxItemsInLine - binding.fixedFiltersPanel.childCount, views.size)
            )
            binding.filtersPanelSecond.isVisible = true
            binding.fitlerPanelThird.isVisible = false
        } else {
            // The third line takes every remaining view with no cap.
            displayFiltersInLayout(
                binding.filtersPanel,
                views.subList(0, maxItemsInLine - binding.fixedFiltersPanel.childCount)
            )
            displayFiltersInLayout(
                binding.filtersPanelSecond,
                views.subList(maxItemsInLine-binding.fixedFiltersPanel.childCount, maxItemsInLine*2 - binding.fixedFiltersPanel.childCount)
            )
            displayFiltersInLayout(
                binding.fitlerPanelThird,
                views.subList(maxItemsInLine*2  - binding.fixedFiltersPanel.childCount, views.size)
            )
            binding.filtersPanelSecond.isVisible = true
            binding.fitlerPanelThird.isVisible = true
        }
    }

    private fun createAllFilterView(): View {
        // The new view copies the selected state of the one it replaces before taking over
        // allFiltersView.
        return binding.filtersPanel.inflateAsChild(ViewAllFiltersBinding::inflate)
            .also { it.llAllFilters.setOnClickListener { listener.onAllFiltersClick() } }
            .also { it.root.isSelected = allFiltersView?.isSelected ?: false }
            .also { it.vFiltersActive.isVisible = it.root.isSelected }
            .also { allFiltersView = it.root }
            .root
    }

    fun showLoadingError() {
        val view = LayoutInflater.from(binding.filtersPanel.context)
            .inflate(R.layout.block_failed_to_load_filters, binding.filtersPanel, false)
        binding.filtersPanel.addView(view)
        view.findViewById<View>(R.id.retry).setOnClickListener {
            // The error block is removed before retrying so it does not stay next to the reloaded
            // filters.
            binding.filtersPanel.removeAllViews()
            listener.onRetryLoadingFiltersClick()
        }
    }

    fun setVisible(isVisible: Boolean) {
        binding.quickFiltersRoot.isVisible = isVisible
    }
}
