/*
 * Holds a text field's value as a plain string. attachView hooks the input's change listener so
 * typing updates the value, and showValue pushes the value to the view. Typing only stores the
 * value and never redraws it; setValue, clearValue and readValue also change it, and only
 * showValue or clearValue updates the view.
 */
package ng.jiji.app.fields.fields;

import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.app.views.fields.inputs.IInputFieldView;
import ng.jiji.bl_entities.fields.IFieldParams;
import ng.jiji.utils.json.IReadableMap;
import ng.jiji.utils.json.IWritableMap;

/**
 * A text field: the value follows what the user types into the attached input.
 */
public class InputStringField<V extends IInputFieldView> extends BaseFormField<V> {

    private String value;

    public InputStringField(IFieldParams attribute) {
        super(attribute);
    }

    public String getValue() {
        return value;
    }

    /**
     * Stores the value without touching the view, so call showValue afterwards to display it.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void attachView(IFieldView fieldView) {
        super.attachView(fieldView);
        if (fieldView instanceof IInputFieldView) {
            ((IInputFieldView) fieldView).setOnValueChangedListener(newValue -> {
                value = newValue;
                // A changed value drops the error shown for the old one.
                if (getError() != null) {
                    showFieldError(null);
                }
            });
        }
    }

    @Override
    public void showValue() {
        withView(v -> v.showValue(value));
    }

    @Override
    public void clearValue() {
        value = null;
        showValue();
    }

    @Override
    public String userReadableValue() {
        return value;
    }

    @Override
    public void writeValue(IWritableMap map) {
        // An empty string is written as null, the same as an unset field, so "" and null give the
        // same map entry.
        map.put(getName(), value == null || value.isEmpty() ? null : value);
    }

    @Override
    public void readValue(IReadableMap map) {
        // A missing key leaves the current value as it is rather than clearing it.
        if (map.has(getName())) {
            value = map.getString(getName());
        }
    }
}
