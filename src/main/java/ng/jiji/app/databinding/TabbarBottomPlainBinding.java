/*
 * Binds the tabbar_bottom_plain layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout's children to parent and
 * then binds parent itself, so getRoot returns that parent. bind looks up fourteen tab views in a
 * fixed order: the tab containers, their texts, the favourites and post-ad images, the
 * unread-message text and the tabs_layout frame. Any absent view aborts with a
 * NullPointerException naming its id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class TabbarBottomPlainBinding implements ViewBinding {
  /**
   * Typed as plain View and stored uncast, because the root is whatever view the caller passed in,
   * not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tabFavIcon;

  @NonNull
  public final TextView tabFavText;

  @NonNull
  public final FrameLayout tabHome;

  @NonNull
  public final TextView tabHomeText;

  @NonNull
  public final FrameLayout tabMsg;

  @NonNull
  public final TextView tabMsgText;

  /**
   * The unread-message text is required like the others, so the layout must always contain it even
   * when there is nothing unread.
   */
  @NonNull
  public final TextView tabMsgUnread;

  @NonNull
  public final FrameLayout tabPostad;

  @NonNull
  public final ImageView tabPostadImage;

  @NonNull
  public final TextView tabPostadText;

  @NonNull
  public final FrameLayout tabSaved;

  @NonNull
  public final FrameLayout tabUser;

  @NonNull
  public final TextView tabUserText;

  /**
   * tabsLayout is a child found by id, not the root. getRoot returns the parent view, not this
   * frame.
   */
  @NonNull
  public final FrameLayout tabsLayout;

  private TabbarBottomPlainBinding(@NonNull View rootView, @NonNull ImageView tabFavIcon,
      @NonNull TextView tabFavText, @NonNull FrameLayout tabHome, @NonNull TextView tabHomeText,
      @NonNull FrameLayout tabMsg, @NonNull TextView tabMsgText, @NonNull TextView tabMsgUnread,
      @NonNull FrameLayout tabPostad, @NonNull ImageView tabPostadImage,
      @NonNull TextView tabPostadText, @NonNull FrameLayout tabSaved, @NonNull FrameLayout tabUser,
      @NonNull TextView tabUserText, @NonNull FrameLayout tabsLayout) {
    this.rootView = rootView;
    this.tabFavIcon = tabFavIcon;
    this.tabFavText = tabFavText;
    this.tabHome = tabHome;
    this.tabHomeText = tabHomeText;
    this.tabMsg = tabMsg;
    this.tabMsgText = tabMsgText;
    this.tabMsgUnread = tabMsgUnread;
    this.tabPostad = tabPostad;
    this.tabPostadImage = tabPostadImage;
    this.tabPostadText = tabPostadText;
    this.tabSaved = tabSaved;
    this.tabUser = tabUser;
    this.tabUserText = tabUserText;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag and has no parent-less overload, because the views cannot exist without a
   * parent to hold them.
   */
  @NonNull
  public static TabbarBottomPlainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null from Java callers. This explicit check fails fast
    // with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent because parent is non-null, so the
    // layout's children end up inside parent.
    inflater.inflate(R.layout.tabbar_bottom_plain, parent);
    // bind receives parent, so every lookup searches parent's whole subtree. This includes views
    // the parent held before this inflate.
    return bind(parent);
  }

  /**
   * Works on any view whose subtree already contains these ids, for example a container the layout
   * was inflated into earlier.
   */
  @NonNull
  public static TabbarBottomPlainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on failure id holds the missing one.
    int id;
    missingId: {
      // The search goes through the descendants of rootView, not rootView itself. For example,
      // tab_home is found only as a child or a deeper view of the given parent.
      id = R.id.tab_fav_icon;
      ImageView tabFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabFavIcon == null) {
        break missingId;
      }

      id = R.id.tab_fav_text;
      TextView tabFavText = ViewBindings.findChildViewById(rootView, id);
      if (tabFavText == null) {
        break missingId;
      }

      id = R.id.tab_home;
      FrameLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_home_text;
      TextView tabHomeText = ViewBindings.findChildViewById(rootView, id);
      if (tabHomeText == null) {
        break missingId;
      }

      id = R.id.tab_msg;
      FrameLayout tabMsg = ViewBindings.findChildViewById(rootView, id);
      if (tabMsg == null) {
        break missingId;
      }

      id = R.id.tab_msg_text;
      TextView tabMsgText = ViewBindings.findChildViewById(rootView, id);
      if (tabMsgText == null) {
        break missingId;
      }

      id = R.id.tab_msg_unread;
      TextView tabMsgUnread = ViewBindings.findChildViewById(rootView, id);
      if (tabMsgUnread == null) {
        break missingId;
      }

      // If tab_msg_unread was found but tab_postad is absent, the block exits here. The remaining
      // six lookups are skipped, and the exception names tab_postad.
      id = R.id.tab_postad;
      FrameLayout tabPostad = ViewBindings.findChildViewById(rootView, id);
      if (tabPostad == null) {
        break missingId;
      }

      id = R.id.tab_postad_image;
      ImageView tabPostadImage = ViewBindings.findChildViewById(rootView, id);
      if (tabPostadImage == null) {
        break missingId;
      }

      id = R.id.tab_postad_text;
      TextView tabPostadText = ViewBindings.findChildViewById(rootView, id);
      if (tabPostadText == null) {
        break missingId;
      }

      id = R.id.tab_saved;
      FrameLayout tabSaved = ViewBindings.findChildViewById(rootView, id);
      if (tabSaved == null) {
        break missingId;
      }

      id = R.id.tab_user;
      FrameLayout tabUser = ViewBindings.findChildViewById(rootView, id);
      if (tabUser == null) {
        break missingId;
      }

      id = R.id.tab_user_text;
      TextView tabUserText = ViewBindings.findChildViewById(rootView, id);
      if (tabUserText == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      FrameLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is passed through without a cast, so any View type is
      // accepted as the root.
      return new TabbarBottomPlainBinding(rootView, tabFavIcon, tabFavText, tabHome, tabHomeText,
          tabMsg, tabMsgText, tabMsgUnread, tabPostad, tabPostadImage, tabPostadText, tabSaved,
          tabUser, tabUserText, tabsLayout);
    }
    // id is the one that failed, and getResourceName turns it into the readable name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
