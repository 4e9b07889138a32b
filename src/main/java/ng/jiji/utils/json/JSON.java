/*
 * Static helpers that read and build org.json values without the checked exceptions and null
 * pitfalls of the raw API. Absent keys and JSON null become Java null or a default, the builder
 * swallows JSONException, and arrays convert to and from Java lists. The three wrap overloads put
 * a JSONObject, a Bundle or a String map behind the same IWritableMap. BaseMap supplies the shared
 * string and number reading on top of each subclass's get. Each wrapper keeps the object it was
 * given, so its writes change that object in place.
 */
package ng.jiji.utils.json;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers over org.json.
 */
public final class JSON {

    private JSON() {
    }

    /**
     * The string under key, or null when obj is null or the key is absent or JSON null
     * (unlike JSONObject.optString, which gives "" or "null").
     */
    public static String optString(JSONObject obj, String key) {
        return optString(obj, key, null);
    }

    public static String optString(JSONObject obj, String key, String defValue) {
        if (obj == null || key == null) return defValue;
        Object value = obj.opt(key);
        // JSONObject.NULL is a sentinel object, not Java null, so both are checked. Any other
        // value is turned to text: 5 gives "5", and a nested object gives its JSON text.
        if (value == null || value == JSONObject.NULL) return defValue;
        return value.toString();
    }

    /** The int under key, or null when absent, null or not a number. */
    public static Integer optInteger(JSONObject obj, String key) {
        if (obj == null || key == null) return null;
        Object value = obj.opt(key);
        // Numbers are truncated toward zero, so 12.9 gives 12.
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                // Strings are parsed as a double first, so "12.7" and "1e2" give 12 and 100, while
                // text like "abc" gives null.
                return (int) Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Booleans, objects and arrays give null.
        return null;
    }

    /** Parses text as a JSON object; null for null, empty or invalid text. */
    public static JSONObject optParse(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** A new object holding one entry. */
    public static JSONObject obj(String key, Object value) {
        // put stores a null value as JSON null, so the key is still present.
        return new Builder().put(key, value).build();
    }

    /** A new object from key, value, key, value... pairs of strings; null values are left out. */
    public static JSONObject strObj(String... keysAndValues) {
        Builder builder = new Builder();
        // The condition i + 1 < length stops before an unpaired last key: ("a", "1", "b") gives
        // {"a":"1"}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // putOpt drops a null value, so ("a", null) gives an empty object.
            builder.putOpt(keysAndValues[i], keysAndValues[i + 1]);
        }
        return builder.build();
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The objects of the array under key; throws when there is no such array. */
    public static List<JSONObject> extractArray(JSONObject obj, String key) throws JSONException {
        // getJSONArray throws JSONException when the key is missing or its value is not an array.
        return extractArray(obj.getJSONArray(key));
    }

    /** The objects of the array, in order; elements that are not objects are skipped. */
    public static List<JSONObject> extractArray(JSONArray array) {
        List<JSONObject> result = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject returns null for a non-object element, which is how strings, numbers
            // and nulls get skipped.
            JSONObject item = array.optJSONObject(i);
            if (item != null) result.add(item);
        }
        return result;
    }

    public static JSONArray stringArray(Collection<String> values) {
        JSONArray array = new JSONArray();
        for (String value : values) array.put(value);
        return array;
    }

    public static JSONArray fromIntArray(int[] values) {
        JSONArray array = new JSONArray();
        // A null input gives an empty JSONArray rather than failing.
        if (values != null) {
            for (int value : values) array.put(value);
        }
        return array;
    }

