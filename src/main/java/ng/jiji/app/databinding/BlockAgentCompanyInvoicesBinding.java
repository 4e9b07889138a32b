/*
 * Binds the block_agent_company_invoices layout, a LinearLayout root with a single required
 * Button, add_invoice. Because there is only one lookup, bind checks it directly and throws at
 * once, with no labelled block.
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

public final class BlockAgentCompanyInvoicesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addInvoice;

    private BlockAgentCompanyInvoicesBinding(@NonNull LinearLayout rootView,
            @NonNull Button addInvoice) {
        // bind has already checked that addInvoice is non-null before this constructor runs.
        this.rootView = rootView;
        this.addInvoice = addInvoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockAgentCompanyInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockAgentCompanyInvoicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the LinearLayout root as the returned view; addView attaches it only when
        // asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.block_agent_company_invoices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockAgentCompanyInvoicesBinding bind(@NonNull View rootView) {
        int id = R.id.add_invoice;
        // The lookup result is cast to Button on assignment, so a view of another class under this
        // id throws ClassCastException.
        Button addInvoice = ViewBindings.findChildViewById(rootView, id);
        if (addInvoice == null) {
            // getResourceName gives the readable name of add_invoice for the message, so the
            // thrown error says which id is missing.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new BlockAgentCompanyInvoicesBinding((LinearLayout) rootView, addInvoice);
    }
}
