/*
 * Fragment page for the signed-in user's profile home, with name and avatar in the top bar, an
 * alerts or blocked-user header, two panels of card sections, and pull-to-refresh. The presenter,
 * created when the view is built, is started on every onStart and reports back through the IView
 * callbacks, which rebuild or patch the views. Clicks from cards, alerts and buttons come through
 * onClick, which picks the action by view id and passes the view's tag to the presenter or a
 * router. Card holders are kept by section type so one card can be refreshed without rebuilding
 * the panels. Scroll offset and presenter state are both stored in the page's request so they
 * survive leaving the page.
 */
package ng.jiji.app.pages.profile.profile

import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ng.jiji.app.R
import ng.jiji.app.api.DeepLinkSource
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.ProfileAlertsResponse
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.config.BadgePrefs
import ng.jiji.app.databinding.FragmentProfileHomeV2Binding
import ng.jiji.app.model.Profile
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.profile.profile.dialogs.RequestManagersHelpDialog
import ng.jiji.app.pages.profile.profile_ads.AdsSection
import ng.jiji.app.ui.util.SupportButtonsHelper
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.bars.AppTab
import ng.jiji.app.views.bars.BottomTabBar
import ng.jiji.app.views.bars.TopBar
import ng.jiji.bl_entities.profile.BlockedInfo
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.texts.TextUtils

class ProfileHomePageV2 : BasePage(), ProfileHomePresenter.IView, SwipeRefreshLayout.OnRefreshListener {

    val binding: FragmentProfileHomeV2Binding by FragmentViewBindingProperty(FragmentProfileHomeV2Binding::bind)

    private var swipe: SwipeRefreshLayout? = null
    private var header: FrameLayout? = null

    private var avatarView: ImageView? = null
    private var nameView: TextView? = null
    private var loadingView: View? = null

    private var bar: BottomTabBar? = null

    private var presenter: ProfileHomePresenter? = null

    /**
     * Filled in showSections and read by updateSection; a repeated sectionType overwrites the
     * earlier holder, so only the last one with that key receives updates.
     */
    private val profileCardSections: MutableMap<ProfileCardSection, ProfileCardSectionViewHolder> = HashMap()
    private var factory: ProfileSectionsViewFactory? = null
    private var alertsViewHolder: ProfileAlertsViewHolder? = null

    /**
     * The layout id is assigned at construction, before any view exists.
     */
    init {
        layout = R.layout.fragment_profile_home_v2
    }

    override fun getPageName(): String = "Profile"
    override fun getBottomBarTab(): AppTab = AppTab.USER
    override fun getTopBarLayout(): Int = R.layout.menu_profile_v2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new presenter is made for each created view and given the request first, so
        // setInitialData runs before any present call in onStart.
        this.presenter = ProfileHomePresenter(this, ProfileModel(applicationContext)).also {
            it.setInitialData(request)
        }

