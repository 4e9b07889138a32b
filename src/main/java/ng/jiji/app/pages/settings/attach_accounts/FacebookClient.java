package ng.jiji.app.pages.settings.attach_accounts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import ng.jiji.bl_entities.ad.Ad;

/**
 * Facebook login through the SDK's LoginManager: the access token on success, the error or the
 * cancellation otherwise. Each login registers its own callback with a fresh CallbackManager, so
 * only the latest caller hears the result.
 */
public class FacebookClient {

    public interface IFacebookLoginCallback {
        void onResult(String token, Exception error, boolean isCancelled);
    }

    public void login(ActivityResultRegistryOwner activity, IFacebookLoginCallback callback) {
        CallbackManager callbackManager = CallbackManager.Factory.create();
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                loginManager.unregisterCallback(callbackManager);
                callback.onResult(result.getAccessToken().getToken(), null, false);
            }

            @Override
            public void onCancel() {
                loginManager.unregisterCallback(callbackManager);
                callback.onResult(null, null, true);
            }

            @Override
            public void onError(FacebookException error) {
                loginManager.unregisterCallback(callbackManager);
                callback.onResult(null, error, false);
            }
        });
        loginManager.logInWithReadPermissions(activity, callbackManager, Arrays.asList("public_profile", "email"));
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Shares the ad's link on Facebook's sharer page. Returns false when nothing can open it, so
     * the caller falls back to its plain share intent.
     */
    public boolean shareAd(Activity activity, Ad ad, Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php")
                .buildUpon()
                .appendQueryParameter("u", url.toString())
                .build());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
