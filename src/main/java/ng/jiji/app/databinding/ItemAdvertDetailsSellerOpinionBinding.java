/*
 * Gives typed access to a single seller opinion item, a LinearLayout root with fourteen child
 * views: buttons, a card, images, nested LinearLayouts, TextViews and an avatar. The inflate
 * overloads build the view tree and pass its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind resolves the views by id in a fixed order, from bLike through vAvatar, and
 * throws for the first one missing. A returned binding therefore has all fields non-null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_seller_opinion under a LinearLayout root.
 */
public final class ItemAdvertDetailsSellerOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bLike;

  @NonNull
  public final MaterialButton bReplies;

  @NonNull
  public final MaterialButton bReply;

  @NonNull
  public final MaterialCardView cvMore;

  @NonNull
  public final ImageView ivLikesCount;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llReplies;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatImageView vAvatar;

  /**
   * Private, so the only way to get an instance is through bind once all fourteen lookups have
   * succeeded.
   */
  private ItemAdvertDetailsSellerOpinionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bLike, @NonNull MaterialButton bReplies,
      @NonNull MaterialButton bReply, @NonNull MaterialCardView cvMore,
      @NonNull ImageView ivLikesCount, @NonNull ImageView ivRating, @NonNull LinearLayout llImages,
      @NonNull LinearLayout llReplies, @NonNull TextView tvDate, @NonNull TextView tvImages,
      @NonNull TextView tvLikesCount, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull AppCompatImageView vAvatar) {
    this.rootView = rootView;
    this.bLike = bLike;
    this.bReplies = bReplies;
    this.bReply = bReply;
    this.cvMore = cvMore;
    this.ivLikesCount = ivLikesCount;
    this.ivRating = ivRating;
    this.llImages = llImages;
    this.llReplies = llReplies;
    this.tvDate = tvDate;
    this.tvImages = tvImages;
    this.tvLikesCount = tvLikesCount;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.vAvatar = vAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsSellerOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsSellerOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the item's own root; a given parent lends only
    // layout params until addView attaches the view. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_advert_details_seller_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given must be a LinearLayout whose descendants include every listed id with the
   * expected class.
   */
  @NonNull
  public static ItemAdvertDetailsSellerOpinionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.bLike;
      // findChildViewById searches below rootView only. If the id matches a view of another class,
      // the inferred type makes this line throw ClassCastException rather than return null.
      MaterialButton bLike = ViewBindings.findChildViewById(rootView, id);
      if (bLike == null) {
        break missingId;
      }

      id = R.id.bReplies;
      MaterialButton bReplies = ViewBindings.findChildViewById(rootView, id);
      if (bReplies == null) {
        break missingId;
      }

      id = R.id.bReply;
      MaterialButton bReply = ViewBindings.findChildViewById(rootView, id);
      if (bReply == null) {
        break missingId;
      }

      id = R.id.cvMore;
      MaterialCardView cvMore = ViewBindings.findChildViewById(rootView, id);
      if (cvMore == null) {
        break missingId;
      }

      id = R.id.ivLikesCount;
      ImageView ivLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (ivLikesCount == null) {
        break missingId;
      }

      id = R.id.ivRating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.llImages;
      // llImages and llReplies are LinearLayouts nested under the LinearLayout root. They are
      // found as descendants, so the root's own type does not affect these lookups.
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llReplies;
      LinearLayout llReplies = ViewBindings.findChildViewById(rootView, id);
      if (llReplies == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tvLikesCount;
      TextView tvLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCount == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      // tvName and vAvatar are also looked up by the seller binding. R.id holds one constant per
      // name, but each bind searches only its own root, so the two bindings do not pick up each
      // other's views.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      AppCompatImageView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise.
      return new ItemAdvertDetailsSellerOpinionBinding((LinearLayout) rootView, bLike, bReplies,
          bReply, cvMore, ivLikesCount, ivRating, llImages, llReplies, tvDate, tvImages,
          tvLikesCount, tvMessage, tvName, vAvatar);
    }
    // id names the lookup whose break fired. For example, if bLike, bReplies and bReply exist but
    // cvMore does not, the message names R.id.cvMore, and no later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
