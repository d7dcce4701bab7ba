/*
 * Shows a lesson's intro screen: a 16:9 picture and four text views driven by typeRunnable.
 * onCreateView reads the language and lesson data from the arguments and turns them into four char
 * arrays in lines: title, description, a localized heading and a bullet list. onViewCreated sizes
 * the picture, empties the four views and posts typeRunnable on the title view after one second.
 * onPause removes that post. The binding exists only from onCreateView to onDestroyView.
 */
package app.lesson;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.compat.MultiTaskRunnable;
import app.databinding.ItemTrackBindingBase;
import app.util.ViewHelper;
import com.fendavo.data.LessonData;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;

public final class LessonTextFragment extends BaseFragment
{
   public static final int START_INDEX = 0;
   public static final int screenId = 20;
   /**
    * Smallest screen side in pixels, read once at construction. The 16:9 picture height is
    * computed from this width.
    */
   public final int screenWidth;
   public final MultiTaskRunnable typeRunnable = new MultiTaskRunnable(20, this);
   public TextView[] textViews;
   public int pageIndex;
   public int sectionIndex;
   public LessonData lessonData;
   /**
    * Holds one char array per text, in the same order as textViews, rebuilt on every onCreateView.
    */
   public char[][] lines;
   public String learningLang;
   public ItemTrackBindingBase binding;
   
   public LessonTextFragment() {
      this.screenWidth = ViewHelper.getMinScreenSide();
      // Starts empty. Each createView call starts the four rows and the typing anew.
      this.lines = new char[0][0];
   }
   
   @Override
   public final void onPause() {
      super.onPause();
      final ItemTrackBindingBase binding = this.binding;
      Intrinsics.checkNotNull(binding);
      // Removes any pending post so the runnable is not left queued while paused. The binding is
      // still set here because onDestroyView comes after onPause.
      binding.tvLessonTitle.removeCallbacks(this.typeRunnable);
   }
   
   @Override
   public final void onViewCreated(final View view, final Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      // 16:9 image height
      final int n = (int)(this.screenWidth * 0.5625);
      final ItemTrackBindingBase binding = this.binding;
      Intrinsics.checkNotNull(binding);
      final ViewGroup.LayoutParams layoutParams = binding.artwork.getLayoutParams();
      // For example, a 1080-pixel side gives 1080 × 0.5625 = 607.5, which truncates to 607 pixels.
      layoutParams.height = n;
      final ItemTrackBindingBase binding2 = this.binding;
      Intrinsics.checkNotNull(binding2);
      binding2.artwork.setLayoutParams(layoutParams);
      final Resources resources = this.getResources();
      final LessonData lessonData = this.lessonData;
      String lessonOrder = null;
      if (lessonData != null) {
         lessonOrder = lessonData.getLessonOrder();
      }
      // Looks up a drawable by name in this app's package; lesson order "3" gives lesson_info3.
      // getIdentifier returns 0 when no such drawable exists.
      final int identifier = resources.getIdentifier("lesson_info" + lessonOrder, "drawable", this.requireContext().getApplicationInfo().packageName);
      final ItemTrackBindingBase binding3 = this.binding;
      Intrinsics.checkNotNull(binding3);
      binding3.artwork.setImageResource(identifier);
      final ItemTrackBindingBase binding4 = this.binding;
      Intrinsics.checkNotNull(binding4);
      final TextView tvLessonTitle = binding4.tvLessonTitle;
      Intrinsics.checkNotNullExpressionValue(tvLessonTitle, "tvLessonTitle");
      final ItemTrackBindingBase binding5 = this.binding;
      Intrinsics.checkNotNull(binding5);
      final TextView tvLessonDesc = binding5.tvLessonDesc;
      Intrinsics.checkNotNullExpressionValue(tvLessonDesc, "tvLessonDesc");
      final ItemTrackBindingBase binding6 = this.binding;
      Intrinsics.checkNotNull(binding6);
      final TextView tvAfterThis = binding6.tvAfterThis;
      Intrinsics.checkNotNullExpressionValue(tvAfterThis, "tvAfterThis");
      final ItemTrackBindingBase binding7 = this.binding;
      Intrinsics.checkNotNull(binding7);
      final TextView tvAfterThisContent = binding7.tvAfterThisContent;
      Intrinsics.checkNotNullExpressionValue(tvAfterThisContent, "tvAfterThisContent");
      // The order here must match lines: title, description, heading, then bullet list.
      final TextView[] views = { tvLessonTitle, tvLessonDesc, tvAfterThis, tvAfterThisContent };
      this.textViews = views;
      for (int length = views.length, i = 0; i < length; ++i) {
         // Emptied so the views start blank whatever the layout put in them.
         views[i].setText((CharSequence)"");
      }
      final ItemTrackBindingBase binding8 = this.binding;
      Intrinsics.checkNotNull(binding8);
      // The first run comes one second after the view is created.
      binding8.tvLessonTitle.postDelayed(this.typeRunnable, 1000L);
      final ItemTrackBindingBase binding9 = this.binding;
      Intrinsics.checkNotNull(binding9);
      binding9.playButton.setOnClickListener(new SharedClickListener(6, this));
   }
   
