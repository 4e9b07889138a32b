/*
 * Loads the user's phones with JijiApi in a coroutine, keeps the last successful reply in
 * response, and turns it into rows for uiState. Click handlers look a phone up by id in that
 * reply. Confirm, change and add then open another page. Delete and make preferred send a request
 * and reload the list on success. The more menu and the delete confirmation go out as events, and
 * their answers return through onEditClick, onDeleteClick and onDeleteConfirmed. A loading check
 * guards each of the three requests, so while one runs, another call is ignored.
 */
package ng.jiji.app.ui.settings.phone_numbers

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.response.SettingsPhonesResponse
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.ui.settings.showErrorMessage
import ng.jiji.app.ui.settings.phone_numbers.add.PhoneAddFragment
import ng.jiji.app.ui.settings.phone_numbers.change.PhoneChangeFragment
import ng.jiji.app.ui.settings.phone_numbers.change.variants.PhoneChangeVariantsFragment
import ng.jiji.app.ui.settings.phone_numbers.confirm.PhoneConfirmFragment

/**
 * The user's phone numbers: confirm, change, delete, make preferred, add.
 */
class PhoneNumbersViewModel @Inject constructor(
    private val jijiApi: JijiApi,
) : BaseViewModel() {

    data class UiState(
        val items: List<PhoneNumbersItem> = emptyList(),
    )

    /** The "more" menu of a phone: change it, and delete it unless it is the only one. */
    data class ShowPhoneMenu(val phoneId: Int, val canDelete: Boolean) : Event
    /**
     * Carries the number text, so the dialog can show it without another lookup.
     */
    data class ConfirmDelete(val phoneId: Int, val phone: String) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Holds the last successful reply. It is null until one arrives and is kept when a reload
     * fails, so clicks keep acting on the shown list.
     */
    private var response: SettingsPhonesResponse? = null

    override fun onShow() {
        loadPhones()
    }

    /**
     * Public reload, with the same effect as onShow.
     */
    fun onPhonesChanged() {
        loadPhones()
    }

    private fun loadPhones() {
        if (loading != Loading.NONE) return
        // Loading blocks the page only until the first reply. Later reloads keep the current list
        // usable.
        showLoading(if (response == null) Loading.BLOCKING else Loading.NON_BLOCKING)
        launch {
            val result = jijiApi.settingsPhones()
            // Loading is cleared before the result is read, so a failed request also ends it.
            showLoading(Loading.NONE)
            result.handleErrors().onSuccess {
                if (it.isSuccess) {
                    response = it
                    showData(it)
                } else {
                    showErrorMessage(it.message)
                }
            }
        }
    }

    private fun showData(response: SettingsPhonesResponse) {
        // Preferred marks, make preferred and the more menu appear only with two or more phones.
        // For example, a single phone shows none of them. Make preferred also needs a confirmed
        // phone that is not already preferred.
        val several = response.userPhones.size > 1
        val items = response.userPhones.map { phone ->
            PhoneNumbersItem.Phone(
                userPhone = phone,
                showPreferred = several && phone.preferred == true,
                showMakePreferred = several && phone.preferred != true && phone.confirmed,
                showMore = several,
            )
        }.toMutableList<PhoneNumbersItem>()
        // The add row goes last, and only when the reply says more phones may be added. A null
        // value counts as no.
        if (response.canAddMore == true) items += PhoneNumbersItem.Add
        _uiState.update { it.copy(items = items) }
    }

    /**
     * Returns null when no reply has loaded or the id is not in it, and then the click handlers
     * return without acting.
     */
    private fun findPhone(id: Int) = response?.userPhones?.firstOrNull { it.id == id }

    fun onEditClick(id: Int) {
        val phone = findPhone(id) ?: return
        // A safety change proves the number is the user's first: by a call to it or a document.
        if (response?.isSafetyChange == true) {
            // The variants page receives both the id and the number, while the plain change page
            // receives only the id.
            event(OpenPage(PhoneChangeVariantsFragment.makePageRequest(phone.id, phone.phone)))
        } else {
            event(OpenPage(PhoneChangeFragment.makePageRequest(phone.id)))
        }
    }

    fun onMoreClick(id: Int) {
        // canDelete follows the loaded phone count. Without a reply the count is taken as 0, so
        // delete is not offered.
        event(ShowPhoneMenu(id, (response?.userPhones?.size ?: 0) > 1))
    }

    fun onDeleteClick(id: Int) {
        val phone = findPhone(id) ?: return
        event(ConfirmDelete(phone.id, phone.phone))
    }

    fun onDeleteConfirmed(id: Int) {
        // Ignored while any request runs, so a double confirm sends one delete.
        if (loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        launch {
            val result = jijiApi.settingsPhoneDelete(id)
            showLoading(Loading.NONE)
            result.handleErrors().onSuccess {
                if (it.isSuccess) {
                    showMessage(R.string.phone_number_deleted)
                    // The reload comes after showLoading(NONE) above, since loadPhones returns
                    // early while loading is set.
                    loadPhones()
                } else {
                    showErrorMessage(it.message)
                }
            }
        }
    }

    fun onMakePreferredClick(id: Int) {
        // The phone must be in the loaded reply. The request then identifies it by its number
        // text, not by its id.
        val phone = findPhone(id) ?: return
        if (loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        launch {
            val result = jijiApi.settingsPhonePreferred(phone.phone)
            showLoading(Loading.NONE)
            result.handleErrors().onSuccess {
                if (it.isSuccess) {
                    // Runs after loading was cleared, so the reload is not skipped.
                    loadPhones()
                } else {
                    showErrorMessage(it.message)
                }
            }
        }
    }

    fun onConfirmClick(id: Int) {
        val phone = findPhone(id) ?: return
        // The confirm page is opened with the number text, not the id.
        event(OpenPage(PhoneConfirmFragment.makePageRequest(phone.phone)))
    }

    fun onAddClick() {
        event(OpenPage(PhoneAddFragment.makePageRequest()))
    }
}
