/*
 * Drives a loan form through three server calls: the form is loaded when the view model is created
 * or on retry, the entered values are sent for computing after each change that validates, and
 * submission sends only the advert id. The field manager holds the fields, values and errors; its
 * change callback clears the stored computation, redraws and asks for a new one. showItems
 * rebuilds the whole item list from formLoaded, the fields and the computation after each of these
 * steps.
 */
package ng.jiji.app.ui.loan

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.app.R
import ng.jiji.app.utils.Text
import ng.jiji.app.api.Api
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.Value
import ng.jiji.app.pages.base.adapter.state_view.StateViewItem
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.post_ad.FieldsManager

/**
 * The loan application for an advert: the server's form fields, the down payment and monthly
 * interest it computes for the values entered, and the submission. Submit is enabled once every
 * field is valid and the server has computed the loan for the current values.
 */
class AdvertLoanViewModel @Inject constructor(
    private val fieldsManager: FieldsManager,
    private val api: Api,
    eventTracker: IEventsLogger,
    profileManager: ProfileManager,
) : BaseViewModel(), OnActionListener {

    data class UiState(
        val pageTitle: Text = Text(R.string.apply_for_loan),
        val items: List<Item> = emptyList(),
    )

    /**
     * Content is compared by equality, so a data class item redraws only when one of its
     * properties changes.
     */
    interface AdvertLoanItem : Item {

        override fun contentSameAs(other: Item): Boolean = other == this

        data class BottomContainer(
            val submitButtonEnabled: Boolean,
            val downPayment: String?,
            val monthlyInterest: String?,
        ) : AdvertLoanItem {
            override val type: Int = R.layout.item_adver_loan_buttom_container

            /**
             * The list holds one bottom container, so any two count as the same row and only their
             * content is compared.
             */
            override fun idSameAs(other: Item): Boolean = other is BottomContainer
        }
    }

    /** The application was accepted; the page closes and tells its opener. */
    class LoanSubmitSuccess : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Stays 0 when the argument is missing or not a number.
     */
    private var advertId = 0
    private var formLoaded = false
    /**
     * Down payment first, monthly interest second; null means no answer for the current values
     * yet, which disables the submit button and makes submit() return early.
     */
    private var calculation: Pair<String?, String?>? = null
    /**
     * Kept so a newer change can cancel a computation still running.
     */
    private var calculateJob: Job? = null

    init {
        fieldsManager.onEvent = { event(it) }
        fieldsManager.onFieldValueChanged = { _, _ ->
            // Any change makes the last computation stale until the server answers again.
            calculation = null
            showItems()
            calculate()
        }
    }

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        // For example "123" gives 123, while a missing or non-numeric argument gives 0.
        advertId = arguments?.get("ARG_ADVERT_ID")?.toLongOrNull()?.toInt() ?: 0
        loadForm()
    }

    override fun onRetry() {
        super.onRetry()
        // If the form never arrived it is fetched again; otherwise only the computation is
        // repeated, for instance after it failed.
        if (!formLoaded) loadForm() else calculate()
    }

    override fun onAction(action: Action) {
        when (action) {
            // Only the submit click is handled here; every other action, such as input into a
            // field, goes to the field manager.
            AdvertLoanListAdapter.LoanAction.SubmitClicked -> submit()
            else -> fieldsManager.onAction(action)
        }
    }

    private fun loadForm() {
        // With loading blocking and no form yet, the following showItems produces an empty list,
        // removing any earlier error row while the request runs.
        showLoading(Loading.BLOCKING)
        showItems()
        viewModelScope.launch(Dispatchers.IO) {
            val response = api.advertLoanForm(advertId)
            // Loading is cleared before the final showItems, which adds the retry row only when
            // loading is NONE and no form arrived.
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    // A missing field list becomes an empty form.
                    fieldsManager.fields = response.result.fields ?: emptyList()
                    formLoaded = true
                    // Computes at once, so values that already validate get a down payment and
                    // interest without waiting for a change.
                    calculate()
                } else {
                    // The server's message is shown when not empty, otherwise a generic
                    // bad-request text.
                    response.result.message?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
                        ?: showMessage(R.string.bad_request)
                }
            }
            // Runs on every outcome: it shows the fields when the form arrived, or the retry row
            // when it failed.
            showItems()
        }
    }

    /**
     * Sends the entered values for computing once they all pass validation; a newer change
     * cancels a computation still running.
     */
    private fun calculate() {
        // Cancelling comes first, so even when the new values fail validation an answer for older
        // values can't set the computation again.
        calculateJob?.cancel()
        // Nothing is sent before the form arrives or while any field fails; the computation stays
        // null and submit stays off.
        if (!formLoaded || validationErrors().isNotEmpty()) return
        // The parameters are read before launching, so the request carries the values as they were
        // at this change.
        val params = requestParams()
        calculateJob = viewModelScope.launch(Dispatchers.IO) {
            setLoading(Loading.NON_BLOCKING)
            val response = api.calculateLoanValues(advertId, params)
            setLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    calculation = response.result.downPayment to response.result.monthlyInterest
                } else {
                    // A failed computation leaves the computation null and shows the server's
                    // message only if it has one; there is no generic fallback here.
                    response.result.message?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
                }
            }
            showItems()
        }
    }

    private fun submit() {
        val errors = validationErrors()
        if (errors.isNotEmpty()) {
            // The errors are stored in the field manager so the redrawn field items can show them.
            fieldsManager.errors = errors
            showItems()
            return
        }
        // Without a computation, or while any request (including a running computation) holds
        // loading, the click is silently ignored.
        if (calculation == null || loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        viewModelScope.launch(Dispatchers.IO) {
            val response = api.submitLoan(advertId)
            showLoading(Loading.NONE)
            if (checkResponseSuccess(response)) {
                if (response.result.isSuccess) {
                    event(LoanSubmitSuccess())
                } else {
                    response.result.message?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
                        ?: showMessage(R.string.bad_request)
                }
            }
        }
    }

    /**
     * Maps each failing field's name to its error; valid fields are left out, so an empty map
     * means the whole form is valid.
     */
    private fun validationErrors(): Map<String, FieldError> =
        fieldsManager.fields.mapNotNull { field ->
            fieldsManager.validateField(field, fieldsManager.formValues)?.let { field.name to it }
        }.toMap()

    /**
     * Plain values pass unchanged, a single selection becomes its id and a multi-selection a list
     * of ids; fields with no value or another value kind are omitted.
     */
    private fun requestParams(): Map<String, Any> =
        fieldsManager.fields.mapNotNull { field ->
            when (val value = fieldsManager.formValues[field.name]) {
                is Value.Str -> value.value
                is Value.Num -> value.value
                is Value.Bool -> value.value
                is Value.Sel -> value.value.id
                is Value.StringSel -> value.value.id
                is Value.MultiSel -> value.values.map { it.id }
                else -> null
            }?.let { field.name to it }
        }.toMap()

    private fun showItems() {
        val items = mutableListOf<Item>()
        if (formLoaded) {
            fieldsManager.fields.forEach { field ->
                fieldsManager.createFieldItem(field, fieldsManager.formValues, fieldsManager.errors, false, false)
                    ?.let { items += it }
            }
            // A local copy, so the null check and both reads use one value even if a coroutine
            // replaces the property meanwhile.
            val calculation = calculation
            items += AdvertLoanItem.BottomContainer(
                submitButtonEnabled = calculation != null,
                downPayment = calculation?.first,
                monthlyInterest = calculation?.second,
            )
        } else if (loading == Loading.NONE) {
            // The form could not be had: the state row offers the retry.
            items += StateViewItem(Loading.NONE, _viewState.value.error.takeIf { it != Error.NONE } ?: Error.BAD_REQUEST)
        }
        // While loading is not NONE and no form has arrived, the list is emptied.
        _uiState.update { it.copy(items = items) }
    }
}
