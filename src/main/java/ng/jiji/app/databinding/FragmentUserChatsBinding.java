/*
 * Gives callers typed references to every required view in the fragment_user_chats layout, so
 * those views are looked up once instead of on each use. Both inflate overloads inflate the layout
 * and then hand the root to bind, and callers holding an already inflated root can call bind
 * directly. bind searches for the sixteen required children by resource id in a fixed order. Only
 * when every one is found does it build the instance through the private constructor; otherwise it
 * throws an exception naming the first id it could not find. All fields are final and assigned
 * once, so each keeps pointing at the view found during bind.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete class.
 */
public final class FragmentUserChatsBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot; it is typed LinearLayout because bind casts the
   * root view to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messages;

  @NonNull
  public final FrameLayout userChatsFlSortAll;

  @NonNull
  public final FrameLayout userChatsFlSortSpam;

  @NonNull
  public final FrameLayout userChatsFlSortUnread;

  @NonNull
  public final AppCompatImageView userChatsIvSearch;

  @NonNull
  public final RecyclerView userChatsRvList;

  @NonNull
  public final SwipeRefreshLayout userChatsSrlRefresh;

  @NonNull
  public final TextView userChatsTvEmpty;

  @NonNull
  public final TextView userChatsTvNotifications;

  @NonNull
  public final TextView userChatsTvSortAll;

  @NonNull
  public final TextView userChatsTvSortSpam;

  @NonNull
  public final TextView userChatsTvSortUnread;

  @NonNull
  public final TextView userChatsTvSortUnreadCount;

  @NonNull
  public final View userChatsVSortAllSelected;

  @NonNull
  public final View userChatsVSortSpamSelected;

  @NonNull
  public final View userChatsVSortUnreadSelected;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor does nothing beyond storing the references.
   */
  private FragmentUserChatsBinding(@NonNull LinearLayout rootView, @NonNull TextView messages,
      @NonNull FrameLayout userChatsFlSortAll, @NonNull FrameLayout userChatsFlSortSpam,
      @NonNull FrameLayout userChatsFlSortUnread, @NonNull AppCompatImageView userChatsIvSearch,
      @NonNull RecyclerView userChatsRvList, @NonNull SwipeRefreshLayout userChatsSrlRefresh,
      @NonNull TextView userChatsTvEmpty, @NonNull TextView userChatsTvNotifications,
      @NonNull TextView userChatsTvSortAll, @NonNull TextView userChatsTvSortSpam,
      @NonNull TextView userChatsTvSortUnread, @NonNull TextView userChatsTvSortUnreadCount,
      @NonNull View userChatsVSortAllSelected, @NonNull View userChatsVSortSpamSelected,
      @NonNull View userChatsVSortUnreadSelected) {
    this.rootView = rootView;
    this.messages = messages;
    this.userChatsFlSortAll = userChatsFlSortAll;
    this.userChatsFlSortSpam = userChatsFlSortSpam;
    this.userChatsFlSortUnread = userChatsFlSortUnread;
    this.userChatsIvSearch = userChatsIvSearch;
    this.userChatsRvList = userChatsRvList;
    this.userChatsSrlRefresh = userChatsSrlRefresh;
    this.userChatsTvEmpty = userChatsTvEmpty;
    this.userChatsTvNotifications = userChatsTvNotifications;
    this.userChatsTvSortAll = userChatsTvSortAll;
    this.userChatsTvSortSpam = userChatsTvSortSpam;
    this.userChatsTvSortUnread = userChatsTvSortUnread;
    this.userChatsTvSortUnreadCount = userChatsTvSortUnreadCount;
    this.userChatsVSortAllSelected = userChatsVSortAllSelected;
    this.userChatsVSortSpamSelected = userChatsVSortSpamSelected;
    this.userChatsVSortUnreadSelected = userChatsVSortUnreadSelected;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the LinearLayout that was passed to bind
   * without casting it themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentUserChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always refused here and done by hand below, so the inflater returns the layout root
    // itself rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_user_chats, parent, false);
    // The root is added to the parent before bind runs, so if bind throws, the view has already
    // been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, whether it was inflated here or
   * elsewhere; rootView itself must be a LinearLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentUserChatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a lookup returns null, break missingId
    // leaves the block with id still holding the id that failed. The return at the end of the
    // block is reached only when all sixteen lookups succeed.
    missingId: {
      id = R.id.messages;
      // A null result means no view with this id exists under rootView. The checks run in this
      // order and stop at the first miss, so later missing views go unreported.
      TextView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      // Example: if messages was found but this view is absent, the break leaves id equal to
      // R.id.user_chats_fl_sort_all, and the exception message ends with that id's resource name.
      id = R.id.user_chats_fl_sort_all;
      FrameLayout userChatsFlSortAll = ViewBindings.findChildViewById(rootView, id);
      if (userChatsFlSortAll == null) {
        break missingId;
      }

      id = R.id.user_chats_fl_sort_spam;
      FrameLayout userChatsFlSortSpam = ViewBindings.findChildViewById(rootView, id);
      if (userChatsFlSortSpam == null) {
        break missingId;
      }

      id = R.id.user_chats_fl_sort_unread;
      FrameLayout userChatsFlSortUnread = ViewBindings.findChildViewById(rootView, id);
      if (userChatsFlSortUnread == null) {
        break missingId;
      }

      id = R.id.user_chats_iv_search;
      AppCompatImageView userChatsIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (userChatsIvSearch == null) {
        break missingId;
      }

      id = R.id.user_chats_rv_list;
      RecyclerView userChatsRvList = ViewBindings.findChildViewById(rootView, id);
      if (userChatsRvList == null) {
        break missingId;
      }

      id = R.id.user_chats_srl_refresh;
      SwipeRefreshLayout userChatsSrlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (userChatsSrlRefresh == null) {
        break missingId;
      }

      id = R.id.user_chats_tv_empty;
      TextView userChatsTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (userChatsTvEmpty == null) {
        break missingId;
      }

      id = R.id.user_chats_tv_notifications;
      TextView userChatsTvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (userChatsTvNotifications == null) {
        break missingId;
      }

      id = R.id.user_chats_tv_sort_all;
      TextView userChatsTvSortAll = ViewBindings.findChildViewById(rootView, id);
      if (userChatsTvSortAll == null) {
        break missingId;
      }

      id = R.id.user_chats_tv_sort_spam;
      TextView userChatsTvSortSpam = ViewBindings.findChildViewById(rootView, id);
      if (userChatsTvSortSpam == null) {
        break missingId;
      }

      id = R.id.user_chats_tv_sort_unread;
      TextView userChatsTvSortUnread = ViewBindings.findChildViewById(rootView, id);
      if (userChatsTvSortUnread == null) {
        break missingId;
      }

      id = R.id.user_chats_tv_sort_unread_count;
      TextView userChatsTvSortUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (userChatsTvSortUnreadCount == null) {
        break missingId;
      }

      id = R.id.user_chats_v_sort_all_selected;
      View userChatsVSortAllSelected = ViewBindings.findChildViewById(rootView, id);
      if (userChatsVSortAllSelected == null) {
        break missingId;
      }

      id = R.id.user_chats_v_sort_spam_selected;
      View userChatsVSortSpamSelected = ViewBindings.findChildViewById(rootView, id);
      if (userChatsVSortSpamSelected == null) {
        break missingId;
      }

      id = R.id.user_chats_v_sort_unread_selected;
      View userChatsVSortUnreadSelected = ViewBindings.findChildViewById(rootView, id);
      if (userChatsVSortUnreadSelected == null) {
        break missingId;
      }

      // Every local is non-null at this point, which satisfies the constructor's @NonNull
      // parameters.
      return new FragmentUserChatsBinding((LinearLayout) rootView, messages, userChatsFlSortAll,
          userChatsFlSortSpam, userChatsFlSortUnread, userChatsIvSearch, userChatsRvList,
          userChatsSrlRefresh, userChatsTvEmpty, userChatsTvNotifications, userChatsTvSortAll,
          userChatsTvSortSpam, userChatsTvSortUnread, userChatsTvSortUnreadCount,
          userChatsVSortAllSelected, userChatsVSortSpamSelected, userChatsVSortUnreadSelected);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise, so callers never need
    // to null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
