/*
 * An abstract search bar view inflates a layout chosen by its subclass, binds the search field and
 * its back, clear, filter and favorites views, and runs an autocomplete popup over the field. The
 * constructors that take attributes read them before init inflates the layout, because
 * bindSubviews uses showBack. enableAutocomplete builds the popup and registers this view as the
 * field's editor-action and focus listener, so those callbacks stay inactive until it is called.
 * Gaining focus hides the filter and favorites buttons and may show the popup. Losing focus
 * dismisses the popup and restores the buttons that setupButtons enabled.
 */
package ng.jiji.app.views.searchbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import ng.jiji.app.R;
import ng.jiji.app.storage.UserHistory;
import ng.jiji.app.ui.util.ext.ViewKt;
import ng.jiji.app.views.autocomplete.AutocompleteAdapter;
import ng.jiji.app.views.autocomplete.AutocompleteItem;
import ng.jiji.app.views.autocomplete.AutocompleteItemsProvider;
import ng.jiji.app.views.autocomplete.AutocompleteRedirectItem;
import ng.jiji.app.views.autocomplete.popup.Autocomplete;
import ng.jiji.app.views.autocomplete.popup.AutocompleteCallback;
import ng.jiji.app.views.autocomplete.popup.AutocompletePolicy;
import ng.jiji.app.views.autocomplete.popup.AutocompletePresenter;
import ng.jiji.app.views.autocomplete.popup.RecyclerViewPresenter;
import ng.jiji.utils.ext.PrimitivesKt;

/**
 * The subclass layout must contain views with ids search_bar, back and favorites, because they are
 * used without null checks. The dummy view, the clear button and the filter panel may be absent.
 */
abstract class SearchBar extends FrameLayout implements TextView.OnEditorActionListener, View.OnFocusChangeListener {

    protected View vFilters;
    protected ImageView vClear;
    protected EditText vSearch;
    protected ImageView vBack;
    protected ImageView vFavorites;
    protected TextView vFiltersCounter;
    protected View vLayoutFilters;

    /**
     * This is null until enableAutocomplete runs. It is replaced on each later call and set back
     * to null by dismissAutocompletePopup(true).
     */
    protected Autocomplete<AutocompleteItem> autocomplete;

    /**
     * These flags remember the choices made in setupButtons, so that focus loss and showClear can
     * restore the matching visibility.
     */
    private boolean enableFilters = false;
    private boolean enableFavorites = false;

    /**
     * While this is true, updateFiltersCount leaves the counter untouched.
     */
    public boolean newFilterLook = true;

    protected SearchListener searchListener;
    /**
     * The attribute defaults to true, but the one-argument constructor never reads attributes, so
     * there it stays false.
     */
    protected boolean showBack;

