/*
 * Binds the item_profile_alert layout, a FrameLayout root with a close ImageView, title and
 * content TextViews and a plain View named alertDot. bind resolves the four children by their
 * snake_case ids and maps them to camelCase fields. It fails on the first missing one, giving that
 * view's resource name. profileAlert is the root itself, so it and getRoot() return the same
 * FrameLayout.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

@SuppressWarnings("all")
public final class ItemProfileAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alertClose;

  @NonNull
  public final TextView alertContent;

  /**
   * Typed only as View, so any view class with the alert_dot id satisfies the lookup.
   */
  @NonNull
  public final View alertDot;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final FrameLayout profileAlert;

  private ItemProfileAlertBinding(@NonNull FrameLayout rootView, @NonNull ImageView alertClose,
      @NonNull TextView alertContent, @NonNull View alertDot, @NonNull TextView alertTitle,
      @NonNull FrameLayout profileAlert) {
    this.rootView = rootView;
    this.alertClose = alertClose;
    this.alertContent = alertContent;
    this.alertDot = alertDot;
    this.alertTitle = alertTitle;
    this.profileAlert = profileAlert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_profile_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAlertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.alert_close;
      ImageView alertClose = ViewBindings.findChildViewById(rootView, id);
      if (alertClose == null) {
        break missingId;
      }

      id = R.id.alert_content;
      TextView alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alert_dot;
      View alertDot = ViewBindings.findChildViewById(rootView, id);
      if (alertDot == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // Uses the root directly, so no id is checked for it and id still holds R.id.alert_title.
      FrameLayout profileAlert = (FrameLayout) rootView;

      return new ItemProfileAlertBinding((FrameLayout) rootView, alertClose, alertContent, alertDot,
          alertTitle, profileAlert);
    }
    // For example, with alert_close and alert_content present but alert_dot absent, id is
    // R.id.alert_dot and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
