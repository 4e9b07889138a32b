package ng.jiji.app.ui.advert

import android.net.Uri
import ng.jiji.analytics.events.IEventsManager
import ng.jiji.app.R
import ng.jiji.app.UserAction
import ng.jiji.app.api.Api
import ng.jiji.app.api.DeepLinkSource
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.OpinionsResponse
import ng.jiji.app.config.Flags
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.managers.UserContentManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.trackers.IAdvertViewsTracker
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.networking.base.INetworkRequestCallback
import ng.jiji.networking.base.NetworkResponse

class AdvertViewModel(
	private val api: Api,
	private val globalViewsTracker: IAdvertViewsTracker,
	private val profileManager: ProfileManager,
	private val eventsManager: IEventsManager,
	private val userContentManager: UserContentManager,
) : BaseViewModel() {

	// id объявления
	private var advertId: Long = 0
	// объявление
	private var advert: AdvertResponse.Advert? = null
	// отзывы
	private var opinions: List<OpinionsResponse.Opinion>? = null
	// данные пользователя
	private var userInfo: OpinionsResponse.UserInfo? = null
	private var topCategoryId: Int? = null
	// показывать телефон?
	private var showContactPhone: Boolean = false

	class ShowContactSellerDialog(
		val phones: List<String>,
		val showWarning: Boolean,
		val userPhotoUrl: String,
		val userName: String,
		val memberSince: String,
		val referral: String,
		val adsCount: Int?,
	) : Event

	private var showStores: Boolean = false
	private var advertCount: Int = 0
	private var damageExpanded: Boolean = false
	private var damageSelectedPhotoUrl: String? = null

	class OpenCallPanel(val phone: String) : Event
	class CopyPhone(val phone: String) : Event
	class ShowFeedbackReportDialog(val opinion: OpinionsResponse.Opinion) : Event


	private var referral: String? = null
	private var referralPosition: Int? = null

	private fun onUnfollowSellerResponse(response: NetworkResponse<BaseResponse>) {
		showLoading(Loading.NONE)
		if (checkResponseSuccess(response)) {
			// The follow flag changes only on a successful result. If the advert is not loaded the
			// flag is skipped but the message still shows.
			if (response.result.isSuccess) {
				advert?.userFollowed = false
				showMessage(R.string.youre_not_following_seller_anymore)
			} else {
				showMessage(R.string.bad_request)
			}
		}
	}

	private fun onFollowSellerResponse(response: NetworkResponse<BaseResponse>) {
		showLoading(Loading.NONE)
		if (checkResponseSuccess(response)) {
			if (response.result.isSuccess) {
				advert?.userFollowed = true
				showMessage(R.string.youre_following_seller_now)
			} else {
				showMessage(R.string.bad_request)
			}
		}
	}

	fun onHideAdClick() {
		showLoading(Loading.BLOCKING)
		api.hideAdvert(advertId, object : INetworkRequestCallback<BaseResponse> {
			override fun networkCallback(response: NetworkResponse<BaseResponse>) {
				showLoading(Loading.NONE)
				if (checkResponseSuccess(response)) {
					if (response.result.isSuccess) {
						event(
							ShowToastMessage(
								resId = R.string.you_wont_see_this_ad_anymore,
							)
						)

						// Once the ad is hidden the screen is replaced by the home page.
						val pageRequest: PageRequest = RequestBuilder.makeHome()
						event(OpenPage(pageRequest))
					} else {
						showMessage(R.string.bad_request)
					}
				}
			}
		})
	}

	fun onHideSellerAdsClick(hideContent: Boolean) {
		val userId = advert?.userId
		// Does nothing, not even the loading state, while the advert or its seller id is not
		// loaded.
		if (userId != null) {
			showLoading(Loading.BLOCKING)
			api.hideUserContent(userId, hideContent, object : INetworkRequestCallback<BaseResponse> {
				override fun networkCallback(response: NetworkResponse<BaseResponse>) {
					showLoading(Loading.NONE)
					if (checkResponseSuccess(response)) {
						if (response.result.isSuccess) {
							// hideContent picks the message only; both branches leave for the home
							// page.
							if (hideContent) { // Show snackbar message: You won't see content from this user anymore
								event(
									ShowMessageRes(
										resId = R.string.you_wont_see_content_from_this_user,
										imgRes = R.drawable.ic_ok
									)
								)
							} else {
								// Show snackbar message: You won't see ads from this seller anymore
								event(
									ShowMessageRes(
										resId = R.string.you_wont_see_ads_from_this_seller,
										imgRes = R.drawable.ic_ok
									)
								)
							}

							val pageRequest: PageRequest = RequestBuilder.makeHome()
							event(OpenPage(pageRequest))
						} else {
							showMessage(R.string.bad_request)
						}
					}
				}
			})
		}
	}

	private fun onOpinionMoreClick(opinionId: Long) {
		opinions?.firstOrNull { it.id == opinionId }?.let {
			event(ShowFeedbackReportDialog(it))
		}
	}

	fun onHideFeedbackClick(opinionId: Long) {
		showLoading(Loading.BLOCKING)
		api.hideFeedback(opinionId, object : INetworkRequestCallback<BaseResponse> {
			override fun networkCallback(response: NetworkResponse<BaseResponse>) {
				showLoading(Loading.NONE)
				// This handler skips checkResponseSuccess: the local hide, the message and the
				// re-render run for any response.
				userContentManager.hideOneFeedback(opinionId)
				event(
					ShowMessageRes(
						resId = R.string.you_wont_see_this_feedback_anymore,
						imgRes = R.drawable.ic_ok
					)
				)

				showItems()
			}
		})
	}

	fun onHideUserFeedbacksClick(userId: Int) {
		showLoading(Loading.BLOCKING)
		api.hideUserContent(userId, true, object : INetworkRequestCallback<BaseResponse> {
			override fun networkCallback(response: NetworkResponse<BaseResponse>) {
				showLoading(Loading.NONE)
				if (checkResponseSuccess(response)) {
					// Both the transport status and the result body must report success. On
					// success every cached opinion by that user is dropped before the list is
					// re-rendered.
					if (response.isSuccess && response.result.isSuccess) {
						event(
							ShowMessageRes(
								resId = R.string.you_wont_see_feedback_from_this_user,
								imgRes = R.drawable.ic_ok
							)
						)
						advert?.sellerReported = true
						opinions = opinions?.filter { it.userId != userId }

						showItems()
					} else {
						showMessage(R.string.bad_request)
					}
				}
			}
		})
	}

	fun onAction(action: AdvertItemsAdapter.Action) {
		when (action) {
			is AdvertItemsAdapter.OnContactButtonClick ->
				onContactButtonClick(action.type)
			is AdvertItemsAdapter.OnViewAdsClick ->
				onViewAdsClick()
			is AdvertItemsAdapter.OnMarketPriceClick ->
				onMarketPriceClick()
			is AdvertItemsAdapter.OnViewAllOpinionsClick ->
				onViewAllOpinionsClick()
			is AdvertItemsAdapter.OnAdvertListStyleClick ->
				onAdvertListStyleClick(action.mode)
			is AdvertItemsAdapter.OnMoreSimilarClick ->
				onMoreSimilarClick()
			is AdvertItemsAdapter.OnPriceHistoryClick ->
				onPriceHistoryClick()
			is AdvertItemsAdapter.OnLeaveFeedbackClick ->
				onLeaveFeedbackClick()
			is AdvertItemsAdapter.OnMarkUnavailableClick ->
				onMarkUnavailableClick()
			is AdvertItemsAdapter.OnReportAbuseClick ->
				onReportAdvertAbuseClick()
			is AdvertItemsAdapter.OnPostAdLikeThisClick ->
				onPostAdLikeThisClick()
			is AdvertItemsAdapter.OnMakeAnOfferClick ->
				onMakeOfferClick("button")
			is AdvertItemsAdapter.OnStartChatClick ->
				showChatDialog()
			is AdvertItemsAdapter.OnShowStoresClick ->
				showStores = action.show
			is AdvertItemsAdapter.OnOpinionLikeClick ->
				onOpinionLikeClick(action.id)
			is AdvertItemsAdapter.OnOpinionReplyClick ->
				onOpinionReplyClick(action.id)
			is AdvertItemsAdapter.OnOpinionRepliesClick ->
				onOpinionRepliesClick(action.id)
			is AdvertItemsAdapter.OnOpinionMoreClick ->
				onOpinionMoreClick(action.id)
			is AdvertItemsAdapter.OnChatSuggestionClick ->
				onChatSuggestionClick(action.type)
			is AdvertItemsAdapter.OnMyAdvertActionClick ->
				onMyAdvertActionClick(action.action)
			is AdvertItemsAdapter.OnDownloadCvClick ->
				onDownloadCvClick()
			is AdvertItemsAdapter.OnChangePhoneClick ->
				onChangePhoneClick()
			is AdvertItemsAdapter.OnShowDamageExpandClick ->
				damageExpanded = !damageExpanded
			is AdvertItemsAdapter.OnDamageSelectedPhotoChanged ->
				damageSelectedPhotoUrl = action.url
			is AdvertItemsAdapter.OnShowDamageFullPhotoClick ->
				onShowDamageFullPhotoClick()
			is AdvertItemsAdapter.OnTextLinkClick ->
				onTextLinkClick(action.link)
		}
	}

	private fun onTextLinkClick(link: String) {
		// A tel link opens the ordinary show-phone flow, so it goes through the auth check and
		// uses the advert's own phones, not the number in the link.
		if (Uri.parse(link)?.scheme == "tel") {
			onShowPhoneClick()
		} else {
			event(AdvertsViewModel.OpenDeeplink(link, DeepLinkSource.IN_APP_PAGE))
		}
	}

	private fun onContactButtonClick(type: String) {
		// Unknown contact types are ignored.
		when (type) {
			"chat" -> showChatDialog()
			"show_phone" -> onShowPhoneClick()
			"request_callback" -> onRequestCallbackClick()
			"whatsapp" -> {
				// Logged before the WhatsApp handler runs, so it is counted even when that handler
				// does nothing.
				eventsManager.log(ng.jiji.analytics.events.Event.AdvertWhatsAppClick(advertId))
				onWhatsAppClick()
			}
			"make_offer" -> onMakeOfferClick("contact_button")
			"apply" -> onApplyClick()
			"loan" -> onApplyForLoanClick()
		}
	}

	private fun onShowPhoneClick() {
		if (checkAuthorized(UserAction.SHOW_PHONE)) {
			val phones = advert?.userPhones.orEmpty()
			if (phones.isNotEmpty()) {
				advert?.toAdInfo()?.let {
					// Tracked on every tap that gets past the empty check, including the tap that
					// only reveals the number. With no phones nothing is tracked and nothing is
					// shown.
					globalViewsTracker.trackAdvertContactsView(it, referral, referralPosition?.toString())
				}

				val userAvatarUrl = userInfo?.userAvatarUrl.orEmpty()
				val userName = userInfo?.userName.orEmpty()
				val memberSinceText = advert?.userRegistered.orEmpty()
				// The warning is shown only for top category 47. It is false while topCategoryId
				// is null.
				val showWarning = topCategoryId == 47

				// Several phones, or the app_19106 flag, always open the contact dialog. A single
				// phone otherwise takes two taps: the first sets showContactPhone and re-renders,
				// the second goes straight to the call panel with that phone. The referral
				// argument to the dialog is always an empty string, not the referral field.
				if (phones.size > 1) {
					event(ShowContactSellerDialog(phones, showWarning, userAvatarUrl, userName, memberSinceText, "", advertCount))
				} else if(Flags.isActive("app_19106")) {
					event(ShowContactSellerDialog(phones, showWarning, userAvatarUrl, userName, memberSinceText, "", advertCount))
				} else if(showContactPhone) {
					onPhoneSelected(phones.first())
				} else {
					showContactPhone = true
					showItems()
				}
			}
		}
	}

	fun onPhoneSelected(phone: String) {
		advert?.toAdInfo()?.let {
			// Only the call path is tracked here; copying a phone records nothing.
			globalViewsTracker.trackAdvertContactsCall(it, referral, referralPosition?.toString())
		}
		this.event(OpenCallPanel(phone))
	}

	fun onPhoneCopyClick(phone: String) {
		this.event(CopyPhone(phone))
	}

	// Returns true if the user is authorized.
	// Otherwise clears the profile, emits ResolveAuthErrorForRequest and returns false
	private fun checkAuthorized(userAction: UserAction): Boolean {
		return if (profileManager.hasProfile()) {
			true
		} else {
			profileManager.clearProfile()
			event(ResolveAuthErrorForRequest(false, userAction))
			false
		}
	}
}
