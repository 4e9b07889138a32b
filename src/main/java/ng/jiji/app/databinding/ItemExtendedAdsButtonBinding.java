/*
 * Binds the item_extended_ads_button layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which looks up every required child by id and passes them to the private
 * constructor together. The static methods are the only way to get an instance, so each field is
 * set once and is never null. A missing child raises an exception, so no partly filled binding is
 * ever returned.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_extended_ads_button under a LinearLayout root.
 */
public final class ItemExtendedAdsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countAds;

  @NonNull
  public final MaterialButton showMore;

  @NonNull
  public final TextView title;

  private ItemExtendedAdsButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView countAds,
      @NonNull MaterialButton showMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.countAds = countAds;
    this.showMore = showMore;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendedAdsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to size the root's layout attributes against, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendedAdsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, while false keeps
    // inflate returning the layout's own root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.item_extended_ads_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendedAdsButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Lookups run in field order and the first absent view leaves the block. If both showMore and
    // title are missing, only showMore is reported.
    missingId: {
      id = R.id.countAds;
      TextView countAds = ViewBindings.findChildViewById(rootView, id);
      if (countAds == null) {
        break missingId;
      }

      id = R.id.showMore;
      MaterialButton showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemExtendedAdsButtonBinding((LinearLayout) rootView, countAds, showMore, title);
    }
    // Turns the numeric id into its full resource name, so the message names the view as it is
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
