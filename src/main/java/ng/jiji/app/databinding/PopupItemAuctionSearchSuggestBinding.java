/*
 * Gives typed access to the popup_item_auction_search_suggest layout: a close AppCompatImageView,
 * a TextView, and a background field that is the LinearLayout root itself. inflate builds the tree
 * and passes it to bind. bind looks up the two children by id and takes the background from the
 * root with no lookup. It returns a binding only if both children are found, and otherwise throws
 * naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class PopupItemAuctionSearchSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView popupItemAuctionSearchSuggestIvClose;

  @NonNull
  public final LinearLayout popupItemAuctionSearchSuggestLlBackground;

  @NonNull
  public final TextView popupItemAuctionSearchSuggestTvText;

  private PopupItemAuctionSearchSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView popupItemAuctionSearchSuggestIvClose,
      @NonNull LinearLayout popupItemAuctionSearchSuggestLlBackground,
      @NonNull TextView popupItemAuctionSearchSuggestTvText) {
    this.rootView = rootView;
    this.popupItemAuctionSearchSuggestIvClose = popupItemAuctionSearchSuggestIvClose;
    this.popupItemAuctionSearchSuggestLlBackground = popupItemAuctionSearchSuggestLlBackground;
    this.popupItemAuctionSearchSuggestTvText = popupItemAuctionSearchSuggestTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupItemAuctionSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemAuctionSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is added to parent in the branch below when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_item_auction_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupItemAuctionSearchSuggestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Only iv_close and tv_text are looked up, in that order, so a failure names one of those two
    // and never the background.
    missingId: {
      id = R.id.popup_item_auction_search_suggest_iv_close;
      AppCompatImageView popupItemAuctionSearchSuggestIvClose = ViewBindings.findChildViewById(rootView, id);
      if (popupItemAuctionSearchSuggestIvClose == null) {
        break missingId;
      }

      // The background is the root view itself, so no lookup is made and id is left unchanged.
      // rootView and popupItemAuctionSearchSuggestLlBackground end up as the same object, and a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout popupItemAuctionSearchSuggestLlBackground = (LinearLayout) rootView;

      // id is reassigned before this lookup, so a missing text view is reported as tv_text rather
      // than as the close icon's id left from earlier.
      id = R.id.popup_item_auction_search_suggest_tv_text;
      TextView popupItemAuctionSearchSuggestTvText = ViewBindings.findChildViewById(rootView, id);
      if (popupItemAuctionSearchSuggestTvText == null) {
        break missingId;
      }

      // The root is cast again and passed alongside the background field, so the constructor
      // receives the same LinearLayout in two arguments.
      return new PopupItemAuctionSearchSuggestBinding((LinearLayout) rootView,
          popupItemAuctionSearchSuggestIvClose, popupItemAuctionSearchSuggestLlBackground,
          popupItemAuctionSearchSuggestTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
