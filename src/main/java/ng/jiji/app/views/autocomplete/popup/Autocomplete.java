/*
 * Wires a text field, a policy, a presenter and an optional callback around one PopupWindow built
 * in the constructor, which also registers this object as the field's text watcher. Each text
 * change asks the policy whether to show the popup and with what query. showPopup then passes the
 * query to the presenter and either opens the popup or resizes it. The size comes from the
 * presenter's dimensions, measuring the presenter's view when the height is wrap or match. Item
 * clicks from the presenter go to the callback, and every dismissal tells the policy and the
 * callback.
 */
package ng.jiji.app.views.autocomplete.popup;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * A popup of suggestions under a text field. As the user types (it is the field's text watcher),
 * the policy decides whether the popup shows and what the query is; the presenter shows the
 * suggestions of the query; a picked suggestion goes to the callback.
 */
public class Autocomplete<T> implements TextWatcher {

    public static <T> Builder<T> on(EditText source) {
        return new Builder<>(source);
    }

    public static class Builder<T> {
        private final EditText source;
        private AutocompletePolicy policy;
        private AutocompleteCallback<T> callback;
        private AutocompletePresenter<T> presenter;
        private float elevation;

        Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(AutocompletePolicy policy) {
            this.policy = policy;
            return this;
        }

        public Builder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T> with(AutocompletePresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        /**
         * The popup's elevation, px.
         */
        public Builder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        /**
         * Policy and presenter must be set before build, since the constructor takes the
         * presenter's view at once and the policy is used on each text change and dismissal; the
         * callback may stay null.
         */
        public Autocomplete<T> build() {
            return new Autocomplete<>(this);
        }
    }

    private final EditText source;
    private final AutocompletePolicy policy;
    private final AutocompleteCallback<T> callback;
    private final AutocompletePresenter<T> presenter;
    private final PopupWindow popup;
    private final ViewGroup content;
    private boolean enabled = true;
    private boolean handlingClick;
    private int offsetFromAnchor;

    private Autocomplete(Builder<T> builder) {
        source = builder.source;
        policy = builder.policy;
        callback = builder.callback;
        presenter = builder.presenter;
        content = presenter.getView();
        popup = new PopupWindow(source.getContext());
        popup.setContentView(content);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setElevation(builder.elevation);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            policy.onDismiss(source.getText());
            if (callback != null) {
                callback.onPopupVisibilityChanged(false);
            }
        });
        presenter.setClickListener(this::onItemClicked);
        presenter.setContentChangedListener(this::updateSize);
        // The field's watcher is added last, so text changes reach this object only after the
        // popup and presenter listeners are in place.
        source.addTextChangedListener(this);
    }

    public AutocompletePolicy getPolicy() {
        return policy;
    }

    public boolean isPopupShowing() {
        return popup.isShowing();
    }

    /**
     * Shows the suggestions of the query (the popup opens if it was closed).
     */
    public void showPopup(CharSequence query) {
        // Without a window token the field is not attached to a window and the popup can't be
        // anchored to it, so the call does nothing.
        if (!enabled || source.getWindowToken() == null) {
            return;
        }
        presenter.onQuery(query);
        if (!popup.isShowing()) {
            applySize();
            popup.showAsDropDown(source, 0, offsetFromAnchor);
            if (callback != null) {
                callback.onPopupVisibilityChanged(true);
            }
        } else {
            updateSize();
        }
    }

    public void dismissPopup() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * A disabled autocomplete shows no popup.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            dismissPopup();
        }
    }

    /**
     * Whether a touch outside the popup closes it.
     */
    public void setOutsideTouchable(boolean outsideTouchable) {
        popup.setOutsideTouchable(outsideTouchable);
    }

    /**
     * The gap between the field and the popup, px.
     */
    public void setOffsetFromAnchor(int offset) {
        this.offsetFromAnchor = offset;
    }

    private void onItemClicked(T item) {
        // The flag stops afterTextChanged from reopening the popup if the callback changes the
        // field's text while handling the pick.
        handlingClick = true;
        try {
            // With no callback the popup always closes; with one, its return value decides.
            if (callback == null || callback.onPopupItemClicked(source.getText(), item)) {
                dismissPopup();
            }
        } finally {
            handlingClick = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that changes while the field lacks focus opens and closes nothing.
        if (!enabled || handlingClick || !source.hasFocus()) {
            return;
        }
        final int cursor = Selection.getSelectionEnd(s);
        if (policy.shouldShowPopup(s, cursor)) {
            showPopup(policy.getQuery(s));
        } else if (popup.isShowing() && policy.shouldDismissPopup(s, cursor)) {
            dismissPopup();
        }
    }

    private void updateSize() {
        if (popup.isShowing()) {
            applySize();
            // Re-anchors to the field with the width and height that applySize has just set.
            popup.update(source, 0, offsetFromAnchor, popup.getWidth(), popup.getHeight());
        }
    }

    /**
     * Works the popup's size out of the presenter's dimensions and its content.
     */
    private void applySize() {
        final AutocompletePresenter.PopupDimensions dims = presenter.getPopupDimensions();
        // A MATCH_PARENT width becomes the field's current width, then maxWidth caps it, e.g. a
        // 1080 px field with maxWidth 800 gives 800.
        int width = dims.width == ViewGroup.LayoutParams.MATCH_PARENT ? source.getWidth() : dims.width;
        if (dims.maxWidth > 0 && width > dims.maxWidth) {
            width = dims.maxWidth;
        }
        int height = dims.height;
        // For wrap or match height, the content is measured at the chosen width and at most
        // maxHeight, e.g. rows totalling 900 px under maxHeight 600 measure to no more than 600.
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
            final int widthSpec = width > 0
                    ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            final int heightSpec = dims.maxHeight > 0
                    ? View.MeasureSpec.makeMeasureSpec(dims.maxHeight, View.MeasureSpec.AT_MOST)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            content.measure(widthSpec, heightSpec);
            height = content.getMeasuredHeight();
        }
        if (dims.maxHeight > 0 && height > dims.maxHeight) {
            height = dims.maxHeight;
        }
        // A width of 0 or less, e.g. from a field not yet laid out, falls back to WRAP_CONTENT.
        popup.setWidth(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(height);
    }
}
