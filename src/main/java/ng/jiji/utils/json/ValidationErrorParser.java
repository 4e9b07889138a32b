package ng.jiji.utils.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns a server validation error value (a string, an array of messages or an object of them)
 * into one message. Returns null when there is no message in it.
 */
public final class ValidationErrorParser {

    private ValidationErrorParser() {
    }

    public static String parse(Object error) {
        if (error == null || error == JSONObject.NULL) return null;
        if (error instanceof JSONArray) {
            JSONArray array = (JSONArray) error;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < array.length(); i++) {
                append(sb, parse(array.opt(i)));
            }
            return sb.length() == 0 ? null : sb.toString();
        }
        if (error instanceof JSONObject) {
            JSONObject obj = (JSONObject) error;
            StringBuilder sb = new StringBuilder();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                append(sb, parse(obj.opt(keys.next())));
            }
            return sb.length() == 0 ? null : sb.toString();
        }
        String text = error.toString().trim();
        return text.isEmpty() ? null : text;
    }

    private static void append(StringBuilder sb, String message) {
        if (message == null) return;
        if (sb.length() > 0) sb.append('\n');
        sb.append(message);
    }
}
