// Stand-in for com.google.firebase:firebase-messaging (com.google.firebase.messaging.FirebaseMessagingService), which
// no registry here serves. Each start intent carries one delivery, as the real service receives them:
// action "com.google.firebase.messaging.NEW_TOKEN" with the extra "token" calls onNewToken; action
// "com.google.android.c2dm.intent.RECEIVE" (or "com.google.firebase.MESSAGING_EVENT") calls onMessageReceived with a
// RemoteMessage made from the extras (notification fields "gcm.n.e" = "1", "gcm.n.title", "gcm.n.body").
// Deliveries run on the thread that starts the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String ACTION_REMOTE_INTENT = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_TOKEN = "token";

    public void onMessageReceived(RemoteMessage message) {
        Log.d("FirebaseMessaging", "Message received and not handled");
    }

    public void onNewToken(String token) {
        Log.d("FirebaseMessaging", "New token not handled");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_NEW_TOKEN.equals(action)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        } else if (ACTION_REMOTE_INTENT.equals(action) || ACTION_MESSAGING_EVENT.equals(action)) {
            Bundle extras = intent.getExtras();
            // Every message reaches onMessageReceived, even one marked as a notification; the real
            // service shows notification messages itself when the app is in the background.
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        } else {
            Log.d("FirebaseMessaging", "Unknown intent action: " + action);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
