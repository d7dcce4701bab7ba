/*
 * Declares a single no-argument callback, onFinished, for completion notices.
 */
package app.audio;

public interface FinishListener {
    void onFinished();
}
