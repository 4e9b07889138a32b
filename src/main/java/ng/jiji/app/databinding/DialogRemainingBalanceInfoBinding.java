/*
 * Binds the remaining balance info dialog: a heading text, a remaining-amount text, a tip image,
 * and cancel and close controls. Both inflate overloads funnel into bind, so views are checked the
 * same way whether freshly inflated or already present. Because the constructor is private, bind
 * is the only way to get an instance. Each public field is final and non-null once the instance is
 * built.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/** Bound view for R.layout.dialog_remaining_balance_info. */
public final class DialogRemainingBalanceInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView btnCancel;
    public final ImageView btnClose;
    public final TextView headingInfo;
    public final TextView remainingInfo;
    public final ImageView tipBalanceImage;

    private DialogRemainingBalanceInfoBinding(LinearLayout rootView, TextView btnCancel, ImageView btnClose, TextView headingInfo, TextView remainingInfo, ImageView tipBalanceImage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.headingInfo = headingInfo;
        this.remainingInfo = remainingInfo;
        this.tipBalanceImage = tipBalanceImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRemainingBalanceInfoBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the returned root gets no layout parameters
        // from a container until the caller places it somewhere.
        return inflate(inflater, null, false);
    }

    public static DialogRemainingBalanceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the LinearLayout root itself, which
        // bind casts. If attachToRoot were true, inflate would return parent instead.
        View root = inflater.inflate(R.layout.dialog_remaining_balance_info, parent, false);
        if (attachToParent) { parent.addView(root); }
        return DialogRemainingBalanceInfoBinding.bind(root);
    }

    @SuppressWarnings("ConstantConditions")
    public static DialogRemainingBalanceInfoBinding bind(View root) {
        int id;
        // The labelled block is the single failure exit: a missing view breaks out with id set to
        // it, skipping the remaining lookups and the constructor. The checks run btn_cancel,
        // btn_close, heading_info, remaining_info, tip_balance_image, and that order decides which
        // ID appears in the error.
        id_missing: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(root, id);
            if (btnCancel == null) { break id_missing; }
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(root, id);
            if (btnClose == null) { break id_missing; }
            id = R.id.heading_info;
            TextView headingInfo = ViewBindings.findChildViewById(root, id);
            if (headingInfo == null) { break id_missing; }
            id = R.id.remaining_info;
            TextView remainingInfo = ViewBindings.findChildViewById(root, id);
            if (remainingInfo == null) { break id_missing; }
            id = R.id.tip_balance_image;
            ImageView tipBalanceImage = ViewBindings.findChildViewById(root, id);
            if (tipBalanceImage == null) { break id_missing; }
            return new DialogRemainingBalanceInfoBinding((LinearLayout) root, btnCancel, btnClose, headingInfo, remainingInfo, tipBalanceImage);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
