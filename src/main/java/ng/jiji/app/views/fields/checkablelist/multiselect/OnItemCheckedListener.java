package ng.jiji.app.views.fields.checkablelist.multiselect;

/**
 * An item of a checkable list was checked or unchecked.
 */
public interface OnItemCheckedListener<T> {

    void onCheckedChanged(T item, boolean checked);
}
