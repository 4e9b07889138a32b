/*
 * Binds the fragment_choose_user_type layout, a FrameLayout root with two MaterialButtons, an
 * AppCompatImageView and a TextView. inflate creates the tree and calls bind. bind looks up the
 * four ids in order and builds the object only when all are present; otherwise it throws, naming
 * the first absent id.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ng.jiji.app.R;

public final class FragmentChooseUserTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton bBuy;

  @NonNull
  public final MaterialButton bSell;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvAgreeText;

  private FragmentChooseUserTypeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bBuy, @NonNull MaterialButton bSell,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvAgreeText) {
    this.rootView = rootView;
    this.bBuy = bBuy;
    this.bSell = bSell;
    this.ivClose = ivClose;
    this.tvAgreeText = tvAgreeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseUserTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is free-standing, and the caller is
    // responsible for adding getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseUserTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_user_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called on the inflated root, never on parent, because inflate was told not to
    // attach; that keeps the id search inside this layout.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseUserTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_buy;
      MaterialButton bBuy = ViewBindings.findChildViewById(rootView, id);
      if (bBuy == null) {
        break missingId;
      }

      id = R.id.b_sell;
      MaterialButton bSell = ViewBindings.findChildViewById(rootView, id);
      if (bSell == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The result is cast to AppCompatImageView, so a view of another class under iv_close raises
      // ClassCastException rather than reaching the null check.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      return new FragmentChooseUserTypeBinding((FrameLayout) rootView, bBuy, bSell, ivClose,
          tvAgreeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
