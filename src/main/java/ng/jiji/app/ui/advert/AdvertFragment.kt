/*
 * Shows one advert as a RecyclerView list driven by AdvertViewModel, and turns the view model's
 * one-off events into dialogs, navigation, calls and external intents. Data flows one way: uiState
 * updates the toolbar title, the favourite icon and the list, while onEvent handles event classes
 * from AdvertViewModel, AdvertsViewModel and MyAdsViewModel. Choices made in dialogs and opened
 * pages come back through the result listeners registered in initResults. Those listeners read
 * fixed bundle keys and call back into the view model, so each key must match what the sender
 * writes. Scroll listeners are attached in onResume and detached in onPause, which also saves the
 * list's position into the view model.
 */
package ng.jiji.app.ui.advert

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.api.model.response.OpinionsResponse
import ng.jiji.app.api.model.response.PriceHistoryResponse
import ng.jiji.app.databinding.DialogBottomAdvertActionsBinding
import ng.jiji.app.databinding.FragmentAdvertBinding
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.advert.views.PriceChartView
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.LoadMoreScrollListener
import ng.jiji.app.pages.base.UpDownScrollListener
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.pages.chat.dialog.ChatDialogFragment
import ng.jiji.app.pages.chat.dialog.IChatDialogDelegate
import ng.jiji.app.pages.opinions.reply.ReplyDialogFragment
import ng.jiji.app.pages.settings.confirm_phone.ConfirmPhoneNumberPage
import ng.jiji.app.presentation.AppHint
import ng.jiji.app.presentation.HintsPageHelper
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.adultconfirmation.AdultConfirmationFragment
import ng.jiji.app.ui.advert.gallery.GalleryFragment
import ng.jiji.app.ui.adverts.AdvertsViewModel
import ng.jiji.app.ui.base.adapter.FrameItemDecoration
import ng.jiji.app.ui.dialog.ContactSellerDialog
import ng.jiji.app.ui.dialog.MakeOfferDialog
import ng.jiji.app.ui.dialog.RequestCallbackDialog
import ng.jiji.app.ui.dialog.SelectCvDialog
import ng.jiji.app.ui.my_ads.MyAdsViewModel
import ng.jiji.app.ui.seller.ReportAbuseDescriptionDialog
import ng.jiji.app.ui.seller.ReportAbuseSentDialog
import ng.jiji.app.ui.seller.ReportAbuseTypesDialog
import ng.jiji.app.ui.util.ext.call
import ng.jiji.app.ui.util.ext.copyTextToClip
import ng.jiji.app.ui.util.ext.getColumnCount
import ng.jiji.app.utils.SystemActivityLauncher
import ng.jiji.app.utils.getString
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.animations.AnimUtils
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.app.views.fluentsnackbar.ISnackbarDelegate
import ng.jiji.app.views.image.AvatarImageView
import ng.jiji.app.windows.SmallDialogs
import ng.jiji.bl_entities.ad.AdDatePrice
import ng.jiji.bl_entities.ad.AdItem
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.networking.http.HttpMethod
import ng.jiji.utils.ext.formatDate
import ng.jiji.utils.ext.formatPrice
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat
import ng.jiji.utils.ext.getExactPosition
import ng.jiji.utils.ext.setExactPosition
import ng.jiji.utils.ext.toDate
import ng.jiji.utils.files.MimeType
import timber.log.Timber

/**
 * The screen is assembled in the overridden hooks: onInitView configures the list once the view
 * exists, onInitData subscribes to uiState with viewLifecycleOwner, and onEvent reacts to the view
 * model's events; fields injected by Dagger become available in onAttach.
 */
