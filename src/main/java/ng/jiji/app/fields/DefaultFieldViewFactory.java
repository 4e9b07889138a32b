/*
 * Chooses and builds the input view for a form field. createView delegates the choice to the
 * overridable createFieldView, then gives the view full width and wrapping height as LinearLayout
 * params. The choice checks the field's class first, then its attribute's input type and data type
 * in a fixed order, where the first match wins.
 */
package ng.jiji.app.fields;

import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.BaseSelectionField;
import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.app.views.fields.inputs.EmailInputView;
import ng.jiji.app.views.fields.inputs.PhoneInputView;
import ng.jiji.app.views.fields.inputs.TextAreaInputView;
import ng.jiji.app.views.fields.inputs.TextInputView;
import ng.jiji.app.views.fields.select.singleselect.SelectInputView;
import ng.jiji.bl_entities.fields.IFieldParams;

/**
 * Makes the view that shows a form field: a select view for a selection field, else a text input
 * of the kind the attribute's input and data types call for (text area, number, e-mail, phone).
 */
public class DefaultFieldViewFactory {

    protected final Context context;

    public DefaultFieldViewFactory(Context context) {
        this.context = context;
    }

    public IFieldView createView(BaseFormField<?> field, ViewGroup parent) {
        IFieldView view = createFieldView(field);
        view.getRootView().setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    protected IFieldView createFieldView(BaseFormField<?> field) {
        // Selection fields always get the select view, whatever their attribute types say.
        if (field instanceof BaseSelectionField) {
            return new SelectInputView(context);
        }
        IFieldParams attribute = field.getAttribute();
        // Null types become empty strings, so the checks below need no null tests. A field with
        // neither type falls through to plain text.
        String inputType = attribute.getInputType() == null ? "" : attribute.getInputType();
        String dataType = attribute.getDataType() == null ? "" : attribute.getDataType();
        // Order matters: a textarea whose data type mentions phone still gets a text area. E-mail
        // and phone checks use contains, while the numeric checks use exact equality.
        if (inputType.equals("textarea") || inputType.equals("description")) {
            return new TextAreaInputView(context);
        }
        if (dataType.contains("email")) {
            return new EmailInputView(context);
        }
        // Example: a dataType of "phone_number" or an inputType of "phone" both give a phone
        // input.
        if (dataType.contains("phone") || inputType.contains("phone")) {
            return new PhoneInputView(context);
        }
        // Example: an inputType of "price" with a dataType of "string" gives a number input, while
        // a dataType of "bigint" matches nothing and gives text.
        if (inputType.equals("price") || dataType.equals("int") || dataType.equals("integer")) {
            return new NumberInputView(context, InputType.TYPE_CLASS_NUMBER);
        }
        if (dataType.equals("float") || dataType.equals("double") || dataType.equals("real")) {
            // The decimal flag allows a decimal point. No sign flag is set, so a minus sign cannot
            // be typed.
            return new NumberInputView(context, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        return new TextInputView(context);
    }

    /** A text input that takes numbers only. */
    private static class NumberInputView extends TextInputView {

        NumberInputView(Context context, int type) {
            super(context);
            // Setting the type after the base constructor overrides whatever input type
            // TextInputView configured.
            getEditText().setInputType(type);
        }
    }
}
