package ng.jiji.app.net.time;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The server's clock, learned from the Date header of the API's answers: the difference between
 * it and the device's clock is kept, so times can be converted both ways.
 */
@Singleton
public class TimeProvider {

    private volatile long serverOffsetMillis = 0;

    @Inject
    public TimeProvider() {
    }

    /**
     * Called with the server's time of an answer that arrived at receivedAtClientTime.
     */
    public void onServerTime(Date serverDate, long receivedAtClientTime) {
        if (serverDate != null) {
            serverOffsetMillis = serverDate.getTime() - receivedAtClientTime;
        }
    }

    public long getServerTime(long clientTime) {
        return clientTime + serverOffsetMillis;
    }

    public long getClientTime(long serverTime) {
        return serverTime - serverOffsetMillis;
    }

    public long getCurrentServerTime() {
        return getServerTime(System.currentTimeMillis());
    }
}
