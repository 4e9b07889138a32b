package ng.jiji.app.pages.auth_dialog;

import androidx.fragment.app.FragmentActivity;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import ng.jiji.app.R;

/**
 * Sets the Truecaller SDK up for one screen and passes the shared profile, or the failure, to the
 * delegate. The SDK is set up with the activity that starts the authorization; the activity hands
 * the SDK's result back through TruecallerSDK.onActivityResultObtained. A null delegate is allowed
 * when only isAvailable is asked.
 */
public class TruecallerManager {

    private final ITruecallerDelegate delegate;

    public TruecallerManager(ITruecallerDelegate delegate) {
        this.delegate = delegate;
    }

    public boolean isAvailable() {
        return TruecallerSDK.getInstance().isUsable();
    }

    public void startAuthorization(FragmentActivity activity) {
        TruecallerSDK.init(new TruecallerSdkScope.Builder(activity, new ITrueCallback() {
            @Override
            public void onSuccessProfileShared(TrueProfile profile) {
                if (TruecallerManager.this.delegate != null) {
                    TruecallerManager.this.delegate.loginTruecaller(profile.payload, profile.signature, profile.signatureAlgorithm);
                }
            }

            @Override
            public void onFailureProfileShared(TrueError error) {
                if (TruecallerManager.this.delegate != null) {
                    TruecallerManager.this.delegate.onError(R.string.unknown_error_retry_later);
                }
            }
        }).build());
        TruecallerSDK.getInstance().getUserProfile(activity);
    }

    public void clear() {
        TruecallerSDK.clear();
    }
}
