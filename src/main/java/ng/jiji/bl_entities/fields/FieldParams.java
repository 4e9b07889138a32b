/*
 * Holds the parts shared by attribute and filter fields, plus the static readers that subclasses
 * use to build them from server JSON. The constructor copies validators while skipping nulls, and
 * copies values into a new list or uses an immutable empty list for null, so neither getter
 * returns null; other fields are kept as given. The getters hand out the stored lists themselves.
 * The helpers turn missing or JSON-null keys into null and fall back between alternative key
 * names.
 */
package ng.jiji.bl_entities.fields;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Common part of attribute and filter fields. Validators and values are never null; null
 * validators given to a constructor are dropped.
 */
public abstract class FieldParams implements IFieldParams {

    protected final int id;
    protected final String name;
    protected final String dataType;
    protected final String title;
    protected final String inputType;
    protected final String placeholder;
    protected final String unit;
    protected final List<ValidatorNew> validators;
    protected final List<IFieldValue> valueList;

    protected FieldParams(int id, String name, String dataType, String title, String inputType,
                          String placeholder, String unit, List<ValidatorNew> validators,
                          List<? extends IFieldValue> valueList) {
        this.id = id;
        this.name = name;
        this.dataType = dataType;
        this.title = title;
        this.inputType = inputType;
        this.placeholder = placeholder;
        this.unit = unit;
        this.validators = new ArrayList<>();
        if (validators != null) {
            for (ValidatorNew v : validators) if (v != null) this.validators.add(v);
        }
        // A given list is copied into an ArrayList, but a null one becomes Collections.emptyList,
        // which cannot be changed, so callers must not rely on modifying getValueList.
        this.valueList = valueList == null ? Collections.emptyList() : new ArrayList<>(valueList);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDataType() {
        return dataType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getInputType() {
        return inputType;
    }

    @Override
    public String getPlaceholder() {
        return placeholder;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public List<ValidatorNew> getValidators() {
        return validators;
    }

    @Override
    public List<IFieldValue> getValueList() {
        return valueList;
    }

    /**
     * Reads a string that may be absent or JSON null.
     */
    protected static String optString(JSONObject json, String key) {
        // isNull is true for both a missing key and JSON null, so either gives null; a present
        // value comes back as its text, e.g. 5 as "5".
        return json == null || json.isNull(key) ? null : json.optString(key, null);
    }

    /**
     * Values as [{"id": 1, "value": "Red", "name": "red"}]; name defaults to value.
     */
    protected static List<IFieldValue> parseValues(JSONArray array) {
        // A missing array gives null, which the constructor turns into an empty list; entries that
        // are not objects are skipped.
        if (array == null) return null;
        List<IFieldValue> values = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject v = array.optJSONObject(i);
            if (v == null) continue;
            String title = optString(v, "value");
            // The shown text comes from "value", else from "title"; name falls back to it, so
            // {"id": 4, "value": "Red"} gives title and name Red.
            if (title == null) title = optString(v, "title");
            String name = optString(v, "name");
            // id defaults to -1, and count stays null unless the key exists, so FieldValue can
            // tell an absent count from a count of 0.
            values.add(new FieldValue(v.optInt("id", -1), title, name != null ? name : title,
                    optString(v, "image_url"), v.has("count") ? v.optInt("count") : null, v.optBoolean("is_popular")));
        }
        return values;
    }

    /**
     * Rules as [{"type": "min", "value": "3", "error_message": "..."}].
     */
    protected static List<ValidatorNew> parseValidators(JSONArray array) {
        if (array == null) return null;
        List<ValidatorNew> validators = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject v = array.optJSONObject(i);
            if (v != null) {
                // ValidatorNew.parse returns null for an unknown type or a bad value such as
                // ("min", "abc"); such nulls are added here and dropped later by the constructor.
                validators.add(ValidatorNew.parse(optString(v, "type"), optString(v, "value"), optString(v, "error_message")));
            }
        }
        return validators;
    }

    protected static JSONArray optValues(JSONObject json) {
        // "values" is used whenever it is an array; otherwise "possible_values" is tried, and null
        // results if neither is an array.
        JSONArray values = json.optJSONArray("values");
        return values != null ? values : json.optJSONArray("possible_values");
    }

    protected static String optTitle(JSONObject json) {
        // "label" is preferred, and "title" is used only when label is missing or JSON null.
        String title = optString(json, "label");
        return title != null ? title : optString(json, "title");
    }
}
