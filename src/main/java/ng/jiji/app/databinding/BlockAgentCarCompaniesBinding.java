/*
 * Holds typed references to the eight required child views of the block_agent_car_companies
 * layout, whose root is a LinearLayout. Callers get an instance from inflate, which builds the
 * tree and hands it to bind, or from bind directly on a tree that is already inflated. bind looks
 * up every child by id and only then calls the private constructor, so each public field of a
 * returned binding is non-null. Unlike the app bar binding, the root is not exposed as a named
 * field, only through getRoot.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockAgentCarCompaniesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton clear;

    @NonNull
    public final TextView daysToVisit;

    @NonNull
    public final ImageButton liststyle;

    @NonNull
    public final TextView rating;

    @NonNull
    public final EditText searchBar;

    @NonNull
    public final LinearLayout switchSort;

    @NonNull
    public final Button synchronize;

    @NonNull
    public final TextView visits;

    private BlockAgentCarCompaniesBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton clear, @NonNull TextView daysToVisit,
            @NonNull ImageButton liststyle, @NonNull TextView rating, @NonNull EditText searchBar,
            @NonNull LinearLayout switchSort, @NonNull Button synchronize,
            @NonNull TextView visits) {
        // All fields are final and set once here, so a binding keeps pointing at the same views
        // for its whole life.
        this.rootView = rootView;
        this.clear = clear;
        this.daysToVisit = daysToVisit;
        this.liststyle = liststyle;
        this.rating = rating;
        this.searchBar = searchBar;
        this.switchSort = switchSort;
        this.synchronize = synchronize;
        this.visits = visits;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockAgentCarCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockAgentCarCompaniesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root while letting LayoutInflater build
        // layout params from parent; attaching is left to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.block_agent_car_companies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockAgentCarCompaniesBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the error path can name whichever view was not
        // found.
        int id;
        // A break from this labelled block skips the constructor and falls through to the throw
        // below.
        missingId: {
            id = R.id.clear;
            ImageButton clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.daysToVisit;
            TextView daysToVisit = ViewBindings.findChildViewById(rootView, id);
            if (daysToVisit == null) {
                break missingId;
            }

            id = R.id.liststyle;
            ImageButton liststyle = ViewBindings.findChildViewById(rootView, id);
            if (liststyle == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            // The resource id is search_bar but the field is searchBar; the lookup uses the
            // resource name, so a change to either must be matched on the other side.
            id = R.id.search_bar;
            EditText searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.switchSort;
            LinearLayout switchSort = ViewBindings.findChildViewById(rootView, id);
            if (switchSort == null) {
                break missingId;
            }

            id = R.id.synchronize;
            Button synchronize = ViewBindings.findChildViewById(rootView, id);
            if (synchronize == null) {
                break missingId;
            }

            id = R.id.visits;
            TextView visits = ViewBindings.findChildViewById(rootView, id);
            if (visits == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all eight lookups; a root of
            // another type fails with ClassCastException at this point.
            return new BlockAgentCarCompaniesBinding((LinearLayout) rootView, clear, daysToVisit,
                    liststyle, rating, searchBar, switchSort, synchronize, visits);
        }
        // getResourceName converts the int id held at the time of the break into its readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
