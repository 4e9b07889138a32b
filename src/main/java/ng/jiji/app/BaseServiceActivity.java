/*
 * Base activity that stays bound to JijiService while it is started and shows instant messages
 * over its content. onStart binds with a lazily created ServiceConnection. Once connected, a
 * Messenger to the service is kept and a register message is sent with this activity's reply
 * Messenger and hash id. onStop sends the matching unregister message and unbinds. Replies arrive
 * through a DefaultMessageHandler built around this activity, and handleMessage forwards lists of
 * new chat messages to onNewChatMessageReceived.
 */
package ng.jiji.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.view.View;

import java.util.List;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.navigation.IRouter;
import ng.jiji.app.pages.chat.view.INewChatMessagesObserver;
import ng.jiji.app.service.JijiService;
import ng.jiji.app.service.events.DefaultMessageHandler;
import ng.jiji.app.service.events.IMessageListener;
import ng.jiji.app.utils.Utils;
import ng.jiji.app.views.fluentsnackbar.InstantMessageManager;
import ng.jiji.utils.texts.TextUtils;

public abstract class BaseServiceActivity extends BaseActivity implements IMessageListener, INewChatMessagesObserver {

    private InstantMessageManager instantMessageManager;
    /**
     * Null until the service connects and again after it disconnects.
     */
    private Messenger serviceMessageSender;
    private ServiceConnection serviceListener;
    protected int backCounter = 0;

    protected ServiceConnection chatServiceBinderListener() {
        // Built once and reused, because unbindService must receive the same ServiceConnection
        // instance that bindService was given.
        if (serviceListener == null) {
            serviceListener = new ServiceConnection() {
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    serviceMessageSender = null;
                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    serviceMessageSender = new Messenger(service);
                    Message msg = new Message();
                    // register this activity's reply messenger with the service
                    msg.what = JijiService.MSG_REGISTER;
                    msg.replyTo = serviceMessageReceiver();
                    // onStop sends this same id with MSG_UNREGISTER.
                    msg.arg1 = getUniqueActivityId();
                    sendMessageToService(msg);
                }
            };
        }
        return serviceListener;
    }


    private int getUniqueActivityId() {
        // Register and unregister carry equal ids as long as hashCode does not change between
        // them.
        return this.hashCode();
    }


    Messenger serviceMessageReceiver() {

        // Each call creates a new Messenger around a new DefaultMessageHandler for this activity.
        return new Messenger(new DefaultMessageHandler(this));
    }


    private void sendMessageToService(Message msg) {
        // Messages are dropped silently while not connected; an onStop before onServiceConnected
        // sends no unregister.
        if (serviceMessageSender != null) {
            try {
                serviceMessageSender.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // default functionality
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onStart() {
        Intent intent = new Intent(this, JijiService.class);
        // The cookie string travels to the service as the query of the intent's data URI.
        String jijiURL = "http://shop.example/cookies?" + JijiApp.app().getCookieStore().getCookiesString();
        intent.setData(Uri.parse(jijiURL));
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(intent, chatServiceBinderListener(), Context.BIND_AUTO_CREATE);
        super.onStart();
    }


    @Override
    protected void onStop() {

        // A failure in super.onStop is logged as non-fatal so that the unregister and unbind below
        // still run.
        try {
            super.onStop();
        } catch (Exception e) {
            JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
        }

        Message msg = new Message();
        // unregister this activity from the service
        msg.what = JijiService.MSG_UNREGISTER;
        msg.arg1 = getUniqueActivityId();
        sendMessageToService(msg);
        // unbindService throws when this connection is not registered; that exception is only
        // logged.
        try {
            unbindService(chatServiceBinderListener());
        } catch (Exception e) {
            Utils.log("unbind failed:" + e.getMessage());
        }
    }

    public final void showInstantMessage(int length, int resId, Object... params) {
        // Resolves the string resource and defers to the String overload.
        showInstantMessage(length, getString(resId), params);
    }

    public final void showInstantMessage(int length, final String text, Object... params) {
        // The text and params go through TextUtils.htmlFormat, and length is passed on as the
        // message duration.
        CharSequence message = TextUtils.htmlFormat(text, params);

        getInstantMessageManager()
                .newMessage(message)
                .duration(length)
                .show();
    }

    protected abstract void setupInstantMessageContainer(View messageContainer);

    public InstantMessageManager getInstantMessageManager() {
        // Created once. The host view is android.R.id.content inside snackbar_container if both
        // exist, else the container itself, else the window decor view.
        if (instantMessageManager == null) {
            View content = findViewById(R.id.snackbar_container);
            if (content != null) {
                View contentChild = content.findViewById(android.R.id.content);
                if (contentChild != null) {
                    content = contentChild;
                }
            } else {
                content = getWindow().getDecorView();
            }
            instantMessageManager = new InstantMessageManager(content);
        }
        // Runs on every call, not only at creation, so the subclass configures the container each
        // time a message is shown.
        setupInstantMessageContainer(instantMessageManager.getView());

        return instantMessageManager;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // new chat messages from the service
            case JijiService.MSG_NEW_CHAT_MESSAGES:
                // Only a List payload is forwarded; other payloads and message codes are ignored.
                if (message.obj instanceof List) {
                    onNewChatMessageReceived((List) message.obj);
                }
                break;
        }
    }

    protected abstract IRouter getRouter();

}
