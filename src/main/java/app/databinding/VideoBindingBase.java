/*
 * Abstract binding base holding a root ConstraintLayout, a nested FlipCardBinding and a
 * SurfaceView, with no observable slots.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


public abstract class VideoBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final ConstraintLayout rootLayout;
    /**
     * Can be null when the subclass finds no view in the include's slot.
     */
    public final FlipCardBinding overlay;
    public final SurfaceView surface;

    public VideoBindingBase(View view, ConstraintLayout constraintLayout, FlipCardBinding flipCardBinding, SurfaceView surfaceView) {
        super(null, view, 0);
        this.rootLayout = constraintLayout;
        this.overlay = flipCardBinding;
        this.surface = surfaceView;
    }
}
