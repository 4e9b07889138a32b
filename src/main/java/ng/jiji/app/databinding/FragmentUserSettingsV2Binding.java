/*
 * Turns the fragment_user_settings_v2 layout into one object with a typed field for each required
 * child view. inflate builds the view tree and passes its root to bind. bind looks up each of
 * thirty child ids in a fixed order and hands the results to the private constructor. All lookups
 * share one local id variable inside a labeled block, so the first view not found ends the search
 * and the thrown error names that view. An instance exists only when every lookup succeeded, so no
 * public field is ever null after construction.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.edittext.MaterialEditTextFocusHandled;
import ng.jiji.app.views.form.FieldCachedSelectAttr;
import ng.jiji.app.views.image.AvatarImageView;
import ng.jiji.app.views.layouts.StatelessFrameLayout;
import ng.jiji.app.views.progress.RoundProgressBar;

/**
 * Callers reach the settings screen's views through these public final fields instead of calling
 * findViewById. The fields are assigned once in the constructor and never change afterwards.
 */
public final class FragmentUserSettingsV2Binding implements ViewBinding {
  /**
   * Typed as StatelessFrameLayout because bind casts the view it receives to that class; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final StatelessFrameLayout rootView;

  @NonNull
  public final ImageView anchor;

  @NonNull
  public final MaterialEditTextFocusHandled birthday;

  @NonNull
  public final View editBg;

  @NonNull
  public final ConstraintLayout facebookCell;

  @NonNull
  public final MaterialEditTextFocusHandled firstName;

  @NonNull
  public final TextView firstNameError;

  @NonNull
  public final ConstraintLayout googleCell;

  @NonNull
  public final ImageView icFacebook;

  @NonNull
  public final ImageView icGoogle;

  @NonNull
  public final ImageView icSocialNetworkHint;

  @NonNull
  public final AvatarImageView icTruecaller;

  @NonNull
  public final MaterialEditTextFocusHandled lastName;

  @NonNull
  public final TextView lastNameError;

  @NonNull
  public final RoundProgressBar loadingProgress;

  @NonNull
  public final AvatarImageView profilePhoto;

  @NonNull
  public final FieldCachedSelectAttr region;

  @NonNull
  public final Button save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialEditTextFocusHandled sex;

  @NonNull
  public final TextView socialNetworksHint;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final SwitchCompat switchFacebook;

  @NonNull
  public final SwitchCompat switchGoogle;

  @NonNull
  public final SwitchCompat switchTruecaller;

  @NonNull
  public final TextView textFacebook;

  @NonNull
  public final TextView textGoogle;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTruecaller;

  @NonNull
  public final ConstraintLayout truecallerCell;

  @NonNull
  public final View vSplitter;

  /**
   * Private, so bind is the only way to obtain an instance. It only stores references and checks
   * nothing, which is why bind must finish every null check first. Several parameters share a
   * type, such as the TextViews and the four MaterialEditTextFocusHandled fields, so the argument
   * order in bind must match this order exactly: a swap still compiles but binds the wrong view to
   * a field.
   */
  private FragmentUserSettingsV2Binding(@NonNull StatelessFrameLayout rootView,
      @NonNull ImageView anchor, @NonNull MaterialEditTextFocusHandled birthday,
      @NonNull View editBg, @NonNull ConstraintLayout facebookCell,
      @NonNull MaterialEditTextFocusHandled firstName, @NonNull TextView firstNameError,
      @NonNull ConstraintLayout googleCell, @NonNull ImageView icFacebook,
      @NonNull ImageView icGoogle, @NonNull ImageView icSocialNetworkHint,
      @NonNull AvatarImageView icTruecaller, @NonNull MaterialEditTextFocusHandled lastName,
      @NonNull TextView lastNameError, @NonNull RoundProgressBar loadingProgress,
      @NonNull AvatarImageView profilePhoto, @NonNull FieldCachedSelectAttr region,
      @NonNull Button save, @NonNull ScrollView scrollView,
      @NonNull MaterialEditTextFocusHandled sex, @NonNull TextView socialNetworksHint,
      @NonNull SwipeRefreshLayout swipe, @NonNull SwitchCompat switchFacebook,
      @NonNull SwitchCompat switchGoogle, @NonNull SwitchCompat switchTruecaller,
      @NonNull TextView textFacebook, @NonNull TextView textGoogle, @NonNull TextView textState,
      @NonNull TextView textTruecaller, @NonNull ConstraintLayout truecallerCell,
      @NonNull View vSplitter) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.birthday = birthday;
    this.editBg = editBg;
    this.facebookCell = facebookCell;
    this.firstName = firstName;
    this.firstNameError = firstNameError;
    this.googleCell = googleCell;
    this.icFacebook = icFacebook;
    this.icGoogle = icGoogle;
    this.icSocialNetworkHint = icSocialNetworkHint;
    this.icTruecaller = icTruecaller;
    this.lastName = lastName;
    this.lastNameError = lastNameError;
    this.loadingProgress = loadingProgress;
    this.profilePhoto = profilePhoto;
    this.region = region;
    this.save = save;
    this.scrollView = scrollView;
    this.sex = sex;
    this.socialNetworksHint = socialNetworksHint;
    this.swipe = swipe;
    this.switchFacebook = switchFacebook;
    this.switchGoogle = switchGoogle;
    this.switchTruecaller = switchTruecaller;
    this.textFacebook = textFacebook;
    this.textGoogle = textGoogle;
    this.textState = textState;
    this.textTruecaller = textTruecaller;
    this.truecallerCell = truecallerCell;
    this.vSplitter = vSplitter;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to StatelessFrameLayout. This is the
   * view a caller places into its hierarchy.
   */
  @Override
  @NonNull
  public StatelessFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-specific layout parameters and is
   * attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentUserSettingsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. parent may be null only when attachToParent is false, because
   * the attach branch calls parent.addView on it directly.
   */
  @NonNull
  public static FragmentUserSettingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so that the inflater returns the layout's own root rather
    // than parent. parent is still given so the root receives layout parameters built for that
    // container type.
    View root = inflater.inflate(R.layout.fragment_user_settings_v2, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout, so bind
    // receives the view that holds the expected children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that has already been inflated. It either returns a fully filled binding or
   * throws; it never returns a partly filled one.
   */
  @NonNull
  public static FragmentUserSettingsV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break. The error code
    // after the block turns that value into a readable name.
    int id;
    // Every break inside this block jumps straight to the exception code below it. The return
    // inside the block is reached only when all lookups have found a view.
    missingId: {
      id = R.id.anchor;
      // The generic lookup is typed by the local variable it is assigned to. A view found under
      // this id but of another class throws ClassCastException instead of the missing-view error.
      ImageView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      // For example, if the layout has no birthday view: the anchor lookup above has already
      // succeeded, id now holds R.id.birthday, and the break below fires. The message then names
      // birthday, and no later id is ever looked up.
      id = R.id.birthday;
      MaterialEditTextFocusHandled birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.facebook_cell;
      ConstraintLayout facebookCell = ViewBindings.findChildViewById(rootView, id);
      if (facebookCell == null) {
        break missingId;
      }

      id = R.id.first_name;
      MaterialEditTextFocusHandled firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_error;
      TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.google_cell;
      ConstraintLayout googleCell = ViewBindings.findChildViewById(rootView, id);
      if (googleCell == null) {
        break missingId;
      }

      id = R.id.ic_facebook;
      ImageView icFacebook = ViewBindings.findChildViewById(rootView, id);
      if (icFacebook == null) {
        break missingId;
      }

      id = R.id.ic_google;
      ImageView icGoogle = ViewBindings.findChildViewById(rootView, id);
      if (icGoogle == null) {
        break missingId;
      }

      id = R.id.ic_social_network_hint;
      ImageView icSocialNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (icSocialNetworkHint == null) {
        break missingId;
      }

      id = R.id.ic_truecaller;
      AvatarImageView icTruecaller = ViewBindings.findChildViewById(rootView, id);
      if (icTruecaller == null) {
        break missingId;
      }

      id = R.id.last_name;
      MaterialEditTextFocusHandled lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_error;
      TextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }

      // The lookups follow the field order, so when several views are absent only the first one in
      // this sequence appears in the error.
      id = R.id.loadingProgress;
      RoundProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      AvatarImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.region;
      FieldCachedSelectAttr region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sex;
      MaterialEditTextFocusHandled sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.social_networks_hint;
      TextView socialNetworksHint = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksHint == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.switch_facebook;
      SwitchCompat switchFacebook = ViewBindings.findChildViewById(rootView, id);
      if (switchFacebook == null) {
        break missingId;
      }

      id = R.id.switch_google;
      SwitchCompat switchGoogle = ViewBindings.findChildViewById(rootView, id);
      if (switchGoogle == null) {
        break missingId;
      }

      id = R.id.switch_truecaller;
      SwitchCompat switchTruecaller = ViewBindings.findChildViewById(rootView, id);
      if (switchTruecaller == null) {
        break missingId;
      }

      id = R.id.text_facebook;
      TextView textFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textFacebook == null) {
        break missingId;
      }

