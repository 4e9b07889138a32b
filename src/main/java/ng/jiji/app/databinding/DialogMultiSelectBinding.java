/*
 * Gives typed access to the dialog_multi_select layout: a choose text, a title, an inner
 * FrameLayout container, a NestedScrollView and a LoadingCircle. inflate builds the tree and bind
 * resolves five children by id, while dialogLayout is simply the root, so the binding exposes the
 * root under two names.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.loaders.LoadingCircle;

public final class DialogMultiSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView choose;

  /**
   * Found by id under the root, so it is a different view from dialogLayout.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  /**
   * Same object as rootView and getRoot(); nothing is looked up for it.
   */
  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final LoadingCircle loading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Private; bind passes the root twice, once as rootView and once as dialogLayout.
   */
  private DialogMultiSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView choose,
      @NonNull FrameLayout dialogContainer, @NonNull FrameLayout dialogLayout,
      @NonNull LoadingCircle loading, @NonNull NestedScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.choose = choose;
    this.dialogContainer = dialogContainer;
    this.dialogLayout = dialogLayout;
    this.loading = loading;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params; addView below attaches the view when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up choose, dialog_container, loading, scrollView and title in that order, throwing for
   * the first one that is absent.
   */
  @NonNull
  public static DialogMultiSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence, so a root of another type throws
      // ClassCastException after choose and dialog_container were found but before loading is
      // checked.
      FrameLayout dialogLayout = (FrameLayout) rootView;

      id = R.id.loading;
      LoadingCircle loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogMultiSelectBinding((FrameLayout) rootView, choose, dialogContainer,
          dialogLayout, loading, scrollView, title);
    }
    // For example, a layout without a scrollView child arrives here with id equal to
    // R.id.scrollView, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
