/*
 * Binds the popup_my_ads_search_suggest layout, a MaterialCardView root holding one required
 * LinearLayout, llContainer. Callers inflate or bind. Either way, bind returns a binding only once
 * that child is found under the root, and it throws otherwise.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

public final class PopupMyAdsSearchSuggestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llContainer;

  private PopupMyAdsSearchSuggestBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMyAdsSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMyAdsSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_my_ads_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMyAdsSearchSuggestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on failure id holds the missing one.
    int id;
    missingId: {
      id = R.id.llContainer;
      // findChildViewById walks the children of rootView and their subtrees, not rootView itself,
      // so the id has to sit on a descendant of the card.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or given root is not a
      // MaterialCardView.
      return new PopupMyAdsSearchSuggestBinding((MaterialCardView) rootView, llContainer);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
