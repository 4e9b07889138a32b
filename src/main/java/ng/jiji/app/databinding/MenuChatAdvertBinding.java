/*
 * Binds the menu_chat_advert toolbar under a LinearLayout root. Besides a title, a more button, an
 * avatar and a top shadow, it holds an advert panel (image, title, price, region), a call frame, a
 * mark-as-sold block with a close control, and an unread-chats indicator. As in the other menu
 * bindings, both inflate overloads funnel into bind. bind resolves all fourteen children in the
 * order the fields are declared and only then calls the private constructor. One missing child
 * aborts the whole bind, so every one of these views must exist in the tree passed in.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.image.AvatarImageView;
import ng.jiji.app.views.image.RoundedImageView;

public final class MenuChatAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView adImage;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adRegion;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final LinearLayout advertPanel;

  @NonNull
  public final FrameLayout call;

  @NonNull
  public final AppCompatImageView closeSoldSuggestion;

  @NonNull
  public final TextView markAsSold;

  @NonNull
  public final FrameLayout markSoldBlock;

  @NonNull
  public final AvatarImageView menuPhoto;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final ImageView otherUnreadChats;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  /**
   * Arguments are positional and several share a type: four TextViews (adPrice, adRegion, adTitle,
   * markAsSold) and two FrameLayouts (call, markSoldBlock). Swapping two of these in the call from
   * bind would still compile but would wire the wrong views.
   */
  private MenuChatAdvertBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView adImage, @NonNull TextView adPrice, @NonNull TextView adRegion,
      @NonNull TextView adTitle, @NonNull LinearLayout advertPanel, @NonNull FrameLayout call,
      @NonNull AppCompatImageView closeSoldSuggestion, @NonNull TextView markAsSold,
      @NonNull FrameLayout markSoldBlock, @NonNull AvatarImageView menuPhoto,
      @NonNull ImageButton more, @NonNull ImageView otherUnreadChats, @NonNull Button title,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adPrice = adPrice;
    this.adRegion = adRegion;
    this.adTitle = adTitle;
    this.advertPanel = advertPanel;
    this.call = call;
    this.closeSoldSuggestion = closeSoldSuggestion;
    this.markAsSold = markAsSold;
    this.markSoldBlock = markSoldBlock;
    this.menuPhoto = menuPhoto;
    this.more = more;
    this.otherUnreadChats = otherUnreadChats;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChatAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChatAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attach stays false so the inflater returns
    // this layout's root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.menu_chat_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChatAdvertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so when a lookup fails and breaks out, id names
      // exactly that view. For example, if all the advert views and call are found but
      // close_sold_suggestion is absent, id is R.id.close_sold_suggestion at the break, and the
      // later lookups for mark_as_sold through top_shadow never run.
      id = R.id.adImage;
      RoundedImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.adPrice;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.adRegion;
      TextView adRegion = ViewBindings.findChildViewById(rootView, id);
      if (adRegion == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.advertPanel;
      LinearLayout advertPanel = ViewBindings.findChildViewById(rootView, id);
      if (advertPanel == null) {
        break missingId;
      }

      id = R.id.call;
      FrameLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.close_sold_suggestion;
      AppCompatImageView closeSoldSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (closeSoldSuggestion == null) {
        break missingId;
      }

      id = R.id.mark_as_sold;
      TextView markAsSold = ViewBindings.findChildViewById(rootView, id);
      if (markAsSold == null) {
        break missingId;
      }

      id = R.id.mark_sold_block;
      FrameLayout markSoldBlock = ViewBindings.findChildViewById(rootView, id);
      if (markSoldBlock == null) {
        break missingId;
      }

      id = R.id.menu_photo;
      AvatarImageView menuPhoto = ViewBindings.findChildViewById(rootView, id);
      if (menuPhoto == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.other_unread_chats;
      ImageView otherUnreadChats = ViewBindings.findChildViewById(rootView, id);
      if (otherUnreadChats == null) {
        break missingId;
      }

      id = R.id.title;
      Button title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // topShadow is typed as plain View, so any view class under top_shadow satisfies it; only
      // its presence is checked.
      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new MenuChatAdvertBinding((LinearLayout) rootView, adImage, adPrice, adRegion, adTitle,
          advertPanel, call, closeSoldSuggestion, markAsSold, markSoldBlock, menuPhoto, more,
          otherUnreadChats, title, topShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
