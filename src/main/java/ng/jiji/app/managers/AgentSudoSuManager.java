package ng.jiji.app.managers;

import android.content.Context;

import org.json.JSONObject;

import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.utils.interfaces.Status;

/**
 * An agent signed in as one of its users ("sudo su") leaves that account: after a confirmation
 * the server ends the sudo session, then the agent's own session is loaded again.
 */
public class AgentSudoSuManager {

    public interface OnSudoExit {
        /**
         * @param data the agent's session settings on S_OK, else the error body (or null)
         */
        void onResult(Status status, JSONObject data);
    }

    private final NavigateCallbacks callbacks;

    public AgentSudoSuManager(NavigateCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void confirmSudoExit(OnSudoExit callback) {
        Context context = (Context) callbacks;
        SmallDialogs.confirm(context, null, context.getString(R.string.sudo_su_exit_confirm),
                context.getString(R.string.sudo_su_exit), (dialog, which) -> exitSudo(callback));
    }

    private void exitSudo(OnSudoExit callback) {
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApiCrm().sudoExit((response, status) -> {
            if (callbacks.isFinishing()) {
                return;
            }
            if (status != Status.S_OK) {
                callbacks.progressHide();
                callbacks.handleError(status, response);
                callback.onResult(status, response);
                return;
            }
            ProfileManager.instance.checkSession(callbacks, (data, sessionStatus) -> {
                callbacks.progressHide();
                callback.onResult(sessionStatus, data);
            });
        });
    }
}
