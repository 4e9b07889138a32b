/*
 * Gives typed access to the pay-with-cash dialog's close icon and its two Material buttons.
 * inflate parses the layout and defers to bind. bind checks close, payOnlineButton and
 * payWithCashButton in that order and fails on the first one it cannot find. On success the
 * binding's root is the layout's LinearLayout.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

/** Bound view for R.layout.dialog_pay_with_cash. */
public final class DialogPayWithCashBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView close;
    public final MaterialButton payOnlineButton;
    public final MaterialButton payWithCashButton;

    private DialogPayWithCashBinding(LinearLayout rootView, AppCompatImageView close, MaterialButton payOnlineButton, MaterialButton payWithCashButton) {
        this.rootView = rootView;
        this.close = close;
        this.payOnlineButton = payOnlineButton;
        this.payWithCashButton = payWithCashButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPayWithCashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPayWithCashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching keeps the returned view as the layout root, so the
        // LinearLayout cast in bind holds. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.dialog_pay_with_cash, parent, false);
        if (attachToParent) { parent.addView(root); }
        return DialogPayWithCashBinding.bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    public static DialogPayWithCashBinding bind(View root) {
        int id;
        id_missing: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(root, id);
            if (close == null) { break id_missing; }
            id = R.id.payOnlineButton;
            MaterialButton payOnlineButton = ViewBindings.findChildViewById(root, id);
            if (payOnlineButton == null) { break id_missing; }
            id = R.id.payWithCashButton;
            MaterialButton payWithCashButton = ViewBindings.findChildViewById(root, id);
            if (payWithCashButton == null) { break id_missing; }
            return new DialogPayWithCashBinding((LinearLayout) root, close, payOnlineButton, payWithCashButton);
        }
        // This is reached only through a break, so id holds the ID of the first missing view. The
        // NullPointerException carries that view's resource name rather than a bare number.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
