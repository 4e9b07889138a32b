/*
 * Parses the profile's balance block into a raw balance, its formatted text and two lists of held
 * packages. toJSON writes it back under the same keys, so the result can be stored and parsed
 * again. The lists are filled only in the constructor, and the getters return those same mutable
 * instances.
 */
package ng.jiji.app.pages.premium.mysubscription.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "balance_info" scope of the profile: the balance as the server formats it, the boost
 * packages and the TOPs the user holds.
 */
public class PremiumBalanceInfo {

    private final long balance;
    private final String formattedBalance;
    private final List<BoostPremiumSubscription> boostSubscriptions = new ArrayList<>();
    private final List<TopPremiumSubscription> topSubscriptions = new ArrayList<>();

    public PremiumBalanceInfo(JSONObject obj) {
        // A missing balance reads as 0 and a missing formatted balance as empty.
        balance = obj.optLong("balance", 0);
        formattedBalance = obj.optString("formatted_balance", "");
        JSONArray boosts = obj.optJSONArray("boost_packages");
        // A missing array makes the loop run zero times. Entries that are not objects are skipped
        // rather than failing the whole block.
        for (int i = 0; boosts != null && i < boosts.length(); i++) {
            JSONObject item = boosts.optJSONObject(i);
            if (item != null) {
                boostSubscriptions.add(new BoostPremiumSubscription(item));
            }
        }
        JSONArray tops = obj.optJSONArray("tops");
        for (int i = 0; tops != null && i < tops.length(); i++) {
            JSONObject item = tops.optJSONObject(i);
            if (item != null) {
                topSubscriptions.add(new TopPremiumSubscription(item));
            }
        }
    }

    public long getBalance() {
        return balance;
    }

    public String getFormattedBalance() {
        return formattedBalance;
    }

    public List<BoostPremiumSubscription> getBoostSubscriptions() {
        return boostSubscriptions;
    }

    public List<TopPremiumSubscription> getTopSubscriptions() {
        return topSubscriptions;
    }

    public JSONObject toJSON() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("balance", balance);
            obj.put("formatted_balance", formattedBalance);
            JSONArray boosts = new JSONArray();
            for (BoostPremiumSubscription item : boostSubscriptions) {
                boosts.put(item.toJSON());
            }
            // Empty lists are still written as empty arrays, so reading the output back gives the
            // same empty lists.
            obj.put("boost_packages", boosts);
            JSONArray tops = new JSONArray();
            for (TopPremiumSubscription item : topSubscriptions) {
                tops.put(item.toJSON());
            }
            obj.put("tops", tops);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
