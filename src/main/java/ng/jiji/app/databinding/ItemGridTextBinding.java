/*
 * Binds the item_grid_text layout, whose FrameLayout root serves both as the binding root and as
 * the sellerAds field, plus one required title child. The inflate overloads create the tree and
 * pass its root to bind, which reports a missing title by its resource name.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemGridTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sellerAds;

  @NonNull
  public final TextView title;

  private ItemGridTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout sellerAds,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.sellerAds = sellerAds;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout root's layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is taken as sellerAds without an id lookup, so this step cannot raise the
      // missing-view error. A root that is not a FrameLayout throws ClassCastException here
      // instead.
      FrameLayout sellerAds = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGridTextBinding((FrameLayout) rootView, sellerAds, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
