/*
 * Gives typed access to the advert page's sold and abuse buttons, two MaterialButtons under a
 * LinearLayout root. inflate builds the layout and passes the root to bind, which can also take a
 * view from elsewhere. bind finds bAbuse and then bSold by id and throws for the first one
 * missing.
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

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_sold_abuse under a LinearLayout root.
 */
public final class ItemAdvertDetailsSoldAbuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAbuse;

  @NonNull
  public final MaterialButton bSold;

  private ItemAdvertDetailsSoldAbuseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bAbuse, @NonNull MaterialButton bSold) {
    this.rootView = rootView;
    this.bAbuse = bAbuse;
    this.bSold = bSold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsSoldAbuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsSoldAbuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the parent only
    // supplies layout params, and addView does the attaching. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_advert_details_sold_abuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsSoldAbuseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.bAbuse;
      // bAbuse is checked first, so when both buttons are missing the exception names only bAbuse.
      MaterialButton bAbuse = ViewBindings.findChildViewById(rootView, id);
      if (bAbuse == null) {
        break missingId;
      }

      id = R.id.bSold;
      // A view with this id that is not a MaterialButton fails with ClassCastException, since the
      // result type is inferred from the variable.
      MaterialButton bSold = ViewBindings.findChildViewById(rootView, id);
      if (bSold == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemAdvertDetailsSoldAbuseBinding((LinearLayout) rootView, bAbuse, bSold);
    }
    // id still holds whichever of the two lookups broke out of the block, and getResourceName
    // gives its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
