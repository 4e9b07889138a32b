/*
 * Gives typed access to the views of the document example bottom dialog, inflated from
 * R.layout.dialog_bottom_document_example. bind finds two ImageViews, one for closing and one for
 * the example image, and a title text under a FrameLayout root. Missing views make bind throw, so
 * each field holds a found view.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class DialogBottomDocumentExampleBinding implements ViewBinding {
  /**
   * FrameLayout here, unlike the LinearLayout roots of the other dialogs; bind casts to it, so the
   * layout's top element must match.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogDocumentExampleIvClose;

  @NonNull
  public final ImageView dialogDocumentExampleIvImage;

  @NonNull
  public final TextView dialogDocumentExampleTvTitle;

  /**
   * Private; bind is the only caller and passes three views already checked against null.
   */
  private DialogBottomDocumentExampleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogDocumentExampleIvClose,
      @NonNull ImageView dialogDocumentExampleIvImage,
      @NonNull TextView dialogDocumentExampleTvTitle) {
    this.rootView = rootView;
    this.dialogDocumentExampleIvClose = dialogDocumentExampleIvClose;
    this.dialogDocumentExampleIvImage = dialogDocumentExampleIvImage;
    this.dialogDocumentExampleTvTitle = dialogDocumentExampleTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDocumentExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDocumentExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs; attaching to
    // parent is done separately when attachToParent is true. A null parent in that case throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_bottom_document_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDocumentExampleBinding bind(@NonNull View rootView) {
    int id;
    // The close image is searched first, then the example image, then the title, with id updated
    // before each. If only the title is missing, the break happens after two lookups with id equal
    // to R.id.dialog_document_example_tv_title.
    missingId: {
      id = R.id.dialog_document_example_iv_close;
      ImageView dialogDocumentExampleIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogDocumentExampleIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_document_example_iv_image;
      ImageView dialogDocumentExampleIvImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogDocumentExampleIvImage == null) {
        break missingId;
      }

      id = R.id.dialog_document_example_tv_title;
      TextView dialogDocumentExampleTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDocumentExampleTvTitle == null) {
        break missingId;
      }

      return new DialogBottomDocumentExampleBinding((FrameLayout) rootView,
          dialogDocumentExampleIvClose, dialogDocumentExampleIvImage, dialogDocumentExampleTvTitle);
    }
    // Looks up the resource name of the missing ID to make the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
