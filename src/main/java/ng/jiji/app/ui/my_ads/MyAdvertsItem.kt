/*
 * Row models for the my-adverts screen: a filter chip, an advert card, and placeholders for no
 * adverts, a reviewing hint and an empty search. Each row has its own layout as its type and its
 * own rules for the list diff. Advert also turns the advert's allowed actions into a main button,
 * a second button and an overflow list.
 */
package ng.jiji.app.ui.my_ads

import ng.jiji.app.R
import ng.jiji.app.api.model.response.AdvertResponse
import ng.jiji.app.ui.base.adapter.Item

sealed class MyAdvertsItem : Item {

    class Filters(
        val id: Int,
        val value: String,
        val selected: Boolean
    ) : MyAdvertsItem() {

        override val type = R.layout.item_my_ads_filters

        /**
         * Any two Filters count as the same row, so a change of id shows up as a content change of
         * that row.
         */
        override fun idSameAs(other: Item): Boolean {
            return other is Filters
        }

        override fun contentSameAs(other: Item): Boolean {
            return other is Filters
                    && id == other.id
        }
    }

    class Advert(
        val advert: AdvertResponse.Advert
    ): MyAdvertsItem() {

        val actionsMore = arrayListOf<String>()
        val actionMain: String?
        val actionSecond: String?
        val topCount: Int?
        val status: String

        init {
            // Keeps the priority actions the advert allows, in ACTIONS_BY_PRIORITY order. Only the
            // first two become buttons.
            val actions = MyAdsViewModel.ACTIONS_BY_PRIORITY.filter { it in advert.actions }
                .toMutableList()
            // With no priority action, edit, close and delete fill the buttons in that order. For
            // example, actions [delete, edit] give actionMain edit, actionSecond delete and an
            // empty overflow. Otherwise these three go to actionsMore in the order close, delete,
            // edit.
            if (actions.isEmpty()) {
                if ("edit" in advert.actions)
                    actions += "edit"
                if ("close" in advert.actions)
                    actions += "close"
                if ("delete" in advert.actions)
                    actions += "delete"
            } else {
                if ("close" in advert.actions)
                    actionsMore += "close"
                if ("delete" in advert.actions)
                    actionsMore += "delete"
                if ("edit" in advert.actions)
                    actionsMore += "edit"
            }
            actionMain = actions.getOrNull(0)
            actionSecond = actions.getOrNull(1)
            topCount = advert.topsCount
            // A missing status becomes an empty string, so comparisons never see null.
            status = advert.status ?: ""
        }

        override val type = R.layout.item_advert_my_ads

        override fun idSameAs(other: Item): Boolean {
            return other is Advert
                    && advert.id == other.advert.id
        }

        override fun contentSameAs(other: Item): Boolean {
            return other is Advert
                    && advert == other.advert
                    && actionMain == other.actionMain
                    && actionSecond == other.actionSecond
                    && actionsMore == other.actionsMore
                    && topCount == other.topCount
                    && status == other.status
        }
    }

    class Empty : MyAdvertsItem() {

        override val type = R.layout.item_my_ads_empty

        override fun idSameAs(other: Item): Boolean {
            return other is Empty
        }

        /**
         * This row holds no data, so its content never differs.
         */
        override fun contentSameAs(other: Item): Boolean {
            return true
        }
    }

    class ReviewingHint : MyAdvertsItem() {

        override val type = R.layout.item_my_ads_reviewing_hint

        override fun idSameAs(other: Item): Boolean {
            return other is ReviewingHint
        }

        override fun contentSameAs(other: Item): Boolean {
            return true
        }
    }

    class EmptySearch(
        val searchQuery: String
    ) : MyAdvertsItem() {

        override val type = R.layout.item_my_ads_empty_search

        override fun idSameAs(other: Item): Boolean {
            return other is EmptySearch
        }

        override fun contentSameAs(other: Item): Boolean {
            return other is EmptySearch
                    && searchQuery == other.searchQuery
        }
    }
}
