/*
 * Holds one state for the whole identity check and moves the user through it. It loads the
 * accepted ID types, validates the form, saves the ID photo and selfie through KycService and
 * remembers their URIs in preferences. It then sends everything, with the block's reason, as one
 * JSON form. Pages change through emitted OpenPage events: form, ID photo, selfie preview, then
 * the result page.
 */
package ng.jiji.app.pages.blocked_user.kyc_form

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.annotations.SerializedName
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ng.jiji.analytics.events.Event as AnalyticsEvent
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.app.R
import ng.jiji.app.api.Api
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.di.ContextUtilsProvider
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.blocked_user.kyc_submit.KycService
import org.json.JSONObject

/**
 * The identity check, shared by its four pages: the form (ID type and number, names, birth date),
 * the ID photo, the selfie, and the result of sending them.
 */
class KycViewModel @Inject constructor(
    private val api: Api,
    private val userPreferences: UserPreferences,
    private val profileManager: ProfileManager,
    private val kycService: KycService,
    private val configProvider: ConfigProvider,
    private val contextUtilsProvider: ContextUtilsProvider,
    private val eventLogger: IEventsLogger,
) : BaseViewModel() {

    /** The form the server gives: the ID documents it accepts. */
    class FormResponse(
        @SerializedName("id_types") val idTypes: List<IdType>?,
    ) : BaseResponse()

    /**
     * The id goes into the form; the name is only shown, and the id is shown when it is missing.
     */
    class IdType(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
    )

    class SubmitResponse(
        @SerializedName("errors") val errors: Map<String, String>?,
    ) : BaseResponse()

    /**
     * The values hold the fields as last entered, the errors map field names to messages, and
     * submitted with resultMessage record a finished send.
     */
    data class UiState(
        val blockReason: String? = null,
        val idTypes: List<IdType> = emptyList(),
        val values: Map<String, String> = emptyMap(),
        val errors: Map<String, String> = emptyMap(),
        val idPhoto: Uri? = null,
        val selfie: Uri? = null,
        val submitted: Boolean = false,
        val resultMessage: String? = null,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        arguments?.get("block_reason")?.let { reason -> _uiState.update { it.copy(blockReason = reason) } }
        /**
         * Pictures taken in an earlier session come back from preferences, so the check can resume
         * where it stopped.
         */
        _uiState.update { it.copy(idPhoto = userPreferences.kycCapturedIDUri, selfie = userPreferences.kycCapturedSelfieUri) }
    }

    override fun onShow() {
        // a user blocked at sign-in has no profile; the blocked page sends the block's reason
        if (profileManager.profile == null && _uiState.value.blockReason == null) {
            close()
            return
        }
        // The types are fetched once: an earlier success or a load in flight skips the request.
        if (_uiState.value.idTypes.isNotEmpty() || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        api.getSmileIdForm(FLOW, FormResponse::class.java) { response ->
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                // A reply without types leaves the list empty, so the next onShow asks again.
                _uiState.update { it.copy(idTypes = response.result.idTypes.orEmpty()) }
            }
        }
    }

    /** The form's next step: with every field filled, the ID photo. */
    fun onFormContinue(values: Map<String, String>) {
        // For example, values with an empty id_type and a blank dob give errors for exactly those
        // two keys, in FIELDS order.
        val errors = FIELDS.filter { values[it].isNullOrBlank() }
            .associateWith { "" } // an empty error: the field is required
        // Values are kept even with errors, so the next pages and the send see them.
        _uiState.update { it.copy(values = values, errors = errors) }
        if (errors.isEmpty()) {
            eventLogger.log(AnalyticsEvent.SimpleTagEvent("kyc", "form", "filled"))
            event(OpenPage(RequestBuilder.makeKycIDPhotoPicker()))
        }
    }

    fun onIdPhotoTaken(bitmap: Bitmap) = saveIdPhoto { kycService.save(bitmap, ID_PHOTO) }

    fun onIdPhotoPicked(uri: Uri) = saveIdPhoto { kycService.save(uri, ID_PHOTO) }

    /**
     * Shared by camera and gallery. Save runs on the IO dispatcher, and a null URI shows the
     * bad-request message and stays on the step. Otherwise the URI is stored and the selfie
     * preview opens with the chosen ID type.
     */
    private fun saveIdPhoto(save: () -> Uri?) {
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) { save() }
            if (uri == null) {
                showMessage(R.string.bad_request)
                return@launch
            }
            userPreferences.kycCapturedIDUri = uri
            _uiState.update { it.copy(idPhoto = uri) }
            event(OpenPage(RequestBuilder.makeKycSelfiePreview(_uiState.value.values[FIELD_ID_TYPE])))
        }
    }

    fun onSelfieTaken(bitmap: Bitmap) {
        viewModelScope.launch {
            // This uses the same saving path as the ID photo, but the page stays, because sending
            // is a separate click.
            val uri = withContext(Dispatchers.IO) { kycService.save(bitmap, SELFIE) }
            if (uri == null) {
                showMessage(R.string.bad_request)
                return@launch
            }
            userPreferences.kycCapturedSelfieUri = uri
            _uiState.update { it.copy(selfie = uri) }
        }
    }

    /** Sends the form with both pictures; the result page shows the answer. */
    fun onSubmitClick() {
        val state = _uiState.value
        // Both pictures are required, and a second tap during a send is ignored.
        if (state.idPhoto == null || state.selfie == null || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        viewModelScope.launch {
            // Built on the IO dispatcher because both pictures are read and Base64-encoded. The
            // keys are the form values plus id_image, selfie_image, and block_reason when known.
            val form = withContext(Dispatchers.IO) {
                JSONObject().apply {
                    state.values.forEach { (name, value) -> put(name, value) }
                    put("id_image", kycService.toBase64(state.idPhoto))
                    put("selfie_image", kycService.toBase64(state.selfie))
                    state.blockReason?.let { put("block_reason", it) }
                }
            }
            api.sendSmileIdForm(FLOW, form, SubmitResponse::class.java) { response ->
                showLoading(Loading.NONE)
                // Only replies that checkResponseSuccess accepts are examined further.
                if (checkResponseSuccess(response)) {
                    val result = response.result
                    if (result.isSuccess) {
                        // Stored pictures and their remembered URIs are cleared, so a later check
                        // starts without them.
                        kycService.clear()
                        userPreferences.kycCapturedIDUri = null
                        userPreferences.kycCapturedSelfieUri = null
                        eventLogger.log(AnalyticsEvent.SimpleTagEvent("kyc", "submit", "sent"))
                        _uiState.update { it.copy(submitted = true, resultMessage = result.message, idPhoto = null, selfie = null) }
                        event(OpenPage(RequestBuilder.makeKycSubmitResult()))
                    } else if (!result.errors.isNullOrEmpty()) {
                        _uiState.update { it.copy(errors = result.errors) }
                        showMessage(result.errors.values.first())
                    } else {
                        // Otherwise the server's message is shown, or the generic one when it has
                        // none.
                        val message = result.message
                        if (message.isNullOrEmpty()) showMessage(R.string.bad_request) else showMessage(message)
                    }
                }
            }
        }
    }

    fun onDoneClick() {
        event(OpenPage(RequestBuilder.makeHome()))
    }

    companion object {
        /**
         * FLOW names the check in both server calls; the field constants are the keys used for
         * inputs, validation, errors and the sent form.
         */
        const val FLOW = "kyc"
        const val FIELD_ID_TYPE = "id_type"
        const val FIELD_ID_NUMBER = "id_number"
        const val FIELD_FIRST_NAME = "first_name"
        const val FIELD_LAST_NAME = "last_name"
        const val FIELD_BIRTHDAY = "dob"
        val FIELDS = listOf(FIELD_ID_TYPE, FIELD_ID_NUMBER, FIELD_FIRST_NAME, FIELD_LAST_NAME, FIELD_BIRTHDAY)
        private const val ID_PHOTO = "id_photo"
        private const val SELFIE = "selfie"
    }
}
