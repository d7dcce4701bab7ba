/*
 * Declares the two no-argument playback operations, pause and start.
 */
package app.audio;

public interface PlayerControls {
    void pause();

    void start();
}
