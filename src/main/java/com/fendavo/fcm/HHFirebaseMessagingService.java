/*
 * Firebase messaging service that only logs. On a message it logs the notification body, and on a
 * new token it logs a fixed text without the token.
 */
package com.fendavo.fcm;

import com.google.firebase.messaging.RemoteMessage;

import intrinsics.KotlinUtils;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;


public final class HHFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        // Concatenation turns a missing notification or body into the text "null", so this string
        // is never null and the check always passes.
        KotlinUtils.checkParameterNotNull("onMessageReceived-->> " + (notification != null ? notification.getBody() : null), "msg");
        Log.e("FCM", "onMessageReceived-->> " + (notification != null ? notification.getBody() : null));
    }

    @Override
    public final void onNewToken(String token) {
        KotlinUtils.checkParameterNotNull(token, "token");
        // The concatenated string is built only for this check; the token is not stored or sent
        // anywhere in this code.
        KotlinUtils.checkParameterNotNull("onNewToken-->> ".concat(token), "msg");
        // The token itself is kept out of the log.
        Log.e("FCM", "onNewToken-->> [token hidden]");
    }
}
