/*
 * ViewPager2 adapter that builds the lesson's step pages on demand. The page count is fixed when
 * the adapter is constructed. Each created page is chosen by its position and receives a fresh
 * copy of the parent's arguments plus its own "position" entry. The parent's bundle is copied
 * rather than changed, so one page's position never reaches another page or the parent.
 */
package app.lesson;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.audio.AppStrings;
import app.util.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class LessonPagerAdapter extends FragmentStateAdapter
{
   public final LessonMapFragment parent;
   public final int pageCount;
   
   public LessonPagerAdapter(final LessonMapFragment parent, final Fragment fm) {
      super(fm);
      Intrinsics.checkNotNullParameter(fm, "fm");
      this.parent = parent;
      // Counted once here; later changes to the lesson list do not change getItemCount.
      this.pageCount = Logger.getLessonList().size();
   }
   
   @Override
   public final int getItemCount() {
      return getCount();
   }

   public final int getCount() {
      return this.pageCount;
   }

   /**
    * One page per lesson step, in title order: 0 watch, 1 video with text, 2 video with translation
    * (LessonTextFragment2), 3 say it, 4 write it, 5 read it, 6 listen, 7 vocabulary. Each page gets
    * the lesson's arguments and its own position.
    */
   @Override
   public final Fragment createFragment(final int position) {
      final Fragment page;
      switch (position) {
         case 0:
         case 1:
         case 2:
            page = new LessonTextFragment2();
            break;
         case 3:
            page = new LessonDetailFragment();
            break;
         case 4:
            page = new LessonAudioFragment();
            break;
         case 5:
            page = new LessonQuizFragment();
            break;
         case 6:
            page = new LessonQuestionFragment();
            break;
         // Every position from 7 upward, and any negative one, gets the vocabulary list page.
         default:
            page = new VocabListFragment();
            break;
      }
      final Bundle parentArgs = this.parent.getArguments();
      final Bundle args = parentArgs != null ? new Bundle(parentArgs) : new Bundle();
      // For example, position 4 yields a LessonAudioFragment whose bundle holds position 4
      // alongside the parent's entries.
      args.putInt("position", position);
      page.setArguments(args);
      return page;
   }
}
