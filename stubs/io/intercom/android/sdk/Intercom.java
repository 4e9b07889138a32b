// Stand-in for the Intercom SDK (io.intercom.android.sdk): every served version needs Compose or
// AndroidX versions that are not served or don't link with aapt 1 here. Only the members the app
// calls are here, and none of them shows anything: there is no support chat in this build.
package io.intercom.android.sdk;

import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private Intercom() {
    }

    public static Intercom client() {
        return CLIENT;
    }

    /** No chat service to register with. */
    public void registerUnidentifiedUser() {
    }

    /** No chat service to register with. */
    public void registerIdentifiedUser(Registration registration) {
    }

    /** Opens nothing: the support chat can't be had here. */
    public void displayMessenger() {
        Log.i("Intercom", "support chat is not available in this build");
    }
}
