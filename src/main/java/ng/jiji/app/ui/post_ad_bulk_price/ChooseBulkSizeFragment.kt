/*
 * Shows a scrollable list of quantity values built in code from arguments passed as parallel id
 * and title arrays. Tapping one posts the fragment result with that id and the row position it was
 * opened for, then pops the back stack. The calling screen matches the position to its bulk-price
 * row.
 */
package ng.jiji.app.ui.post_ad_bulk_price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import ng.jiji.app.R
import ng.jiji.app.api.model.Field

/**
 * The list of quantities for one bulk-price row; the one tapped goes back as the fragment result
 * "ChooseBulkSizeFragment" (result_quantity, result_position) and the list closes.
 */
class ChooseBulkSizeFragment : Fragment() {

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_IDS = "arg_ids"
        private const val ARG_TITLES = "arg_titles"
        private const val ARG_POSITION = "arg_position"

        /**
         * Ids and titles are stored as parallel arrays so that the bundle needs no serialization
         * of PossibleValue.
         */
        fun newInstance(title: String, items: List<Field.PossibleValue>, position: Int) =
            ChooseBulkSizeFragment().apply {
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_IDS to items.map { it.id }.toIntArray(),
                    ARG_TITLES to items.map { it.value }.toTypedArray(),
                    ARG_POSITION to position,
                )
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = requireArguments()
        val ids = args.getIntArray(ARG_IDS) ?: IntArray(0)
        // Missing arrays yield an empty list rather than a crash.
        val titles = args.getStringArray(ARG_TITLES) ?: emptyArray()
        val position = args.getInt(ARG_POSITION)
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // 16 dp in pixels; at a density of 2.0 this is 32.
        val pad = (16 * resources.displayMetrics.density).toInt()
        list.addView(TextView(context).apply {
            // An empty or missing title uses the default string resource.
            text = args.getString(ARG_TITLE)?.takeIf { it.isNotEmpty() } ?: getString(R.string.bulk_price_choose_quantity)
            textSize = 18f
            setPadding(pad, pad, pad, pad)
        })
        ids.forEachIndexed { index, id ->
            list.addView(TextView(context).apply {
                // A title is matched to an id by index. If there is no title at that index, the
                // row shows no text.
                text = titles.getOrNull(index)
                textSize = 16f
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    // The position goes back with the id so the caller can update the right row.
                    setFragmentResult("ChooseBulkSizeFragment", bundleOf("result_quantity" to id, "result_position" to position))
                    parentFragmentManager.popBackStack()
                }
            })
        }
        return ScrollView(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            // Being clickable, the root consumes taps so they are not handed to views underneath
            // it.
            isClickable = true
            addView(list)
        }
    }
}
