/*
 * Hosts the editor for one entry of a repeating form group. onCreate decodes the fields, current
 * values and errors from intent extras, hands them to GroupFieldEditorViewModel.start and renders
 * its item list. Picker results from activity contracts, fragment dialogs and alert dialogs are
 * mapped back to field values and sent to the view model as FieldAction objects. A Save event
 * returns name, values and, for an existing entry, index with RESULT_OK, while Delete returns only
 * name and index with RESULT_DELETED.
 */
package ng.jiji.app.ui.post_ad_group

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import kotlinx.coroutines.launch
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.api.model.Field
import ng.jiji.app.api.model.FieldsOrValueDeserializer
import ng.jiji.app.api.model.ValueDeserializer
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.FormValues
import ng.jiji.app.pages.pickers.select.MultiSelectPickerContract
import ng.jiji.app.pages.pickers.select.SingleSelectPickerContract
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.FieldsItemsListAdapter
import ng.jiji.app.ui.dialog.SingleSelectDialog
import ng.jiji.app.ui.post_ad.FieldsManager
import ng.jiji.app.ui.selection.single.SelectItem
import ng.jiji.app.utils.getString

/**
 * Edits one entry of a repeating group (extras as GroupFieldEditorContract writes them). Save
 * returns the entry's values; Delete (for an existing entry) returns result code 2.
 */
class GroupFieldEditorActivity : AppCompatActivity() {

    /**
     * SELECT_DIALOG results carry an int value id that is resolved against the field's values;
     * SELECT_STR_DIALOG results pass the selected id string through unchanged.
     */
    private companion object {
        const val SELECT_DIALOG = "group_select"
        const val SELECT_STR_DIALOG = "group_select_str"
        const val RESULT_DELETED = 2
    }

    /**
     * This is a separate Gson with both deserializers registered, so PossibleValue and
     * FieldsOrValue entries in the fields JSON are read by those deserializers rather than by
     * plain reflection.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Field.PossibleValue::class.java, ValueDeserializer())
        .registerTypeAdapter(Field.FieldsOrValue::class.java, FieldsOrValueDeserializer())
        .create()

    /**
     * It is obtained through the app's shared factory, and ViewModelProvider returns the same
     * instance after recreation. onCreate after a rotation therefore reaches a view model whose
     * start returns early.
     */
    private val viewModel: GroupFieldEditorViewModel by lazy {
        ViewModelProvider(this, JijiApp.app().viewModelFactory)[GroupFieldEditorViewModel::class.java]
    }

    /**
     * The launchers are registered as field initialisers, so registration happens before the
     * activity starts, as the Activity Result API requires. A cancelled picker yields null, which
     * is ignored.
     */
    private val pickSingle = registerForActivityResult(SingleSelectPickerContract()) { result ->
        result?.let { (name, id) -> onSinglePicked(name, id) }
    }

    private val pickMultiple = registerForActivityResult(MultiSelectPickerContract()) { result ->
        result?.let { (name, ids) -> onMultiplePicked(name, ids) }
    }

