package ng.jiji.app.views.autocomplete.popup;

import android.text.Spannable;

/**
 * When the suggestions popup of a text field shows and goes, and what part of the text is the
 * query.
 */
public interface AutocompletePolicy {

    boolean shouldShowPopup(Spannable text, int cursorPosition);

    boolean shouldDismissPopup(Spannable text, int cursorPosition);

    CharSequence getQuery(Spannable text);

    void onDismiss(Spannable text);
}
