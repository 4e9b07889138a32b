package ng.jiji.app.pages.auth_dialog;

/**
 * Hears the outcome of a Truecaller authorization: the signed profile to send to the server, or
 * the text resource of the error to show.
 */
public interface ITruecallerDelegate {

    void loginTruecaller(String payload, String signature, String algorithm);

    void onError(int resId);
}
