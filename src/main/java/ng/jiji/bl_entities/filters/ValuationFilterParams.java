package ng.jiji.bl_entities.filters;

import org.json.JSONObject;

import ng.jiji.bl_entities.fields.IFieldParams;

/**
 * A field of the price valuation form. Its values come from the server per step; a field with a
 * "parent" can be filled only after that field.
 */
public class ValuationFilterParams extends FilterParams {

    private ValuationFilterParams(JSONObject json) {
        super(json.optInt("id", 0), optTitle(json), json.optInt("parent_id", 0), optString(json, "parent"),
                optString(json, "name"), optString(json, "data_type"), optString(json, "name"),
                optString(json, "placeholder"), optString(json, "data_type"), json.optBoolean("multiple"),
                parseValues(optValues(json)), optString(json, "input_type"), null, null, optString(json, "unit"));
    }

    /**
     * Null for a null object.
     */
    public static IFieldParams fromJSON(JSONObject json) {
        return json == null ? null : new ValuationFilterParams(json);
    }
}
