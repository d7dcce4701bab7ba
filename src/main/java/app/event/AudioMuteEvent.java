/*
 * Holds one immutable pager index; each receiver compares it with its own index before acting.
 */
package app.event;

/**
 * Posted when a page of the lesson pager is shown. position is the pager index of that page; the
 * page whose own position matches restarts its audio.
 */
public final class AudioMuteEvent {
    public final int position;

    public AudioMuteEvent(int position) {
        this.position = position;
    }
}
