/*
 * Holds typed references to the fourteen id-bearing views of the layout
 * R.layout.fragment_user_settings_social. inflate builds the view tree and passes its root to
 * bind. bind looks up each id in turn and calls the private constructor only when all of them are
 * found; otherwise it throws a NullPointerException naming the first missing id. The top view of
 * the layout must be a LinearLayout, because bind casts the root to one.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class FragmentUserSettingsSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectFbHint;

  @NonNull
  public final TextView connectGplusHint;

  @NonNull
  public final TextView connectTruecallerHint;

  @NonNull
  public final LinearLayout facebookBlock;

  @NonNull
  public final View facebookSplitter;

  @NonNull
  public final Button fbDetach;

  @NonNull
  public final Button fbLogin;

  @NonNull
  public final Button gplusDetach;

  @NonNull
  public final Button gplusLogin;

  /**
   * swipe is found among the descendants of the root, so this SwipeRefreshLayout sits inside the
   * LinearLayout root rather than being the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final LinearLayout truecallerBlock;

  @NonNull
  public final Button truecallerDetach;

  /**
   * Unlike fbLogin and gplusLogin, which are Buttons, truecallerLogin is a TextView. Code that
   * handles all three login controls alike must use TextView, which Button extends.
   */
  @NonNull
  public final TextView truecallerLogin;

  @NonNull
  public final View truecallerSplitter;

  /**
   * Private, so instances come only from bind, after it has checked that every argument is
   * non-null; the constructor itself checks nothing.
   */
  private FragmentUserSettingsSocialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectFbHint, @NonNull TextView connectGplusHint,
      @NonNull TextView connectTruecallerHint, @NonNull LinearLayout facebookBlock,
      @NonNull View facebookSplitter, @NonNull Button fbDetach, @NonNull Button fbLogin,
      @NonNull Button gplusDetach, @NonNull Button gplusLogin, @NonNull SwipeRefreshLayout swipe,
      @NonNull LinearLayout truecallerBlock, @NonNull Button truecallerDetach,
      @NonNull TextView truecallerLogin, @NonNull View truecallerSplitter) {
    this.rootView = rootView;
    this.connectFbHint = connectFbHint;
    this.connectGplusHint = connectGplusHint;
    this.connectTruecallerHint = connectTruecallerHint;
    this.facebookBlock = facebookBlock;
    this.facebookSplitter = facebookSplitter;
    this.fbDetach = fbDetach;
    this.fbLogin = fbLogin;
    this.gplusDetach = gplusDetach;
    this.gplusLogin = gplusLogin;
    this.swipe = swipe;
    this.truecallerBlock = truecallerBlock;
    this.truecallerDetach = truecallerDetach;
    this.truecallerLogin = truecallerLogin;
    this.truecallerSplitter = truecallerSplitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSettingsSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSettingsSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the layout's own root rather than parent.
    // Attachment happens below and only when asked for; if it is asked for with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_user_settings_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSettingsSocialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return and leads to the exception.
    missingId: {
      id = R.id.connect_fb_hint;
      TextView connectFbHint = ViewBindings.findChildViewById(rootView, id);
      if (connectFbHint == null) {
        break missingId;
      }

      id = R.id.connect_gplus_hint;
      TextView connectGplusHint = ViewBindings.findChildViewById(rootView, id);
      if (connectGplusHint == null) {
        break missingId;
      }

      id = R.id.connect_truecaller_hint;
      TextView connectTruecallerHint = ViewBindings.findChildViewById(rootView, id);
      if (connectTruecallerHint == null) {
        break missingId;
      }

      id = R.id.facebook_block;
      LinearLayout facebookBlock = ViewBindings.findChildViewById(rootView, id);
      if (facebookBlock == null) {
        break missingId;
      }

      id = R.id.facebook_splitter;
      View facebookSplitter = ViewBindings.findChildViewById(rootView, id);
      if (facebookSplitter == null) {
        break missingId;
      }

      id = R.id.fb_detach;
      Button fbDetach = ViewBindings.findChildViewById(rootView, id);
      if (fbDetach == null) {
        break missingId;
      }

      id = R.id.fb_login;
      Button fbLogin = ViewBindings.findChildViewById(rootView, id);
      if (fbLogin == null) {
        break missingId;
      }

      id = R.id.gplus_detach;
      Button gplusDetach = ViewBindings.findChildViewById(rootView, id);
      if (gplusDetach == null) {
        break missingId;
      }

      id = R.id.gplus_login;
      Button gplusLogin = ViewBindings.findChildViewById(rootView, id);
      if (gplusLogin == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.truecaller_block;
      LinearLayout truecallerBlock = ViewBindings.findChildViewById(rootView, id);
      if (truecallerBlock == null) {
        break missingId;
      }

      id = R.id.truecaller_detach;
      Button truecallerDetach = ViewBindings.findChildViewById(rootView, id);
      if (truecallerDetach == null) {
        break missingId;
      }

      id = R.id.truecaller_login;
      TextView truecallerLogin = ViewBindings.findChildViewById(rootView, id);
      if (truecallerLogin == null) {
        break missingId;
      }

      id = R.id.truecaller_splitter;
      View truecallerSplitter = ViewBindings.findChildViewById(rootView, id);
      if (truecallerSplitter == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share the type
      // TextView, Button or View, so a swapped pair would still compile and would bind the wrong
      // views.
      return new FragmentUserSettingsSocialBinding((LinearLayout) rootView, connectFbHint,
          connectGplusHint, connectTruecallerHint, facebookBlock, facebookSplitter, fbDetach,
          fbLogin, gplusDetach, gplusLogin, swipe, truecallerBlock, truecallerDetach,
          truecallerLogin, truecallerSplitter);
    }
    // id holds the id whose lookup failed. getResourceName expands it to the full
    // package:type/entry name for the message of this unchecked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
