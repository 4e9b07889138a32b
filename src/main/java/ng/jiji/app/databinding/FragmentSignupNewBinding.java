/*
 * Binds the fragment_signup_new layout, whose root is a ScrollView. It exposes five custom input
 * views, an HtmlTextView, a Button, and the root again under the name scrollView. inflate creates
 * and optionally attaches the tree. bind then resolves the seven children by ID in field order and
 * throws for the first absent one before any instance exists.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.fields.inputs.EmailInputView;
import ng.jiji.app.views.fields.inputs.PasswordInputView;
import ng.jiji.app.views.fields.inputs.PhoneInputView;
import ng.jiji.app.views.fields.inputs.TextInputView;
import ng.jiji.app.views.labels.HtmlTextView;

public final class FragmentSignupNewBinding implements ViewBinding {
  /**
   * rootView and scrollView end up referring to the same ScrollView object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EmailInputView email;

  @NonNull
  public final TextInputView firstName;

  @NonNull
  public final TextInputView lastName;

  @NonNull
  public final PasswordInputView password;

  @NonNull
  public final PhoneInputView phone;

  @NonNull
  public final HtmlTextView privacyPolicy;

  @NonNull
  public final Button register;

  /**
   * This field is not found by ID. bind fills it with the root itself, because the child search
   * never inspects the root view.
   */
  @NonNull
  public final ScrollView scrollView;

  private FragmentSignupNewBinding(@NonNull ScrollView rootView, @NonNull EmailInputView email,
      @NonNull TextInputView firstName, @NonNull TextInputView lastName,
      @NonNull PasswordInputView password, @NonNull PhoneInputView phone,
      @NonNull HtmlTextView privacyPolicy, @NonNull Button register, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.password = password;
    this.phone = phone;
    this.privacyPolicy = privacyPolicy;
    this.register = register;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signup_new, parent, false);
    if (attachToParent) {
      // With a true flag the parent must be non-null; a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupNewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return, and control falls through to the exception with id
    // still set to the ID that was missing.
    missingId: {
      id = R.id.email;
      EmailInputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.first_name;
      // firstName and lastName share the TextInputView type and differ only by ID, so swapping the
      // IDs in the layout would swap the fields without any error.
      TextInputView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordInputView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneInputView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      HtmlTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which looks only below it, so it is cast
      // directly. A root that is not a ScrollView fails here with ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      // The root is cast again for the rootView parameter, so both arguments are the same
      // reference.
      return new FragmentSignupNewBinding((ScrollView) rootView, email, firstName, lastName,
          password, phone, privacyPolicy, register, scrollView);
    }
    // The exception names only the first missing view; any later ones go unreported until that one
    // is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
