package ng.jiji.app.navigation;

import android.app.Activity;
import android.app.Dialog;

import ng.jiji.app.model.Profile;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

/**
 * The screen the router puts its pages in.
 */
public interface IRouterView extends IPageNavigationManagerCallbacks {

    Activity getActivity();

    boolean isFinishing();

    Dialog progressShow(int messageRes);

    void progressHide();

    void showInstantMessage(int length, String text, Object... params);

    void showInstantMessage(int length, int resId, Object... params);

    /** True when the error was handled by the view. */
    boolean handleError(Status status, JSONObject errorBody);

    void setupAppUIForProfile(Profile profile);
}
