/*
 * Click listener for the splash fragment. Action 0 either shows a dialog or starts a download,
 * depending on the status of the learning-language data. Any other action opens the main activity.
 */
package app.lesson;

import android.view.View;

import com.fendavo.data.LearningLangData;

import kotlin.jvm.internal.Intrinsics;

public final class LessonNavClickListener implements View.OnClickListener
{
   // selects which of the two click actions runs
   public final int action;
   public final SplashFragment fragment;
   
   public LessonNavClickListener(final SplashFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }
   
   @Override
   public final void onClick(final View view) {
      switch (this.action) {
         case 0: {
            final int unusedFlag = SplashFragment.UNUSED_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            final LearningLangData learningLangData = this.fragment.learningLangData;
            // learningLangData must be assigned before a click with action 0, or the click throws
            // UninitializedPropertyAccessException.
            if (learningLangData == null) {
               Intrinsics.throwUninitializedPropertyAccessException("learningLangData");
               throw null;
            }
            // Status 1 shows dialog 4 with an ItemActionListener in mode 3 instead of downloading.
            // Any other status starts the download at once.
            if (learningLangData.getStatus() == 1) {
               this.fragment.showDialog(4, new ItemActionListener(3, this.fragment));
            }
            else {
               this.fragment.startDownload();
            }
            return;
         }
         default: {
            final int unusedFlag = SplashFragment.UNUSED_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.openMainActivity();
            return;
         }
      }
   }
}
