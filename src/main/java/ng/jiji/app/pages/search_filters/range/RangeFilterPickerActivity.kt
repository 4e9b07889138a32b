/*
 * Shows a two-field range input and feeds its edits to RangeFilterViewModel. It draws the view
 * model's state on screen: hints built from the filter's limits and unit, a loading circle while a
 * count runs, and the found count on the apply button. The intent's filter parameters and search
 * reach the view model only on a fresh start; after recreation the retained view model keeps its
 * own state. When the view model emits an Apply event, the activity puts the applied search as
 * JSON, the parameter name and any set bounds into the result for
 * RangeFilterPickerActivityContract to read, and then finishes.
 */
package ng.jiji.app.pages.search_filters.range

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.android.AndroidInjection
import kotlinx.coroutines.launch
import ng.jiji.app.BaseActivity
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.databinding.ActivityRangeFiltersBinding
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivityContract.Companion.EXTRA_FILTER_NAME
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivityContract.Companion.EXTRA_FILTER_PARAMS
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivityContract.Companion.EXTRA_MAX
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivityContract.Companion.EXTRA_MIN
import ng.jiji.app.pages.search_filters.range.RangeFilterPickerActivityContract.Companion.EXTRA_REQUEST
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter

/**
 * Picks the bounds of a range filter (price, year...) of a listing; the apply button tells how
 * many adverts the search finds with them.
 */
class RangeFilterPickerActivity : BaseActivity() {

    private lateinit var binding: ActivityRangeFiltersBinding
    private lateinit var viewModel: RangeFilterViewModel
    private var boundsShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidInjection needs injection to run before super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityRangeFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, JijiApp.app().viewModelFactory)[RangeFilterViewModel::class.java]
        // This runs only on first creation. After a configuration change the retained view model
        // already holds the input, and calling setInput again would reset the typed bounds to the
        // intent's values and start a new count.
        if (savedInstanceState == null) {
            viewModel.setInput(intent.getStringExtra(EXTRA_FILTER_PARAMS), intent.getStringExtra(EXTRA_REQUEST))
        }
        // When the LiveData already holds a state, the fields are filled before the text watcher
        // is attached, so this fill is not reported back as a user edit.
        viewModel.uiState.value?.let { binding.rangeInput.setValues(it.min, it.max) }
        binding.rangeInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Every text change reports both bounds. The view model ignores a pair that is
                // unchanged and delays the count, so typing fast does not send a request per key.
                viewModel.onRangeChanged(binding.rangeInput.minValue, binding.rangeInput.maxValue)
            }
        })
        binding.bClose.setOnClickListener { finish() }
        binding.bClear.setOnClickListener {
            // Empties the inputs and resets the view model's bounds. If the watcher has already
            // reported null and null, onRangeChanged returns early and no second count starts.
            binding.rangeInput.setValues(null, null)
            viewModel.onClearClick()
        }
        binding.tApplyFilter.setOnClickListener {
            hideSoftKeyboard()
            viewModel.onApplyClick()
        }
        viewModel.uiState.observe(this) { state ->
            if (!boundsShown) {
                boundsShown = true
                binding.rangeInput.setValues(state.min, state.max)
            }
            // With limitMin 1000 and unit "km", the "from" hint comes from the template with "1000
            // km". Without a limit, the plain "from" and "to" texts are used.
            val unit = state.unit?.let { " $it" } ?: ""
            binding.rangeInput.setHints(
                state.limitMin?.let { getString(R.string.range_from_tmpl, "$it$unit") } ?: getString(R.string.range_from),
                state.limitMax?.let { getString(R.string.range_to_tmpl, "$it$unit") } ?: getString(R.string.range_to),
            )
            binding.vLoadingCircle.visibility = if (state.counting) View.VISIBLE else View.GONE
            // found is null before the first count and after a failed one, and then the plain
            // apply text is shown.
            binding.tApplyFilter.text = state.found?.let { getString(R.string.show_ads_tmpl, it.toString()) }
                ?: getString(R.string.range_apply)
        }
        // The collector runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                if (event is RangeFilterViewModel.Apply) {
                    setResult(
                        RESULT_OK,
                        Intent()
                            .putExtra(EXTRA_REQUEST, SearchRequestConverter().toJSON(event.request).toString())
                            .putExtra(EXTRA_FILTER_NAME, event.filterName)
                            .apply {
                                // A bound that is not set is left out of the intent, and
                                // parseResult reads that absence as null through hasExtra.
                                event.min?.let { putExtra(EXTRA_MIN, it) }
                                event.max?.let { putExtra(EXTRA_MAX, it) }
                            }
                    )
                    finish()
                }
            }
        }
    }
}
