package ng.jiji.app.views.fields.select;

/**
 * A tap on a select field: time to open its picker.
 */
public interface ISelectFieldDelegate {

    void openPicker();
}
