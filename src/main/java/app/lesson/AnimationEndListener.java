/*
 * Animation listener that, at the end of an animation, moves text from a source TextView into the
 * quiz fragment's answer view. Start and repeat events do nothing.
 */
package app.lesson;

import android.view.animation.Animation;
import android.widget.TextView;

import app.databinding.ItemDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener implements Animation.AnimationListener
{
   public final LessonQuizFragment fragment;
   public final TextView textView;
   
   public AnimationEndListener(final TextView textView, final LessonQuizFragment fragment) {
      this.fragment = fragment;
      this.textView = textView;
   }
   
   // moves the animated text into the answer view
   @Override
   public final void onAnimationEnd(final Animation animation) {
      final LessonQuizFragment fragment = this.fragment;
      final ItemDetailBinding binding = fragment.binding;
      Intrinsics.checkNotNull(binding);
      // Visibility 0 is View.VISIBLE. The fragment's binding must still be set when the animation
      // ends, or checkNotNull throws.
      binding.answerView.setVisibility(0);
      final ItemDetailBinding binding2 = fragment.binding;
      Intrinsics.checkNotNull(binding2);
      binding2.answerView.setText(this.textView.getText());
      // Clearing the source afterwards leaves the text in the answer view only.
      this.textView.setText((CharSequence)"");
   }
   
   @Override
   public final void onAnimationRepeat(final Animation animation) {
   }
   
   @Override
   public final void onAnimationStart(final Animation animation) {
   }
}
