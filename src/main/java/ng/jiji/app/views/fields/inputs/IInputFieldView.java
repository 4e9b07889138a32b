package ng.jiji.app.views.fields.inputs;

import android.widget.EditText;

import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.app.views.fields.OnValueChangedListener;

/**
 * The view of a text form field: the user types its value.
 */
public interface IInputFieldView extends IFieldView {

    EditText getEditText();

    /**
     * Puts the cursor in the field and shows the keyboard.
     */
    void focusInput();

    /**
     * Hears each change the user types (the whole text).
     */
    void setOnValueChangedListener(OnValueChangedListener<String> listener);
}
