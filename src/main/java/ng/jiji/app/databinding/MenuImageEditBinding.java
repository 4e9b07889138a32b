/*
 * Binds the menu_image_edit layout: a LinearLayout root with menu_preview_next and
 * menu_preview_prev image buttons, a title button and a top_shadow view. inflate creates the tree
 * and passes it to bind, the single place where instances are built. bind looks up the four
 * children one by one and constructs the binding only when none is missing, so each field is
 * non-null.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class MenuImageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton menuPreviewNext;

  @NonNull
  public final ImageButton menuPreviewPrev;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuImageEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton menuPreviewNext, @NonNull ImageButton menuPreviewPrev,
      @NonNull Button title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.menuPreviewNext = menuPreviewNext;
    this.menuPreviewPrev = menuPreviewPrev;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below because the inflater, when it attaches, returns the
    // parent and not the layout root.
    View root = inflater.inflate(R.layout.menu_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuImageEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.title;
      Button title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      return new MenuImageEditBinding((LinearLayout) rootView, menuPreviewNext, menuPreviewPrev,
          title, topShadow);
    }
    // If menu_preview_prev is the first missing view, id is R.id.menu_preview_prev and the later
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
