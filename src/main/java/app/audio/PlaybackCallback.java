package app.audio;

/**
 * Marks the object SentencePlayer reports a finished sentence list to. It declares no methods;
 * SentencePlayer casts it to LessonAudioCallback to reach the page.
 */
public interface PlaybackCallback {
}
