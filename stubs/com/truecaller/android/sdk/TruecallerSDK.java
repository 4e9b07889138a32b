// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), which is not served on Maven
// Central and can't be had here. It answers as a phone without the Truecaller app does: the SDK is
// never usable, so the app takes its other sign-in paths. Only the members the app calls are here.
package com.truecaller.android.sdk;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class TruecallerSDK {

    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    /** Also answers before init, as an SDK with no callback to report to. */
    public static TruecallerSDK getInstance() {
        if (instance == null) {
            instance = new TruecallerSDK(null);
        }
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    /** No Truecaller app on this device, so one-tap verification is never offered. */
    public boolean isUsable() {
        return false;
    }

    /** The profile can't be shared without the app: the callback hears a failure at once. */
    public void getUserProfile(FragmentActivity activity) {
        if (scope != null) {
            scope.callback.onFailureProfileShared(new TrueError(TrueError.ERROR_TYPE_NOT_USABLE));
        }
    }

    /** No Truecaller screen was ever started, so no result belongs to the SDK. */
    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode,
                                            Intent data) {
        return false;
    }
}