    /**
     * Without readAttrs, showBack stays false, so the back view shows the loupe icon and is not
     * clickable.
     */
    public SearchBar(Context context) {
        super(context);
        init(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttrs must come before init because setupBackButtonIcon, reached from bindSubviews,
        // reads showBack.
        readAttrs(context, attrs);
        init(context);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
        init(context);
    }

    protected void readAttrs(Context context, AttributeSet attrs) {
        TypedArray attrTa = context.obtainStyledAttributes(attrs, R.styleable.SearchBar);
        showBack = attrTa.getBoolean(R.styleable.SearchBar_show_back, true);
        attrTa.recycle();
    }

    /**
     * This runs during the superclass constructor, before the subclass's own constructor body and
     * field initializers.
     */
    abstract int getLayoutRes();

    @Override
    protected void onDetachedFromWindow() {
        try {
            vSearch.setOnFocusChangeListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passing true disables the popup, unhooks it from the field and drops the reference, so a
        // detached bar holds no popup.
        dismissAutocompletePopup(true);

        super.onDetachedFromWindow();
    }

    protected void init(Context context) {
        inflate(context, getLayoutRes(), this);

        bindSubviews();
    }

    protected void bindSubviews() {
        View vDummy = findViewById(R.id.search_bar_dummy);
        vBack = findViewById(R.id.back);
        vClear = findViewById(R.id.search_bar_iv_clear);
        vLayoutFilters = findViewById(R.id.filter_panel_block);
        vFilters = findViewById(R.id.filter_btn);
        vFiltersCounter = findViewById(R.id.filter_cnt);
        vFavorites = findViewById(R.id.favorites);
        vSearch = findViewById(R.id.search_bar);
        vSearch.setVisibility(VISIBLE);
        if (vDummy != null) {
            vDummy.setVisibility(GONE);
        }
        setupBackButtonIcon(showBack);
        if (vClear != null) {
            vClear.setOnClickListener(v -> clearSearch());
            // The clear button shows only when the text is non-empty and the field has focus. A
            // focus change alone fires no text event, so onFocusChange repeats this check.
            vSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().isEmpty() || !vSearch.hasFocus()) {
                        vClear.setVisibility(GONE);
                    } else {
                        vClear.setVisibility(VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Returns true only when a popup exists and was showing before this call. It returns false
     * when there is no popup or an exception is caught.
     */
    public boolean dismissAutocompletePopup(boolean finalizing) {
        try {
            if (autocomplete != null) {
                boolean result = autocomplete.isPopupShowing();
                autocomplete.dismissPopup();
                if (finalizing) {
                    autocomplete.setEnabled(false);
                    try {
                        // Focus moves to the parent first, so the later clearFocus does not hand
                        // focus to some other focusable view, possibly the field itself.
                        if (vSearch.hasFocus()) {
                            ((View) vSearch.getParent()).setFocusable(true);
                            ((View) vSearch.getParent()).requestFocus();
                        }
                        vSearch.setOnFocusChangeListener(null);
                        vSearch.removeTextChangedListener(autocomplete);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    autocomplete = null;
                }
                try {
                    // If the field had focus and this view is still its focus listener, this fires
                    // onFocusChange(false), which calls back here once more. That second
                    // clearFocus finds no focus and stops.
                    vSearch.clearFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done and Search actions submit. Other actions return false, so the default
        // handling applies.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Clearing focus also runs onFocusChange(false), which dismisses the popup through
            // dismissAutocompletePopup.
            v.clearFocus();
            try {
                autocomplete.dismissPopup();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String query = v.getText().toString();
                if (searchListener != null) {
                    searchListener.onSearchRequest(query);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            try {
                Editable text = vSearch.getText();
                // The policy gets cursor position 0, and it ignores the cursor anyway. With a
                // limit of 3, "ab" shows nothing and "abc" shows the popup. An empty field shows
                // it only when allowEmpty was set.
                if (autocomplete.getPolicy().shouldShowPopup(text, 0)) {
                    // Showing is posted to run after the focus change has been handled.
                    vSearch.post(() -> {

                        // The popup may have been finalized and nulled between posting and
                        // running.
                        if (autocomplete != null) {
                            autocomplete.showPopup(text);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (vClear != null) {
                if (vSearch.getText().toString().isEmpty()) {
                    vClear.setVisibility(GONE);
                } else {
                    vClear.setVisibility(VISIBLE);
                }
            }
            if(vLayoutFilters != null) {
                vLayoutFilters.setVisibility(View.GONE);
            }
            vFavorites.setVisibility(View.GONE);
        } else {
            // The popup is not finalized here, so it can show again on the next focus.
            dismissAutocompletePopup(false);
            if (enableFilters && vLayoutFilters != null) {
                vLayoutFilters.setVisibility(View.VISIBLE);
            }
            if (enableFavorites) {
                vFavorites.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The listener is stored first because the presenter built below receives it. Any earlier
     * popup is unhooked and disabled before the new one replaces it.
     */
    public void enableAutocomplete(Activity activity, boolean allowEmpty, SearchListener listener) {
        this.searchListener = listener;
        if (autocomplete != null) {
            vSearch.removeTextChangedListener(autocomplete);
            try {
                autocomplete.dismissPopup();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                autocomplete.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            autocomplete = null;
        }
        autocomplete =
                Autocomplete.<AutocompleteItem>on(vSearch)
                        .with(new EmptyOrSearchAutoCompletePolicy(3, allowEmpty))
                        .with(new AutocompleteCallback<AutocompleteItem>() {
                            @Override
                            public boolean onPopupItemClicked(Editable query, AutocompleteItem value) {
                                // A redirect item opens a page through the listener and leaves the
                                // query text as it is.
                                if (value.getType() == AutocompleteItem.Type.REDIRECT &&
                                        value instanceof AutocompleteRedirectItem) {
                                    AutocompleteRedirectItem redirect = (AutocompleteRedirectItem) value;

                                    searchListener.onPageRedirect(redirect.getUrl(),
                                            redirect.getScopeLabel(), redirect.getText());
                                } else {
                                    // Any other item replaces the field text with the item's text
                                    // before the search request.
                                    query.clear();
                                    query.append(value.getText());

                                    if (searchListener != null) {
                                        try {
                                            // Focus goes to the parent and the keyboard is hidden
                                            // before the search request is sent.
                                            if (vSearch.hasFocus()) {
                                                ((View) vSearch.getParent()).setFocusable(true);
                                                ((View) vSearch.getParent()).requestFocus();
                                            }
                                            vSearch.clearFocus();
                                            ViewKt.hideKeyboard(vSearch);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        searchListener.onSearchRequest(value.getText());
                                    }
                                }
                                return true;
                            }

                            @Override
                            public void onPopupVisibilityChanged(boolean shown) {

                            }
                        })
                        .with(new AutocompleteListPresenter(activity, searchListener, text -> {
                            vSearch.setText(text);
                            vSearch.setSelection(text.length());
                        }))
                        .with(0f)
                        .build();
        autocomplete.setOutsideTouchable(false);
        autocomplete.setOffsetFromAnchor(getResources().getDimensionPixelSize(R.dimen.card_elevation));

        // The editor-action and focus listeners are registered only here.
        vSearch.setOnEditorActionListener(this);
        vSearch.setOnFocusChangeListener(this);
    }

    /**
     * The cursor is placed after the text. A null value throws at length().
     */
    public void setDefaultValue(String defaultValue) {
        vSearch.setText(defaultValue);
        vSearch.setSelection(defaultValue.length());
    }

    /**
     * A null listener switches to the loupe icon and makes the button non-clickable.
     */
    public void setupBackButton(View.OnClickListener listener) {
        vBack.setOnClickListener(listener);
        setupBackButtonIcon(listener != null);
    }

    private void setupBackButtonIcon(boolean hasListener) {
        if (hasListener) {
            vBack.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_back_g));
        } else {
            vBack.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_loupe));
            vBack.setClickable(false);
        }
    }

    /**
     * The filter and favorites buttons share one listener, which must tell them apart by view.
     */
    public void setupButtons(View.OnClickListener listener, boolean filterEnable, boolean favoritesEnable) {
        enableFilters = filterEnable;
        enableFavorites = favoritesEnable;
        if (filterEnable) {
            vFilters.setOnClickListener(listener);
            vFilters.setVisibility(VISIBLE);
            if(vLayoutFilters != null) {
                vLayoutFilters.setVisibility(View.VISIBLE);
            }

        } else {
            vFilters.setVisibility(GONE);
            if(vLayoutFilters != null) {
                vLayoutFilters.setVisibility(View.GONE);
            }
        }
        if (favoritesEnable) {
            vFavorites.setVisibility(VISIBLE);
            vFavorites.setOnClickListener(listener);
        } else {
            vFavorites.setVisibility(GONE);
        }
    }

    /**
     * The counter changes only while newFilterLook is false. For example, 0 hides it, 5 shows "5"
     * and 12 shows "9+".
     */
    public void updateFiltersCount(int count) {
        if (!newFilterLook) {
            vFiltersCounter.setVisibility(count > 0 ? VISIBLE : GONE);
            final String counterText;
            if (count > 9)
                counterText = "9+";
            else if (count <= 0)
                counterText = "";
            else
                counterText = "" + count;
            vFiltersCounter.setText(counterText);
        }
    }

    public View getFavorites() {
        return vFavorites;
    }

    public void setPlaceholderText(String placeHolderText) {
        vSearch.setHint(placeHolderText);
    }

    /**
     * If the field was not focused, requestFocus triggers onFocusChange(true), which can show the
     * popup for the now-empty text when allowEmpty was set.
     */
    public void clearSearch() {
        vSearch.setText("");
        vSearch.setSelection(0);
        vSearch.requestFocus();
    }

    /**
     * Passing true always hides the filter panel, and hides favorites while the field is focused.
     * Passing false restores both according to setupButtons.
     */
    public void showClear(boolean isShow) {
        if (isShow) {
            if (vClear != null) {
                vClear.setVisibility(VISIBLE);
            }
            if (vSearch.hasFocus()) {
                vFavorites.setVisibility(GONE);
            } else {
                vFavorites.setVisibility(enableFavorites ? VISIBLE : GONE);
            }
                if(vLayoutFilters != null) {
                    vLayoutFilters.setVisibility(View.GONE);
                }
        } else {
            if (vClear != null) {
                vClear.setVisibility(GONE);
            }
            vFavorites.setVisibility(enableFavorites ? VISIBLE : GONE);
            if(vLayoutFilters != null) {
                vLayoutFilters.setVisibility(enableFilters ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * With limit 3 and allowEmpty false, "" and "ab" dismiss the popup while "abc" shows it. With
     * allowEmpty true, "" shows it and "ab" neither shows nor dismisses it.
     */
    private static class EmptyOrSearchAutoCompletePolicy implements AutocompletePolicy {
        private final int minCharLimit;
        private final boolean allowEmpty;

        EmptyOrSearchAutoCompletePolicy(final int minCharLimit, final boolean allowEmpty) {
            this.minCharLimit = minCharLimit;
            this.allowEmpty = allowEmpty;
        }

        @Override
        public boolean shouldShowPopup(Spannable text, int cursorPosition) {
            final int length = text.length();
            return (length == 0 && allowEmpty) || length >= minCharLimit;
        }

        @Override
        public boolean shouldDismissPopup(Spannable text, int cursorPosition) {
            return !allowEmpty && text.length() < minCharLimit;
        }

        @Override
        public CharSequence getQuery(Spannable text) {
            // The whole text is the query, wherever the cursor is.
            return text;
        }

        @Override
        public void onDismiss(Spannable text) {
        }
    }

    private static class AutocompleteListPresenter
            extends RecyclerViewPresenter<AutocompleteItem>
            implements View.OnClickListener {

        private final SearchListener searchListener;
        private final AutocompleteListPresenterListener listener;
        private AutocompleteAdapter adapter;

        AutocompleteListPresenter(Context context,
                                  SearchListener searchListener,
                                  AutocompleteListPresenterListener listener) {
            super(context);
            this.searchListener = searchListener;
            this.listener = listener;
        }

        /**
         * The popup height is capped at 320dp and the popup spans the full width.
         */
        @Override
        protected AutocompletePresenter.PopupDimensions getPopupDimensions() {
            AutocompletePresenter.PopupDimensions dims = super.getPopupDimensions();
            dims.maxHeight = PrimitivesKt.dpToPx(320);
            dims.width = LayoutParams.MATCH_PARENT;
            return dims;
        }

        /**
         * The list sits in a rounded, elevated card inside a FrameLayout, so the card's 10dp side
         * and bottom margins are applied by a parent.
         */
        @Override
        protected ViewGroup getView() {
            final int rad = PrimitivesKt.dpToPx(4);
            final int elevation = PrimitivesKt.dpToPx(6);
            final int sep = PrimitivesKt.dpToPx(10);

            final LayoutParams vp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            vp.setMargins(sep, 0, sep ,sep);

            final CardView res = new CardView(getContext());
            res.setCardElevation(elevation);
            res.setRadius(rad);
            res.setLayoutParams(vp);
            res.addView(super.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            final FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.addView(res);
            return wrapper;
        }

        @Override
        protected void onQuery(CharSequence text) {
            // Each query is sent together with the parameters taken from the search listener.
            adapter.setQuery(text, searchListener.extractParams());
        }

        /**
         * The adapter is kept in a field because onQuery and onClick use it. It gets this
         * presenter as its click listener.
         */
        @Override
        protected AutocompleteAdapter instantiateAdapter() {
            adapter = new AutocompleteAdapter(this);
            adapter.setProvider(new AutocompleteItemsProvider(new UserHistory(), adapter));
            return adapter;
        }

        /**
         * The clicked view's tag holds its item. The clear-history view removes the item, the
         * insert view copies its text into the field, and any other view passes the item to
         * dispatchClick.
         */
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.clear_history) {
                adapter.removeHistoryItem((AutocompleteItem) view.getTag());
            } else if (view.getId() == R.id.item_autocomplete_iv_insert) {
                String value = ((AutocompleteItem) view.getTag()).getText();
                listener.onInsertClick(value);
            } else {
                dispatchClick((AutocompleteItem) view.getTag());
            }
        }

        interface AutocompleteListPresenterListener {
            void onInsertClick(String text);
        }
    }

}
