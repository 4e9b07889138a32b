/*
 * Turns the Facebook login outcome into one OnFinish call. A success with a non-blank token passes
 * {"token": trimmed token} with S_OK. A blank or missing token, a thrown exception, a cancel or an
 * error all report null with S_ERROR. Cancel and error also hide the activity's progress indicator
 * and log out of LoginManager before reporting.
 */
package ng.jiji.app.pages.settings.attach_accounts;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import ng.jiji.app.JijiActivity;
import ng.jiji.app.R;
import ng.jiji.networking.base.OnFinish;
import ng.jiji.utils.interfaces.Status;

import org.json.JSONObject;

class FacebookLoginResult implements FacebookCallback<LoginResult> {

	OnFinish listener;
    JijiActivity activity;

    FacebookLoginResult(JijiActivity activity, OnFinish listener) {
        this.listener = listener;
        this.activity = activity;
    }

	@Override
	public void onSuccess(LoginResult result) {
		if( listener == null )
			return;
		
		// Any exception while reading the token, such as from a null access token, lands in the
		// catch and falls through to the S_ERROR report below.
		try {
			String s = result.getAccessToken().getToken();
			if( s != null ) {
				s = s.trim();
				if( !s.isEmpty() ) {
					listener.onFinish(
							new JSONObject().put("token", s),
							Status.S_OK
					);
					return;
				}
			}
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
		listener.onFinish(null, Status.S_ERROR);
	}

	@Override
	public void onCancel() {
		try {
            activity.progressHide();
            LoginManager.getInstance().logOut();
		}
		catch( Exception e ) {
			e.printStackTrace();
		}
		
		listener.onFinish(null, Status.S_ERROR);
	}

	@Override
	public void onError(FacebookException e) {
		try {
            activity.showInstantMessage(1000, String.format(activity.getString(R.string.facebook_error), e.getMessage()));
            activity.progressHide();
            LoginManager.getInstance().logOut();
		}
		catch( Exception e2 ) {
			e2.printStackTrace();
		}
		
		listener.onFinish(null, Status.S_ERROR);
	}

}
