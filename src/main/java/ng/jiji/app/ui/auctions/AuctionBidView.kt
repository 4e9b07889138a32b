package ng.jiji.app.ui.auctions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.ui.util.ext.showKeyboard

/**
 * The bid input of an active lot: the amount (whole units), quick bids and the place button; on a
 * waiting lot it shows the time left to the start instead.
 */
class AuctionBidView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), IAuctionStatusObserver {

    var listener: OnAuctionBidListener? = null
    var auctionGuid: String? = null
    var auctionId: Long = 0

    private val tvTimerToStart: TextView
    private val tvMinPercent: TextView
    private val llSuggests: LinearLayout
    private val llInput: LinearLayout
    private val etAmount: EditText
    private val bPlace: Button
    private val tvError: TextView

    /** The lowest amount the server takes now: the first bid, or the highest bid plus the step. */
    private var minAmount: BigDecimal? = null

    private val handler = Handler(Looper.getMainLooper())
    private var ticker: Runnable? = null

    private val decimalFormat = DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_auction_bid, this, true)
        tvTimerToStart = findViewById(R.id.tvBidTimerToStart)
        tvMinPercent = findViewById(R.id.tvBidMinPercent)
        llSuggests = findViewById(R.id.llBidSuggests)
        llInput = findViewById(R.id.llBidInput)
        etAmount = findViewById(R.id.etBidAmount)
        bPlace = findViewById(R.id.bBidPlace)
        tvError = findViewById(R.id.tvBidError)

        etAmount.doAfterTextChanged {
            tvError.isVisible = false
            listener?.onBidValueChanged(enteredAmount() ?: BigDecimal.ZERO)
        }
        bPlace.setOnClickListener { placeBid(enteredAmount(), false) }
        tvMinPercent.isVisible = false
        tvError.isVisible = false
    }

    /**
     * Shows the input for an active lot. With a highest bid the next one must beat it by the
     * settings' step (1,000 with a 5% step needs 1,050); without one, minBid is the lowest.
     */
    fun displayBidView(maxBid: BigDecimal?, minBid: BigDecimal?, guid: String, settings: AuctionBiddingSettings?) {
        stopTimer()
        auctionGuid = guid
        val step = settings?.bidPercent ?: 0.0
        minAmount = if (maxBid != null) {
            maxBid.multiply(BigDecimal.valueOf(1 + step / 100)).setScale(0, RoundingMode.UP)
        } else {
            minBid?.setScale(0, RoundingMode.UP)
        }
        etAmount.hint = minAmount?.let { context.getString(R.string.currency_symbol) + decimalFormat.format(it) }
            ?: context.getString(R.string.auction_bid_amount_hint)
        tvTimerToStart.isVisible = false
        llInput.isVisible = true
        isVisible = true
    }

    /**
     * Quick bids: the lowest amount taken now and, when higher, the price the seller wants. Returns
     * whether any is shown.
     */
    fun displaySuggests(price: BigDecimal?): Boolean {
        llSuggests.removeAllViews()
        val suggests = listOfNotNull(minAmount, price?.takeIf { p -> minAmount.let { it == null || p > it } })
        suggests.forEach { amount ->
            val button = Button(context)
            button.text = context.getString(R.string.currency_symbol) + decimalFormat.format(amount)
            button.setOnClickListener { placeBid(amount, true) }
            llSuggests.addView(button)
        }
        llSuggests.isVisible = suggests.isNotEmpty()
        return suggests.isNotEmpty()
    }

    fun setError(error: String) {
        tvError.text = error
        tvError.isVisible = true
    }

    fun showMinBidPercent(percent: Int) {
        tvMinPercent.text = context.getString(R.string.auction_bid_min_percent, percent)
        tvMinPercent.isVisible = true
    }

    /**
     * A waiting lot: no input, only the time left to the start (server seconds).
     */
    fun showTimerToStart(start: Long) {
        stopTimer()
        llInput.isVisible = false
        llSuggests.isVisible = false
        tvMinPercent.isVisible = false
        tvTimerToStart.isVisible = true
        val tick = object : Runnable {
            override fun run() {
                val left = (start - currentServerSeconds(context)).coerceAtLeast(0)
                tvTimerToStart.text = context.getString(R.string.auction_starts_in, formatCountdown(left))
                if (left > 0) handler.postDelayed(this, 1000L) else ticker = null
            }
        }
        ticker = tick
        tick.run()
    }

    fun stopTimer() {
        ticker?.let { handler.removeCallbacks(it) }
        ticker = null
        listener?.unsubscribeAuctionStatusChanged(this)
    }

    fun focusBidInput() {
        etAmount.requestFocus()
        etAmount.showKeyboard()
    }

    override fun onDetachedFromWindow() {
        stopTimer()
        super.onDetachedFromWindow()
    }

    /** The digits typed, as whole units; null when nothing is typed. */
    private fun enteredAmount(): BigDecimal? =
        etAmount.text?.toString()?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }?.let { BigDecimal(it) }

    private fun placeBid(amount: BigDecimal?, suggested: Boolean) {
        val guid = auctionGuid ?: return
        val min = minAmount
        if (amount == null || (min != null && amount < min)) {
            setError(
                context.getString(
                    R.string.auction_bid_too_low,
                    context.getString(R.string.currency_symbol),
                    decimalFormat.format(min ?: BigDecimal.ONE),
                )
            )
            return
        }
        tvError.isVisible = false
        listener?.onMakeBidClick(guid, amount, suggested)
    }
}
