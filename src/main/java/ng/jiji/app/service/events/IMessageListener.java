/*
 * Callback for a Message handed on by a handler such as DefaultMessageHandler.
 */
package ng.jiji.app.service.events;

import android.os.Message;

public interface IMessageListener {

    void handleMessage(Message message);
}
