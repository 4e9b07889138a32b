/*
 * Wraps the item_phone_numbers_add layout, holding its FrameLayout root and one MaterialCardView
 * found by id. Both inflate overloads end in bind, which fails with an exception if the card is
 * absent and otherwise stores both references.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_phone_numbers_add under a FrameLayout root.
 */
public final class ItemPhoneNumbersAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvBackground;

  private ItemPhoneNumbersAddBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvBackground) {
    this.rootView = rootView;
    this.cvBackground = cvBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneNumbersAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneNumbersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is a separate step so that bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_phone_numbers_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneNumbersAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // A view with this id that is not a MaterialCardView fails on this assignment with
      // ClassCastException rather than reaching the missing-view check.
      id = R.id.cvBackground;
      MaterialCardView cvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvBackground == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if the layout root has another
      // type.
      return new ItemPhoneNumbersAddBinding((FrameLayout) rootView, cvBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
