/*
 * Shows the child categories of the category named in the page request as a list that leads either
 * to an ad list or to the auctions page. In onCreate the request's region gets a default and the
 * category id and auction-hint flag go to SubCategoriesViewModel, which builds the items. The
 * fragment observes uiState and submits the items to SubCategoryItemsAdapter. Once a list is
 * committed, the view model may answer with a ScrollPosition event that restores the position
 * saved in saveViewState. Row clicks come back through the adapter listener, and filter actions
 * open the picker or replace this page.
 */
package ng.jiji.app.ui.home.sub_category

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.config.Prefs
import ng.jiji.app.databinding.FragmentSubcategoriesBinding
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.search_filters.FiltersPickerActivity
import ng.jiji.app.pages.search_filters.ISearchFilterCallbacks
import ng.jiji.app.presentation.AppHint
import ng.jiji.app.ui.adverts.filters.SearchRequest
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter
import ng.jiji.app.ui.auctions.AuctionsFragment
import ng.jiji.app.ui.home.HomeViewModel
import ng.jiji.utils.ext.getExactPosition
import ng.jiji.utils.ext.setExactPosition
import ng.jiji.utils.ext.setSmoothPosition

class SubCategoriesFragment :
    BaseViewModelFragment<SubCategoriesViewModel>(R.layout.fragment_subcategories), ISearchFilterCallbacks,
    SubCategoryItemsAdapter.Listener {

    override val viewModel: SubCategoriesViewModel by viewModel()

    val binding: FragmentSubcategoriesBinding by FragmentViewBindingProperty(FragmentSubcategoriesBinding::bind)

    private var layoutManager: LinearLayoutManager? = null

    // ----- Lifecycle -----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A region id of zero or below is replaced by the saved region, so later ad-list requests
        // built from this request carry a real region.
        request?.let {
            if (it.regionId <= 0) {
                it.regionId = Prefs.getRegion()
            }
            // The view model reads the id and hint flag when it builds the list, so they are
            // handed over before the page is shown.
            viewModel.setCategoryId(
                categoryId = it.id,
                showAuctionHint = JijiApp.app().hintsPrefs.shouldShowHint(AppHint.SUBCATEGORY_AUCTION)
            )
        }
    }

    override fun onInitView(view: View) {
        super.onInitView(view)

        layoutManager = LinearLayoutManager(requireContext())

        binding.rvList.run {
            // The explicit label is needed because inside run a bare layoutManager would refer to
            // the RecyclerView's own property.
            layoutManager = this@SubCategoriesFragment.layoutManager
            adapter = SubCategoryItemsAdapter(this@SubCategoriesFragment)
        }

        binding.cvSearch.setOnClickListener {
            open(RequestBuilder.makeSearchHistory(true))
        }

        binding.toolbarIvBack.setOnClickListener {
            back()
        }

        binding.title.text = getTitle()
    }

    override fun saveViewState() {
        super.saveViewState()
        // saving the current position in the viewModel to be able to restore it
        viewModel.initialListPosition = binding.rvList.getExactPosition()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            (binding.rvList.adapter as? SubCategoryItemsAdapter)?.submitList(state.items) {
                viewModel.onItemListDisplayed(state.items)
            }
        }
    }

    // ----- SubCategoryItemsAdapter listener -----

    override fun onCategoryClick(categoryItem: SubCategoryItem) {
        if (categoryItem.category.isAuction) {
            // "Auctions" category in the subcategories list: opens Auctions page
            open(AuctionsFragment.makePageRequest())
        } else {
            // any other category: proceed to Ad list
            open(RequestBuilder.makeAdvertList(categoryItem.category.id, request?.regionId ?: Prefs.getRegion()))
        }
    }

    // ----- Events -----

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is HomeViewModel.ScrollPosition -> {
                if (event.smooth) {
                    binding.rvList.setSmoothPosition(event.position)
                } else {
                    // The exact position is posted so that it runs after pending layout work, such
                    // as a list that was just submitted.
                    binding.rvList.post {
                        binding.rvList.setExactPosition(event.position to event.offset)
                    }
                }
            }

            is SubCategoriesViewModel.SubCategoryActionHintShown -> {
                // The view model sends this event when it adds the auction entry, and the flag
                // stored here makes shouldShowHint false on later visits.
                JijiApp.app().hintsPrefs.setHintShown(AppHint.SUBCATEGORY_AUCTION)
            }
        }
    }

    // ----- Page -----

    override fun getAppliedFiltersCount() = request?.params?.length() ?: 0

    override fun openFiltersForPage() {
        // The picker is started with the current request parsed into a SearchRequest and with
        // request code 0.
        FiltersPickerActivity.start(
            this,
            SearchRequestConverter().parsePageRequest(request),
            0
        )
    }

    override fun applyFiltersToPage(searchRequest: SearchRequest) {
        // The chosen filters become a new page request that replaces this page instead of stacking
        // on top of it.
        callbacks?.router?.openWithAnim(SearchRequestConverter().toPageRequest(searchRequest), NavigationParams.REPLACE())
    }

    override fun getStatusBarColorRes() = R.color.green50

    override fun isStatusBarLightTheme() = false

    override fun getTitle(): String = getString(R.string.search_hint3)

    override fun getPageName(): String = "Subcategories"

}
