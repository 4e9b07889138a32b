/*
 * Binds the popup_item_my_ads_search_suggest layout to typed fields: an AppCompatImageView, a
 * TextView, and a background field that refers to the LinearLayout root itself. inflate creates
 * the tree and hands it to bind. bind finds the two children by id and returns a binding, or
 * throws naming whichever one it failed to find first.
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

public final class PopupItemMyAdsSearchSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivInsert;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvText;

  private PopupItemMyAdsSearchSuggestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivInsert, @NonNull LinearLayout llBackground,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivInsert = ivInsert;
    this.llBackground = llBackground;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupItemMyAdsSearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemMyAdsSearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout parameters without being attached. The branch below attaches
    // it on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_item_my_ads_search_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupItemMyAdsSearchSuggestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivInsert;
      AppCompatImageView ivInsert = ViewBindings.findChildViewById(rootView, id);
      if (ivInsert == null) {
        break missingId;
      }

      // No lookup happens for the background because it is the root itself. The id from ivInsert
      // is left untouched, and a non-LinearLayout root throws ClassCastException at this cast.
      LinearLayout llBackground = (LinearLayout) rootView;

      // Setting id before this lookup means a missing text view is reported as tvText, not
      // ivInsert.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // llBackground and the cast root are the same object, so getRoot and llBackground return one
      // view.
      return new PopupItemMyAdsSearchSuggestBinding((LinearLayout) rootView, ivInsert, llBackground,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
