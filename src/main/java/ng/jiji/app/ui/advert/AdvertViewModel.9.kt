package ng.jiji.app.ui.advert

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.analytics.impressions.ListingCTRTracker
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.Api
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.OpinionsResponse
import ng.jiji.app.config.AppPreferences
import ng.jiji.app.config.Flags
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.monetize.SponsoredAdsManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.ui.seller.SellerFragment
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.NetworkResponse

class AdvertViewModel(
    private val api: Api,
    private val profileManager: ProfileManager,
    private val appPreferences: AppPreferences,
    private val listingCTRTracker: ListingCTRTracker,
    private val sponsoredAdsManager: SponsoredAdsManager
) : BaseViewModel() {

    companion object {
        const val ACTION_ADVERT_CHANGE_POSITION = "ACTION_ADVERT_CHANGE_POSITION"
        const val ACTION_ADVERT_CALL = "ACTION_ADVERT_CALL"
        const val ACTION_ADVERT_WHATS_APP = "ACTION_ADVERT_WHATS_APP"
        const val ACTION_ADVERT_CHAT = "ACTION_ADVERT_CHAT"

        private const val LIST_STYLE_PREF_NAME = "list_style"

        private const val HOUSING_AND_REALTY_CATEGORY_ID = 47
    }

    class ChangeAdvertListStyle : Event

    class OpenWhatsApp(val whatsappUrl: String) : Event

    class ShowOpinionReplyDialog(
        val opinionId: Long
    ) : Event

    /**
     * Either a whole advert or a bare image list is passed; position indexes into that media.
     */
    class ShowGalleryFragment(
        val advert: AdvertResponse.Advert? = null,
        val images: List<String>? = null,
        val position: Int,
        val showCTA: Boolean = false,
    ) : Event

    /**
     * State the screen observes for the gallery counter and favourite button.
     */
    data class UiState(
        val numImages: Int = 0,
        val galleryCounter: String? = null,
        val favCount: Int = 0,
        val favenabled: Boolean = false,
        val likeImageDrawable: Int? = null,
    )

    private var advertId = 0L
    private var topCategoryId: Int? = null
    private var advertListStyle: String? = null

    private var advert: AdvertResponse.Advert? = null
    private var userInfo: OpinionsResponse.UserInfo? = null
    private var opinions: MutableList<OpinionsResponse.Opinion>? = null
    private var similarAdItems: List<AdItem>? = null
    private var categoriesAdItems: List<AdItem>? = null

    private var advertCount: Int = 0
    private var myOpinionId = 0
    private var mediaPosition = 0
    private var showAdTopBanner = false

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState

    private var damageSelectedPhotoUrl: String? = null
    private val visibleAds = HashMap<Long, AdItem>()

    private fun onChangePhoneClick() {
        event(OpenPage(PhoneNumbersFragment.makePageRequest()))
    }

    private fun onShowDamageFullPhotoClick() {
        val images =
            advert?.features
                ?.find { it.style == "photos" }
                ?.items?.firstOrNull()
                ?.images
                ?.map { it.url }
                ?: emptyList()

        // Gives -1 when no damage photo was selected or its URL is not among the photo feature's
        // images; the gallery then gets position -1.
        val index = images.indexOfFirst { url -> url == damageSelectedPhotoUrl }
        event(ShowGalleryFragment(images = images, position = index))
    }

    fun onMediaPositionChanged(position: Int) {
        mediaPosition = position
    }

    fun onMediaClick() {
        advert?.let {
            // The call-to-action shows only while the flag is active and the ad is not the user's
            // own; a null isUserAd counts as not own.
            val showCTA = Flags.isActive("app_17834") && it.isUserAd != true
            event(ShowGalleryFragment(advert = it, position = mediaPosition, showCTA = showCTA))
        }
    }

    fun onGalleryResult(
        action: String,
        isFav: Boolean,
        favCount: Int,
        position: Int
    ) {
        // Every action first applies the favourite and position state the gallery returned, so
        // later steps see the current values.
        when (action) {
            ACTION_ADVERT_CALL -> {
                setGalleryResult(isFav, favCount, position)
                if (checkAuthorized(UserAction.SHOW_PHONE)) {
                    val userPhones = advert?.userPhones ?: emptyList()
                    // With no phones the contact dialog is not shown at all.
                    if (userPhones.isNotEmpty()) {
                        val avatar = userInfo?.userAvatarUrl ?: ""
                        val userName = userInfo?.userName ?: ""
                        val customerSince = advert?.userRegistered ?: ""
                        // Calls are marked forbidden only when the top category equals the housing
                        // and realty constant.
                        val isCallForbiddenForDiySeller = topCategoryId == HOUSING_AND_REALTY_CATEGORY_ID

                        event(
                            ShowContactSellerDialog(
                                userPhones = userPhones,
                                isCallForbiddenForDiySeller = isCallForbiddenForDiySeller,
                                avatar = avatar,
                                estimatedName = userName,
                                estimatedCustomerSince = customerSince,
                                estimatedRating = "",
                                estimatedOffers = advertCount
                            )
                        )
                    }
                }
            }

            ACTION_ADVERT_CHAT -> {
                setGalleryResult(isFav, favCount, position)
                showChatDialog()
            }

            ACTION_ADVERT_CHANGE_POSITION -> {
                setGalleryResult(isFav, favCount, position)
            }

            ACTION_ADVERT_WHATS_APP -> {
                setGalleryResult(isFav, favCount, position)
                onWhatsAppClick()
            }

            else -> Unit
        }
    }

    private fun setGalleryResult(isFav: Boolean, favCount: Int, position: Int) {
        advert?.fav = isFav
        advert?.favCount = favCount
        _uiState.update { it.copy(favCount = favCount, favenabled = isFav) }
        // Favourite state is always synced, but the list is rebuilt only when the gallery was left
        // on a different media position.
        if (mediaPosition != position) {
            mediaPosition = position
            showItems()
        }
    }

    private fun onViewAdsClick() {
        // Does nothing until the advert has loaded.
        val userId = advert?.userId ?: return
        val request = SellerFragment.makePageRequest(userId)

        event(OpenPage(request))
    }

    private fun onViewAllOpinionsClick() {
        val userId = advert?.userId ?: return
        val request = RequestBuilder.makeSellerOpinions(userId, advertId, 0, "", null)
        event(OpenPage(request))
    }

    private fun onOpinionLikeClick(id: Long) {
        // Only one like request may run at a time; the toggle happens in the callback, so a second
        // tap before it returns would send the same value twice.
        if (loading != Loading.NONE)
            return
        if (!checkAuthorized(UserAction.LEAVE_OPINION))
            return

        val opinion = opinions?.find { it.id == id } ?: return
        showLoading(Loading.NON_BLOCKING)
        // Sends 1 to like and 0 to unlike, chosen from the current local state of the opinion.
        val like = if (!opinion.liked) 1 else 0
        api.opinionLike(opinion.id, like,
            INetworkRequestCallback { response: NetworkResponse<BaseResponse> ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        // Local liked flag and count change only after the server reports success,
                        // so a failed request leaves the list as it was.
                        opinion.liked = !opinion.liked
                        if (opinion.liked) {
                            opinion.likesCount += 1
                        } else {
                            opinion.likesCount -= 1
                        }
                        showItems()
                    } else {
                        showMessage(R.string.bad_request)
                    }
                }
            })
    }

    private fun onOpinionReplyClick(id: Long) {
        if (!checkAuthorized(UserAction.LEAVE_OPINION))
            return
        event(ShowOpinionReplyDialog(id))
    }

    fun onOpinionReplyResult(opinionId: Long, message: String, imageId: Long) {
        // Ignored while another request is running; the reply applies only to an opinion in the
        // loaded list.
        if (loading != Loading.NONE)
            return
        val opinion = opinions?.find { it.id == opinionId } ?: return

        showLoading(Loading.NON_BLOCKING)
        api.opinionReplyCreate(opinion.id, 0, message, imageId,
            INetworkRequestCallback { response: NetworkResponse<BaseResponse> ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        // Only the local reply count is raised, and only on success.
                        opinion.replyCount += 1
                        showItems()
                    } else {
                        showMessage(R.string.bad_request)
                    }
                }
            }
        )
    }

    private fun onOpinionRepliesClick(id: Long) {
        val userId = advert?.userId ?: return
        event(
            OpenPage(
                RequestBuilder.makeSellerOpinions(
                    userId,
                    advertId,
                    id,
                    "",
                    null
                )
            )
        )
    }

    private fun onLeaveFeedbackClick() {
        if (!checkAuthorized(UserAction.LEAVE_OPINION))
            return
        val userId = advert?.userId ?: return
        event(
            OpenPage(
                RequestBuilder.makeLeaveOpinionEdit(
                    userId,
                    advertId,
                    myOpinionId,
                    null
                )
            )
        )
    }

    private fun onWhatsAppClick() {
        if (!checkAuthorized(UserAction.WHATS_APP))
            return
        val whatsappUrl = advert?.whatsappUrl ?: return

        event(OpenWhatsApp(whatsappUrl))
    }

    private fun onAdvertListStyleClick(listStyle: String) {
        advertListStyle = listStyle
        // Stored so the chosen style is kept in preferences; the view is told to switch before the
        // items are rebuilt.
        appPreferences.storeString(LIST_STYLE_PREF_NAME, listStyle)
        event(ChangeAdvertListStyle())
        showItems()
    }

    fun onAdClick(adItem: AdvertItem) {
        // Index into similar ads followed by category ads, so a category ad's position is offset
        // by the number of similar ads. For example, with 4 similar ads the second category ad is
        // at 5. Gives -1 if the ad is in neither list.
        val position = (((similarAdItems ?: emptyList()) + (categoriesAdItems ?: emptyList()))
            .indexOfFirst { adItem.ad.id == it.id })
        listingCTRTracker.trackAdClick(adItem.ad)
        event(
            OpenPage(
                AdvertFragment.makePageRequest(
                    adItem.ad.id,
                    null,
                    AdItemReferral.SIMILAR.name,
                    position,
                    adItem.ad.xListingID
                )
            )
        )
    }

    fun onSponsoredAdWatched(item: SponsoredAdItem) {
        when (item) {
            is SponsoredAdItem.AdMobItem -> {
                // The second argument is true when this slot had no loaded ad.
                sponsoredAdsManager.prepareNextAd(item.adSource, item.ad == null)
            }
            is SponsoredAdItem.FacebookAdItem -> {
                sponsoredAdsManager.prepareNextAd(item.adSource, item.ad == null)
            }
        }
    }

    fun onAdTopBannerFailedToLoad() {
        // Hiding the banner needs a rebuild so its row is dropped from the list.
        showAdTopBanner = false
        showItems()
    }

    /**
     * Keyed by ad id, so showing the same ad again replaces its entry; the tracker always receives
     * the whole current visible set.
     */
    fun onAdItemShowed(adItem: AdItem, scrollControlledByUser: Boolean) {
        visibleAds[adItem.id] = adItem
        listingCTRTracker.trackVisibleAds(visibleAds.values, scrollControlledByUser)
    }

    fun onAdItemHided(adItem: AdItem, scrollControlledByUser: Boolean) {
        visibleAds.remove(adItem.id)
        listingCTRTracker.trackVisibleAds(visibleAds.values, scrollControlledByUser)
    }

    /**
     * Ends sponsored ad handling and closes the listing for click-through tracking before the next
     * page opens.
     */
    fun onNavigateToNextPage() {
        sponsoredAdsManager.finish()
        listingCTRTracker.finishListing(true)
    }

    fun onLoanSubmitSuccess() = loadAdvert()

    fun getUserPhone(): String? = profileManager.getProfile()?.phone
}
