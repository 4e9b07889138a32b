/*
 * Builds a dropdown menu row by row and reports taps by each row's integer index. The constructor
 * creates the PopupWindow and its empty list container at once. item and addItemView then append
 * rows in call order, with a splitter before every row after the first, and show stores the
 * listener and drops the popup below the anchor. Whether a tap closes the popup is decided by the
 * listener's return value.
 */
package ng.jiji.app.views.popups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.widget.PopupWindowCompat;

import ng.jiji.app.R;

public class PopupListBuilder implements View.OnClickListener {

    private final Context context;
    private final View anchor;
    private final boolean showIcons;
    private final LayoutInflater inflater;
    private final LinearLayout itemParent;
    private final PopupWindow popup;
    private boolean hasItems = false;

    public PopupListBuilder(Context context, View anchor, boolean showIcons) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.anchor = anchor;
        this.showIcons = showIcons;

        View content;
        content = inflater.inflate(R.layout.popup_container, null, false);
        itemParent = (LinearLayout) content.findViewById(R.id.list_container);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.setTouchable(true);
        popup.setFocusable(false);
        popup.setOutsideTouchable(true);
        PopupWindowCompat.setWindowLayoutType(popup,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
    }



    //
    // populate
    //

    public PopupListBuilder item(int index, CharSequence text) {
        return item(index, text, 0);
    }

    public PopupListBuilder item(int index, @StringRes int stringId) {
        return item(index, context.getString(stringId), 0);
    }

    public PopupListBuilder item(int index, @StringRes int stringId, @DrawableRes int iconId) {
        return item(index, context.getString(stringId), iconId);
    }

    /**
     * The index becomes the row's view id, which onClick passes back to the listener. With
     * showIcons, a row without an icon keeps an invisible icon so its text lines up with rows that
     * have one; without showIcons the icon is removed from layout.
     */
    public PopupListBuilder item(int index, CharSequence text, @DrawableRes int iconId) {
        View view;

        view = addItemView(R.layout.popup_list_item);
        view.setId(index);
        view.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.text)).setText(text);

        ImageView icon;
        icon = (ImageView) view.findViewById(R.id.icon);
        icon.setVisibility(showIcons ? ( iconId != 0 ? View.VISIBLE: View.INVISIBLE) : View.GONE);
        if (showIcons && (iconId != 0)) {
            icon.setImageResource(iconId);
        }

        return this;
    }

    /**
     * Rows added directly through this method get no id or click listener here, so the caller has
     * to wire them up.
     */
    public View addItemView(@LayoutRes final int layoutId) {
        // if not the first item, add splitter
        if (!hasItems) {
            hasItems = true;
        }
        else {
            addSplitterView();
        }

        // add item layout
        View view;
        view = inflater.inflate(layoutId, itemParent, false);

        // add to container
        itemParent.addView(view);

        return view;
    }

    private void addSplitterView() {
        itemParent.addView(
                inflater.inflate(R.layout.popup_splitter_item,
                        itemParent, false));
    }



    //
    // show / dismiss
    //

    public PopupWindow show(IItemClickListener listener) {
        // Stored before showing so that any tap after the popup opens reaches it.
        this.listener = listener;

        popup.showAsDropDown(anchor);

        return popup;
    }



    //
    // interact
    //

    private IItemClickListener listener;

    public interface IItemClickListener {
        boolean onClick(int index);
    }

    /**
     * Taps arriving before show has set a listener are ignored; the popup stays open unless the
     * listener returns true.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            if (listener.onClick(view.getId())) {
                popup.dismiss();
            }
        }
    }
}