    /** The array's elements as strings; JSON nulls are skipped. */
    public static List<String> parseStringList(JSONArray array) {
        List<String> result = new ArrayList<>();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            // Elements that are not strings are kept as text: [1, null, "x"] gives ["1", "x"].
            if (value != null && value != JSONObject.NULL) result.add(value.toString());
        }
        return result;
    }

    /** True when one element of the array equals value (compared as strings). */
    public static boolean arrayContains(JSONArray array, String value) {
        if (array == null) return false;
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            // A JSON null element matches only a null value. Other elements compare by toString,
            // so the number 5 matches "5".
            if (item == null || item == JSONObject.NULL) {
                if (value == null) return true;
            } else if (item.toString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The object as plain Java values: nested objects become maps, arrays lists, JSON null null.
     */
    public static Map<String, Object> jsonToDefaultMap(JSONObject obj) {
        // This is a HashMap, so the JSON key order is not kept; a null obj gives an empty map.
        Map<String, Object> map = new HashMap<>();
        if (obj == null) return map;
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toDefault(obj.opt(key)));
        }
        return map;
    }

    private static Object toDefault(Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) return jsonToDefaultMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) list.add(toDefault(array.opt(i)));
            return list;
        }
        // Strings, numbers and booleans come back as the objects org.json holds.
        return value;
    }

    public static IWritableMap wrap(JSONObject obj) {
        return new JSONObjectMap(obj);
    }

    public static IWritableMap wrap(Bundle bundle) {
        return new BundleMap(bundle);
    }

    /** Values written to a string map are stored as their string form. */
    public static IWritableMap wrap(Map<String, String> map) {
        return new StringMap(map);
    }

    /**
     * Chained object building; put and putOpt never throw (a key that org.json rejects is
     * left out).
     */
    public static class Builder {

        /**
         * Each Builder has one object, and build returns it without copying, so later puts on the
         * same Builder still change the returned object.
         */
        private final JSONObject obj = new JSONObject();

        public Builder put(String key, Object value) {
            try {
                obj.put(key, value == null ? JSONObject.NULL : value);
            } catch (JSONException e) {
                // A rejected pair, such as a NaN or infinite number, is only logged, and building
                // continues without it.
                e.printStackTrace();
            }
            return this;
        }

        /** Leaves the key out when value is null. */
        public Builder putOpt(String key, Object value) {
            try {
                obj.putOpt(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public JSONObject build() {
            return obj;
        }
    }

    /**
     * Subclasses supply has, get and put. The typed getters here work from get alone, so every
     * backing store reads numbers the same way.
     */
    private abstract static class BaseMap implements IWritableMap {

        @Override
        public String getString(String key) {
            Object value = get(key);
            // Values that are not strings give their text, so a Bundle int 7 reads as "7".
            return value == null ? null : value.toString();
        }

        @Override
        public int getInt(String key, int defValue) {
            Object value = get(key);
            // Number values are narrowed: 12.9 gives 12, and longs outside the int range wrap.
            if (value instanceof Number) return ((Number) value).intValue();
            if (value != null) {
                try {
                    // Text is parsed as a whole integer only, so "12.5" or "abc" return defValue.
                    // JSON.optInteger, by contrast, gives 12 for "12.5".
                    return Integer.parseInt(value.toString().trim());
                } catch (NumberFormatException ignored) {
                }
            }
            return defValue;
        }

        @Override
        public long getLong(String key, long defValue) {
            Object value = get(key);
            // Same rules as getInt, widened to long.
            if (value instanceof Number) return ((Number) value).longValue();
            if (value != null) {
                try {
                    return Long.parseLong(value.toString().trim());
                } catch (NumberFormatException ignored) {
                }
            }
            return defValue;
        }
    }

    private static final class JSONObjectMap extends BaseMap {
        private final JSONObject obj;

        JSONObjectMap(JSONObject obj) {
            this.obj = obj;
        }

        @Override
        public boolean has(String key) {
            // A key set to JSON null reads as absent, matching get, which returns null for it.
            return obj.has(key) && !obj.isNull(key);
        }

        @Override
        public Object get(String key) {
            Object value = obj.opt(key);
            // JSONObject.NULL is mapped to null so callers never see the sentinel.
            return value == JSONObject.NULL ? null : value;
        }

        @Override
        public void put(String key, Object value) {
            // Removing the key, rather than storing JSON null, differs from Builder.put.
            if (value == null) {
                obj.remove(key);
                return;
            }
            try {
                // The value is written into the wrapped object itself, so the caller's JSONObject
                // sees the change.
                obj.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static final class BundleMap extends BaseMap {
        private final Bundle bundle;

        BundleMap(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public boolean has(String key) {
            // A key stored with a null value counts as absent, the same as a missing key.
            return bundle.get(key) != null;
        }

        @Override
        public Object get(String key) {
            return bundle.get(key);
        }

        @Override
        public void put(String key, Object value) {
            // Types not listed below, such as Short or String, fall through to putString. A Short
            // 5 is stored as "5", which getInt still parses back to 5.
            if (value == null) {
                bundle.remove(key);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else {
                // objects and arrays go in as their JSON text
                bundle.putString(key, value.toString());
            }
        }
    }

    private static final class StringMap extends BaseMap {
        private final Map<String, String> map;

        StringMap(Map<String, String> map) {
            this.map = map;
        }

        @Override
        public boolean has(String key) {
            // A key mapped to null counts as absent.
            return map.get(key) != null;
        }

        @Override
        public Object get(String key) {
            return map.get(key);
        }

        @Override
        public void put(String key, Object value) {
            if (value == null) {
                map.remove(key);
            } else {
                // For example, put("n", 5) stores "5", and getInt("n", 0) then gives 5 by parsing.
                map.put(key, value.toString());
            }
        }
    }
}
