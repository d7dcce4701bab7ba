package app.lesson;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.audio.AppStrings;
import app.pager.BasePagerAdapter;
import app.text.TextAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class LessonPagerAdapter extends BasePagerAdapter
{
   public final LessonMapFragment parent;
   public final int pageCount;
   
   public LessonPagerAdapter(final LessonMapFragment parent, final FragmentManager fm) {
      super(fm);
      Intrinsics.checkNotNullParameter(fm, "fm");
      this.parent = parent;
      final List titles = AppStrings.titles;
      // The page count is read once, at construction; titles added later do not change getCount.
      this.pageCount = TextAnimator.getTitles().size();
   }
   
   @Override
   public final int getCount() {
      return this.pageCount;
   }
}
