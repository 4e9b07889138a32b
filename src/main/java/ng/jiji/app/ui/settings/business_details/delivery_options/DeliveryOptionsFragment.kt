/*
 * Lists the user's delivery options and lets the user open one or add a new one. Each uiState
 * update clears the list and inflates one row per option, so the rows always match the latest
 * state. Row clicks and the add button go to DeliveryOptionsViewModel, which opens the
 * single-option page.
 */
package ng.jiji.app.ui.settings.business_details.delivery_options

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.util.ext.setOnClick

class DeliveryOptionsFragment : BaseViewModelFragment<DeliveryOptionsViewModel>(R.layout.fragment_settings_delivery_options) {

    override val viewModel: DeliveryOptionsViewModel by viewModel()

    private lateinit var llDeliveries: LinearLayout
    private lateinit var bAdd: View

    override fun getTitle(): CharSequence = getText(R.string.business_details_delivery_options)

    override fun getPageName() = "DeliveryOptions"

    override fun onInitView(view: View) {
        llDeliveries = view.findViewById(R.id.llDeliveries)
        bAdd = view.findViewById(R.id.bAdd)
        bAdd.setOnClick { viewModel.onAddClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            llDeliveries.removeAllViews()
            for (delivery in state.deliveries) {
                // The row is inflated without attaching it, so the addView call below adds it
                // exactly once, with the list's layout params.
                val row = layoutInflater.inflate(R.layout.item_settings_delivery_option, llDeliveries, false)
                row.findViewById<TextView>(R.id.tvName).text = delivery.name
                row.findViewById<TextView>(R.id.tvPrice).text = delivery.price
                row.findViewById<TextView>(R.id.tvRegions).text = delivery.regions
                // Each row's listener captures the id of its own option.
                row.setOnClick { viewModel.onDeliveryClick(delivery.id) }
                llDeliveries.addView(row)
            }
            // showAdd is false once the list reaches the server's limit, and the button hides
            // then.
            bAdd.visibility = if (state.showAdd) View.VISIBLE else View.GONE
        }
    }
}