        bindSubviews(view)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the page presents the data again.
        presenter?.present()
    }

    override fun setupTopBar(bar: TopBar) {
        super.setupTopBar(bar)

        avatarView = bar.findViewById(R.id.avatar)
        nameView = bar.findViewById(R.id.title)
        loadingView = bar.findViewById(R.id.loading)

        // The settings button goes through onClick, which opens the settings list via the router.
        bar.findViewById<View?>(R.id.settings)?.setOnClickListener(this)

        val openSettings = {
            val rqst = RequestBuilder.makeSettingsList()
            open(rqst)
        }

        // Name and avatar share one action, opening the settings list.
        nameView?.setOnClickListener { openSettings()}
        avatarView?.setOnClickListener { openSettings() }
    }

    private fun bindSubviews(view: View) {
        header = view.findViewById(R.id.profile_header_container)
        swipe = view.findViewById(R.id.swipe)
        swipe?.apply {
            setOnRefreshListener(this@ProfileHomePageV2)
            setColorSchemeColors(resources.getColor(R.color.green50))
            val start = resources.getDimensionPixelSize(R.dimen.swipe_spinner_start)
            val offset = resources.getDimensionPixelSize(R.dimen.swipe_spinner_offset)
            // Moves the refresh spinner's start and end positions by the dimension values, scaled
            // as set by the first argument.
            setProgressViewOffset(true, start, offset)
        }

        bar = callbacks?.tabbar()
        // Bottom bar is shown while scrolling up and hidden otherwise
        binding.profileScroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            val scrollDelta = oldScrollY - scrollY
            // Example: oldScrollY 300 and scrollY 250 give a delta of 50, so the bar is shown; 250
            // to 300 gives -50 and a delta of 0 gives false, so it is hidden.
            bar?.show(scrollDelta > 0)
        }

        factory = ProfileSectionsViewFactory(this)

        alertsViewHolder = ProfileAlertsViewHolder(
            layoutInflater.inflate(ProfileAlertsViewHolder.LAYOUT, header, false),
            this
        )

        // The header starts with only the alerts view; showBlockedSubmitDetails later replaces it.
        header?.removeAllViews()
        header?.addView(alertsViewHolder?.itemView)

        val savedFavAdIds = BadgePrefs.getSavedFavAdIds()
        callbacks?.tabbar()?.fav?.findViewById<TextView>(R.id.tab_fav_unread)?.let {
            it.text = getString(R.string.bottom_badge_tab_fav_unread, savedFavAdIds.size)
            // INVISIBLE rather than GONE keeps the badge's space in the tab layout when the count
            // is zero.
            it.visibility = if (savedFavAdIds.size == 0) View.INVISIBLE else View.VISIBLE
        }

        // Help requests from the floating buttons go to the same presenter call as the help
        // dialog.
        SupportButtonsHelper.configFabButtons(
            this, binding.fabLayout,
            true
        ) { presenter?.sendManagersHelpRequest(it) }
    }

    override fun onStop() {
        super.onStop()
        // Paired with saveViewState: the presenter writes its state and the page writes its scroll
        // offset, both into the same request.
        presenter?.saveState(request)
    }

    override fun saveViewState() {
        request?.pageAdapterExtraOffset = binding.profileScroll.scrollY
    }

    override fun restoreScrollPosition() {
        request?.let {
            // Only the vertical offset is restored; x is always 0.
            binding.profileScroll.scrollTo(0, it.getPageAdapterExtraOffset())
        }
    }

    override fun hideStateMessages() = hideSnackbar()
    override fun showLoadingState(isLoading: Boolean) {
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showLoadingError() {
        // No text and no action label are passed; the action retries by asking the presenter to
        // reload.
        showInstantMessageWithAction(
            null,
            0,
            { this.onRetryLoadingData() }
        )
    }

    private fun onRetryLoadingData() = presenter?.reload()

    override fun openManagersHelpDialog() {
        RequestManagersHelpDialog(
            requireContext(),
            object : RequestManagersHelpDialog.IListener {
                // The elvis keeps the return type Unit when the presenter is null.
                override fun onRequestSubmit(phone: String) =
                    presenter?.sendManagersHelpRequest(phone) ?: Unit
            }
        ).show()
    }

    override fun showUserInfo(profile: Profile) {
        nameView?.apply {
            // isAgent is compared with true so that a null value counts as not an agent. Example:
            // an agent with userId 42 named Ann shows "#42 Ann" with "#42" in color.
            if (profile.isAgent == true) {
                text = TextUtils.htmlFormat(
                    "<font color=#EB5757>#%d</font> %s",
                    profile.userId,
                    profile.fullName
                )
            } else {
                text = profile.fullName
            }
        }
        avatarView?.run {
            val avatarUrl = profile.avatarUrl
            // Without a URL the bundled avatar drawable is shown instead of loading.
            if (avatarUrl == null) setImageResource(R.drawable.avatar)
            else loadImage(avatarUrl, ImageLoadConfig.avatar())
        }
    }

    override fun showSections(sections: Pair<List<ProfileCardSectionViewModel>, List<ProfileCardSectionViewModel>>) {

        // Both panels are cleared first so repeated calls do not stack duplicate cards.
        binding.profileFirstPanel.removeAllViews()
        binding.profileSecondPanel.removeAllViews()

        sections.first.forEach {
            val holder = ProfileCardSectionViewHolder(
                layoutInflater.inflate(ProfileCardSectionViewHolder.getLayout(), binding.profileFirstPanel, false)
            )
            // factory is set in bindSubviews, so this needs that to have run before sections
            // arrive.
            holder.bind(factory!!, it.sections)

            binding.profileFirstPanel.addView(holder.itemView)
            profileCardSections[it.sectionType] = holder
        }

        sections.second.forEach {
            val holder = ProfileCardSectionViewHolder(
                layoutInflater.inflate(ProfileCardSectionViewHolder.getLayout(), binding.profileSecondPanel, false)
            )
            holder.bind(factory!!, it.sections)

            binding.profileSecondPanel.addView(holder.itemView)
            profileCardSections[it.sectionType] = holder
        }
    }

    override fun updateSection(viewModel: ProfileSectionViewModel) {
        profileCardSections[viewModel.cardSection]?.updateSection(viewModel)
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once; loading progress is shown by the top-bar
        // loadingView instead.
        swipe?.isRefreshing = false
        presenter?.reload()
    }

    override fun showAlerts(alerts: List<ProfileAlertsResponse.Alert>, title: String) {
        // Nothing happens before bindSubviews has created the alerts holder.
        if (alertsViewHolder == null) return

        if (alerts.isEmpty()) {
            header?.visibility = View.GONE
        } else {
            header?.visibility = View.VISIBLE
            alertsViewHolder?.bind(alerts, title)
        }

        // An empty list both hides the header and collapses the holder; a non-empty one shows and
        // expands it.
        alertsViewHolder?.setCollapsed(alerts.isEmpty())
    }

    override fun showBlocked(title: String, listener: View.OnClickListener) {
        showInstantMessageWithAction(
            title,
            R.string.contact_us,
            listener
        )
    }

    override fun showRequestAlreadySentMessage(messageResId: Int) {
        showInstantMessage(1000, messageResId)
    }

    override fun showBlockedSubmitDetails(info: BlockedInfo, details: String, headerStr: String, canSubmitDoc: Boolean) {
        // The first callback opens document submission for the block reason; the second handles
        // links tapped in the details text.
        val viewHolder = BlockedUserViewHolder(
            layoutInflater.inflate(BlockedUserViewHolder.LAYOUT, this.header, false),
            { _ ->
                open(RequestBuilder.makeSubmitDocuments(info.reason))
            },
            {
                try {
                    // Links containing "safety-tips.html" open the safety page directly; any other
                    // link is parsed as an in-app deep link, with the safety page as fallback when
                    // parsing gives null. Any exception is printed and swallowed.
                    if (it.contains("safety-tips.html")) open(RequestBuilder.makeSafety(getString(R.string.safety_tips)))
                    else callbacks?.parseDeepLink(it, DeepLinkSource.IN_APP_PAGE)
                        ?.let(::open) ?: open(RequestBuilder.makeSafety(getString(R.string.safety_tips)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        viewHolder.fill(details, headerStr, canSubmitDoc)

        // The header and both panels are emptied so the blocked view is the only content, and the
        // header is made visible even if showAlerts had hidden it.
        this.header?.removeAllViews()
        binding.profileFirstPanel.removeAllViews()
        binding.profileSecondPanel.removeAllViews()

        this.header?.apply {
            addView(viewHolder.itemView)
            visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ads_section -> {
                val rqst = RequestBuilder.makeUserAds()

                try {
                    // If the tag is not an AdsSection, the cast throws, the error is printed, and
                    // the user ads page opens without the slug extra.
                    rqst.setExtra((v.tag as AdsSection).slug)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                open(rqst)
            }
            R.id.but_retry -> onRetryLoadingData()
            // Alert views carry the alert's Int id in their tag; section views carry their
            // ProfileSectionViewModel.
            R.id.profile_alert -> presenter?.openAlert(v.tag as Int)
            R.id.alert_close -> presenter?.closeAlert(v.tag as Int)
            R.id.section -> presenter?.sectionClicked(v.tag as ProfileSectionViewModel)
            R.id.settings -> callbacks?.router?.open(RequestBuilder.makeSettingsList())
            else -> super.onClick(v)
        }
    }
}
