/*
 * Gives callers typed references to the five required views of the fragment_user_chats_search
 * layout. The inflate overloads inflate the layout and pass the root to bind, which looks up each
 * child by id in a fixed order. bind builds the instance only when all five are present; otherwise
 * it throws an exception naming the first id that was missing.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class FragmentUserChatsSearchBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the root view to LinearLayout before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chatsSearchEtSearch;

  @NonNull
  public final AppCompatImageView chatsSearchIvBack;

  @NonNull
  public final AppCompatImageView chatsSearchIvClear;

  @NonNull
  public final RecyclerView chatsSearchRvList;

  @NonNull
  public final TextView chatsSearchTvEmpty;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private FragmentUserChatsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText chatsSearchEtSearch, @NonNull AppCompatImageView chatsSearchIvBack,
      @NonNull AppCompatImageView chatsSearchIvClear, @NonNull RecyclerView chatsSearchRvList,
      @NonNull TextView chatsSearchTvEmpty) {
    this.rootView = rootView;
    this.chatsSearchEtSearch = chatsSearchEtSearch;
    this.chatsSearchIvBack = chatsSearchIvBack;
    this.chatsSearchIvClear = chatsSearchIvClear;
    this.chatsSearchRvList = chatsSearchRvList;
    this.chatsSearchTvEmpty = chatsSearchTvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserChatsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserChatsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done manually below so that the
    // inflater returns the layout root and bind receives it.
    View root = inflater.inflate(R.layout.fragment_user_chats_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds all five ids among its descendants; a missing id
   * leads to the exception below, and a root of another type leads to ClassCastException at the
   * cast.
   */
  @NonNull
  public static FragmentUserChatsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was not found.
    missingId: {
      id = R.id.chats_search_et_search;
      EditText chatsSearchEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (chatsSearchEtSearch == null) {
        break missingId;
      }

      id = R.id.chats_search_iv_back;
      AppCompatImageView chatsSearchIvBack = ViewBindings.findChildViewById(rootView, id);
      if (chatsSearchIvBack == null) {
        break missingId;
      }

      id = R.id.chats_search_iv_clear;
      AppCompatImageView chatsSearchIvClear = ViewBindings.findChildViewById(rootView, id);
      if (chatsSearchIvClear == null) {
        break missingId;
      }

      id = R.id.chats_search_rv_list;
      RecyclerView chatsSearchRvList = ViewBindings.findChildViewById(rootView, id);
      if (chatsSearchRvList == null) {
        break missingId;
      }

      // If the four earlier lookups succeed and this one fails, id is R.id.chats_search_tv_empty
      // when control reaches the throw.
      id = R.id.chats_search_tv_empty;
      TextView chatsSearchTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chatsSearchTvEmpty == null) {
        break missingId;
      }

      return new FragmentUserChatsSearchBinding((LinearLayout) rootView, chatsSearchEtSearch,
          chatsSearchIvBack, chatsSearchIvClear, chatsSearchRvList, chatsSearchTvEmpty);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
