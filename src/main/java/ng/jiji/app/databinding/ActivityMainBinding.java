/*
 * Gives typed access to the views of the activity_main layout, whose RelativeLayout root also
 * serves as activityView. inflate builds the tree, optionally adds it to the parent, and passes
 * the root to bind. bind requires eight children, among them the app's BottomTabBar and TopBar
 * types. It checks them in a fixed order and reports the first missing id through a
 * NullPointerException.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.bars.BottomTabBar;
import ng.jiji.app.views.bars.TopBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root itself.
   */
  @NonNull
  public final RelativeLayout activityView;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final TextView expandableImageBg;

  @NonNull
  public final FrameLayout hintsContainer;

  @NonNull
  public final FrameLayout hintsRoot;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final TextView sudoSuName;

  @NonNull
  public final BottomTabBar tabbar;

  @NonNull
  public final TopBar topbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityView, @NonNull FrameLayout dialogContainer,
      @NonNull TextView expandableImageBg, @NonNull FrameLayout hintsContainer,
      @NonNull FrameLayout hintsRoot, @NonNull FrameLayout pageContainer,
      @NonNull TextView sudoSuName, @NonNull BottomTabBar tabbar, @NonNull TopBar topbar) {
    this.rootView = rootView;
    this.activityView = activityView;
    this.dialogContainer = dialogContainer;
    this.expandableImageBg = expandableImageBg;
    this.hintsContainer = hintsContainer;
    this.hintsRoot = hintsRoot;
    this.pageContainer = pageContainer;
    this.sudoSuName = sudoSuName;
    this.tabbar = tabbar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent is done explicitly below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast up front, so a root that is not a RelativeLayout throws ClassCastException before any
      // id is checked.
      RelativeLayout activityView = (RelativeLayout) rootView;

      // Lookup order decides which id gets reported; for example, with both hints_root and topbar
      // absent, hints_root is named.
      id = R.id.dialog_container;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.expandable_image_bg;
      TextView expandableImageBg = ViewBindings.findChildViewById(rootView, id);
      if (expandableImageBg == null) {
        break missingId;
      }

      id = R.id.hints_container;
      FrameLayout hintsContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintsContainer == null) {
        break missingId;
      }

      id = R.id.hints_root;
      FrameLayout hintsRoot = ViewBindings.findChildViewById(rootView, id);
      if (hintsRoot == null) {
        break missingId;
      }

      id = R.id.page_container;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.sudo_su_name;
      TextView sudoSuName = ViewBindings.findChildViewById(rootView, id);
      if (sudoSuName == null) {
        break missingId;
      }

      // BottomTabBar and TopBar are app view classes; the views under these ids must be those
      // types for the typed assignments to hold.
      id = R.id.tabbar;
      BottomTabBar tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Built only after all eight lookups return non-null, so every public field is non-null.
      return new ActivityMainBinding((RelativeLayout) rootView, activityView, dialogContainer,
          expandableImageBg, hintsContainer, hintsRoot, pageContainer, sudoSuName, tabbar, topbar);
    }
    // id still holds the value set just before the failing lookup, and getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
