package ng.jiji.app.views.fields;

/**
 * The user picked or entered a new value.
 */
public interface OnValueChangedListener<T> {

    void onValueChanged(T value);
}
