/*
 * Holds typed references to the views of the item_post_ad_button layout: a LinearLayout root with
 * a MaterialButton bPostAd and a TextView tvAcceptRules. Callers can inflate the layout through
 * either inflate method, and both end in bind. They can also call bind on a root inflated
 * elsewhere. bind resolves each child by id and fails fast with the name of the first one missing.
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

@SuppressWarnings("all")
public final class ItemPostAdButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bPostAd;

  @NonNull
  public final TextView tvAcceptRules;

  private ItemPostAdButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bPostAd,
      @NonNull TextView tvAcceptRules) {
    this.rootView = rootView;
    this.bPostAd = bPostAd;
    this.tvAcceptRules = tvAcceptRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostAdButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostAdButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the parent still supplies layout
    // params during inflation; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_ad_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostAdButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bPostAd;
      MaterialButton bPostAd = ViewBindings.findChildViewById(rootView, id);
      if (bPostAd == null) {
        break missingId;
      }

      id = R.id.tvAcceptRules;
      TextView tvAcceptRules = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptRules == null) {
        break missingId;
      }

      return new ItemPostAdButtonBinding((LinearLayout) rootView, bPostAd, tvAcceptRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
