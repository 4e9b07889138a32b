package ng.jiji.app.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ng.jiji.utils.interfaces.IApiErrorHandler;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter of a page; holds the view it drives.
 */
public abstract class BasePresenter<V> {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
        // Made at once (subclasses read the field), through getHandler so that a presenter that
        // makes its own handler has it from the start.
        getHandler();
    }

    /**
     * The view, or null once it can no longer touch its views (see isFinishing).
     */
    public V view() {
        return isFinishing() ? null : view;
    }

    protected Handler handler;

    /**
     * A handler on the main thread; a presenter may override this to make its own (with itself as
     * the callback) when the field is still empty.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Runs the action on the main thread after delayMs, unless the view is gone by then.
     */
    /**
     * Parameters of the page this presenter drives, sent with its page views; none by default.
     */
    public Map<String, Object> getPageParameters() {
        return new HashMap<>();
    }

    protected void postDelayedSafe(Runnable action, long delayMs) {
        getHandler().postDelayed(() -> {
            if (!isFinishing()) {
                action.run();
            }
        }, delayMs);
    }

    /**
     * The view went out of sight (its page was left or its activity stopped): delayed actions
     * still pending are dropped. Subclasses finish what they track for the view.
     */
    public void onViewInactive() {
        getHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Lets the view handle an account-level request failure; true when it did, or when there is
     * no view left to go on with.
     */
    protected boolean handleError(Status status, JSONObject errorBody) {
        if (view == null) {
            return true;
        }
        return view instanceof IApiErrorHandler && ((IApiErrorHandler) view).handleError(status, errorBody);
    }

    /**
     * True when the view is gone, or is a page that can no longer touch its views or its activity.
     */
    protected boolean isFinishing() {
        if (view == null) {
            return true;
        }
        if (view instanceof Fragment) {
            Fragment page = (Fragment) view;
            FragmentActivity activity = page.getActivity();
            return activity == null || activity.isFinishing() || !page.isAdded() || page.isRemoving() || page.isDetached();
        }
        return false;
    }
}
