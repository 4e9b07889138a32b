/*
 * Wraps the fragment_submit_documents layout in an object with typed fields for its ScrollView
 * root and six children: three TextViews, a LinearLayout, a Button and a FormLayout from the app's
 * own views package. inflate builds the tree and passes it to bind. bind looks up each id and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.layouts.FormLayout;

public final class FragmentSubmitDocumentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alert;

  @NonNull
  public final LinearLayout fieldsPanel;

  @NonNull
  public final FormLayout formHeader;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView moderatedDocs;

  @NonNull
  public final Button submit;

  /**
   * Private; bind supplies only views it has already found and null-checked.
   */
  private FragmentSubmitDocumentsBinding(@NonNull ScrollView rootView, @NonNull TextView alert,
      @NonNull LinearLayout fieldsPanel, @NonNull FormLayout formHeader, @NonNull TextView hint,
      @NonNull TextView moderatedDocs, @NonNull Button submit) {
    this.rootView = rootView;
    this.alert = alert;
    this.fieldsPanel = fieldsPanel;
    this.formHeader = formHeader;
    this.hint = hint;
    this.moderatedDocs = moderatedDocs;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below runs only on request and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_submit_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitDocumentsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    // The checks run alert, fields_panel, form_header, hint, moderated_docs, submit. With hint and
    // submit both absent, the exception names hint, since the block is left there.
    missingId: {
      id = R.id.alert;
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.fields_panel;
      LinearLayout fieldsPanel = ViewBindings.findChildViewById(rootView, id);
      if (fieldsPanel == null) {
        break missingId;
      }

      id = R.id.form_header;
      // findChildViewById returns the view typed by this assignment, so a view with this id of
      // another class throws ClassCastException here rather than breaking out of the block.
      FormLayout formHeader = ViewBindings.findChildViewById(rootView, id);
      if (formHeader == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.moderated_docs;
      TextView moderatedDocs = ViewBindings.findChildViewById(rootView, id);
      if (moderatedDocs == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ScrollView.
      return new FragmentSubmitDocumentsBinding((ScrollView) rootView, alert, fieldsPanel,
          formHeader, hint, moderatedDocs, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
