package ng.jiji.app.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import ng.jiji.app.mvp.view.IBaseView;
import ng.jiji.utils.interfaces.IApiErrorHandler;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

/**
 * Presenter of a page; holds the view it drives.
 */
public abstract class BasePresenter<V> {

    protected V view;

    /** Posts delayed work (polls, timers) to the main thread. */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    public BasePresenter(V view) {
        this.view = view;
    }

    public V view() {
        return view;
    }

    protected Handler getHandler() {
        return handler;
    }

    /** True when there is no view any more or its page is closing. */
    protected boolean isFinishing() {
        return view == null || (view instanceof IBaseView && ((IBaseView) view).isFinishing());
    }

    /** Passes a failed request's status and error body to the view; true when it was an error. */
    protected boolean handleError(Status status, JSONObject error) {
        return view instanceof IApiErrorHandler && ((IApiErrorHandler) view).handleError(status, error);
    }
}
