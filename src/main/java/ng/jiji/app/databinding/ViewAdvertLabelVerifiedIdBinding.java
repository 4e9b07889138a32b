/*
 * Binds the view_advert_label_verified_id layout, exposing its one label text view under a
 * FrameLayout root. inflate builds the tree and delegates to bind. bind looks up tvLabel by id and
 * wraps it, or throws a NullPointerException naming the id when the lookup returns null.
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

import ng.jiji.app.R;

/**
 * Binding for R.layout.view_advert_label_verified_id under a FrameLayout root.
 */
public final class ViewAdvertLabelVerifiedIdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ViewAdvertLabelVerifiedIdBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvertLabelVerifiedIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvertLabelVerifiedIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only influences layout params. Attaching happens below on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_advert_label_verified_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvertLabelVerifiedIdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // A missing tvLabel breaks out of the labelled block to the throw that follows it, with id
    // still pointing at tvLabel.
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Only a FrameLayout root gets past this cast; any other root type raises
      // ClassCastException.
      return new ViewAdvertLabelVerifiedIdBinding((FrameLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
