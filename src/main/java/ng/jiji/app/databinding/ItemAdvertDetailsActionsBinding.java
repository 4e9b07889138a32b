/*
 * Binds the advert detail action row of four Material buttons for close, edit, renew and top.
 * inflate builds the tree and bind finds bClose, bEdit, bRenew and bTop in that order, stopping at
 * the first one missing with an exception naming it. The resulting fields never change once set.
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
 * Binding for R.layout.item_advert_details_actions under a LinearLayout root.
 */
public final class ItemAdvertDetailsActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bClose;

  @NonNull
  public final MaterialButton bEdit;

  @NonNull
  public final MaterialButton bRenew;

  @NonNull
  public final MaterialButton bTop;

  /**
   * Private, so instances come only from bind, which guarantees none of the four buttons is null.
   */
  private ItemAdvertDetailsActionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bClose, @NonNull MaterialButton bEdit, @NonNull MaterialButton bRenew,
      @NonNull MaterialButton bTop) {
    this.rootView = rootView;
    this.bClose = bClose;
    this.bEdit = bEdit;
    this.bRenew = bRenew;
    this.bTop = bTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate always asks the inflater not to attach; attaching, when asked, happens through
   * parent.addView.
   */
  @NonNull
  public static ItemAdvertDetailsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_advert_details_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsActionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Each button is looked up on its own from the root, so moving one inside another container
    // does not affect the search.
    missingId: {
      id = R.id.bClose;
      MaterialButton bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.bEdit;
      MaterialButton bEdit = ViewBindings.findChildViewById(rootView, id);
      if (bEdit == null) {
        break missingId;
      }

      id = R.id.bRenew;
      MaterialButton bRenew = ViewBindings.findChildViewById(rootView, id);
      if (bRenew == null) {
        break missingId;
      }

      id = R.id.bTop;
      MaterialButton bTop = ViewBindings.findChildViewById(rootView, id);
      if (bTop == null) {
        break missingId;
      }

      // Reached with all four buttons found; a root that is not a LinearLayout throws on this
      // cast.
      return new ItemAdvertDetailsActionsBinding((LinearLayout) rootView, bClose, bEdit, bRenew,
          bTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
