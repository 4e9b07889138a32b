/*
 * Gives typed access to the views of the activity_image_edit_preview layout. inflate builds the
 * tree, optionally adds it to the parent, and passes the root to bind. bind exposes the root
 * FrameLayout as activityView and requires the menu and pager children. Any missing child stops
 * binding with a NullPointerException that names its id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ng.jiji.app.R;

public final class ActivityImageEditPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityView;

  @NonNull
  public final FrameLayout menu;

  @NonNull
  public final ViewPager pager;

  private ActivityImageEditPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityView, @NonNull FrameLayout menu, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.activityView = activityView;
    this.menu = menu;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the explicit addView below; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_image_edit_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageEditPreviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root doubles as activityView; a root that is not a FrameLayout throws
      // ClassCastException here, before any id check.
      FrameLayout activityView = (FrameLayout) rootView;

      id = R.id.menu;
      FrameLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Only two lookups guard this point, so the binding exists only when both menu and pager
      // were found.
      return new ActivityImageEditPreviewBinding((FrameLayout) rootView, activityView, menu, pager);
    }
    // Names whichever of menu or pager failed, since id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
