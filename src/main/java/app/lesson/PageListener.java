package app.lesson;

import android.widget.ImageView;

/**
 * The lesson pager (LessonMapFragment) as its pages see it.
 */
public interface PageListener {
    /**
     * Marks lesson step `step` (1..8) done and moves the progress bar.
     */
    void updateLessonProgress(int step);

    /**
     * Right/wrong answer feedback: sound unless muted, vibration when wrong.
     */
    void playAnswerFeedback(boolean correct);

    /**
     * Shows the mute state on a page's mute icon and makes it toggle the mute setting.
     */
    void setAudioToggleIcon(ImageView imageView);

    /**
     * Plays the lesson video in FullScreenVideoActivity.
     */
    void openFullScreenVideo();
}