    /**
     * Set in onCreate before any picker can answer. An absent "fields" extra leaves it empty, and
     * every pick is then dropped by the name lookup.
     */
    private var fields: List<Field> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_field_editor)

        val name = intent.getStringExtra("name").orEmpty()
        // An absent or negative index means a new entry: Delete stays hidden and Save returns no
        // index.
        val index = intent.getIntExtra("index", -1).takeIf { it >= 0 }
        fields = gson.fromJson<List<Field>>(intent.getStringExtra("fields"), object : TypeToken<List<Field>>() {}.type).orEmpty()
        // The getParcelableExtra overload that takes a class exists from API 33; older versions
        // use the deprecated untyped overload.
        val values = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("values", FormValues::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("values")
        }
        // Errors arrive as a JSON object mapping field name to message, and each message is
        // wrapped as FieldError.Message. For example, {"price":"Required"} becomes price ->
        // Message("Required").
        val errors = intent.getStringExtra("errors")
            ?.let { gson.fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
            .orEmpty()
            .mapValues { FieldError.Message(it.value) as FieldError }

        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title")
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.bSave).setOnClickListener { viewModel.onSaveClick() }
        findViewById<View>(R.id.bDelete).apply {
            isVisible = index != null
            setOnClickListener {
                // Delete finishes without validating: the caller gets name and index under
                // RESULT_DELETED and no values. The button is shown only when index is non-null.
                setResult(RESULT_DELETED, Intent().putExtra("name", name).putExtra("index", index ?: -1))
                finish()
            }
        }
        val adapter = FieldsItemsListAdapter(viewModel)
        findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // Results from SingleSelectDialog come back through the fragment manager. A bundle without
        // FIELD_NAME is ignored, and a non-numeric id becomes null, so onSinglePicked finds no
        // matching value and sends null.
        supportFragmentManager.setFragmentResultListener(SELECT_DIALOG, this) { _, bundle ->
            bundle.getString("FIELD_NAME")?.let { onSinglePicked(it, bundle.getString("RESULT_SELECTED_ID")?.toIntOrNull()) }
        }
        supportFragmentManager.setFragmentResultListener(SELECT_STR_DIALOG, this) { _, bundle ->
            bundle.getString("FIELD_NAME")?.let {
                viewModel.onAction(FieldAction.SingleValueStrSelected(it, bundle.getString("RESULT_SELECTED_ID")))
            }
        }

        // This runs before collection starts, so the first list collected already reflects the
        // passed values and errors.
        viewModel.start(fields, values, errors)

        // Collection pauses when the activity drops below STARTED and resumes when it is started
        // again.
        lifecycleScope.launch {
            viewModel.items.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { adapter.submitList(it) }
        }
        lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { onEvent(it, name, index) }
        }
    }

    private fun onSinglePicked(name: String, id: Int?) {
        val field = fields.find { it.name == name } ?: return
        // The id is looked up in the field's allValues; no match sends null.
        viewModel.onAction(FieldAction.SingleValueSelected(name, field.allValues.find { it.id == id }))
    }

    private fun onMultiplePicked(name: String, ids: List<Int>) {
        val field = fields.find { it.name == name } ?: return
        // An empty match is sent as null rather than an empty list. For example, ids [4] against
        // values with ids 1 to 3 also sends null.
        viewModel.onAction(FieldAction.MultiSelectValuesSelected(name, field.allValues.filter { it.id in ids }.takeIf { it.isNotEmpty() }))
    }

    private fun onEvent(event: BaseViewModel.Event, name: String, index: Int?) {
        when (event) {
            is GroupFieldEditorViewModel.Save -> {
                // values is the FormValues the view model validated. index is added only for an
                // existing entry; a new entry returns without it.
                val data = Intent().putExtra("name", name).putExtra("values", event.values)
                index?.let { data.putExtra("index", it) }
                setResult(RESULT_OK, data)
                finish()
            }
            is FieldsManager.OpenSingleSelectPicker -> pickSingle.launch(event.params)
            is FieldsManager.OpenMultiSelectionPicker -> pickMultiple.launch(event.params)
            is FieldsManager.ShowSingleSelectDialog -> SingleSelectDialog.show(
                supportFragmentManager, SELECT_DIALOG, event.params.fieldLabel,
                event.params.fieldValues.map {
                    // Each SelectItem id is the value id as text, which the SELECT_DIALOG listener
                    // parses back with toIntOrNull.
                    SelectItem(it.id.toString(), getString(it.text).orEmpty(), "", it.id == event.params.valueSelected, event.params.fieldName)
                }
            )
            is FieldsManager.OpenSingleSelectionDialog ->
                SingleSelectDialog.show(supportFragmentManager, SELECT_STR_DIALOG, event.title, event.items)
            is FieldsManager.ShowMultiSelectDialog -> {
                val params = event.params
                // checked is changed by the multi-choice callback and read when OK is pressed.
                // Cancel discards it, so nothing reaches the view model.
                val checked = params.fieldValues.map { it.id in params.valuesSelected }.toBooleanArray()
                AlertDialog.Builder(this)
                    .setTitle(params.fieldLabel)
                    .setMultiChoiceItems(params.fieldValues.map { getString(it.text).orEmpty() }.toTypedArray(), checked) { _, which, isChecked ->
                        checked[which] = isChecked
                    }
                    .setPositiveButton(R.string.ok_upper) { _, _ ->
                        onMultiplePicked(params.fieldName, params.fieldValues.filterIndexed { i, _ -> checked[i] }.map { it.id })
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            is FieldsManager.OpenDateRangePicker -> {
                val now = Calendar.getInstance()
                val current = if (event.fromDate) event.item.dateFrom else event.item.dateTo
                // Stored months run 1 to 12 while DatePickerDialog and Calendar use 0 to 11, hence
                // the -1 when opening and the +1 in the callback. A stored month 3 therefore opens
                // on index 2. The day is fixed at 1 and ignored in the callback, and with no
                // stored value the picker opens on the current year and month.
                DatePickerDialog(
                    this,
                    { _, year, month, _ ->
                        viewModel.onAction(FieldAction.DateRangeChanged(event.item, event.fromDate, year to month + 1))
                    },
                    current?.first ?: now.get(Calendar.YEAR),
                    (current?.second ?: (now.get(Calendar.MONTH) + 1)) - 1,
                    1
                ).show()
            }
            is BaseViewModel.ShowMessage -> AlertDialog.Builder(this).setMessage(event.message).setPositiveButton(R.string.ok_upper, null).show()
            is BaseViewModel.ShowMessageRes -> AlertDialog.Builder(this).setMessage(event.resId).setPositiveButton(R.string.ok_upper, null).show()
        }
    }
}
