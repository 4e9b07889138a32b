/*
 * Shows a searchable single-choice list backed by a view model that is scoped to the activity.
 * Typing, or pressing search or done, passes the text to setFilter, and each uiState emission
 * replaces the list and the search hint. Tapping a row posts its id and field name under
 * RESULT_KEY and goes back.
 */
package ng.jiji.app.ui.selection.single

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.databinding.FragmentSingleSelectBinding
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.ui.base.adapter.BottomDividerItemDecoration
import ng.jiji.app.ui.util.ext.hideSoftKeyboard

class SingleSelectFragment:
    BaseViewModelFragment<SingleSelectViewModel>(R.layout.fragment_single_select),
    TextView.OnEditorActionListener
{

    // The view model is keyed by the request's viewModelTag, or by the class name when there is
    // none, so screens with different tags get separate instances that outlive this fragment.
    override val viewModel: SingleSelectViewModel by lazy {
        ViewModelProvider(requireActivity(), JijiApp.app().viewModelFactory)
            .get( request?.viewModelTag ?: SingleSelectViewModel::class.java.canonicalName,  SingleSelectViewModel::class.java)
    }

    val binding by FragmentViewBindingProperty(FragmentSingleSelectBinding::bind)

    override fun onInitView(view: View) {
        super.onInitView(view)

        // setup adapter
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SingleSelectListAdapter(object : SingleSelectListAdapter.OnClickListener {
                override fun onClick(id: String, fieldName: String) {
                    // The result is set before back(), so whoever listens on RESULT_KEY gets the
                    // id and fieldName of the tapped row.
                    setFragmentResult(RESULT_KEY, bundleOf(
                        RESULT_SELECTED_ID to id,
                        FIELD_NAME to fieldName
                    ))
                    back()
                }
            })
            addItemDecoration(
                BottomDividerItemDecoration())
        }

        // search input
        binding.etSearch.setOnEditorActionListener(this)
        // The list is refiltered on every edit, not only when the search key is pressed.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                viewModel.setFilter(s.toString())
            }
        })
    }

    // Only the search and done actions are consumed. Returning false for any other action leaves
    // it to the default handling.
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()
            val s = v.text?.toString()
            viewModel.setFilter(s)
            hideSoftKeyboard()

            return true
        }

        return false
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        // onInitView must already have set the adapter, or this cast fails. viewLifecycleOwner
        // stops updates once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) {state ->
            (binding.rvList.adapter as SingleSelectListAdapter).submitList(state.items)

            // For example, attrLabel "Brand" fills the template with "brand", while a null or
            // empty label uses the default placeholder.
            binding.etSearch.hint = if (state.attrLabel.isNullOrEmpty()) getString(R.string.select_find_placeholder_default)
                else getString(R.string.select_find_placeholder_tmpl, state.attrLabel.lowercase(Locale.getDefault()))
        }
    }

    override fun isStatusBarLightTheme() = false

    override fun getStatusBarColorRes() = R.color.green50

    companion object {
        const val RESULT_KEY = "RESULT_KEY"
        const val RESULT_SELECTED_ID = "RESULT_SELECTED_ID"

        const val FIELD_NAME = "FIELD_NAME"
    }
}
