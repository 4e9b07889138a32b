// Stand-in for the Intercom SDK (io.intercom.android.sdk), which can't be had here (see
// Intercom.java): who the user is when registering with the support chat. Nothing is sent anywhere.
package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

public class Registration {

    private String userId;
    private String email;
    private UserAttributes userAttributes;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

    public Registration withUserAttributes(UserAttributes userAttributes) {
        this.userAttributes = userAttributes;
        return this;
    }
}
