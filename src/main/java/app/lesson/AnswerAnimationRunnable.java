/*
 * Runnable for the quiz fragment in which action picks one of three effects: slide the answer view
 * in (0), slide every option view down (2), or re-enable the options (1 and any other value). It
 * reads the fragment's binding, screen height, option size and text views at run time, so these
 * must already be set when it runs.
 */
package app.lesson;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import app.databinding.ItemDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerAnimationRunnable implements Runnable
{
   // selects which of the four actions runs
   public final int action;
   public final LessonQuizFragment fragment;
   
   public AnswerAnimationRunnable(final LessonQuizFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }
   
   @Override
   public final void run() {
      switch (this.action) {
         case 0: {
            final int initialIndex = LessonQuizFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // Moves along X only, from screenHeight pixels to the right back to its place, over
            // one second. For example, a height of 1920 starts the view 1920 px right of its final
            // spot.
            final TranslateAnimation animation3 = new TranslateAnimation((float)this.fragment.screenHeight, 0.0f, 0.0f, 0.0f);
            animation3.setDuration(1000L);
            final ItemDetailBinding binding = this.fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.answerView.startAnimation((Animation)animation3);
            return;
         }
         case 1: {
            final int initialIndex = LessonQuizFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // Action 1 and every value other than 0 and 2 end here.
            this.fragment.enableOptions();
            return;
         }
         case 2: {
            final int initialIndex = LessonQuizFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // One animation object is shared by all option views. It moves each one down from Y 0
            // to optionSize pixels over SELECTED_DISPLAY_TIME ms.
            final TranslateAnimation animation2 = new TranslateAnimation(0.0f, 0.0f, 0.0f, this.fragment.optionSize);
            animation2.setDuration((long)LessonQuizFragment.SELECTED_DISPLAY_TIME);
            final TextView[] textViews2 = this.fragment.textViews;
            // textViews is set later than construction; reaching this before it is assigned throws
            // UninitializedPropertyAccessException.
            if (textViews2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("textViews");
               throw null;
            }
            for (int length2 = textViews2.length, j = 0; j < length2; ++j) {
               final TextView textView = textViews2[j];
               // Resource id 0 removes each view's background before the view slides.
               textView.setBackgroundResource(0);
               textView.startAnimation((Animation)animation2);
            }
            return;
         }
         default: {
            final int initialIndex = LessonQuizFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.enableOptions();
            return;
         }
      }
   }
}
