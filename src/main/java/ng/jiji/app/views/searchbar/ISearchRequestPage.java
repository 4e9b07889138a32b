package ng.jiji.app.views.searchbar;

import java.util.Map;

/**
 * A page that holds a search query: gives its search parameters and keeps the typed query.
 */
public interface ISearchRequestPage {

    Map<String, String> extractSearchParams();

    void saveQueryToPageState(String query);
}
