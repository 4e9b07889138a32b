/*
 * Binds the seller screen: a refreshable list plus toolbar controls for follow, more and the
 * follower count. inflate creates the layout and passes its root to bind. bind finds six children
 * in the order rvList, srlRefresh, toolbarIvFollow, toolbarIvMore, tvFollowers, vToolbarFollow.
 * The first one missing ends the search with an exception naming it, so no partly filled binding
 * is ever returned.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_seller under a LinearLayout root.
 */
public final class FragmentSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final ImageView toolbarIvFollow;

  @NonNull
  public final ImageView toolbarIvMore;

  @NonNull
  public final TextView tvFollowers;

  /**
   * A LinearLayout found by id beneath the root, separate from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout vToolbarFollow;

  private FragmentSellerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull ImageView toolbarIvFollow,
      @NonNull ImageView toolbarIvMore, @NonNull TextView tvFollowers,
      @NonNull LinearLayout vToolbarFollow) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.toolbarIvFollow = toolbarIvFollow;
    this.toolbarIvMore = toolbarIvMore;
    this.tvFollowers = tvFollowers;
    this.vToolbarFollow = vToolbarFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the result is detached and the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Lookups run from the root rather than from one another, so srlRefresh need not contain
    // rvList for both to be found.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbarIvFollow;
      ImageView toolbarIvFollow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvFollow == null) {
        break missingId;
      }

      id = R.id.toolbarIvMore;
      ImageView toolbarIvMore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvMore == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.vToolbarFollow;
      LinearLayout vToolbarFollow = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarFollow == null) {
        break missingId;
      }

      // All six children are known non-null here; only the LinearLayout cast of the root can still
      // fail.
      return new FragmentSellerBinding((LinearLayout) rootView, rvList, srlRefresh, toolbarIvFollow,
          toolbarIvMore, tvFollowers, vToolbarFollow);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
