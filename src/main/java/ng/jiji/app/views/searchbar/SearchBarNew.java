/*
 * A concrete search bar inflates block_search_new, then shows or hides three resizeable views
 * according to the allow_expand attribute. It also loads a minimum height from resources for
 * callers.
 */
package ng.jiji.app.views.searchbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ng.jiji.app.R;

public class SearchBarNew extends SearchBar implements TextView.OnEditorActionListener, View.OnFocusChangeListener {
    private int minHeight;
    /**
     * Neither field has an initializer, so the values set during the superclass constructor are
     * not overwritten afterwards. allowExpand stays false in the one-argument constructor.
     */
    private boolean allowExpand;

    public SearchBarNew(Context context) {
        super(context);
    }

    public SearchBarNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void readAttrs(Context context, AttributeSet attrs) {
        super.readAttrs(context, attrs);
        TypedArray attrTa = context.obtainStyledAttributes(attrs, R.styleable.SearchBarNew);
        allowExpand = attrTa.getBoolean(R.styleable.SearchBarNew_allow_expand, false);
        attrTa.recycle();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.block_search_new;
    }

    @Override
    protected void init(Context context) {
        // The dimension is loaded before super.init inflates the layout and binds the views.
        initDimens(context.getResources());
        super.init(context);
    }

    protected void initDimens(Resources res) {
        minHeight = res.getDimensionPixelSize(R.dimen.search_bar_new_min_height);
    }

    @Override
    protected void bindSubviews() {
        super.bindSubviews();
        View view1= findViewById(R.id.resizeable_block_1);
        View view2= findViewById(R.id.resizeable_block_2);
        TextView textView = findViewById(R.id.resizeable_text_view);
        // All three views are used without null checks, so the layout must contain them.
        if (allowExpand) {
            view1.setVisibility(VISIBLE);
            view2.setVisibility(VISIBLE);
            textView.setVisibility(VISIBLE);
        } else {
            view1.setVisibility(GONE);
            view2.setVisibility(GONE);
            textView.setVisibility(GONE);
        }
    }

    public int getMinHeight() {
        return minHeight;
    }
}
