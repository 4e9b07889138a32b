/*
 * Turns an auction's bid state into the probability data shown for it: a percent, a message and a
 * color from the settings' sell scale. prepareProbability picks which bid counts, using the user's
 * earlier maximum when it beats the current bid. It then either returns a fixed outbid or no-bid
 * message or hands that bid to createDataForBid. createDataForBid measures the bid against the
 * desired price and picks the matching sell-scale rule; nothing is kept between calls.
 */
package ng.jiji.app.ui.auction

import java.math.BigDecimal
import kotlin.math.roundToInt

import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.api.model.response.SellScale
import ng.jiji.app.ui.auctions.Auction

import timber.log.Timber

class AuctionProbabilityHelper {
    companion object {
        /**
         * Returns null when the settings have no sell scale; percent stays 0 in each branch that
         * only sets an outbid or no-bid message.
         */
        fun prepareProbability(
            currentBidValue: BigDecimal?,
            settings: AuctionBiddingSettings,
            maxBid: Long?,
            price: Auction.DesiredPrice?,
            previousMaxUserBid: BigDecimal? = null
        ): AuctionItem.StateInfo.ProbabilityData? {
            val sellScale = settings.sellScale ?: return null
            return AuctionItem.StateInfo.ProbabilityData(
                0,
                "",
                null
            ).run {
                // Logs at error level the previous-bid check, maxBid, the previous bid as a Long
                // (0 when absent) and whether maxBid fails to exceed it.
                Timber.e(
                    "${hasPreviousBiggerBid(
                        currentBidValue,
                        previousMaxUserBid
                    )}, " +
                            "maxBid${maxBid}, ${previousMaxUserBid?.toLong() ?: 0}, ${maxBid == null
                                || maxBid <= (previousMaxUserBid?.toLong() ?: 0)} "
                )
                if (hasPreviousBiggerBid(
                        currentBidValue,
                        previousMaxUserBid
                    )) {
                    // A maxBid above the user's earlier bid gives the outbid message, e.g. maxBid
                    // 600 against a previous 500.
                    if (maxBid != null &&
                        maxBid > (previousMaxUserBid?.toLong() ?: 0)
                    ) {
                        copy(
                            text = sellScale.outbid.msg,
                            color = null
                        )
                    } else {
                        // previousMaxUserBid is non-null here, because hasPreviousBiggerBid only
                        // returns true when it is set.
                        createDataForBid(
                            previousMaxUserBid!!,
                            price,
                            sellScale
                        )
                    }
                } else {
                    if (currentBidValue == null) {
                        copy(
                            text = sellScale.noBid.msg,
                            color = null
                        )
                    } else if ((currentBidValue.toLong() < (maxBid ?: 0))) {
                        copy(
                            text = sellScale.outbid.msg,
                            color = null
                        )
                    } else {
                        createDataForBid(
                            currentBidValue,
                            price,
                            sellScale
                        )
                    }
                }
                }
            }

        /**
         * True when a previous bid exists and either there is no current bid or the previous bid's
         * whole part is larger, e.g. 500 against 450.
         */
        private fun hasPreviousBiggerBid(
            currentBidValue: BigDecimal?,
            previousMaxUserBid: BigDecimal?
        ): Boolean {
            return (currentBidValue == null && previousMaxUserBid != null) ||
                    (previousMaxUserBid != null && previousMaxUserBid.toLong() >
                    (currentBidValue?.toLong() ?: 0))
        }

        private fun createDataForBid(
            currentBidValue: BigDecimal,
            price: Auction.DesiredPrice?,
            sellScale: SellScale,
        ): AuctionItem.StateInfo.ProbabilityData {
            val currentBidValue = currentBidValue.toDouble()
            // Ratio of the bid to the desired price, capped at 1.0; 0.0 when no positive price is set
            val desiredPrice = price?.value?.toDouble() ?: 0.0
            // For example, a bid of 750 against a price of 1000 gives 0.75, shown as percent 75.
            val proof = if (desiredPrice > 0.0) {
                (currentBidValue / desiredPrice).let { if (it > 1) 1.0 else it }
            } else {
                0.0
            }
            val rules = sellScale.rules
            val minLimit = rules.minOfOrNull { it.min }
            // A ratio below the smallest rule minimum gets the no-bid message and that lowest
            // rule's color.
            return if (proof < (minLimit ?: 0.0)) {
                AuctionItem.StateInfo.ProbabilityData(
                    percent = (proof * 100).roundToInt(),
                    text = sellScale.noBid.msg,
                    color = rules.minByOrNull { it.min }?.color
                )
            } else {
                // Rules are tried in list order and the first with min ≤ ratio < max wins. A null
                // max stands for 1.1, so a capped ratio of 1.0 still matches. If no rule matches,
                // text and color are null.
                val rule = rules.firstOrNull {
                    proof >= it.min && proof < (it.max ?: 1.1)
                }
                AuctionItem.StateInfo.ProbabilityData(
                    percent = (proof * 100).roundToInt(),
                    text = rule?.msg,
                    color = rule?.color
                )
            }
        }
    }
}
