/*
 * What AutocompleteAdapter needs from a suggestion source: the current query for highlighting,
 * query requests and history removal.
 */
package ng.jiji.app.views.autocomplete;

import java.util.List;
import java.util.Map;

public interface IAutocompleteProvider {
	String getQuery();
	void getItemsForQuery(String query, Map<String, String> filters);
	void removeHistoryItem(List<AutocompleteItem> displayedItems, AutocompleteItem item);
}
