/*
 * Binds the dialog_choose_auction_or_postad layout: a FrameLayout root with five required
 * children, four TextViews and one ImageView. Both inflate overloads end in bind, which resolves
 * every ID in declaration order. It constructs the instance only when all five are present, so the
 * public final fields are never null. A missing view aborts creation with a NullPointerException
 * that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class DialogChooseAuctionOrPostadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so the view under this ID must be a TextView or a subclass of it, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView auctionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView postAdButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView whatIsAuction;

  private DialogChooseAuctionOrPostadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView auctionButton, @NonNull ImageView closeButton,
      @NonNull TextView postAdButton, @NonNull TextView titleLabel,
      @NonNull TextView whatIsAuction) {
    this.rootView = rootView;
    this.auctionButton = auctionButton;
    this.closeButton = closeButton;
    this.postAdButton = postAdButton;
    this.titleLabel = titleLabel;
    this.whatIsAuction = whatIsAuction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAuctionOrPostadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAuctionOrPostadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so both inflate overloads return the
    // same kind of detached tree unless the addView below runs.
    View root = inflater.inflate(R.layout.dialog_choose_auction_or_postad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAuctionOrPostadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in order. Example: with auctionButton and closeButton present and
    // postAdButton absent, the break leaves id set to R.id.postAdButton, and titleLabel and
    // whatIsAuction are not searched.
    missingId: {
      id = R.id.auctionButton;
      TextView auctionButton = ViewBindings.findChildViewById(rootView, id);
      if (auctionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.postAdButton;
      TextView postAdButton = ViewBindings.findChildViewById(rootView, id);
      if (postAdButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.whatIsAuction;
      TextView whatIsAuction = ViewBindings.findChildViewById(rootView, id);
      if (whatIsAuction == null) {
        break missingId;
      }

      return new DialogChooseAuctionOrPostadBinding((FrameLayout) rootView, auctionButton,
          closeButton, postAdButton, titleLabel, whatIsAuction);
    }
    // Only reached through a break, so id always holds the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