class AdvertFragment : BaseViewModelFragment<AdvertViewModel>(R.layout.fragment_advert),
    ISnackbarDelegate, IChatDialogDelegate {

    /**
     * Read only when opening the gallery, to turn the advert and its images into JSON strings; it
     * is set by AndroidSupportInjection in onAttach, so nothing may read it before then.
     */
    @Inject
    lateinit var gsonProvider: GsonProvider

    override val viewModel: AdvertViewModel by viewModel()

    /**
     * Read from onInitView, the uiState observer, onPause and the dialog helpers, so all of those
     * must run while the fragment's view exists.
     */
    val binding by FragmentViewBindingProperty(FragmentAdvertBinding::bind)
    /**
     * An empty base title; the uiState observer sets the real one, falling back to
     * getTitle(refererTitle) when the state's title is empty.
     */
    override fun getTitle() = ""
    override fun getBottomBarAppearance() = BarAppearance.VISIBLE
    /**
     * Snackbars are offset by the default_menu_height dimension, matching the bottom bar that
     * getBottomBarAppearance keeps visible.
     */
    override fun getSnackbarBottomOffset() =
        resources.getDimensionPixelSize(R.dimen.default_menu_height)

    /**
     * Re-reads and casts the RecyclerView's adapter on every access, so it only works after
     * onInitView has installed an AdvertItemsAdapter and while the binding's view still exists.
     */
    private val adapter: AdvertItemsAdapter get() = binding.rvList.adapter as AdvertItemsAdapter
    /**
     * Created on first use with whatever hints presenter callbacks offers at that moment; if
     * callbacks is null then, the helper receives null and keeps it, because a lazy value is never
     * recomputed.
     */
    private val hints by lazy { HintsPageHelper(callbacks?.hintsPresenter()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after super.onAttach and before any view callback, so gsonProvider
        // is ready before events can arrive.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Result listeners are registered each time a view is created, with the fragment itself as
        // lifecycle owner; registering again for the same key replaces the earlier listener.
        initResults()
    }

    override fun onResume() {
        super.onResume()

        // These are the same three field instances that onPause removes, so each resume adds them
        // exactly once and repeated pause/resume cycles never stack duplicate listeners.
        this.binding.rvList.addOnScrollListener(loadMoreScrollListener)
        this.binding.rvList.addOnScrollListener(upDownScrollListener)
        this.binding.rvList.addOnScrollListener(stopScrollListener)
    }

    override fun onPause() {
        // The exact position and offset are captured before the listeners come off and before
        // super.onPause, so the view model holds where the list was while the page is paused.
        viewModel.exactPosition = binding.rvList.getExactPosition()

        this.binding.rvList.removeOnScrollListener(loadMoreScrollListener)
        this.binding.rvList.removeOnScrollListener(upDownScrollListener)
        this.binding.rvList.removeOnScrollListener(stopScrollListener)

        // Called on every pause, whether or not the user is actually leaving for another page.
        viewModel.onNavigateToNextPage()
        super.onPause()
    }

    /**
     * Runs for each newly created view: it wires the toolbar buttons and gives rvList a
     * decoration, a layout manager and a new adapter, so a recreated view never shares these with
     * an old one.
     */
    override fun onInitView(view: View) {
        binding.run {
            ivFavorite.setOnClickListener { viewModel.onFavoriteClick() }
            ivMore.setOnClickListener { viewModel.onToolbarMoreClick() }
            // columnCount is stored in the view model whatever the style, but only the "gallery"
            // style uses it as the span count; any other value, for example "list", gives a single
            // column.
            val columnCount = getColumnCount()
            val spanCount = if (viewModel.advertListStyle == "gallery") columnCount else 1
            viewModel.columnsCount = columnCount
            rvList.run {
                val resIds = listOf(
                    R.layout.item_advert_grid,
                    R.layout.item_advert_grid_no_image,
                    R.layout.item_advert_list,
                    R.layout.item_advert_list_no_image,
                    R.layout.item_advert_list_special,
                    R.layout.item_admob_ad
                )
                addItemDecoration(
                    FrameItemDecoration(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey10
                        ), resIds
                    )
                )
                // A staggered grid is used even for one column, so changeAdvertListStyle can
                // switch styles later by changing spanCount on this same layout manager instead of
                // replacing it.
                layoutManager = StaggeredGridLayoutManager(
                    spanCount,
                    RecyclerView.VERTICAL
                )
                // Each adapter callback is forwarded to the view model, except hint requests,
                // which go into the hints queue together with the view they point at.
                adapter =
                    AdvertItemsAdapter(object: AdvertItemsAdapter.OnClickListener {
                        override fun onAction(action: AdvertItemsAdapter.Action) {
                            viewModel.onAction(action)
                        }

                        override fun onMediaPositionChanged(position: Int) {
                            viewModel.onMediaPositionChanged(position)
                        }

                        override fun onAdTopBannerFailedToLoad() {
                            viewModel.onAdTopBannerFailedToLoad()
                        }

                        override fun onShowViewForHint(appHint: AppHint, view: View) {
                            hints.appendHintToQueue(appHint, view)
                        }

                        override fun onMediaImageClick(position: Int) {
                            // Image and video clicks both end in the same onMediaClick; neither
                            // the position nor the video id is passed on.
                            viewModel.onMediaClick()
                        }

                        override fun onMediaVideoClick(id: String) {
                            viewModel.onMediaClick()
                        }

                        override fun onAdClick(ad: AdvertItem) {
                            viewModel.onAdClick(ad)
                        }

                        override fun onSponsoredAdWatched(item: SponsoredAdItem) {
                            viewModel.onSponsoredAdWatched(item)
                        }

                        override fun onAdItemShowed(adItem: AdItem) {
                            // The flag is true unless the list is settling after a fling, so items
                            // that flash past during a fling are reported with false, while
                            // dragging or idle states report true.
                            viewModel.onAdItemShowed(adItem, binding.rvList.scrollState != RecyclerView.SCROLL_STATE_SETTLING)
                        }

                        override fun onAdItemHided(adItem: AdItem) {
                            // Uses the same scroll-state rule as onAdItemShowed, so an item's
                            // shown and hidden reports are judged in the same way.
                            viewModel.onAdItemHided(adItem, binding.rvList.scrollState != RecyclerView.SCROLL_STATE_SETTLING)
                        }
                    })
            }
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start
        // again for a new view; each emission redraws the title, favourite controls and list
        // together.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            setTitle(uiState.title.ifEmpty { getTitle(refererTitle = uiState.referral) })
            binding.run {
                // A count of 0 or less hides the badge, but its text is still written every time.
                tvFavoriteCount.isVisible = uiState.favCount > 0
                tvFavoriteCount.text = uiState.favCount.toString()
                // isFavorite has three states: null hides the icon, true shows the green
                // bookmarked icon, and false shows the plain bookmark in text colour.
                ivFavorite.isVisible = uiState.isFavorite != null
                ivFavorite.imageTintList =
                    requireContext().getColorStateListCompat(if (uiState.isFavorite == true) R.color.green50 else R.color.text)
                ivFavorite.setImageResource(if (uiState.isFavorite == true) R.drawable.ic_bookmarked else R.drawable.ic_bookmark)

                // The favourite hint is requested only for an explicit false, never while
                // isFavorite is still null.
                if(uiState.isFavorite == false) {
                    hints.showHint(AppHint.ADVERT_FAV, true, ivFavorite)
                }
            }
            // The ShowItems event also replaces this adapter's list, so whichever update arrives
            // last decides what is shown.
            adapter.submitList(uiState.items)
        }
    }

    /**
     * Maps the referral to a back-label string by matching its uppercased value against
     * AdItemReferral names; for example "similar" becomes "SIMILAR" and yields previous_ad, while
     * an empty or unknown referral falls through to back.
     */
    private fun getTitle(refererTitle: String) = requireContext().getString(
        when (refererTitle.uppercase()) {
            AdItemReferral.MY_ADS.name -> R.string.my_ads
            AdItemReferral.SIMILAR.name -> R.string.previous_ad
            AdItemReferral.TRENDING.name -> R.string.home_page
            AdItemReferral.SEARCH.name -> R.string.search_results
            AdItemReferral.FAV.name -> R.string.saved
            AdItemReferral.DYNAMIC.name -> R.string.hot_deals
            AdItemReferral.LANDING.name -> R.string.landing_page
            else -> R.string.back
        }
    )

    private fun initResults() {
        // Dialogs shown through childFragmentManager post their results there, so their listeners
        // are registered on it; the plain setFragmentResultListener calls further down listen on
        // the parent fragment manager for pages opened elsewhere.
        childFragmentManager.setFragmentResultListener(
            "REPORT_ABUSE_TYPES_DIALOG",
            this
        ) { _, bundle ->
            val reportAbuseType =
                bundle.getParcelable<AbuseTypesResponse.AbuseType>("selected_abuse_type")
            val reportAdvert =
                bundle.getBoolean("report_advert", false)

            // A missing abuse type ends the flow silently; otherwise the description dialog opens
            // for that type with the same reportAdvert flag.
            reportAbuseType?.let {
                ReportAbuseDescriptionDialog.show(
                    childFragmentManager,
                    reportAbuseType,
                    reportAdvert
                )
            }
        }
        childFragmentManager.setFragmentResultListener(
            "REPORT_ABUSE_DESCRIPTION_DIALOG",
            this
        ) { _, bundle ->
            val reportAbuseType =
                bundle.getParcelable<AbuseTypesResponse.AbuseType>("abuse_type")
            val reportAdvert =
                bundle.getBoolean("report_advert", false)
            // A missing description becomes an empty string, so the view model always gets
            // non-null text; the report is forwarded only when an abuse type is present.
            val description =
                bundle.getString("description") ?: ""

            reportAbuseType?.let {
                viewModel.onReportAbuseResult(reportAbuseType, description, reportAdvert)
            }
        }

        childFragmentManager.setFragmentResultListener(
            "ReportAbuseSentDialog",
            this
        ) { _, bundle ->
            val hideSellerAds =
                bundle.getBoolean("hide_seller", false)
            val blockSeller = bundle.getBoolean("block_seller", false)

            // hide_seller wins when both flags are set and calls onHideSellerAdsClick(false);
            // block_seller calls it with true only when hide_seller is false, and with neither
            // flag nothing happens.
            if (hideSellerAds) {
                viewModel.onHideSellerAdsClick(false)
            } else if (blockSeller) {
                viewModel.onHideSellerAdsClick(true)
            }
        }

        childFragmentManager.setFragmentResultListener(
            "REPLY_DIALOG_REQUES_KEY",
            this
        ) { _, bundle ->
            val message: String = bundle.getString("REPLY_MESSAGE_KEY") ?: ""
            // Missing ids read as 0 through getLong; the opinion id uses the same key name that
            // showOpinionReplyDialog puts into the dialog's arguments.
            val imageId: Long = bundle.getLong("REPLY_IMAGE_ID_KEY")
            val opinionId: Long = bundle.getLong("REPLY_OPINION_ID_KEY")

            viewModel.onOpinionReplyResult(opinionId, message, imageId)
        }

        childFragmentManager.setFragmentResultListener(
            "MAKE_OFFER_DIALOG",
            this
        ) { _, bundle ->
            (bundle.getString("RESULT_BID")?.toLongOrNull())?.let {
                viewModel.onMakeOfferResult(
                    it.formatPrice(
                        requireContext().getString(
                            R.string.currency_symbol
                        )
                    )
                )
            }
        }

        childFragmentManager.setFragmentResultListener(
            "SELECT_CV_DIALOG",
            this
        ) { _, bundle ->
            viewModel.onSelectCvResult(
                bundle.getLong("RESULT_CV_ID"),
                bundle.getBoolean("RESULT_APPLY")
            )
        }

        childFragmentManager.setFragmentResultListener(
            "REQUEST_CALLBACK_DIALOG",
            this
        ) { _, bundle ->
            val name = bundle.getString("RESULT_NAME", "")
            val phone = bundle.getString("RESULT_PHONE", "")

            viewModel.onConfirmRequestCallbackClick(name, phone)
        }

        setFragmentResultListener("LOAN_REQUEST_KEY") { _, bundle ->
            if (bundle.getBoolean("LOAN_SUBMIT_SUCCESS", false)) {
                viewModel.onLoanSubmitSuccess()
                showLoanSubmitSuccessDialog(viewModel.getUserPhone() ?: "")
            }
        }

        // On success the loan application flow is started through onApplyForLoanClick; a failed or
        // missing result is ignored.
        setFragmentResultListener(ConfirmPhoneNumberPage.CONFIRM_PHONE_FRAGMENT) { _, bundle ->
            if (bundle.getBoolean(ConfirmPhoneNumberPage.RESULT_SUCCESS, false)) {
                viewModel.onApplyForLoanClick()
            }
        }

        childFragmentManager.setFragmentResultListener(
            "CONTACT_SELLER_DIALOG",
            this
        ) { _, bundle ->
            val phone = bundle.getString("RESULT_PHONE")
            val copyPhone = bundle.getString("RESULT_PHONE_COPY")
            // Either value, both, or neither may be present; each is handled on its own, so one
            // result can both select and copy a phone.
            if(phone != null) viewModel.onPhoneSelected(phone)
            if(copyPhone != null) viewModel.onPhoneCopyClick(copyPhone)
        }

        setFragmentResultListener("ADULT_CONFIRMATION_FRAGMENT") { _, bundle ->
            when (bundle.getBoolean("ARG_ADULT_CONFIRMED")) {
                true -> viewModel.onRefresh()
                else -> back()
            }
        }

        setFragmentResultListener("GALLERY_FRAGMENT") { _, bundle ->
            val resultAction = bundle.getString("RESULT_ACTION")
            // Results without RESULT_ACTION are ignored; otherwise absent keys give false for the
            // favourite flag, 0 for the count and 0 for the position.
            if (resultAction != null) {
                viewModel.onGalleryResult(
                    resultAction,
                    bundle.getBoolean("RESULT_IS_FAV"),
                    bundle.getInt("RESULT_FAV_COUNT"),
                    bundle.getInt("RESULT_POSITION", 0)
                )
            }
        }
    }

    /**
     * Tracks the popup as ApplyForLoanSubmitSuccess, then shows a bottom sheet with the phone
     * inserted into loan_success_message; its single bGotIt button shows the application-sent
     * message with the OK icon.
     */
    private fun showLoanSubmitSuccessDialog(phone: String) {
        JijiApp.app().getGlobalScreenViewsTracker().trackPopupView("ApplyForLoanSubmitSuccess")
        SmallDialogs.Builder(context, R.layout.dialog_bottom_loan_success, true)
            .withLabel(R.id.tMessage, getString(R.string.loan_success_message, phone))
            .withButtons(intArrayOf(R.id.bGotIt)) {
                showMessageWithIcon(2000, R.string.application_sent, R.drawable.ic_ok)
            }
            .show()
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // Events come from AdvertViewModel, AdvertsViewModel and MyAdsViewModel classes; this when
        // has no else branch, so any other event type does nothing here.
        when (event) {
            is AdvertViewModel.ShowItems -> adapter.submitList(event.items)
            is AdvertsViewModel.ScrollToPosition -> binding.rvList.setExactPosition(
                event.position to event.offset
            )

            is AdvertViewModel.ShowAdvertActionsDialog -> {
                showAdvertActionsDialog(
                    isUserAd = event.isUserAd,
                    isUserFollowed = event.isUserFollowed
                )
            }

            is AdvertViewModel.ShowGalleryFragment -> {
                // Advert and images are handed to the gallery as Gson JSON strings; a null value
                // stays null instead of becoming a JSON literal.
                val advert = event.advert?.let {
                    gsonProvider.gson.toJson(it, AdvertResponse.Advert::class.java)
                }
                val images = event.images?.let {
                    gsonProvider.gson.toJson(it, List::class.java)
                }
                // router is nullable, so when there is none the gallery simply does not open.
                router?.openWithAnim(
                    GalleryFragment.makePageRequest(
                        advert = advert,
                        images = images,
                        position = event.position,
                        showCTA = event.showCTA
                    ),
                    NavigationParams.GALLERY()
                )
            }

            is AdvertViewModel.OpenCallPanel -> {
                // When call returns false, the no_app_for_calls message is shown instead.
                if (!requireActivity().call(event.phone)) {
                    showInstantMessage(2000, R.string.no_app_for_calls)
                }
            }

            is AdvertViewModel.ShowPriceValuationDialog -> showPriceValuationDialog(
                event.advertTitle,
                event.priceValuation,
                event.lowPrice,
                event.isFav
            )

            is AdvertViewModel.ShowPriceHistoryDialog -> showPriceHistoryDialog(
                event.advertTitle,
                event.priceHistory
            )

            is AdvertViewModel.ShowMarkUnavailableDialog -> showMarkUnavailableDialog(event.image)
            is AdvertViewModel.ShowReportAbuseDialog -> ReportAbuseTypesDialog.show(
                childFragmentManager,
                event.abuseTypes,
                event.reportAdvert,
                event.advertTitle
            )

            is AdvertViewModel.ShowReportAbuseDescriptionDialog -> {
                // Unlike the first opening from initResults, this one also passes the earlier
                // description and an error for the dialog to show.
                ReportAbuseDescriptionDialog.show(
                    childFragmentManager,
                    event.abuseType,
                    event.reportAdvert,
                    event.description,
                    event.error
                )
            }

            is AdvertViewModel.ShowSellerReportSentDialog -> {
                ReportAbuseSentDialog.show(childFragmentManager)
            }

            is AdvertViewModel.ShowOpinionReplyDialog -> showOpinionReplyDialog(event.opinionId)
            is AdvertViewModel.ShowMakeOfferDialog -> showMakeOfferDialog(
                event.price,
                event.minPrice,
                event.maxPrice
            )

            is AdvertViewModel.ShowChatDialog -> showChatDialog(
                event.message,
                event.messageResId,
                event.pageRequest
            )

            is AdvertViewModel.OpenWhatsApp -> openWhatsApp(event.whatsappUrl)
            is MyAdsViewModel.ShowConfirmTopAdDialog -> showConfirmTopAdDialog(
                event.advert,
                event.topCount
            )

            is AdvertViewModel.ShowConfirmCloseAdDialog -> showConfirmCloseAdDialog(event.advert)
            is MyAdsViewModel.ShowConfirmPostInspectionAdDialog -> showConfirmPostInspectionAdDialog(
                event.advert
            )

            is MyAdsViewModel.ShowTopAndPublishDialog -> showTopAdDialog(
                event.advertId,
                R.drawable.im_top_need,
                getString(R.string.my_ads_top_and_publish_title),
                getString(R.string.my_ads_top_and_publish_message),
                getString(R.string.my_ads_top_and_publish),
                getString(R.string.cancel)
            )

            is MyAdsViewModel.ShowUseTopDialog -> showTopAdDialog(
                event.advertId,
                R.drawable.im_top_get,
                getString(R.string.my_ads_get_top_title),
                getString(R.string.my_ads_get_top_message),
                getString(R.string.my_ads_get_top),
                getString(R.string.cancel)
            )

            is MyAdsViewModel.ShowReactivateAndTopDialog -> showTopAdDialog(
                event.advertId,
                R.drawable.im_top_reactivate,
                getString(R.string.my_ads_reactivate_ad),
                getString(R.string.my_ads_reactivate_and_top_message),
                getString(R.string.my_ads_reactivate_and_top),
                getString(R.string.cancel)
            )

            is MyAdsViewModel.ShowRenewAndTopDialog -> showTopAdDialog(
                event.advertId,
                R.drawable.im_top_renew,
                getString(R.string.my_ads_renew_ad),
                getString(R.string.my_ads_renew_and_top_message),
                getString(R.string.my_ads_renew_and_top),
                getString(R.string.cancel)
            )

            is AdvertViewModel.ChangeAdvertListStyle -> changeAdvertListStyle()
            is AdvertViewModel.ShowChooseCvDialog -> showChooseCvDialog(event.idToTitleMap)
            is AdvertViewModel.OpenPdf -> openPdf(event.pdfFile)
            is AdvertViewModel.ShowRequestCallbackDialog -> showRequestCallbackDialog(
                event.name,
                event.phone
            )

            is AdvertsViewModel.ShowSubscribed -> showSubscribedAnimation(event.added, event.count)
            is AdvertViewModel.ShowFeedbackReportDialog -> showFeedbackReportDialog(event.opinion)
            is AdvertViewModel.RedirectToSimilarAds -> router?.openWithAnim(
                RequestBuilder.makeDynamicAdvertList(
                    HttpMethod.GET.method(),
                    event.link,
                    getString(event.title),
                    getString(event.hintRes)
                ), NavigationParams.REPLACE()
            )

            is AdvertViewModel.ShowAddPhoneDialog -> showPhoneActionDialog(true)
            is AdvertsViewModel.ShowAgeConfirmation -> open(AdultConfirmationFragment.makePageRequest())
            is AdvertViewModel.ShowConfirmPhoneDialog -> showPhoneActionDialog(
                false,
                event.phone
            )

            is MyAdsViewModel.ShowAdOffersLoanDialog -> showAdOffersLoanDialog()

            is AdvertViewModel.ShowContactSellerDialog -> ContactSellerDialog.show(this, event)

            is AdvertViewModel.CopyPhone -> requireContext().copyTextToClip(
                "CLIP_PHONE",
                event.phone
            ) { showInstantMessage(1000, R.string.copied) }
        }
    }

    /**
     * Both the close icon and the got-it button get an empty handler, so nothing from this sheet
     * reaches the view model.
     */
    private fun showAdOffersLoanDialog() {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_my_ads_ad_offers_loan, true)
            .withButtons(intArrayOf(R.id.ivClose, R.id.mbGotIt)) {}
            .show()
    }

    /**
     * One layout serves two flows: true shows the add-phone texts and opens the add-phone page,
     * false shows the confirm texts and opens the confirm page for the given phone, which may be
     * null.
     */
    private fun showPhoneActionDialog(addPhoneAction: Boolean, phone: String? = null) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_advert_phone_action, true)
            .withLabel(
                R.id.tvTitle,
                if (addPhoneAction) R.string.advert_add_phone_dialog_title else R.string.advert_confirm_phone_dialog_title
            )
            .withLabel(
                R.id.tvMessage,
                if (addPhoneAction) R.string.advert_add_phone_dialog_message else R.string.advert_confirm_phone_dialog_message
            )
            .withLabel(
                R.id.mbAction,
                if (addPhoneAction) R.string.add_my_phone_number else R.string.confirm_my_phone_number
            )
            .withButtons(intArrayOf(R.id.ivClose, R.id.mbAction)) { view ->
                when (view.id) {
                    // Only the action button navigates; the close icon has no branch here.
                    R.id.mbAction -> router?.open(
                        if (addPhoneAction) RequestBuilder.addPhoneFromAdvert() else {
                            RequestBuilder.makeConfirmPhone(phone, true)
                        }
                    )
                }
            }
            .show()
    }

    private fun showConfirmTopAdDialog(advert: AdvertResponse.Advert, topCount: Int) {
        // A count above 1 uses n_tops with the number, while 1, 0 or a negative count all use
        // one_top; the result is inserted into both the message and the positive button.
        val topCountText =
            if (topCount > 1) getString(
                R.string.n_tops,
                topCount
            ) else getString(R.string.one_top)

        // Reuses the generic top-ad sheet, so confirming calls onConfirmTopAdClick with this
        // advert's id.
        showTopAdDialog(
            advertId = advert.id,
            iconResId = R.drawable.im_top_use,
            title = getString(R.string.my_ads_use_top_title),
            message = getString(R.string.my_ads_use_top_message, topCountText, advert.title),
            positive = getString(R.string.my_ads_use_tops, topCountText),
            negative = getString(R.string.i_changed_my_mind),
        )
    }

    private fun showAdvertActionsDialog(isUserAd: Boolean, isUserFollowed: Boolean) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_advert_actions, true)
            .withBinding(DialogBottomAdvertActionsBinding::bind) { binding, _ ->
                binding.run {
                    // For the user's own advert only the share row stays visible; the follow,
                    // hide, hide-seller and report rows appear only for other users' adverts.
                    llFollowSeller.visibility = if (isUserAd) View.GONE else View.VISIBLE
                    llHideAd.visibility = if (isUserAd) View.GONE else View.VISIBLE
                    llHideAdsFromSeller.visibility = if (isUserAd) View.GONE else View.VISIBLE
                    llReportSeller.visibility = if (!isUserAd) View.VISIBLE else View.GONE
                    // The follow row's text depends on isUserFollowed, yet both states call the
                    // same onFollowSellerClick.
                    tvFollowSeller.setText(
                        if (isUserFollowed) R.string.ad_menu_unfollow_seller
                        else R.string.ad_menu_follow_seller
                    )
                }
            }
            .withButtons(
                intArrayOf(
                    R.id.llShareAd,
                    R.id.llFollowSeller,
                    R.id.llHideAd,
                    R.id.llHideAdsFromSeller,
                    R.id.llReportSeller
                )
            ) { v ->
                when(v.id) {
                    R.id.llShareAd -> viewModel.onShareClick()
                    R.id.llFollowSeller -> viewModel.onFollowSellerClick()
                    R.id.llHideAd -> viewModel.onHideAdClick()
                    // Hiding the seller's ads from this menu passes false, the same value the
                    // report-sent dialog uses for hide_seller, while block_seller there passes
                    // true.
                    R.id.llHideAdsFromSeller -> viewModel.onHideSellerAdsClick(false)
                    R.id.llReportSeller -> viewModel.onReportSellerClick()
                }
            }
            .show()
    }

    private fun showPriceValuationDialog(
        advertTitle: String,
        priceValuation: AdvertResponse.Advert.PriceValuation,
        lowPrice: Boolean,
        isFav: Boolean
    ) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_advert_price_valuation, true)
            .setupView(R.id.tvPriceValuationTrend, TextView::class.java) { view: TextView ->
                view.text = priceValuation.label
                // Green is applied only for a low price; otherwise the text keeps the colour set
                // in the layout.
                if (lowPrice) view.setTextColor(requireContext().getColorCompat(R.color.green50))
            }
            .setupView(R.id.bFollowPrice, MaterialButton::class.java) { view: MaterialButton ->
                view.text =
                    if (isFav) requireContext().getString(R.string.following_price) else requireContext().getString(
                        R.string.follow_price
                    )
                // The follow button mirrors isFav with the same bookmark icons as the toolbar
                // favourite, and pressing it calls the same onFavoriteClick.
                view.icon = AppCompatResources.getDrawable(
                    requireContext(),
                    if (isFav) R.drawable.ic_bookmarked else R.drawable.ic_bookmark
                )
            }
            .withLabel(
                R.id.tvPriceValuationTitle,
                requireContext().getString(R.string.ad_price_valuation, advertTitle)
            )
            .withLabel(
                R.id.tvPriceRange,
                requireContext().getString(R.string.ad_price_range, priceValuation.value)
            )
            .withButtons(
                intArrayOf(
                    R.id.ivClose,
                    R.id.bShowAds,
                    R.id.bMakeAnOffer,
                    R.id.bFollowPrice
                )
            ) { view ->
                when (view.id) {
                    R.id.bShowAds -> viewModel.onShowAdsClick()
                    // The string tells the view model which sheet the offer came from; the price
                    // history sheet passes "price_history" instead.
                    R.id.bMakeAnOffer -> viewModel.onMakeOfferClick("price_valuation")
                    R.id.bFollowPrice -> viewModel.onFavoriteClick()
                }
            }
            .show()
    }

    private fun showPriceHistoryDialog(
        advertTitle: String,
        priceHistory: List<PriceHistoryResponse.Price>
    ) {
        // Each history date is parsed with the pattern yyyy-MM-dd and shown as MMM d; if parsing
        // yields null, the raw date string is used unchanged.
        SmallDialogs.Builder(context, R.layout.dialog_bottom_advert_price_history, true)
            .setupView(R.id.vChart, PriceChartView::class.java) { view: PriceChartView ->
                view.setData(priceHistory.map { price ->
                    AdDatePrice(
                        date = price.date.toDate(
                            pattern = "yyyy-MM-dd"
                        )?.formatDate(
                            pattern = "MMM d"
                        ) ?: price.date,
                        title = price.label,
                        value = price.value
                    )
                })
            }
            .withLabel(
                R.id.tvPriceHistory,
                requireContext().getString(R.string.ad_price_history_for, advertTitle)
            )
            .withButtons(intArrayOf(R.id.ivClose, R.id.bMakeAnOffer, R.id.bFollowPrice)) { view ->
                when (view.id) {
                    R.id.bMakeAnOffer -> viewModel.onMakeOfferClick("price_history")
                    R.id.bFollowPrice -> viewModel.onFavoriteClick()
                }
            }
            .show()
    }

    private fun showMarkUnavailableDialog(image: String?) {
        // image may be null and goes straight to loadImage with the avatar config and no
        // cross-fade; only bConfirm reaches the view model.
        SmallDialogs.Builder(context, R.layout.dialog_bottom_advert_unavailable, true)
            .setupView(R.id.ivImage, AvatarImageView::class.java) { vAdvertImage: AvatarImageView ->
                vAdvertImage.loadImage(
                    image,
                    ImageLoadConfig.avatar().crossFade(false)
                )
            }
            .withButtons(intArrayOf(R.id.bCancel, R.id.bConfirm)) { view: View ->
                when (view.id) {
                    R.id.bConfirm -> viewModel.onMarkUnavailableConfirmClick()
                }
            }
            .show()
    }

    private fun showOpinionReplyDialog(opinionId: Long) {
        ReplyDialogFragment().apply {
            // The opinion id travels under REPLY_OPINION_ID_KEY, the same key the
            // REPLY_DIALOG_REQUES_KEY listener in initResults reads from the result.
            arguments = bundleOf(
                "REPLY_OPINION_ID_KEY" to opinionId
            )
        }.show(childFragmentManager, ReplyDialogFragment::class.java.canonicalName)
    }

    private fun showMakeOfferDialog(price: Long?, minPrice: Long?, maxPrice: Long?) {
        MakeOfferDialog().apply {
            // Null prices are put into the arguments as they are; the tag equals the
            // MAKE_OFFER_DIALOG key whose listener in initResults receives the bid.
            arguments = bundleOf(
                "ARG_PRICE" to price,
                "ARG_MIN_PRICE" to minPrice,
                "ARG_MAX_PRICE" to maxPrice
            )
        }.show(childFragmentManager, "MAKE_OFFER_DIALOG")
    }

    private fun showChatDialog(
        message: String,
        messageResId: Int,
        pageRequest: PageRequest
    ) {
        // A resource id of 0 means the message is used as is; any other id is treated as a format
        // string with the message as its argument.
        val text = if (messageResId != 0) {
            requireContext().getString(messageResId, message)
        } else {
            message
        }
        ChatDialogFragment.getInstance(text, pageRequest)
            .show(
                childFragmentManager,
                ChatDialogFragment::class.java.canonicalName
            )
    }

    private fun openWhatsApp(whatsappUrl: String) {
        // Any exception thrown by startActivity, such as no activity for the URL, shows
        // link_cannot_be_opened and is logged at debug level instead of crashing the page.
        try {
            startActivity(Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse(whatsappUrl) })
        } catch (e: Exception) {
            showInstantMessage(1000, R.string.link_cannot_be_opened)
            Timber.d(e)
        }
    }

    /**
     * A shared confirmation sheet for five flows, the confirm-top dialog and the four
     * MyAdsViewModel top, reactivate, renew and publish events, each filling the same layout with
     * its own icon and texts.
     */
    private fun showTopAdDialog(
        advertId: Long,
        @DrawableRes iconResId: Int,
        title: String,
        message: String,
        positive: String,
        negative: String,
    ) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_my_ads_top_ad, true)
            .setupView(R.id.confirm_top_iv_image, AppCompatImageView::class.java) { view: AppCompatImageView ->
                view.setImageResource(iconResId)
            }
            .setupView(R.id.confirm_top_tv_title, TextView::class.java) { view: TextView ->
                view.text = title
            }
            .setupView(R.id.confirm_top_tv_message, TextView::class.java) { view: TextView ->
                view.text = message
            }
            .setupView(R.id.confirm_top_ad_b_yes, MaterialButton::class.java) { button: MaterialButton ->
                button.text = positive
            }
            .setupView(R.id.confirm_top_ad_b_cancel, MaterialButton::class.java) { button: MaterialButton ->
                button.text = negative
            }
            .withButtons(
                intArrayOf(
                    R.id.confirm_top_iv_close,
                    R.id.confirm_top_ad_b_yes,
                    R.id.confirm_top_ad_b_cancel
                )
            ) { view: View ->
                when (view.id) {
                    // Only the yes button acts, using the advertId captured when the sheet was
                    // built; close and cancel have no branch.
                    R.id.confirm_top_ad_b_yes -> viewModel.onConfirmTopAdClick(advertId)
                }
            }
            .show()
    }

    /**
     * Confirmation passes the whole advert object to the view model, not only its id; cancel and
     * the close icon do nothing here.
     */
    private fun showConfirmCloseAdDialog(advert: AdvertResponse.Advert) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_my_ads_close, true)
            .withButtons(
                intArrayOf(
                    R.id.my_ads_close_b_close_ad,
                    R.id.my_ads_close_b_cancel,
                    R.id.my_ads_close_iv_close
                )
            ) { view ->
                when (view.id) {
                    R.id.my_ads_close_b_close_ad -> viewModel.onConfirmCloseAdClick(advert)
                }
            }
            .show()
    }

    /**
     * Only the yes button acts, passing the whole advert to onConfirmPostInspectionAd; close and
     * cancel have no branch.
     */
    private fun showConfirmPostInspectionAdDialog(advert: AdvertResponse.Advert) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_my_ads_post_inspection_ad, true)
            .withButtons(
                intArrayOf(
                    R.id.confirm_post_inspection_ad_iv_close,
                    R.id.confirm_post_inspection_ad_b_yes,
                    R.id.confirm_post_inspection_ad_b_cancel
                )
            ) { view: View ->
                when (view.id) {
                    R.id.confirm_post_inspection_ad_b_yes -> viewModel.onConfirmPostInspectionAd(
                        advert
                    )
                }
            }
            .show()
    }

    /**
     * The id-to-title map goes into the arguments as one value; the tag matches the
     * SELECT_CV_DIALOG key whose listener forwards the chosen CV id and apply flag.
     */
    private fun showChooseCvDialog(idToTitleMap: Map<Long, String>) {
        SelectCvDialog().apply {
            arguments = bundleOf(
                "ARG_ABUSE_TYPES" to idToTitleMap
            )
        }.show(childFragmentManager, "SELECT_CV_DIALOG")
    }

    private fun openPdf(pdfFile: File) {
        // Only ActivityNotFoundException is caught and turned into the no_app_for_pdf message; any
        // other exception from viewFile propagates.
        try {
            SystemActivityLauncher().viewFile(
                fragment = this,
                mimeType = MimeType.PDF,
                path = pdfFile.getPath()
            )
        } catch (e: ActivityNotFoundException) {
            showInstantMessage(1000, R.string.no_app_for_pdf)
        }
    }

    /**
     * Name and phone are put into the arguments as ARG_NAME and ARG_PHONE; the answer comes back
     * under REQUEST_CALLBACK_DIALOG with RESULT_NAME and RESULT_PHONE.
     */
    private fun showRequestCallbackDialog(name: String, phone: String) {
        RequestCallbackDialog()
            .apply { arguments = bundleOf("ARG_NAME" to name, "ARG_PHONE" to phone) }
            .show(childFragmentManager, "REQUEST_CALLBACK_DIALOG")
    }

    /**
     * Applies the same span rule as onInitView to the existing layout manager, which must still be
     * the StaggeredGridLayoutManager set there or the cast fails; gallery with 3 columns gives
     * spanCount 3, any other style gives 1.
     */
    private fun changeAdvertListStyle() {
        val spanCount =
            if (viewModel.advertListStyle == "gallery") getColumnCount() else 1
        val layoutManager = binding.rvList.layoutManager as StaggeredGridLayoutManager
        layoutManager.spanCount = spanCount
        binding.rvList.requestFocus()
    }

    private fun showSubscribedAnimation(added: Boolean, count: Int) {
        // The badge animations need a visible tab bar; a null callbacks also skips them.
        val showFavBadge = callbacks != null && callbacks?.tabbar()?.isVisible == true

        if (showFavBadge) {
            if (added) {
                // Adding shows the TAB_FAV hint and the added animation on the favourites tab;
                // removal only plays the removed animation.
                hints.showHint(AppHint.TAB_FAV, true, callbacks?.tabbar()?.fav)
                AnimUtils.somethingAdded(callbacks?.tabbar()?.fav)
            } else {
                AnimUtils.somethingRemoved(callbacks?.tabbar()?.fav)
            }
        }

        // The unread counter is updated whether or not the tab bar is visible; if callbacks, the
        // tab bar, its fav view or the badge is missing, the chain yields null and nothing
        // changes.
        val unreadBadge = callbacks
            ?.tabbar()
            ?.fav
            ?.findViewById<TextView>(R.id.tab_fav_unread)

        unreadBadge?.text = getString(R.string.bottom_badge_tab_fav_unread, count)
        // A count of 0 or less hides the badge, though its text is still set.
        unreadBadge?.visibility = if (count > 0) View.VISIBLE else View.GONE

        // Let the saved ads page below reload its list when the user goes back to it
        val favPage = callbacks?.router?.backRequest()?.takeIf { it.layout_2 == R.layout.fragment_saved }

        // Only a back entry whose layout is fragment_saved qualifies; any other page below is left
        // untouched.
        favPage?.setCanFetchMore(true)
    }

    /**
     * Created once per fragment instance, so onResume and onPause add and remove this same object.
     */
    private val loadMoreScrollListener = object : LoadMoreScrollListener(true) {
        override fun onLoadMore() {
            viewModel.onLoadMore()
        }
    }

    private val upDownScrollListener = object : UpDownScrollListener() {
        override fun onScrolledUp() {
            // Scrolling up passes false to the tab bar's show and scrolling down passes true;
            // without callbacks or a tab bar nothing happens.
            callbacks?.tabbar()?.show(false)
        }

        override fun onScrolledDown() {
            callbacks?.tabbar()?.show(true)
        }
    }

    private val stopScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the change to the idle state is reported to the hints helper; dragging and
                // settling are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    hints.onUserFinishedScrolling()
                }
            }
        }

    /**
     * Hiding one feedback uses the opinion's id, hiding all of a user's feedback uses that user's
     * id, and the second row's label names the user.
     */
    private fun showFeedbackReportDialog(opinion: OpinionsResponse.Opinion) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_feedback_report, true)
            .withButtons(intArrayOf(R.id.llHideThisFeedback, R.id.llHideAllUserFeedbacks)) {
                when (it.id) {
                    R.id.llHideThisFeedback -> viewModel.onHideFeedbackClick(opinion.id)
                    R.id.llHideAllUserFeedbacks -> viewModel.onHideUserFeedbacksClick(opinion.userId)
                }
            }
            .withLabel(
                R.id.tvHideAllUserFeedbacks,
                getString(R.string.feedback_hide_all_user_feedback, opinion.userName)
            )
            .show()
    }

    companion object {
        /**
         * Builds the request that opens this fragment; every argument is stored as a string, or
         * null for xListingId, so the defaults become "" and "-1".
         */
        fun makePageRequest(
            advertId: Long,
            toolbarTitle: String = "",
            referral: String = "",
            referralPosition: Int = -1,
            xListingId: String? = null
        ): PageRequest {
            return PageRequest(R.layout.fragment_advert).also {
                // toInt keeps only the low 32 bits of the Long, so ids above Int.MAX_VALUE give a
                // different, possibly negative request id, while ARG_ADVERT_ID keeps the full
                // value as text.
                it.id = advertId.toInt()
                it.addArgument("ARG_ADVERT_ID", advertId.toString())
                it.addArgument("ARG_TITLE", toolbarTitle)
                it.addArgument("ARG_REFERRAL", referral)
                it.addArgument("ARG_REFERRAL_POSITION", referralPosition.toString())
                it.addArgument("ARG_X_LISTING_ID", xListingId)
            }
        }
    }
}
