/*
 * Reads the payment the server opened from the page arguments, publishes its URL with identity
 * headers and cookies as one UiState, and keeps asking the server for the order's status. The loop
 * ends only when a successful answer says the order is ready, and that answer is sent as a
 * PaymentFinished event. Polling starts in onCreateViewModel and restarts on each page load until
 * finished. It is cancelled when the model is cleared. A payment with no URL calls close() and
 * starts nothing.
 */
package ng.jiji.app.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ng.jiji.analytics.events.Event as AnalyticsEvent
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.response.RechargeBalanceResponse
import ng.jiji.app.config.identity.DeviceInfoPrefs
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.net.cookies.PrefsCookieStore
import ng.jiji.app.net.retrofit.NetworkResult
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.provider.GsonProvider

/**
 * An online payment the server opened: its page is shown with the app's identity headers and
 * cookies, and the server is asked whether the transaction is finished until it says so. Paid or
 * not is the server's answer only.
 */
class PaymentViewModel @Inject constructor(
    private val deviceInfoPrefs: DeviceInfoPrefs,
    private val cookieStore: PrefsCookieStore,
    private val eventsLogger: IEventsLogger,
    private val api: JijiApi,
    private val gsonProvider: GsonProvider,
) : BaseViewModel() {

    /**
     * Stays at these empty defaults until the header lookup in onCreateViewModel completes.
     */
    data class UiState(
        val url: String = "",
        val headers: Map<String, String> = emptyMap(),
        val cookies: String = ""
    )

    /**
     * origin is the one read from the arguments; title and text are the server's and may be null.
     */
    class PaymentFinished(val origin: PickerOrigin, val paid: Boolean, val title: String?, val text: String?) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    /**
     * Null when the argument is missing or fails to parse.
     */
    private var payment: RechargeBalanceResponse? = null
    private var origin = PickerOrigin.PREMIUM_PACKAGES
    private var pollJob: Job? = null
    /**
     * Set once a ready status arrives, so later page loads no longer restart polling.
     */
    private var finished = false

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        // A missing or unknown origin name, such as "FOO", falls back to PREMIUM_PACKAGES.
        origin = arguments?.get(PaymentFragment.ARG_ORIGIN)
            ?.let { name -> PickerOrigin.values().firstOrNull { it.name == name } }
            ?: PickerOrigin.PREMIUM_PACKAGES
        // A parse failure is logged as non-fatal and leaves payment null, which then ends in
        // close() below.
        payment = try {
            gsonProvider.fromJson<RechargeBalanceResponse>(arguments?.get(PaymentFragment.ARG_PAYMENT))
        } catch (e: Exception) {
            eventsLogger.log(AnalyticsEvent.NonFatal(e))
            null
        }
        val url = payment?.paymentUrl
        // A null or empty URL closes at once: no state is published and no polling starts.
        if (url.isNullOrEmpty()) {
            close()
            return
        }
        launch {
            // The device ids may need a blocking lookup, so they are read off the main thread.
            val headers = withContext(Dispatchers.IO) {
                val headers = HashMap<String, String>()
                headers["User-Agent"] = ApiPrefs.USER_AGENT
                deviceInfoPrefs.deviceAdvertisingId?.let { headers["X-Advertising-ID"] = it }
                deviceInfoPrefs.deviceID?.let { headers["Device-ID"] = it }
                deviceInfoPrefs.pushToken?.let { headers["Android-Push-ID"] = it }
                headers
            }
            // The whole state is replaced in one step; missing cookies become an empty string.
            _uiState.update { UiState(url, headers, cookieStore.cookiesString.orEmpty()) }
        }
        // Polling starts at once, in parallel with the header lookup, not after the page loads.
        startPolling()
    }

    /**
     * A page of the payment finished loading: the status is asked at once.
     */
    fun onPageLoaded() {
        if (finished) return
        startPolling()
    }

    private fun startPolling() {
        // Without an order id there is nothing to ask about, so no loop runs.
        val orderId = payment?.orderId ?: return
        // The running loop is cancelled first so only one loop exists, and a page load gets an
        // immediate request instead of waiting out the delay.
        pollJob?.cancel()
        pollJob = launch {
            while (true) {
                val result = api.getPaymentStatus(URL.WEB_PAYMENT_STATUS(orderId))
                // All three checks must pass; a network error, a failed answer or a not-ready
                // status just waits and asks again, with no limit on attempts.
                if (result is NetworkResult.Success && result.result.isSuccess && result.result.ready) {
                    finished = true
                    event(PaymentFinished(origin, result.result.paid, result.result.title, result.result.text))
                    break
                }
                // At 3000 ms this is about 20 requests a minute while the payment is open.
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    override fun onCleared() {
        pollJob?.cancel()
        super.onCleared()
    }

    private companion object {
        const val POLL_INTERVAL_MS = 3000L
    }
}
