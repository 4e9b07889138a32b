/*
 * Gives typed access to the stores section, a LinearLayout root holding show and hide cards, their
 * TextViews and a RecyclerView. Both inflate overloads end in bind, which can also wrap an
 * existing view. bind resolves the five children by id in a fixed order and throws for the first
 * one missing. A returned binding therefore holds all of them.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_stores under a LinearLayout root.
 */
public final class ItemAdvertDetailsStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvHide;

  @NonNull
  public final MaterialCardView cvShow;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvShow;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; each argument lands
   * in the final field of the same name.
   */
  private ItemAdvertDetailsStoresBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvHide, @NonNull MaterialCardView cvShow,
      @NonNull RecyclerView rvStores, @NonNull TextView tvHide, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.cvHide = cvHide;
    this.cvShow = cvShow;
    this.rvStores = rvStores;
    this.tvHide = tvHide;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the section's own root rather than the parent; the
    // parent only supplies layout params until addView attaches the view. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_advert_details_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsStoresBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.cvHide;
      // findChildViewById looks beneath rootView, not at rootView. A view of the wrong class under
      // this id throws ClassCastException because of the inferred result type.
      MaterialCardView cvHide = ViewBindings.findChildViewById(rootView, id);
      if (cvHide == null) {
        break missingId;
      }

      id = R.id.cvShow;
      MaterialCardView cvShow = ViewBindings.findChildViewById(rootView, id);
      if (cvShow == null) {
        break missingId;
      }

      id = R.id.rvStores;
      // Only the RecyclerView is found here; this binding gives it no adapter or layout manager.
      RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.tvHide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If tvHide and tvShow are both absent, the
      // break at tvHide fires first and tvShow is not checked.
      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemAdvertDetailsStoresBinding((LinearLayout) rootView, cvHide, cvShow, rvStores,
          tvHide, tvShow);
    }
    // Reached only by a break, so id is the failed lookup, for example R.id.rvStores when the
    // RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
