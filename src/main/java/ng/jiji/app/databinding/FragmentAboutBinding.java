/*
 * Binds the fragment_about layout to typed final fields. The layout is a FrameLayout with a back
 * ImageView, an AppCompatImageView logo, an HtmlTextView and six TextViews. Both inflate overloads
 * funnel into bind, which checks the nine children in field order. It either returns a fully
 * populated binding or throws for the first missing id. Callers can inflate fresh views or pass a
 * tree that already exists to bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.labels.HtmlTextView;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child fields, which are public and
   * final.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clear;

  @NonNull
  public final HtmlTextView contact;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView safetyTips;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView updAvail;

  @NonNull
  public final TextView version;

  /**
   * Private so that instances come only from bind, which first confirms that every argument was
   * found in the tree.
   */
  private FragmentAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView clear, @NonNull HtmlTextView contact, @NonNull AppCompatImageView logo,
      @NonNull TextView privacy, @NonNull TextView safetyTips, @NonNull TextView terms,
      @NonNull TextView updAvail, @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.contact = contact;
    this.logo = logo;
    this.privacy = privacy;
    this.safetyTips = safetyTips;
    this.terms = terms;
    this.updAvail = updAvail;
    this.version = version;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine lookups follows the same pattern: assign id, search the descendants of
    // rootView for it, and leave the block on null. The result is assigned to a typed local, so a
    // view with a matching id but an incompatible class fails with ClassCastException rather than
    // the missing-id error.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.contact;
      HtmlTextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.safety_tips;
      TextView safetyTips = ViewBindings.findChildViewById(rootView, id);
      if (safetyTips == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.upd_avail;
      TextView updAvail = ViewBindings.findChildViewById(rootView, id);
      if (updAvail == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new FragmentAboutBinding((FrameLayout) rootView, back, clear, contact, logo, privacy,
          safetyTips, terms, updAvail, version);
    }
    // Only reached through a break, so id holds the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
