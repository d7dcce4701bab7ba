/*
 * An immutable pair with no behaviour of its own. Because target is untyped, a reader has to cast
 * it according to kind.
 */
package app.player;

/**
 * Who is told when a lesson video ends: kind 0 is the full-screen video activity, any other kind
 * a lesson video page. adapter.CompletionListener reads both fields when playback completes.
 */
public final class VideoEventListener {
    public final int kind;
    public final Object target;

    public VideoEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
