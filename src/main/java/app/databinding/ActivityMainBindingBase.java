/*
 * Holds final, typed references to ten views of one layout, each set once by a subclass
 * constructor and never reassigned. The constructor passes 0 as the observable field count, so no
 * property of a data object is watched through this binding. navigationBar is itself a binding for
 * an included view rather than a View, and can be null when that view is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.ViewDataBinding;

import com.fendavo.view.LinearProgressIndicatorWithText;


public abstract class ActivityMainBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final ImageView menuButton;
    public final DrawerLayout drawerLayout;
    public final SlidingDrawer slidingDrawer;
    public final ImageView logoImage;
    public final LessonItemBinding navigationBar;
    public final LinearProgressIndicatorWithText progressIndicator;
    public final RecyclerView pageList;
    public final TextView titleView;
    public final ViewPager2 pager;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityMainBindingBase(View view, ConstraintLayout rootLayout, ImageView menuButton,
            DrawerLayout drawerLayout, SlidingDrawer slidingDrawer, ImageView logoImage,
            LessonItemBinding navigationBar, LinearProgressIndicatorWithText progressIndicator,
            RecyclerView pageList, TextView titleView, ViewPager2 pager) {
        // Null binding component and zero local observables, so there is no updateRegistration
        // slot for a subclass to use.
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.menuButton = menuButton;
        this.drawerLayout = drawerLayout;
        this.slidingDrawer = slidingDrawer;
        this.logoImage = logoImage;
        this.navigationBar = navigationBar;
        this.progressIndicator = progressIndicator;
        this.pageList = pageList;
        this.titleView = titleView;
        this.pager = pager;
    }
}
