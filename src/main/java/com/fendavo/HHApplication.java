package com.fendavo;

import C.NotificationChannels;

import D.ColorResolver;
import D.ColorUtils;

import G3.LessonDetailFragment;

import L3.AppCoroutineScope;
import L3.DispatcherProvider;

import N2.KotlinUtils;

import N3.CoroutineContextHolder;

import Q3.EventBusHelper;

import S0.Logger;

import V2.SentencePlayer;

import X0.PreferenceStore;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import b3.ApiGuard;
import b3.ShowMessageTask;

import g3.PurchaseChangedEvent;

import app.audio.AppStrings;

import java.util.ArrayList;
import java.util.List;

import p0.PrefsEditor;
import p0.PrefsReader;

/**
 * Application object. It publishes itself through instance and tracks purchase state.
 */
public final class HHApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    public static HHApplication instance;
    public final AppCoroutineScope appScope;
    public boolean hasPurchased;
    public String pendingMessage;
    public ArrayList pendingItems;

    public HHApplication() {
        CoroutineContextHolder coroutineContextHolder = LessonDetailFragment.contextHolder;
        // Built once in the constructor and lives as long as the application. showMessage launches
        // its tasks here.
        this.appScope = SentencePlayer.scopeOf(DispatcherProvider.dispatcher);
    }

    /**
     * A stored has_purchased flag of true always wins. Otherwise the result of Logger.isPremium()
     * replaces the field, and can set it back to false.
     */
    public final void refreshPurchaseState() {
        PrefsReader prefs = PreferenceStore.getPreferences();
        if (prefs.getBoolean("has_purchased", false)) {
            this.hasPurchased = true;
        } else {
            List items = AppStrings.items;
            this.hasPurchased = Logger.isPremium();
        }
    }

    public final void showMessage(String str) {
        KotlinUtils.checkNotNullParameter(str, "msg");
        // The message is shown by a task launched on appScope, not within this call.
        SentencePlayer.launch(this.appScope, new ShowMessageTask(this, str, null));
    }

    public final void markPurchased() {
        PrefsEditor edit = (PrefsEditor) PreferenceStore.getPreferences().edit();
        edit.putBoolean("has_purchased", true);
        edit.apply();
        // Runs after the flag is written, so hasPurchased is already true when the event below is
        // posted.
        refreshPurchaseState();
        EventBusHelper.getDefault().post(new PurchaseChangedEvent());
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Notification channels exist only from API 26. On older versions none are created.
        if (Build.VERSION.SDK_INT >= 26) {
            ApiGuard.check();
            NotificationChannel channel = NotificationChannels.create(getString(2131886151), getString(2131886152));
            ApiGuard.check();
            NotificationChannel channel2 = NotificationChannels.create(getString(2131886281), getString(2131886282));
            ApiGuard.check();
            NotificationChannel channel3 = NotificationChannels.create(getString(2131886162), getString(2131886163));
            Object lock = ColorUtils.lock;
            // The manager is looked up again for each channel. A null result skips only that
            // channel.
            NotificationManager manager = ColorResolver.getSystemService(this, NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            NotificationManager manager2 = ColorResolver.getSystemService(this, NotificationManager.class);
            if (manager2 != null) {
                manager2.createNotificationChannel(channel2);
            }
            NotificationManager manager3 = ColorResolver.getSystemService(this, NotificationManager.class);
            if (manager3 != null) {
                manager3.createNotificationChannel(channel3);
            }
        }
        // Runs on every start, after the channels are set up.
        refreshPurchaseState();
    }
}
