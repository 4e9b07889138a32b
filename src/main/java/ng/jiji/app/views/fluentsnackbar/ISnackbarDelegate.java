package ng.jiji.app.views.fluentsnackbar;

/**
 * A page that wants the instant messages raised above its own bottom controls.
 */
public interface ISnackbarDelegate {

    /**
     * Distance in px between the bottom of the screen and the bottom of the messages.
     */
    int getSnackbarBottomOffset();
}
