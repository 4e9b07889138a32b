/*
 * One condition-and-price row of a valuation, read from JSON and writable back. Missing price data
 * is marked with -1 for both bounds and a null price text.
 */
package ng.jiji.app.pages.price_valuation;

import ng.jiji.utils.json.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ValuationResult {
    private final String condition;
    private final long priceMin;
    private final long priceMax;
    private final String priceText;

    ValuationResult(JSONObject json) {
        condition = JSON.optString(json, "condition");
        JSONObject priceObj = json.optJSONObject("price");
        if (priceObj != null) {
            priceText = JSON.optString(priceObj, "value");
            JSONArray priceRange = priceObj.optJSONArray("price_range");
            if (priceRange != null) {
                // org.json optLong gives 0 for a missing or non-numeric index. An empty range
                // therefore yields 0 and 0, not -1.
                priceMin = priceRange.optLong(0);
                priceMax = priceRange.optLong(1);
            }
            else {
                priceMin = priceMax = -1;
            }
        }
        else {
            priceMin = priceMax = -1;
            priceText = null;
        }
    }

    JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("condition", condition);

        if (priceText != null) {
            JSONObject priceObj = new JSONObject();
            priceObj.putOpt("value", priceText);
            // The range is written only when min >= 0 and max > 0. [1000, 2000] round-trips, while
            // the -1 markers or a 0/0 pair are left out. With no price text, the whole price
            // object, range included, is omitted.
            if (priceMin >= 0 && priceMax > 0) {
                JSONArray priceRange = new JSONArray();
                priceRange.put(priceMin);
                priceRange.put(priceMax);

                priceObj.put("price_range", priceRange);
            }

            json.put("price", priceObj);
        }

        return json;
    }

    public String getCondition() {
        return condition;
    }

    public long getPriceMin() {
        return priceMin;
    }

    public long getPriceMax() {
        return priceMax;
    }

    public String getPriceText() {
        return priceText;
    }
}
