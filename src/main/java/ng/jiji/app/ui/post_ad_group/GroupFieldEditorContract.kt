/*
 * Opens GroupFieldEditorActivity to edit one group of form fields and turns its result back into
 * an Output. The field list and the error map travel to the editor as JSON strings written by one
 * shared Gson instance. The name and the optional index are sent out and read back from the result
 * intent. A missing intent or a cancelled result gives null, result code 2 reports a deleted
 * group, and any other code returns the edited values.
 */
package ng.jiji.app.ui.post_ad_group

import android.app.Activity.RESULT_CANCELED
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.gson.GsonBuilder
import ng.jiji.app.api.model.Field
import ng.jiji.app.api.model.FieldsOrValueDeserializer
import ng.jiji.app.api.model.ValueDeserializer
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.FormValues
import ng.jiji.app.pages.base.adapter.fields.getString
import ng.jiji.app.utils.Text
import ng.jiji.app.utils.getString

class GroupFieldEditorContract() :
    ActivityResultContract<GroupFieldEditorContract.Input, GroupFieldEditorContract.Output?>() {

    /**
     * Built once per contract and reused by every createIntent call, with adapters registered for
     * Field's nested value types.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Field.PossibleValue::class.java, ValueDeserializer())
        .registerTypeAdapter(Field.FieldsOrValue::class.java, FieldsOrValueDeserializer())
        .create()

    override fun createIntent(context: Context, input: Input): Intent {
        val intent = Intent(context, GroupFieldEditorActivity::class.java)
        intent.putExtra("name", input.fieldName)
        intent.putExtra("title", context.getString(input.fieldTitle))
        intent.putExtra("fields", gson.toJson(input.fields))
        // The index extra is added only for an existing group, so a new group has no "index" key
        // at all.
        input.groupIndex?.let {
            intent.putExtra("index", it)
        }
        input.values?.let {
            intent.putExtra("values", it)
        }
        // A null or empty map adds no "errors" extra. Otherwise each FieldError is first turned
        // into display text with the caller's context, so a map like {price -> error} is sent as
        // {"price":"<text>"}.
        input.errors
            ?.takeIf { it.isNotEmpty() }
            ?.let { errors ->
                val gsonErrMap = errors
                    .mapValues { context.getString(it.value) }
                val jsonErrAsMap = gson.toJson(gsonErrMap)
                intent.putExtra("errors", jsonErrAsMap)
            }
        return intent
    }


    override fun parseResult(resultCode: Int, intent: Intent?): Output? =
        when {
            intent == null -> null
            resultCode == RESULT_CANCELED -> null
            else -> {
                // A result with no "name" extra gives null even when the result code is not a
                // cancel.
                intent.getStringExtra("name")?.let { fieldName ->
                    val index = intent.getIntExtra("index", -1).takeIf { it >= 0 }
                    // The editor reports a removed group with result code 2
                    if (resultCode == 2) {
                        Output(
                            deleted = true,
                            fieldName = fieldName,
                            groupIndex = index
                        )
                    } else {
                        // This may be null if the editor put no "values" extra.
                        val values = intent.getParcelableExtra<FormValues>("values")
                        Output(
                            deleted = false,
                            fieldName = fieldName,
                            groupIndex = index,
                            values = values
                        )
                    }
                }
            }
        }

    data class Input(
        val fieldName: String,
        val fieldTitle: Text,
        val fields: List<Field>,
        val groupIndex: Int? = null,
        val values: FormValues? = null,
        val errors: Map<String, FieldError>? = null
    )

    /**
     * Values are set only when deleted is false.
     */
    data class Output(
        val deleted: Boolean,
        val fieldName: String,
        val groupIndex: Int? = null,
        val values: FormValues? = null
    )

}
