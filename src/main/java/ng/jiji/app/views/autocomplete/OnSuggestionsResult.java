package ng.jiji.app.views.autocomplete;

import java.util.List;

/**
 * Receives the suggestions for a query (null: the empty-query list of history entries).
 */
public interface OnSuggestionsResult {

    void onResult(String query, List<AutocompleteItem> items, boolean success);
}
