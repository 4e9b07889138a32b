/*
 * Starts Google sign-in from an activity and turns the returned intent into either an ID token or
 * an error. login builds the sign-in client on its first call, reuses it afterwards, and launches
 * the sign-in screen for a result. The intent that comes back is handed to handleLoginResult,
 * which reports through IGoogleLoginCallbacks.
 */
package ng.jiji.app.pages.settings.attach_accounts

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import ng.jiji.app.R

class GoogleClient() {

    /**
     * Built on the first login call and kept, so its options come from the first activity passed
     * in.
     */
    var googleSignInClient: GoogleSignInClient? = null

    fun login(activity: Activity) {
        if (googleSignInClient==null) {
            // The ID token is requested for the server client id, so the token's audience is that
            // id.
            val opt = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.server_client_id))
                .requestEmail()
                .requestProfile()
                .requestId()
                .build();

            googleSignInClient = GoogleSignIn.getClient(activity, opt);
        }

        // 298 is the request code for the Google sign-in result
        activity.startActivityForResult(googleSignInClient?.signInIntent, 298)
    }

    /**
     * Reports exactly one of token or exception; task.result is only read after isSuccessful, so a
     * failed task never throws here.
     */
    fun handleLoginResult(intent: Intent?, callbacks: IGoogleLoginCallbacks) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
        if (task.isSuccessful) {
            callbacks.onResult(task.result.idToken, null)
        }
        else {
            callbacks.onResult(null, task.exception)
        }
    }

    interface IGoogleLoginCallbacks {
        fun onResult(token: String?, error: Exception?)
    }

}
