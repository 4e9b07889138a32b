/*
 * Binds the select-item dialog: a title, a FrameLayout items container, an error text, an action
 * button and a close icon. Both inflate overloads pass the inflated root to bind. bind returns
 * only after all five children exist and the root has been cast to FrameLayout; otherwise it
 * throws. The fields are public and final, set once by the private constructor.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/** Bound view for R.layout.dialog_select_item. */
public final class DialogSelectItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView button;
    public final ImageView close;
    public final TextView itemError;
    public final FrameLayout itemsContainer;
    public final TextView title;

    private DialogSelectItemBinding(FrameLayout rootView, TextView button, ImageView close, TextView itemError, FrameLayout itemsContainer, TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.close = close;
        this.itemError = itemError;
        this.itemsContainer = itemsContainer;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only, so the returned view is the layout's FrameLayout
        // root and not parent. A null parent works only while attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_select_item, parent, false);
        if (attachToParent) { parent.addView(root); }
        return DialogSelectItemBinding.bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    public static DialogSelectItemBinding bind(View root) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view. For example,
        // if item_error and title are both absent, the block exits at item_error, title is never
        // looked up, and the message names item_error.
        id_missing: {
            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(root, id);
            if (button == null) { break id_missing; }
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(root, id);
            if (close == null) { break id_missing; }
            id = R.id.item_error;
            TextView itemError = ViewBindings.findChildViewById(root, id);
            if (itemError == null) { break id_missing; }
            id = R.id.items_container;
            FrameLayout itemsContainer = ViewBindings.findChildViewById(root, id);
            if (itemsContainer == null) { break id_missing; }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) { break id_missing; }
            return new DialogSelectItemBinding((FrameLayout) root, button, close, itemError, itemsContainer, title);
        }
        String resourceName = root.getResources().getResourceName(id);
        // The failure is a NullPointerException whose message holds the resource name from
        // getResourceName, so the missing view is identified by name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
