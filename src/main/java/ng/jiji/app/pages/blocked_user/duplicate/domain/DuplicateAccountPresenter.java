/*
 * Drives the duplicate-account page. It builds the block from the page parameters and shows its
 * title. It then asks the gateway for details with the block's reason and shows the title, the
 * text and the other account's e-mail and phone. Loaded details are kept, so presenting again
 * skips the request. Sign-in ends the current session first, if there is one; the other button
 * opens document submission.
 */
package ng.jiji.app.pages.blocked_user.duplicate.domain;

import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.pages.blocked_user.duplicate.gateway.DuplicateAccountGateway;
import ng.jiji.bl_entities.profile.BlockedInfo;

/**
 * The duplicate-account page: the account the user already has, a way to sign in to it, or, when
 * it is not theirs, documents to prove it.
 */
public class DuplicateAccountPresenter extends BasePresenter<DuplicateAccountPresenter.IView> {

    public interface IView extends IBasePageView {
        void showDetails(String title, String text, String usedEmail, String usedPhone);

        void showLoading(boolean loading);
    }

    private final DuplicateAccountGateway gateway;
    private BlockedInfo blockedInfo;
    private DuplicateAccountGateway.Details details;

    public DuplicateAccountPresenter(IView view, DuplicateAccountGateway gateway) {
        super(view);
        this.gateway = gateway;
    }

    public void setInitialData(JSONObject params) {
        blockedInfo = params != null ? new BlockedInfo(params) : null;
    }

    public void present() {
        // Details already loaded, for example when the view is created again, are shown without a
        // request.
        if (details != null) {
            show();
            return;
        }
        if (blockedInfo != null) view.showDetails(blockedInfo.getTitle(), null, null, null);
        view.showLoading(true);
        // A null reason is turned into "duplicate_user" by the gateway.
        gateway.loadDetails(blockedInfo != null ? blockedInfo.getReason() : null, response -> {
            if (isFinishing()) return;
            view.showLoading(false);
            // A successful status with no parsed body counts as a failure too.
            if (!response.isSuccess() || response.getResult() == null) {
                // Errors that handleError does not take care of end in the generic connection
                // message.
                if (!handleError(response.getStatus(), response.getErrorBody())) {
                    view.showInstantMessage(1000, R.string.connection_error);
                }
                return;
            }
            details = response.getResult();
            show();
        });
    }

    private void show() {
        String title = details.title != null ? details.title : blockedInfo != null ? blockedInfo.getTitle() : null;
        view.showDetails(title, details.text, details.usedEmail, details.usedPhone);
    }

    /** Leaves this account and opens the sign-in page for the other one. */
    public void onSignInClick() {
        if (ProfileManager.instance.getProfile() == null) {
            view.open(RequestBuilder.makeEmailAuthorization(null));
            return;
        }
        // The sign-in page opens after any logout reply.
        ProfileManager.instance.logout(view.callbacks(), response -> {
            if (!isFinishing()) view.open(RequestBuilder.makeEmailAuthorization(null));
        });
    }

    public void onNotMyAccountClick() {
        // This uses the same "duplicate_user" default as the gateway when the page has no block.
        view.open(RequestBuilder.makeSubmitDocuments(blockedInfo != null ? blockedInfo.getReason() : "duplicate_user"));
    }
}
