/*
 * Holds the push_default_layout_accent view tree: a FrameLayout root with an icon image and title
 * and subtitle text views. The two inflate overloads funnel into bind, which resolves icon,
 * subtitle and title in that order. It constructs the binding only when all three are present, so
 * callers can use the public fields without null checks.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class PushDefaultLayoutAccentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view under R.id.icon must be that class or a subclass,
   * or the implicit cast in bind throws.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PushDefaultLayoutAccentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushDefaultLayoutAccentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushDefaultLayoutAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the returned view is the layout root itself; if the
    // parent were used as the attach target, the returned view would be the parent.
    View root = inflater.inflate(R.layout.push_default_layout_accent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushDefaultLayoutAccentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on failure id holds the missing one.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Checks run in field order. If icon exists but subtitle is absent, the block exits here,
      // title is never searched, and the exception names subtitle.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three views were non-null by this point, so the constructor's @NonNull contract holds.
      // The root cast needs a FrameLayout.
      return new PushDefaultLayoutAccentBinding((FrameLayout) rootView, icon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
