/*
 * Bottom sheet for entering an offer amount, either by typing it or by tapping one of up to three
 * suggestions built from the price and the minimum. The arguments are reread through getters on
 * each access. The binding exists only between onCreateView and onDestroyView. send() checks the
 * typed digits against the optional bounds, then publishes the amount as a fragment result and
 * dismisses the sheet.
 */
package ng.jiji.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ng.jiji.app.R
import ng.jiji.app.databinding.DialogBottomMakeOfferBinding
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.formatPrice
import ng.jiji.utils.ext.getColorCompat

/**
 * Bottom sheet where the buyer types (or picks) the amount to offer for an advert. The advert's
 * price and the offer bounds come in ARG_PRICE, ARG_MIN_PRICE and ARG_MAX_PRICE (any may be
 * absent); an amount outside the bounds is refused. The offer is reported as digits in RESULT_BID
 * under MAKE_OFFER_DIALOG.
 */
class MakeOfferDialog : BottomSheetDialogFragment() {

    private var binding: DialogBottomMakeOfferBinding? = null

    /**
     * A value stored under these keys as anything but a Long, such as an Int, fails the safe cast
     * and reads as null.
     */
    private val price: Long? get() = arguments?.get(ARG_PRICE) as? Long
    private val minPrice: Long? get() = arguments?.get(ARG_MIN_PRICE) as? Long
    private val maxPrice: Long? get() = arguments?.get(ARG_MAX_PRICE) as? Long

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogBottomMakeOfferBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.ivClose.setOnClick { dismiss() }

        binding.rvSuggestions.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Tapping a suggestion replaces the text and moves the cursor to its end. The text
        // listener added below then clears any shown error.
        binding.rvSuggestions.adapter = SuggestionsAdapter(suggestions()) { amount ->
            binding.etBid.setText(amount.toString())
            binding.etBid.setSelection(binding.etBid.length())
        }
        // The list is hidden when there is no price, because suggestions() is then empty.
        binding.rvSuggestions.visibility = if (suggestions().isEmpty()) View.GONE else View.VISIBLE

        // The price is prefilled only on first creation, so a recreated sheet does not put it back
        // over the user's entry.
        if (savedInstanceState == null) {
            price?.let { binding.etBid.setText(it.toString()) }
        }
        binding.etBid.addTextChangedListener(afterTextChanged = { binding.tilBid.error = null })

        binding.bSend.setOnClick { send() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * From the lowest acceptable amount up to the price, in three steps.
     */
    private fun suggestions(): List<Long> {
        // With price 1000 and minimum 600 the result is [600, 800, 1000]. With no minimum, or one
        // not below the price, it is [1000]. With price 999 and minimum 998, (998 + 999) / 2 =
        // 998, so distinct leaves [998, 999].
        val price = price ?: return emptyList()
        val min = minPrice?.takeIf { it < price } ?: return listOf(price)
        return listOf(min, (min + price) / 2, price).distinct()
    }

    private fun send() {
        val binding = binding ?: return
        // Non-digit characters are dropped, so "1,500" reads as 1500. An empty result, or digits
        // beyond the Long range, give null.
        val amount = binding.etBid.text?.toString()?.filter { it.isDigit() }?.toLongOrNull()
        if (amount == null || amount <= 0) {
            binding.tilBid.error = getString(R.string.field_required)
            return
        }
        val min = minPrice
        val max = maxPrice
        // Either bound may be missing. The message then shows 0 for a missing minimum and the
        // typed amount for a missing maximum. For example, maximum 5000 with no minimum and amount
        // 7000 reports 0 to 5000.
        if ((min != null && amount < min) || (max != null && amount > max)) {
            val currency = getString(R.string.currency_symbol)
            binding.tilBid.error = getString(
                R.string.make_offer_out_of_range,
                (min ?: 0L).formatPrice(currency),
                (max ?: amount).formatPrice(currency)
            )
            return
        }
        // The amount is sent as a string of digits, not as a Long.
        setFragmentResult(MAKE_OFFER_DIALOG, bundleOf(RESULT_BID to amount.toString()))
        dismiss()
    }

    private class SuggestionsAdapter(
        private val amounts: List<Long>,
        private val onClick: (Long) -> Unit
    ) : RecyclerView.Adapter<SuggestionsAdapter.Holder>() {

        class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            /**
             * Holders are built in code, with 12 dp side padding and half of that at the top and
             * bottom.
             */
            val padding = 12.dpToPx()
            val view = TextView(parent.context).apply {
                setPadding(padding, padding / 2, padding, padding / 2)
                setTextColor(context.getColorCompat(R.color.green50))
            }
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val amount = amounts[position]
            holder.view.text = amount.formatPrice(holder.view.context.getString(R.string.currency_symbol))
            // The click listener is set on every bind, so a recycled holder reports the amount it
            // currently shows.
            holder.view.setOnClick { onClick(amount) }
        }

        override fun getItemCount(): Int = amounts.size
    }

    companion object {
        const val MAKE_OFFER_DIALOG = "MAKE_OFFER_DIALOG"
        const val RESULT_BID = "RESULT_BID"
        const val ARG_PRICE = "ARG_PRICE"
        const val ARG_MIN_PRICE = "ARG_MIN_PRICE"
        const val ARG_MAX_PRICE = "ARG_MAX_PRICE"
    }
}
