/*
 * Gives typed access to the seller block of an advert page, a LinearLayout root with thirteen
 * child views: buttons, two cards, a RecyclerView, several TextViews and an avatar image. Callers
 * get an instance from either inflate overload, both of which route through bind, or by calling
 * bind on an existing view. bind resolves the children by id one after another. The first one
 * missing aborts with an exception naming that id, so a returned binding never holds a null field.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_seller under a LinearLayout root.
 */
public final class ItemAdvertDetailsSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bLeaveFeedback;

  @NonNull
  public final MaterialCardView cvViewAds;

  @NonNull
  public final MaterialCardView cvViewAllOpinions;

  @NonNull
  public final RecyclerView rvOpinions;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvLastSeen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserRegistered;

  @NonNull
  public final TextView tvUserResponseTime;

  @NonNull
  public final TextView tvVerifiedId;

  @NonNull
  public final TextView tvViewAds;

  @NonNull
  public final TextView tvViewFeedbacks;

  @NonNull
  public final AppCompatImageView vAvatar;

  /**
   * Kept private so instances come only from bind, after every lookup has succeeded. Each argument
   * is stored as-is in its matching final field.
   */
  private ItemAdvertDetailsSellerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bLeaveFeedback, @NonNull MaterialCardView cvViewAds,
      @NonNull MaterialCardView cvViewAllOpinions, @NonNull RecyclerView rvOpinions,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvLastSeen, @NonNull TextView tvName,
      @NonNull TextView tvUserRegistered, @NonNull TextView tvUserResponseTime,
      @NonNull TextView tvVerifiedId, @NonNull TextView tvViewAds,
      @NonNull TextView tvViewFeedbacks, @NonNull AppCompatImageView vAvatar) {
    this.rootView = rootView;
    this.bLeaveFeedback = bLeaveFeedback;
    this.cvViewAds = cvViewAds;
    this.cvViewAllOpinions = cvViewAllOpinions;
    this.rvOpinions = rvOpinions;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvLastSeen = tvLastSeen;
    this.tvName = tvName;
    this.tvUserRegistered = tvUserRegistered;
    this.tvUserResponseTime = tvUserResponseTime;
    this.tvVerifiedId = tvVerifiedId;
    this.tvViewAds = tvViewAds;
    this.tvViewFeedbacks = tvViewFeedbacks;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root instead of the
    // parent. The parent only shapes layout params; the addView below does the attaching. With
    // attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_advert_details_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on a view from any source, but that view must be a LinearLayout whose descendants
   * carry all thirteen ids with matching classes.
   */
  @NonNull
  public static ItemAdvertDetailsSellerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.bLeaveFeedback;
      // Each lookup goes through findChildViewById, which searches the root's children and their
      // subtrees but not the root. The inferred result type means a view of the wrong class throws
      // ClassCastException.
      MaterialButton bLeaveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bLeaveFeedback == null) {
        break missingId;
      }

      id = R.id.cvViewAds;
      // cvViewAds and cvViewAllOpinions share a class but have distinct ids, so each is found
      // separately and a missing one is reported by its own name.
      MaterialCardView cvViewAds = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAds == null) {
        break missingId;
      }

      id = R.id.cvViewAllOpinions;
      MaterialCardView cvViewAllOpinions = ViewBindings.findChildViewById(rootView, id);
      if (cvViewAllOpinions == null) {
        break missingId;
      }

      id = R.id.rvOpinions;
      // Only the RecyclerView is located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView rvOpinions = ViewBindings.findChildViewById(rootView, id);
      if (rvOpinions == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvLastSeen;
      TextView tvLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeen == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserRegistered;
      TextView tvUserRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRegistered == null) {
        break missingId;
      }

      id = R.id.tvUserResponseTime;
      TextView tvUserResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserResponseTime == null) {
        break missingId;
      }

      id = R.id.tvVerifiedId;
      TextView tvVerifiedId = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedId == null) {
        break missingId;
      }

      id = R.id.tvViewAds;
      TextView tvViewAds = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAds == null) {
        break missingId;
      }

      id = R.id.tvViewFeedbacks;
      TextView tvViewFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFeedbacks == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      // vAvatar must be an AppCompatImageView or a subclass of it, since the assignment casts the
      // found view to that type.
      AppCompatImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException here, after all lookups passed.
      return new ItemAdvertDetailsSellerBinding((LinearLayout) rootView, bLeaveFeedback, cvViewAds,
          cvViewAllOpinions, rvOpinions, tvFeedbackTitle, tvLastSeen, tvName, tvUserRegistered,
          tvUserResponseTime, tvVerifiedId, tvViewAds, tvViewFeedbacks, vAvatar);
    }
    // Reached only by a break. For example, if every view through tvUserRegistered is found but
    // tvUserResponseTime is not, id still holds R.id.tvUserResponseTime and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
