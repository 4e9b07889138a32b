/*
 * Holds typed references into fab_action_layout: one extended floating action button, two regular
 * floating action buttons and two TextViews. The ConstraintLayout root is kept privately and
 * returned by getRoot, whose return type narrows ViewBinding's View. inflate builds the tree and
 * hands it to bind, which verifies that all five children exist before the private constructor
 * stores them.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fab_action_layout under a ConstraintLayout root.
 */
public final class FabActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as ExtendedFloatingActionButton while the other two are
   * FloatingActionButton. The view under addFab must therefore be an ExtendedFloatingActionButton,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final FloatingActionButton fabManagerCall;

  @NonNull
  public final TextView tvChatSupport;

  @NonNull
  public final TextView tvManagerCall;

  private FabActionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton addFab, @NonNull FloatingActionButton fabChat,
      @NonNull FloatingActionButton fabManagerCall, @NonNull TextView tvChatSupport,
      @NonNull TextView tvManagerCall) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.fabChat = fabChat;
    this.fabManagerCall = fabManagerCall;
    this.tvChatSupport = tvChatSupport;
    this.tvManagerCall = tvManagerCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be generated for the root. attachToRoot false keeps the
    // return value the inflated ConstraintLayout itself, and attaching then happens through
    // addView.
    View root = inflater.inflate(R.layout.fab_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabActionLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // A binding is returned only from inside this block. Every failed lookup breaks out with id
    // set to the view that was not found.
    missingId: {
      id = R.id.addFab;
      ExtendedFloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.fabManagerCall;
      FloatingActionButton fabManagerCall = ViewBindings.findChildViewById(rootView, id);
      if (fabManagerCall == null) {
        break missingId;
      }

      id = R.id.tvChatSupport;
      TextView tvChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSupport == null) {
        break missingId;
      }

      id = R.id.tvManagerCall;
      TextView tvManagerCall = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCall == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout is reached only after all five lookups succeed,
      // so a missing child is reported before a wrong root type is.
      return new FabActionLayoutBinding((ConstraintLayout) rootView, addFab, fabChat,
          fabManagerCall, tvChatSupport, tvManagerCall);
    }
    // The message is built from the resource name of the failing id. For example, with
    // tvManagerCall absent, the text ends with id/tvManagerCall, and a NullPointerException
    // signals the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
