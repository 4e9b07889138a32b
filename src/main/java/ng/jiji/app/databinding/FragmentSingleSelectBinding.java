/*
 * Holds typed references to five views of the fragment_single_select layout under a LinearLayout
 * root: a MaterialCardView, an EditText, a RecyclerView, a MaterialToolbar and an
 * AppCompatImageView. bind looks each up by ID in field order and builds the holder, or throws for
 * the first one it cannot find. inflate produces the tree and passes it to bind.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

public final class FragmentSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaterialToolbar tb;

  @NonNull
  public final AppCompatImageView toolbarIvBack;

  /**
   * The constructor is private, so every instance comes from bind with all five children already
   * checked for null.
   */
  private FragmentSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvSearch, @NonNull EditText etSearch,
      @NonNull RecyclerView rvList, @NonNull MaterialToolbar tb,
      @NonNull AppCompatImageView toolbarIvBack) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.tb = tb;
    this.toolbarIvBack = toolbarIvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachToRoot stays false so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    // id carries the most recent lookup's ID out of the labelled block, which is how the error
    // below knows which view was absent.
    missingId: {
      id = R.id.cvSearch;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tb;
      MaterialToolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The ID toolbar_iv_back is also bound by FragmentRechargeBalanceBinding. Within this tree
      // the lookup returns the first descendant carrying it.
      id = R.id.toolbar_iv_back;
      AppCompatImageView toolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvBack == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // every lookup has succeeded.
      return new FragmentSingleSelectBinding((LinearLayout) rootView, cvSearch, etSearch, rvList,
          tb, toolbarIvBack);
    }
    // For example, if etSearch is absent, the cvSearch lookup passes, id holds R.id.etSearch at
    // the break, and that entry's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
