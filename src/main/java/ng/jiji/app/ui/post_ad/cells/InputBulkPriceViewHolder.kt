/*
 * Renders the bulk-price field of the ad form in one of two modes, driven by whether the bound
 * item has any quantity/price pairs. With no pairs it shows only the select view and passes the
 * error into it. Otherwise it hides the select view and fills up to three price rows through
 * showBulkPrices, with the error shown as separate text plus a red stroke. Taps on either view
 * send a BulkPriceClick carrying the currently bound item. The enabled flag is applied to both
 * views after either branch.
 */
package ng.jiji.app.ui.post_ad.cells

import android.view.View
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemFieldBulkPriceBinding
import ng.jiji.app.pages.base.adapter.fields.getString
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.getColor
import ng.jiji.app.ui.post_ad.AdFormItem
import ng.jiji.app.ui.post_ad.PostAdAction
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.utils.ext.formatPrice

class InputBulkPriceViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<AdFormItem.BulkPrice>(view) {

    private val binding = ItemFieldBulkPriceBinding.bind(view)

    /**
     * Both tap targets send the same action with whatever item is bound at tap time; before the
     * first bind item is null and nothing is sent.
     */
    init {
        binding.vSelect.setOnClick {
            item?.let { item ->
                listener.onAction(PostAdAction.BulkPriceClick(item))
            }
        }
        binding.vBulkPrices.setOnClick {
            item?.let { item ->
                listener.onAction(PostAdAction.BulkPriceClick(item))
            }
        }
    }

    override fun onBind(item: AdFormItem.BulkPrice) {
        val error = getString(item.error)
        // In empty mode the error goes inside the select view, so the standalone error text is
        // hidden to avoid showing it twice.
        if (item.values.isEmpty()) {
            binding.vSelect.isVisible = true
            binding.vBulkPrices.isVisible = false
            binding.tvPriceError.isVisible = false
            binding.vSelect.showError(error)
        } else {
            binding.vSelect.isVisible = false
            // The select view's error is cleared here because it is hidden but keeps its old state
            // when this holder is reused.
            binding.vSelect.showError(null)
            binding.vBulkPrices.isVisible = true
            showBulkPrices(
                quantityToPricePairs = item.values,
                quantityTitlesMap = item.quantityTitles,
                currencySymbol = item.currencySymbol
            )
            if (error.isNullOrEmpty()) {
                binding.vBulkPrices.setStrokeColor(getColor(R.color.grey5))
                binding.tvPriceError.isVisible = false
            } else {
                binding.tvPriceError.text = error
                binding.tvPriceError.isVisible = true
                binding.vBulkPrices.setStrokeColor(getColor(R.color.red50))
            }
            // The edit icon is only updated in this branch; in empty mode its visibility is left
            // as it was.
            binding.ivEdit.isVisible = item.enabled
        }
        binding.vBulkPrices.isEnabled = item.enabled
        binding.vSelect.isEnabled = item.enabled
    }

    private fun showBulkPrices(
        quantityToPricePairs: List<Pair<Int, Long>>,
        quantityTitlesMap: Map<Int, String>,
        currencySymbol: String,
    ) {
        // Capped at 3 because only three rows exist; pairs past the third are ignored.
        val bulkPriceSize = quantityToPricePairs.take(3).size

        // The quantity is looked up in the titles map, and a missing entry gives an empty label.
        // Any "From" in the title becomes "≥", so "From 10" turns into "≥ 10".
        val size1 = quantityToPricePairs.getOrNull(0)
            ?.first
            ?.let { quantityTitlesMap[it] }
            .orEmpty()
            .replace("From", "\u2265")

        val size2 = quantityToPricePairs.getOrNull(1)
            ?.first
            ?.let { quantityTitlesMap[it] }
            .orEmpty()
            .replace("From", "\u2265")

        val size3 = quantityToPricePairs.getOrNull(2)
            ?.first
            ?.let { quantityTitlesMap[it] }
            .orEmpty()
            .replace("From", "\u2265")

        binding.tvPrice1.text = quantityToPricePairs.getOrNull(0)?.let {
            formatPrice(
                cents = it.second,
                currencySymbol = currencySymbol
            )
        }
        binding.tvSize1.text = size1

        // Example: with two pairs, bulkPriceSize is 2, so row 2 is shown and row 3 is hidden;
        // size3 is an empty string and tvPrice3 gets null. Row 1 is never hidden here because this
        // method only runs with a non-empty list.
        binding.llValue2.isVisible = bulkPriceSize > 1
        binding.tvPrice2.text = quantityToPricePairs.getOrNull(1)?.let {
            formatPrice(
                cents = it.second,
                currencySymbol = currencySymbol
            )
        }
        binding.tvSize2.text = size2

        binding.llValue3.isVisible = bulkPriceSize > 2
        binding.tvPrice3.text = quantityToPricePairs.getOrNull(2)?.let {
            formatPrice(
                cents = it.second,
                currencySymbol = currencySymbol
            )
        }
        binding.tvSize3.text = size3
    }
}
