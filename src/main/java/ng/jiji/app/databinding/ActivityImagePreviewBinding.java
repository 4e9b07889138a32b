/*
 * Gives typed access to the views of the activity_image_preview layout, including an included
 * snackbar layout. inflate builds the tree, optionally adds it to the parent, and passes the root
 * to bind. bind walks eight required ids in order and stops at the first one missing. It does not
 * keep the snackbar container as a raw view: it wraps it in its own SnackbarContainerBinding, so
 * the outer binding holds a nested binding.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ng.jiji.app.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout menu;

  @NonNull
  public final ImageButton menuPreviewNext;

  @NonNull
  public final ImageButton menuPreviewPrev;

  @NonNull
  public final ImageButton menuSave;

  @NonNull
  public final ViewPager pager;

  /**
   * Holds a nested binding, not a view; the container view itself is reached through that
   * binding's own accessors.
   */
  @NonNull
  public final SnackbarContainerBinding snackbarContainer;

  @NonNull
  public final RecyclerView thumbs;

  @NonNull
  public final Button title;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout menu,
      @NonNull ImageButton menuPreviewNext, @NonNull ImageButton menuPreviewPrev,
      @NonNull ImageButton menuSave, @NonNull ViewPager pager,
      @NonNull SnackbarContainerBinding snackbarContainer, @NonNull RecyclerView thumbs,
      @NonNull Button title) {
    this.rootView = rootView;
    this.menu = menu;
    this.menuPreviewNext = menuPreviewNext;
    this.menuPreviewPrev = menuPreviewPrev;
    this.menuSave = menuSave;
    this.pager = pager;
    this.snackbarContainer = snackbarContainer;
    this.thumbs = thumbs;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must attach getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, then added by hand below; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow this order, so when several ids are absent the exception reports the
      // earliest one, e.g. menu before thumbs.
      id = R.id.menu;
      FrameLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_preview_next;
      ImageButton menuPreviewNext = ViewBindings.findChildViewById(rootView, id);
      if (menuPreviewNext == null) {
        break missingId;
      }

      id = R.id.menu_preview_prev;
      ImageButton menuPreviewPrev = ViewBindings.findChildViewById(rootView, id);
      if (menuPreviewPrev == null) {
        break missingId;
      }

      id = R.id.menu_save;
      ImageButton menuSave = ViewBindings.findChildViewById(rootView, id);
      if (menuSave == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      // Only the presence of the included root is checked here; its inner views are left to the
      // nested binding.
      View snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }
      // Runs before thumbs and title are checked. If the nested bind throws, this method never
      // reaches its own missing-id report.
      SnackbarContainerBinding binding_snackbarContainer = SnackbarContainerBinding.bind(snackbarContainer);

      id = R.id.thumbs;
      RecyclerView thumbs = ViewBindings.findChildViewById(rootView, id);
      if (thumbs == null) {
        break missingId;
      }

      id = R.id.title;
      Button title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails with ClassCastException at this point.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, menu, menuPreviewNext,
          menuPreviewPrev, menuSave, pager, binding_snackbarContainer, thumbs, title);
    }
    // id holds the id of the failed outer lookup; failures inside the nested binding do not pass
    // through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
