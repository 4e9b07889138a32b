/*
 * Bottom sheet that lists the categories passed in its arguments and returns the one tapped. A tap
 * in the adapter sets a fragment result under CHOOSE_CATEGORY_DIALOG holding RESULT_CATEGORY_ID,
 * then closes the sheet. The list is read in onCreate and shown once the view exists.
 */
package ng.jiji.app.ui.my_ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ng.jiji.app.R
import ng.jiji.app.ui.util.ext.showBottomDivider

class ChooseCategoryDialog : BottomSheetDialogFragment() {

    private var categories: List<CategoryItem> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Callers must store a list of CategoryItem under ARG_CATEGORIES. Without it, this
        // non-null cast throws.
        categories = arguments?.get(ARG_CATEGORIES) as List<CategoryItem>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bottom_choose_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvList = view.findViewById<RecyclerView>(R.id.choose_category_rv_list)

        val adapter = ChooseCategoryAdapter(object : ChooseCategoryAdapter.OnClickListener {
            override fun onClick(categoryId: Int) {
                // The result is set before dismiss, so a listener on CHOOSE_CATEGORY_DIALOG gets
                // the id as the sheet closes.
                setFragmentResult(CHOOSE_CATEGORY_DIALOG, bundleOf(RESULT_CATEGORY_ID to categoryId))
                dismiss()
            }
        })
        // Submitted on each view creation, so a recreated view shows the same list again from the
        // field.
        adapter.submitList(categories)

        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = adapter
        rvList.showBottomDivider()
    }

    companion object {
        const val CHOOSE_CATEGORY_DIALOG = "CHOOSE_CATEGORY_DIALOG"
        const val RESULT_CATEGORY_ID = "RESULT_CATEGORY_ID"
        const val ARG_CATEGORIES = "ARG_CATEGORIES"
    }
}
