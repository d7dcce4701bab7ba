/*
 * Declares the abstract binding for the fragment_lesson_listen_now layout, holding final
 * references to three images, five text views, the root ConstraintLayout and a nested
 * LessonDetailHeader binding. The constructor fills each field once, and inflate builds the views
 * through inflateInternal with no binding component. A subclass must pass views in the
 * constructor's parameter order, which differs from the field order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.fendavo.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding3 extends ViewDataBinding {
  public static final int NONE;

  public final ImageView firstImage;

  public final LessonDetailHeader includedLayout;

  public final TextView detailText;

  public final TextView footerText;

  public final ConstraintLayout rootLayout;

  public final ImageView secondImage;

  public final TextView subtitleText;

  public final ImageView thirdImage;

  public final TextView titleText;

  public final TextView valueText;

  static {
    NONE = 0;
  }

  public ItemHeaderBinding3(View _root,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      LessonDetailHeader includedLayout, ConstraintLayout rootLayout, TextView titleText,
      TextView subtitleText, TextView valueText, TextView detailText, TextView footerText) {
    // Passes no binding component and zero observable local fields, so the base class tracks
    // nothing for change callbacks.
    super(null, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.includedLayout = includedLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  /**
   * When attachToRoot is true the new views are added to root; otherwise root only supplies layout
   * parameters.
   */
  public static ItemHeaderBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflateInternal(inflater, R.layout.fragment_lesson_listen_now, root, attachToRoot, null);
  }
}
