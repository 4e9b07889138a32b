package ng.jiji.app.fields.fields;

import java.util.Map;

import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.app.views.fields.SafeView;
import ng.jiji.app.views.fields.ValueState;
import ng.jiji.bl_entities.fields.IFieldParams;
import ng.jiji.bl_entities.fields.ValidatorNew;
import ng.jiji.utils.json.IReadableMap;
import ng.jiji.utils.json.IWritableMap;

/**
 * A form field built from its attribute (name, title, validators). It holds the value and shows
 * it, and its error, on the view attached to it; the view is held weakly, so a closed page is not
 * kept alive by its form.
 */
public abstract class BaseFormField<V extends IFieldView> implements IAttributedFormField {

    protected final IFieldParams attribute;
    private final SafeView<V> view = new SafeView<>();
    private String error;

    protected BaseFormField(IFieldParams attribute) {
        this.attribute = attribute;
    }

    @Override
    public IFieldParams getAttribute() {
        return attribute;
    }

    @Override
    public String getName() {
        return attribute.getName();
    }

    @SuppressWarnings("unchecked")
    public void attachView(IFieldView fieldView) {
        view.attach((V) fieldView);
        fieldView.showLabel(attribute.getTitle());
        showValue();
        fieldView.showError(error);
        fieldView.showFieldState(error == null ? ValueState.UNKNOWN : ValueState.INVALID);
    }

    public void withView(SafeView.IViewTask<V> task) {
        view.withView(task);
    }

    /**
     * Shows the error under the field; null clears it.
     */
    public void showFieldError(String error) {
        this.error = error;
        withView(v -> {
            v.showError(error);
            v.showFieldState(error == null ? ValueState.UNKNOWN : ValueState.INVALID);
        });
    }

    public String getError() {
        return error;
    }

    /**
     * Runs the attribute's validators on the value in order; the first that fails shows its
     * message. A valid value clears the shown error.
     */
    public boolean validateValue() {
        String value = userReadableValue();
        for (ValidatorNew validator : attribute.getValidators()) {
            if (!validator.validate(value)) {
                showFieldError(validator.getErrorMessage());
                return false;
            }
        }
        showFieldError(null);
        withView(v -> v.showFieldState(ValueState.OK));
        return true;
    }

    /**
     * Shows the server's error for this field (field name to message), when there is one.
     */
    public void readValidationError(Map<String, String> errors) {
        if (errors != null && errors.containsKey(getName())) {
            showFieldError(errors.get(getName()));
        }
    }

    public abstract void showValue();

    public abstract void clearValue();

    /** Puts the value under the field's name; no value removes the key. */
    public abstract void writeValue(IWritableMap map);

    /** Takes the value stored under the field's name, when there is one. */
    public abstract void readValue(IReadableMap map);
}
