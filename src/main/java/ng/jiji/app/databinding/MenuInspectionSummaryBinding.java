/*
 * Binds the menu_inspection_summary layout, which has a FrameLayout root rather than the
 * LinearLayout used by most menus here. The root holds a back image button, ivEdit and title text
 * views, and a top_shadow view. inflate builds the tree, and bind resolves all four children
 * before it creates the object. A missing child ends in a NullPointerException that names its id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class MenuInspectionSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadow;

  private MenuInspectionSummaryBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back,
      @NonNull TextView ivEdit, @NonNull TextView title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.back = back;
    this.ivEdit = ivEdit;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as a FrameLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static MenuInspectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuInspectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_inspection_summary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuInspectionSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new MenuInspectionSummaryBinding((FrameLayout) rootView, back, ivEdit, title,
          topShadow);
    }
    // With back, ivEdit and title present but top_shadow absent, id is R.id.top_shadow when the
    // block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
