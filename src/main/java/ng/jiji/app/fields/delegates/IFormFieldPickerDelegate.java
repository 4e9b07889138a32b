package ng.jiji.app.fields.delegates;

import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.bl_entities.fields.IFieldValue;

/**
 * Opens the value picker of a selection field, and takes the value picked there back to the
 * field with that attribute id.
 */
public interface IFormFieldPickerDelegate {

    void openFieldValuePicker(BaseFormField<?> field);

    void onSelectValuePicked(int attrId, IFieldValue value);
}
