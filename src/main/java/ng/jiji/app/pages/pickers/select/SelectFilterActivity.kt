/*
 * Shows a searchable list of filter values with the current choice checked, and closes on the
 * first tap. That tap returns the slug and the tapped value as a single JSON object. Back finishes
 * with no result.
 */
package ng.jiji.app.pages.pickers.select

import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import ng.jiji.app.BaseActivity
import ng.jiji.app.databinding.ActivityAttrValuePickerBinding
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract.Companion.EXTRA_LABEL
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract.Companion.EXTRA_PLACEHOLDER
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract.Companion.EXTRA_SELECTED
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract.Companion.EXTRA_SLUG
import ng.jiji.app.pages.pickers.select.SelectFilterActivityContract.Companion.EXTRA_VALUES

/**
 * Picks one value of a listing filter from a long, searchable list: a tap returns it at once.
 */
class SelectFilterActivity : BaseActivity() {

    private lateinit var binding: ActivityAttrValuePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttrValuePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val slug = intent.getStringExtra(EXTRA_SLUG).orEmpty()
        val values = FilterValuesJson.listFromJson(intent.getStringExtra(EXTRA_VALUES))
        // The selection arrives as one JSON object, so it is wrapped in brackets to reuse the list
        // parser; with no extra the list is empty and nothing is checked.
        val selectedId = FilterValuesJson.listFromJson(intent.getStringExtra(EXTRA_SELECTED)?.let { "[$it]" })
            .firstOrNull()?.id
        title = intent.getStringExtra(EXTRA_LABEL)
        binding.searchBar.hint = intent.getStringExtra(EXTRA_PLACEHOLDER) ?: intent.getStringExtra(EXTRA_LABEL)
        // The tap handler hides the keyboard, sets the result and finishes, so a pick takes a
        // single tap.
        val adapter = FilterValuesAdapter(values, { it.id == selectedId }) { value ->
            hideSoftKeyboard()
            // Unlike the multi-picker's reply, this reply holds one object rather than an array.
            setResult(
                RESULT_OK,
                Intent()
                    .putExtra(EXTRA_SLUG, slug)
                    .putExtra(EXTRA_SELECTED, FilterValuesJson.toJson(value).toString())
            )
            finish()
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.searchBar.doAfterTextChanged { adapter.setSearch(it?.toString().orEmpty()) }
        binding.back.setOnClickListener { finish() }
    }
}
