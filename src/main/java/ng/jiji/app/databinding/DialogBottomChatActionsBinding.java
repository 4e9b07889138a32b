/*
 * Gives typed access to the views of the chat actions bottom dialog. It is inflated from
 * R.layout.dialog_bottom_chat_actions. Its root is the app's ClipCornersLayout, and under it bind
 * finds five LinearLayout rows and five TextView labels. The row names cover ads, block seller,
 * delete, report seller and spam, each with a matching label. Callers attach handlers and text
 * through the public fields and show getRoot(). Binding either finds all ten views or throws.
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

public final class DialogBottomChatActionsBinding implements ViewBinding {
  /**
   * Typed as ClipCornersLayout; bind casts the given root to it, so a different top element fails
   * with ClassCastException.
   */
  @NonNull
  private final ClipCornersLayout rootView;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llBlockSeller;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llReportSeller;

  @NonNull
  public final LinearLayout llSpam;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvBlockSeller;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReportSeller;

  @NonNull
  public final TextView tvSpam;

  /**
   * Called only by bind with ten views already checked against null; the fields are final and
   * never reassigned.
   */
  private DialogBottomChatActionsBinding(@NonNull ClipCornersLayout rootView,
      @NonNull LinearLayout llAds, @NonNull LinearLayout llBlockSeller,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llReportSeller,
      @NonNull LinearLayout llSpam, @NonNull TextView tvAds, @NonNull TextView tvBlockSeller,
      @NonNull TextView tvDelete, @NonNull TextView tvReportSeller, @NonNull TextView tvSpam) {
    this.rootView = rootView;
    this.llAds = llAds;
    this.llBlockSeller = llBlockSeller;
    this.llDelete = llDelete;
    this.llReportSeller = llReportSeller;
    this.llSpam = llSpam;
    this.tvAds = tvAds;
    this.tvBlockSeller = tvBlockSeller;
    this.tvDelete = tvDelete;
    this.tvReportSeller = tvReportSeller;
    this.tvSpam = tvSpam;
  }

  @Override
  @NonNull
  public ClipCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomChatActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChatActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout root for bind; parent only
    // supplies layout params unless attachToParent asks addView to attach it. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_chat_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomChatActionsBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order of the fields, each storing its ID in id first. The first null
    // breaks out with that ID. For example, if only tvDelete is missing, seven lookups succeed and
    // the eighth breaks with id equal to R.id.tvDelete.
    missingId: {
      id = R.id.llAds;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.llBlockSeller;
      LinearLayout llBlockSeller = ViewBindings.findChildViewById(rootView, id);
      if (llBlockSeller == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llReportSeller;
      LinearLayout llReportSeller = ViewBindings.findChildViewById(rootView, id);
      if (llReportSeller == null) {
        break missingId;
      }

      id = R.id.llSpam;
      LinearLayout llSpam = ViewBindings.findChildViewById(rootView, id);
      if (llSpam == null) {
        break missingId;
      }

      id = R.id.tvAds;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tvBlockSeller;
      TextView tvBlockSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockSeller == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvReportSeller;
      TextView tvReportSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSeller == null) {
        break missingId;
      }

      id = R.id.tvSpam;
      TextView tvSpam = ViewBindings.findChildViewById(rootView, id);
      if (tvSpam == null) {
        break missingId;
      }

      return new DialogBottomChatActionsBinding((ClipCornersLayout) rootView, llAds, llBlockSeller,
          llDelete, llReportSeller, llSpam, tvAds, tvBlockSeller, tvDelete, tvReportSeller, tvSpam);
    }
    // Only reached after a break; the resource name of the failing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
