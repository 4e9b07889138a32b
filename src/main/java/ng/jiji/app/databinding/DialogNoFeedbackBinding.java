/*
 * Wraps the dialog_no_feedback layout so callers get its close icon and its copy-feedback-link
 * text as typed fields instead of searching the view tree. Both inflate overloads end in bind.
 * bind locates each required child, throws if one is absent, and builds the instance through the
 * private constructor. The fields are final, so a binding stays tied to the views it was built
 * from.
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

/** Bound view for R.layout.dialog_no_feedback. */
public final class DialogNoFeedbackBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView close;
    public final TextView copyFeedbackLink;

    private DialogNoFeedbackBinding(FrameLayout rootView, ImageView close, TextView copyFeedbackLink) {
        this.rootView = rootView;
        this.close = close;
        this.copyFeedbackLink = copyFeedbackLink;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogNoFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNoFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout parameters, but it
        // returns the layout's own root, which bind needs. The root is then added to parent by
        // hand, so passing attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_no_feedback, parent, false);
        if (attachToParent) { parent.addView(root); }
        return DialogNoFeedbackBinding.bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    public static DialogNoFeedbackBinding bind(View root) {
        int id;
        id_missing: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(root, id);
            if (close == null) { break id_missing; }
            id = R.id.copy_feedback_link;
            TextView copyFeedbackLink = ViewBindings.findChildViewById(root, id);
            if (copyFeedbackLink == null) { break id_missing; }
            return new DialogNoFeedbackBinding((FrameLayout) root, close, copyFeedbackLink);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
