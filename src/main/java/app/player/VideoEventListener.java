package app.player;

import app.audio.FinishListener;
import app.lesson.LessonTextFragment2;
import app.lesson.PageListener;

/**
 * End of the lesson video on the watch page: the step counts as done for the lesson pager, and the
 * text under the video goes back to the first sentence for the next play.
 */
public final class VideoEventListener implements FinishListener {
    public final int kind;
    public final LessonTextFragment2 fragment;

    public VideoEventListener(int kind, LessonTextFragment2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFinished() {
        if (this.fragment.getParentFragment() instanceof PageListener) {
            ((PageListener) this.fragment.getParentFragment()).updateLessonProgress(this.fragment.getLessonType());
        }
        if (this.fragment.binding != null && !this.fragment.shortSentenceData.isEmpty()) {
            this.fragment.showSentence(0);
        }
    }
}
