/*
 * FinishListener that starts a recording on the lesson detail fragment at a path fixed at
 * construction. It is passed to showDialog when a take for the sentence already exists, so
 * startRecording waits until the listener fires.
 */
package app.lesson;

import app.audio.FinishListener;

public final class RecordingStartCallback implements FinishListener {
    public final LessonDetailFragment fragment;
    public final String path;

    public RecordingStartCallback(LessonDetailFragment lessonDetailFragment, String path) {
        this.fragment = lessonDetailFragment;
        this.path = path;
    }

    @Override // app.audio.FinishListener
    public final void onFinished() {
        int defaultPosition = LessonDetailFragment.DEFAULT_POSITION;
        this.fragment.startRecording(this.path);
    }
}
