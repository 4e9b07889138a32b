/*
 * Binds the fragment_confirm_email layout: a LinearLayout root and two TextViews, email_message
 * and resend. inflate builds the tree detached, optionally adds it to a parent, then calls bind.
 * bind returns the binding only when both ids are found.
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

import ng.jiji.app.R;

public final class FragmentConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailMessage;

  @NonNull
  public final TextView resend;

  private FragmentConfirmEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailMessage, @NonNull TextView resend) {
    this.rootView = rootView;
    this.emailMessage = emailMessage;
    this.resend = resend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmEmailBinding bind(@NonNull View rootView) {
    // If email_message is present but resend is not, the block breaks at the second check with id
    // set to R.id.resend, and the message names that entry.
    int id;
    missingId: {
      id = R.id.email_message;
      TextView emailMessage = ViewBindings.findChildViewById(rootView, id);
      if (emailMessage == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout root has that type; the two views are passed in
      // field order.
      return new FragmentConfirmEmailBinding((LinearLayout) rootView, emailMessage, resend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
