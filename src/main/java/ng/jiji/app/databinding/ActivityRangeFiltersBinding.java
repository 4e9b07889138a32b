/*
 * Holds typed references to the range filter screen, whose root ConstraintLayout also serves as
 * the activityView field. inflate creates R.layout.activity_range_filters and hands the root to
 * bind. bind checks each child id in turn and builds the binding only when all eight looked-up
 * children are present; otherwise it throws with the missing id's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.fields.ranges.FilterRangeInputView;
import ng.jiji.app.views.loaders.LoadingCircle;

public final class ActivityRangeFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, not a separate child, so changes made through either field
   * affect the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout activityView;

  @NonNull
  public final Button bClear;

  @NonNull
  public final Button bClose;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FilterRangeInputView rangeInput;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tApplyFilter;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LoadingCircle vLoadingCircle;

  private ActivityRangeFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityView, @NonNull Button bClear, @NonNull Button bClose,
      @NonNull FrameLayout frameLayout, @NonNull FilterRangeInputView rangeInput,
      @NonNull RecyclerView rvList, @NonNull TextView tApplyFilter, @NonNull LinearLayout toolbar,
      @NonNull LoadingCircle vLoadingCircle) {
    this.rootView = rootView;
    this.activityView = activityView;
    this.bClear = bClear;
    this.bClose = bClose;
    this.frameLayout = frameLayout;
    this.rangeInput = rangeInput;
    this.rvList = rvList;
    this.tApplyFilter = tApplyFilter;
    this.toolbar = toolbar;
    this.vLoadingCircle = vLoadingCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRangeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; with true, parent.addView is called on it.
   */
  @NonNull
  public static ActivityRangeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind expects, even
    // when attaching is requested.
    View root = inflater.inflate(R.layout.activity_range_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRangeFiltersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // No lookup is needed for activityView because the root itself is used. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any child is checked.
      ConstraintLayout activityView = (ConstraintLayout) rootView;

      // Lookups run in field order; when several views are missing, only the first one in this
      // order is reported.
      id = R.id.bClear;
      Button bClear = ViewBindings.findChildViewById(rootView, id);
      if (bClear == null) {
        break missingId;
      }

      id = R.id.bClose;
      Button bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rangeInput;
      FilterRangeInputView rangeInput = ViewBindings.findChildViewById(rootView, id);
      if (rangeInput == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tApplyFilter;
      TextView tApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (tApplyFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vLoadingCircle;
      LoadingCircle vLoadingCircle = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingCircle == null) {
        break missingId;
      }

      return new ActivityRangeFiltersBinding((ConstraintLayout) rootView, activityView, bClear,
          bClose, frameLayout, rangeInput, rvList, tApplyFilter, toolbar, vLoadingCircle);
    }
    // Reached only through a break, with id holding the failed lookup's id, which is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
