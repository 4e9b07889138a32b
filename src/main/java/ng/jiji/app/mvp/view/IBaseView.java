package ng.jiji.app.mvp.view;

import android.content.Context;

import ng.jiji.utils.interfaces.IApiErrorHandler;

/**
 * View side of a BasePresenter: a page that handles API errors and shows short messages.
 */
public interface IBaseView extends IApiErrorHandler {

    Context getApplicationContext();

    /** True once the page is closing or gone; replies that come later are dropped. */
    boolean isFinishing();

    void showInstantMessage(int length, int resId, Object... params);

    void showInstantMessage(int length, String message, Object... params);
}
