/*
 * Binds the top promo example dialog. Its root FrameLayout doubles as the dismissDialog field, and
 * close is the only child looked up by ID. Both inflate overloads hand the inflated root to bind,
 * which holds the lookup and the failure path.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/** Bound view for R.layout.dialog_top_promo_example. */
public final class DialogTopPromoExampleBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView close;
    public final FrameLayout dismissDialog;

    private DialogTopPromoExampleBinding(FrameLayout rootView, ImageView close, FrameLayout dismissDialog) {
        this.rootView = rootView;
        this.close = close;
        this.dismissDialog = dismissDialog;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogTopPromoExampleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTopPromoExampleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind then casts to
        // FrameLayout. Attaching afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_top_promo_example, parent, false);
        if (attachToParent) { parent.addView(root); }
        return DialogTopPromoExampleBinding.bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    public static DialogTopPromoExampleBinding bind(View root) {
        int id;
        id_missing: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(root, id);
            if (close == null) { break id_missing; }
            // The root is passed twice, as rootView and as dismissDialog, so both fields reference
            // the same FrameLayout. The child lookup searches below root, which is why the root's
            // own view is taken directly rather than found by ID.
            return new DialogTopPromoExampleBinding((FrameLayout) root, close, (FrameLayout) root);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
