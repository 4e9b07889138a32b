/*
 * Binds the icons-attribute layout, whose only required child is the RecyclerView rvIconAttributes
 * under a FrameLayout root. inflate builds the tree and hands it to bind. bind returns a binding
 * when the list view is present, and otherwise throws a NullPointerException that names it.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_icons_attribute under a FrameLayout root.
 */
public final class ItemAdvertDetailsIconsAttributeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the RecyclerView itself is held; no adapter or layout manager is set here, so it shows
   * nothing until other code configures it.
   */
  @NonNull
  public final RecyclerView rvIconAttributes;

  private ItemAdvertDetailsIconsAttributeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvIconAttributes) {
    this.rootView = rootView;
    this.rvIconAttributes = rvIconAttributes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsIconsAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsIconsAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the FrameLayout root itself, which bind casts; a given parent
    // still shapes the root's layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_advert_details_icons_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsIconsAttributeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      // findChildViewById searches below rootView only, so an id on the FrameLayout root itself
      // would not count as found.
      id = R.id.rvIconAttributes;
      RecyclerView rvIconAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvIconAttributes == null) {
        break missingId;
      }

      return new ItemAdvertDetailsIconsAttributeBinding((FrameLayout) rootView, rvIconAttributes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
