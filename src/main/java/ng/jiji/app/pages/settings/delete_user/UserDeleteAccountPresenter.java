/*
 * Walks the user through deleting the account as a sequence of ViewState steps held in viewState.
 * doNext acts on the current step, each server answer moves to the next one through showState, and
 * showState also recomputes whether the main button is enabled. The chosen reason, its details and
 * the password are kept here and built into each request by params, so the password check and the
 * delete request carry the same data. Every network answer goes through answer, which returns a
 * body or null once the error has been shown, and callbacks return early when the presenter is
 * finishing.
 */
package ng.jiji.app.pages.settings.delete_user;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.fields.CustomAttributesProvider;
import ng.jiji.app.fields.fields.InputStringField;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.views.fields.inputs.IInputFieldView;
import ng.jiji.networking.base.NetworkResponse;
import ng.jiji.networking.parsers.IObjectParser;

/**
 * Deleting the account: a reason (with details when the reason asks for them), the password, then
 * a confirmation by SMS or e-mail; the server may also delete at once. The answers of
 * /profile/delete are {"status":"ok","result":"deleted"|"confirm_sent"} or
 * {"status":"error","message":...}; its reasons come as {"reasons":[{"id","text","need_details"}]}.
 */
public class UserDeleteAccountPresenter extends BasePresenter<IDeleteAccountView> {

    /**
     * Parses each response body as a JSONObject; a body that is not a JSON object makes the parser
     * throw JSONException.
     */
    private static final IObjectParser<JSONObject> JSON_PARSER = (body, headers) -> new JSONObject(body);

    /**
     * Kept for the presenter's lifetime, so present can redraw the step already reached.
     */
    private ViewState viewState = ViewState.INITIAL;
    /**
     * Null until the first load that yields a body. After that, loadReasons shows the kept list,
     * even an empty one, without asking the server again.
     */
    private List<AccountDeleteReason> reasons;
    private AccountDeleteReason currentReason;
    private final InputStringField<IInputFieldView> reasonDetails;
    private final InputStringField<IInputFieldView> password;
    /**
     * Remembered at the request, so its answer picks the matching confirm step.
     */
    private ConfirmTypeChannel channel;

