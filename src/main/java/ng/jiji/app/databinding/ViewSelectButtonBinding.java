/*
 * Binds the view_select_button layout, a merge layout whose seven views are placed into a
 * caller-supplied container. inflate merges them into that parent and binds the parent, so the
 * binding's root is the caller's own view. bind finds ivArrow, ivIcon, llContainer, tvError,
 * tvLabel, tvValue and vCardView in that order. It stops at the first one missing and throws its
 * resource name; otherwise it returns a binding over all seven.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.view_select_button under a merge root.
 */
public final class ViewSelectButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final MaterialCardView vCardView;

  /**
   * Private; only bind creates instances, after confirming that each of the seven views was found.
   */
  private ViewSelectButtonBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContainer, @NonNull TextView tvError,
      @NonNull TextView tvLabel, @NonNull TextView tvValue, @NonNull MaterialCardView vCardView) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.vCardView = vCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a merge layout this is the container passed in, not a view created by the binding.
    return rootView;
  }

  @NonNull
  public static ViewSelectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating a merge layout needs a container to receive its views, so a null parent fails here
    // with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A <merge> layout: its views go straight into parent, which is the root.
    inflater.inflate(R.layout.view_select_button, parent);
    // The container becomes the root, so the lookups below run against it after the merged views
    // have been added.
    return bind(parent);
  }

  @NonNull
  public static ViewSelectButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Each null lookup breaks to the throw after this block. The order decides which id is
    // reported: with ivArrow and tvValue both missing, the message names ivArrow.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vCardView;
      MaterialCardView vCardView = ViewBindings.findChildViewById(rootView, id);
      if (vCardView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views. rootView is stored as a plain
      // View, without a cast.
      return new ViewSelectButtonBinding(rootView, ivArrow, ivIcon, llContainer, tvError, tvLabel,
          tvValue, vCardView);
    }
    // The failed id is turned into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
