/*
 * Static slot for a shared FirebaseAnalytics instance plus a lock; volatile makes writes visible
 * across threads.
 */
package app.firebase2;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsHolder {
    public static final Object lock = new Object();

    public static volatile FirebaseAnalytics analytics;
}
