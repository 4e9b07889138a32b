package ng.jiji.app.pages.search_filters;

import ng.jiji.app.ui.adverts.filters.SearchRequest;

/**
 * A page whose search can be narrowed on the full filters screen.
 */
public interface ISearchFilterCallbacks {

    int getAppliedFiltersCount();

    void openFiltersForPage();

    void applyFiltersToPage(SearchRequest searchRequest);
}
