package ng.jiji.app.common.page.base.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.mvp.view.IBaseView;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

/**
 * What a presenter may ask of the page it drives, besides the page's own contract.
 */
public interface IBasePageView extends IBaseView {

    NavigateCallbacks callbacks();

    boolean isFinishing();

    Context getApplicationContext();

    void open(PageRequest request);

    void startActivity(Intent intent);

    void showInstantMessage(int duration, int message, Object... params);

    void showInstantMessage(int duration, String message, Object... params);

    /**
     * Like handleError(status, error), with a retry action offered where the error allows one.
     */
    boolean handleError(Status status, JSONObject error, View.OnClickListener refreshListener);
}
