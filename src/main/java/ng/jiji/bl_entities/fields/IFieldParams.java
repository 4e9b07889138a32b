package ng.jiji.bl_entities.fields;

import java.util.List;

/**
 * The description of a form or filter field: name is the parameter sent, title the label,
 * inputType the widget ("input", "textarea", "select", "file"...) and dataType the value type.
 */
public interface IFieldParams {

    int getId();

    String getName();

    String getDataType();

    String getTitle();

    String getInputType();

    String getPlaceholder();

    String getUnit();

    List<ValidatorNew> getValidators();

    List<IFieldValue> getValueList();
}
