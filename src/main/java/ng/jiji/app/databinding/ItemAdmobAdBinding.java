/*
 * Binds an ad item made of a banner FrameLayout and a container LinearLayout inside a FrameLayout
 * root. inflate builds the tree and bind finds lBanner and then lContainer. bind throws with the
 * resource name of the first one missing, so callers get either a complete binding or an
 * exception.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_admob_ad under a FrameLayout root.
 */
public final class ItemAdmobAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found beneath the root by R.id.lBanner, so it is a different FrameLayout from the one getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout lBanner;

  @NonNull
  public final LinearLayout lContainer;

  private ItemAdmobAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout lBanner,
      @NonNull LinearLayout lContainer) {
    this.rootView = rootView;
    this.lBanner = lBanner;
    this.lContainer = lContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdmobAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdmobAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and joins parent only through the explicit addView below.
    View root = inflater.inflate(R.layout.item_admob_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdmobAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // lBanner is looked up first; if it is missing, lContainer is never searched for.
    missingId: {
      id = R.id.lBanner;
      FrameLayout lBanner = ViewBindings.findChildViewById(rootView, id);
      if (lBanner == null) {
        break missingId;
      }

      id = R.id.lContainer;
      LinearLayout lContainer = ViewBindings.findChildViewById(rootView, id);
      if (lContainer == null) {
        break missingId;
      }

      // Both children exist; the root cast to FrameLayout is the last step that can fail.
      return new ItemAdmobAdBinding((FrameLayout) rootView, lBanner, lContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
