/*
 * Keeps a nested LessonDetailHeader binding, a container layout and a list, each set once; header
 * can be null when its included view is absent, and the zero observable count means nothing is
 * watched.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;


public abstract class ItemCardBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final LessonDetailHeader header;
    public final ConstraintLayout container;
    public final RecyclerView list;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemCardBindingBase(View view, LessonDetailHeader header, ConstraintLayout container, RecyclerView list) {
        super(null, view, 0);
        this.header = header;
        this.container = container;
        this.list = list;
    }
}
