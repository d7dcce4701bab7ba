/*
 * Abstract binding base for a progress item layout: it holds two text labels, an icon, left and
 * right panels, an arrow image, a progress indicator with text and a count label, and can inflate
 * R.layout.fragment_splash into a concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.fendavo.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendavo.view.LinearProgressIndicatorWithText;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final ImageView arrowIcon;
    public final LinearProgressIndicatorWithText progressIndicator;
    public final TextView countText;

    public ProgressItemBindingBase(View view, TextView textView, TextView textView2, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView2, LinearProgressIndicatorWithText linearProgressIndicatorWithText, TextView textView3) {
        // Zero observable slots: this binding registers no observables.
        super(null, view, 0);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconView = imageView;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.arrowIcon = imageView2;
        this.progressIndicator = linearProgressIndicatorWithText;
        this.countText = textView3;
    }

    public static ProgressItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, so the default one applies; when attachToRoot is true
        // the inflated view is added to root.
        return inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, null);
    }
}
