/*
 * Reports one avatar upload, tagged with the local file path, back to the personal details page
 * held in view. Progress passes straight to showUploadProgress. A finished request either stores
 * the returned avatar URL in the saved profile and shows the uploaded file, or offers a retry with
 * a message. A transport error offers a retry unless the upload was canceled. Each callback does
 * nothing once the page is finishing, and the casts expect the page to implement
 * UserSettingsPresenter.IView.
 */
package ng.jiji.app.pages.settings.user_settings;

import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.model.Profile;
import ng.jiji.networking.tasks.UploadHandler;
import ng.jiji.utils.json.JSON;

/**
 * Shows the avatar upload on the personal details page: the progress, then the new picture (the
 * uploaded file itself) or the error with a retry. The tag is the local file's path.
 */
class UploadAvatarProgressHandler extends UploadHandler<String> {

    private final IBasePageView view;

    UploadAvatarProgressHandler(String filepath, IBasePageView view) {
        super(filepath);
        this.view = view;
    }

    @Override
    protected void onUploadProgress(String path, int progress, int max) {
        if (!view.isFinishing()) {
            ((UserSettingsPresenter.IView) view).showUploadProgress(progress, max);
        }
    }

    @Override
    protected void onRequestFinished(String path, JSONObject response, int statusCode) {
        if (view.isFinishing()) return;
        view.callbacks().progressHide();
        UserSettingsPresenter.IView page = (UserSettingsPresenter.IView) view;
        // Success needs a 2xx code and status "ok", and a missing status counts as "error". For
        // example, 200 with {"status":"fail"} goes to the retry branch.
        if (statusCode / 100 == 2 && response != null && "ok".equals(JSON.optString(response, "status", "error"))) {
            // avatar_url is preferred and url is the fallback; with neither, the profile is left
            // as it was, but the upload is still shown as done.
            String url = JSON.optString(response, "avatar_url", JSON.optString(response, "url", null));
            Profile profile = ProfileManager.instance.getProfile();
            if (profile != null && url != null) {
                profile.setAvatarUrl(url);
                ProfileManager.instance.saveProfile();
            }
            page.showAvatarUploaded(path);
        } else {
            String message = response != null ? JSON.optString(response, "message", null) : null;
            page.showAvatarUploadErrorRetry(path, message != null ? message
                    : view.getApplicationContext().getString(R.string.settings_save_error));
        }
    }

    @Override
    protected void onUploadError(String path, boolean canceled, String message) {
        if (view.isFinishing()) return;
        view.callbacks().progressHide();
        // A canceled upload only hides the progress and offers no retry.
        if (!canceled) {
            ((UserSettingsPresenter.IView) view).showAvatarUploadErrorRetry(path,
                    view.getApplicationContext().getString(R.string.connection_error));
        }
    }
}
