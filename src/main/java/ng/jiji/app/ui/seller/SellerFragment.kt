/*
 * Shows one seller's page: a list or grid of their adverts, a toolbar follow control, a details
 * bottom sheet, sort and category pickers, and a report and block flow. User input goes to
 * SellerViewModel through onAction and its other on* calls. The fragment draws what comes back
 * through the uiState LiveData, which sets the layout style, the list items and the follow state,
 * and through one-shot events handled in onEvent. Report and contact dialogs are shown on
 * childFragmentManager and return their choices as fragment results, which initResults turns into
 * more view-model calls. The column count is stored before the list is built, because gallery
 * style reads it from the view model.
 */
package ng.jiji.app.ui.seller

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.api.model.response.UserAdsResponse
import ng.jiji.app.databinding.DialogBottomSellerActionsBinding
import ng.jiji.app.databinding.DialogBottomSellerDetailsBinding
import ng.jiji.app.databinding.FragmentSellerBinding
import ng.jiji.app.managers.adcontacts.AdItemReferral
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.LoadMoreScrollListener
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.info.NetworkDiagnosticsPage
import ng.jiji.app.ui.advert.AdvertFragment
import ng.jiji.app.ui.advert.AdvertViewModel
import ng.jiji.app.ui.adverts.viewholder.AdvertsListingScrollListener
import ng.jiji.app.ui.base.adapter.FrameItemDecoration
import ng.jiji.app.ui.dialog.ContactSellerDialog
import ng.jiji.app.ui.util.Truss
import ng.jiji.app.ui.util.ext.call
import ng.jiji.app.ui.util.ext.copyTextToClip
import ng.jiji.app.ui.util.ext.getColumnCount
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.ui.util.ext.shareLink
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.StateView
import ng.jiji.app.views.dialogs.singleselect.SingleSelectDialog
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory
import ng.jiji.app.windows.SmallDialogs
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getExactPosition
import ng.jiji.utils.ext.setExactPosition
import timber.log.Timber

/**
 * Hosts the seller screen on R.layout.fragment_seller. The view model comes from the viewModel()
 * delegate and the views from a binding on the fragment's root view.
 */
class SellerFragment : BaseViewModelFragment<SellerViewModel>(R.layout.fragment_seller) {

    companion object {
        /**
         * Builds the navigation request for this screen. The user id is stored as a string under
         * ARG_USER_ID, and ARG_NEW_ADS_FROM_DATE is added only when a date is given, so a null
         * date leaves that argument out entirely.
         */
        fun makePageRequest(userId: Long, newAdsFromDate: String? = null): PageRequest {
            return PageRequest(R.layout.fragment_seller, true).apply {
                addArgument("ARG_USER_ID", userId.toString())
                newAdsFromDate?.let {
                    addArgument("ARG_NEW_ADS_FROM_DATE", it)
                }
            }
        }
    }

    override val viewModel: SellerViewModel by viewModel()

    private val binding: FragmentSellerBinding by FragmentViewBindingProperty(FragmentSellerBinding::bind)

    /**
     * Holds the seller details sheet while it is open. A repeated ShowSellerDetailsDialog event
     * then rebinds that sheet instead of stacking a second one; the sheet's dismiss listener sets
     * this back to null.
     */
    private var sellerInfoDialog: Dialog? = null

    /**
     * Created once with the fragment and attached to the list in onInitView. It only forwards
     * load-more requests; the view model owns paging.
     */
    private val loadMoreScrollListener = object : LoadMoreScrollListener(true) {
        override fun onLoadMore() {
            viewModel.onLoadMore()
        }
    }

    /**
     * Connects the report and contact dialogs back to the view model. The report flow runs in
     * steps: the types dialog returns an abuse type, which opens the description dialog; that
     * dialog's type and text go to the view model; the sent dialog may then ask to hide or block
     * the seller.
     */
    private fun initResults() {
        childFragmentManager.setFragmentResultListener(
            "REPORT_ABUSE_TYPES_DIALOG",
            viewLifecycleOwnerOrThis()
        ) { _, bundle ->
            val abuseType: AbuseTypesResponse.AbuseType? =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "selected_abuse_type",
                        AbuseTypesResponse.AbuseType::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("selected_abuse_type") as? AbuseTypesResponse.AbuseType
                }
            // Without a selected type there is nothing to report, so the result is dropped.
            if (abuseType != null) {
                // Opened for a seller report. It passes false where the event-driven call in
                // onEvent passes reportAdvert, and no prefilled description or error.
                ReportAbuseDescriptionDialog.show(
                    childFragmentManager,
                    abuseType,
                    false,
                    null,
                    null
                )
            }
        }

