/*
 * Runnable that hides its TextView when run. Both action branches do the same thing, so the action
 * value does not change the outcome.
 */
package app.lesson;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewRunnable implements Runnable
{
   public final int action;
   public final TextView textView;
   
   public HideViewRunnable(final TextView textView, final int action) {
      this.action = action;
      this.textView = textView;
   }
   
   @Override
   public final void run() {
      // Visibility 4 is View.INVISIBLE: the view stops drawing but keeps its space in the layout,
      // unlike GONE.
      switch (this.action) {
         case 0: {
            Intrinsics.checkNotNullParameter(this.textView, "$textView");
            this.textView.setVisibility(4);
            return;
         }
         default: {
            final int initialIndex = LessonQuizFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(this.textView, "$textView");
            this.textView.setVisibility(4);
            return;
         }
      }
   }
}
