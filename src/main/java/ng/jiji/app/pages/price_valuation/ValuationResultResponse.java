/*
 * Parses the valuation POST response into one of two shapes. A non-ok status fills
 * validationErrors from the "result" object and leaves the other fields null. An ok status fills
 * buyUrl and valuationResults and leaves validationErrors null. toJSON writes back only the ok
 * shape.
 */
package ng.jiji.app.pages.price_valuation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ng.jiji.bl_entities.response.BaseApiResponse;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.json.ValidationErrorParser;

import org.json.JSONArray;
import org.json.JSONObject;

class ValuationResultResponse extends BaseApiResponse {
    private List<ValuationResult> valuationResults;
    private Map<String, String> validationErrors;
    private String buyUrl;

    private ValuationResultResponse(JSONObject json) {
        super(json);

        // Each key of "result" is mapped to a message through ValidationErrorParser, and entries
        // whose message parses to null are skipped. Without a "result" object the map stays null,
        // so hasValidationErrors is false and the presenter shows its generic error.
        if (!isStatusOk()) {
            JSONObject resultObj = json.optJSONObject("result");
            if (resultObj != null) {
                validationErrors = new HashMap<>();

                Iterator<String> iter = resultObj.keys();
                while(iter.hasNext()) {
                    String key = iter.next();
                    String value = ValidationErrorParser.parse(resultObj.opt(key));
                    if (key != null && value != null)
                        validationErrors.put(key, value);
                }
            }
        }
        else {
            buyUrl = JSON.optString(json, "buy_url");
            // The list is created even when "results" is missing, so ok responses never return a
            // null list. Elements that are not objects are skipped.
            valuationResults = new ArrayList<>();

            JSONArray resultsArray = json.optJSONArray("results");
            if (resultsArray != null) {
                for (int i = 0; i < resultsArray.length(); ++i) {
                    JSONObject resultObj = resultsArray.optJSONObject(i);
                    if (resultObj != null) {
                        valuationResults.add(new ValuationResult(resultObj));
                    }
                }
            }
        }
    }

    JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // The status is always written as "ok" and validation errors are never written, so
            // only the ok-status content is preserved.
            json.put("status", "ok");
            json.putOpt("buy_url", buyUrl);

            if (valuationResults != null) {
                JSONArray array = new JSONArray();
                for (ValuationResult item : valuationResults)
                    array.put(item.toJSON());

                json.putOpt("results", array);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    boolean hasValidationErrors() {
        return validationErrors != null && !validationErrors.isEmpty();
    }

    List<ValuationResult> getValuationResults() {
        return valuationResults;
    }

    Map<String, String> getValidationErrors() {
        return validationErrors;
    }

    String getBuyUrl() {
        return buyUrl;
    }


    static class Parser implements IObjectParser<ValuationResultResponse> {
        @Override
        public ValuationResultResponse parse(String text, List<HttpHeader> headers) throws Exception {
            // The JSONObject constructor throws on text that is not a JSON object, so malformed
            // bodies make parse throw.
            return new ValuationResultResponse(new JSONObject(text));
        }
    }

}
