package ng.jiji.app.views.fields.select.popupselect;

import ng.jiji.app.views.fields.select.ISelectFieldDelegate;

/**
 * A select field that picks from a popup: it asks to open the picker and reports the item picked.
 */
public interface IPopupSelectionFieldDelegate<T> extends ISelectFieldDelegate {

    void onItemSelected(T item);
}
