/*
 * Home screen: a staggered-grid list fed by HomeViewModel, with a collapsing app bar, region and
 * search cards, and Google one-tap sign-in. onCreate gives the view model the page request and
 * tablet flag and listens for the picked region. onInitView builds the list, scroll listener, app
 * bar animation and click handlers. onInitData observes uiState to set the column count,
 * favourites badge, region label and items. User actions flow from the adapter listener and scroll
 * callbacks into the view model, and one-shot view model events come back through onEvent.
 */
package ng.jiji.app.ui.home

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ng.jiji.analytics.events.Event
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.DeepLinkSource
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.databinding.FragmentHomeBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.adapter.advert.AdvertItem
import ng.jiji.app.pages.base.adapter.sponsored_ads.SponsoredAdItem
import ng.jiji.app.pages.info.NetworkDiagnosticsPage
import ng.jiji.app.pages.youtube.YouTubeActivity
import ng.jiji.app.presentation.AppHint
import ng.jiji.app.presentation.HintsPageHelper
import ng.jiji.app.ui.base.adapter.FrameItemDecoration
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.home.views.HomeCategoriesRawViewHolder
import ng.jiji.app.ui.region.RegionFragment
import ng.jiji.app.ui.region.RegionViewModel
import ng.jiji.app.views.bars.AppTab
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.app.views.bars.BottomTabBar
import ng.jiji.app.views.fluentsnackbar.ISnackbarDelegate
import ng.jiji.app.views.recyclerview.EndlessLinearOnScrollListener
import ng.jiji.app.views.recyclerview.ILazyLoadListener
import ng.jiji.app.views.recyclerview.IVisibleRangeChangedListener
import ng.jiji.app.windows.UpdateAppActivity
import ng.jiji.bl_entities.list_item.HomeCategoryItem
import ng.jiji.regions.entities.Region
import ng.jiji.utils.collections.Range
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.getExactPosition
import ng.jiji.utils.ext.setExactPosition
import ng.jiji.utils.ext.setSmoothPosition
import ng.jiji.app.pages.base.viewModel

/**
 * The scroll listener built in createScrollListener calls back into this class through
 * onCompletelyVisibleItemsChanged and onScrolledToEnd.
 */
