// Stand-in for com.google.firebase:firebase-messaging (com.google.firebase.messaging.NotificationParams), which no
// registry here serves: the notification fields of a message's data bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    private static final String OLD_PREFIX = "gcm.notification.";
    private static final String PREFIX = "gcm.n.";

    private final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = new Bundle(data);
    }

    /** True when the bundle marks a notification ("gcm.n.e" or the older "gcm.notification.e" is "1"). */
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString(PREFIX + "e")) || "1".equals(data.getString(OLD_PREFIX + "e"));
    }

    /** The field under its "gcm.n." key, else under the older "gcm.notification." key. */
    public String getString(String key) {
        String value = data.getString(key);
        if (value == null && key.startsWith(PREFIX)) {
            value = data.getString(OLD_PREFIX + key.substring(PREFIX.length()));
        }
        return value;
    }
}
