/*
 * Reads the phone id and number from page arguments, rebuilds the attach message from the
 * profile's document flags on each show, and turns clicks into navigation events for the fragment.
 * onCreateViewModel must run first. It validates the arguments and closes on bad input. onShow
 * then publishes them through uiState, and a call confirmation result becomes CloseWithResult only
 * when it carries a phone.
 */
package ng.jiji.app.ui.settings.phone_numbers.change.variants

import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.ui.settings.phone_numbers.change.variants.confirm.call.PhoneChangeConfirmCallViewModel

class PhoneChangeVariantsViewModel @Inject constructor(
    private val profileManager: ProfileManager
) : BaseViewModel() {

    companion object {
        const val ARG_PHONE_ID = "ARG_PHONE_ID"
        const val ARG_PHONE = "ARG_PHONE"
    }

    data class UiState(
        var phone: String = "",
        var attachMessageResId: Int = 0,
    )

    private val _uiState = MutableStateFlow(UiState())
    /**
     * The state flow is exposed to the fragment as LiveData.
     */
    val uiState = _uiState.asLiveData()

    private var phoneId: Int = -1
    private var phone: String = ""

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        // A missing or non-numeric id, such as "abc", becomes -1. That, or an empty phone, closes
        // the screen.
        phoneId = arguments?.get(ARG_PHONE_ID)?.toIntOrNull() ?: -1
        phone = arguments?.get(ARG_PHONE).orEmpty()
        if (phoneId == -1 || phone.isEmpty()) {
            close()
        }
        // Resets the state to its defaults. The phone appears only after onShow copies it in.
        _uiState.value = UiState()
    }

    override fun onShow() {
        // The first true flag wins. With no profile every check is false, so the result is 0 and
        // the description stays hidden.
        val attachMessageResId: Int = when {
            profileManager.profile?.phoneDocOnReview == true -> R.string.doc_on_moderation
            profileManager.profile?.phoneDocWasDeclined == true -> R.string.previous_doc_got_declined
            profileManager.profile?.phoneDocOnReview == true -> R.string.phone_change_document_sent_to_review

            else -> 0
        }

        _uiState.update { oldState ->
            oldState.copy(phone = phone, attachMessageResId = attachMessageResId)
        }
    }

    fun onCallClick() {
        event(ShowConfirmCallFragment(phoneId, phone))
    }

    fun onAttachClick() {
        event(ShowAttachPage(phoneId))
    }

    /**
     * An empty phone, from a missing result, is ignored so the screen stays open.
     */
    fun onConfirmCallResult(phone: String) {
        if (phone.isNotEmpty()) {
            event(PhoneChangeConfirmCallViewModel.CloseWithResult(phone))
        }
    }

    data class ShowConfirmCallFragment(val phoneId: Int, val phone: String) : Event
    data class ShowAttachPage(val phoneId: Int) : Event
}
