/*
 * Binds the item_field_images layout, whose LinearLayout root holds eight required children: a
 * RecyclerView imageList, a FrameLayout dragContainer, the label, footnote and error texts, and an
 * expand row made of vExpand, ivExpand and tvExpand. inflate builds the tree, and bind finds each
 * child by id and hands them to the private constructor together. The first missing child stops
 * binding with an exception naming its id, so callers get all eight views or none.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_field_images under a LinearLayout root.
 */
public final class ItemFieldImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dragContainer;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final LinearLayout vExpand;

  /**
   * Stores the root and the eight children exactly as given, without checking them. bind only
   * calls it once every lookup has returned a view.
   */
  private ItemFieldImagesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dragContainer,
      @NonNull TextView footnote, @NonNull RecyclerView imageList, @NonNull ImageView ivExpand,
      @NonNull TextView label, @NonNull TextView tvError, @NonNull TextView tvExpand,
      @NonNull LinearLayout vExpand) {
    this.rootView = rootView;
    this.dragContainer = dragContainer;
    this.footnote = footnote;
    this.imageList = imageList;
    this.ivExpand = ivExpand;
    this.label = label;
    this.tvError = tvError;
    this.tvExpand = tvExpand;
    this.vExpand = vExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout attributes are not resolved, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; false keeps inflate returning this layout's
    // root for bind. Attaching is done by hand on the next line when asked.
    View root = inflater.inflate(R.layout.item_field_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldImagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The lookups run in field order, from dragContainer to vExpand, and stop at the first null.
    // If imageList and tvError are both missing, the error names imageList and tvError is never
    // looked up.
    missingId: {
      id = R.id.dragContainer;
      FrameLayout dragContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragContainer == null) {
        break missingId;
      }

      id = R.id.footnote;
      TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.vExpand;
      LinearLayout vExpand = ViewBindings.findChildViewById(rootView, id);
      if (vExpand == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemFieldImagesBinding((LinearLayout) rootView, dragContainer, footnote, imageList,
          ivExpand, label, tvError, tvExpand, vExpand);
    }
    // getResourceName gives the full resource name of the id that failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
