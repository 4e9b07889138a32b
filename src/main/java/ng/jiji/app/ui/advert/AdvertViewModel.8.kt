package ng.jiji.app.ui.advert

import java.io.File
import ng.jiji.analytics.events.IEventsManager
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.Api
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RegexUtils
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.deeplinks.DeepLinkFactory
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.storage.CategoriesProvider
import ng.jiji.app.ui.post_ad.PostAdFragment
import ng.jiji.utils.files.FileDestination
import ng.jiji.utils.files.FileUtils
import ng.jiji.utils.interfaces.Status

class AdvertViewModel(
    private val api: Api,
    private val categoriesProvider: CategoriesProvider,
    private val eventsManager: IEventsManager,
    private val fileUtils: FileUtils
) : BaseViewModel() {

    private var topCategoryId: Int? = null

    private var advertId = 0L
    private var advert: AdvertResponse.Advert? = null

    class ShowMarkUnavailableDialog(val image: String?) : BaseViewModel.Event
    object ShowSellerReportSentDialog : BaseViewModel.Event

    private fun onMarkUnavailableClick() {
        if (advert?.soldReported == true) return

        advert?.let {
            val image = it.images?.firstOrNull()?.url
            event(ShowMarkUnavailableDialog(image))
        }
    }

    fun onMarkUnavailableConfirmClick() {
        showLoading(Loading.BLOCKING)
        api.advertReportUnavailable(advertId) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    // The flag is set before showItems, and later clicks return early at the guard
                    // in onMarkUnavailableClick.
                    advert?.soldReported = true
                    showItems()

                    showMessage(response.result.message.orEmpty())
                } else {
                    showMessage(response.result.error.orEmpty())
                }
            }
        }
    }

    fun onReportSellerClick() {
        if (checkAuthorized(UserAction.REPORT_ABUSE)) {
            // An already reported seller gets the sent dialog again instead of a new abuse types
            // request.
            if (advert?.sellerReported == true) {
                event(ShowSellerReportSentDialog)
            } else {
                showLoading(Loading.BLOCKING)
                api.getSellerAbuseTypes { response ->
                    showLoading(Loading.NONE)
                    if (checkResponseSuccess(response)) {
                        val abuseTypes = response.result.abuseTypes.orEmpty()
                        // An empty or missing type list is shown as a bad request, so the dialog
                        // never opens empty.
                        if (abuseTypes.isEmpty())
                            showMessage(R.string.bad_request)
                        else
                            event(ShowReportAbuseDialog(abuseTypes, false))
                    }
                }
            }
        }
    }

    private fun onReportAdvertAbuseClick() {
        // The reported check comes before authorization, so a reported advert asks nothing of the
        // user.
        if (advert?.abuseReported == true) return
        if (checkAuthorized(UserAction.REPORT_ABUSE)) {
            showLoading(Loading.BLOCKING)
            api.getAdvertAbuseTypes { response ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    val abuseTypes = response.result.abuseTypes.orEmpty()
                    if (abuseTypes.isEmpty())
                        showMessage(R.string.bad_request)
                    else {
                        // true marks an advert report; onReportAbuseResult routes on this flag.
                        event(ShowReportAbuseDialog(abuseTypes, true, advert?.title.orEmpty()))
                    }
                }
            }
        }
    }

    fun onReportAbuseResult(abuseType: AbuseTypesResponse.AbuseType, message: String, reportAdvert: Boolean) {
        if (reportAdvert) reportAdvert(abuseType, message)
        else reportSeller(abuseType, message)
    }

    private fun reportAdvert(abuseType: AbuseTypesResponse.AbuseType, userMessage: String) {
        showLoading(Loading.BLOCKING)
        api.reportAdvert(advertId, abuseType.db, userMessage) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    // Set before showItems; a repeat click then returns at the guard in
                    // onReportAdvertAbuseClick.
                    advert?.abuseReported = true
                    showItems()
                    event(ShowSellerReportSentDialog)
                } else {
                    val message = response.result.message.orEmpty()
                    val errorHint = response.result.error?.text?.firstOrNull().orEmpty()
                    // Server message has priority; otherwise the first error hint reopens the
                    // description dialog with the user's text kept, and only with neither is the
                    // generic error shown.
                    when {
                        message.isNotEmpty() -> showMessage(message)
                        errorHint.isNotEmpty() -> event(
                            ShowReportAbuseDescriptionDialog(
                                abuseType,
                                true,
                                userMessage,
                                errorHint
                            )
                        )
                        else -> showMessage(R.string.bad_request)
                    }
                }
            }
        }
    }

    private fun reportSeller(abuseType: AbuseTypesResponse.AbuseType, userMessage: String) {
        // Without a seller userId the report is dropped silently: no loading, no message.
        advert?.userId?.let {
            showLoading(Loading.BLOCKING)
            api.reportSeller(it, abuseType.db, userMessage) { response ->
                showLoading(Loading.NONE)
                if (checkResponseSuccess(response)) {
                    if (response.result.isSuccess) {
                        // Only the flag is updated here; unlike the advert report, showItems is
                        // not called.
                        advert?.sellerReported = true
                        event(ShowSellerReportSentDialog)
                    } else {
                        val message = response.result.message.orEmpty()
                        val errorHint = response.result.errors?.text.orEmpty()
                        // Same order as for the advert report, but the hint is taken from
                        // errors.text as a whole.
                        when {
                            message.isNotEmpty() -> showMessage(message)
                            errorHint.isNotEmpty() -> event(
                                ShowReportAbuseDescriptionDialog(
                                    abuseType,
                                    false,
                                    userMessage,
                                    errorHint
                                )
                            )
                            else -> showMessage(R.string.bad_request)
                        }
                    }
                }
            }
        }
    }

    private fun onPostAdLikeThisClick() {
        if (checkAuthorized(UserAction.POST_AD_LIKE_THIS)) {
            advert?.let {
                val request = PostAdFragment.makePageRequest(it.categoryId)
                event(OpenPage(request))
            }
        }
    }

    class ShowMakeOfferDialog(
        val price: Long?,
        val minPrice: Long?,
        val maxPrice: Long?
    ) : BaseViewModel.Event

    fun onMakeOfferClick(location: String) {
        if (checkAuthorized(UserAction.MAKE_OFFER)) {
            eventsManager.log(ng.jiji.analytics.events.Event.MakeAnOffer(location))
            // Price is kept only above 20, so at 20 or less both bounds come from the server range
            // or stay null. Example: price 1000 with no range gives bounds 500 and 1500.
            advert?.let { ad ->
                val priceValue = ad.priceObj?.value?.takeIf { it > 20 }
                // offer bounds fall back to half and one and a half of the price
                val minPrice = ad.makeOfferRange?.min?.takeIf { it > 0 }?.toLong()
                    ?: priceValue?.times(0.5)?.toLong()
                val maxPrice = ad.makeOfferRange?.max?.takeIf { it > 0 }?.toLong()
                    ?: priceValue?.times(1.5)?.toLong()
                event(ShowMakeOfferDialog(priceValue, minPrice, maxPrice))
            }
        }
    }

    class ShowChatDialog(
        val message: String,
        val messageResId: Int = 0,
        val pageRequest: PageRequest
    ) : BaseViewModel.Event

    fun onMakeOfferResult(formattedPrice: String) {
        advert?.let { ad ->
            val messageRes = when {
                // This check runs before the rent check, so it wins when both would match.
                topCategoryId == 47 -> R.string.make_offer_my_salary
                // A missing categoryId is checked as 0.
                categoriesProvider.isRent(ad.categoryId ?: 0) ->
                    R.string.make_offer_rent
                else -> R.string.make_offer_buy
            }
            val request = RequestBuilder.makeAdvertChat(
                ad.id.toInt(),
                ad.userId!!,
                ad.userName,
                ad.userAvatarUrl,
                ad.userPhones.firstOrNull()
            )
            event(ShowChatDialog(formattedPrice, messageRes, request))
        }
    }

    private fun onMoreSimilarClick() {
        // A missing tag is passed on as an empty string; category and region fall back to 0.
        advert?.longestTag.orEmpty().let {
            val tag = RegexUtils.decodeSlug(it)
            val request = RequestBuilder.makeAdvertList(
                DeepLinkFactory().makeAdsListing(
                    advert?.categoryId ?: 0,
                    null,
                    null,
                    tag,
                    advert?.regionId ?: 0,
                    null
                ).build()
            )
            event(OpenPage(request))
        }
    }

    class OpenPdf(val pdfFile: File) : BaseViewModel.Event

    private fun onDownloadCvClick() {
        showLoading(Loading.BLOCKING)
        // The file name is formed from advertId, so it is created before the request starts.
        val destFile = FileUtils.formNewFileName(advertId.toString()).let {
            fileUtils.createFileForDownload(it)
        }
        val destination = FileDestination(destFile)
        api.downloadCV(advertId, destination) { _, status ->
            showLoading(Loading.NONE)
            // Any status other than S_OK, including a partial download, ends in the generic error.
            if (status === Status.S_OK)
                event(OpenPdf(destFile))
            else
                showMessage(R.string.bad_request)
        }
    }

}