class HomeFragment :
        BaseViewModelFragment<HomeViewModel>(R.layout.fragment_home),
        IVisibleRangeChangedListener,
        ILazyLoadListener,
        ISnackbarDelegate {

    override val viewModel: HomeViewModel by viewModel()
    val binding: FragmentHomeBinding by FragmentViewBindingProperty(FragmentHomeBinding::bind)
    /**
     * Lazy, so the hints presenter is read from callbacks on first use, which is the first auction
     * hint in onItemDisplayed, and is kept from then on.
     */
    private val hints: HintsPageHelper by lazy { HintsPageHelper(callbacks?.hintsPresenter()) }

    /**
     * Assigned in onInitView, but the rest of the class reads the layout manager through
     * binding.rvList.layoutManager instead.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Kept so onInitView can detach an earlier listener and configLayoutManager can pause it while
     * the span count changes.
     */
    private var scrollListener: EndlessLinearOnScrollListener? = null

    /**
     * Bridges adapter callbacks to the view model; only navigation and hints are handled in the
     * fragment itself.
     */
    private val homeListener = object : HomeItemsAdapter.Listener {
        override fun onAdClick(ad: AdvertItem) {
            viewModel.onAdClick(ad)
        }

        override fun onCategoryClick(cat: HomeCategoryItem) {
            // The non-null assertion throws if the fragment has no request, the same precondition
            // onCreate already relies on.
            viewModel.onCategoryClick(cat, request!!)
        }

        override fun onPersonalRecommendationClick(item: PersonalRecommendation) {
            viewModel.onPersonalRecommendationClick(item)
            // A matching deep link opens its in-app page; otherwise the URL opens as a web page
            // titled with the item title.
            var request = callbacks?.parseDeepLink(
                item.url,
                DeepLinkSource.PERSONAL_RECOMMENDATION
            )
            if (request == null) {
                request = RequestBuilder.makeWebSite(item.url, item.title)
            }
            if (request != null) open(request)
        }

        override fun onDisplayStyleClick(isListStyle: Boolean) {
            viewModel.onDisplayStyleClick(isListStyle)
        }

        override fun onBannerClicked(item: CategoryBanner) {
            viewModel.onBannerClicked(item)
        }

        override fun onSponsoredAdWatched(item: SponsoredAdItem) {
            viewModel.onSponsoredAdWatched(item)
        }

        override fun onRunDiagnosticsClick() {
            startNetworkDiagnostics()
        }

        override fun onRetryClick() =
            viewModel.onRetry()

        // Every displayed item is reported for tracking. A categories row that has an auction view
        // also anchors the cars auction hint on it.
        override fun onItemDisplayed(
            position: Int,
            total: Int,
            item: Item,
            viewHolder: ItemViewHolder<out Item>
        ) {
            viewModel.onItemDisplayed(position, total, item)
            if (viewHolder is HomeCategoriesRawViewHolder) {
                viewHolder.auctionView?.let { auctionView ->
                    hints.showHint(AppHint.HOME_CARS_AUCTION, true, auctionView)
                }
            }
        }
    }

    /**
     * Set by showOneTapSignIn before the launcher starts; the launcher callback reads the
     * credential through this same client, so while it is null no credential is read.
     */
    private var oneTapClient: SignInClient? = null

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is created. Results other than RESULT_OK are ignored.
     */
    private val oneTapSignInActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent? = result.data
                // An ApiException from reading the credential is recorded in Crashlytics and
                // swallowed, so signInWithOneTap is not called.
                try {
                    oneTapClient?.getSignInCredentialFromIntent(intent)?.let {
                        val idToken: String? = it.googleIdToken
                        // The credential id is passed as the username; the ID token and password
                        // are nullable and passed on unchanged.
                        val username: String = it.id
                        val password: String? = it.password
                        viewModel.signInWithOneTap(idToken, username, password)
                    }
                } catch (e: ApiException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }

    /**
     * Lifts snackbars by the bottom menu height.
     */
    override fun getSnackbarBottomOffset(): Int =
        resources.getDimensionPixelSize(R.dimen.default_menu_height)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is seeded first, before any observer or event can use it. The request
        // must be non-null here.
        viewModel.setInitialData(request!!, isTablet)
        // RegionFragment, opened from the region card, returns its choice here. API 33+ uses the
        // typed getParcelable, older versions cast with as?, and a missing or wrong value reaches
        // onRegionChanged as null.
        setFragmentResultListener("RESULT_KEY") { _, bundle ->
            val region = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("FIELD_REGION", Region::class.java)
            } else {
                bundle.getParcelable("FIELD_REGION") as? Region
            }
            viewModel.onRegionChanged(region)
        }
    }

    override fun onInitView(view: View) {
        super.onInitView(view)

        // Starts with one span; the uiState observer later switches to the column count or list
        // style.
        layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = HomeItemsAdapter(listener = homeListener)
        binding.rvList.addItemDecoration(
                FrameItemDecoration(
                        color = ContextCompat.getColor(requireContext(), R.color.grey5),
                        types = listOf(
                                R.layout.item_advert_grid,
                                R.layout.item_advert_grid_no_image,
                                R.layout.item_advert_list,
                                R.layout.item_advert_list_no_image,
                                R.layout.item_advert_list_special,
                                R.layout.item_admob_ad
                        )
                )
        )
        // Drops any listener from an earlier call so the list never gets two.
        scrollListener?.let {
            binding.rvList.removeOnScrollListener(it)
        }
        // This local shadows the field, which createScrollListener updates itself through also.
        val scrollListener = createScrollListener(
                binding.rvList.layoutManager as StaggeredGridLayoutManager
        )
        binding.rvList.addOnScrollListener(scrollListener)

        // With totalScrollRange 200 and offset -100, percentage is 0.5 and the title scale is 0.7.
        // On a phone the bottom padding becomes 16 + 8 × 0.5 = 20 dp. Fully expanded gives scale
        // 1.2, capped to 1, and padding 24 dp. On a tablet padding stays 24 dp.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxScale = appBarLayout.totalScrollRange - kotlin.math.abs(verticalOffset.toFloat())
            val percentage = maxScale / appBarLayout.totalScrollRange

            var scale = percentage + 0.2f

            if (scale > 1) scale = 1f
            binding.tvTitle.scaleX = scale
            binding.tvTitle.scaleY = scale

            val minPadding = (if (isTablet) dpToPx(24f) else dpToPx(16f))
            val maxPadding = dpToPx(24f)

            val padding = minPadding + (maxPadding - minPadding) * percentage

            binding.appBar.setPadding(0, 0, 0, padding.toInt())
        }

        // Asks for both sale and rent region types; the chosen region arrives through the fragment
        // result listener set in onCreate.
        binding.cvRegion.setOnClickListener {
            open(
                    RegionFragment.makeRegionSelection(
                            RegionViewModel.Input(
                                    requestTypeSale = true,
                                    requestTypeRent = true
                            )
                    )
            )
        }

        binding.cvSearch.setOnClickListener {
            val request = RequestBuilder.makeSearchHistory(true)
            open(request)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only forwarded; any resulting column change is applied by the uiState observer.
        viewModel.onConfigurationChanged()
    }

    /**
     * The tab bar shows at the very top or when scrolling up. For example, dy 12 at totalOffset
     * 300 hides it, and dy -5 shows it.
     */
    private fun createScrollListener(layoutManager: RecyclerView.LayoutManager) =
            EndlessLinearOnScrollListener(layoutManager)
                    .withLazyLoadListener(this)
                    .withVisibleRangeListener(this)
                    .withSignificantMotionListener { dy, totalOffset ->
                        callbacks?.tabbar()?.show(totalOffset == 0 || dy < 0)
                    }.also {
                        scrollListener = it
                    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        // With the home adapter, the layout is reconfigured only when the span count differs from
        // columnsCount. With any other adapter it is reconfigured on every state.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val adapter = binding.rvList.adapter
            if (adapter is HomeItemsAdapter) {
                val layoutManager = binding.rvList.layoutManager as StaggeredGridLayoutManager
                if (layoutManager.spanCount != state.columnsCount) {
                    configLayoutManager(if (state.isListStyle) 1 else state.columnsCount)
                }
            } else {
                configLayoutManager(if (state.isListStyle) 1 else state.columnsCount)
            }
            // The badge is INVISIBLE rather than GONE at zero, so it keeps its space in the tab.
            callbacks?.tabbar()?.fav?.findViewById<TextView?>(R.id.tab_fav_unread)?.let { badge ->
                badge.text = getString(R.string.bottom_badge_tab_fav_unread, state.favoritesCount)
                badge.visibility = if (state.favoritesCount != 0) View.VISIBLE else View.INVISIBLE
            }
            // A region id of 0 or less is shown as the "all" string, a space, then the region
            // name. A null region leaves the label unchanged.
            state.region?.let {
                binding.tvTopRegion.text = if (it.id <= 0) {
                    "${getString(R.string.all)} ${it.name}"
                } else {
                    it.name
                }
            }
            (adapter as? ItemsListAdapter)?.submitList(state.items) {
                viewModel.onItemListDisplayed(state.items)
            }
        }

        // Phones get a fixed label width from dimens; tablets let the label wrap its text.
        binding.tvTopRegion.layoutParams = LinearLayout.LayoutParams(
                if (isTablet) ViewGroup.LayoutParams.WRAP_CONTENT else resources.getDimensionPixelSize(R.dimen.region_width),
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Read from resources on every access, so it follows the current configuration.
     */
    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.is_tablet)

    override fun onPause() {
        // List state is written into the page request before the base class pauses.
        request?.let {
            viewModel.saveToRequest(it)
        }
        super.onPause()
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when {
            // A smooth scroll animates. An exact scroll is posted so it runs after pending layout,
            // and when the target is past position 2 it first collapses the app bar without
            // animation.
            event is HomeViewModel.ScrollPosition -> {
                if (event.smooth) {
                    binding.rvList.setSmoothPosition(event.position)
                } else {
                    binding.rvList.post {
                        if (event.position > 2) {
                            binding.appBar.setExpanded(false, false)
                        }
                        binding.rvList.setExactPosition(event.position to event.offset)
                    }
                }
            }
            event is HomeViewModel.OpenYoutube -> {
                YouTubeActivity.start(requireContext(), event.youtubeId, null)
            }
            // Only the localized title is resolved here; the view model opens the page.
            event is HomeViewModel.OpenHotDeals -> {
                val title = getString(R.string.hot_deals)
                viewModel.openHotDealsPage(title)
            }
            // Same fallback as personal recommendations, but the web page gets an empty title.
            event is BaseViewModel.OpenLink -> {
                val request = callbacks?.parseDeepLink(
                        event.url,
                        DeepLinkSource.IN_APP_PAGE
                ) ?: RequestBuilder.makeWebSite(event.url, "")
                open(request)
            }
            event is HomeViewModel.ShowHints -> {
                showHints()
            }
            event is HomeViewModel.ShowOneTapSignIn -> {
                showOneTapSignIn()
            }
            event is HomeViewModel.ShowMakeSignInOtp -> {
                showMakeSignInOtp()
            }
            // When "later" is not allowed, the host activity finishes, so the update screen is the
            // only way on.
            event is HomeViewModel.ShowUpdateAppActivity -> {
                UpdateAppActivity.start(
                    context = requireContext(),
                    showRemindMeLaterButton = event.enableLater
                )
                if (!event.enableLater) {
                    requireActivity().finish()
                }
            }
        }
    }

    private fun showMakeSignInOtp() {
        router?.open(RequestBuilder.makeSignInOtp(null))
    }

    /**
     * Saves the exact position in the view model so the list can be restored on return, then tells
     * the view model it is leaving.
     */
    override fun saveViewState() {
        super.saveViewState()
        viewModel.initialListPosition = binding.rvList.getExactPosition()
        viewModel.onNavigateToNextPage()
    }

    override fun getTitle() =
            getString(R.string.jiji_buy_and_sell)

    override fun getBottomBarTab() =
            AppTab.HOME

    override fun getBottomBarAppearance() =
            BarAppearance.VISIBLE

    override fun getStatusBarColorRes() =
            R.color.green50

    override fun isStatusBarLightTheme() =
            false

    override fun setupBottomBar(bar: BottomTabBar) {
        super.setupBottomBar(bar)
        val fav = callbacks?.tabbar()?.fav
        val iconView = fav?.findViewById<ImageView>(R.id.tab_fav_icon)
        iconView?.setImageResource(R.drawable.ic_bookmark_d_sel)
        iconView?.jumpDrawablesToCurrentState()
    }

    /**
     * The position is captured before the span change. When the first visible position is above 0,
     * the scroll listener is paused and given a dummy initial Y while the layout changes. It is
     * then re-enabled and the position is set back. At position 0 nothing is paused or restored.
     */
    private fun configLayoutManager(columnCount: Int) {
        val exactPosition = binding.rvList.getExactPosition()
        val restore = (exactPosition?.first ?: 0) > 0
        if (restore) {
            scrollListener?.setDummyInitialY(1073741823)
            scrollListener?.setScrollListenerEnabled(false)
        }

        (binding.rvList.layoutManager as StaggeredGridLayoutManager).spanCount = columnCount
        binding.rvList.requestLayout()

        if (restore) {
            scrollListener?.setScrollListenerEnabled(true)
            binding.rvList.setExactPosition(exactPosition)
        }
    }

    /**
     * Anchors the search hint on the search card and the post-ad hint on the tab bar button. The
     * presenter decides whether each is needed.
     */
    private fun showHints() {
        callbacks?.hintsPresenter()?.run {
            showHintIfNeeded(AppHint.HOME_SEARCH, binding.cvSearch)
            showHintIfNeeded(AppHint.TAB_POST_AD, callbacks?.tabbar()?.postad)
        }
    }

    /**
     * Range changes reported by the scroll listener go to ad-visibility tracking, together with
     * whether the user caused them.
     */
    override fun onCompletelyVisibleItemsChanged(range: Range<Int>, isVisibilityControlledByUser: Boolean) {
        viewModel.trackVisibleAds(range, isVisibilityControlledByUser)
    }

    /**
     * Skipped while finishing, so no load starts for a page being closed.
     */
    override fun onScrolledToEnd() {
        if (!isFinishing) {
            viewModel.loadRecommendedAds()
        }
    }

    /**
     * Opens the network diagnostics screen from the retry or error item, using request code 3561.
     */
    private fun startNetworkDiagnostics() {
        startActivityForResult(
            Intent(context, NetworkDiagnosticsPage::class.java),
            3561
        )
    }

    /**
     * Allows saved passwords and Google ID tokens, but only for accounts already used to sign in,
     * and auto-selects a single credential. On success the pending intent goes to the launcher,
     * unless the fragment is finishing. Both a send failure and a beginSignIn failure are logged
     * as a one_tap failure event and recorded in Crashlytics.
     */
    private fun showOneTapSignIn() {
        oneTapClient = Identity.getSignInClient(requireActivity())
        val signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder()
                    .setSupported(true)
                    .build()
            )
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(getString(R.string.server_client_id))
                    // Show only accounts previously used to sign in.
                    .setFilterByAuthorizedAccounts(true)
                    .build()
            )
            // Automatically sign in when exactly one credential is retrieved.
            .setAutoSelectEnabled(true)
            .build()
        oneTapClient
                ?.beginSignIn(signInRequest)
                ?.addOnSuccessListener { result ->
                    if (isFinishing) return@addOnSuccessListener
                    try {
                        val intentSenderRequest =
                                IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()
                        oneTapSignInActivityResultLauncher.launch(intentSenderRequest)
                    } catch (e: IntentSender.SendIntentException) {
                        JijiApp.app().eventsManager.log(
                            Event.SimpleTagEvent("one_tap", "failure", e.message ?: "")
                        )
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
                ?.addOnFailureListener { e ->
                    JijiApp.app().eventsManager.log(
                        Event.SimpleTagEvent("one_tap", "failure", e.localizedMessage ?: "")
                    )
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
    }
}
