/*
 * Wraps the company list header, wiring its list-style, synchronize, clear and sort controls to
 * one click listener supplied by the page. Every control is optional in the layout, and missing
 * ones are skipped rather than wired. The synchronize button's enabled state is read back by the
 * page to tell whether a download is running.
 */
package ng.jiji.app.pages.agent.visit_companies;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;

import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;

class CarCompaniesHeaderViewHolder {

    public static final int LAYOUT = R.layout.block_agent_car_companies;

    private ImageButton listStyle;
    public final View itemView;
    public EditText search;
    private View synchronize;

    CarCompaniesHeaderViewHolder(View itemView, View.OnClickListener listener) {
        this.itemView = itemView;

        listStyle = itemView.findViewById(R.id.liststyle);
        if (listStyle != null) {
            listStyle.setOnClickListener(listener);
        }

        synchronize = itemView.findViewById(R.id.synchronize);
        if (synchronize != null) {
            synchronize.setOnClickListener(listener);
            synchronize.setEnabled(true);
        }

        // Clear and sort are looked up without null checks. The try lets a layout lacking either
        // view still build the header.
        try { itemView.findViewById(R.id.clear).setOnClickListener(listener); } catch (Exception e) { e.printStackTrace(); }
        try { itemView.findViewById(R.id.switchSort).setOnClickListener(listener); } catch (Exception e) { e.printStackTrace(); }

        search = itemView.findViewById(R.id.search_bar);
        if (search != null) {
            // Done and Search only drop focus and consume the event, returning true. Other actions
            // return false so the default handling still runs.
            search.setOnEditorActionListener((textView, i, keyEvent) -> {
                if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_SEARCH) {
                    textView.clearFocus();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * detached picks the "_a" drawable variants. The default branch sends any style other than
     * GALLERY to the list icons.
     */
    public void setListStyle(PageRequest.ListStyle style, boolean detached) {
        if (listStyle == null) { return; }
        int resId;
        switch (style) {
            case LIST:
            default:
                if (detached) {
                    resId = R.drawable.list_list_a;
                } else {
                    resId = R.drawable.list_list;
                }
                break;

            case GALLERY:
                if (detached) {
                    resId = R.drawable.list_gal_a;
                } else {
                    resId = R.drawable.list_gal;
                }
                break;
        }
        listStyle.setImageResource(resId);
    }

    public void setSynchronizeEnabled(boolean isEnabled) {
        if (synchronize != null) {
            synchronize.setEnabled(isEnabled);
        }
    }

    public void fillSearchbar(CharSequence text) {
        if (search != null) {
            search.setText(text);
        }
    }

    /**
     * The synchronize view is read without a null check here, unlike in the setter.
     */
    public boolean isSynchronizedEnabled() {
        return synchronize.isEnabled();
    }
}
