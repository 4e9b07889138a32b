/*
 * Turns the guides JSON from the page arguments into tab titles plus the image list of the chosen
 * guide. onCreateViewModel parses the JSON once and shows the guide whose title matches the title
 * argument. onGuideSelected then switches between guides, and every switch replaces the whole
 * UiState.
 */
package ng.jiji.app.ui.pro_sales.guides.tips

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.api.model.response.ProSalesGuidesResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.provider.GsonProvider

/**
 * The tips of one guide. The guides come in the page request as JSON; [selected] is the guide
 * shown, and the other guides can be switched to.
 */
class ProSalesTipsViewModel @Inject constructor(
    private val gsonProvider: GsonProvider
) : BaseViewModel() {

    data class UiState(
        val titles: List<String> = emptyList(),
        val selected: Int = 0,
        val images: List<String> = emptyList()
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var guides = emptyList<ProSalesGuidesResponse.Guide>()

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        /**
         * A null parse result becomes an empty list, so the page shows no tabs and no images.
         */
        guides = gsonProvider.listFromJson<ProSalesGuidesResponse.Guide>(arguments?.get(ProSalesTipsFragment.ARG_GUIDES)).orEmpty()
        val title = arguments?.get(ProSalesTipsFragment.ARG_TITLE)
        /**
         * When no title matches, indexOfFirst gives -1, which is raised to 0, so the first guide
         * is shown.
         */
        show(guides.indexOfFirst { it.title == title }.coerceAtLeast(0))
    }

    fun onGuideSelected(index: Int) {
        show(index)
    }

    private fun show(index: Int) {
        val guide = guides.getOrNull(index)
        _uiState.update {
            // Tips without an image are dropped. An index outside the list keeps all the titles
            // but shows no images.
            UiState(guides.map { it.title }, index, guide?.tips.orEmpty().mapNotNull { it.image })
        }
    }
}
