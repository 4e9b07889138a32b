package ng.jiji.app.ui.advert

import androidx.annotation.StringRes
import java.io.File
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.OpinionsResponse
import ng.jiji.app.api.model.response.PriceHistoryResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.utils.Text

/**
 * View model for the advert screen; every nested class below implements Event, and UiState keeps
 * its default values until assigned.
 */
class AdvertViewModel : BaseViewModel() {

    ///////////////////////////////////////
    /// Plain fields
    ///////////////////////////////////////

    private var advertId = 0L
    /**
     * Starts as null, so every read must handle the case where no advert has been assigned yet.
     */
    private var advert: AdvertResponse.Advert? = null
    private var priceHistory: List<PriceHistoryResponse.Price>? = null
    /**
     * Nullable here, while UiState.referral is a non-null String defaulting to "", so copying it
     * across needs a fallback.
     */
    private var referral: String? = null

    ///////////////////////////////////////
    /// State classes
    ///////////////////////////////////////
    
    data class UiState (
        var title: String = "",
        var referral: String = "",
        val favCount: Int = 0,
        val isFavorite: Boolean? = null,
        var items: List<Item> = emptyList()
    )

    ///////////////////////////////////////
    /// Events
    ///////////////////////////////////////

    class ShowItems(val items: List<Item>) : Event
    class ShowAdvertActionsDialog constructor(val isUserAd: Boolean, val isUserFollowed: Boolean) : Event
    class ShowPriceValuationDialog constructor(val advertTitle: String, val priceValuation: AdvertResponse.Advert.PriceValuation, val lowPrice: Boolean, val isFav: Boolean) : Event
    class ShowPriceHistoryDialog(val advertTitle: String, val priceHistory: List<PriceHistoryResponse.Price>) : Event
    class ShowMarkUnavailableDialog(val image: String?) : Event
    /**
     * Carries no data, so one shared instance serves every emission.
     */
    object ShowSellerReportSentDialog : Event
    class ShowReportAbuseDialog constructor(val abuseTypes: List<AbuseTypesResponse.AbuseType>, val reportAdvert: Boolean, val advertTitle: String? = null) : Event
    class ShowReportAbuseDescriptionDialog constructor(val abuseType: AbuseTypesResponse.AbuseType, val reportAdvert: Boolean, val description: String? = null, val error: String? = null) : Event
    class ShowOpinionReplyDialog constructor(val opinionId: Long) : Event
    class ShowMakeOfferDialog constructor(val price: Long?, val minPrice: Long?, val maxPrice: Long?) : Event
    /**
     * Android never uses 0 as a resource id, so the default means no string resource was supplied.
     */
    class ShowChatDialog constructor(val message: String, @StringRes val messageResId: Int = 0, val pageRequest: PageRequest) : Event
    class OpenWhatsApp constructor(val whatsappUrl: String) : Event
    class ShowConfirmCloseAdDialog constructor(val advert: AdvertResponse.Advert) : Event
    /**
     * No data, but a class, so each emission is a distinct instance.
     */
    class ChangeAdvertListStyle : Event
    class OpenCallPanel(val phone: String) : Event
    class ShowChooseCvDialog constructor(val idToTitleMap: Map<Long, String>) : Event
    class OpenPdf constructor(val pdfFile: File) : Event
    class ShowRequestCallbackDialog(val name: String, val phone: String) : Event
    class ShowFeedbackReportDialog constructor(val opinion: OpinionsResponse.Opinion) : Event
    /**
     * Data class: equal contents compare equal, unlike the other event classes.
     */
    data class ShowContactSellerDialog(val phones : List<String>, val isJob: Boolean, val userAvatarUrl: String?, val userName: String, val userRegistered: String, val lastSeen: String, val ads: Int) : Event
    class CopyPhone constructor(val phone: String) : Event
    class RedirectToSimilarAds constructor(val link: String, @StringRes val hintRes: Int, val title: Text) : Event
    class ShowConfirmPhoneDialog constructor(val advertId: Long, val phone: String) : Event
    class ShowAddPhoneDialog constructor(val advertId: Long) : Event
    /**
     * Only position is required; both advert and images may be null together.
     */
    class ShowGalleryFragment(
        val advert: AdvertResponse.Advert? = null,
        val images: List<String>? = null,
        val position: Int,
        val showCTA: Boolean = false
    ) : Event

}
