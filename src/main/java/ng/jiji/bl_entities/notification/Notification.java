package ng.jiji.bl_entities.notification;

import android.os.Bundle;

import java.util.Locale;

/**
 * A shown push notification. info holds what a tap needs ("link", "content", ids...); the type is
 * kept in info under "type", so a notification rebuilt from stored info keeps it.
 */
public class Notification {

    public enum Type {
        DEFAULT,
        MY_ADS,
        CV_REVIEWED,
        JOB_CANDIDATE_APPLIED,
        FOLLOWERS,
        SEARCH_RESULTS;

        /**
         * DEFAULT for a null or unknown name.
         */
        public static Type from(String name) {
            if (name != null) {
                try {
                    return valueOf(name.toUpperCase(Locale.ROOT));
                } catch (IllegalArgumentException ignored) {
                }
            }
            return DEFAULT;
        }
    }

    public enum Priority {
        HIGH,
        MAX
    }

    public final Bundle info;
    public final Type type;

    public Notification(Bundle info) {
        this.info = info;
        this.type = Type.from(info.getString("type"));
    }

    public Notification(Bundle info, Type type) {
        this.info = info;
        this.type = type;
        info.putString("type", type.name().toLowerCase(Locale.ROOT));
    }
}
