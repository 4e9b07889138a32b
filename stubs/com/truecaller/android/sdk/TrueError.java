// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), which is not served on Maven
// Central and can't be had here: why a profile was not shared.
package com.truecaller.android.sdk;

public final class TrueError {

    /** The stand-in's only answer: there is no Truecaller app to share a profile. */
    public static final int ERROR_TYPE_NOT_USABLE = 1;

    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}
