/*
 * Runnable that calls refreshOptions on a LessonQuestionFragment when run. Every action value
 * takes the same path, so the stored action does not change what happens.
 */
package app.lesson;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable
{
   public final int action;
   public final LessonQuestionFragment fragment;
   
   public RefreshRunnable(final LessonQuestionFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }
   
   @Override
   public final void run() {
      switch (this.action) {
         case 0: {
            final int defaultIndex = LessonQuestionFragment.DEFAULT_INDEX;
            // checkNotNullParameter throws if fragment is null, before refreshOptions is reached.
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.refreshOptions();
            return;
         }
         case 1: {
            final int defaultIndex = LessonQuestionFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.refreshOptions();
            return;
         }
         default: {
            final int defaultIndex = LessonQuestionFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.refreshOptions();
            return;
         }
      }
   }
}
