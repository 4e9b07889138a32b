package ng.jiji.app.service.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that hands the service's messages to a listener, held weakly so the
 * messenger does not keep a finished activity alive.
 */
public class DefaultMessageHandler extends Handler {

    private final WeakReference<IMessageListener> listenerRef;

    public DefaultMessageHandler(IMessageListener listener) {
        super(Looper.getMainLooper());
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        final IMessageListener listener = listenerRef.get();
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
