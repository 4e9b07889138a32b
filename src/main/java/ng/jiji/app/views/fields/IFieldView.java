package ng.jiji.app.views.fields;

import android.view.View;

/**
 * The view of a form field: its label, the value as shown, whether the value is known good,
 * an error, and whether the field is shown at all.
 */
public interface IFieldView {

    void showLabel(CharSequence label);

    void showValue(CharSequence value);

    void showFieldState(ValueState state);

    /**
     * Shows the error under the field (the state becomes invalid); null clears it.
     */
    void showError(CharSequence error);

    void setHidden(boolean hidden);

    /**
     * Whether the user can change the field.
     */
    void setViewEnabled(boolean enabled);

    View getRootView();
}
