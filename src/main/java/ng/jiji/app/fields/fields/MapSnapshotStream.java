package ng.jiji.app.fields.fields;

import ng.jiji.utils.json.IWritableMap;

/**
 * Writes fields' values into a map (a JSON body, a Bundle), each under its field's name.
 */
public class MapSnapshotStream {

    private final IWritableMap map;

    public MapSnapshotStream(IWritableMap map) {
        this.map = map;
    }

    public void write(BaseFormField<?> field) {
        field.writeValue(map);
    }
}
