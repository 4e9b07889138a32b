package ng.jiji.app.pages.settings.company_settings

import ng.jiji.app.R
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.Validator
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.utils.Text

/**
 * A company setting's text whose changes a moderator checks: [status] is the check's state
 * ("reviewing", "approved", "declined"...); [text] keeps what the user typed; [length] is
 * (min, max) length.
 */
class ModeratedStringItem(
    val name: String,
    val label: Text,
    value: String?,
    val status: String?,
    val validator: Validator<String?>? = null,
    maxLength: Pair<Int?, Int>? = null,
    val error: FieldError? = null,
) : Item {
    var text: String? = value
    val length: Pair<Int?, Int>? = maxLength

    override val type = R.layout.item_input_text_status
    override fun idSameAs(other: Item) = other is ModeratedStringItem && other.name == name
    override fun contentSameAs(other: Item) = other is ModeratedStringItem && other.label == label &&
        other.text == text && other.status == status && other.error == error && other.length == length
}
