/*
 * PlaybackCallback that only stores a lesson page fragment and an index given at construction.
 */
package app.lesson;

import app.audio.PlaybackCallback;

public final class LessonAudioCallback implements PlaybackCallback {
    public final int index;
    public final LessonPageFragment fragment;

    public LessonAudioCallback(LessonPageFragment lessonPageFragment, int index) {
        this.index = index;
        this.fragment = lessonPageFragment;
    }
}
