package ng.jiji.app.ui.advert

import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.response.ChatSuggestionsResponse
import ng.jiji.app.config.Flags
import ng.jiji.app.monetize.AdsSource
import ng.jiji.app.monetize.SponsoredAdsManager
import ng.jiji.app.pages.base.BaseViewModel

class AdvertViewModel : BaseViewModel() {

    private var advert: AdvertResponse.Advert? = null

    private var chatSuggestions: List<ChatSuggestionsResponse.Suggestion>? = null

    private lateinit var api: Api
    private lateinit var sponsoredAdsManager: SponsoredAdsManager
    
    // MARK: - Sponsored ads
    
    private var adsSources: List<AdsSource>? = null
    private fun refreshCategorySpecificSponsoredAdsSources(): List<AdsSource> {
        val adsSources = (sponsoredAdsManager.getAdsSources("android_ad_advert")
            ?.toMutableList() ?: arrayListOf<AdsSource>())
            .filter {
                // Only "period" sources from admob, admob_web or facebook are kept.
                it.type == "period" && when (it.source) {
                    "admob", "admob_web", "facebook" -> {
                        val flag = it.flag
                        // sources without a flag are allowed; flagged ones need an active "app_" flag
                        val flagOK = flag == null || (flag.startsWith("app_") && Flags.isActive(flag))
                        // A period source also needs both start and period set.
                        it.start != null && it.period != null && flagOK
                    }
                    else -> false
                }
            }

        val sharingLinkUrl = advert?.shareLink ?: ""
        if (adsSources.isNotEmpty()) {
            // Initialization is skipped when no source survives filtering, yet the filtered list
            // is still returned; items are redrawn only when initialization reports success.
            sponsoredAdsManager.initializeAdsSources(adsSources, sharingLinkUrl) { success ->
                if (success) {
                    showItems()
                }
            }
        }

        return adsSources
    }
    
    // MARK: - Chat suggestions
    
    private fun loadChatSuggestions() {
        // Without an advert or category, no request is made.
        advert?.categoryId?.let { categoryId ->
            api.getChatSuggestions(categoryId.toInt()) { response ->
                if (response.isSuccess && response.result.isSuccess) {
                    // A successful response without suggestions stores an empty list, so items are
                    // still redrawn.
                    chatSuggestions = response.result.suggestions ?: emptyList<ChatSuggestionsResponse.Suggestion>()
                    showItems()
                }
            }
        }
    }

}
