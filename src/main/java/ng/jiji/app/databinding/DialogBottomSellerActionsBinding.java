/*
 * Wraps the dialog_bottom_seller_actions layout: a ClipCornersLayout root with six required
 * children, three LinearLayouts and three TextViews. The inflate overloads build the tree and pass
 * its root to bind. bind searches each ID in the order the fields are declared and stops at the
 * first miss with a NullPointerException naming it. Otherwise it passes all six views to the
 * private constructor; the fields are final and public, so nothing is searched again after
 * binding.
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

public final class DialogBottomSellerActionsBinding implements ViewBinding {
  @NonNull
  private final ClipCornersLayout rootView;

  /**
   * Each LinearLayout has its own ID, separate from the TextViews'. Finding one does not imply the
   * others are present, which is why bind checks all six.
   */
  @NonNull
  public final LinearLayout llBlockSeller;

  @NonNull
  public final LinearLayout llReportAbuse;

  @NonNull
  public final LinearLayout llShareSeller;

  @NonNull
  public final TextView tvBlockSeller;

  @NonNull
  public final TextView tvReportSeller;

  @NonNull
  public final TextView tvShareSeller;

  private DialogBottomSellerActionsBinding(@NonNull ClipCornersLayout rootView,
      @NonNull LinearLayout llBlockSeller, @NonNull LinearLayout llReportAbuse,
      @NonNull LinearLayout llShareSeller, @NonNull TextView tvBlockSeller,
      @NonNull TextView tvReportSeller, @NonNull TextView tvShareSeller) {
    this.rootView = rootView;
    this.llBlockSeller = llBlockSeller;
    this.llReportAbuse = llReportAbuse;
    this.llShareSeller = llShareSeller;
    this.tvBlockSeller = tvBlockSeller;
    this.tvReportSeller = tvReportSeller;
    this.tvShareSeller = tvShareSeller;
  }

  @Override
  @NonNull
  public ClipCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSellerActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSellerActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root gets parent-based layout params. It is attached below only if
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_seller_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSellerActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Up to six lookups run. Example: with llBlockSeller and llReportAbuse found but llShareSeller
    // missing, the third check breaks with id set to R.id.llShareSeller, and the three TextView
    // lookups never run.
    missingId: {
      id = R.id.llBlockSeller;
      LinearLayout llBlockSeller = ViewBindings.findChildViewById(rootView, id);
      if (llBlockSeller == null) {
        break missingId;
      }

      id = R.id.llReportAbuse;
      LinearLayout llReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (llReportAbuse == null) {
        break missingId;
      }

      id = R.id.llShareSeller;
      LinearLayout llShareSeller = ViewBindings.findChildViewById(rootView, id);
      if (llShareSeller == null) {
        break missingId;
      }

      id = R.id.tvBlockSeller;
      TextView tvBlockSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockSeller == null) {
        break missingId;
      }

      id = R.id.tvReportSeller;
      TextView tvReportSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSeller == null) {
        break missingId;
      }

      id = R.id.tvShareSeller;
      TextView tvShareSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSeller == null) {
        break missingId;
      }

      // Only reached after all six checks pass. The cast additionally requires the root to be a
      // ClipCornersLayout.
      return new DialogBottomSellerActionsBinding((ClipCornersLayout) rootView, llBlockSeller,
          llReportAbuse, llShareSeller, tvBlockSeller, tvReportSeller, tvShareSeller);
    }
    // Turns the last ID tried into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
