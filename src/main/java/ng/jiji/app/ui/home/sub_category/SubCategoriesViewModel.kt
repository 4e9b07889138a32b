/*
 * Builds the subcategory items for one category and exposes them as LiveData, and keeps a scroll
 * position to restore once. setCategoryId stores the inputs. The list is built the first time
 * onShow finds it empty. For the Cars category, an auction entry is added when both the flag and
 * the profile allow it, and SubCategoryActionHintShown is emitted. After the fragment reports that
 * the list is displayed, onItemListDisplayed sends the saved position as a ScrollPosition event
 * and then clears it.
 */
package ng.jiji.app.ui.home.sub_category

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.config.AdPrefsNew
import ng.jiji.app.config.Flags
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.profile.profile.ProfileScopesData
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.home.HomeViewModel
import ng.jiji.categories.entities.Category
import ng.jiji.categories.providers.ICategoriesProvider

class SubCategoriesViewModel @Inject constructor(
    private val categoriesProvider: ICategoriesProvider
) : BaseViewModel() {

    /**
     * Initial scroll position of the list.
     */
    var initialListPosition: Pair<Int, Int>? = null

    // ----- UI -----

    private val _uiState = MutableStateFlow(UiState())

    val uiState: LiveData<UiState> = _uiState.asLiveData()

    // ----- Initialization -----

    private var categoryId: Int = 0
    private var showAuctionHint: Boolean = false

    fun setCategoryId(categoryId: Int, showAuctionHint: Boolean) {
        this.categoryId = categoryId
        this.showAuctionHint = showAuctionHint
    }

    override fun onShow() {
        super.onShow()
        // Building only when no items are shown keeps a list that already exists and avoids
        // emitting the hint event again on each return to the page.
        if (uiState.value?.items.isNullOrEmpty()) {
            showSubcategories()
        }
    }

    private fun showSubcategories() {
        val list: MutableList<Category> =
            ArrayList(categoriesProvider.getChildCategories(categoryId, false) ?: emptyList())
        var category: Category?
        if (categoryId == 6) { // Cars
            // Any exception while reading the flag or parsing the profile params turns the auction
            // entry off.
            val isAuctionEnabled = try {
                Flags.isAuctionEnabled() && ProfileScopesData.Parser()
                    .parse(AdPrefsNew.getProfileParams()).accountInfo.isAuctionEnabled
            } catch (e: Exception) {
                false
            }

            if (isAuctionEnabled) {
                // The provider's auction category is preferred, and a locally built Category is
                // used only when the provider returns null.
                if (categoriesProvider.getAuctionCategory(categoryId)
                        .also { category = it } == null
                ) {
                    category = Category(
                        29,
                        6,
                        "",
                        "cars",
                        -1,
                        0f,
                        ""
                    )
                }
                // The entry goes second when there are children, so [A, B] becomes [A, auction,
                // B], and first when the list is empty.
                list.add(if (list.isEmpty()) 0 else 1, category!!)

                event(SubCategoryActionHintShown)
            }
        }
        // Every item gets the same hint flag, but the adapter only acts on it for auction
        // categories.
        val categories = list.map { SubCategoryItem(it, showAuctionHint) }

        _uiState.update { prev -> prev.copy(items = categories) }
    }

    fun onItemListDisplayed(items: List<Item>) {
        initialListPosition?.let {
            event(HomeViewModel.ScrollPosition(it.first, it.second, false))
            // The position is cleared after one use so later list updates do not jump back to it.
            initialListPosition = null
        }
    }

    // ----- Events -----

    object SubCategoryActionHintShown : BaseViewModel.Event

    // ----- Data -----

    data class UiState(
        val items: List<SubCategoryItem> = emptyList()
    )

}
