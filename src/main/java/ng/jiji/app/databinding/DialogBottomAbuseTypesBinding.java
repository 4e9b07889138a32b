/*
 * Binds the abuse-types bottom dialog: a subtitle, a title and a RecyclerView list. inflate
 * expands the layout unattached, optionally adds it to the parent, and calls bind. bind finds the
 * three children by id in a fixed order. It returns a binding only when all three exist and throws
 * at the first one missing.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.dialog_bottom_abuse_types under a LinearLayout root.
 */
public final class DialogBottomAbuseTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView vList;

  private DialogBottomAbuseTypesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull RecyclerView vList) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vList = vList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAbuseTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate leaves the root's XML layout params unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAbuseTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout's root and not the parent. addView below
    // performs the attach.
    View root = inflater.inflate(R.layout.dialog_bottom_abuse_types, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAbuseTypesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // Lookups run subtitle, title, list. If both tvTitle and vList are absent, the error names
    // tvTitle, because the break happens at the first miss.
    missingId: {
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vList;
      RecyclerView vList = ViewBindings.findChildViewById(rootView, id);
      if (vList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogBottomAbuseTypesBinding((LinearLayout) rootView, tvSubtitle, tvTitle, vList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
