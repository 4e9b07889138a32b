/*
 * Shows the agreement HTML the presenter loads and opens the upload of the signed copy. The upload
 * button's enabled state follows the acceptance checkbox, and the loading indicator lives in the
 * top bar, where setupTopBar finds it. present runs on every resume, but the presenter keeps the
 * text, so returning to the page does not load it again.
 */
package ng.jiji.app.pages.auction_docs.views.agreement

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.utils.texts.TextUtils

/**
 * The agreement text; the upload of the signed copy is offered once the user ticks acceptance.
 */
class AuctionSignAgreementPage : BasePage(R.layout.fragment_auction_sign_agreement), IAuctionSignAgreementView {

    @Inject
    lateinit var presenter: AuctionSignAgreementPresenter

    private lateinit var tvText: TextView
    /**
     * Null until setupTopBar finds it; before then showLoadingState changes nothing.
     */
    private var loadingView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvText = view.findViewById(R.id.tvAgreementText)
        val bUpload = view.findViewById<View>(R.id.bAgreementUpload)
        // Unticking disables the button again, so acceptance must stay ticked for the upload to be
        // reachable.
        view.findViewById<CheckBox>(R.id.cbAgreementAccept).setOnCheckedChangeListener { _, checked ->
            bUpload.isEnabled = checked
        }
        bUpload.setOnClickListener { presenter.onUploadSignedClick() }
    }

    override fun onResume() {
        super.onResume()
        presenter.present()
    }

    override fun showAgreement(html: String) {
        tvText.text = TextUtils.html(html)
    }

    override fun showLoadingState(loading: Boolean) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setupTopBar(bar: ng.jiji.app.views.bars.TopBar) {
        super.setupTopBar(bar)
        // The indicator comes from menu_loading, the layout named by getTopBarLayout.
        loadingView = bar.findViewById(R.id.loading)
    }

    override fun getTopBarLayout(): Int = R.layout.menu_loading

    override fun getTitle(): String = applicationContext.getString(R.string.auction_agreement_title)

    override fun getPageName(): String = "AuctionSignAgreement"
}
