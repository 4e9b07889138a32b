package ng.jiji.app.views.searchbar;

import java.util.Map;

/**
 * What a search field reports: a typed query, a picked suggestion that leads to a page, and the
 * page's current search parameters (to scope the suggestions).
 */
public interface SearchListener {

    void onSearchRequest(String text);

    /**
     * @param url   the link of the picked suggestion
     * @param scope where it leads (e.g. a category's name)
     * @param text  the suggestion's text
     */
    void onPageRedirect(String url, String scope, String text);

    Map<String, String> extractParams();
}
