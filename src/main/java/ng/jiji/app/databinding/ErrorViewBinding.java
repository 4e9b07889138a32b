/*
 * Binds the error_view layout, a FrameLayout containing two text buttons, a card and a
 * CirclesLoadingView, to typed final fields. inflate creates the tree from the layout and hands it
 * to bind. bind resolves the four children in the order diagnostics, retry, card, loading view,
 * and builds the binding only if all are found.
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
import ng.jiji.app.views.loaders.CirclesLoadingView;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView butDiagnostics;

  @NonNull
  public final TextView butRetry;

  @NonNull
  public final MaterialCardView errorViewCvNoConnection;

  @NonNull
  public final CirclesLoadingView errorViewVLoading;

  private ErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView butDiagnostics,
      @NonNull TextView butRetry, @NonNull MaterialCardView errorViewCvNoConnection,
      @NonNull CirclesLoadingView errorViewVLoading) {
    this.rootView = rootView;
    this.butDiagnostics = butDiagnostics;
    this.butRetry = butRetry;
    this.errorViewCvNoConnection = errorViewCvNoConnection;
    this.errorViewVLoading = errorViewVLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block doubles as the failure path: any null lookup jumps past the return to the
    // throw below, with id still holding the identifier that was just searched.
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

      id = R.id.error_view_cv_no_connection;
      MaterialCardView errorViewCvNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (errorViewCvNoConnection == null) {
        break missingId;
      }

      id = R.id.error_view_v_loading;
      CirclesLoadingView errorViewVLoading = ViewBindings.findChildViewById(rootView, id);
      if (errorViewVLoading == null) {
        break missingId;
      }

      return new ErrorViewBinding((FrameLayout) rootView, butDiagnostics, butRetry,
          errorViewCvNoConnection, errorViewVLoading);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
