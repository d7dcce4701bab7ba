package com.fendavo.fcm;

import push.PushMessage;
import push.PushNotification;

import runtime.KotlinUtils;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import pushdata.NotificationData;

public final class HHFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(PushMessage message) {
        // With no notification payload, one is built from the data bundle, but only when that
        // bundle holds notification fields.
        if (message.notification == null) {
            Bundle bundle = message.bundle;
            if (NotificationData.hasNotification(bundle)) {
                message.notification = new PushNotification(new NotificationData(bundle));
            }
        }
        PushNotification notification = message.notification;
        KotlinUtils.checkParameterNotNull("onMessageReceived-->> " + (notification != null ? notification.body : null), "msg");
        // The body can still be null here. The log then shows "null" rather than failing.
        Log.e("FCM", "onMessageReceived-->> " + (notification != null ? notification.body : null));
    }

    @Override
    public final void onNewToken(String token) {
        KotlinUtils.checkParameterNotNull(token, "token");
        KotlinUtils.checkParameterNotNull("onNewToken-->> ".concat(token), "msg");
        // The token itself is kept out of the log.
        Log.e("FCM", "onNewToken-->> [token hidden]");
    }
}
