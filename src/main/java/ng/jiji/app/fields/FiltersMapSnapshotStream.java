package ng.jiji.app.fields;

import java.util.List;

import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.BaseSelectionField;
import ng.jiji.utils.json.IWritableMap;

/**
 * Writes fields' values the way filters are sent: a selection as its value's name, any other field
 * as its text. Fields with no value are left out.
 */
public class FiltersMapSnapshotStream {

    private final IWritableMap map;

    public FiltersMapSnapshotStream(IWritableMap map) {
        this.map = map;
    }

    public void write(BaseFormField<?> field) {
        String value = field instanceof BaseSelectionField
                ? ((BaseSelectionField) field).valueName()
                : field.userReadableValue();
        if (value != null && !value.isEmpty()) {
            map.put(field.getName(), value);
        }
    }

    public void writeList(List<? extends BaseFormField<?>> fields) {
        for (BaseFormField<?> field : fields) {
            write(field);
        }
    }
}
