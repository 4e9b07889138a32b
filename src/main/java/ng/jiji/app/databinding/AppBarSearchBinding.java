/*
 * Wraps the app_bar_search layout. inflate builds the view tree from the layout resource, and bind
 * walks it once to find each required child by id. The private constructor then stores those views
 * in final public fields, so callers reach them without repeated lookups. The root is an
 * AppBarLayout and is also exposed as appBar, so both fields hold one object. An instance is
 * created only after every lookup succeeds, so no field is ever null; a missing view makes bind
 * throw rather than return a partial binding.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

public final class AppBarSearchBinding implements ViewBinding {
    /**
     * Same object as appBar; it is kept separately so getRoot can return it typed as AppBarLayout.
     */
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialCardView cvToolbarSearch;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClearSearch;

    @NonNull
    public final AppCompatImageView ivFavorite;

    @NonNull
    public final ImageView ivFilters;

    @NonNull
    public final TextView tvFiltersCount;

    @NonNull
    public final FrameLayout vAllFilters;

    @NonNull
    public final MaterialToolbar vToolbar;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * arguments are stored as given.
     */
    private AppBarSearchBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull MaterialCardView cvToolbarSearch, @NonNull EditText etSearch,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClearSearch,
            @NonNull AppCompatImageView ivFavorite, @NonNull ImageView ivFilters,
            @NonNull TextView tvFiltersCount, @NonNull FrameLayout vAllFilters,
            @NonNull MaterialToolbar vToolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cvToolbarSearch = cvToolbarSearch;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClearSearch = ivClearSearch;
        this.ivFavorite = ivFavorite;
        this.ivFilters = ivFilters;
        this.tvFiltersCount = tvFiltersCount;
        this.vAllFilters = vAllFilters;
        this.vToolbar = vToolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached, so
        // the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, so LayoutInflater
        // returns the layout's own root rather than parent while still building layout params from
        // parent; the attaching is done by addView below.
        View root = inflater.inflate(R.layout.app_bar_search, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarSearchBinding bind(@NonNull View rootView) {
        // The root itself is the app bar; this cast throws ClassCastException if the view passed
        // in has a root that is not an AppBarLayout.
        AppBarLayout appBar = (AppBarLayout) rootView;

        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared error path below;
        // reaching the return means all nine children were found.
        missingId: {
            id = R.id.cvToolbarSearch;
            // The generic result is cast on assignment, so a view of another class carrying this
            // id fails with ClassCastException instead of the missing-view message.
            MaterialCardView cvToolbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (cvToolbarSearch == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so if both cvToolbarSearch and etSearch are absent
            // only cvToolbarSearch is reported.
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClearSearch;
            AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivClearSearch == null) {
                break missingId;
            }

            id = R.id.ivFavorite;
            AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivFavorite == null) {
                break missingId;
            }

            id = R.id.ivFilters;
            ImageView ivFilters = ViewBindings.findChildViewById(rootView, id);
            if (ivFilters == null) {
                break missingId;
            }

            id = R.id.tvFiltersCount;
            TextView tvFiltersCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFiltersCount == null) {
                break missingId;
            }

            id = R.id.vAllFilters;
            FrameLayout vAllFilters = ViewBindings.findChildViewById(rootView, id);
            if (vAllFilters == null) {
                break missingId;
            }

            id = R.id.vToolbar;
            MaterialToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
            if (vToolbar == null) {
                break missingId;
            }

            return new AppBarSearchBinding((AppBarLayout) rootView, appBar, cvToolbarSearch,
                    etSearch, ivBack, ivClearSearch, ivFavorite, ivFilters, tvFiltersCount,
                    vAllFilters, vToolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means callers never receive a binding with an
        // absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
