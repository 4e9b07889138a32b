/*
 * Fragment page that shows either the buyer or the seller auction intro as HTML and switches
 * between them with a staggered slide-and-fade animation. On every resume it asks the presenter to
 * present the current side. The presenter answers through showBuyerIntro or showSellerIntro, and
 * each of these swaps the logo, text and button pairs. The first display is placed without
 * animation and later switches animate. Pull-to-refresh reloads the side in view, and the loading
 * indicator lives in the top bar rather than in the swipe layout.
 */
package ng.jiji.app.pages.auction_docs.views.intro_buyer

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.app.views.bars.TopBar
import ng.jiji.utils.texts.TextUtils

class AuctionIntroPage :
    BasePage(R.layout.fragment_auction_intro),
    IAuctionIntroView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Nullable because it is looked up in setupTopBar, so showLoadingState does nothing until the
     * top bar is set up.
     */
    private var loadingView: View? = null

    private lateinit var textContentBuyersView: TextView
    private lateinit var textContentSellersView: TextView
    private lateinit var swipe: SwipeRefreshLayout

    private lateinit var logoBuyersView: ImageView
    private lateinit var logoSellersView: ImageView

    private lateinit var verifyDocsButton: View
    private lateinit var sellersIntroButton: View
    private lateinit var buyersIntroButton: View

    /**
     * Stays false until the first show call, so the first intro appears instantly and every later
     * switch is animated.
     */
    private var isDisplayedOnce = false

    @Inject
    lateinit var presenter: AuctionIntroPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows super.onAttach so the presenter exists before onViewCreated wires the
        // click listeners and before onResume calls it.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
    }

    override fun onResume() {
        super.onResume()
        // Passing null keeps the presenter's current side, so returning to the page shows the same
        // intro again, from cache when it is already loaded.
        presenter.present(null)
    }

    override fun showSellerIntro(html: String) {
        textContentSellersView.text = TextUtils.html(html)
        // The verify-documents button stays hidden until some intro content has been shown.
        verifyDocsButton.visibility = View.VISIBLE

        // The delays of 0, 50 and 100 ms stagger the logo, text and button, so they enter one
        // after another.
        swapViews(logoBuyersView, logoSellersView, isDisplayedOnce)
        swapViews(textContentBuyersView, textContentSellersView, isDisplayedOnce, 50)
        swapViews(buyersIntroButton, sellersIntroButton, isDisplayedOnce, 100)
        isDisplayedOnce = true
    }

    override fun showBuyerIntro(html: String) {
        textContentBuyersView.text = TextUtils.html(html)
        verifyDocsButton.visibility = View.VISIBLE

        swapViews(logoSellersView, logoBuyersView, isDisplayedOnce)
        swapViews(textContentSellersView, textContentBuyersView, isDisplayedOnce, 50)
        swapViews(sellersIntroButton, buyersIntroButton, isDisplayedOnce, 100)
        isDisplayedOnce = true
    }

    override fun showLoadingState(loading: Boolean) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once, because progress is shown instead through
        // loadingView in the top bar.
        swipe.isRefreshing = false
        presenter.refresh()
    }

    private fun setupUI(view: View) {
        textContentBuyersView = view.findViewById(R.id.textContentBuyers)
        textContentSellersView = view.findViewById(R.id.textContentSellers)
        swipe = view.findViewById(R.id.swipe)
        swipe.setOnRefreshListener(this)
        swipe.setColorSchemeColors(
            ContextCompat.getColor(
                applicationContext,
                R.color.green50
            )
        )

        logoBuyersView = view.findViewById(R.id.logoBuyers)
        logoSellersView = view.findViewById(R.id.logoSellers)

        verifyDocsButton = view.findViewById(R.id.verifyDocs)
        verifyDocsButton.setOnClickListener { presenter.showVerifyDocs() }

        sellersIntroButton = view.findViewById(R.id.forSeller)
        // This listener and the one on the other button both flip the presenter's current side, so
        // a tap always switches to the opposite intro.
        sellersIntroButton.setOnClickListener {
            presenter.present(!presenter.isSellerIntroDisplayed)
        }

        buyersIntroButton = view.findViewById(R.id.forBuyer)
        buyersIntroButton.setOnClickListener {
            presenter.present(!presenter.isSellerIntroDisplayed)
        }
    }

    override fun setupTopBar(bar: TopBar) {
        super.setupTopBar(bar)
        // This view comes from the menu_loading layout returned by getTopBarLayout.
        loadingView = bar.findViewById(R.id.loading)
    }

    override fun getTopBarLayout(): Int {
        return R.layout.menu_loading
    }

    override fun getTitle(): String {
        return applicationContext.getString(R.string.what_is_auction)
    }

    override fun getBottomBarAppearance(): BarAppearance {
        return BarAppearance.HIDDEN
    }

    /**
     * Hides oldView and shows newView. When animated, newView starts 50dp to the right and
     * transparent, then slides to 0 and fades to full opacity after the given delay. For example,
     * at density 2.0 it starts at translationX 100px.
     */
    private fun swapViews(
        oldView: View,
        newView: View,
        animated: Boolean,
        delay: Int = 0,
        duration: Int = 200
    ) {
        if (animated) {
            val dp50 = 50 * resources.displayMetrics.density
            newView.translationX = dp50
            newView.visibility = View.VISIBLE
            newView.alpha = 0f
            // INVISIBLE rather than GONE keeps the old view's layout space, so the surrounding
            // content does not jump during the swap.
            oldView.visibility = View.INVISIBLE

            newView.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(duration.toLong())
                .setInterpolator(DecelerateInterpolator())
                .setStartDelay(delay.toLong())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) = Unit
                    override fun onAnimationRepeat(animator: Animator) = Unit
                    override fun onAnimationCancel(animator: Animator) = Unit
                    // Pins the final position and opacity once the animation ends.
                    override fun onAnimationEnd(animator: Animator) {
                        newView.translationX = 0f
                        newView.alpha = 1f
                    }
                }).start()

        } else {
            // The instant path also resets alpha and translation, in case an earlier animated swap
            // left the view mid-transition.
            oldView.visibility = View.INVISIBLE
            newView.visibility = View.VISIBLE
            newView.alpha = 1f
            newView.translationX = 0f
        }
    }
}
