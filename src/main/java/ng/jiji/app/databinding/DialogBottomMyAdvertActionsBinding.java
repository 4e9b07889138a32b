/*
 * Binds the dialog_bottom_my_advert_actions layout, whose root is a ClipCornersLayout, and exposes
 * a LinearLayout and a TextView found by ID. Every instance is created through bind, whether it
 * comes from inflate or from a caller holding an already-inflated tree. bind checks both children
 * before the private constructor runs.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.ClipCornersLayout;

public final class DialogBottomMyAdvertActionsBinding implements ViewBinding {
  /**
   * Typed as ClipCornersLayout, so getRoot hands callers that type directly without a cast.
   */
  @NonNull
  private final ClipCornersLayout rootView;

  @NonNull
  public final LinearLayout llShareAd;

  @NonNull
  public final TextView tvShareAd;

  private DialogBottomMyAdvertActionsBinding(@NonNull ClipCornersLayout rootView,
      @NonNull LinearLayout llShareAd, @NonNull TextView tvShareAd) {
    this.rootView = rootView;
    this.llShareAd = llShareAd;
    this.tvShareAd = tvShareAd;
  }

  @Override
  @NonNull
  public ClipCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMyAdvertActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMyAdvertActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_my_advert_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMyAdvertActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // llShareAd is looked up before tvShareAd; if both are missing, the error names llShareAd.
    missingId: {
      id = R.id.llShareAd;
      LinearLayout llShareAd = ViewBindings.findChildViewById(rootView, id);
      if (llShareAd == null) {
        break missingId;
      }

      id = R.id.tvShareAd;
      TextView tvShareAd = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAd == null) {
        break missingId;
      }

      // The root must be a ClipCornersLayout or a subclass, or this cast throws after both lookups
      // have passed.
      return new DialogBottomMyAdvertActionsBinding((ClipCornersLayout) rootView, llShareAd,
          tvShareAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
