/*
 * A plain holder for the native-language chooser's root LinearLayout and its RecyclerView. The
 * constructor only stores the views it is given, so the caller must find them under the inflated
 * layout first. getRoot returns that same root.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the native-language chooser (layout fragment_choose_native): the root LinearLayout and
 * its RecyclerView. Like ItemRowBinding it has no inflate method; the fragment inflates the layout
 * and finds the list.
 */
public final class FragmentChooseNativeBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentChooseNativeBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView, int bindingType) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