    public UserDeleteAccountPresenter(IDeleteAccountView view) {
        super(view);
        reasonDetails = new InputStringField<>(CustomAttributesProvider.textAreaField(
                "reason_details", view.getApplicationContext().getString(R.string.why_you_leave), null,
                CustomAttributesProvider.createRequiredValidator()));
        password = new InputStringField<>(CustomAttributesProvider.strField(
                "password", view.getApplicationContext().getString(R.string.password),
                CustomAttributesProvider.createRequiredValidator()));
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void present() {
        view.showPasswordField(password);
        if (currentReason != null && currentReason.isNeedDetails()) {
            view.showDetailFieldForReason(reasonDetails);
        }
        showState(viewState);
    }

    private void showState(ViewState state) {
        viewState = state;
        view.showState(state);
        // In INITIAL the button stays disabled until a reason is chosen; every later step enables
        // it.
        view.setButtonEnabled(state != ViewState.INITIAL || currentReason != null);
    }

    public void loadReasons() {
        if (reasons != null) {
            view.showReasons(reasons, currentReason);
            return;
        }
        view.showLoadingState(true);
        JijiApp.app().getApi().getDeleteAccountReasons(JSON_PARSER, response -> {
            if (isFinishing()) return;
            view.showLoadingState(false);
            JSONObject data = answer(response);
            if (data == null) return;
            JSONArray items = data.optJSONArray("reasons");
            List<AccountDeleteReason> list = new ArrayList<>();
            // A missing reasons array gives an empty list, and entries that are not objects are
            // skipped.
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) list.add(new AccountDeleteReason(item));
            }
            reasons = list;
            view.showReasons(reasons, currentReason);
            view.setButtonEnabled(currentReason != null);
        });
    }

    public void setCurrentReason(AccountDeleteReason reason) {
        currentReason = reason;
        if (reason != null && reason.isNeedDetails()) {
            view.showDetailFieldForReason(reasonDetails);
        }
        view.setButtonEnabled(reason != null);
    }

    /** The main button: each step's next action. */
    public void doNext() {
        switch (viewState) {
            case INITIAL:
                if (currentReason == null) return;
                // The details must pass the required check only when the chosen reason asks for
                // them.
                if (currentReason.isNeedDetails() && !reasonDetails.validateValue()) return;
                showState(ViewState.ENTER_PASSWORD);
                break;
            case ENTER_PASSWORD:
                // The server checks the password before any delete request is made.
                if (password.validateValue()) validatePassword();
                break;
            case CONFIRM_BY_EMAIL:
                // CONFIRM_BY_EMAIL's button resends the mail, while CONFIRM_BY_SMS's button
                // repeats the delete request with SMS.
                resendEmail();
                break;
            case CONFIRM_BY_SMS:
                deleteAccount(ConfirmTypeChannel.SMS);
                break;
            case DIRECT_DELETE:
                backToHome();
                break;
            // CHOOSE_CONFIRM_TYPE and any other unlisted step do nothing here.
            default:
                break;
        }
    }

    private void validatePassword() {
        view.showLoadingState(true);
        // params(null) sends the password and reason without a confirm_type.
        JijiApp.app().getApi().validatePassword(params(null), JSON_PARSER, response -> {
            if (isFinishing()) return;
            view.showLoadingState(false);
            JSONObject data = answer(response);
            if (data == null) return;
            if (!isOk(data)) {
                // A refusal puts the server's message, or the wrong-password text, under the
                // password field and stays on this step.
                password.showFieldError(data.optString("message", view.getApplicationContext().getString(R.string.wrong_email_pw)));
                return;
            }
            Profile profile = ProfileManager.instance.getProfile();
            boolean hasPhone = profile != null && profile.getPhone() != null && !profile.getPhone().isEmpty();
            boolean hasEmail = profile != null && profile.getEmail() != null && !profile.getEmail().isEmpty();
            // With both contacts the user chooses. With only one, its channel is used at once, so
            // a phone alone gives SMS, and with neither contact e-mail is used.
            if (hasPhone && hasEmail) {
                showState(ViewState.CHOOSE_CONFIRM_TYPE);
            } else {
                deleteAccount(hasPhone ? ConfirmTypeChannel.SMS : ConfirmTypeChannel.EMAIL);
            }
        });
    }

    public void deleteAccount(ConfirmTypeChannel channel) {
        // Stored before the request so the answer's step follows this channel.
        this.channel = channel;
        view.showLoadingState(true);
        JijiApp.app().getApi().deleteAccount(params(channel), JSON_PARSER, response -> {
            if (isFinishing()) return;
            view.showLoadingState(false);
            JSONObject data = answer(response);
            if (data == null) return;
            if (!isOk(data)) {
                showMessage(data);
                return;
            }
            // "deleted" means no confirmation is needed: user info is cleared and the page goes to
            // DIRECT_DELETE. Any other result, such as confirm_sent, leads to the confirm step for
            // this request's channel.
            if ("deleted".equals(data.optString("result"))) {
                ProfileManager.instance.clearUserInfo(view.callbacks());
                showState(ViewState.DIRECT_DELETE);
            } else {
                showState(this.channel == ConfirmTypeChannel.SMS ? ViewState.CONFIRM_BY_SMS : ViewState.CONFIRM_BY_EMAIL);
            }
        });
    }

    private void resendEmail() {
        view.showLoadingState(true);
        JijiApp.app().getApi().deleteAccountResendEmail(JSON_PARSER, response -> {
            if (isFinishing()) return;
            view.showLoadingState(false);
            JSONObject data = answer(response);
            if (data == null) return;
            if (isOk(data)) {
                view.showInstantMessage(1000, R.string.confirmation_email_was_resent);
            } else {
                showMessage(data);
            }
            // Re-applies the current step so the button state is set again after loading.
            showState(viewState);
        });
    }

    public void backToHome() {
        view.open(RequestBuilder.makeHome());
    }

    private JSONObject params(ConfirmTypeChannel channel) {
        JSONObject params = new JSONObject();
        try {
            params.put("password", password.getValue());
            if (currentReason != null) {
                params.put("reason_id", currentReason.getId());
                if (currentReason.isNeedDetails()) params.put("reason_details", reasonDetails.getValue());
            }
            // Sent as "sms" or "email"; Locale.US keeps the lower-casing independent of the device
            // language.
            if (channel != null) params.put("confirm_type", channel.name().toLowerCase(Locale.US));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /** The answer's body, or null after showing why there is none. */
    private JSONObject answer(NetworkResponse<JSONObject> response) {
        // A successful answer with a body is returned as is; its status is left for the caller to
        // check.
        if (response.isSuccess() && response.getResult() != null) return response.getResult();
        // When handleError does not take the error, an error body that has a message is returned
        // like an answer, so the caller's isOk check and message display deal with it. Otherwise a
        // loading error is shown.
        if (!handleError(response.getStatus(), response.getErrorBody())) {
            JSONObject error = response.getErrorBody();
            if (error != null && error.has("message")) return error;
            view.showLoadingError();
        }
        return null;
    }

    private static boolean isOk(JSONObject data) {
        // Case is ignored, and a missing status is not ok.
        return "ok".equalsIgnoreCase(data.optString("status"));
    }

    private void showMessage(JSONObject data) {
        String message = data.optString("message");
        // A missing or empty message falls back to the bad-request text.
        if (message.isEmpty()) {
            view.showInstantMessage(1000, R.string.bad_request);
        } else {
            view.showInstantMessage(1000, message);
        }
    }
}
