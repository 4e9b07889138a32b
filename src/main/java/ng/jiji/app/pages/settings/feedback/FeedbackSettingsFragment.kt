/*
 * Shows one switch that turns profile feedback on or off, plus a hint bubble and a buy-boost
 * button when switching is not allowed. onInitView styles the hint and wires the button once.
 * onInitData then redraws the title, switch and hints from every UiState the view model emits, and
 * passes switch changes back to it. When the view model raises ShowGoToProSalesDialog, a bottom
 * dialog renders its HTML and, on the yes button, opens the pro sales page.
 */
package ng.jiji.app.pages.settings.feedback

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import ng.jiji.app.R
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.databinding.FragmentFeedbackSettingsBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.ui.pro_sales.ProSalesFragment
import ng.jiji.app.windows.SmallDialogs
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.fromHtml
import ng.jiji.utils.ext.getColorStateListCompat

class FeedbackSettingsFragment : BaseViewModelFragment<FeedbackSettingsViewModel>(R.layout.fragment_feedback_settings)  {

    override val viewModel: FeedbackSettingsViewModel by fragmentViewModel<FeedbackSettingsViewModel>()

    val binding: FragmentFeedbackSettingsBinding by FragmentViewBindingProperty(FragmentFeedbackSettingsBinding::bind)


    override fun onInitView(view: View) = with(binding) {

        // Rounded 24dp corners and an 8dp triangle on the bottom edge give the hint a
        // speech-bubble shape; false makes the triangle point outward rather than cut inward.
        val geometry = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, 24f.dpToPx())
            .setBottomEdge(TriangleEdgeTreatment(8f.dpToPx(), false))
            .build()

        val shape = MaterialShapeDrawable(geometry).apply {
            fillColor = requireContext().getColorStateListCompat(R.color.grey5)
        }

        tvBuyBoostHint.background = shape

        bBuyBoost.setOnClickListener {
            open(RequestBuilder.makeWebPremiumServices(null))
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->

            setTitle(getString(if (state.isFeedbackEnabled) R.string.feedback_disable else R.string.feedback_enable))

            binding.sFeedback.isEnabled = state.canSwitchFeedback

            // The listener is detached before isChecked is set, so restoring state from the view
            // model does not call onFeedbackChecked again and send a second request; it is
            // reattached right after.
            binding.sFeedback.setOnCheckedChangeListener(null)
            binding.sFeedback.isChecked = state.isFeedbackEnabled
            binding.sFeedback.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onFeedbackChecked(isChecked)
            }

            // The hint and the buy button appear together, and only when switching is not allowed.
            binding.tvBuyBoostHint.visibility = if (!state.canSwitchFeedback) View.VISIBLE else View.GONE
            binding.tvFeedbackHint.setText(if (state.isFeedbackEnabled) R.string.feedback_enable_hint else R.string.feedback_disable_hint)
            binding.bBuyBoost.visibility = if (state.canSwitchFeedback) View.GONE else View.VISIBLE


        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when(event) {
            is FeedbackSettingsViewModel.ShowGoToProSalesDialog -> showGoToProSalesDialog(event.html)
        }
    }

    private fun showGoToProSalesDialog(html: String) {
        SmallDialogs.Builder(context, R.layout.dialog_bottom_feedback_disabled, true)
            .setupView(R.id.feedback_disabled_tv_html,
                TextView::class.java
            ) { vHtml: TextView -> vHtml.text = html.fromHtml() }
            .withButtons(intArrayOf(R.id.feedback_disabled_iv_close,
                R.id.feedback_disabled_b_yes,
                R.id.feedback_disabled_b_cancel)
            ) { v: View ->
                if (v.id == R.id.feedback_disabled_b_yes) {
                    // Only the yes button navigates; the close and cancel ids reach the same
                    // listener but take no action here.
                    open(ProSalesFragment.makePageRequest())
                }
            }
            .show()
    }

    override fun getPageName(): String ="FeedbackSettings"
}
