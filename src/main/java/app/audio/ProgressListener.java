/*
 * Declares one callback that receives a progress value as an int.
 */
package app.audio;

public interface ProgressListener {
    void onProgress(int progress);
}
