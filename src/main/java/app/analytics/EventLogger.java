package app.analytics;

import android.os.Bundle;

import billing.BillingEventSink;

import checks.Preconditions;

import host.AnalyticsHost;

import items.ImageItemBinding;

import java.util.concurrent.ConcurrentHashMap;

import tracking.AnalyticsEventLogger;
import tracking.LogEventTask;

import validation.EventValidator;

import widgets.LessonDetailHeader;

/**
 * Routes analytics events to the host's logger and keeps at most one listener per origin in
 * listeners.
 */
public final class EventLogger implements EventSink {
    public static volatile EventLogger instance;
    public final AnalyticsHost host;
    public final ConcurrentHashMap listeners;

    public EventLogger(AnalyticsHost analyticsHost) {
        Preconditions.checkNotNull(analyticsHost);
        this.host = analyticsHost;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * The event is dropped if its origin is excluded or the validator rejects the name or the
     * bundle. Otherwise it is queued on the host logger, not logged on the calling thread.
     */
    public final void logEvent(Bundle bundle, String origin, String name) {
        // Events from excluded origins are dropped
        if (!EventValidator.excludedOrigins.contains(origin)) {
            if (!EventValidator.isValidName(bundle, name)) {
                return;
            }
            if (!EventValidator.isValidEvent(bundle, origin, name)) {
                return;
            }
            // This writes into the caller's bundle. Only origin "clx" with event "_ae" gets "_r"
            // set to 1.
            if ("clx".equals(origin) && "_ae".equals(name)) {
                bundle.putLong("_r", 1);
            }
            AnalyticsEventLogger eventLogger = (AnalyticsEventLogger) this.host.logger;
            eventLogger.execute(new LogEventTask(eventLogger, origin, name, bundle, true));
        }
    }

    /**
     * Returns null for an excluded origin, for an origin that already has a listener, or for any
     * origin other than "fiam" and "clx".
     */
    public final ImageItemBinding createListener(ImageItemBinding imageItemBinding, String origin) {
        if (EventValidator.excludedOrigins.contains(origin)) {
            return null;
        }
        // An empty origin skips the duplicate check but still returns null, because only "fiam"
        // and "clx" build a listener.
        boolean empty = origin.isEmpty();
        ConcurrentHashMap concurrentHashMap = this.listeners;
        // A listener already registered for this origin is not replaced
        if (!empty && concurrentHashMap.containsKey(origin) && concurrentHashMap.get(origin) != null) {
            return null;
        }
        Object listener = null;
        if ("fiam".equals(origin)) {
            listener = new LessonDetailHeader(this.host, imageItemBinding);
        } else if ("clx".equals(origin)) {
            listener = new BillingEventSink(this.host, imageItemBinding);
        }
        // The listener is stored before the handle is returned, so a second call for the same
        // origin returns null.
        if (listener != null) {
            concurrentHashMap.put(origin, listener);
            return new ImageItemBinding(this, 4, origin);
        }
        return null;
    }
}
