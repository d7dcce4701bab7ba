/*
 * Base fragment for one page of the lesson pager. onCreate reads the lesson's language, order, id
 * and page position from the arguments. bindPage later fills a header with the page title and
 * back/forward arrows. The arrows reach the parent pager through pageListener, which is set only
 * when the parent fragment implements PageListener; otherwise the arrows do nothing. The page
 * titles are loaded at construction, and every title lookup depends on position lying inside that
 * list.
 */
package app.lesson;

import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.audio.AppStrings;
import app.util.Logger;
import app.databinding.LessonDetailHeader;

import kotlin.jvm.internal.Intrinsics;

public class LessonPageFragment extends BaseFragment
{
   public static final int START_POSITION = 0;
   public PageListener pageListener;
   /**
    * Page titles indexed by position. bindPage needs 0 <= position < pages.size(), or List.get
    * throws IndexOutOfBoundsException.
    */
   public final List pages;
   public int position;
   public String learningLang;
   public int lessonId = 1;
   public String lessonOrder;
   
   public LessonPageFragment() {
      this.pages = Logger.getLessonList();
   }
   
   @Override
   public void setLabels() {
   }
   
   /**
    * This getter and getLessonOrder throw UninitializedPropertyAccessException if called before
    * onCreate assigns their field.
    */
   public final String getLearningLang() {
      final String learningLang = this.learningLang;
      if (learningLang == null) {
         Intrinsics.throwUninitializedPropertyAccessException("learningLang");
         throw null;
      }
      return learningLang;
   }
   
   public final String getLessonOrder() {
      final String lessonOrder = this.lessonOrder;
      if (lessonOrder == null) {
         Intrinsics.throwUninitializedPropertyAccessException("lessonOrder");
         throw null;
      }
      return lessonOrder;
   }
   
   public final void bindPage(final LessonDetailHeader lessonDetailHeader) {
      ((TextView)lessonDetailHeader.title).setText((CharSequence)this.pages.get(this.position));
      // first and last pages get a different arrow image
      if (this.position == 0) {
         ((ImageView)lessonDetailHeader.previousButton).setImageResource(2131231165);
      }
      else {
         ((ImageView)lessonDetailHeader.previousButton).setImageResource(2131231167);
      }
      // With 8 titles, only position 7 equals size() - 1 and gets the end-of-list image on the
      // next arrow.
      if (this.position == this.pages.size() - 1) {
         ((ImageView)lessonDetailHeader.nextButton).setImageResource(2131231122);
      }
      else {
         ((ImageView)lessonDetailHeader.nextButton).setImageResource(2131231124);
      }
      ((ImageView)lessonDetailHeader.previousButton).setOnClickListener(new PositionStepListener(this, 0));
      ((ImageView)lessonDetailHeader.nextButton).setOnClickListener(new PositionStepListener(this, 1));
   }
   
   @Override
   public final void onCreate(final Bundle bundle) {
      super.onCreate(bundle);
      final BaseBundle arguments = this.mArguments;
      String string = null;
      if (arguments != null) {
         string = arguments.getString("learning_lang", "English");
      }
      // getString's default covers a missing key. This fallback covers the case of no arguments at
      // all, so learningLang is non-null after onCreate.
      this.learningLang = string != null ? string : "English";
      final BaseBundle arguments2 = this.mArguments;
      String order = null;
      if (arguments2 != null) {
         order = arguments2.getString("lesson_order", "1");
      }
      this.lessonOrder = order != null ? order : "1";
      final BaseBundle arguments3 = this.mArguments;
      // Missing arguments give lesson id 1 and position 0, the first page.
      this.lessonId = arguments3 != null ? arguments3.getInt("lesson_id", 1) : 1;
      final BaseBundle arguments4 = this.mArguments;
      this.position = arguments4 != null ? arguments4.getInt("position", 0) : 0;
      // The hosting pager (LessonMapFragment) moves pages for the header arrows.
      if (getParentFragment() instanceof PageListener) {
         this.pageListener = (PageListener) getParentFragment();
      }
   }
}
