/*
 * Binds the report-abuse message bottom dialog: a Next button, a text field and the text-input
 * layout around it. inflate expands the layout unattached, adds it to the parent when asked, then
 * calls bind. bind looks up the three children in the order button, field, input layout. It builds
 * the binding only when all three exist and otherwise throws naming the first missing id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ng.jiji.app.R;

/**
 * Binding for R.layout.dialog_bottom_report_abuse_message under a LinearLayout root.
 */
public final class DialogBottomReportAbuseMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bNext;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputLayout tilMessage;

  private DialogBottomReportAbuseMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bNext, @NonNull TextInputEditText etMessage,
      @NonNull TextInputLayout tilMessage) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.etMessage = etMessage;
    this.tilMessage = tilMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomReportAbuseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout params unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomReportAbuseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached, so the returned view is the layout's root and not the parent. Attaching
    // happens through addView.
    View root = inflater.inflate(R.layout.dialog_bottom_report_abuse_message, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomReportAbuseMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // A miss breaks out of this block to the throw. For example, if etMessage is absent the error
    // names etMessage, and tilMessage is never searched.
    missingId: {
      id = R.id.bNext;
      MaterialButton bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new DialogBottomReportAbuseMessageBinding((LinearLayout) rootView, bNext, etMessage,
          tilMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
