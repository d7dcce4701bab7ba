// Stand-in for com.google.firebase:firebase-analytics (com.google.firebase.analytics.FirebaseAnalytics), which no
// registry here serves. Events stay on the device: each is written to the log and kept in memory for tests.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final Object LOCK = new Object();
    private static FirebaseAnalytics instance;
    private static final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                Context app = context.getApplicationContext();
                instance = new FirebaseAnalytics(app != null ? app : context);
            }
            return instance;
        }
    }

    /** Records the event (name and a copy of its parameters). */
    public void logEvent(String name, Bundle params) {
        // Keeps every event name and parameter as given; the real library checks names and
        // parameter limits and drops events that break them.
        Bundle copy = params == null ? null : new Bundle(params);
        synchronized (LOCK) {
            loggedEvents.add(new Pair<>(name, copy));
        }
        Log.d("FA", "Logging event (" + context.getPackageName() + "): " + name + ", " + copy);
    }

    /** Test hook: every event logged so far in this process, oldest first (name, parameters). */
    public static List<Pair<String, Bundle>> getLoggedEventsForTest() {
        synchronized (LOCK) {
            return new ArrayList<>(loggedEvents);
        }
    }
}
