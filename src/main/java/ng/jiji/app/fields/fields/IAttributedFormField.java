package ng.jiji.app.fields.fields;

import ng.jiji.bl_entities.fields.IFieldParams;

/**
 * A form field built from a server attribute, which gives its id, name, title and input type.
 */
public interface IAttributedFormField extends IFormField {

    IFieldParams getAttribute();
}
