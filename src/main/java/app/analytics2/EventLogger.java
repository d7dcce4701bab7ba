/*
 * Callback contract: log one named, typed event with Bundle parameters and timestamp.
 */
package app.analytics2;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, String type, Bundle parameters, long eventTime);
}
