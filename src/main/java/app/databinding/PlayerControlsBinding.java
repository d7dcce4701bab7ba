/*
 * Declares the abstract binding for a player view tree. It holds final references to three images,
 * eight text views, a RecyclerView, a Material LinearProgressIndicator, the root ConstraintLayout
 * and two nested bindings, AudioBinding and LessonDetailHeader. The constructor stores each
 * argument once, and since the class declares no inflate method, instances come only from a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  /**
   * Nested binding for an included layout, null when the subclass found no view at its slot.
   */
  public final AudioBinding playerBar;

  public final TextView timeText;

  public final TextView titleText;

  public final LinearProgressIndicator progressIndicator;

  public final RecyclerView episodesList;

  public final TextView elapsedText;

  public final TextView subtitleText;

  public final ConstraintLayout rootLayout;

  public final TextView durationText;

  public final TextView remainingText;

  /**
   * Holds a LessonDetailHeader binding for a second include, also null when that include is
   * missing.
   */
  public final LessonDetailHeader progressBar;

  public final TextView speedText;

  public final TextView sleepText;

  static {
    NONE = 0;
  }

  public PlayerControlsBinding(View _root,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, AudioBinding playerBar,
      LessonDetailHeader progressBar, ConstraintLayout rootLayout,
      LinearProgressIndicator progressIndicator, RecyclerView episodesList, TextView titleText,
      TextView subtitleText, TextView timeText, TextView durationText, TextView elapsedText,
      TextView remainingText, TextView speedText, TextView sleepText) {
    // A null component and zero local fields mean no variables are observed for change callbacks.
    super(null, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.playerBar = playerBar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.episodesList = episodesList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.elapsedText = elapsedText;
    this.remainingText = remainingText;
    this.speedText = speedText;
    this.sleepText = sleepText;
  }
}
