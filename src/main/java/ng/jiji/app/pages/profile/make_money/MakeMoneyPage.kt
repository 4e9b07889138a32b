/*
 * Shows a profile page made of three styled text blocks and four buttons. Two buttons open the
 * ad-posting flow, and the other two open a web page whose address comes from a string resource
 * filled in with ApiPrefs.WEB_API. onViewCreated first looks up the three text views and registers
 * the buttons. It then builds each block's text with one SpannableTextBuilder, which is cleared
 * between blocks.
 */
package ng.jiji.app.pages.profile.make_money

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import java.util.Locale
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.ui.post_ad.PostAdFragment
import ng.jiji.app.utils.DP
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.app.views.labels.SpannableTextBuilder

/**
 * The page is its own click listener, so one onClick handles every button that onViewCreated
 * registers.
 */
class MakeMoneyPage : BasePage(), View.OnClickListener {

    /**
     * These lateinit fields are assigned only in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var make_money_jiji: TextView
    private lateinit var sell_anything: TextView
    private lateinit var get_paid: TextView

    init {
        // The layout resource is set at construction, before any view callback on this page can
        // run.
        layout = R.layout.fragment_make_money
    }

    override fun getPageName() = "MakeMoney"
    override fun getTitle(): String = getString(R.string.profile_make_money)

    override fun getBottomBarAppearance(): BarAppearance = BarAppearance.HIDDEN

    override fun onClick(v: View) {
        when (v.id) {
            // Both sell buttons lead to the same request, so they share one branch.
            R.id.sell_btn, R.id.post_ad_btn -> {
                open(PostAdFragment.makePageRequest())
            }
            R.id.how_to_sell_btn, R.id.how_to_sell_btn2 -> {
                // about_link is used as a String.format pattern, and WEB_API fills its
                // placeholder; the page title is reused as the web page title.
                val url = String.format(getString(R.string.about_link), ApiPrefs.WEB_API)
                val request: PageRequest = RequestBuilder.makeWebSite(url, getString(R.string.profile_make_money))
                open(request)
            }
            else -> super.onClick(v)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        make_money_jiji = view.findViewById(R.id.make_money_jiji_txt)
        sell_anything = view.findViewById(R.id.sell_anything_txt)
        get_paid = view.findViewById(R.id.get_paid_txt)

        // Every button here routes back to onClick above, and ids not listed there fall through to
        // the base class.
        view.findViewById<Button>(R.id.sell_btn).setOnClickListener(this)
        view.findViewById<Button>(R.id.how_to_sell_btn).setOnClickListener(this)
        view.findViewById<Button>(R.id.post_ad_btn).setOnClickListener(this)
        view.findViewById<Button>(R.id.how_to_sell_btn2).setOnClickListener(this)


        // The highlighted segments use identical textRect arguments, so all highlights look the
        // same across the three blocks.
        val builder = SpannableTextBuilder(resources)
        // Locale.ROOT keeps the lowercased title the same on every device locale, for example
        // avoiding the Turkish dotless i.
        builder.text(getString(R.string.couple_of_ways))
                .text(" ")
                .textRect((getString(R.string.profile_make_money)).lowercase(Locale.ROOT),
                        resources.getDimension(R.dimen.text4), DP.toPx(context, 0), DP.toPx(context, 4), DP.toPx(context, 2), -15253, -13616565)
                .text("\n")
                .textRect(getString(R.string.with_jiji),
                        resources.getDimension(R.dimen.text4), DP.toPx(context, 0), DP.toPx(context, 4), DP.toPx(context, 2), -15253, -13616565)
                .text("  ")
                .text(getString(R.string.provide_for_your_famly))
        make_money_jiji.text = builder.build()

        // The builder is cleared before the second block, so this text starts empty rather than
        // appending to the first block.
        builder.clearBuilder()
                .text(getString(R.string.take_careful_look))
                .text(" ")
                .textRect(getString(R.string.sell_anything),
                        resources.getDimension(R.dimen.text4), DP.toPx(context, 0), DP.toPx(context, 4), DP.toPx(context, 2), -15253, -13616565)
                .text("  ")
                .text(getString(R.string.real_people_around))
                .text("\n\n")
                .text(getString(R.string.buyers_tend_to_buy))
                .text(" ")
                .textRect(getString(R.string.things_into_cash),
                        resources.getDimension(R.dimen.text4), DP.toPx(context, 0), DP.toPx(context, 4), DP.toPx(context, 2), -15253, -13616565)
                .text(" !")
        sell_anything.text = builder.build()

        // The third block is built the same way and splits its highlight over two lines with a
        // plain newline between two textRect calls.
        builder.clearBuilder()
                .text(getString(R.string.your_strongest_skills))
                .text("\n\n")
                .text(getString(R.string.post_advert_services))
                .text(" ")
                .textRect(getString(R.string.get_paid),
                        resources.getDimension(R.dimen.text4), DP.toPx(context, 0), DP.toPx(context, 4), DP.toPx(context, 2), -15253, -13616565)
                .text("\n")
                .textRect(getString(R.string.for_your_skills),
                        resources.getDimension(R.dimen.text4), DP.toPx(context, 0), DP.toPx(context, 4), DP.toPx(context, 2), -15253, -13616565)
                .text(" !")
        get_paid.text = builder.build()


    }

}
