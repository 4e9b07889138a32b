/*
 * Persists auction state in a private SharedPreferences file: three nullable objects are stored as
 * Gson JSON strings under enum key names, plus one plain int counter. Each object getter parses
 * the stored string back and returns null both when the key is absent and when parsing throws.
 * Each setter writes JSON for a non-null value and removes the key for null. Writes use apply(),
 * so they reach disk asynchronously but later reads on the same preferences see them.
 */
package ng.jiji.app.ui.auctions

import android.content.Context

import com.google.gson.Gson

import javax.inject.Inject

import jiji.ng.core_di.qualifier.AppContext

import ng.jiji.app.api.model.LotBidInfo
import ng.jiji.app.api.model.response.AuctionBiddingSettings

class AuctionPrefs @Inject constructor(
    @AppContext context: Context,
    private val gson: Gson
) {

    companion object {
        const val prefsName = "auction_prefs"
    }

    /**
     * The stored keys are these constants' names via .name, so renaming a constant orphans values
     * saved under the old name.
     */
    enum class Key {
        Auction,
        AuctionBidSettings,
        AuctionLotBid,
        ShowAuctionListCount
    }

    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    var auctionBiddingSettings: AuctionBiddingSettings?
        get() = prefs.getString(Key.AuctionBidSettings.name, null)?.let {
            try {
                gson.fromJson(it, AuctionBiddingSettings::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                // Malformed or incompatible stored JSON yields null instead of crashing; the stale
                // string stays stored until the setter overwrites or removes it.
                null
            }
        }
        set(value) {
            if (value != null) {
                prefs.edit().putString(Key.AuctionBidSettings.name, gson.toJson(value)).apply()
            } else {
                prefs.edit().remove(Key.AuctionBidSettings.name).apply()
            }
        }

    var lotBid: LotBidInfo?
        get() = prefs.getString(Key.AuctionLotBid.name, null)?.let {
            try {
                gson.fromJson(it, LotBidInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        set(value) {
            if (value != null) {
                prefs.edit().putString(Key.AuctionLotBid.name, gson.toJson(value)).apply()
            } else {
                prefs.edit().remove(Key.AuctionLotBid.name).apply()
            }
        }

    var auction: Auction?
        get() = prefs.getString(Key.Auction.name, null)?.let {
            try {
                gson.fromJson(it, Auction::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        set(value) {
            if (value != null) {
                prefs.edit().putString(Key.Auction.name, gson.toJson(value)).apply()
            } else {
                prefs.edit().remove(Key.Auction.name).apply()
            }
        }

    /**
     * Reads 0 when the key has never been written.
     */
    var showAuctionListCount: Int
        get() = prefs.getInt(Key.ShowAuctionListCount.name, 0)
        set(value) {
            prefs.edit().putInt(Key.ShowAuctionListCount.name, value).apply()
        }

}
