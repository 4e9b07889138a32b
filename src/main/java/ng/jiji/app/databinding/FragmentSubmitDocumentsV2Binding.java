/*
 * Wraps the fragment_submit_documents_v2 layout in an object with typed fields for its ScrollView
 * root and six children: four TextViews, among them moderated_docs_title, plus a LinearLayout and
 * a Button. inflate builds the view tree and passes it to bind. bind checks the ids one by one and
 * returns a binding only when all six are present; otherwise it throws with the name of the first
 * missing id.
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

public final class FragmentSubmitDocumentsV2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alert;

  @NonNull
  public final LinearLayout fieldsPanel;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView moderatedDocs;

  @NonNull
  public final TextView moderatedDocsTitle;

  @NonNull
  public final Button submit;

  /**
   * Private, so every instance comes from bind with six non-null views.
   */
  private FragmentSubmitDocumentsV2Binding(@NonNull ScrollView rootView, @NonNull TextView alert,
      @NonNull LinearLayout fieldsPanel, @NonNull TextView hint, @NonNull TextView moderatedDocs,
      @NonNull TextView moderatedDocsTitle, @NonNull Button submit) {
    this.rootView = rootView;
    this.alert = alert;
    this.fieldsPanel = fieldsPanel;
    this.hint = hint;
    this.moderatedDocs = moderatedDocs;
    this.moderatedDocsTitle = moderatedDocsTitle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitDocumentsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitDocumentsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_submit_documents_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitDocumentsV2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    // Order decides the reported id. If moderated_docs_title is the only absent view, the five
    // lookups before it succeed and the message names moderated_docs_title; a missing alert is
    // reported before anything else.
    missingId: {
      id = R.id.alert;
      // Assigning to a TextView checks the found view's class, so a view with this id of another
      // type throws ClassCastException instead of the missing-view error.
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.fields_panel;
      LinearLayout fieldsPanel = ViewBindings.findChildViewById(rootView, id);
      if (fieldsPanel == null) {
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

      id = R.id.moderated_docs_title;
      TextView moderatedDocsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moderatedDocsTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ScrollView.
      return new FragmentSubmitDocumentsV2Binding((ScrollView) rootView, alert, fieldsPanel, hint,
          moderatedDocs, moderatedDocsTitle, submit);
    }
    // getResourceName converts the int id kept from the failed step into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
