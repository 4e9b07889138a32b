/*
 * Binds the dialog_bottom_make_offer layout: a LinearLayout root holding five required views,
 * which are a MaterialButton, a TextInputEditText, an ImageView, a RecyclerView and a
 * TextInputLayout. bind resolves them in that order. The inflate overloads route every newly
 * created tree through bind, so a missing ID surfaces as an exception at creation rather than
 * later as a null field.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ng.jiji.app.R;

public final class DialogBottomMakeOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bSend;

  @NonNull
  public final TextInputEditText etBid;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSuggestions;

  /**
   * etBid and tilBid are separate fields, each found by its own ID; this class sets up no link
   * between them.
   */
  @NonNull
  public final TextInputLayout tilBid;

  private DialogBottomMakeOfferBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bSend, @NonNull TextInputEditText etBid, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvSuggestions, @NonNull TextInputLayout tilBid) {
    this.rootView = rootView;
    this.bSend = bSend;
    this.etBid = etBid;
    this.ivClose = ivClose;
    this.rvSuggestions = rvSuggestions;
    this.tilBid = tilBid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMakeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; a caller that places it in a dialog or container must add it there
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMakeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here; parent only supplies layout params, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_bottom_make_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMakeOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go bSend, etBid, ivClose, rvSuggestions, tilBid. If several are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.bSend;
      MaterialButton bSend = ViewBindings.findChildViewById(rootView, id);
      if (bSend == null) {
        break missingId;
      }

      id = R.id.etBid;
      TextInputEditText etBid = ViewBindings.findChildViewById(rootView, id);
      if (etBid == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tilBid;
      TextInputLayout tilBid = ViewBindings.findChildViewById(rootView, id);
      if (tilBid == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so the constructor never receives null.
      return new DialogBottomMakeOfferBinding((LinearLayout) rootView, bSend, etBid, ivClose,
          rvSuggestions, tilBid);
    }
    // Example: if only rvSuggestions is absent, the first three lookups pass and id is
    // R.id.rvSuggestions at the break. tilBid is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
