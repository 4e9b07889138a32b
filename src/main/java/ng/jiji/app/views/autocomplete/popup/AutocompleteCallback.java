package ng.jiji.app.views.autocomplete.popup;

import android.text.Editable;

/**
 * Hears the suggestions popup of a text field.
 */
public interface AutocompleteCallback<T> {

    /**
     * A suggestion was picked; the field's text can be changed here.
     *
     * @return true to close the popup
     */
    boolean onPopupItemClicked(Editable text, T item);

    void onPopupVisibilityChanged(boolean shown);
}
