// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), which is not served on Maven
// Central and can't be had here: the settings TruecallerSDK.init takes, here just the callback.
package com.truecaller.android.sdk;

import android.content.Context;

public final class TruecallerSdkScope {

    final ITrueCallback callback;

    private TruecallerSdkScope(ITrueCallback callback) {
        this.callback = callback;
    }

    public static final class Builder {
        private final ITrueCallback callback;

        public Builder(Context context, ITrueCallback callback) {
            this.callback = callback;
        }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(callback);
        }
    }
}
