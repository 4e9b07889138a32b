/*
 * Shows a generic bottom sheet with an optional title and a single-choice list, and sends the
 * tapped item's id and field name back to the caller. show() packs the items, result key and title
 * into the arguments and uses the result key as the fragment tag too. onCreate unpacks them before
 * onViewCreated binds the title and list. A tap publishes the result under the caller's key and
 * closes the sheet, so one sheet yields at most one result.
 */
package ng.jiji.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ng.jiji.app.R
import ng.jiji.app.databinding.DialogBottomSingleSelectBinding
import ng.jiji.app.ui.base.adapter.BottomDividerItemDecoration
import ng.jiji.app.ui.selection.single.SelectItem
import ng.jiji.app.ui.selection.single.SingleSelectListAdapter

class SingleSelectDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_ITEMS = "ARG_ITEMS"
        private const val ARG_RESULT_KEY = "ARG_RESULT_KEY"
        private const val ARG_TITLE = "ARG_TITLE"

        /**
         * The caller must listen for fragment results under the same resultKey it passes here.
         */
        fun show(
            fragmentManager: FragmentManager,
            resultKey: String,
            title: String,
            items: List<SelectItem>
        ) {
            SingleSelectDialog().apply {
                arguments = bundleOf(
                    ARG_ITEMS to items,
                    ARG_RESULT_KEY to resultKey,
                    ARG_TITLE to title
                )
            }.show(fragmentManager, resultKey)
        }
    }

    private var resultKey = ""
    private var title = ""
    private var items = listOf<SelectItem>()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or title falls back to an empty string.
        resultKey = arguments?.getString(ARG_RESULT_KEY, "").orEmpty()
        title = arguments?.getString(ARG_TITLE, "").orEmpty()
        // The list must be present under ARG_ITEMS; a missing entry makes the unchecked cast
        // throw.
        items = arguments?.get(ARG_ITEMS) as List<SelectItem>
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_bottom_single_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DialogBottomSingleSelectBinding.bind(view)

        binding.tvTitle.text = title
        // An empty title hides the header entirely instead of showing a blank line.
        binding.tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SingleSelectListAdapter(object : SingleSelectListAdapter.OnClickListener {
                // The receiver must read the literal keys "RESULT_SELECTED_ID" and "FIELD_NAME",
                // as no constants define them.
                override fun onClick(id: String, fieldName: String) {
                    setFragmentResult(
                        resultKey,
                        bundleOf(
                            "RESULT_SELECTED_ID" to id,
                            "FIELD_NAME" to fieldName
                        )
                    )
                    dismiss()
                }
            })
            addItemDecoration(BottomDividerItemDecoration())
        }

        (binding.rvList.adapter as SingleSelectListAdapter).submitList(items)
    }
}
