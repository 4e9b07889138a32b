package ng.jiji.app.views.autocomplete.popup;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The content of a suggestions popup: its view, its size, what it shows for a query; a picked
 * suggestion is passed on with dispatchClick.
 */
public abstract class AutocompletePresenter<T> {

    /**
     * The popup's size, px (or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT); a max of 0 is
     * no limit. MATCH_PARENT is the width of the field.
     */
    public static class PopupDimensions {
        public int width = ViewGroup.LayoutParams.MATCH_PARENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int maxWidth = 0;
        public int maxHeight = 0;
    }

    interface ClickListener<T> {
        void onClick(T item);
    }

    private final Context context;
    private ClickListener<T> clickListener;
    private Runnable contentChangedListener;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The popup's content; asked once.
     */
    protected abstract ViewGroup getView();

    protected PopupDimensions getPopupDimensions() {
        return new PopupDimensions();
    }

    /**
     * Shows the suggestions of the query.
     */
    protected abstract void onQuery(CharSequence query);

    protected final void dispatchClick(T item) {
        if (clickListener != null) {
            clickListener.onClick(item);
        }
    }

    /**
     * Tells the popup its content changed size.
     */
    protected final void dispatchContentChanged() {
        if (contentChangedListener != null) {
            contentChangedListener.run();
        }
    }

    void setClickListener(ClickListener<T> listener) {
        this.clickListener = listener;
    }

    void setContentChangedListener(Runnable listener) {
        this.contentChangedListener = listener;
    }
}
