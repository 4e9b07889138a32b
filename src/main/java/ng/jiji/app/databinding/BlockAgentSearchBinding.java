/*
 * Binds the block_agent_search layout, a LinearLayout root holding a clear ImageButton and the
 * search_bar EditText. inflate builds the tree and calls bind, which finds both children by id and
 * throws if either is absent, so both fields are always set.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockAgentSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton clear;

    @NonNull
    public final EditText searchBar;

    private BlockAgentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton clear,
            @NonNull EditText searchBar) {
        // Stored once; the fields are final and point at the same views for the binding's life.
        this.rootView = rootView;
        this.clear = clear;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockAgentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root comes back detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockAgentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return the layout root, not parent; attaching
        // happens through addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.block_agent_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockAgentSearchBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the throw after a break names the right view.
        int id;
        // A failed lookup breaks out to the throw; the checks run in order, so if both views are
        // missing only clear is reported.
        missingId: {
            id = R.id.clear;
            ImageButton clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            // The id is search_bar while the field is searchBar; a change to one must be matched
            // on the other side.
            id = R.id.search_bar;
            EditText searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here; a root of another type throws
            // ClassCastException.
            return new BlockAgentSearchBinding((LinearLayout) rootView, clear, searchBar);
        }
        // getResourceName turns the int id into a readable name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
