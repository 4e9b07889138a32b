/*
 * Holds direct references to the views of the item_future_inspection layout so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * Bind finds the four required children by id and stores them, with the FrameLayout root, in final
 * fields. Bind throws as soon as a child is absent, so a binding it returns has every field set.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemFutureInspectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ConstraintLayout inspectionLayout;

  @NonNull
  public final TextView titleView;

  private ItemFutureInspectionBinding(@NonNull FrameLayout rootView, @NonNull TextView dateView,
      @NonNull ImageView iconRight, @NonNull ConstraintLayout inspectionLayout,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.iconRight = iconRight;
    this.inspectionLayout = inspectionLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFutureInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done separately below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_future_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureInspectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id holding
    // the first view not found, in the order dateView, iconRight, inspectionLayout, titleView.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.inspectionLayout;
      ConstraintLayout inspectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectionLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemFutureInspectionBinding((FrameLayout) rootView, dateView, iconRight,
          inspectionLayout, titleView);
    }
    // Turns the numeric id into its full resource name, such as package:id/titleView, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
