/*
 * Runnable for LessonMapFragment in which action picks one of three effects. Action 0 moves the
 * pager to item 1, action 1 opens the sliding drawer, and any other value closes it. Each branch
 * first checks that the fragment's binding is still set, so a run after the view is gone does
 * nothing.
 */
package app.lesson;

import app.databinding.ActivityMainBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class PanelToggleRunnable implements Runnable
{
   // selects which of the three actions runs
   public final int action;
   public final LessonMapFragment fragment;
   
   public PanelToggleRunnable(final LessonMapFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }
   
   @Override
   public final void run() {
      switch (this.action) {
         case 0: {
            final int unusedFlag = LessonMapFragment.UNUSED_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            final ActivityMainBindingBase binding = this.fragment.binding;
            if (binding != null) {
               Intrinsics.checkNotNull(binding);
               // Item 1 is the second page. ViewPager2's one-argument setCurrentItem scrolls there
               // smoothly.
               binding.pager.setCurrentItem(1);
            }
            return;
         }
         case 1: {
            final int unusedFlag = LessonMapFragment.UNUSED_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            final ActivityMainBindingBase binding2 = this.fragment.binding;
            if (binding2 != null) {
               binding2.slidingDrawer.animateOpen();
            }
            return;
         }
         default: {
            final int unusedFlag = LessonMapFragment.UNUSED_FLAG;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            final ActivityMainBindingBase binding3 = this.fragment.binding;
            if (binding3 != null) {
               binding3.slidingDrawer.animateClose();
            }
            return;
         }
      }
   }
}
