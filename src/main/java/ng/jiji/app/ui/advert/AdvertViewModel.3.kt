package ng.jiji.app.ui.advert

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.OpinionsResponse
import ng.jiji.app.api.response.ChatSuggestionsResponse
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.managers.UserContentManager
import ng.jiji.app.monetize.AdsSource
import ng.jiji.app.monetize.SponsoredAdsManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.trackers.IAdvertViewsTracker
import ng.jiji.app.ui.adverts.AdvertsConverter
import ng.jiji.app.ui.auction.AuctionItem
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.LoadingItem
import ng.jiji.bl_entities.ad.AdItem

class AdvertViewModel : BaseViewModel() {

    /**
     * Carries the full list of rows to render, replacing any earlier list.
     */
    class ShowItems(val items: List<Item>) : BaseViewModel.Event

    //// data

    private var advertCount: Int = 0
    private var topCategoryId: Int? = null
    private var similarAdItems: List<AdItem>? = null
    private var categoriesAdItems: List<AdItem>? = null
    private var userJobAppliedCVsItems: List<AdItem>? = null
    private var chatSuggestions: List<ChatSuggestionsResponse.Suggestion>? = null
    private var advert: AdvertResponse.Advert? = null
    private var opinions: List<OpinionsResponse.Opinion>? = null
    private var opinionsTotal: Int = 0
    private var userInfo: OpinionsResponse.UserInfo? = null

    private var showAdTopBanner: Boolean
    private var showContactPhone: Boolean
    private var adsSources: List<AdsSource>
    private var showStores: Boolean = false
    private val profileManager: ProfileManager
    private val userContentManager: UserContentManager
    private val converter: AdvertsConverter
    private val adViewsTracker: IAdvertViewsTracker
    private val sponsoredAdsManager: SponsoredAdsManager
    private val _uiState: MutableStateFlow<UiState>
    private var advertListStyle: String? = "list"
    private var columnsCount = 1

    private var mediaPosition: Int = 0
    private var showDelivery: Boolean = false

    private var damageSelectedPhotoUrl: String = ""
    private var damageExpanded: Boolean = false

