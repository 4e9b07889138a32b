package ng.jiji.app.ui.post_ad_group

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ng.jiji.app.api.model.Field
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.FormValues
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.post_ad.FieldsManager

/**
 * One entry of a repeating group: the group's fields with the entry's values, checked by the same
 * rules as the post-ad form. Save gives the values once every field is valid.
 */
class GroupFieldEditorViewModel @Inject constructor(
    private val fieldsManager: FieldsManager,
) : BaseViewModel(), OnActionListener {

    /** The entry is valid: its values go back to the form. */
    class Save(val values: FormValues) : Event

    private val _items = MutableStateFlow<List<Item>>(emptyList())
    val items: StateFlow<List<Item>> = _items

    private var started = false

    init {
        fieldsManager.onEvent = { event(it) }
        fieldsManager.onFieldValueChanged = { _, changed -> if (changed) showItems() }
    }

    /** Takes the group's fields, the entry's values (none for a new entry) and their errors once. */
    fun start(fields: List<Field>, values: FormValues?, errors: Map<String, FieldError>) {
        if (started) return
        started = true
        fieldsManager.fields = fields
        fieldsManager.formValues = values ?: FormValues()
        fieldsManager.errors = errors
        showItems()
    }

    private fun showItems() {
        _items.value = fieldsManager.fields.flatMap { field ->
            listOfNotNull(
                fieldsManager.createFieldItem(field, fieldsManager.formValues, fieldsManager.errors),
                fieldsManager.createOptionalInput(field, fieldsManager.formValues),
            )
        }
    }

    override fun onAction(action: Action) {
        if (action is FieldAction) fieldsManager.onAction(action)
    }

    fun onSaveClick() {
        val errors = fieldsManager.fields.mapNotNull { field ->
            fieldsManager.validateField(field, fieldsManager.formValues)?.let { field.name to it }
        }.toMap()
        fieldsManager.errors = errors
        showItems()
        if (errors.isEmpty()) {
            event(Save(fieldsManager.formValues))
        }
    }
}
