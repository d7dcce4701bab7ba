/*
 * Declares the abstract binding for the fragment_lesson_list layout, holding final references to
 * its views. These are a DrawerLayout, a SlidingDrawer, two RecyclerViews, several images and text
 * views, a progress indicator with text and a nested LessonItemBinding. The constructor stores
 * each argument once, and inflate builds the views through inflateInternal with no binding
 * component. The constructor's parameter order, not the field order, is what a subclass must
 * follow.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.fendavo.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.view.LinearProgressIndicatorWithText;

import androidx.databinding.ViewDataBinding;

public abstract class MainDrawerBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView avatarImage;

  public final ImageView coverImage;

  public final RecyclerView chaptersList;

  public final LinearLayout controlsLayout;

  public final TextView countText;

  public final TextView authorText;

  public final DrawerLayout drawerLayout;

  public final RecyclerView episodesList;

  /**
   * Binding for an included layout; the subclass passes null here when no view was found at its
   * slot, so callers must check it.
   */
  public final LessonItemBinding headerBinding;

  public final LinearProgressIndicatorWithText loadingIndicator;

  public final ConstraintLayout rootLayout;

  public final TextView durationText;

  public final SlidingDrawer slidingDrawer;

  public final ImageView shareImage;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView timeText;

  public final ImageView playButton;

  static {
    NONE = 0;
  }

  /**
   * Takes one argument per field, 19 in all, after the root view. This order is the contract the
   * subclass follows when casting its bindings array.
   */
  public MainDrawerBinding(View _root, ConstraintLayout rootLayout,
      ImageView avatarImage, DrawerLayout drawerLayout, SlidingDrawer slidingDrawer,
      ImageView coverImage, ImageView playButton, LinearLayout controlsLayout,
      ImageView shareImage, LessonItemBinding headerBinding,
      LinearProgressIndicatorWithText loadingIndicator, RecyclerView episodesList,
      RecyclerView chaptersList, TextView titleText, TextView subtitleText, TextView durationText,
      TextView authorText, TextView timeText, TextView statusText, TextView countText) {
    // A null component and zero local fields mean this binding observes no variables.
    super(null, _root, 0);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.drawerLayout = drawerLayout;
    this.slidingDrawer = slidingDrawer;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.controlsLayout = controlsLayout;
    this.shareImage = shareImage;
    this.headerBinding = headerBinding;
    this.loadingIndicator = loadingIndicator;
    this.episodesList = episodesList;
    this.chaptersList = chaptersList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.authorText = authorText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.countText = countText;
  }

  /**
   * Returns the binding for a freshly inflated fragment_lesson_list; attachToRoot decides whether
   * the views join root or only take its layout parameters.
   */
  public static MainDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflateInternal(inflater, R.layout.fragment_lesson_list, root, attachToRoot, null);
  }
}
