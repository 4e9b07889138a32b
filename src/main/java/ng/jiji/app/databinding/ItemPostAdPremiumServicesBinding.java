/*
 * Binds the item_post_ad_premium_services layout: a LinearLayout root with an llPackages container
 * and three TextViews, tvDescription, tvError and tvLabel. inflate creates the view and hands it
 * to bind. bind looks up the four children by id in that order and throws NullPointerException
 * naming the first missing one. bind alone can wrap a root inflated elsewhere.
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

import ng.jiji.app.R;

@SuppressWarnings("all")
public final class ItemPostAdPremiumServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPackages;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  private ItemPostAdPremiumServicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPackages, @NonNull TextView tvDescription, @NonNull TextView tvError,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.llPackages = llPackages;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostAdPremiumServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostAdPremiumServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the parent only supplies layout params; attaching is done by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_post_ad_premium_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostAdPremiumServicesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llPackages;
      LinearLayout llPackages = ViewBindings.findChildViewById(rootView, id);
      if (llPackages == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new ItemPostAdPremiumServicesBinding((LinearLayout) rootView, llPackages,
          tvDescription, tvError, tvLabel);
    }
    // id holds whichever lookup broke out, e.g. R.id.tvError if llPackages and tvDescription were
    // found but tvError was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
