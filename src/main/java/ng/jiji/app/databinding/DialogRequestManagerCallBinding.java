/*
 * Collects the request-manager-call dialog's close icon, phone input and request text, so callers
 * can wire them without searching the tree. The phone field uses the app's own PhoneInputView, so
 * the view under R.id.phone must be of that class; any other class fails with ClassCastException
 * when bind assigns it. bind runs the checks and calls the constructor, and inflate only produces
 * the root first.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.fields.inputs.PhoneInputView;

/** Bound view for R.layout.dialog_request_manager_call. */
public final class DialogRequestManagerCallBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView close;
    public final PhoneInputView phone;
    public final TextView request;

    private DialogRequestManagerCallBinding(ConstraintLayout rootView, ImageView close, PhoneInputView phone, TextView request) {
        this.rootView = rootView;
        this.close = close;
        this.phone = phone;
        this.request = request;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRequestManagerCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRequestManagerCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root rather than parent, which bind
        // relies on. If attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_request_manager_call, parent, false);
        if (attachToParent) { parent.addView(root); }
        return DialogRequestManagerCallBinding.bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    public static DialogRequestManagerCallBinding bind(View root) {
        int id;
        id_missing: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(root, id);
            if (close == null) { break id_missing; }
            id = R.id.phone;
            PhoneInputView phone = ViewBindings.findChildViewById(root, id);
            if (phone == null) { break id_missing; }
            id = R.id.request;
            TextView request = ViewBindings.findChildViewById(root, id);
            if (request == null) { break id_missing; }
            // The root is cast to ConstraintLayout, so binding a view whose top element is another
            // type throws ClassCastException here even when all three children are found.
            return new DialogRequestManagerCallBinding((ConstraintLayout) root, close, phone, request);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