        childFragmentManager.setFragmentResultListener(
            "REPORT_ABUSE_DESCRIPTION_DIALOG",
            viewLifecycleOwnerOrThis()
        ) { _, bundle ->
            val abuseType: AbuseTypesResponse.AbuseType? =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "abuse_type",
                        AbuseTypesResponse.AbuseType::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("abuse_type") as? AbuseTypesResponse.AbuseType
                }
            if (abuseType != null) {
                // A missing description ends the listener without sending anything, even when a
                // type was chosen.
                val description = bundle.getString("description") ?: return@setFragmentResultListener
                viewModel.onReportAbuseSendFormClicked(abuseType, description)
            }
        }
        childFragmentManager.setFragmentResultListener(
            "ReportAbuseSentDialog", viewLifecycleOwnerOrThis(),
        ) { _, bundle ->
            val hideSeller = bundle.getBoolean("hide_seller", false)
            val blockSeller = bundle.getBoolean("block_seller", false)

            // If both flags are set, hiding wins and blocking is not requested.
            if (hideSeller) {
                viewModel.onReportAbuseHideSellerClicked()
            } else if (blockSeller) {
                viewModel.onReportAbuseBlockSellerClicked()
            }
        }
        childFragmentManager.setFragmentResultListener(
            "CONTACT_SELLER_DIALOG", viewLifecycleOwnerOrThis()
        ) { _, bundle ->
            val resultPhone = bundle.getString("RESULT_PHONE")
            val resultPhoneCopy = bundle.getString("RESULT_PHONE_COPY")

            // Both keys are read independently, so one result could both start a call and copy the
            // number. call returns false when no app can place the call, and a message with
            // duration 2000 is shown instead.
            resultPhone?.let {
                if (!requireActivity().call(it)) {
                    showInstantMessage(2000, R.string.no_app_for_calls)
                }
            }

            // The copy is confirmed from the clipboard callback with a shorter message.
            resultPhoneCopy?.let {
                requireContext().copyTextToClip("CLIP_PHONE", it) {
                    showInstantMessage(1000, R.string.copied)
                }
            }
        }
    }

    /**
     * Returns the fragment, not its view lifecycle owner, so these listeners follow the fragment's
     * lifecycle. initResults runs again for every new view, and registering under the same key
     * replaces the earlier listener.
     */
    private fun viewLifecycleOwnerOrThis() = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initResults()
    }

    override fun onInitView(view: View) {
        super.onInitView(view)

        with(binding) {
            // The toolbar button sends FollowClick(false), while the details sheet's button sends
            // FollowClick(true), so the view model can tell the two sources apart.
            vToolbarFollow.setOnClick {
                viewModel.onAction(SellerAction.FollowClick(false))
            }
            toolbarIvMore.setOnClick {
                showToolbarMenu()
            }

            // Stored before the list is set up, because the uiState observer reads
            // viewModel.columnsCount when the style is gallery.
            viewModel.setGridColumnsCount(getColumnCount())

            // Starts with a single column; the uiState observer later switches the span count
            // between 1 and the column count.
            rvList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            // Item actions from the adapter go straight to onAction. The state view's retry asks
            // the view model to reload, and its diagnostics button starts NetworkDiagnosticsPage
            // for a result.
            rvList.adapter = SellerItemsAdapter(
                object : StateView.OnClickListener {
                    override fun onRetryClick() {
                        viewModel.onRetry()
                    }

                    override fun onRunDiagnosticsClick() {
                        startActivityForResult(
                            Intent(context, NetworkDiagnosticsPage::class.java),
                            3561
                        )
                    }
                }
            ) {
                viewModel.onAction(it)
            }
            // The frame decoration gets the grey10 colour and the list of advert, ad and filter
            // item layouts it is given to frame.
            rvList.addItemDecoration(
                FrameItemDecoration(
                    ContextCompat.getColor(requireContext(), R.color.grey10),
                    listOf(
                        R.layout.item_advert_grid,
                        R.layout.item_advert_grid_no_image,
                        R.layout.item_advert_list,
                        R.layout.item_advert_list_no_image,
                        R.layout.item_advert_list_special,
                        R.layout.item_admob_ad,
                        R.layout.item_internal_filters
                    )
                )
            )
            rvList.addOnScrollListener(loadMoreScrollListener)
            // Reports the visible item range and whether the user drove the scroll, so the view
            // model can act on what is on screen.
            rvList.addOnScrollListener(
                AdvertsListingScrollListener(
                    onVisibleItemsChanged = { range, scrollControlledByUser ->
                        viewModel.onVisibleItemsChanged(range, scrollControlledByUser)
                    },
                    onScrollStateChanged = {
                    }
                )
            )
            srlRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.green50))
            // The spinner is cleared right after the refresh is requested, so it never waits for
            // the reload to finish.
            srlRefresh.setOnRefreshListener {
                viewModel.onRefresh()
                srlRefresh.isRefreshing = false
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A rotation can change the usable width, so the column count is recomputed. The grid
        // takes the new value the next time the uiState observer applies gallery style.
        viewModel.setGridColumnsCount(getColumnCount())
    }

    /**
     * Forces one column. It does nothing if the layout manager is not a StaggeredGridLayoutManager
     * or already has one span.
     */
    private fun setupListStyle() {
        (binding.rvList.layoutManager as? StaggeredGridLayoutManager)?.also {
            if (it.spanCount != 1) {
                it.spanCount = 1
            }
        }
    }

    /**
     * Sets the span count to the given column count; for example, 2 columns gives spanCount 2. It
     * writes only when the value differs.
     */
    private fun setupGridStyle(columnCount: Int) {
        (binding.rvList.layoutManager as? StaggeredGridLayoutManager)?.also {
            if (it.spanCount != columnCount) {
                it.spanCount = columnCount
            }
        }
    }

    override fun saveViewState() {
        super.saveViewState()
        // Runs before leaving for another page. The exact position and offset are saved in the
        // view model first, so they are already stored when the view model is told that navigation
        // is happening.
        viewModel.initialListPosition = binding.rvList.getExactPosition()
        viewModel.onNavigateToNextPage()
    }

    /**
     * Bottom sheet with share, block and report actions. Each action forwards to the view model
     * and closes the sheet. Block calls the block handler directly, without going through the
     * report dialogs.
     */
    private fun showToolbarMenu() {
        SmallDialogs.Builder(requireActivity(), R.layout.dialog_bottom_seller_actions, true)
            .withBinding(DialogBottomSellerActionsBinding::bind) { dBinding, dialog ->
                dBinding.llShareSeller.setOnClick {
                    viewModel.onAction(SellerAction.ShareClick)
                    dialog.dismiss()
                }

                dBinding.llBlockSeller.setOnClick {
                    viewModel.onReportAbuseBlockSellerClicked()
                    dialog.dismiss()
                }

                dBinding.llReportAbuse.setOnClick {
                    viewModel.onReportSellerClicked()
                    dialog.dismiss()
                }
            }
            .show()
    }

    override fun getPageName(): String = "SellerAds"

    override fun getTitle(): String = ""

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // Each new UI state re-applies the layout style, submits the items and refreshes the
        // toolbar follow control.
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Only the style value gallery gives a grid; any other value, including null, gives a
            // single-column list.
            if (it.style == "gallery") {
                setupGridStyle(viewModel.columnsCount)
            } else {
                setupListStyle()
            }

            (binding.rvList.adapter as SellerItemsAdapter)
                .submitList(it.items) {
                    // Runs once the submitted list has been applied, so the view model can react
                    // to what is now displayed.
                    viewModel.onItemListDisplayed()
                }

            // A null isFollowed hides the follow control. True tints it green50 with the followed
            // icon; false uses the text colour with the follow icon. A null follower count sets
            // the text to null.
            if (it.isFollowed == null) {
                binding.vToolbarFollow.isVisible = false
            } else {
                binding.vToolbarFollow.isVisible = true
                binding.tvFollowers.text = it.followers?.toString()
                binding.toolbarIvFollow.setColorFilter(
                    requireContext().getColorCompat(
                        if (it.isFollowed == true) {
                            R.color.green50
                        } else {
                            R.color.text
                        }
                    )
                )
                binding.toolbarIvFollow.setImageResource(
                    if (it.isFollowed == true) {
                        R.drawable.ic_followed
                    } else {
                        R.drawable.ic_follow
                    }
                )
            }
        }
    }

    /**
     * Handles one-shot events from the view model. Some event types belong to AdvertViewModel and
     * are shared with the advert screen. Events not listed here fall into the empty else branch
     * and are ignored.
     */
    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is SellerViewModel.OpenWebSiteFragment -> {
                val request = RequestBuilder.makeWebSite(event.link, event.title)
                open(request)
            }

            is SellerViewModel.ShowCategoryFilterPicker -> {
                showCategoryPicker(event.categories, event.chosen)
            }

            is AdvertViewModel.ShowContactSellerDialog -> {
                ContactSellerDialog.show(this, event)
            }

            is AdvertViewModel.OpenWhatsApp -> {
                openWhatsApp(event.whatsappUrl)
            }

            is SellerViewModel.ShowSortOrderPicker -> {
                openSortOrderPicker(event.sorts, event.sort)
            }

            is SellerViewModel.ShowSellerDetailsDialog -> {
                showSellerDetailsDialog(event.info, event.revealPhone)
            }

            is SellerViewModel.OpenSellerFollowersFragment -> {
                // User ids arrive as Long and are converted with toInt(), which keeps only the low
                // 32 bits.
                open(RequestBuilder.makeFollowers(event.userId.toInt()))
            }

            is SellerViewModel.OpenUsersFollowingSellerFragment -> {
                open(RequestBuilder.makeFollowing(event.userId.toInt()))
            }

            is SellerViewModel.ShowSellerReportDialog -> {
                ReportAbuseTypesDialog.show(childFragmentManager, event.abuseTypes)
            }

            is AdvertViewModel.ShowSellerReportSentDialog -> {
                ReportAbuseSentDialog.show(childFragmentManager)
            }

            is BaseViewModel.ScrollToPosition -> {
                // Restores a position in the position and offset form that getExactPosition
                // produced in saveViewState.
                binding.rvList.setExactPosition(event.position to event.offset)
            }

            is SellerViewModel.OpenFeedbackPage -> {
                open(
                    RequestBuilder.makeSellerOpinions(
                        event.userId.toInt(),
                        0,
                        0,
                        event.userName,
                        null,
                    )
                )
            }

            is SellerViewModel.OpenShareLinkIntent -> {
                requireContext().shareLink(event.link)
            }

            is SellerViewModel.OpenLeaveFeedbackPage -> {
                open(RequestBuilder.makeLeaveOpinionCreate(event.userId.toInt(), 0))
            }

            is SellerViewModel.OpenAdvertFragment -> {
                // Opens the tapped advert with the seller referral, its list position and the
                // listing id. A null user name becomes an empty string.
                open(
                    AdvertFragment.makePageRequest(
                        event.advertId,
                        event.userName.orEmpty(),
                        AdItemReferral.SELLER.getName(),
                        event.position,
                        event.listingId,
                    )
                )
            }

            is AdvertViewModel.ShowReportAbuseDescriptionDialog -> {
                ReportAbuseDescriptionDialog.show(
                    childFragmentManager,
                    event.abuseType,
                    event.reportAdvert,
                    event.description,
                    event.error
                )
            }

            is SellerViewModel.OpenCallApp -> {
                if (!requireActivity().call(event.phone)) {
                    showInstantMessage(2000, R.string.no_app_for_calls)
                }
            }

            is SellerViewModel.CloseSellerAdsFragments -> {
                // The message is built before navigating home with history cleared, and shown
                // afterwards. If there is no message manager, the chain yields null: navigation
                // still happens and no message is shown.
                getInstantMessageManager()
                    ?.newMessage(R.string.you_wont_see_ads_from_this_seller)
                    ?.duration(2000)
                    ?.maxLines(2)
                    ?.icon(R.drawable.state_ok)
                    ?.compoundDrawablePadding(10.dpToPx())
                    .let { message ->
                        router?.openWithAnim(RequestBuilder.makeHome(), NavigationParams.CLEAR_HISTORY())
                        message?.show()
                    }
            }
            is SellerViewModel.CloseSellerContentFragments -> {
                // Same sequence as for hidden ads, with the text for hidden content.
                getInstantMessageManager()
                    ?.newMessage(R.string.you_wont_see_content_from_this_user)
                    ?.duration(2000)
                    ?.maxLines(2)
                    ?.icon(R.drawable.state_ok)
                    ?.compoundDrawablePadding(10.dpToPx())
                    .let { message ->
                        router?.openWithAnim(RequestBuilder.makeHome(), NavigationParams.CLEAR_HISTORY())
                        message?.show()
                    }
            }
            is SellerViewModel.CopyUrl -> {
                // Copies the URL under the CLIP_URL label and confirms it from the clipboard
                // callback.
                requireContext().copyTextToClip("CLIP_URL", event.url) {
                    showInstantMessage(1000, R.string.copied)
                }
            }
            else -> {
            }
        }
    }

    /**
     * An open sheet is rebound in place through its vDialogBody view, so new info or a revealed
     * phone updates it without a second dialog. Otherwise a new sheet is built, stored in
     * sellerInfoDialog and cleared on dismiss. If show() returns null, the field stays null.
     */
    private fun showSellerDetailsDialog(info: UserAdsResponse, revealPhone: Boolean) {
        val currentDialog = sellerInfoDialog?.takeIf { it.isShowing }
        if (currentDialog != null) {
            DialogBottomSellerDetailsBinding
                .bind(currentDialog.findViewById(R.id.vDialogBody))
                .onBind(currentDialog, info, revealPhone)
        } else {
            sellerInfoDialog = SmallDialogs.Builder(context, R.layout.dialog_bottom_seller_details, true)
                .withBinding(DialogBottomSellerDetailsBinding::bind) { dBinding, dialog ->
                    dBinding.onBind(dialog, info, revealPhone)
                }
                .show()
                ?.apply {
                    setOnDismissListener {
                        sellerInfoDialog = null
                    }
                }
        }
    }

    /**
     * Fills the details sheet from the seller response. It is called both for a new sheet and when
     * rebinding an open one, so each view is reset on every call except the avatar.
     */
    fun DialogBottomSellerDetailsBinding.onBind(
        dialog: Dialog,
        info: UserAdsResponse,
        revealPhone: Boolean
    ) {
        ivClose.setOnClick { dialog.dismiss() }

        // A null or blank lastSeen counts as absent. The present parts are joined with a bullet: a
        // last-seen text and a response-time message give "A • B". With neither part, the line is
        // hidden.
        val lastSeen = info.lastSeen.takeUnless(String?::isNullOrBlank)?.let {
            getString(R.string.last_seen, it)
        }
        val responseTime = info.userResponseTime?.message
        listOfNotNull(
            lastSeen,
            responseTime
        ).let { details ->
            if (details.isEmpty()) {
                tvDetails.isVisible = false
            } else {
                tvDetails.isVisible = true
                tvDetails.text = details.joinToString(" • ")
            }
        }
        tvName.text = info.userName

        // With a null URL nothing is loaded, so the avatar keeps whatever image the view already
        // holds.
        info.avatarUrl?.let { avatarUrl ->
            ivAvatar.loadImage(avatarUrl, ImageLoadConfig.avatar())
        }

        tvDescription.text = info.description
        // Lets a long description scroll inside its own text view.
        tvDescription.movementMethod = ScrollingMovementMethod()
        tvDescription.isVisible = !info.description.isNullOrBlank()

        if (info.siteUrl.isNullOrBlank()) {
            vWebSite.isVisible = false
        } else {
            vWebSite.isVisible = true
            tvWebSite.text = info.siteUrl
            vWebSite.setOnClick {
                viewModel.onAction(SellerAction.WebSiteClick)
            }
            // Returning true consumes the long press, so no click follows it.
            vWebSite.setOnLongClickListener {
                viewModel.onAction(SellerAction.WebSiteLongClick)
                true
            }
        }

        bFollow.isVisible = true
        bFollow.setOnClick {
            viewModel.onAction(SellerAction.FollowClick(true))
        }

        // Only true counts as following; false or null shows the follow label and icon.
        if (info.isFollowing == true) {
            bFollow.text = getString(R.string.following)
            bFollow.setIconResource(R.drawable.ic_followed)
        } else {
            bFollow.text = getString(R.string.follow)
            bFollow.setIconResource(R.drawable.ic_follow)
        }

        // Tapping call hands CallClick(true) to the view model, then closes the sheet.
        bCall.setOnClick {
            viewModel.onAction(
                SellerAction.CallClick(true)
            )
            dialog.dismiss()
        }

        bCall.isVisible = !info.userPhones.isNullOrEmpty()
        // The first phone number appears only when revealPhone is true and a number exists; every
        // other case shows the call label. With no phones the button is hidden anyway.
        if (revealPhone) {
            if (!info.userPhones.isNullOrEmpty()) {
                bCall.text = info.userPhones.first()
            } else {
                bCall.text = getString(R.string.call)
            }
        } else {
            bCall.text = getString(R.string.call)
        }

        // Unlike call, the WhatsApp and share buttons leave the sheet open.
        bWhatsapp.isVisible = !info.whatsAppUrl.isNullOrBlank()
        bWhatsapp.setOnClick {
            viewModel.onAction(SellerAction.WhatsAppClick)
        }

        bShare.isVisible = true
        bShare.setOnClick {
            viewModel.onAction(SellerAction.ShareClick)
        }
    }

    /**
     * Single-choice picker with the current sort preselected. Each option's label comes from its
     * titleResId, and the choice goes to onSortFilterChosen.
     */
    private fun openSortOrderPicker(sorts: List<SellerSortOrder>, sort: SellerSortOrder?) {
        SingleSelectDialog<SellerSortOrder>(requireContext())
            .withListener {
                viewModel.onSortFilterChosen(it)
            }
            .withTitle(getString(R.string.select_sort_order))
            .withValues(sorts, sort)
            .withItemViewFactory(object : LightListItemViewFactory<SellerSortOrder>(context) {
                override fun getTitle(item: SellerSortOrder): String {
                    return getString(item.titleResId)
                }
            })
            .show()
    }

    /**
     * Opens the URL with ACTION_VIEW. Any exception, such as having no app that can handle it,
     * shows a short message and is logged instead of propagating.
     */
    private fun openWhatsApp(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            showInstantMessage(1000, R.string.link_cannot_be_opened)
            Timber.d(e)
        }
    }

    private fun showCategoryPicker(
        categories: List<UserAdsResponse.Category>,
        chosenCategory: UserAdsResponse.Category?
    ) {
        // Categories without a positive id mean "no category filter"
        val listener: (UserAdsResponse.Category?) -> Unit = {
            viewModel.onCategoryFilterChosen(
                it?.takeIf { c -> c.id > 0 }
            )
        }

        // Preselects chosenCategory. A choice goes through the listener above before it reaches
        // the view model.
        SingleSelectDialog<UserAdsResponse.Category>(requireActivity())
            .withListener(listener)
            .withTitle(getString(R.string.select_category))
            .withValues(categories, chosenCategory)
            .withItemViewFactory(object : LightListItemViewFactory<UserAdsResponse.Category>(context) {
                // The title is the name followed by the count and word, shown in green at 80%
                // size. For example, name Phones with count 3 gives "Phones 3 ads", and a count of
                // 1 uses the singular. Both spans are pushed before the count and popped after the
                // word, so they cover only that part.
                override fun getTitle(category: UserAdsResponse.Category): CharSequence = Truss().also {
                    it.append(category.name)
                    it.appendSpace()
                    it.pushSpan(RelativeSizeSpan(0.8f))
                    it.pushSpan(ForegroundColorSpan(requireContext().getColorCompat(R.color.green50)))
                    it.append(category.count)
                    it.appendSpace()
                    it.append(getString(if (category.count == 1) R.string.ad else R.string.ads).lowercase())
                    it.popSpan()
                    it.popSpan()
                }.build()
            })
            .show()
    }
}
