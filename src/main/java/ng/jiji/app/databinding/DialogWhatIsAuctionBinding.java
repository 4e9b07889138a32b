/*
 * Wraps the dialog_what_is_auction layout, a ScrollView tree holding two image views and four text
 * views, in an object whose final fields point at those views. Both inflate overloads end in bind.
 * bind looks up every child by id in a fixed order and constructs the object only when all six are
 * present; otherwise it throws, naming the first absent id. The fields never change after
 * construction, so callers can read them without null checks.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class DialogWhatIsAuctionBinding implements ViewBinding {
  /**
   * Typed root of the inflated tree. bind casts the view it is given to ScrollView, so binding a
   * view of another type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dialogHeading;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView okButton;

  private DialogWhatIsAuctionBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull TextView dialogHeading, @NonNull TextView dialogText, @NonNull TextView dialogTitle,
      @NonNull ImageView imageView, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogHeading = dialogHeading;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
    this.imageView = imageView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatIsAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatIsAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container, while
    // attachToRoot false leaves attaching to the branch below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_what_is_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatIsAuctionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if closeButton is found but dialogHeading is not, the message names the
    // dialogHeading entry.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogHeading;
      TextView dialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeading == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      return new DialogWhatIsAuctionBinding((ScrollView) rootView, closeButton, dialogHeading,
          dialogText, dialogTitle, imageView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
