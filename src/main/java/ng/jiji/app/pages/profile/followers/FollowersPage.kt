/*
 * Shows a scrollable list of a user's followers or followed accounts, chosen by the request's
 * fetchRegion, with a search header, a load-more footer, pull-to-refresh and a first-run empty
 * block. The page builds a FollowersPresenter, hands it the request, builds the list and its
 * header and footer, then asks the presenter to present. The presenter calls back through
 * updateList, setListTitle and setFetchState. The fetchState that setFetchState stores gates
 * refresh, scroll-triggered paging and the footer's look. Scroll position and search text live on
 * the request, so reopening the page restores them.
 */
package ng.jiji.app.pages.profile.followers

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs
import ng.jiji.app.JijiApp
import ng.jiji.app.NavigateCallbacks
import ng.jiji.app.R
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.common.entities.adlist.ListInfo
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.managers.FollowManager
import ng.jiji.app.managers.SocialShareManager
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.ui.seller.SellerFragment
import ng.jiji.app.views.bars.TopBar
import ng.jiji.app.views.searchbar.SearchListener
import ng.jiji.utils.collections.Sets
import ng.jiji.utils.interfaces.Status
import org.json.JSONObject

class FollowersPage : BasePage(), FollowersView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Values of the request's fetchRegion that select the tab; a null fetchRegion counts as
     * FOLLOWERS.
     */
    companion object {

        const val FOLLOWERS = 0
        const val FOLLOWING = 1

    }

    private var presenter: FollowersPresenter? = null
    private var adapter: FollowersAdapter? = null

    private var vAdsList: ViewGroup? = null
    private var vHeader: SocialHeaderHolder? = null
    private var vFooter: View? = null
    private var vEmptyBlock: View? = null
    private var vFindPeopleButton: View? = null
    private var vSwipe: SwipeRefreshLayout? = null

    /**
     * Starts as LOADING_DATA, so refresh and scroll paging stay blocked until the presenter
     * reports another state through setFetchState.
     */
    private var fetchState = ListInfo.State.LOADING_DATA

    init {
        layout = R.layout.fragment_user_social
    }

    override fun callbacks(): NavigateCallbacks = callbacks!!

    /**
     * Elvis binds tighter than the comparison, so this is true only when the id is missing or not
     * positive and there is no search text (userExtra); a null request satisfies both.
     */
    private fun shouldShowInviteBlock(): Boolean = request?.id ?: 0 <= 0 && request?.userExtra == null

    override fun getTopBarLayout(): Int = R.layout.menu_followers

    override fun getTopBarButtons(): Set<Int> = Sets.newHashSet(R.id.followers, R.id.followings)

    /**
     * Marks exactly one of the two top bar buttons as activated, matching the tab this page shows.
     */
    override fun setupTopBar(bar: TopBar) {
        super.setupTopBar(bar)
        if (isFollowersPage) {
            bar.findViewById<View>(R.id.followers).isActivated = true
            bar.findViewById<View>(R.id.followings).isActivated = false
        } else {
            bar.findViewById<View>(R.id.followers).isActivated = false
            bar.findViewById<View>(R.id.followings).isActivated = true
        }
    }

    /**
     * The spinner is dismissed at once rather than left running for the reload, and a refresh
     * during an ongoing load is ignored so requests don't overlap.
     */
    override fun onRefresh() {
        if (isFinishing) return
        try {
            vSwipe!!.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (fetchState == ListInfo.State.LOADING_DATA) return
        presenter!!.refresh()
    }

    private val isFollowersPage: Boolean
        get() = (request?.fetchRegion ?: 0) == FOLLOWERS

    override fun getPageName(): String = if (isFollowersPage) "Followers" else "Following"

    override fun getTitle(): CharSequence = if (isFollowersPage) getString(R.string.profile_followers) else getString(R.string.following)

    /**
     * Order matters: the presenter needs the request before the list exists, the adapter and
     * header must be in place before present() fills them, and the position is restored only after
     * the list is populated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = FollowersPresenter(this)
        presenter!!.setInitialData(request)
        bindSubviews(view)
        setupList()
        presenter!!.present()
        restorePosition()
        addScrollListeners()
    }

    private fun bindSubviews(view: View) {
        vAdsList = view.findViewById(R.id.list)
        vSwipe = view.findViewById<SwipeRefreshLayout>(R.id.swipe).also {
            it?.setOnRefreshListener(this)
            it?.setColorSchemeColors(resources.getColor(R.color.green50))
        }
        vEmptyBlock = view.findViewById(R.id.empty_block)
        vFindPeopleButton = view.findViewById(R.id.find_people)
    }

    /**
     * Swaps the list for the empty block; both the block and its button route clicks to onClick,
     * which dismisses it.
     */
    private fun showEmptyBlock() {
        vSwipe!!.visibility = View.GONE
        vEmptyBlock!!.visibility = View.VISIBLE
        vFindPeopleButton!!.setOnClickListener(this)
        vEmptyBlock!!.setOnClickListener(this)
    }

    /**
     * An empty title means the search found nothing; otherwise the header reads as the search
     * label plus the query.
     */
    override fun setListTitle(title: String) {
        vHeader?.title?.apply {
            when {
                title.isEmpty() -> this.text = getString(R.string.no_users_found)
                else -> this.text = "${getString(R.string.search)}: $title"
            }
        }
    }

    /**
     * The scroll offset is estimated from a fixed row height, not measured. Example: rowHeight
     * 100, firstVisibleItem 3, first child top -40 and height 80 gives 100 * (3 + 0.5) = 350 px.
     * With 20 items and 8 visible, totalHeight is 1200, and 1200 - 350 = 850 is not under 300, so
     * nothing is fetched yet. Header and footer count in totalItemCount.
     */
    private fun addScrollListeners() {
        val rowHeight = resources.getDimensionPixelSize(R.dimen.talks_height)
        adsList().setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Skipped while the page is detached, since scrollChanged dereferences callbacks.
                if (callbacks == null) return
                view.getChildAt(0)?.apply {
                    scrollChanged((rowHeight * (firstVisibleItem - this.top.toFloat() / this.height)).toInt())
                    // fetch the next page once the list is scrolled within three rows of its end
                    val offset = rowHeight * (firstVisibleItem - this.top.toFloat() / this.height)
                    val totalHeight = rowHeight * (totalItemCount - visibleItemCount)
                    if (totalHeight > 0 && abs(totalHeight - offset) < rowHeight * 3 && fetchState != ListInfo.State.LOADING_DATA && presenter!!.canFetchMore()) presenter!!.fetchMore()
                }
            }
        })
    }

    /**
     * Last estimated offset; scrollChanged uses the difference from it to tell the scroll
     * direction.
     */
    private var prevPos = 0
    private fun scrollChanged(pos: Int) {
        // Moves under 5 px are ignored so jitter doesn't toggle the tab bar. Larger ones pass true
        // to show() when the offset shrank (scrolling toward the top). Example: from 350 to 340
        // gives diff -10, so show(true).
        if (prevPos == pos) return
        val diff = pos - prevPos
        prevPos = pos
        if (abs(diff) >= 5) callbacks!!
                .tabbar()
                .show(diff < 0)
    }

    /**
     * The footer and header are added before setupList sets the adapter; older ListView versions
     * only accept header and footer views added before setAdapter.
     */
    private fun addFootersAndHeaders() {
        val layoutInflater = layoutInflater
        vFooter = layoutInflater.inflate(R.layout.item_ad_footer, adsList(), false)?.also {
            it.findViewById<View>(R.id.footer_button)?.setOnClickListener(this)
            it.findViewById<View>(R.id.footer_text)?.setOnClickListener(this)
        }
        adsList().addFooterView(vFooter)
        val headerView = layoutInflater.inflate(R.layout.block_social_header, adsList(), false)!!
        vHeader = SocialHeaderHolder(
            headerView,
            object : SearchListener {
                override fun onSearchRequest(inputText: String) {
                    presenter!!.search(inputText)
                    // Reapplied after each search because shouldShowInviteBlock reads userExtra,
                    // which the search may change.
                    vHeader!!.setInviteBlockVisible(shouldShowInviteBlock())
                }

                override fun onPageRedirect(url: String, scopeLabel: String, text: String) {}

                override fun extractParams(): Map<String, String> = emptyMap()
            }
        ).also {
            // The holder is stored as the header's tag so it stays reachable from the view.
            headerView.tag = it
            it.setInviteBlockVisible(shouldShowInviteBlock())
        }
        adsList().addHeaderView(headerView)
    }

    /**
     * Stores the first visible row and its pixel offset below the list's top padding for
     * restorePosition. selectedItemIndex subtracts the header count so it indexes the adapter's
     * data rather than the ListView rows.
     */
    fun saveScrollPosition(position: Int) {
        request?.pageAdapterPosition = adsList().firstVisiblePosition
        val c = vAdsList!!.getChildAt(0)
        request?.pageAdapterExtraOffset = if (c == null) {
            0
        } else {
            c.top - vAdsList!!.paddingTop
        }
        request?.selectedItemIndex = position - adsList().headerViewsCount
    }

    private fun adsList(): ListView {
        return vAdsList as ListView
    }

    private fun setupList() {
        addFootersAndHeaders()
        // Guarantees a non-null list on the request before the adapter is built from it.
        if ((request?.data) == null) request?.data = ArrayList()
        adapter = FollowersAdapter(
            applicationContext, request,
            object : FollowManager(
                callbacks,
                object : FollowManager.FollowPageDelegate {
                    // The row's JSONObject tag is updated in place: a non-negative delta marks the
                    // user as followed, a negative one as unfollowed.
                    override fun followingCountChanged(v: View, delta: Int) {
                        try {
                            (v.tag as JSONObject).put("is_following", delta >= 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun handleUnauthorized() {
                        try {
                            this@FollowersPage.callbacks!!.handleError(Status.S_UNAUTHORIZED, null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            ) {
                // Follow button clicks keep FollowManager's own handling. Any other view tagged
                // with a SocialCell opens that user's seller page, after saving the scroll
                // position so returning lands on the same row.
                override fun onClick(v: View) {
                    if (v.id == R.id.follow) {
                        super.onClick(v)
                    } else if (v.tag is FollowersAdapter.SocialCell) {
                        (v.tag as FollowersAdapter.SocialCell).apply {
                            saveScrollPosition(position)
                            this@FollowersPage.open(SellerFragment.makePageRequest(userId.toLong()))
                        }
                    }
                }
            }
        )
        adsList().adapter = adapter
    }

    /**
     * The empty block appears only on the Following tab, after a load that produced no rows, with
     * no search text and no explicit user id, and only until the user has dismissed it once (the
     * stored flag). The adapter is notified in every case.
     */
    override fun updateList(loaded: Boolean) {
        if (loaded && (request!!.data == null || request!!.data.isEmpty()) && request!!.userExtra == null && request!!.id <= 0 && !isFollowersPage && !JijiApp.app().userPreferences.restoreBoolean("user_learned_following", false)) showEmptyBlock()
        adapter!!.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.find_people, R.id.empty_block -> {
                // Persisting the flag makes updateList's check fail from now on, so the block
                // never returns.
                JijiApp.app().userPreferences.storeBoolean("user_learned_following", true)
                try {
                    // Listeners and clickability are removed first so repeated taps during the
                    // fade can't restart it.
                    vFindPeopleButton!!.setOnClickListener(null)
                    vFindPeopleButton!!.isClickable = false
                    vEmptyBlock!!.setOnClickListener(null)
                    vEmptyBlock!!.isClickable = false
                    val hideAnim = AnimationUtils.loadAnimation(context, R.anim.hide_anim)
                    // fillAfter keeps the faded state until onAnimationEnd sets GONE, preventing a
                    // one-frame flash of the block.
                    hideAnim.fillAfter = true
                    hideAnim.isFillEnabled = true
                    hideAnim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            try {
                                vEmptyBlock!!.visibility = View.GONE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                    vEmptyBlock!!.startAnimation(hideAnim)
                    // The list reappears at once while the block fades over it.
                    vSwipe!!.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.share_app, R.id.share_fb -> SocialShareManager.shareApp(this)
            R.id.messages -> callbacks!!.router.openWithAnim(RequestBuilder.makeUserMessages(), NavigationParams.POP())
            // REPLACE swaps the page for the other tab of the same user id, so the two tabs don't
            // pile up on the back stack.
            R.id.followers -> callbacks!!.router.openWithAnim(RequestBuilder.makeFollowers(request?.id ?: 0), NavigationParams.REPLACE())
            R.id.followings -> callbacks!!.router.openWithAnim(RequestBuilder.makeFollowing(request?.id ?: 0), NavigationParams.REPLACE())
            // Opens the messages page with fetchRegion 1 and pushes it on top of this page.
            R.id.notifications -> RequestBuilder.makeUserMessages().apply {
                this.fetchRegion = 1
                callbacks!!.router.openWithAnim(this, NavigationParams.PUSH())
            }
            R.id.footer_button, R.id.footer_text -> try {
                // Failures of a footer-triggered load are swallowed without feedback.
                presenter!!.fetchMore()
            } catch (e: Exception) {
            }
            else -> super.onClick(v)
        }
    }

    /**
     * Wraps the list header: share buttons route to the page's onClick, the title starts as the
     * page title, and the search field is pre-filled from userExtra.
     */
    private inner class SocialHeaderHolder(cell: View, private val searchListener: SearchListener?) {

        private val inviteBlock: View = cell.findViewById(R.id.block_invite)
        val title: TextView = cell.findViewById(R.id.list_title)

        init {
            val searchEditText = cell.findViewById<EditText>(R.id.search)
            cell.findViewById<View>(R.id.share_fb).setOnClickListener(this@FollowersPage)
            cell.findViewById<View>(R.id.share_app).setOnClickListener(this@FollowersPage)

            title.text = this@FollowersPage.getTitle()
            // Only the search and done IME actions are consumed, by returning true. Other actions
            // return false and keep the default behaviour.
            searchEditText.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                    try {
                        callbacks!!.hideSoftKeyboard()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        val request = v.text.toString()
                        // Trimming drops whitespace and control characters (anything up to space)
                        // only to reject blank input. The untrimmed text is what gets searched.
                        val text: CharSequence = request.trim { it <= ' ' }
                        if (text.isNotEmpty()) {
                            searchListener?.onSearchRequest(request)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@setOnEditorActionListener true
                }
                false
            }

            try {
                searchEditText.setText(request!!.userExtra)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun setInviteBlockVisible(visible: Boolean) {
            inviteBlock.visibility = if (visible) View.VISIBLE else View.GONE
        }

    }

    /**
     * A null stored position restores to the top, and a negative one leaves the list where it is.
     * A positive one also reapplies the saved pixel offset so the row lands exactly where it was.
     */
    private fun restorePosition() {
        (request?.pageAdapterPosition ?: 0).apply {
            if (this >= 0) {
                if (this != 0) adsList().setSelectionFromTop(this, request?.pageAdapterExtraOffset ?: 0)
                else adsList().setSelection(this)
            }
        }
    }

    /**
     * The state is stored even when the footer isn't updated. The footer changes only while
     * callbacks is non-null, i.e. the page is attached. Loading shows the spinner, no more data
     * hides everything, and both fetchable states show the button with "show more" or, after a
     * connection error message, "try again". Other states leave the footer unchanged.
     */
    override fun setFetchState(fs: ListInfo.State) {
        fetchState = fs
        vFooter?.apply {
            if (callbacks != null) {
                val button = vFooter!!.findViewById<View>(R.id.footer_button)
                val progress = vFooter!!.findViewById<View>(R.id.loadingProgress)
                when (fetchState) {
                    ListInfo.State.NO_MORE_DATA -> {
                        progress?.visibility = View.GONE
                        button?.visibility = View.GONE
                    }
                    ListInfo.State.CAN_FETCH_MORE -> {
                        progress?.visibility = View.GONE
                        button?.apply {
                            this.visibility = View.VISIBLE
                            (findViewById<View>(R.id.footer_text) as? TextView)?.text = getString(R.string.show_more)
                        }
                    }
                    ListInfo.State.LOADING_DATA -> {
                        progress?.visibility = View.VISIBLE
                        button?.visibility = View.GONE
                    }
                    ListInfo.State.ERROR_BUT_CAN_FETCH_MORE -> {
                        showInstantMessage(1000, R.string.connection_error)
                        progress?.visibility = View.GONE
                        button?.apply {
                            this.visibility = View.VISIBLE
                            (findViewById<View>(R.id.footer_text) as? TextView)?.text = getString(R.string.try_again)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

}
