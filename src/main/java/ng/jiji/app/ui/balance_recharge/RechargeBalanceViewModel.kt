/*
 * Drives the recharge form. Arguments from RechargeBalanceFragment set the origin, the cars45 flag
 * and a preset amount. The first show loads the form from the API, hands its fields to
 * FieldsManager, fills in the amount and publishes the page texts and field rows in uiState. Field
 * actions go through FieldsManager, whose value-change callback rebuilds the rows. Both buttons
 * first validate every field and build a request map; recharge then asks the server for a payment
 * and emits OpenPayment, while invoice gets an invoice URL, downloads the PDF to a new file and
 * emits OpenPdf with its path.
 */
package ng.jiji.app.ui.balance_recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ng.jiji.analytics.events.Event as AnalyticsEvent
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.app.R
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.model.request.MapRequest
import ng.jiji.app.api.model.response.RechargeBalanceResponse
import ng.jiji.app.di.ContextUtilsProvider
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.Value
import ng.jiji.app.pages.base.launch
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.ui.auctions.AuctionPrefs
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.post_ad.FieldsManager

/**
 * Recharging the balance: the server's form ("fields" and page texts), then either an online
 * payment the server opens, or an invoice PDF to pay by bank. The balance changes only when the
 * server has the money.
 */
class RechargeBalanceViewModel @Inject constructor(
    private val api: JijiApi,
    private val fieldsManager: FieldsManager,
    private val contextUtilsProvider: ContextUtilsProvider,
    private val eventsManager: IEventsLogger,
    private val auctionPrefs: AuctionPrefs,
) : BaseViewModel(), OnActionListener {

    data class UiState(
        val title: String = "",
        val message: String = "",
        val buttonText: String = "",
        val buttonInvoiceText: String = "",
        val cars45: Boolean = false,
        val items: List<Item> = emptyList()
    )

    /**
     * Carries the origin along with the response, so the payment page request gets both.
     */
    class OpenPayment(val payment: RechargeBalanceResponse, val origin: PickerOrigin) : Event
    class OpenPdf(val path: String) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var origin = PickerOrigin.PREMIUM_PACKAGES
    private var cars45 = false
    private var amount = 0L
    /**
     * Set only after a successful form load; onShow loads again until then, while onRetry always
     * reloads.
     */
    private var formLoaded = false

    init {
        // FieldsManager's events become this view model's events, and every value change redraws
        // all rows so that values and errors stay in step.
        fieldsManager.onEvent = { event(it) }
        fieldsManager.onFieldValueChanged = { _, _ -> showItems() }
    }

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        // A missing or unknown origin name falls back to PREMIUM_PACKAGES instead of throwing.
        origin = arguments?.get(RechargeBalanceFragment.ARG_ORIGIN)
            ?.let { name -> PickerOrigin.values().firstOrNull { it.name == name } }
            ?: PickerOrigin.PREMIUM_PACKAGES
        // String?.toBoolean returns false for null, so a missing flag means the normal account.
        cars45 = arguments?.get(RechargeBalanceFragment.ARG_CARS45).toBoolean()
        // A missing or non-numeric amount becomes 0, which means no preset.
        amount = arguments?.get(RechargeBalanceFragment.ARG_AMOUNT)?.toLongOrNull() ?: 0L
        // Reset here so that new arguments force a fresh form load on the next show.
        formLoaded = false
    }

    override fun onShow() {
        if (!formLoaded) loadForm()
    }

    override fun onRetry() {
        loadForm()
    }

    override fun onAction(action: Action) {
        fieldsManager.onAction(action)
    }

    private fun loadForm() {
        // Ignored while a request is running, so a retry during loading doesn't load twice.
        if (loading != Loading.NONE) return
        showLoading(Loading.BLOCKING)
        launch {
            api.rechargeBalanceParams(cars45).handleErrors().onSuccess { result ->
                setLoading(Loading.NONE)
                if (result.isSuccess) {
                    formLoaded = true
                    fieldsManager.fields = result.fields
                    // The shortfall the opener asked for is filled in as the amount.
                    if (amount > 0 && fieldsManager.findField(FIELD_AMOUNT) != null) {
                        // Skipped for amount 0 or when the form has no "amount" field; otherwise,
                        // for example, 2500 becomes that field's number value.
                        fieldsManager.setValue(FIELD_AMOUNT, Value.Num(FIELD_AMOUNT, amount))
                    }
                    _uiState.update {
                        it.copy(
                            title = result.pageParams.title.orEmpty(),
                            message = result.pageParams.message.orEmpty(),
                            buttonText = result.pageParams.buttonText.orEmpty(),
                            buttonInvoiceText = result.pageParams.buttonInvoiceText.orEmpty(),
                            cars45 = cars45
                        )
                    }
                    // The rows are built after the fields and preset value are in place, so the
                    // preset appears on the first render.
                    showItems()
                } else {
                    onRequestFailure(0, result.message)
                }
            }
        }
    }

    /**
     * Rebuilds every row from the current values and errors; fields for which createFieldItem
     * returns null are left out.
     */
    private fun showItems() {
        val items = mutableListOf<Item>()
        fieldsManager.fields.forEach { field ->
            fieldsManager.createFieldItem(field, fieldsManager.formValues, fieldsManager.errors, false, false)
                ?.let { items += it }
        }
        _uiState.update { it.copy(items = items) }
    }

    /**
     * Null when a field is invalid: the errors are then shown on the form.
     */
    private fun validParams(): MapRequest? {
        // Each field is checked against the current values; fields with no error are dropped, so
        // an empty map means the form is valid.
        val errors: Map<String, FieldError> = fieldsManager.fields.mapNotNull { field ->
            fieldsManager.validateField(field, fieldsManager.formValues)?.let { field.name to it }
        }.toMap()
        // Errors are stored even when the map is empty, which clears the errors left by an earlier
        // failed attempt.
        fieldsManager.errors = errors
        if (errors.isNotEmpty()) {
            showItems()
            return null
        }
        // Each value is reduced to what the request sends: the raw string, number or flag, a
        // selected option's id, or a list of ids for multi-select; for example, a selection with
        // id 5 becomes name to 5. Fields with no value, or with another value type, are left out.
        val params = fieldsManager.fields.mapNotNull { field ->
            when (val value = fieldsManager.formValues[field.name]) {
                is Value.Str -> value.value
                is Value.Num -> value.value
                is Value.Bool -> value.value
                is Value.Sel -> value.value.id
                is Value.StringSel -> value.value.id
                is Value.MultiSel -> value.values.map { it.id }
                else -> null
            }?.let { field.name to it }
        }.toMap<String, Any?>().toMutableMap()
        // The cars45 account is marked by an extra flag in the request, not by a form field.
        if (cars45) params["cars45_account"] = true
        return MapRequest(params)
    }

    fun onRechargeClick() {
        val params = validParams() ?: return
        // For auction bids, the click is logged with the lot's auction id only when AuctionPrefs
        // holds a bid.
        if (origin == PickerOrigin.AUCTION_BID) {
            auctionPrefs.lotBid?.let { eventsManager.log(AnalyticsEvent.AuctionRechargeBalanceClicked(it.auctionId)) }
        }
        showLoading(Loading.BLOCKING)
        launch {
            api.rechargeBalance(params).handleErrors().onSuccess { result ->
                setLoading(Loading.NONE)
                // A success without a payment URL counts as a failure, since there would be
                // nothing to open.
                if (result.isSuccess && !result.paymentUrl.isNullOrEmpty()) {
                    event(OpenPayment(result, origin))
                } else {
                    onRequestFailure(0, result.message)
                }
            }
        }
    }

    /**
     * The invoice is made by the server and its PDF saved to the downloads folder.
     */
    fun onInvoiceClick() {
        val params = validParams() ?: return
        showLoading(Loading.BLOCKING)
        launch {
            api.rechargeBalanceInvoice(params).handleErrors().onSuccess { result ->
                val url = result.invoiceUrl
                // No URL counts as a failure too; loading has to be cleared here because the
                // download step is skipped.
                if (!result.isSuccess || url.isNullOrEmpty()) {
                    setLoading(Loading.NONE)
                    onRequestFailure(0, result.message)
                    return@onSuccess
                }
                api.downloadInvoicePdf(url).handleErrors().onSuccess { body ->
                    val path = withContext(Dispatchers.IO) {
                        // The timestamp in the name keeps later invoices from overwriting earlier
                        // ones.
                        val file = contextUtilsProvider.createFileForDownload("invoice_${System.currentTimeMillis()}.pdf")
                        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                        file.absolutePath
                    }
                    // Loading ends only once the file is saved, so the blocking indicator covers
                    // both requests and the write.
                    setLoading(Loading.NONE)
                    showMessage(R.string.recharge_invoice_downloaded)
                    event(OpenPdf(path))
                }
            }
        }
    }

    private companion object {
        /**
         * The name of the server field that receives the preset amount.
         */
        const val FIELD_AMOUNT = "amount"
    }
}
