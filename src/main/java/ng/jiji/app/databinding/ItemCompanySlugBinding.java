/*
 * Holds typed references to the three child views of the item_company_slug layout, which sit under
 * a ConstraintLayout root. The inflate methods inflate that layout and hand the root to bind. bind
 * finds ivEdit, tvSite and tvStatus by id, in that order, and passes them to the private
 * constructor. If any of them is absent, bind throws a NullPointerException that names the missing
 * id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemCompanySlugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvStatus;

  private ItemCompanySlugBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull TextView tvSite, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvSite = tvSite;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanySlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanySlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and the inflater returns
    // the layout's own root. The optional attach follows, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_company_slug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanySlugBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // For example, if tvSite and tvStatus are both absent, the checks stop at tvSite and only its
    // name appears in the error.
    missingId: {
      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast is the last step, so a root of another type fails with ClassCastException
      // only once all three children have been found.
      return new ItemCompanySlugBinding((ConstraintLayout) rootView, ivEdit, tvSite, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
