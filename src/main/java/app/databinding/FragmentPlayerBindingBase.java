/*
 * Declares sixteen typed view references and a CategoryViewModel for a screen with three lists, a
 * sliding drawer, two images and several text views. The ViewDataBinding constructor gets 1 as the
 * observable count, giving subclasses one registration slot for data from the model. setViewModel
 * is the path that marks the binding dirty, and the static inflate builds the layout and returns
 * the binding as this type.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import account.CategoryViewModel;

public abstract class FragmentPlayerBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Public and mutable; writing it directly sets no dirty bit in FragmentPlayerBinding, so the
     * views keep their old state until some other change triggers a pass.
     */
    public CategoryViewModel viewModel;
    public final MaterialButton closeButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ControlsBinding progressBar;
    public final ImageView coverImage;
    public final ImageView thumbImage;
    public final LinearLayout controlsLayout;
    public final RecyclerView playlistView;
    public final RecyclerView queueView;
    public final RecyclerView historyView;
    public final SlidingDrawer drawer;
    public final TextView elapsedView;
    public final TextView durationView;
    public final TextView artistView;
    public final TextView albumView;
    public final TextView genreView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentPlayerBindingBase(View view, MaterialButton closeButton, TextView titleView, TextView subtitleView,
            ControlsBinding progressBar, ImageView coverImage, ImageView thumbImage, LinearLayout controlsLayout,
            RecyclerView playlistView, RecyclerView queueView, RecyclerView historyView, SlidingDrawer drawer,
            TextView elapsedView, TextView durationView, TextView artistView, TextView albumView,
            TextView genreView) {
        super(null, view, 1);
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.controlsLayout = controlsLayout;
        this.playlistView = playlistView;
        this.queueView = queueView;
        this.historyView = historyView;
        this.drawer = drawer;
        this.elapsedView = elapsedView;
        this.durationView = durationView;
        this.artistView = artistView;
        this.albumView = albumView;
        this.genreView = genreView;
    }

    /**
     * Stores viewModel and schedules a rebind, so its listShown state reaches the views.
     */
    public abstract void setViewModel(CategoryViewModel viewModel);

    public static FragmentPlayerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with no binding component and returns its binding cast to this type,
        // so that layout must produce a subclass of this class.
        return inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, null);
    }
}
