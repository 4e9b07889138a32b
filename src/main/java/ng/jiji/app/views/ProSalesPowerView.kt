/*
 * A selectable card for one sales-promotion power. It shows a radio button, a title, details,
 * optional estimated results and a progress bar whose fill and tint depend on the power id. bind
 * fills the views and registers this view as an observer of a shared ObservableString holding the
 * checked id. Each change arrives in update, which restyles the card as selected or unselected.
 * Taps on the card, or the radio button becoming checked, report this view's id through the
 * listener. powerId stays empty until bind runs.
 */
package ng.jiji.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import java.util.Observable
import java.util.Observer
import ng.jiji.app.R
import ng.jiji.app.api.model.response.ProSalesPromotionPowerResponse
import ng.jiji.app.utils.ObservableString
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.getColorCompat
import ng.jiji.utils.ext.getColorStateListCompat

class ProSalesPowerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Observer {

    private val vBackground: MaterialCardView
    private val vRadioButton: MaterialRadioButton
    private val vTitle: TextView
    private val vProgressTotal: LinearLayout
    private val vProgress: View
    private val vDetails: TextView
    private val vEstimatedResults: TextView

    private var listener: OnClickListener? = null
    /**
     * Empty until bind, so clicks before then report "".
     */
    private var powerId: String = ""

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.view_pro_sales_power, this)

        vBackground = findViewById(R.id.pro_sales_power_cv_background)
        vRadioButton = findViewById(R.id.pro_sales_power_rb_checked)
        vTitle = findViewById(R.id.pro_sales_power_tv_title)
        vProgressTotal = findViewById(R.id.pro_sales_power_ll_progress_total)
        vProgress = findViewById(R.id.pro_sales_power_v_progress)
        vDetails = findViewById(R.id.pro_sales_power_tv_details)
        vEstimatedResults = findViewById(R.id.pro_sales_power_tv_estimated_results)

        vBackground.setOnClickListener {
            listener?.onSelectClick(powerId)
        }
        // Only a change to checked is reported. isChecked changes made by updateView also reach
        // this listener, so it fires whenever this card becomes the selected one.
        vRadioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener?.onSelectClick(powerId)
            }
        }
    }

    fun bind(power: ProSalesPromotionPowerResponse.Power, observableCheckedId: ObservableString) {
        powerId = power.id
        observableCheckedId.addObserver(this)

        vTitle.text = power.title
        vDetails.text = power.details
        vEstimatedResults.text = power.estimatedResults
        vEstimatedResults.visibility = if (power.estimatedResults.isNullOrEmpty()) GONE else VISIBLE

        // The fill width comes from its weight inside vProgressTotal: low 1, medium 2, turbo 3.
        // Other ids keep whatever weight and tints the view already had, including those from an
        // earlier bind.
        val params: LayoutParams = vProgress.layoutParams as LayoutParams
        if (powerId == "low") {
            vProgressTotal.backgroundTintList = context.getColorStateListCompat(R.color.orange10)
            vProgress.backgroundTintList = context.getColorStateListCompat(R.color.orange50)
            params.weight = 1f
            vProgress.layoutParams = params
        } else if (powerId == "medium") {
            vProgressTotal.backgroundTintList = context.getColorStateListCompat(R.color.blue10)
            vProgress.backgroundTintList = context.getColorStateListCompat(R.color.blue50)
            params.weight = 2f
            vProgress.layoutParams = params
        } else if (powerId == "turbo") {
            vProgressTotal.backgroundTintList = context.getColorStateListCompat(R.color.green10)
            vProgress.backgroundTintList = context.getColorStateListCompat(R.color.green50)
            params.weight = 3f
            vProgress.layoutParams = params
        }

        // Applies the current selection at once, because update runs only on later changes.
        updateView(observableCheckedId.getValue())
    }

    override fun update(observable: Observable?, newValue: Any?) {
        // A null value becomes the string "null", which matches no card unless its id is "null".
        updateView(newValue.toString())
    }

    private fun updateView(selectedId: String?) {
        // Selected cards get a 1dp stroke and a title in the id's color. Ids other than low,
        // medium and turbo get the stroke width but keep the previous stroke and title colors.
        vRadioButton.isChecked = powerId == selectedId
        if (powerId == selectedId) {
            vRadioButton.buttonTintList = context.getColorStateListCompat(R.color.text)
            vBackground.strokeWidth = dpToPx(1)
            if (powerId == "low") {
                vBackground.strokeColor = context.getColorCompat(R.color.orange50)
                vTitle.setTextColor(context.getColorCompat(R.color.orange50))
            } else if (powerId == "medium") {
                vBackground.strokeColor = context.getColorCompat(R.color.blue50)
                vTitle.setTextColor(context.getColorCompat(R.color.blue50))
            } else if (powerId == "turbo") {
                vBackground.strokeColor = context.getColorCompat(R.color.green50)
                vTitle.setTextColor(context.getColorCompat(R.color.green50))
            }
        } else {
            // Unselected cards drop the stroke and return the title to the default text color.
            vRadioButton.buttonTintList = context.getColorStateListCompat(R.color.text_light)
            vBackground.strokeWidth = 0
            vBackground.strokeColor = context.getColorCompat(R.color.white)
            vTitle.setTextColor(context.getColorCompat(R.color.text))
        }
    }

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    /**
     * id is declared nullable, but this view always passes its non-null powerId.
     */
    interface OnClickListener {
        fun onSelectClick(id: String?)
    }
}
