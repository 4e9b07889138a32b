/*
 * Binds the view_advert_label_rating_new layout: a MaterialCardView background and a rating text
 * view under a FrameLayout root. inflate always hands the new root to bind. bind finds the two
 * children by id in order and builds the binding from them. A missing child stops the lookups and
 * throws with that child's resource name.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.view_advert_label_rating_new under a FrameLayout root.
 */
public final class ViewAdvertLabelRatingNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvBackground;

  @NonNull
  public final TextView tvRating;

  private ViewAdvertLabelRatingNewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvBackground, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.cvBackground = cvBackground;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvertLabelRatingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvertLabelRatingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The next step attaches explicitly, and only when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_advert_label_rating_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvertLabelRatingNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // cvBackground is checked before tvRating, so with both absent the message names cvBackground.
    // A failed check breaks to the code after this block.
    missingId: {
      id = R.id.cvBackground;
      MaterialCardView cvBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvBackground == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Runs only when both views were found. The cast demands a FrameLayout root.
      return new ViewAdvertLabelRatingNewBinding((FrameLayout) rootView, cvBackground, tvRating);
    }
    // The id of the failed lookup is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
