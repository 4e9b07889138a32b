/*
 * Binds the profile alerts block: a header with a title and a toggle text, a container for alert
 * rows, and a gradient view, all under a LinearLayout root. inflate creates the views from the
 * layout resource and forwards the root to bind. bind looks up the five children by id in order
 * and holds them in an immutable object. Callers then reach the header, the toggle and the
 * container through the fields, without repeating any lookup.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockProfileAlertsV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertsContainer;

  @NonNull
  public final FrameLayout alertsHeader;

  @NonNull
  public final TextView alertsTitle;

  @NonNull
  public final TextView alertsToggle;

  /**
   * Declared as a plain View, so bind accepts any view class that carries the view_gradient id.
   */
  @NonNull
  public final View viewGradient;

  private BlockProfileAlertsV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsContainer, @NonNull FrameLayout alertsHeader,
      @NonNull TextView alertsTitle, @NonNull TextView alertsToggle, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.alertsContainer = alertsContainer;
    this.alertsHeader = alertsHeader;
    this.alertsTitle = alertsTitle;
    this.alertsToggle = alertsToggle;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockProfileAlertsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockProfileAlertsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView call below, which needs a non-null parent
    // when attachToParent is true; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.block_profile_alerts_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockProfileAlertsV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error below.
    int id;
    // Lookups run from alerts_container to view_gradient and stop at the first absent view. With
    // both alerts_title and view_gradient missing, only alerts_title is named.
    missingId: {
      id = R.id.alerts_container;
      LinearLayout alertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertsContainer == null) {
        break missingId;
      }

      id = R.id.alerts_header;
      FrameLayout alertsHeader = ViewBindings.findChildViewById(rootView, id);
      if (alertsHeader == null) {
        break missingId;
      }

      id = R.id.alerts_title;
      TextView alertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertsTitle == null) {
        break missingId;
      }

      id = R.id.alerts_toggle;
      TextView alertsToggle = ViewBindings.findChildViewById(rootView, id);
      if (alertsToggle == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // Only reached once all five views are found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new BlockProfileAlertsV2Binding((LinearLayout) rootView, alertsContainer, alertsHeader,
          alertsTitle, alertsToggle, viewGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
