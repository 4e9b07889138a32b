/*
 * Holds typed references to the views of the item_chats_chat layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which finds each
 * required child by id and fills the private constructor. The object keeps no other state, and its
 * root is also exposed as the background field. If the layout lacks any child that is looked up,
 * bind throws rather than returning a partly filled binding.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;
import ng.jiji.app.views.image.AvatarImageView;

public final class ItemChatsChatBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, and it is the same object stored in
   * itemChatsChatCvBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView itemChatsChatCvAdvertImage;

  /**
   * This field is not looked up by id: bind assigns the root view here, because findChildViewById
   * only searches the views below the root.
   */
  @NonNull
  public final ConstraintLayout itemChatsChatCvBackground;

  @NonNull
  public final ImageView itemChatsChatIvAdvertImage;

  @NonNull
  public final AvatarImageView itemChatsChatIvAvatar;

  @NonNull
  public final AppCompatImageView itemChatsChatIvSeen;

  @NonNull
  public final TextView itemChatsChatTvAdvertStatus;

  @NonNull
  public final TextView itemChatsChatTvAdvertTitle;

  @NonNull
  public final TextView itemChatsChatTvDate;

  @NonNull
  public final TextView itemChatsChatTvMessage;

  @NonNull
  public final AppCompatTextView itemChatsChatTvUnreadCount;

  @NonNull
  public final TextView itemChatsChatTvUserName;

  @NonNull
  public final TextView itemChatsChatTvUserStatus;

  /**
   * The constructor is private so that instances come only from bind, which passes a non-null view
   * found in the layout for every argument.
   */
  private ItemChatsChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView itemChatsChatCvAdvertImage,
      @NonNull ConstraintLayout itemChatsChatCvBackground, @NonNull ImageView itemChatsChatIvAdvertImage,
      @NonNull AvatarImageView itemChatsChatIvAvatar,
      @NonNull AppCompatImageView itemChatsChatIvSeen, @NonNull TextView itemChatsChatTvAdvertStatus,
      @NonNull TextView itemChatsChatTvAdvertTitle, @NonNull TextView itemChatsChatTvDate,
      @NonNull TextView itemChatsChatTvMessage, @NonNull AppCompatTextView itemChatsChatTvUnreadCount,
      @NonNull TextView itemChatsChatTvUserName, @NonNull TextView itemChatsChatTvUserStatus) {
    this.rootView = rootView;
    this.itemChatsChatCvAdvertImage = itemChatsChatCvAdvertImage;
    this.itemChatsChatCvBackground = itemChatsChatCvBackground;
    this.itemChatsChatIvAdvertImage = itemChatsChatIvAdvertImage;
    this.itemChatsChatIvAvatar = itemChatsChatIvAvatar;
    this.itemChatsChatIvSeen = itemChatsChatIvSeen;
    this.itemChatsChatTvAdvertStatus = itemChatsChatTvAdvertStatus;
    this.itemChatsChatTvAdvertTitle = itemChatsChatTvAdvertTitle;
    this.itemChatsChatTvDate = itemChatsChatTvDate;
    this.itemChatsChatTvMessage = itemChatsChatTvMessage;
    this.itemChatsChatTvUnreadCount = itemChatsChatTvUnreadCount;
    this.itemChatsChatTvUserName = itemChatsChatTvUserName;
    this.itemChatsChatTvUserStatus = itemChatsChatTvUserStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatsChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a container and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true the inflater would return the parent, and bind would then
    // receive the wrong view.
    View root = inflater.inflate(R.layout.item_chats_chat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatsChatBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // The lookups run in a fixed order, so if several children are missing, the first one in this
    // order is the one reported.
    missingId: {
      id = R.id.item_chats_chat_cv_advert_image;
      MaterialCardView itemChatsChatCvAdvertImage = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatCvAdvertImage == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A missing advert image is therefore reported before
      // a root of the wrong type would raise a ClassCastException here.
      ConstraintLayout itemChatsChatCvBackground = (ConstraintLayout) rootView;

      id = R.id.item_chats_chat_iv_advert_image;
      ImageView itemChatsChatIvAdvertImage = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatIvAdvertImage == null) {
        break missingId;
      }

      id = R.id.item_chats_chat_iv_avatar;
      AvatarImageView itemChatsChatIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatIvAvatar == null) {
        break missingId;
      }

      id = R.id.item_chats_chat_iv_seen;
      AppCompatImageView itemChatsChatIvSeen = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatIvSeen == null) {
        break missingId;
      }

      id = R.id.item_chats_chat_tv_advert_status;
      TextView itemChatsChatTvAdvertStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatTvAdvertStatus == null) {
        break missingId;
      }

      id = R.id.item_chats_chat_tv_advert_title;
      TextView itemChatsChatTvAdvertTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatTvAdvertTitle == null) {
        break missingId;
      }

      id = R.id.item_chats_chat_tv_date;
      TextView itemChatsChatTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatTvDate == null) {
        break missingId;
      }

      id = R.id.item_chats_chat_tv_message;
      TextView itemChatsChatTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatTvMessage == null) {
        break missingId;
      }

      id = R.id.item_chats_chat_tv_unread_count;
      AppCompatTextView itemChatsChatTvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatTvUnreadCount == null) {
        break missingId;
      }

      id = R.id.item_chats_chat_tv_user_name;
      TextView itemChatsChatTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatTvUserName == null) {
        break missingId;
      }

      id = R.id.item_chats_chat_tv_user_status;
      TextView itemChatsChatTvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemChatsChatTvUserStatus == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root is cast a second time for
      // the root field, which yields the same object as the background field.
      return new ItemChatsChatBinding((ConstraintLayout) rootView, itemChatsChatCvAdvertImage,
          itemChatsChatCvBackground, itemChatsChatIvAdvertImage, itemChatsChatIvAvatar,
          itemChatsChatIvSeen, itemChatsChatTvAdvertStatus, itemChatsChatTvAdvertTitle,
          itemChatsChatTvDate, itemChatsChatTvMessage, itemChatsChatTvUnreadCount,
          itemChatsChatTvUserName, itemChatsChatTvUserStatus);
    }
    // This runs only after a break, while id still holds the lookup that failed; getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
