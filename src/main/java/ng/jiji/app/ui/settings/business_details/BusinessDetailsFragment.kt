/*
 * A settings page for business details. It hides the bottom bar and supplies no top bar layout;
 * instead it wires the back button and title from toolbar views found in its own layout. Three
 * rows each open a sub-page built by RequestBuilder.
 */
package ng.jiji.app.ui.settings.business_details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.databinding.FragmentBusinessDetailsBinding
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.views.bars.BarAppearance

class BusinessDetailsFragment : BasePage(R.layout.fragment_business_details) {

    private var vTitle: TextView? = null

    override fun getPageName() = "BusinessDetails"

    override fun getTopBarLayout(): Int = 0
    override fun getTitle(): CharSequence = getText(R.string.business_details)

    override fun getBottomBarAppearance(): BarAppearance = BarAppearance.HIDDEN

    val binding by FragmentViewBindingProperty(FragmentBusinessDetailsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe calls let the page work when these toolbar views are absent; the back button and
        // title are then simply skipped.
        view.findViewById<View>(R.id.toolbar_iv_back)?.setOnClickListener { back() }
        vTitle = view.findViewById(R.id.toolbar_tv_title)
        vTitle?.text = title

        // Each row opens its own sub-page: company, stores and delivery.
        binding.llCompany.setOnClickListener { open(RequestBuilder.makeBusinessCompanyFragment()) }
        binding.llStores.setOnClickListener { open(RequestBuilder.makeBusinessStoresFragment()) }
        binding.llDelivery.setOnClickListener { open(RequestBuilder.makeDeliveryFragment()) }
    }
}
