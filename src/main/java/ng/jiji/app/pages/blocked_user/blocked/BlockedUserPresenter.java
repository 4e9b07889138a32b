/*
 * Drives the blocked-user page. It reads the block from the page parameters, shows its title at
 * once, then loads the server's explanation through the model and redraws with it. The loaded
 * content is kept, so presenting again shows it without a new request. Clicks open the document or
 * ID pages with the block's reason, or log out and go home.
 */
package ng.jiji.app.pages.blocked_user.blocked;

import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.bl_entities.profile.BlockedInfo;

/**
 * The blocked-user page: why the account is blocked, and the ways out the server offers (verify
 * the ID, submit documents), or logging out.
 */
public class BlockedUserPresenter extends BasePresenter<BlockedUserPresenter.IView> {

    public interface IView extends IBasePageView {
        void showBlocked(String title, CharSequence details, boolean canSubmitDocuments, boolean canVerifyId);

        void showLoading(boolean loading);
    }

    private final BlockedUserModel model;
    private BlockedInfo blockedInfo;
    private BlockedUserModel.Content content;

    public BlockedUserPresenter(IView view, BlockedUserModel model) {
        super(view);
        this.model = model;
    }

    public void setInitialData(JSONObject params) {
        blockedInfo = model.getBlockedInfo(params);
    }

    public void present() {
        if (content != null) {
            show();
            return;
        }
        if (blockedInfo != null) {
            // A first draw with the block's own title, before the explanation arrives.
            view.showBlocked(blockedInfo.getTitle(), null, false, false);
        }
        view.showLoading(true);
        model.loadContent((content, status, error) -> {
            // The reply can land after the page has closed.
            if (isFinishing()) return;
            view.showLoading(false);
            if (content == null) {
                if (!handleError(status, error)) view.showInstantMessage(1000, R.string.connection_error);
                return;
            }
            this.content = content;
            show();
        });
    }

    private void show() {
        // The title falls back from the server's title to the block's, then to none.
        String title = content.title != null ? content.title : blockedInfo != null ? blockedInfo.getTitle() : null;
        view.showBlocked(title, content.text, content.canSubmitDocuments, content.kyc);
    }

    private String reason() {
        return blockedInfo != null ? blockedInfo.getReason() : null;
    }

    public void onSubmitDocumentsClick() {
        view.open(RequestBuilder.makeSubmitDocuments(reason()));
    }

    public void onVerifyIdClick() {
        view.open(RequestBuilder.makeKycForm(reason()));
    }

    public void onLogoutClick() {
        // Without a profile there is no session to end, so home opens directly.
        if (!model.isSignedIn()) {
            view.open(RequestBuilder.makeHome());
            return;
        }
        model.logout(view.callbacks(), response -> {
            // Home opens on any logout reply, failed or not.
            if (!isFinishing()) view.open(RequestBuilder.makeHome());
        });
    }
}
