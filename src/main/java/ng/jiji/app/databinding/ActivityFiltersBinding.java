/*
 * Gives typed access to the views of the activity_filters layout. Both inflate overloads build the
 * view tree, add it to the parent only when asked, and then hand off to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only if all five are found. The
 * root FrameLayout is stored twice, as the private root and as the public activityView, so both
 * fields point to the same object.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.LoadingCircle;

public final class ActivityFiltersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind fills it by casting rootView itself, so it is always the same
   * object getRoot returns.
   */
  @NonNull
  public final FrameLayout activityView;

  @NonNull
  public final TextView applyFilterBtn;

  @NonNull
  public final Button clear;

  @NonNull
  public final Button closeFilterBtn;

  @NonNull
  public final LinearLayout filterAttrsPanel;

  @NonNull
  public final LoadingCircle loadingCount;

  private ActivityFiltersBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityView, @NonNull TextView applyFilterBtn, @NonNull Button clear,
      @NonNull Button closeFilterBtn, @NonNull LinearLayout filterAttrsPanel,
      @NonNull LoadingCircle loadingCount) {
    this.rootView = rootView;
    this.activityView = activityView;
    this.applyFilterBtn = applyFilterBtn;
    this.clear = clear;
    this.closeFilterBtn = closeFilterBtn;
    this.filterAttrsPanel = filterAttrsPanel;
    this.loadingCount = loadingCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view tree is returned detached and nothing is
    // looked up outside it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach set to false even when attachToParent is true, and is added
    // by hand afterwards. A non-null parent can still supply layout params this way. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // rather than the missing-id message.
      FrameLayout activityView = (FrameLayout) rootView;

      id = R.id.apply_filter_btn;
      TextView applyFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterBtn == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.close_filter_btn;
      Button closeFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeFilterBtn == null) {
        break missingId;
      }

      id = R.id.filter_attrs_panel;
      LinearLayout filterAttrsPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterAttrsPanel == null) {
        break missingId;
      }

      id = R.id.loading_count;
      LoadingCircle loadingCount = ViewBindings.findChildViewById(rootView, id);
      if (loadingCount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each public field of the
      // binding is non-null.
      return new ActivityFiltersBinding((FrameLayout) rootView, activityView, applyFilterBtn,
          clear, closeFilterBtn, filterAttrsPanel, loadingCount);
    }
    // id still holds the value set just before the failing lookup. For example, if clear is
    // absent, apply_filter_btn passed, id equals R.id.clear, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
