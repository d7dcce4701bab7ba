/*
 * Declares the typed views of the list screen plus a mutable LearnViewModel that subclasses read
 * when binding. The 1 passed to ViewDataBinding reserves observable slot 0, which
 * FragmentListBinding uses for the model's emptyState. emptyState here is a nested ControlsBinding
 * for an included view and may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import account.LearnViewModel;

public abstract class FragmentListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public LearnViewModel viewModel;
    public final RecyclerView list;
    public final MaterialButton actionButton;
    public final ControlsBinding emptyState;
    public final RecyclerView secondaryList;
    public final TextView titleView;
    public final TextView countView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentListBindingBase(View view, RecyclerView list, MaterialButton actionButton,
            ControlsBinding emptyState, RecyclerView secondaryList, TextView titleView, TextView countView) {
        super(null, view, 1);
        this.list = list;
        this.actionButton = actionButton;
        this.emptyState = emptyState;
        this.secondaryList = secondaryList;
        this.titleView = titleView;
        this.countView = countView;
    }
}
