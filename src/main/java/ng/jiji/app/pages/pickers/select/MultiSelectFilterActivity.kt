/*
 * Shows a searchable list of filter values with a checkbox on each row, and keeps the checked ids
 * in a set that survives recreation through the saved state. The adapter reads that set for every
 * row. Each tap or clear changes the set and is followed by a full redraw. Choose returns the slug
 * and the checked values as JSON.
 */
package ng.jiji.app.pages.pickers.select

import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import ng.jiji.app.BaseActivity
import ng.jiji.app.databinding.ActivityAttrMultiValuePickerBinding
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract.Companion.EXTRA_LABEL
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract.Companion.EXTRA_PLACEHOLDER
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract.Companion.EXTRA_SELECTED
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract.Companion.EXTRA_SLUG
import ng.jiji.app.pages.pickers.select.MultiSelectFilterActivityContract.Companion.EXTRA_VALUES

/**
 * Picks any number of values of a listing filter: taps toggle rows, "choose" returns the checked
 * values (in list order), "clear" unchecks them all, back leaves without a result.
 */
class MultiSelectFilterActivity : BaseActivity() {

    private lateinit var binding: ActivityAttrMultiValuePickerBinding
    private val checkedIds = LinkedHashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttrMultiValuePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val slug = intent.getStringExtra(EXTRA_SLUG).orEmpty()
        val values = FilterValuesJson.listFromJson(intent.getStringExtra(EXTRA_VALUES))
        // Ids saved before recreation take the place of the intent's selection, so a rotation
        // keeps the user's unsaved ticks.
        val restored = savedInstanceState?.getIntArray(STATE_CHECKED)?.toList()
        checkedIds += restored ?: FilterValuesJson.listFromJson(intent.getStringExtra(EXTRA_SELECTED)).map { it.id }
        title = intent.getStringExtra(EXTRA_LABEL)
        binding.searchBar.hint = intent.getStringExtra(EXTRA_PLACEHOLDER) ?: intent.getStringExtra(EXTRA_LABEL)
        // Declared before it is assigned so that the click lambda can redraw the very adapter it
        // is passed to.
        lateinit var adapter: FilterValuesAdapter
        // remove returns false when the id was not checked, so one tap adds the id and the next
        // tap removes it.
        adapter = FilterValuesAdapter(values, { it.id in checkedIds }) { value ->
            if (!checkedIds.remove(value.id)) checkedIds += value.id
            adapter.notifyDataSetChanged()
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.searchBar.doAfterTextChanged { adapter.setSearch(it?.toString().orEmpty()) }
        binding.clear.setOnClickListener {
            checkedIds.clear()
            adapter.notifyDataSetChanged()
        }
        binding.choose.setOnClickListener {
            hideSoftKeyboard()
            // The result follows the order of values, not the order of taps, and checked ids that
            // are not among the values are dropped.
            setResult(
                RESULT_OK,
                Intent()
                    .putExtra(EXTRA_SLUG, slug)
                    .putExtra(EXTRA_SELECTED, FilterValuesJson.listToJson(values.filter { it.id in checkedIds }))
            )
            finish()
        }
        // Finishing without setResult leaves the result as cancelled.
        binding.back.setOnClickListener { finish() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The ids are written in the order they were first checked.
        outState.putIntArray(STATE_CHECKED, checkedIds.toIntArray())
    }

    companion object {
        private const val STATE_CHECKED = "checked_ids"
    }
}
