/*
 * Loads the pro sales guides and turns them into list items. While no guides are held, onShow
 * calls loadGuides, a successful response fills info and guides, and showItems builds the list off
 * the main thread and publishes it through uiState. Video and tip clicks become events: a YouTube
 * activity for the video id, or a tips page that receives every guide as JSON plus the tapped
 * title. onCreateViewModel clears the cached data, so the next show loads again.
 */
package ng.jiji.app.ui.pro_sales.guides

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.model.response.ProSalesGuidesResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.pro_sales.guides.tips.ProSalesTipsFragment

@HiltViewModel
class ProSalesGuidesViewModel @Inject constructor(
    private val api: Api,
    private val gsonProvider: GsonProvider
) : BaseViewModel() {
    data class UiState(
        var items: List<GuidesItem> = emptyList()
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Header built from the last successful response; while it is null the list has no video
     * header and onVideoClick does nothing.
     */
    private var info: GuidesItem.Info? = null

    /**
     * An empty list means nothing is loaded, so a successful response with zero guides is
     * requested again on every show.
     */
    private var guides = emptyList<ProSalesGuidesResponse.Guide>()

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        info = null
        guides = emptyList()
    }

    override fun onShow() {
        if (guides.isEmpty()) {
            loadGuides()
        }
    }

    private fun loadGuides() {
        // Any loading state skips the call, so overlapping requests are not started.
        if (_viewState.value.loading != Loading.NONE) return
        showLoading(Loading.BLOCKING, Error.NONE)

        api.proSalesGuides { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                // Only reached when checkResponseSuccess passes; a false isSuccess shows the
                // bad-request message and keeps the old data.
                if (response.result.isSuccess) {
                    info = GuidesItem.Info(
                        response.result.videoId,
                        response.result.videoPreviewImage,
                        response.result.title,
                        response.result.description
                    )
                    guides = response.result.guides
                    showItems()
                } else showMessage(R.string.bad_request)
            }
        }
    }

    private fun showItems() {
        // Built on Dispatchers.Default; asLiveData hands the new state to observers on the main
        // thread.
        viewModelScope.launch(Dispatchers.Default) {
            val list: MutableList<GuidesItem> = mutableListOf()

            // For a response with a video header and three guides, the list holds four items, with
            // the header first.
            info?.let { list += it }
            guides.forEach {
                // Each guide is shown with the image of its first tip, without one if it has no tips.
                list += GuidesItem.Tip(it.title, it.tips.firstOrNull()?.image)
            }

            // The whole list is replaced, so a reload never adds to earlier items.
            _uiState.update { it.copy(items = list) }
        }
    }

    fun onVideoClick() {
        info?.videoId?.let { videoId ->
            event(ShowYouTubeActivity(videoId))
        }
    }

    fun onGuideClick(title: String) {
        // All guides with their tips travel to the tips page as one JSON string, passed along with
        // the tapped title.
        val guidesString = guides?.let { gsonProvider.gson.toJson(it, MutableList::class.java) } ?: ""
        val request = ProSalesTipsFragment.makePageRequest(guidesString, title)
        event(OpenPage(request))
    }
}
