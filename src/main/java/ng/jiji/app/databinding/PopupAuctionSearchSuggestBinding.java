/*
 * Binds the popup_auction_search_suggest layout, whose root is a CardView, to two LinearLayouts
 * and a divider View. inflate creates the tree and hands it to bind. bind checks the three ids in
 * a fixed order and returns a binding only when every one is found. Otherwise it throws an
 * exception naming the first missing id. getRoot returns the CardView type, so callers receive the
 * card without casting.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class PopupAuctionSearchSuggestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout popupAuctionSearchSuggestLlAlreadySearched;

  @NonNull
  public final LinearLayout popupAuctionSearchSuggestLlContainer;

  @NonNull
  public final View popupAuctionSearchSuggestVDivider;

  private PopupAuctionSearchSuggestBinding(@NonNull CardView rootView,
      @NonNull LinearLayout popupAuctionSearchSuggestLlAlreadySearched,
      @NonNull LinearLayout popupAuctionSearchSuggestLlContainer,
      @NonNull View popupAuctionSearchSuggestVDivider) {
    this.rootView = rootView;
    this.popupAuctionSearchSuggestLlAlreadySearched = popupAuctionSearchSuggestLlAlreadySearched;
    this.popupAuctionSearchSuggestLlContainer = popupAuctionSearchSuggestLlContainer;
    this.popupAuctionSearchSuggestVDivider = popupAuctionSearchSuggestVDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAuctionSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAuctionSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout parameters to the new root. Attachment happens only in the branch
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_auction_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAuctionSearchSuggestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The order is already_searched, container, v_divider. If container and v_divider were both
    // absent, the block exits with id at the container id, so the message names only that one.
    missingId: {
      id = R.id.popup_auction_search_suggest_ll_already_searched;
      // The value is assigned to a LinearLayout variable, so a view of another class under this id
      // throws ClassCastException here.
      LinearLayout popupAuctionSearchSuggestLlAlreadySearched = ViewBindings.findChildViewById(rootView, id);
      if (popupAuctionSearchSuggestLlAlreadySearched == null) {
        break missingId;
      }

      id = R.id.popup_auction_search_suggest_ll_container;
      LinearLayout popupAuctionSearchSuggestLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupAuctionSearchSuggestLlContainer == null) {
        break missingId;
      }

      id = R.id.popup_auction_search_suggest_v_divider;
      View popupAuctionSearchSuggestVDivider = ViewBindings.findChildViewById(rootView, id);
      if (popupAuctionSearchSuggestVDivider == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a CardView, or the cast
      // throws ClassCastException.
      return new PopupAuctionSearchSuggestBinding((CardView) rootView,
          popupAuctionSearchSuggestLlAlreadySearched, popupAuctionSearchSuggestLlContainer,
          popupAuctionSearchSuggestVDivider);
    }
    // Converts the failing numeric id to its resource name, for example one ending in
    // id/popup_auction_search_suggest_v_divider, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
