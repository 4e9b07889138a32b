// Stand-in for the Truecaller SDK (com.truecaller.android.sdk), which is not served on Maven
// Central and can't be had here: how the SDK reports a shared profile or a failure.
package com.truecaller.android.sdk;

public interface ITrueCallback {

    void onSuccessProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);
}
