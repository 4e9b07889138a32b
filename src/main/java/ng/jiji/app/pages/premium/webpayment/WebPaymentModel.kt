package ng.jiji.app.pages.premium.webpayment

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import ng.jiji.analytics.events.Event
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.app.api.Api
import ng.jiji.app.api.model.response.PaymentStatusResponse
import ng.jiji.app.pages.premium.packages.PickerOrigin
import ng.jiji.app.ui.auctions.AuctionPrefs

/**
 * Asks the server whether a web payment's transaction is finished and paid.
 */
class WebPaymentModel(
    private val api: Api,
    private val eventsLogger: IEventsLogger,
    private val auctionPrefs: AuctionPrefs
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The answer (null when there was none) comes on the main thread.
     */
    fun checkPaymentStatus(orderId: String, callback: (PaymentStatusResponse?) -> Unit) {
        executor.execute {
            val result = try {
                val response = api.getPaymentStatus(orderId, PaymentStatusResponse::class.java)
                if (response.isSuccess) response.result else null
            } catch (e: Exception) {
                eventsLogger.log(Event.NonFatal(e))
                null
            }
            mainHandler.post { callback(result) }
        }
    }

    /**
     * The auction lot the user was bidding on when the payment was asked for by its deposit
     * check, to go back to once paid.
     */
    fun pendingAuctionGuid(origin: PickerOrigin): String? =
        if (origin == PickerOrigin.AUCTION_BID) auctionPrefs.lotBid?.guid else null

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
