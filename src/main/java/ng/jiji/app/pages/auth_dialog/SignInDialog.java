/*
 * A full-window sign-in dialog offering Google, Facebook, Truecaller and email/phone options, with
 * a language row and a sign-up/log-in toggle; every tap is forwarded to an IActionsDelegate.
 * Unless setDelegate supplied one earlier, onAttach builds a SignInPresenter from the request and
 * action slug that newInstance serialised into the arguments, and passes this dialog as its view.
 * The ISignInView methods here let that side switch labels, reveal the inline email/password form,
 * show languages and report errors. Views start transparent and off-screen, and onStart fades in
 * the dim layer and slides the panel up. onDismiss releases the touch-outside manager and clears
 * the Truecaller manager.
 */
package ng.jiji.app.pages.auth_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Arrays;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.UserAction;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.PageRequestConverter;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.pages.settings.attach_accounts.FacebookClient;
import ng.jiji.app.views.animations.AnimUtils;
import ng.jiji.app.views.fields.inputs.EmailInputView;
import ng.jiji.app.views.fields.inputs.PasswordInputView;
import ng.jiji.app.views.keyboard.HideTouchOutsideManager;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.utils.ext.ContextKt;
import ng.jiji.utils.ext.StringExtKt;

import org.json.JSONObject;

public class SignInDialog extends DialogFragment implements ISignInView {

    private View rootView;
    private View dimBG;
    private View parentView;

    private View signInFormLayout;
    private MaterialCardView cvSignUpOrLogIn;
    private TextView tvSignUpOrLogIn;
    private TextView tvSignUpOrLogInDescription;

    private MaterialCardView cvGoogle;
    private TextView tvGoogle;

    private MaterialCardView cvFacebook;
    private TextView tvFacebook;

    private MaterialCardView cvTruecaller;

    private MaterialButton bLogIn;
    private TextView tvForgotPassword;

    private LinearLayout llLanguages;
    private MaterialButton bEnglish;
    private MaterialButton bSwahili;
    private MaterialButton bHausa;
    private MaterialButton bFrench;

    private MaterialButton bByEmailOrPhone;

    private TextView tvPasswordSafety;
    private MaterialCardView cvPrivacyPolicy;
    private TextView tvAgreePolicy;

    private IActionsDelegate delegate;
    private HideTouchOutsideManager touchOutsideManager;
    private FacebookClient facebookClient;
    private TruecallerManager truecallerManager;

