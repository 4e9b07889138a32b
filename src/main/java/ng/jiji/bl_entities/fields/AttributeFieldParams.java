/*
 * Adds a parent id, a multiple-choice flag, error texts, accepted file extensions and an image to
 * the common field description. Every shorter constructor delegates to the full one, filling what
 * it lacks with -1 ids, false or null. The JSON constructor reads the server's description but
 * takes the name from its caller rather than from the JSON. Validators and values still pass
 * through FieldParams, which drops null validators and turns null values into an empty list.
 */
package ng.jiji.bl_entities.fields;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * A form field of an advert attribute or a client-made form. errors are texts the field shows for
 * its own failures; extensions limit the files a "file" field accepts.
 */
public class AttributeFieldParams extends FieldParams {

    private final int parentId;
    private final boolean allowMultiple;
    private final List<String> errors;
    private final List<String> extensions;
    private final String image;

    public AttributeFieldParams(int id, int parentId, String name, String dataType, String title,
                                String inputType, String placeholder, String unit, boolean allowMultiple,
                                List<ValidatorNew> validators, List<? extends IFieldValue> values,
                                List<String> errors, List<String> extensions, String image) {
        super(id, name, dataType, title, inputType, placeholder, unit, validators, values);
        this.parentId = parentId;
        this.allowMultiple = allowMultiple;
        this.errors = errors;
        this.extensions = extensions;
        this.image = image;
    }

    public AttributeFieldParams(int id, int parentId, String name, String dataType, String title,
                                String inputType, String placeholder, String unit,
                                List<ValidatorNew> validators, List<? extends IFieldValue> values,
                                List<String> errors, String image) {
        // This is the form with error texts: allowMultiple becomes false and extensions null.
        this(id, parentId, name, dataType, title, inputType, placeholder, unit, false,
                validators, values, errors, null, image);
    }

    public AttributeFieldParams(int id, int parentId, String name, String dataType, String title,
                                String inputType, String placeholder, String unit, boolean allowMultiple,
                                List<ValidatorNew> validators, List<? extends IFieldValue> values,
                                List<String> extensions, String image) {
        // This is the form with file extensions: errors become null while allowMultiple is kept as
        // given.
        this(id, parentId, name, dataType, title, inputType, placeholder, unit, allowMultiple,
                validators, values, null, extensions, image);
    }

    public AttributeFieldParams(String name, String title, String placeholder, String inputType,
                                String dataType, List<ValidatorNew> validators) {
        // Both ids are -1, and the field has no unit, values, errors, extensions or image.
        this(-1, -1, name, dataType, title, inputType, placeholder, null, false,
                validators, null, null, null, null);
    }

    public AttributeFieldParams(String name, String title, String placeholder, String unit,
                                String inputType, String dataType, ValidatorNew... validators) {
        // A null varargs array gives no validators. Otherwise Arrays.asList wraps the array, and
        // FieldParams copies it into its own list, skipping null entries.
        this(-1, -1, name, dataType, title, inputType, placeholder, unit, false,
                validators == null ? null : Arrays.asList(validators), null, null, null, null);
    }

    /**
     * Reads a field described by the server under the given name, with the keys "label" (or
     * "title"), "placeholder", "unit", "input_type", "data_type", "image", "values" (or
     * "possible_values") and "validation".
     */
    public AttributeFieldParams(JSONObject json, String name) {
        // A null json gives id -1 and null title, strings, validators and values; parentId is
        // always -1 and allowMultiple false on this path. For example, {"label": "Size", "title":
        // "X"} gives the title Size, because label wins. Missing "validation" or value arrays
        // become empty lists in FieldParams.
        this(json == null ? -1 : json.optInt("id", -1), -1, name,
                optString(json, "data_type"), json == null ? null : optTitle(json),
                optString(json, "input_type"), optString(json, "placeholder"), optString(json, "unit"),
                false, json == null ? null : parseValidators(json.optJSONArray("validation")),
                json == null ? null : parseValues(optValues(json)), null, null, optString(json, "image"));
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isAllowMultiple() {
        return allowMultiple;
    }

    public List<String> getErrors() {
        return errors;
    }

    public List<String> getExtensions() {
        return extensions;
    }

    public String getImage() {
        return image;
    }
}
