package ng.jiji.utils.lifecycle;

/**
 * Told when the app as a whole comes to the foreground or goes to the background.
 */
public interface ILifecycleCallbacks {

    void onAppForeground();

    void onAppBackground();
}
