package ng.jiji.app.fields.fields;

import java.util.List;

import ng.jiji.app.fields.delegates.IFormFieldPickerDelegate;
import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.app.views.fields.select.singleselect.SelectInputView;
import ng.jiji.bl_entities.fields.IFieldParams;
import ng.jiji.bl_entities.fields.IFieldValue;
import ng.jiji.utils.json.IReadableMap;
import ng.jiji.utils.json.IWritableMap;

/**
 * A field whose value is one of its possible values (the attribute's list until replaced). A click
 * on its view asks the picker delegate to open the picker; the picked value comes back through
 * {@link #setValue}. Null possible values mean the options are not known yet.
 */
public class BaseSelectionField extends BaseFormField<SelectInputView> {

    private final IFormFieldPickerDelegate pickerDelegate;
    private List<IFieldValue> possibleValues;
    private IFieldValue value;

    public BaseSelectionField(IFieldParams attribute, IFormFieldPickerDelegate pickerDelegate) {
        super(attribute);
        this.pickerDelegate = pickerDelegate;
        this.possibleValues = attribute.getValueList();
    }

    public List<IFieldValue> getPossibleValues() {
        return possibleValues;
    }

    public void setPossibleValues(List<IFieldValue> possibleValues) {
        this.possibleValues = possibleValues;
    }

    public IFieldValue getValue() {
        return value;
    }

    public void setValue(IFieldValue value) {
        this.value = value;
        showValue();
        if (value != null && getError() != null) {
            showFieldError(null);
        }
    }

    @Override
    public void attachView(IFieldView fieldView) {
        super.attachView(fieldView);
        if (fieldView instanceof SelectInputView && pickerDelegate != null) {
            ((SelectInputView) fieldView).setDelegate(() -> pickerDelegate.openFieldValuePicker(this));
        }
    }

    @Override
    public void showValue() {
        withView(v -> v.showValue(userReadableValue()));
    }

    @Override
    public void clearValue() {
        value = null;
        showValue();
    }

    @Override
    public String userReadableValue() {
        return value == null ? null : value.getTitle();
    }

    /** The value's name (its slug) as the server reads it; the id when it has no name. */
    public String valueName() {
        if (value == null) {
            return null;
        }
        return value.getName() != null ? value.getName() : String.valueOf(value.getId());
    }

    @Override
    public void writeValue(IWritableMap map) {
        map.put(getName(), value == null ? null : value.getId());
    }

    @Override
    public void readValue(IReadableMap map) {
        if (!map.has(getName()) || possibleValues == null) {
            return;
        }
        int id = map.getInt(getName(), -1);
        for (IFieldValue possible : possibleValues) {
            if (possible.getId() == id) {
                value = possible;
                return;
            }
        }
    }
}
