/*
 * Gives typed access to the six required child views of the block_agent_companies layout, whose
 * root is a FrameLayout. inflate creates the tree from the layout resource and passes it to bind.
 * bind finds each child by id in a fixed order and builds the binding only when all six are
 * present. Otherwise it throws NullPointerException naming the first missing id, so no partially
 * filled binding is ever returned.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockAgentCompaniesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView addCompany;

    @NonNull
    public final TextView addExistingCompany;

    @NonNull
    public final ImageButton clear;

    @NonNull
    public final EditText searchBar;

    @NonNull
    public final LinearLayout syncProgress;

    @NonNull
    public final TextView synchronize;

    private BlockAgentCompaniesBinding(@NonNull FrameLayout rootView, @NonNull TextView addCompany,
            @NonNull TextView addExistingCompany, @NonNull ImageButton clear,
            @NonNull EditText searchBar, @NonNull LinearLayout syncProgress,
            @NonNull TextView synchronize) {
        // Plain assignments; bind has already checked each value, so nothing here can be null.
        this.rootView = rootView;
        this.addCompany = addCompany;
        this.addExistingCompany = addExistingCompany;
        this.clear = clear;
        this.searchBar = searchBar;
        this.syncProgress = syncProgress;
        this.synchronize = synchronize;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockAgentCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockAgentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater gets attachToRoot false so it returns the FrameLayout root rather than
        // parent, while parent still shapes the layout params; addView below does the actual
        // attaching.
        View root = inflater.inflate(R.layout.block_agent_companies, parent, false);
        // Calling with attachToParent true and a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockAgentCompaniesBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the error path reads it after a break.
        int id;
        missingId: {
            // The ids here are snake_case (add_company) while the fields are camelCase
            // (addCompany), so renaming an id needs this lookup changed to match.
            id = R.id.add_company;
            TextView addCompany = ViewBindings.findChildViewById(rootView, id);
            if (addCompany == null) {
                break missingId;
            }

            id = R.id.add_existing_company;
            TextView addExistingCompany = ViewBindings.findChildViewById(rootView, id);
            if (addExistingCompany == null) {
                break missingId;
            }

            id = R.id.clear;
            ImageButton clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.search_bar;
            EditText searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.sync_progress;
            // sync_progress is bound as a LinearLayout; if the view with this id is of another
            // class, the assignment throws ClassCastException, not the missing-view error.
            LinearLayout syncProgress = ViewBindings.findChildViewById(rootView, id);
            if (syncProgress == null) {
                break missingId;
            }

            id = R.id.synchronize;
            TextView synchronize = ViewBindings.findChildViewById(rootView, id);
            if (synchronize == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast to FrameLayout here, so a
            // root of another type fails with ClassCastException.
            return new BlockAgentCompaniesBinding((FrameLayout) rootView, addCompany,
                    addExistingCompany, clear, searchBar, syncProgress, synchronize);
        }
        // getResourceName turns the failing int id into its readable package:type/entry form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
