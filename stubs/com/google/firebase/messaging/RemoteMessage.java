// Stand-in for com.google.firebase:firebase-messaging (com.google.firebase.messaging.RemoteMessage), which no registry
// here serves. A message is its data bundle; the notification part is read from the "gcm.n." fields.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle bundle;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification payload, or null when the message carries none. */
    public Notification getNotification() {
        if (notification == null && NotificationParams.isNotification(bundle)) {
            notification = new Notification(new NotificationParams(bundle));
        }
        return notification;
    }

    public static class Notification {
        private final String body;

        private Notification(NotificationParams params) {
            this.body = params.getString("gcm.n.body");
        }

        public String getBody() {
            return body;
        }
    }
}
