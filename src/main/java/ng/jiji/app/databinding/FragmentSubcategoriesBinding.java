/*
 * Wraps the fragment_subcategories layout in an object with typed fields for its LinearLayout root
 * and six children: a MaterialCardView, a RecyclerView, a MaterialToolbar, a TextView and two
 * AppCompatImageViews. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an existing root to bind. Both paths end in bind, which resolves every child id before
 * building the instance. The fields are final and set once, so a binding stays tied to one view
 * tree.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

public final class FragmentSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatImageView searchBarIvSearch;

  @NonNull
  public final MaterialToolbar tb;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView toolbarIvBack;

  private FragmentSubcategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvSearch, @NonNull RecyclerView rvList,
      @NonNull AppCompatImageView searchBarIvSearch, @NonNull MaterialToolbar tb,
      @NonNull TextView title, @NonNull AppCompatImageView toolbarIvBack) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.rvList = rvList;
    this.searchBarIvSearch = searchBarIvSearch;
    this.tb = tb;
    this.title = title;
    this.toolbarIvBack = toolbarIvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, when given, only supply layout params; attaching is done
    // below, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoriesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    // Lookups run in this fixed order and stop at the first null. If both rvList and tb are
    // absent, id still holds rvList's value when the block is left, so only that name is reported.
    missingId: {
      id = R.id.cvSearch;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_bar_iv_search;
      AppCompatImageView searchBarIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchBarIvSearch == null) {
        break missingId;
      }

      id = R.id.tb;
      MaterialToolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_back;
      AppCompatImageView toolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even after
      // all six children were found.
      return new FragmentSubcategoriesBinding((LinearLayout) rootView, cvSearch, rvList,
          searchBarIvSearch, tb, title, toolbarIvBack);
    }
    // id holds the failed lookup's resource id; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
