/*
 * Gives typed access to fragment_phone_change_variants: two MaterialCardViews and two TextViews
 * under a LinearLayout root. Instances come only from bind, which both inflate methods call on the
 * newly inflated tree. bind resolves the four ids in order and either constructs the binding or
 * throws with the resource name of the first missing id.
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

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_phone_change_variants under a LinearLayout root.
 */
public final class FragmentPhoneChangeVariantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvAttach;

  @NonNull
  public final MaterialCardView cvCall;

  @NonNull
  public final TextView tvAttachDescription;

  @NonNull
  public final TextView tvCall;

  /**
   * The constructor is private, so only bind creates instances, after every argument has passed
   * its null check.
   */
  private FragmentPhoneChangeVariantsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvAttach, @NonNull MaterialCardView cvCall,
      @NonNull TextView tvAttachDescription, @NonNull TextView tvCall) {
    this.rootView = rootView;
    this.cvAttach = cvAttach;
    this.cvCall = cvCall;
    this.tvAttachDescription = tvAttachDescription;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneChangeVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneChangeVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while leaving
    // it detached until the addView below.
    View root = inflater.inflate(R.layout.fragment_phone_change_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneChangeVariantsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.cvAttach;
      // A view found under cvAttach that is not a MaterialCardView throws ClassCastException at
      // this assignment.
      MaterialCardView cvAttach = ViewBindings.findChildViewById(rootView, id);
      if (cvAttach == null) {
        break missingId;
      }

      id = R.id.cvCall;
      MaterialCardView cvCall = ViewBindings.findChildViewById(rootView, id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.tvAttachDescription;
      TextView tvAttachDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachDescription == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      return new FragmentPhoneChangeVariantsBinding((LinearLayout) rootView, cvAttach, cvCall,
          tvAttachDescription, tvCall);
    }
    // id equals the first failing lookup, for example R.id.tvCall when only the last view is
    // absent. getResourceName turns that id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