    private fun showItems() {
        // The whole list is built on Dispatchers.Default and published only at the end. A null
        // advert publishes an empty list.
        viewModelScope.launch(Dispatchers.Default) {
            val items = mutableListOf<Item>()
            advert?.let { advert: AdvertResponse.Advert ->

                val galleryItems = mutableListOf<MediaItem>()
                // The video goes first, so when one exists it occupies gallery index 0 and images
                // follow.
                advert.video?.let {
                    galleryItems.add(MediaItem.Video(it.id, it.preview))
                }
                advert.images?.let {
                    galleryItems.addAll(it.map { MediaItem.Image(it.id, it.url) })
                }

                if (showAdTopBanner) {
                    // The banner is told whether the gallery is empty.
                    items.add(AdvertItem.AdmobTopBanner(galleryItems.isEmpty()))
                }

                val isSentCv = advert.isSentCv == true
                val hasReviewEstimation = advert.reviewEstimation != null
                val isUserUnreachable = profileManager.isUserUnreachable()
                // The Info item is added only when at least one of the three flags applies.
                if (isSentCv || hasReviewEstimation || isUserUnreachable) {
                    items.add(AdvertItem.Info(isSentCv, advert.reviewEstimation, isUserUnreachable))
                }

                // the first button is used only when exactly two contact buttons are present
                val callButton: AdvertResponse.Advert.ContactButton? =
                    advert
                        .contactButtons
                        ?.takeIf { it.size == 2 }
                        ?.firstOrNull()
                val chatButton: AdvertResponse.Advert.ContactButton? =
                    advert
                        .contactButtons
                        ?.lastOrNull()
                // topCategoryId 47 sets isJobAd here and also gates the applied-CVs section below.
                val isJobAd = topCategoryId == 47
                items.add(
                    AdvertItem.Gallery(
                        advert = advert,
                        galleryItems = galleryItems,
                        mediaPosition = mediaPosition,
                        callButton = callButton,
                        chatButton = chatButton,
                        isJobAd = isJobAd,
                        showContactPhone = showContactPhone,
                        showAudioCall = callButton?.type != "loan" || advert.loan?.sent != true,
                        phoneNumber = advert.userPhones.firstOrNull() ?: ""
                    )
                )

                if (advert.isUserAd == true) {
                    // A missing topsCount is passed as 0.
                    items.add(AdvertItem.Actions(advert.actions, advert.topsCount ?: 0))
                }

                if (advert.canDownloadPdf == true) {
                    items.add(AdvertItem.Button(R.string.download_cv))
                }

                advert.priceValuation?.value?.let {
                    items.add(AdvertItem.MarketPrice(it))
                }

                // A null blocks allows every block. The same rule applies to make-offer; opinions
                // are the other way round.
                if (advert.isUserAd != true && (advert.blocks == null || advert.blocks!!.startChat)) {
                    chatSuggestions?.let {
                        items.add(AdvertItem.Chat(it.map {
                            ChatSuggestionItem(it.type, it.label)
                        }, isJobAd))
                    }
                }

                val iconsAttributeItems = advert.iconAttributes?.map {
                    IconAttributeItem(it.image, it.value)
                } ?: emptyList()

                if (iconsAttributeItems.isNotEmpty()) {
                    items.add(AdvertItem.IconsAttribute(iconsAttributeItems))
                }

                val valuesAttributeItems = advert.attributes.filter { it.groupType == "value" }.map {
                    ValuesValueItem(
                        value = it.value ?: it.values?.joinToString(", ").orEmpty(),
                        unit = it.title
                    )
                }

                if (valuesAttributeItems.isNotEmpty()) {
                    items.add(AdvertItem.ValuesAttribute(valuesAttributeItems))
                }

                val tagsAttributes = advert.attributes.filter { it.groupType == "tags" }

                tagsAttributes.forEach { attribute ->

                    val valuesTagAttr = attribute.values?.map {
                        AdvertItem.TagsAttribute.Value(
                            name = it,
                            image = attribute.valueIcons?.get(it)
                        )
                    } ?: emptyList()

                    items.add(AdvertItem.TagsAttribute(attribute.title, valuesTagAttr))
                }

                val textAttributes = advert.attributes.filter { it.groupType == "text" }

                textAttributes.forEach {

                    val textValueAttr = it.value ?: ""

                    items.add(AdvertItem.TextAttribute(it.title, textValueAttr))
                }

                // Unknown group types are only reported and are never rendered. "group" is listed
                // so that group attributes are not counted as unknown.
                val unknownGroups = advert.attributes.map { it.groupType }.toSet() -
                    setOf("text", "value", "tags", "group")
                if (unknownGroups.isNotEmpty()) {
                    val exception = Exception("Unknown attributes: " + unknownGroups.joinToString(","))
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }

                val groupAttributes = advert.attributes.filter { it.groupType == "group" }

                groupAttributes.forEach {

                    val groupItems = mutableListOf<GroupValueItem>()

                    it.group?.forEach {

                        val company = it.firstOrNull { it.icon == "company" }?.value.orEmpty()
                        val position = it.firstOrNull { it.icon == "position" }?.value.orEmpty()
                        val period = it.firstOrNull { it.icon == "period" }?.value.orEmpty()

                        // An entry with company, position and period all empty is reported and
                        // skipped. The return continues with the next entry of this group.
                        if (company.isEmpty() && position.isEmpty() && period.isEmpty()) {
                            FirebaseCrashlytics.getInstance().recordException(Exception("Incorrect group"))
                            return@forEach
                        }

                        groupItems.add(GroupValueItem(
                            company = company,
                            position = position,
                            period = period))
                    }

                    // A group whose entries were all skipped adds no item.
                    if (groupItems.isNotEmpty()) {
                        items.add(AdvertItem.GroupAttribute(it.title, groupItems))
                    }
                }

                val deliveryItems: List<DeliveryItem> = advert.delivery?.map {
                        DeliveryItem(it.id, it)
                    } ?: emptyList()

                if (deliveryItems.isNotEmpty()) {
                    items.add(
                        AdvertItem.Deliveries(
                            items = deliveryItems,
                            isExpanded = showDelivery
                        )
                    )
                }

                val storeItems = mutableListOf<StoreItem>()

                advert.stores?.forEach {
                    // A store's id is its 0-based position in advert.stores.
                    storeItems.add(StoreItem(storeItems.size, it))
                }

                if (storeItems.isNotEmpty()) {
                    items.add(
                        AdvertItem.Stores(
                            items = storeItems,
                            isExpanded = showStores
                        )
                    )
                }

                if (!advert.description.isNullOrEmpty()) {
                    items.add(AdvertItem.Description(advert.description, false))
                }

                // Comment and photo features are rendered separately below. The FeatureGroup is
                // still added when this filter leaves nothing, as long as features is non-null.
                advert.features?.filter {
                    it.style != "comments" && it.style != "photos"
                }?.let { featureGroups ->

                    val groupItems = featureGroups.mapIndexed { index, group ->
                        val featuresItems = group.items?.map { item ->
                            AuctionItem.FeatureItem(item)
                        } ?: emptyList()

                        return@mapIndexed AuctionItem.FeatureGroupItem(
                            group = group,
                            items = featuresItems,
                            groupPosition = index,
                            isExpanded = false
                        )
                    }

                    items.add(AuctionItem.FeatureGroup(groupItems, false))
                }

                advert.features?.filter {
                    it.style == "comments"
                }?.forEach {
                    val commentsItems = it.items?.map { featureItem ->
                        AuctionItem.CommentsFeatureItem(item = featureItem)
                    } ?: emptyList()

                    items.add(
                        AdvertItem.InspectionComments(
                            title = it.title,
                            items = commentsItems
                        )
                    )
                }

                advert.features?.filter {
                    it.style == "photos"
                }?.forEach {
                    val images = it.items?.firstOrNull()?.images ?: emptyList()
                    if (images.isNotEmpty()) {
                        // With no photo chosen yet, the first image is the selected one.
                        val selectedUrl = when {
                            damageSelectedPhotoUrl.isEmpty() -> images.first().url
                            else -> damageSelectedPhotoUrl
                        }

                        val imageItems = images.mapIndexed { index, image ->
                            AuctionItem.FeatureImage(image, index, index == 0)
                        }

                        items.add(
                            AdvertItem.InspectionPhotos(
                                items = imageItems,
                                title = it.title,
                                isExpanded = damageExpanded,
                                selectedUrl = selectedUrl
                            )
                        )
                    }
                }

                if (advert.isUserAd != true && (advert.blocks == null || advert.blocks!!.makeAnOffer)) {
                    items.add(AdvertItem.Button(R.string.make_offer))
                }

                // Opinions are hidden only when blocks is present and its opinions flag is false.
                // In that case the count becomes 0 and no opinion rows are added.
                val hideOpinions = advert.blocks != null && !advert.blocks!!.opinions
                userInfo?.also { userInfo ->

                    val currentUserId = profileManager.getUserId()

                    val sellerItems = mutableListOf<Item>()
                    val userOpinionsTotal = if (hideOpinions) 0 else opinionsTotal
                    if (!hideOpinions) {
                        // Hidden feedback is dropped before take(2), so up to two visible opinions
                        // still appear.
                        opinions?.filter {
                            !userContentManager.isFeedbackHidden(it.id.toInt())
                        }?.take(2)?.forEach {
                            // An opinion can be reported only when it is not the current user's
                            // and the advert is not the user's own.
                            val reportable = it.userId != currentUserId &&
                                advert.isUserAd != true
                            sellerItems.add(
                                OpinionItem(
                                    it,
                                    it.liked,
                                    it.replyCount,
                                    reportable
                                )
                            )
                        }
                    }

                    val responseTime = advert.userResponseTime?.message
                    val canLeaveOpinion = advert.canLeaveOpinion ?: false
                    val idVerifiedLabel = advert.labels?.find { it.type == "id_verify" }

                    items.add(
                        AdvertItem.Seller(
                            user = userInfo,
                            userAdsCount = advertCount,
                            items = sellerItems,
                            userRegistered = advert.userRegistered,
                            lastSeen = advert.lastSeen,
                            responseRate = responseTime,
                            opinionsCount = userOpinionsTotal,
                            canLeaveOpinion = canLeaveOpinion,
                            idVerifiedLabel = idVerifiedLabel
                        )
                    )
                }

                // For topCategoryId 140 the sold report is never shown. Abuse can still produce
                // the SoldAbuse item.
                val sold = when (topCategoryId) {
                    140 -> null
                    else -> advert.soldReported
                }
                if (sold != null || advert.abuseReported != null) {
                    items.add(AdvertItem.SoldAbuse(sold, advert.abuseReported))
                }
                items.add(AdvertItem.Button(R.string.post_similar_ad))

                // hidden only when both similar and category adverts are loaded and empty
                val showSimilarAdvertsSection = advert.isUserAd == false &&
                    (similarAdItems?.let { it.isNotEmpty() || categoriesAdItems?.isNotEmpty() != false } ?: true)

                // A null list keeps the section visible while loading. An empty loaded list hides
                // it.
                val showUserJobCvsSection = advert.isUserAd == true &&
                    topCategoryId == 47 && userJobAppliedCVsItems?.let { it.isNotEmpty() } ?: true

                if (showSimilarAdvertsSection) {
                    items.add(AdvertItem.MoreAds(R.string.similar_ads, getAdvertListStyle()))

                    val advertListStyle = getAdvertListStyle()
                    // Similar ads come before category ads, and the index used for sponsored
                    // placement runs across both.
                    val ads = (similarAdItems ?: emptyList()) + (categoriesAdItems ?: emptyList())
                    // The list style always counts as one column, so the period is counted in rows
                    // whatever columnsCount holds.
                    val columns = if (getAdvertListStyle() == "list") 1 else columnsCount
                    ads.forEachIndexed { index, ad ->
                        // sponsored ads go at their start position and then every period rows
                        for (source in adsSources) {
                            val start = source.start
                            val period = source.period
                            val isStart = start != null && start == index
                            // A sponsored slot fires at index == start, and then whenever the
                            // distance from start (0 if start is null) is a multiple of period *
                            // columns. With start = 2, period = 3 and two columns, slots go before
                            // indexes 2, 8 and 14, that is every three rows.
                            val isPeriod = period != null && (index - (start ?: 0)) % (period * columns) == 0
                            if (!isStart && !isPeriod) {
                                continue
                            }
                            val sponsoredAd = sponsoredAdsManager.getAd(source, index)
                            converter.toSponsoredAdItem(source, index, advertListStyle, advert.shareLink, sponsoredAd)?.let { items.add(it) }
                        }
                        items.add(converter.toAdvert(ad, advertListStyle, adViewsTracker.isViewedAdvert(ad.id)))
                    }

                    // The "find more" button needs both lists loaded. Until then the section ends
                    // in a LoadingItem.
                    if (similarAdItems != null && categoriesAdItems != null) {
                        items.add(AdvertItem.Button(R.string.find_more_similar))
                    } else {
                        items.add(LoadingItem())
                    }
                }
                else if (showUserJobCvsSection) {
                    items.add(AdvertItem.MoreAds(R.string.cvs_applied_to_your_job, getAdvertListStyle()))

                    val advertListStyle = getAdvertListStyle()
                    (userJobAppliedCVsItems ?: emptyList()).forEach { ad ->
                        items.add(converter.toAdvert(ad, advertListStyle, adViewsTracker.isViewedAdvert(ad.id)))
                    }

                    if (userJobAppliedCVsItems == null) {
                        items.add(LoadingItem())
                    }
                }

            }

            // The state is updated before the event, so the state already holds the same list the
            // event carries.
            _uiState.value.items = items

            event(ShowItems(items))
        }
    }
}
