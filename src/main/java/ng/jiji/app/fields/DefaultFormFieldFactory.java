package ng.jiji.app.fields;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.fields.delegates.IFormFieldPickerDelegate;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.BaseSelectionField;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.bl_entities.fields.IFieldParams;

/**
 * Makes a form field for each attribute: a selection field where the attribute offers values to
 * pick (when a picker delegate is set), a text field otherwise.
 */
public class DefaultFormFieldFactory {

    private IFormFieldPickerDelegate pickerDelegate;

    /** Lets attributes with values become selection fields, opened through this delegate. */
    public DefaultFormFieldFactory withPickerFields(IFormFieldPickerDelegate pickerDelegate) {
        this.pickerDelegate = pickerDelegate;
        return this;
    }

    public BaseFormField<?> createField(IFieldParams attribute) {
        if (pickerDelegate != null && isSelection(attribute)) {
            return new BaseSelectionField(attribute, pickerDelegate);
        }
        return new InputStringField<>(attribute);
    }

    public List<BaseFormField<?>> createFieldsList(List<? extends IFieldParams> attributes) {
        List<BaseFormField<?>> fields = new ArrayList<>();
        if (attributes != null) {
            for (IFieldParams attribute : attributes) {
                fields.add(createField(attribute));
            }
        }
        return fields;
    }

    static boolean isSelection(IFieldParams attribute) {
        String inputType = attribute.getInputType();
        if (inputType != null && inputType.contains("select")) {
            return true;
        }
        return attribute.getValueList() != null && !attribute.getValueList().isEmpty();
    }
}
