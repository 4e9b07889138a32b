/*
 * Binds the stores settings screen, exposing an add card and the stores list. inflate produces the
 * view tree, and bind finds cvAdd and then rvStores beneath the root. A missing view stops bind
 * with an exception naming it.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_settings_stores under a LinearLayout root.
 */
public final class FragmentSettingsStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Expected to be a Material card view; a view of another type under this id fails at assignment.
   */
  @NonNull
  public final MaterialCardView cvAdd;

  @NonNull
  public final RecyclerView rvStores;

  private FragmentSettingsStoresBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvAdd, @NonNull RecyclerView rvStores) {
    this.rootView = rootView;
    this.cvAdd = cvAdd;
    this.rvStores = rvStores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets the root take matching layout params before
   * any optional addView.
   */
  @NonNull
  public static FragmentSettingsStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsStoresBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Checks cvAdd before rvStores, so that order decides which id is reported when both are
    // absent.
    missingId: {
      id = R.id.cvAdd;
      MaterialCardView cvAdd = ViewBindings.findChildViewById(rootView, id);
      if (cvAdd == null) {
        break missingId;
      }

      id = R.id.rvStores;
      RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      // Both views were found, so this builds the holder around the root cast to LinearLayout.
      return new FragmentSettingsStoresBinding((LinearLayout) rootView, cvAdd, rvStores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
