/*
 * Application object that holds process-wide state: a static instance, a coroutine scope on the
 * main dispatcher, the purchase flag, and language and UI text fields. At startup it creates three
 * notification channels on API 26 and above, then computes the purchase flag. markPurchased
 * persists the purchase, recomputes the flag and announces the change on the default EventBus. The
 * two analytics helpers send events to Firebase Analytics.
 */
package com.fendavo;

import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import intrinsics.KotlinUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;

import app.util.Logger;

import android.os.Bundle;
import android.util.Log;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.prefs.PreferenceStore;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;


import app.event.PurchaseChangedEvent;

import app.audio.AppStrings;

import java.util.ArrayList;
import java.util.List;


public final class HHApplication extends Application {
    /**
     * Assigned in onCreate, so it is null for any code that runs before the application is
     * created.
     */
    public static HHApplication instance;
    /**
     * Coroutines launched here, such as those from showMessage, run on the main thread.
     */
    public final CoroutineScope appScope;
    /**
     * Derived state. It is rewritten only by refreshPurchaseState and is not stored on its own.
     */
    public boolean hasPurchased;
    public String pendingMessage;
    public ArrayList pendingItems;
    /**
     * The user's native language, the language of the UI texts (null until chosen).
     */
    public String nativeLanguage;
    /**
     * The language the user is working on (null until a course is opened).
     */
    public String learningLanguage;
    /**
     * The UI texts in the native language, by label index (filled from the database).
     */
    public ArrayList<String> contentList = new ArrayList<>();

    public HHApplication() {
        this.appScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    /**
     * The stored "has_purchased" flag takes priority. Only when it is false or absent does the
     * result fall back to Logger.isPremium.
     */
    public final void refreshPurchaseState() {
        SharedPreferences prefs = PreferenceStore.getPreferences();
        if (prefs.getBoolean("has_purchased", false)) {
            this.hasPurchased = true;
        } else {
            this.hasPurchased = Logger.isPremium();
        }
    }

    public final void showMessage(String str) {
        KotlinUtils.checkNotNullParameter(str, "msg");
        // The message is delivered by ShowMessageTask on the main dispatcher, so a caller on any
        // thread only queues the work.
        BuildersKt.launch(this.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMessageTask(this, str));
    }

    /**
     * The flag is written before refreshPurchaseState so the refresh reads true. apply updates the
     * in-memory preferences at once and writes to disk later. The event is posted last, so
     * subscribers see hasPurchased already set.
     */
    public final void markPurchased() {
        SharedPreferences.Editor edit = PreferenceStore.getPreferences().edit();
        edit.putBoolean("has_purchased", true);
        edit.apply();
        refreshPurchaseState();
        EventBus.getDefault().post(new PurchaseChangedEvent());
    }

    /**
     * Logs an analytics event with no parameters.
     */
    public final void logEvent(String event) {
        FirebaseAnalytics.getInstance(this).logEvent(event, null);
    }

    /**
     * Logs a message to the log and to analytics (event "app_message").
     */
    public final void logMessage(String message) {
        Log.i("HHApplication", message);
        Bundle params = new Bundle();
        params.putString("message", message);
        FirebaseAnalytics.getInstance(this).logEvent("app_message", params);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Notification channels exist only from API 26. Older versions skip this block.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(getString(2131886151), getString(2131886152), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel channel2 = new NotificationChannel(getString(2131886281), getString(2131886282), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel channel3 = new NotificationChannel(getString(2131886162), getString(2131886163), NotificationManager.IMPORTANCE_DEFAULT);
            // The manager is looked up separately for each channel. A null lookup skips that
            // channel without failing startup.
            NotificationManager manager = ContextCompat.getSystemService(this, NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            NotificationManager manager2 = ContextCompat.getSystemService(this, NotificationManager.class);
            if (manager2 != null) {
                manager2.createNotificationChannel(channel2);
            }
            NotificationManager manager3 = ContextCompat.getSystemService(this, NotificationManager.class);
            if (manager3 != null) {
                manager3.createNotificationChannel(channel3);
            }
        }
        // Runs after the channels are set up, so hasPurchased is valid once onCreate returns.
        refreshPurchaseState();
    }
}