   @Override
   public final void setLabels() {
   }
   
   @Override
   public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
      Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
      LessonData data = null;
      this.binding = (ItemTrackBindingBase)DataBindingUtil.inflate(layoutInflater, 2131558454, viewGroup, false, null);
      final Bundle arguments = this.mArguments;
      String string = null;
      if (arguments != null) {
         string = arguments.getString("learning_lang", "English");
      }
      this.learningLang = string != null ? string : "English";
      // API 33 added the typed getParcelable(key, Class); older versions use the untyped call with
      // a cast.
      if (Build.VERSION.SDK_INT >= 33) {
         final Bundle arguments2 = this.mArguments;
         if (arguments2 != null) {
            data = arguments2.getParcelable("lesson_data", LessonData.class);
         }
      }
      else {
         final Bundle arguments2 = this.mArguments;
         if (arguments2 != null) {
            data = (LessonData)arguments2.getParcelable("lesson_data");
         }
      }
      this.lessonData = data;
      String bulletList = "";
      String lessonText;
      // Missing data or missing text gives an empty string, which the ':' step below turns into an
      // empty title and an empty description.
      if (data == null || (lessonText = data.getLessonText()) == null) {
         lessonText = "";
      }
      final LessonData lessonData = this.lessonData;
      String lessonInfo;
      if (lessonData == null || (lessonInfo = lessonData.getLessonInfo()) == null) {
         lessonInfo = "";
      }
      // the lesson text is split at ':' into title and description
      // A text without ':' (or none at all) is all title, with an empty description.
      if (!lessonText.contains(":")) {
         lessonText = lessonText + ":";
      }
      String[] texts = ArraysKt.plus(new String[0], StringsKt.split(lessonText, new String[]{":"}, false, 0).get(0));
      // get(1) is the part after the first ':', which the check above makes sure of. Only the
      // first two parts are used: "Greetings: Say hello" gives "Greetings" and "Say hello".
      texts = ArraysKt.plus(texts, StringsKt.trim((CharSequence)StringsKt.split(lessonText, new String[]{":"}, false, 0).get(1)).toString());
      // The third text is localized string 56, looked up through ViewHelper.
      texts = ArraysKt.plus(texts, ViewHelper.getLocalizedString(56));
      // An empty lessonInfo still yields one item, because Kotlin splits "" into a single empty
      // string, so bulletList becomes "- \n".
      final Iterator<String> iterator = StringsKt.split(lessonInfo, new String[]{"|"}, false, 0).iterator();
      while (iterator.hasNext()) {
         final String item = StringsKt.trim((CharSequence)iterator.next()).toString();
         // Each '|'-separated item is trimmed and gets its own dash line: "Hi | Bye" gives "-
         // Hi\n- Bye\n".
         bulletList = bulletList + "- " + item + "\n";
      }
      final String[] allTexts = ArraysKt.plus(texts, bulletList);
      // A view made again (back from the lesson pager) types its texts again from the start.
      this.lines = new char[0][0];
      // The two indexes are reset together with lines.
      this.pageIndex = 0;
      this.sectionIndex = 0;
      // ArraysKt.plus returns a new, longer array each time, so lines ends with exactly four
      // entries in allTexts order.
      for (final String text : allTexts) {
         final char[] charArray = text.toCharArray();
         Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
         this.lines = ArraysKt.plus(this.lines, charArray);
      }
      final ItemTrackBindingBase binding = this.binding;
      Intrinsics.checkNotNull(binding);
      final View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }
   
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Released so the fragment holds no views after they are destroyed. Any use of the binding
      // before the next onCreateView fails its checkNotNull.
      this.binding = null;
   }
}
