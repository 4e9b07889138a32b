/*
 * Binds the item_settings_avatar layout, a settings row with an avatar image inside a card, to
 * final typed fields. The inflate overloads create the root and hand it to bind. bind resolves
 * four children by id in a fixed order and reuses the root LinearLayout as llBackground. It
 * returns a binding only when every lookup succeeds.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

public final class ItemSettingsAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final MaterialCardView ivAvatarCardView;

  /**
   * Refers to the root itself, so changes made through llBackground affect the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingsAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView ivAvatar,
      @NonNull MaterialCardView ivAvatarCardView, @NonNull LinearLayout llBackground,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarCardView = ivAvatarCardView;
    this.llBackground = llBackground;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view. With no parent, the layout_* attributes on the XML root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here. When attaching is asked for, it is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_settings_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsAvatarBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which the single error path reports.
    int id;
    missingId: {
      // Lookups run in the order written. If several ids are missing, the one checked first,
      // starting with appCompatImageView, is the one named in the exception.
      final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, R.id.appCompatImageView);
      if (appCompatImageView == null) {
        id = R.id.appCompatImageView;
        break missingId;
      }

      final AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
      if (ivAvatar == null) {
        id = R.id.ivAvatar;
        break missingId;
      }

      final MaterialCardView ivAvatarCardView = ViewBindings.findChildViewById(rootView, R.id.ivAvatarCardView);
      if (ivAvatarCardView == null) {
        id = R.id.ivAvatarCardView;
        break missingId;
      }

      // The root stands in for llBackground, so no lookup is needed. A root of any other type
      // throws ClassCastException here.
      final LinearLayout llBackground = (LinearLayout) rootView;

      final TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new ItemSettingsAvatarBinding((LinearLayout) rootView, appCompatImageView, ivAvatar,
          ivAvatarCardView, llBackground, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
