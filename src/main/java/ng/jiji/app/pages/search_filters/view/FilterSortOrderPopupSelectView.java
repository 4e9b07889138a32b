package ng.jiji.app.pages.search_filters.view;

import android.content.Context;

import ng.jiji.app.views.fields.select.popupselect.IPopupSelectionFieldDelegate;
import ng.jiji.app.views.fields.universal.UniversalSelectFilterView;

/**
 * A quick filter whose value (a sort order, a period) is picked from a popup list of T: a tap asks
 * the delegate to open the list. It has no clear button: such a filter always has a value.
 */
public class FilterSortOrderPopupSelectView<T> extends UniversalSelectFilterView {

    public FilterSortOrderPopupSelectView(Context context) {
        super(context);
    }

    public void setDelegate(IPopupSelectionFieldDelegate<T> delegate) {
        super.setDelegate(delegate);
    }
}
