package ng.jiji.app.ui.settings.business_details

import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.ProfileBusinessDetailsDeliveryResponse
import ng.jiji.app.databinding.DialogBottomBusinessDetailsDeleteBinding
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.settings.showErrorMessage
import ng.jiji.networking.base.NetworkResponse

/**
 * One text field of a business details form: the server's field name and its label.
 */
class BusinessFormField(
    val name: String,
    @StringRes val labelRes: Int,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
)

/**
 * Adds one labelled input per field to this layout; returns the inputs by field name.
 */
fun LinearLayout.addFormFields(fields: List<BusinessFormField>): Map<String, EditText> {
    removeAllViews()
    return fields.associate { field ->
        val input = EditText(context)
        input.setHint(field.labelRes)
        input.inputType = field.inputType
        addView(input, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        field.name to input
    }
}

/**
 * Shows the loaded values (a field being typed in keeps its text) and the error of each field.
 */
fun Map<String, EditText>.showForm(state: BusinessFormViewModel.UiState) {
    for ((name, input) in this) {
        val value = state.values[name].orEmpty()
        if (!input.hasFocus() && input.text.toString() != value) input.setText(value)
        input.error = state.errors[name]
    }
}

fun Map<String, EditText>.readValues(): Map<String, String> = mapValues { it.value.text.toString().trim() }

/**
 * The delete confirmation of a store or delivery option, as a bottom sheet.
 */
fun showDeleteDialog(inflater: LayoutInflater, @StringRes titleRes: Int, onDelete: () -> Unit) {
    val dialog = BottomSheetDialog(inflater.context)
    val binding = DialogBottomBusinessDetailsDeleteBinding.inflate(inflater)
    binding.tvTitle.setText(titleRes)
    binding.tvDescription.setText(R.string.business_details_delete_description)
    binding.ivClose.setOnClickListener { dialog.dismiss() }
    binding.bCancel.setOnClickListener { dialog.dismiss() }
    binding.bDelete.setOnClickListener {
        dialog.dismiss()
        onDelete()
    }
    dialog.setContentView(binding.root)
    dialog.show()
}

/**
 * A business details form (company, store or delivery option): loads its values, saves them and
 * shows the server's field errors.
 */
abstract class BusinessFormViewModel : BaseViewModel() {

    data class UiState(
        val values: Map<String, String?> = emptyMap(),
        val errors: Map<String, String> = emptyMap(),
        val showDelete: Boolean = false,
    )

    object ConfirmDelete : Event

    protected val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    protected var loaded = false

    protected fun onLoaded(response: NetworkResponse<ProfileBusinessDetailsDeliveryResponse>) {
        showLoading(Loading.NONE)
        if (checkResponseSuccess(response)) {
            val result = response.result
            if (result.isSuccess) {
                loaded = true
                _uiState.update { it.copy(values = result.values.orEmpty()) }
            } else {
                showErrorMessage(result.message)
            }
        }
    }

    /**
     * After a save: success shows [savedMessage] and closes the form; a refusal shows the field
     * errors, or the message when no field is named.
     */
    protected fun onSaved(response: NetworkResponse<out BaseResponse>, errors: (BaseResponse) -> Map<String, String>?, savedMessage: Int) {
        showLoading(Loading.NONE)
        if (checkResponseSuccess(response)) {
            val result = response.result
            if (result.isSuccess) {
                showMessage(savedMessage)
                close()
            } else {
                val fieldErrors = errors(result).orEmpty()
                _uiState.update { it.copy(errors = fieldErrors) }
                if (fieldErrors.isEmpty()) showErrorMessage(result.message)
            }
        }
    }

    protected fun onDeleted(response: NetworkResponse<BaseResponse>) {
        showLoading(Loading.NONE)
        if (checkResponseSuccess(response)) {
            if (response.result.isSuccess) close() else showErrorMessage(response.result.message)
        }
    }

    fun onDeleteClick() {
        event(ConfirmDelete)
    }

    protected fun startSave(values: Map<String, String>): Boolean {
        if (loading != Loading.NONE) return false
        _uiState.update { it.copy(values = values, errors = emptyMap()) }
        showLoading(Loading.BLOCKING)
        return true
    }
}
