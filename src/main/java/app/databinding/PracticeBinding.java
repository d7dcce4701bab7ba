/*
 * Gives the word-list detail screen one object holding its layout's views. inflate builds it from
 * fragment_learn, and the constructor, run by the concrete subclass, stores the twenty views it is
 * handed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import com.fendavo.R;

/**
 * Base of the word-list detail binding (fragment_learn). The fields keep the short names
 * WlDetailFragment reads them by, in ascending id order: o, p the learning / native text toggles;
 * q the flash card pager; r the header; s to w images and arrows; x, y panels; z the picture grid;
 * A the word list; B to H texts and tabs. All views are fixed at construction; nothing is observed.
 */
public abstract class PracticeBinding extends ViewDataBinding {
    public final MaterialButton o;
    public final MaterialButton p;
    public final ViewPager2 q;
    /**
     * Null when the header slot was null.
     */
    public final ControlsBinding r;
    public final ImageView s;
    public final ImageView t;
    public final ImageView u;
    public final ImageView v;
    public final ImageView w;
    public final LinearLayout x;
    public final LinearLayout y;
    public final RecyclerView z;
    public final RecyclerView A;
    public final TextView B;
    public final TextView C;
    public final TextView D;
    public final TextView E;
    public final TextView F;
    public final TextView G;
    public final TextView H;

    /**
     * Each parameter goes into the field of the same name. The names say nothing about the views,
     * so check the layout's id order before inserting or moving one; same-typed neighbours such as
     * s to w swap without a compile error.
     */
    public PracticeBinding(View view, MaterialButton o, MaterialButton p, ViewPager2 q, ControlsBinding r, ImageView s,
            ImageView t, ImageView u, ImageView v, ImageView w, LinearLayout x, LinearLayout y, RecyclerView z,
            RecyclerView A, TextView B, TextView C, TextView D, TextView E, TextView F, TextView G, TextView H) {
        super(null, view, 0);
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
    }

    /**
     * Inflates fragment_learn through the data binding library and returns its binding; with
     * attachToRoot true the view is also added to root.
     */
    public static PracticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, null);
    }
}
