/*
 * Binds the item_splitter layout, a LinearLayout holding two plain views named for a divider line
 * and a top offset. The inflate overloads produce the root, and bind requires both children by id
 * before wrapping them. A missing child ends in a NullPointerException that names its id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemSplitterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class is accepted under this id, and no subclass cast can
   * fail.
   */
  @NonNull
  public final View vSplitter;

  @NonNull
  public final View vTopOffset;

  private ItemSplitterBinding(@NonNull LinearLayout rootView, @NonNull View vSplitter,
      @NonNull View vTopOffset) {
    this.rootView = rootView;
    this.vSplitter = vSplitter;
    this.vTopOffset = vTopOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, addView performs the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_splitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which the single error path reports.
    int id;
    missingId: {
      // vSplitter is checked first, so if both ids are absent, the error names vSplitter.
      final View vSplitter = ViewBindings.findChildViewById(rootView, R.id.vSplitter);
      if (vSplitter == null) {
        id = R.id.vSplitter;
        break missingId;
      }

      final View vTopOffset = ViewBindings.findChildViewById(rootView, R.id.vTopOffset);
      if (vTopOffset == null) {
        id = R.id.vTopOffset;
        break missingId;
      }

      // The LinearLayout cast happens only here, after both lookups succeed. A wrongly typed root
      // with a missing child reports the missing child instead.
      return new ItemSplitterBinding((LinearLayout) rootView, vSplitter, vTopOffset);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
