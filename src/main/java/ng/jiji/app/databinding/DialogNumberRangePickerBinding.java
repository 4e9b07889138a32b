/*
 * Holds typed references to the number range picker dialog's views: the container, the title, the
 * clear and OK text views, and the cancel image. Callers either inflate the layout or hand an
 * existing root to bind. Both paths run the same checks, so every field of a returned instance is
 * non-null. The root must be a FrameLayout, because bind casts it to that type.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/** Bound view for R.layout.dialog_number_range_picker. */
public final class DialogNumberRangePickerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout attrDialogContainer;
    public final TextView attrDialogTitle;
    public final TextView btnClear;
    public final ImageView butCancel;
    public final TextView butOk;

    private DialogNumberRangePickerBinding(FrameLayout rootView, LinearLayout attrDialogContainer, TextView attrDialogTitle, TextView btnClear, ImageView butCancel, TextView butOk) {
        this.rootView = rootView;
        this.attrDialogContainer = attrDialogContainer;
        this.attrDialogTitle = attrDialogTitle;
        this.btnClear = btnClear;
        this.butCancel = butCancel;
        this.butOk = butOk;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogNumberRangePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNumberRangePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters, so the returned view is the layout's
        // FrameLayout root rather than parent, and the cast in bind holds. Attaching happens
        // afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_number_range_picker, parent, false);
        if (attachToParent) { parent.addView(root); }
        return DialogNumberRangePickerBinding.bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    public static DialogNumberRangePickerBinding bind(View root) {
        int id;
        // Each step stores the ID before looking it up, so when a break leaves the block, id still
        // names the view that was missing. For example, if both btn_clear and but_ok are absent,
        // btn_clear is reported, because it is checked first and but_ok is never looked up.
        id_missing: {
            id = R.id.attr_dialog_container;
            LinearLayout attrDialogContainer = ViewBindings.findChildViewById(root, id);
            if (attrDialogContainer == null) { break id_missing; }
            id = R.id.attr_dialog_title;
            TextView attrDialogTitle = ViewBindings.findChildViewById(root, id);
            if (attrDialogTitle == null) { break id_missing; }
            id = R.id.btn_clear;
            TextView btnClear = ViewBindings.findChildViewById(root, id);
            if (btnClear == null) { break id_missing; }
            id = R.id.but_cancel;
            ImageView butCancel = ViewBindings.findChildViewById(root, id);
            if (butCancel == null) { break id_missing; }
            id = R.id.but_ok;
            TextView butOk = ViewBindings.findChildViewById(root, id);
            if (butOk == null) { break id_missing; }
            return new DialogNumberRangePickerBinding((FrameLayout) root, attrDialogContainer, attrDialogTitle, btnClear, butCancel, butOk);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
