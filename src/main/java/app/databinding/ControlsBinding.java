/*
 * Binds the header include's four menu items and its sliding drawer by id under a root that is
 * already inflated. bind checks each view in order and stops at the first one that is missing.
 * Callers attach their click handling to the exposed fields. getRoot returns the root that was
 * passed in, cast to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Views of the screen header include (layout layout_header, included with id header 0x7f0a00f9):
 * a sliding drawer whose menu holds the home, refresh, settings and help items (DrawerClickListener
 * actions 0 to 3).
 */
public final class ControlsBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView menuHelp;

    @NonNull
    public final TextView menuHome;

    @NonNull
    public final TextView menuRefresh;

    @NonNull
    public final TextView menuSettings;

    @NonNull
    public final SlidingDrawer slidingDrawer;

    private ControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView menuHelp, @NonNull TextView menuHome,
            @NonNull TextView menuRefresh, @NonNull TextView menuSettings, @NonNull SlidingDrawer slidingDrawer) {
        this.rootView = rootView;
        this.menuHelp = menuHelp;
        this.menuHome = menuHome;
        this.menuRefresh = menuRefresh;
        this.menuSettings = menuSettings;
        this.slidingDrawer = slidingDrawer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Finds the header's views under the included root; a missing one throws, naming its id.
     */
    @NonNull
    public static ControlsBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so the throw after the block can name the view
        // that failed.
        int id;
        // Each null result breaks out of the block and skips the constructor, so a binding is
        // returned only when all five views were found.
        missingId: {
            id = R.id.menuHelp;
            TextView menuHelp = ViewBindings.findChildViewById(rootView, id);
            if (menuHelp == null) {
                break missingId;
            }
            id = R.id.menuHome;
            TextView menuHome = ViewBindings.findChildViewById(rootView, id);
            if (menuHome == null) {
                break missingId;
            }
            id = R.id.menuRefresh;
            TextView menuRefresh = ViewBindings.findChildViewById(rootView, id);
            if (menuRefresh == null) {
                break missingId;
            }
            id = R.id.menuSettings;
            TextView menuSettings = ViewBindings.findChildViewById(rootView, id);
            if (menuSettings == null) {
                break missingId;
            }
            id = R.id.slidingDrawer;
            SlidingDrawer slidingDrawer = ViewBindings.findChildViewById(rootView, id);
            if (slidingDrawer == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, and any other root type throws ClassCastException.
            return new ControlsBinding((LinearLayout) rootView, menuHelp, menuHome, menuRefresh, menuSettings,
                    slidingDrawer);
        }
        // For example, a missing slidingDrawer gives the fixed prefix followed by that id's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
