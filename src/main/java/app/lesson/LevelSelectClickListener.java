/*
 * Click listener on a LessonFragment in which action picks what a click does. Actions 0, 1 and 2
 * each highlight one filter label, reload one level's lessons for the current language from a new
 * DatabaseHelper, and refresh the adapters. Action 3 opens the drawer. Action 4 starts a billing
 * connection for a course purchase. Any other value sets up the play button picture and animates
 * it vertically, and only when the fragment has lesson data.
 */
package app.lesson;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.fendavo.data.LessonData;
import app.database.DatabaseHelper;
import app.databinding.MainDrawerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LevelSelectClickListener implements View.OnClickListener
{
   // selects which of the click actions runs
   public final int action;
   public final LessonFragment fragment;
   
   public LevelSelectClickListener(final LessonFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }
   
   @Override
   public final void onClick(final View view) {
      switch (this.action) {
         case 0: {
            final int lessonType = LessonFragment.LESSON_TYPE;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // Called before the label colours below are set, so the clicked label's colours are
            // the last ones applied.
            this.fragment.applyTextColors();
            final MainDrawerBinding binding10 = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding10);
            final Context context = this.fragment.requireContext();
            // Text and background colours come from app colour resources; all three level labels
            // use the same pair.
            final int a5 = ContextCompat.getColor(context, 2131100452);
            binding10.durationText.setTextColor(a5);
            final MainDrawerBinding binding11 = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding11);
            final int a6 = ContextCompat.getColor(this.fragment.requireContext(), 2131100427);
            binding11.durationText.setBackgroundColor(a6);
            // A new helper is made per click. Its list replaces fragment.lessons before
            // updateAdapters is called.
            final DatabaseHelper databaseHelper3 = new DatabaseHelper(this.fragment.requireContext());
            final LessonFragment fragment3 = this.fragment;
            final String learningLang3 = fragment3.learningLang;
            // learningLang must already be set on the fragment, or the click throws
            // UninitializedPropertyAccessException.
            if (learningLang3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("learningLang");
               throw null;
            }
            // durationText goes with level "Low", authorText with "Mid" and timeText with "High".
            fragment3.lessons = databaseHelper3.getLessons("Low", learningLang3);
            this.fragment.updateAdapters();
            return;
         }
         case 1: {
            final int lessonType = LessonFragment.LESSON_TYPE;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.applyTextColors();
            final MainDrawerBinding binding8 = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding8);
            final Context context = this.fragment.requireContext();
            final int a3 = ContextCompat.getColor(context, 2131100452);
            binding8.authorText.setTextColor(a3);
            final MainDrawerBinding binding9 = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding9);
            final int a4 = ContextCompat.getColor(this.fragment.requireContext(), 2131100427);
            binding9.authorText.setBackgroundColor(a4);
            final DatabaseHelper databaseHelper2 = new DatabaseHelper(this.fragment.requireContext());
            final LessonFragment fragment2 = this.fragment;
            final String learningLang2 = fragment2.learningLang;
            if (learningLang2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("learningLang");
               throw null;
            }
            fragment2.lessons = databaseHelper2.getLessons("Mid", learningLang2);
            this.fragment.updateAdapters();
            return;
         }
         case 2: {
            final int lessonType = LessonFragment.LESSON_TYPE;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            this.fragment.applyTextColors();
            final MainDrawerBinding binding6 = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding6);
            final Context context = this.fragment.requireContext();
            final int a = ContextCompat.getColor(context, 2131100452);
            binding6.timeText.setTextColor(a);
            final MainDrawerBinding binding7 = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding7);
            final int a2 = ContextCompat.getColor(this.fragment.requireContext(), 2131100427);
            binding7.timeText.setBackgroundColor(a2);
            final DatabaseHelper databaseHelper = new DatabaseHelper(this.fragment.requireContext());
            final LessonFragment fragment = this.fragment;
            final String learningLang = fragment.learningLang;
            if (learningLang == null) {
               Intrinsics.throwUninitializedPropertyAccessException("learningLang");
               throw null;
            }
            fragment.lessons = databaseHelper.getLessons("High", learningLang);
            this.fragment.updateAdapters();
            return;
         }
         case 3: {
            final int lessonType = LessonFragment.LESSON_TYPE;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            final MainDrawerBinding binding5 = this.fragment.getBinding();
            Intrinsics.checkNotNull(binding5);
            // Only opens the drawer layout; the lesson list is left as it is.
            binding5.drawerLayout.open();
            return;
         }
         case 4: {
            final int lessonType = LessonFragment.LESSON_TYPE;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // PurchaseCallback with action 1: when its start runs, it launches
            // PurchaseCourseCoroutine in the fragment's coroutine scope.
            this.fragment.connectBilling(new PurchaseCallback(this.fragment, 1));
            return;
         }
         default: {
            final int lessonType = LessonFragment.LESSON_TYPE;
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // Without lesson data nothing happens, and the click listener stays in place.
            if (this.fragment.lessonData != null) {
               final MainDrawerBinding binding = this.fragment.getBinding();
               Intrinsics.checkNotNull(binding);
               // With its listener cleared, further taps on the play button do nothing until a new
               // listener is set.
               binding.playButton.setOnClickListener((View.OnClickListener)null);
               final int screenWidth = this.fragment.getScreenWidth();
               // 16:9 image height
               final int n = (int)(screenWidth * 0.5625);
               // Full screen width by 16:9 height; a width of 1080 gives a height of 607.
               final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, n);
               final MainDrawerBinding binding2 = this.fragment.getBinding();
               Intrinsics.checkNotNull(binding2);
               binding2.playButton.setLayoutParams(layoutParams);
               final Resources resources = this.fragment.getResources();
               final LessonData lessonData = this.fragment.lessonData;
               String lessonOrder = null;
               if (lessonData != null) {
                  lessonOrder = lessonData.getLessonOrder();
               }
               // Same lesson_info-plus-order drawable lookup as in LessonTextFragment; 0 comes
               // back when no match exists.
               final int identifier = resources.getIdentifier("lesson_info" + lessonOrder, "drawable", this.fragment.requireContext().getApplicationInfo().packageName);
               final MainDrawerBinding binding3 = this.fragment.getBinding();
               Intrinsics.checkNotNull(binding3);
               binding3.playButton.setImageResource(identifier);
               final int screenHeight = this.fragment.screenHeight;
               // Moves along Y only, from screenHeight - n to 15% of screenHeight. With a height
               // of 1920 and n of 607, it travels from 1313 to 288 pixels below its layout
               // position, which is upward.
               final TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, screenHeight - n, screenHeight * 0.15f);
               animation.setDuration(500L);
               // With fillAfter false, the view is drawn at its layout position again once the
               // animation ends.
               animation.setFillAfter(false);
               // LessonAnimationListener in mode 0 receives this animation's events.
               animation.setAnimationListener(new LessonAnimationListener(this.fragment, 0));
               final MainDrawerBinding binding4 = this.fragment.getBinding();
               Intrinsics.checkNotNull(binding4);
               binding4.playButton.startAnimation((Animation)animation);
            }
            return;
         }
      }
   }
}
