package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for androidx.databinding.DataBinderMapper of the data-binding runtime (not served
 * here): turns an inflated layout into its generated binding.
 */
public abstract class DataBinderMapper {

    /**
     * The binding for the layout layoutId inflated at view, or null when this mapper does not know
     * the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The same for a layout whose root is a merge, inflated as several views.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /**
     * The mappers of the libraries this module depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
