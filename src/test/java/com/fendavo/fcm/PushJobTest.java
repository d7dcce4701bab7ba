/*
 * Checks that a first launch hands a new messaging token to HHFirebaseMessagingService, and that
 * the service logs under the "FCM" tag without writing out the token. The test runs the
 * started-service intent by hand, then two received messages, one with a notification part and one
 * data-only, and compares the whole FCM log. fcmLog() reads that log as plain strings. The @Before
 * step clears Firebase's cached singletons so that each test's new Application gets fresh ones.
 */
package com.fendavo.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.prefs.PreferenceStore;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import com.fendavo.activity.MainActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** J16: the messaging service gets the new token at the first start and handles received messages. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    private static List<String> fcmLog() {
        return ShadowLog.getLogsForTag("FCM").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * The Firebase stand-ins keep their app per process, as the real library does; Robolectric gives every test a
     * new Application in the same process, so the ones an earlier test made are dropped here.
     */
    @Before
    public void forgetAnEarlierTestsFirebaseApp() throws ReflectiveOperationException {
        // A static field of FirebaseApp or FirebaseMessaging whose type is that class itself is
        // taken to be its cached instance and set to null. setAccessible lets a private field be
        // written. Fields of any other type are left alone.
        for (Class<?> type : new Class<?>[]{FirebaseApp.class, FirebaseMessaging.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    @Test
    public void theNewTokenAndMessagesReachTheServiceAndAreLogged() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        String token = PreferenceStore.getPreferences().getString("fcm_token", "");
        // getNextStartedService takes the first intent the application passed to startService. The
        // token went out as its "token" extra, and no service has run yet, so the FCM log stays
        // empty until the service is built below.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HHFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        assertEquals(token, started.getStringExtra("token"));
        // Flags 0 and start id 1; each later message takes the next start id.
        Robolectric.buildService(HHFirebaseMessagingService.class, started).create().startCommand(0, 1);
        assertEquals("onNewToken-->> [token hidden]", fcmLog().get(0));
        // The token must not appear in the log, only the fixed "[token hidden]" text.
        assertFalse(fcmLog().get(0).contains(token));

        // The gcm.n. extras give the message a notification part. Only its body reaches the log,
        // not its title.
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Hello").putExtra("gcm.n.body", "Lesson 2 is ready");
        Robolectric.buildService(HHFirebaseMessagingService.class, message).create().startCommand(0, 2);
        // A data-only message has no notification part: its body is logged as null.
        Intent dataOnly = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("lesson", "2");
        Robolectric.buildService(HHFirebaseMessagingService.class, dataOnly).create().startCommand(0, 3);
        assertEquals(List.of("onNewToken-->> [token hidden]", "onMessageReceived-->> Lesson 2 is ready",
                "onMessageReceived-->> null"), fcmLog());
        // More than 10 characters shows that a token was really generated and stored, not just a
        // short placeholder.
        assertTrue(token.length() > 10);
    }
}
