/*
 * Shows the saved adverts and saved searches in one list under two tab labels, drawn from
 * SavedViewModel's UiState. onInitView binds the views and sends tab clicks to the view model.
 * onInitData then observes the state, recolours the tabs, submits the current tab's items and
 * toggles the empty text. That observer uses the lateinit views, so it relies on onInitView having
 * run first. An inner adapter picks a holder by the row's layout id, and each holder passes its
 * clicks back to the view model with the item it shows at that moment.
 */
package ng.jiji.app.ui.saved

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.common.page.base.view.viewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.utils.loadImage

/**
 * The "Saved" tab: saved adverts and saved searches.
 */
class SavedFragment : BaseViewModelFragment<SavedViewModel>(R.layout.fragment_saved) {

    /**
     * The request carries only this page's layout id and no arguments.
     */
    companion object {
        fun makePageRequest() = PageRequest(R.layout.fragment_saved)
    }

    override val viewModel: SavedViewModel by viewModel()

    private lateinit var tabAds: TextView
    private lateinit var tabSearches: TextView
    private lateinit var empty: TextView
    /**
     * One adapter serves both tabs, so switching tabs replaces its list rather than the adapter.
     */
    private val adapter = Adapter()

    override fun onInitView(view: View) {
        super.onInitView(view)
        tabAds = view.findViewById(R.id.tvTabAds)
        tabSearches = view.findViewById(R.id.tvTabSearches)
        empty = view.findViewById(R.id.tvEmpty)
        view.findViewById<RecyclerView>(R.id.rvList).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // A tab click only changes the tab in the view model's state; the list is redrawn by the
        // observer in onInitData, not here.
        tabAds.setOnClickListener { viewModel.onTabClick(SavedViewModel.Tab.ADS) }
        tabSearches.setOnClickListener { viewModel.onTabClick(SavedViewModel.Tab.SEARCHES) }
    }

    override fun onInitData(savedInstanceState: android.os.Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val green = ContextCompat.getColor(requireContext(), R.color.green50)
            val grey = ContextCompat.getColor(requireContext(), R.color.text_light)
            tabAds.setTextColor(if (state.tab == SavedViewModel.Tab.ADS) green else grey)
            tabSearches.setTextColor(if (state.tab == SavedViewModel.Tab.SEARCHES) green else grey)
            adapter.submitList(state.items)
            // The empty text waits for loaded, so it stays hidden during the first load; for
            // example, loaded false with zero items keeps it GONE.
            empty.visibility = if (state.loaded && state.items.isEmpty()) View.VISIBLE else View.GONE
            // The wording follows the tab even while the text is hidden, so it is already right
            // when it appears.
            empty.setText(if (state.tab == SavedViewModel.Tab.ADS) R.string.saved_no_ads else R.string.saved_no_searches)
        }
    }

    override fun getPageName() = "Saved"

    /**
     * Row view types are layout ids, because each SavedItem sets type to its layout. The view type
     * is therefore inflated directly and then matched to a holder, and any other type falls back
     * to the base adapter.
     */
    private inner class Adapter : ItemsListAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
            val view = parent.inflateAsChild(viewType)
            return when (viewType) {
                R.layout.item_saved_ad -> AdHolder(view)
                R.layout.item_saved_search -> SearchHolder(view)
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    private inner class AdHolder(view: View) : ItemViewHolder<SavedItem.Ad>(view) {
        private val image: ImageView = view.findViewById(R.id.ivImage)
        private val title: TextView = view.findViewById(R.id.tvTitle)
        private val price: TextView = view.findViewById(R.id.tvPrice)
        private val region: TextView = view.findViewById(R.id.tvRegion)

        init {
            // Clicks read item at click time, so a recycled holder acts on the advert it shows
            // now; nothing happens while no item is bound.
            view.setOnClickListener { item?.let(viewModel::onAdClick) }
            view.findViewById<View>(R.id.ivRemove).setOnClickListener { item?.let(viewModel::onRemoveAdClick) }
        }

        override fun onBind(item: SavedItem.Ad) {
            image.loadImage(item.ad.imgUrl, ImageView.ScaleType.CENTER_CROP)
            title.text = item.ad.title
            // The formatted price is preferred; the raw price is used only when no formatted one
            // is set.
            price.text = item.ad.formattedPrice ?: item.ad.price
            // Regions are joined as "A, B"; a null list sets null text, which clears the view.
            region.text = item.ad.regionsDisplay?.joinToString(", ")
        }
    }

    private inner class SearchHolder(view: View) : ItemViewHolder<SavedItem.Search>(view) {
        private val title: TextView = view.findViewById(R.id.tvTitle)
        private val details: TextView = view.findViewById(R.id.tvDetails)
        private val count: TextView = view.findViewById(R.id.tvCount)

        init {
            view.setOnClickListener { item?.let(viewModel::onSearchClick) }
            view.findViewById<View>(R.id.ivRemove).setOnClickListener { item?.let(viewModel::onRemoveSearchClick) }
        }

        override fun onBind(item: SavedItem.Search) {
            title.text = item.title
            details.text = item.details
            // Details are hidden when null or empty, so the row keeps no blank line.
            details.visibility = if (item.details.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The text is null when the search has no count, which leaves the count view empty.
            count.text = item.search.count?.let { getString(R.string.saved_search_count, it) }
        }
    }
}