      id = R.id.text_google;
      TextView textGoogle = ViewBindings.findChildViewById(rootView, id);
      if (textGoogle == null) {
        break missingId;
      }

      id = R.id.textState;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_truecaller;
      TextView textTruecaller = ViewBindings.findChildViewById(rootView, id);
      if (textTruecaller == null) {
        break missingId;
      }

      id = R.id.truecaller_cell;
      ConstraintLayout truecallerCell = ViewBindings.findChildViewById(rootView, id);
      if (truecallerCell == null) {
        break missingId;
      }

      id = R.id.vSplitter;
      View vSplitter = ViewBindings.findChildViewById(rootView, id);
      if (vSplitter == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded. The cast throws ClassCastException if
      // bind was given a root that is not a StatelessFrameLayout.
      return new FragmentUserSettingsV2Binding((StatelessFrameLayout) rootView, anchor, birthday,
          editBg, facebookCell, firstName, firstNameError, googleCell, icFacebook, icGoogle,
          icSocialNetworkHint, icTruecaller, lastName, lastNameError, loadingProgress, profilePhoto,
          region, save, scrollView, sex, socialNetworksHint, swipe, switchFacebook, switchGoogle,
          switchTruecaller, textFacebook, textGoogle, textState, textTruecaller, truecallerCell,
          vSplitter);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need not declare it. A layout
    // without a required view fails here, at bind time, rather than leaving a null field to fail
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
