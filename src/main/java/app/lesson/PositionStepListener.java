/*
 * Click listener for a lesson page's header arrows. It moves the hosting pager one page back
 * (action 0) or forward (any other value) from the page's own position. It does nothing when the
 * page has no pageListener. Otherwise it requires that listener to be a LessonMapFragment whose
 * binding is set.
 */
package app.lesson;

import android.view.View;

import app.databinding.ActivityMainBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class PositionStepListener implements View.OnClickListener
{
   // 0 steps back one page, anything else steps forward
   public final int action;
   public final LessonPageFragment fragment;
   
   public PositionStepListener(final LessonPageFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }
   
   @Override
   public final void onClick(final View view) {
      switch (this.action) {
         case 0: {
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            final LessonPageFragment fragment = this.fragment;
            final PageListener pageListener = fragment.pageListener;
            if (pageListener != null) {
               // The position is read at click time. From page 3, this branch goes to 2 and the
               // forward branch goes to 4.
               final int position = fragment.position;
               // A PageListener of another type fails this cast with ClassCastException; a null
               // binding throws at checkNotNull.
               final ActivityMainBindingBase binding = ((LessonMapFragment)pageListener).binding;
               Intrinsics.checkNotNull(binding);
               binding.pager.setCurrentItem(position - 1);
            }
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            final LessonPageFragment fragment2 = this.fragment;
            final PageListener pageListener2 = fragment2.pageListener;
            if (pageListener2 != null) {
               final int position2 = fragment2.position;
               final ActivityMainBindingBase binding2 = ((LessonMapFragment)pageListener2).binding;
               Intrinsics.checkNotNull(binding2);
               binding2.pager.setCurrentItem(position2 + 1);
            }
            return;
         }
      }
   }
}
