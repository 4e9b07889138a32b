/*
 * The data source the autocomplete tasks call from the background thread: JSON suggestions for a
 * query and filters, recent searches, and removal of a search.
 */
package ng.jiji.app.views.autocomplete;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface IAutoCompleteRepository {
	JSONObject getSearchSuggestions(String query, Map<String, String> filters);
	List<String> getLatestUserSearches(int limit) throws Exception;
	void removeSearch(String query) throws Exception;
}
