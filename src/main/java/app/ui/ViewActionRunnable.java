/*
 * When run, hands the stored TextView to the fragment's playCorrectAnimation. All fields are fixed
 * at construction, so a delayed run still targets the option captured when it was posted.
 */
package app.ui;

import android.widget.TextView;

import app.lesson.LessonQuestionFragment;

/**
 * Delayed action on one answer option of the Listen page. The caller posts kind 13 for the tapped
 * right answer, which flashes that option with the page's answer animation.
 */
public final class ViewActionRunnable implements Runnable
{
   public final TextView view;
   public final int action;
   public final LessonQuestionFragment fragment;
   
   public ViewActionRunnable(final TextView view, final int action, final LessonQuestionFragment fragment) {
      this.view = view;
      this.action = action;
      this.fragment = fragment;
   }
   
   @Override
   public final void run() {
      this.fragment.playCorrectAnimation(this.view);
   }
}
