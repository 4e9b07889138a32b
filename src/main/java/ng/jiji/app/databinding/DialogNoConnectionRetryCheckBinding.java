/*
 * Binds the dialog_no_connection_retry_check layout, a LinearLayout root with two text buttons for
 * diagnostics and retry. inflate builds the tree, and bind stores both children in final fields,
 * creating no binding if either is absent.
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

public final class DialogNoConnectionRetryCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView butDiagnostics;

  @NonNull
  public final TextView butRetry;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private DialogNoConnectionRetryCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView butDiagnostics, @NonNull TextView butRetry) {
    this.rootView = rootView;
    this.butDiagnostics = butDiagnostics;
    this.butRetry = butRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoConnectionRetryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoConnectionRetryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the addView below is the only place the view is attached;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_no_connection_retry_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * but_diagnostics is checked before but_retry, so when both are absent the exception names
   * but_diagnostics.
   */
  @NonNull
  public static DialogNoConnectionRetryCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.but_diagnostics;
      TextView butDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (butDiagnostics == null) {
        break missingId;
      }

      id = R.id.but_retry;
      TextView butRetry = ViewBindings.findChildViewById(rootView, id);
      if (butRetry == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another type throws
      // ClassCastException here.
      return new DialogNoConnectionRetryCheckBinding((LinearLayout) rootView, butDiagnostics,
          butRetry);
    }
    // getResourceName gives the readable id name, one ending in id/but_retry when only the retry
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