    /**
     * The request travels as a JSON string under "request", with "arg_restored" first removed from
     * the caller's own request arguments; the action travels as its slug under "action". A null
     * request or action leaves its key absent, and onAttach then reads null.
     */
    public static SignInDialog newInstance(PageRequest request, UserAction action) {
        SignInDialog fragment = new SignInDialog();
        Bundle args = new Bundle();
        if (request != null) {
            request.arguments.remove("arg_restored");
            args.putString("request", PageRequestConverter.INSTANCE.asJSON(request).toString());
        }
        if (action != null) {
            args.putString("action", action.getSlug());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A presenter is created only when no delegate was set and the host implements
        // NavigateCallbacks. If the request JSON fails to parse, the presenter still gets built,
        // with a null request.
        if (delegate == null
                && context instanceof NavigateCallbacks) {
            NavigateCallbacks callbacks = (NavigateCallbacks)context;

            PageRequest request = null;
            String actionSlug = null;

            Bundle arguments = getArguments();
            if (arguments != null) {
                String requestStr = arguments.getString("request", null);
                if (requestStr != null) {
                    try {
                        JSONObject requestJson = new JSONObject(requestStr);
                        request = PageRequestConverter.INSTANCE.fromJSON(requestJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                actionSlug = arguments.getString("action", null);
            }

            this.facebookClient = callbacks.getSocialNetworks().facebookClient;

            this.delegate = new SignInPresenter(this, callbacks, request, actionSlug);
        }

        // Runs on every attach with whatever delegate is current, which can still be null when the
        // host is not a NavigateCallbacks and setDelegate was never called.
        this.truecallerManager = new TruecallerManager(delegate);
    }

    /**
     * Returns this for chaining. It must be called before attach to stop onAttach from creating a
     * presenter; a later call replaces the delegate for button taps, but the Truecaller manager
     * keeps the one it was built with.
     */
    public SignInDialog setDelegate(IActionsDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = getLayoutInflater().inflate(R.layout.sign_in_dialog, container, false);
        // Taps on the root or on the panel container dismiss the dialog. Controls with their own
        // click listeners receive their taps instead, because Android delivers a click to the
        // innermost clickable view.
        rootView.setOnClickListener(v -> dismiss());

        dimBG = rootView.findViewById(R.id.dim_bg);
        parentView = rootView.findViewById(R.id.dialog_layout);
        parentView.setOnClickListener(v -> dismiss());
        parentView.setFocusableInTouchMode(true);
        parentView.setFocusable(true);

        signInFormLayout = rootView.findViewById(R.id.sign_in_form);

        cvSignUpOrLogIn = rootView.findViewById(R.id.cvSignUpOrLogIn);
        cvSignUpOrLogIn.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.toggleUserRegistered();
            }
        });

        tvSignUpOrLogIn = rootView.findViewById(R.id.tvSignUpOrLogIn);
        tvSignUpOrLogInDescription = rootView.findViewById(R.id.tvSignUpOrLogInDescription);

        llLanguages = rootView.findViewById(R.id.llLanguages);
        bEnglish = rootView.findViewById(R.id.bEnglish);
        // Each language button sends a two-letter code; showLanguages compares the selected
        // language against these same codes.
        bEnglish.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onLanguageClick("en");
            }
        });
        bSwahili = rootView.findViewById(R.id.bSwahili);
        bSwahili.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onLanguageClick("sw");
            }
        });
        bHausa = rootView.findViewById(R.id.bHausa);
        bHausa.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onLanguageClick("ha");
            }
        });
        bFrench = rootView.findViewById(R.id.bFrench);
        bFrench.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onLanguageClick("fr");
            }
        });

        cvGoogle = rootView.findViewById(R.id.cvGoogle);
        cvGoogle.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.loginGoogle();
            }
        });
        tvGoogle = rootView.findViewById(R.id.tvGoogle);

        cvFacebook = rootView.findViewById(R.id.cvFacebook);
        cvFacebook.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.loginFacebook();
            }
        });
        tvFacebook = rootView.findViewById(R.id.tvFacebook);
        // When server access is blocked, the Facebook option is hidden and a "no_login" event is
        // logged each time the view is created.
        if (JijiApp.app().getApiService().isServerAccessBlocked()) {
            cvFacebook.setVisibility(View.GONE);
            JijiApp.app().getEventsManager().log(
                    new Event.SimpleTagEvent(
                            "no_login",
                            "server_access_denied",
                            "facebook"
                    )
            );
        } else {
            cvFacebook.setVisibility(View.VISIBLE);
        }

        cvTruecaller = rootView.findViewById(R.id.cvTruecaller);
        // Availability is checked once per view creation; truecallerManager is already set because
        // onAttach runs before onCreateView.
        if (truecallerManager.isAvailable()) {
            cvTruecaller.setVisibility(View.VISIBLE);
        } else {
            cvTruecaller.setVisibility(View.GONE);
        }
        cvTruecaller.setOnClickListener(v -> {
            try {
                // The card is disabled before authorization starts, so a second tap cannot start
                // another attempt; onResume re-enables it, including after a thrown exception.
                setTruecallerLoginEnabled(false);
                truecallerManager.startAuthorization(requireActivity());
            } catch(Exception e) { e.printStackTrace(); }
        });

        bLogIn = rootView.findViewById(R.id.bLogIn);
        bLogIn.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.login();
            }
        });
        tvForgotPassword = rootView.findViewById(R.id.tvForgotPassword);
        tvForgotPassword.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.openForgotPassword();
            }
        });
        bByEmailOrPhone = rootView.findViewById(R.id.bByEmailOrPhone);
        bByEmailOrPhone.setOnClickListener(v -> {
            if (delegate != null) {
                // Passing null means no prefilled code; displaySignInFields fills the email field
                // only when a non-empty code is given.
                delegate.loginWithEmailOrPhone(null);
            }
        });

        tvPasswordSafety = rootView.findViewById(R.id.tvPasswordSafety);
        tvPasswordSafety.setText(StringExtKt.fromHtml(getString(R.string.password_safety)));
        cvPrivacyPolicy = rootView.findViewById(R.id.cvPrivacyPolicy);
        tvAgreePolicy = rootView.findViewById(R.id.tvAgreePolicy);
        tvAgreePolicy.setText(StringExtKt.fromHtml(getString(R.string.agree_to_the_policy)));
        cvPrivacyPolicy.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.openPrivacyPolicy(getString(R.string.privacy_policy));
            }
        });

        // Starting state for the entrance animation: the dim layer is invisible and the panel is
        // pushed down by the full screen height, so that onStart animates both to their resting
        // values.
        dimBG.setAlpha(0f);
        parentView.setTranslationY(getResources().getDisplayMetrics().heightPixels);

        return rootView;
    }

    @Override
    public void setupForTruecallerLogin() {
        // Hides the privacy card, the sign-up/log-in toggle, the log-in button and the Truecaller
        // card.
        cvPrivacyPolicy.setVisibility(View.GONE);
        cvSignUpOrLogIn.setVisibility(View.GONE);
        bLogIn.setVisibility(View.GONE);
        cvTruecaller.setVisibility(View.GONE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window uses NoAnimationStyle; the visible entrance motion is the view animation
        // started in onStart.
        Dialog dialog = new Dialog(requireContext(), R.style.NoAnimationStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            // The window watches outside touches, and setting FLAG_DIM_BEHIND to 0 clears the
            // system dim, leaving dimBG as the only dimming.
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            window.setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawableResource(R.drawable.shape_transparent);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Attributes are copied and then forced to MATCH_PARENT in both directions, so the
                // root view, dim layer and tap-to-dismiss area cover the whole window.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(window.getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }

        // The delegate is notified on every start, before the 200 ms entrance animations begin.
        if (delegate != null) {
            delegate.onViewActivated();
        }

        dimBG.animate().alpha(1f).setDuration(200).start();
        parentView.animate()
                .translationY(0)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    public boolean isShownAndDisplayed() {
        // Requires a visible, attached fragment whose state is not yet saved; dismissing after
        // state save would throw IllegalStateException from the fragment transaction.
        return isVisible() && !isDetached() && !isStateSaved();
    }

    @Override
    public void tryDismiss() {
        if (!isShownAndDisplayed()) return;

        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void switchUserRegisteredUI(boolean isRegistered) {
        // Both modes show the toggle card and the email/phone button and collapse the inline form.
        // Registered users get log-in labels, and the toggle offers sign-up; otherwise the labels
        // say sign up, and the toggle offers log-in.
        cvSignUpOrLogIn.setVisibility(View.VISIBLE);
        bByEmailOrPhone.setVisibility(View.VISIBLE);
        signInFormLayout.setVisibility(View.GONE);
        if (isRegistered) { // LogIn
            tvGoogle.setText(R.string.auth_log_in_with_google);
            tvFacebook.setText(R.string.auth_log_in_with_facebook);
            bByEmailOrPhone.setText(R.string.auth_log_in_with_email_or_phone);
            tvSignUpOrLogInDescription.setText(R.string.auth_sign_up_description);
            tvSignUpOrLogIn.setText(R.string.sign_up);
        } else { // SignUp
            tvGoogle.setText(R.string.auth_sign_up_with_google);
            tvFacebook.setText(R.string.auth_sign_up_with_facebook);
            bByEmailOrPhone.setText(R.string.auth_sign_up_with_email_or_phone);
            tvSignUpOrLogInDescription.setText(R.string.auth_log_in_description);
            tvSignUpOrLogIn.setText(R.string.log_in);
        }
    }

    @Override
    public void showError(int type, String message) {
        // Type -1 shows a modal alert; any other type goes to the host's instant message manager,
        // which requires the host activity to be a JijiActivity.
        if (type == -1) {
            SmallDialogs.alert(getContext(), message, 0);
        } else {
            ((JijiActivity)requireActivity()).getInstantMessageManager().showInstantMessage(
                    type,
                    message
            );
        }
    }

    @Override
    public void showError(int type, int messageId) {
        showError(type, getString(messageId));
    }

    @Override
    public void displaySignInFields(BaseFormField<?> emailField, BaseFormField<?> passField, String code) {
        // Fields are bound to the views inside the inline form. A non-empty code is written into
        // the email field, which must then be an InputStringField, and displayed at once.
        EmailInputView emailView = signInFormLayout.findViewById(R.id.email);
        emailField.attachView(emailView);
        if (code != null && !code.isEmpty()) {
            ((InputStringField)emailField).setValue(code);
            emailField.showValue();
        }

        PasswordInputView passView = signInFormLayout.findViewById(R.id.password);
        passField.attachView(passView);

        bByEmailOrPhone.setVisibility(View.GONE);
        signInFormLayout.setVisibility(View.VISIBLE);

        // Created once on first display, using the application context, or JijiApp when there is
        // no context, and reused until onDismiss clears it; subview interception is re-applied on
        // every call.
        if (touchOutsideManager == null) {
            Context context = getContext();
            if (context == null || context.getApplicationContext() == null) {
                context = JijiApp.app();
            } else {
                context = context.getApplicationContext();
            }
            touchOutsideManager = new HideTouchOutsideManager(context, getDialog());
        }
        touchOutsideManager.hideKeyboardOnTouchSubviews(rootView);

        AnimUtils.animateBlocksLoaded(Arrays.asList(emailView, passView));
    }

    @Override
    public void setTruecallerLoginEnabled(boolean enabled) {
        cvTruecaller.setEnabled(enabled);
    }

    /**
     * True when the fragment is not added, detached, being removed, past state save, or without a
     * context; UI updates such as showLanguages stop in any of these cases.
     */
    public boolean isFinishing() {
        return !isAdded()
                || isDetached()
                || isRemoving()
                || isStateSaved()
                || getContext() == null
        ;
    }

    @Override
    public void showLanguages(String selectedLanguage, boolean show, boolean en, boolean sw, boolean ha, boolean fr) {
        if (isFinishing()) return;

        // When show is false the whole row is hidden whatever the flags say. Otherwise each flag
        // shows or hides its button, and the selected one gets the grey10 stroke; for example,
        // selectedLanguage "SW" with sw true outlines Swahili in grey10 and the other visible
        // buttons in white, since the match ignores case.
        if (show) {
            llLanguages.setVisibility(View.VISIBLE);
            ColorStateList selectedColor = ContextKt.getColorStateListCompat(requireContext(), R.color.grey10);
            ColorStateList regularColor = ContextKt.getColorStateListCompat(requireContext(), R.color.white);

            if (en) {
                bEnglish.setVisibility(View.VISIBLE);
                if ("en".equalsIgnoreCase(selectedLanguage)) {
                    bEnglish.setStrokeColor(selectedColor);
                } else {
                    bEnglish.setStrokeColor(regularColor);
                }
            } else {
                bEnglish.setVisibility(View.GONE);
            }

            if (sw) {
                bSwahili.setVisibility(View.VISIBLE);
                if ("sw".equalsIgnoreCase(selectedLanguage)) {
                    bSwahili.setStrokeColor(selectedColor);
                } else {
                    bSwahili.setStrokeColor(regularColor);
                }
            } else {
                bSwahili.setVisibility(View.GONE);
            }

            if (ha) {
                bHausa.setVisibility(View.VISIBLE);
                if ("ha".equalsIgnoreCase(selectedLanguage)) {
                    bHausa.setStrokeColor(selectedColor);
                } else {
                    bHausa.setStrokeColor(regularColor);
                }
            } else {
                bHausa.setVisibility(View.GONE);
            }

            if (fr) {
                bFrench.setVisibility(View.VISIBLE);
                if ("fr".equalsIgnoreCase(selectedLanguage)) {
                    bFrench.setStrokeColor(selectedColor);
                } else {
                    bFrench.setStrokeColor(regularColor);
                }
            } else {
                bFrench.setVisibility(View.GONE);
            }

        } else {
            llLanguages.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enables the Truecaller card on every resume, undoing the disable done when
        // authorization started.
        setTruecallerLoginEnabled(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The manager is released and nulled, so a later displaySignInFields builds a fresh one.
        if (touchOutsideManager != null) {
            touchOutsideManager.finishInterceptTouches(rootView);
            touchOutsideManager = null;
        }

        // Runs on every dismiss; the manager is rebuilt only on the next onAttach.
        truecallerManager.clear();
    }

    /**
     * Extends ITruecallerDelegate so that the same delegate object can be given to
     * TruecallerManager in onAttach.
     */
    public interface IActionsDelegate extends ITruecallerDelegate {
        void onViewActivated();

        void toggleUserRegistered();

        void loginGoogle();

        void loginFacebook();

        void login();

        void openForgotPassword();

        void loginWithEmailOrPhone(String code);

        void openPrivacyPolicy(String slug);

        void onLanguageClick(String code);
    }
}
