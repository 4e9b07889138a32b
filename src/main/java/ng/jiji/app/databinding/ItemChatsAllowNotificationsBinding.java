/*
 * Binds the item_chats_allow_notifications layout, a MaterialCardView holding an allow button, a
 * close icon, and title and body text. inflate creates the card and passes it to bind, which finds
 * the four children by ID in order. bind returns a binding whose fields are all non-null, or
 * throws naming the first missing ID. Unlike the chat item bindings, the root is a card rather
 * than a FrameLayout, so getRoot returns MaterialCardView.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

public final class ItemChatsAllowNotificationsBinding implements ViewBinding {
  /**
   * getRoot returns this typed as MaterialCardView, so callers can use card methods on it without
   * casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton itemChatsAllowNotificationsBAllow;

  @NonNull
  public final AppCompatImageView itemChatsAllowNotificationsIvClose;

  @NonNull
  public final TextView itemChatsAllowNotificationsTvText;

  @NonNull
  public final TextView itemChatsAllowNotificationsTvTitle;

  private ItemChatsAllowNotificationsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton itemChatsAllowNotificationsBAllow,
      @NonNull AppCompatImageView itemChatsAllowNotificationsIvClose,
      @NonNull TextView itemChatsAllowNotificationsTvText,
      @NonNull TextView itemChatsAllowNotificationsTvTitle) {
    this.rootView = rootView;
    this.itemChatsAllowNotificationsBAllow = itemChatsAllowNotificationsBAllow;
    this.itemChatsAllowNotificationsIvClose = itemChatsAllowNotificationsIvClose;
    this.itemChatsAllowNotificationsTvText = itemChatsAllowNotificationsTvText;
    this.itemChatsAllowNotificationsTvTitle = itemChatsAllowNotificationsTvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsAllowNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience form with no parent: the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsAllowNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is required so that the returned view is the card itself. With true, inflate would
    // return the parent and bind would cast and search the parent instead.
    View root = inflater.inflate(R.layout.item_chats_allow_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsAllowNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: button, close icon, text, title. The first one that comes back
    // null ends the block with its ID still in id.
    missingId: {
      id = R.id.item_chats_allow_notifications_b_allow;
      MaterialButton itemChatsAllowNotificationsBAllow = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsAllowNotificationsBAllow == null) {
        break missingId;
      }

      id = R.id.item_chats_allow_notifications_iv_close;
      AppCompatImageView itemChatsAllowNotificationsIvClose = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsAllowNotificationsIvClose == null) {
        break missingId;
      }

      id = R.id.item_chats_allow_notifications_tv_text;
      TextView itemChatsAllowNotificationsTvText = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsAllowNotificationsTvText == null) {
        break missingId;
      }

      id = R.id.item_chats_allow_notifications_tv_title;
      TextView itemChatsAllowNotificationsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsAllowNotificationsTvTitle == null) {
        break missingId;
      }

      // The cast runs last, after all children are found, so a wrong root type throws
      // ClassCastException rather than the missing-ID error.
      return new ItemChatsAllowNotificationsBinding((MaterialCardView) rootView,
          itemChatsAllowNotificationsBAllow, itemChatsAllowNotificationsIvClose,
          itemChatsAllowNotificationsTvText, itemChatsAllowNotificationsTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
