/*
 * Builds the ordered list of rows for an auction screen from its details, bids and bidding
 * settings. The extension function also reads view-model state (currentBitValue, timeExtended,
 * bidError). It picks out the user's own highest bid to feed the probability helper. Rows are then
 * appended in a fixed order: main info, state, attributes, similar-ads subscription, grouped
 * features, and finally the comment and photo sections.
 */
package ng.jiji.app.ui.auction

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ng.jiji.app.api.model.response.AdFeatureGroup
import ng.jiji.app.api.model.response.AuctionBiddingSettings
import ng.jiji.app.api.model.response.AuctionDetails
import ng.jiji.app.api.model.response.BidsInfo
import ng.jiji.app.config.BadgePrefs
import ng.jiji.app.ui.auctions.Auction

/**
 * Builds a new list on each call. Rows before the feature sections are always added even when
 * their data is empty, while comment and photo sections are skipped when they have nothing to
 * show.
 */
internal fun AuctionViewModel.auctionItems(state: Auction.State, auction: AuctionDetails, bidsInfo: BidsInfo, bidSettings: AuctionBiddingSettings): List<AuctionItem> {
        val list = mutableListOf<AuctionItem>()

        //bids
        val myBid = bidsInfo.items.filter { it.my }.maxByOrNull { it.amount.toLong() }
        // Null when the user has not bid. Amounts are parsed with toLong, so if the user bid "500"
        // and "1200", the helper receives 1200 as a BigDecimal.
        val bigMyBid = myBid?.amount?.let { amount ->
            amount.toLong().toBigDecimal()
        }

        // The helper combines the view model's currentBitValue with the overall max bid, the
        // auction price and the user's own bid, which may be null.
        val probabilities = AuctionProbabilityHelper
            .prepareProbability(currentBitValue, bidSettings, bidsInfo.maxBid, auction.price, bigMyBid)

        //main info
        list.add(
            AuctionItem.MainInfo(
                auction,
                auction.photos.mapIndexed { index, image ->
                    AuctionItem.AuctionImage(image, index == 0)
                },
                0
            )
        )

        val isSubscribed = auction.isSubscribed ?: false

        // Every bid row shows a splitter except the last: with 3 bids, indices 0 and 1 get one and
        // index 2 does not.
        list.add(
            AuctionItem.StateInfo(
                auction,
                state,
                bidsInfo,
                bidsInfo.items.mapIndexed { index, bidItem ->
                    AuctionItem.BidItem(bidItem, index < bidsInfo.items.size - 1)
                },
                bidSettings,
                isSubscribed,
                timeExtended,
                bidError,
                false,
                probabilities,
            )
        )

        //attributes
        val attrs = auction.attrs

        list.add(AuctionItem.Attributes(
            attrs.map {
                AuctionItem.AttributeItem(it)
            }))

        list.add(AuctionItem.SubscribeToSimilars(auction.guid, auction, auction.isSubscribedToSimilars ?: false))

        //features
        val featuresWithoutComments = mutableListOf<AdFeatureGroup>()
        val commentsPhotosList = mutableListOf<AuctionItem>()

        // Features are split by style. Comment and photo groups become their own sections, kept in
        // the order they appear, and every other group with items is gathered into one shared
        // FeatureGroup row.
        for (item in auction.features) {
            when (item.style) {
                "comments" -> item.items
                        ?.filter { !it.values.isNullOrEmpty() || !it.images.isNullOrEmpty() }
                        ?.takeIf { it.isNotEmpty() }
                        ?.map { AuctionItem.CommentsFeatureItem(it) }
                        ?.also {
                            // Added only if at least one item still has values or images after
                            // filtering, so an all-empty comments group produces no section.
                            commentsPhotosList.add(AuctionItem.CommentsFeature(it, item.title, false))
                        }

                "photos" -> item.items
                        ?.flatMap { it.images.orEmpty() }
                        ?.takeIf { it.isNotEmpty() }
                        ?.mapIndexed { index, image ->
                            AuctionItem.FeatureImage(image, index, index == 0)
                        }
                        ?.also {
                            // Images from all items in the group are merged into one gallery,
                            // indexed from 0, with the first one marked.
                            commentsPhotosList.add(AuctionItem.PhotosFeature(it, item.title, 0, false))
                        }

                else -> item.items?.takeIf { featureItems -> featureItems.isNotEmpty() }?.let { _ ->
                    featuresWithoutComments.add(item)
                }
            }
        }


        // Added even when no plain groups remain, in which case it holds an empty list. itemIndex
        // is the position among the kept groups, not in auction.features.
        list.add(AuctionItem.FeatureGroup(
            featuresWithoutComments.mapIndexed { index, featureGroup ->
                AuctionItem.FeatureGroupItem(
                    group = featureGroup,
                    features = featureGroup.items?.map { AuctionItem.FeatureItem(it) }.orEmpty(),
                    itemIndex = index,
                    isExpanded = false
                ) },
            false
            ))

        // Comment and photo sections always come after the feature group, wherever they appeared
        // among the features.
        list.addAll(commentsPhotosList)

        return list
}
