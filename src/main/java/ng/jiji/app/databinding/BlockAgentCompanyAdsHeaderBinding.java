/*
 * Binds the block_agent_company_ads_header layout, a LinearLayout root holding eight required
 * children: six Buttons, plus a SelectableTextView and a RoundedImageView from the app's own view
 * package. inflate builds the tree and passes it to bind. bind looks up each child by id, stops at
 * the first one that is missing, and otherwise hands all of them to the private constructor. The
 * public final fields are therefore always set and never change after construction.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.image.RoundedImageView;
import ng.jiji.app.views.labels.SelectableTextView;

public final class BlockAgentCompanyAdsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addAdvert;

    @NonNull
    public final SelectableTextView companyInfo;

    @NonNull
    public final RoundedImageView companyPhoto;

    @NonNull
    public final Button companyStats;

    @NonNull
    public final Button invoices;

    @NonNull
    public final Button resend;

    @NonNull
    public final Button sudosu;

    @NonNull
    public final Button synchronize;

    private BlockAgentCompanyAdsHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull Button addAdvert, @NonNull SelectableTextView companyInfo,
            @NonNull RoundedImageView companyPhoto, @NonNull Button companyStats,
            @NonNull Button invoices, @NonNull Button resend, @NonNull Button sudosu,
            @NonNull Button synchronize) {
        // Stores the views exactly as bind found them; the binding holds references to them and
        // does not copy them.
        this.rootView = rootView;
        this.addAdvert = addAdvert;
        this.companyInfo = companyInfo;
        this.companyPhoto = companyPhoto;
        this.companyStats = companyStats;
        this.invoices = invoices;
        this.resend = resend;
        this.sudosu = sudosu;
        this.synchronize = synchronize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockAgentCompanyAdsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form of inflate with no parent and no attaching; the caller must place the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockAgentCompanyAdsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than parent;
        // parent only supplies layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.block_agent_company_ads_header, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockAgentCompanyAdsHeaderBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so that, after a break, the error names the missing view.
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor and landing on the
        // throw below.
        missingId: {
            id = R.id.add_advert;
            Button addAdvert = ViewBindings.findChildViewById(rootView, id);
            if (addAdvert == null) {
                break missingId;
            }

            id = R.id.companyInfo;
            // The result is cast on assignment to the custom type, so a view with this id that is
            // not a SelectableTextView throws ClassCastException.
            SelectableTextView companyInfo = ViewBindings.findChildViewById(rootView, id);
            if (companyInfo == null) {
                break missingId;
            }

            id = R.id.companyPhoto;
            // Likewise cast to RoundedImageView; a plain ImageView under this id would fail at
            // this assignment.
            RoundedImageView companyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (companyPhoto == null) {
                break missingId;
            }

            id = R.id.companyStats;
            Button companyStats = ViewBindings.findChildViewById(rootView, id);
            if (companyStats == null) {
                break missingId;
            }

            id = R.id.invoices;
            Button invoices = ViewBindings.findChildViewById(rootView, id);
            if (invoices == null) {
                break missingId;
            }

            id = R.id.resend;
            Button resend = ViewBindings.findChildViewById(rootView, id);
            if (resend == null) {
                break missingId;
            }

            id = R.id.sudosu;
            Button sudosu = ViewBindings.findChildViewById(rootView, id);
            if (sudosu == null) {
                break missingId;
            }

            id = R.id.synchronize;
            Button synchronize = ViewBindings.findChildViewById(rootView, id);
            if (synchronize == null) {
                break missingId;
            }

            // All eight lookups passed; the root is cast to LinearLayout only now, so a root of
            // another type throws ClassCastException here.
            return new BlockAgentCompanyAdsHeaderBinding((LinearLayout) rootView, addAdvert,
                    companyInfo, companyPhoto, companyStats, invoices, resend, sudosu, synchronize);
        }
        // getResourceName turns the int id left by the break into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
