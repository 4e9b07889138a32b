/*
 * Holds typed references to the tree picker screen, whose LinearLayout root is exposed both by
 * getRoot and as activityView. inflate builds R.layout.activity_tree_picker and passes its root to
 * bind. bind resolves the six children and returns the binding only if all of them exist,
 * otherwise throwing with the name of the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.LoadingCircle;
import ng.jiji.app.views.pager.StackViewPager;

public final class ActivityTreePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LoadingCircle loading;

  @NonNull
  public final StackViewPager pager;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final CardView searchPanelBlock;

  /**
   * Typed as a plain View, so only generic View operations are available through it.
   */
  @NonNull
  public final View topShadow;

  private ActivityTreePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityView, @NonNull ImageButton back,
      @NonNull LoadingCircle loading, @NonNull StackViewPager pager, @NonNull EditText searchBar,
      @NonNull CardView searchPanelBlock, @NonNull View topShadow) {
    this.rootView = rootView;
    this.activityView = activityView;
    this.back = back;
    this.loading = loading;
    this.pager = pager;
    this.searchBar = searchBar;
    this.searchPanelBlock = searchPanelBlock;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityTreePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tree_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is reused as activityView, so this cast is the only check that the layout root is
      // a LinearLayout. A different root type throws ClassCastException before any lookup.
      LinearLayout activityView = (LinearLayout) rootView;

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingCircle loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pager;
      StackViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_panel_block;
      CardView searchPanelBlock = ViewBindings.findChildViewById(rootView, id);
      if (searchPanelBlock == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every id resolved.
      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new ActivityTreePickerBinding((LinearLayout) rootView, activityView, back, loading,
          pager, searchBar, searchPanelBlock, topShadow);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
