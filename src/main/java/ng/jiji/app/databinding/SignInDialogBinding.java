/*
 * Binds the sign_in_dialog layout: a FrameLayout root holding a dimmed backdrop, a dialog
 * container with social and language buttons, an email and password form, and policy and help
 * texts. The inflate overloads produce the root view and pass it to bind. bind searches for all
 * twenty-four required children in a fixed order and stops at the first one missing. Only when
 * every lookup succeeds does it call the private constructor, so each public field of a returned
 * binding is non-null.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;
import ng.jiji.app.views.fields.inputs.EmailInputView;
import ng.jiji.app.views.fields.inputs.PasswordInputView;

public final class SignInDialogBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts the given view to FrameLayout before storing
   * it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * MaterialButton fields come from the same lookup as the others. A view with that id but an
   * unrelated type makes bind throw ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final MaterialButton bByEmailOrPhone;

  /**
   * bEnglish, bFrench, bHausa and bSwahili are separate required buttons, so removing any one from
   * the layout makes bind fail, not just hide that option.
   */
  @NonNull
  public final MaterialButton bEnglish;

  @NonNull
  public final MaterialButton bFrench;

  @NonNull
  public final MaterialButton bHausa;

  @NonNull
  public final MaterialButton bLogIn;

  @NonNull
  public final MaterialButton bSwahili;

  /**
   * The card views cvFacebook, cvGoogle, cvPrivacyPolicy, cvSignUpOrLogIn and cvTruecaller are
   * each required by bind in that order.
   */
  @NonNull
  public final MaterialCardView cvFacebook;

  @NonNull
  public final MaterialCardView cvGoogle;

  @NonNull
  public final MaterialCardView cvPrivacyPolicy;

  @NonNull
  public final MaterialCardView cvSignUpOrLogIn;

  @NonNull
  public final MaterialCardView cvTruecaller;

  /**
   * Taken from the id dialog_layout. Snake-case ids in this layout map to camelCase fields, as
   * dim_bg does to dimBg and sign_in_form to signInForm.
   */
  @NonNull
  public final LinearLayout dialogLayout;

  /**
   * Typed as plain View, so any view class with the id dim_bg satisfies bind.
   */
  @NonNull
  public final View dimBg;

  /**
   * email and password are app-defined input views from the views.fields.inputs package. The
   * lookup casts to those exact types, so a plain EditText under these ids would fail.
   */
  @NonNull
  public final EmailInputView email;

  @NonNull
  public final LinearLayout llLanguages;

  @NonNull
  public final PasswordInputView password;

  @NonNull
  public final LinearLayout signInForm;

  @NonNull
  public final TextView tvAgreePolicy;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvPasswordSafety;

  @NonNull
  public final TextView tvSignUpOrLogIn;

  @NonNull
  public final TextView tvSignUpOrLogInDescription;

  /**
   * Takes the children in the order bind found them and stores each one unchanged. It is private,
   * so bind is the only way to obtain an instance.
   */
  private SignInDialogBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton bByEmailOrPhone, @NonNull MaterialButton bEnglish,
      @NonNull MaterialButton bFrench, @NonNull MaterialButton bHausa,
      @NonNull MaterialButton bLogIn, @NonNull MaterialButton bSwahili,
      @NonNull MaterialCardView cvFacebook, @NonNull MaterialCardView cvGoogle,
      @NonNull MaterialCardView cvPrivacyPolicy, @NonNull MaterialCardView cvSignUpOrLogIn,
      @NonNull MaterialCardView cvTruecaller, @NonNull LinearLayout dialogLayout,
      @NonNull View dimBg, @NonNull EmailInputView email, @NonNull LinearLayout llLanguages,
      @NonNull PasswordInputView password, @NonNull LinearLayout signInForm,
      @NonNull TextView tvAgreePolicy, @NonNull TextView tvFacebook,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvGoogle,
      @NonNull TextView tvPasswordSafety, @NonNull TextView tvSignUpOrLogIn,
      @NonNull TextView tvSignUpOrLogInDescription) {
    this.rootView = rootView;
    this.bByEmailOrPhone = bByEmailOrPhone;
    this.bEnglish = bEnglish;
    this.bFrench = bFrench;
    this.bHausa = bHausa;
    this.bLogIn = bLogIn;
    this.bSwahili = bSwahili;
    this.cvFacebook = cvFacebook;
    this.cvGoogle = cvGoogle;
    this.cvPrivacyPolicy = cvPrivacyPolicy;
    this.cvSignUpOrLogIn = cvSignUpOrLogIn;
    this.cvTruecaller = cvTruecaller;
    this.dialogLayout = dialogLayout;
    this.dimBg = dimBg;
    this.email = email;
    this.llLanguages = llLanguages;
    this.password = password;
    this.signInForm = signInForm;
    this.tvAgreePolicy = tvAgreePolicy;
    this.tvFacebook = tvFacebook;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGoogle = tvGoogle;
    this.tvPasswordSafety = tvPasswordSafety;
    this.tvSignUpOrLogIn = tvSignUpOrLogIn;
    this.tvSignUpOrLogInDescription = tvSignUpOrLogInDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout params and stays detached until the
    // caller adds it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that root is the inflated FrameLayout and not parent.
    // That keeps bind looking inside the dialog's own tree.
    View root = inflater.inflate(R.layout.sign_in_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on failure id holds the missing one.
    int id;
    missingId: {
      // Lookups follow field order, not screen order. If both bHausa and tvGoogle are absent, the
      // block breaks at bHausa, and that is the only id reported.
      id = R.id.bByEmailOrPhone;
      MaterialButton bByEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (bByEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.bEnglish;
      MaterialButton bEnglish = ViewBindings.findChildViewById(rootView, id);
      if (bEnglish == null) {
        break missingId;
      }

      id = R.id.bFrench;
      MaterialButton bFrench = ViewBindings.findChildViewById(rootView, id);
      if (bFrench == null) {
        break missingId;
      }

      id = R.id.bHausa;
      MaterialButton bHausa = ViewBindings.findChildViewById(rootView, id);
      if (bHausa == null) {
        break missingId;
      }

      id = R.id.bLogIn;
      MaterialButton bLogIn = ViewBindings.findChildViewById(rootView, id);
      if (bLogIn == null) {
        break missingId;
      }

      id = R.id.bSwahili;
      MaterialButton bSwahili = ViewBindings.findChildViewById(rootView, id);
      if (bSwahili == null) {
        break missingId;
      }

      id = R.id.cvFacebook;
      MaterialCardView cvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cvFacebook == null) {
        break missingId;
      }

      id = R.id.cvGoogle;
      MaterialCardView cvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogle == null) {
        break missingId;
      }

      id = R.id.cvPrivacyPolicy;
      MaterialCardView cvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cvSignUpOrLogIn;
      MaterialCardView cvSignUpOrLogIn = ViewBindings.findChildViewById(rootView, id);
      if (cvSignUpOrLogIn == null) {
        break missingId;
      }

      id = R.id.cvTruecaller;
      MaterialCardView cvTruecaller = ViewBindings.findChildViewById(rootView, id);
      if (cvTruecaller == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.dim_bg;
      // findChildViewById is generic over the target type, so this lookup only needs the view to
      // exist.
      View dimBg = ViewBindings.findChildViewById(rootView, id);
      if (dimBg == null) {
        break missingId;
      }

      id = R.id.email;
      EmailInputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.llLanguages;
      LinearLayout llLanguages = ViewBindings.findChildViewById(rootView, id);
      if (llLanguages == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordInputView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sign_in_form;
      LinearLayout signInForm = ViewBindings.findChildViewById(rootView, id);
      if (signInForm == null) {
        break missingId;
      }

      id = R.id.tvAgreePolicy;
      TextView tvAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePolicy == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tvPasswordSafety;
      TextView tvPasswordSafety = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordSafety == null) {
        break missingId;
      }

      id = R.id.tvSignUpOrLogIn;
      TextView tvSignUpOrLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpOrLogIn == null) {
        break missingId;
      }

      id = R.id.tvSignUpOrLogInDescription;
      TextView tvSignUpOrLogInDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpOrLogInDescription == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The FrameLayout cast is the
      // one check left and throws ClassCastException if the root has another type.
      return new SignInDialogBinding((FrameLayout) rootView, bByEmailOrPhone, bEnglish, bFrench,
          bHausa, bLogIn, bSwahili, cvFacebook, cvGoogle, cvPrivacyPolicy, cvSignUpOrLogIn,
          cvTruecaller, dialogLayout, dimBg, email, llLanguages, password, signInForm, tvAgreePolicy,
          tvFacebook, tvForgotPassword, tvGoogle, tvPasswordSafety, tvSignUpOrLogIn,
          tvSignUpOrLogInDescription);
    }
    // id still holds the last id tried, which is the missing one, so getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
