/*
 * Lists the native languages from AppStrings.nativeLanguages in a vertical RecyclerView.
 * onCreateView inflates the layout by hand, finds the RecyclerView and wraps both in a
 * FragmentChooseNativeBinding. onViewCreated then attaches a LinearLayoutManager and a
 * LanguageAdapter whose clicks go to an ItemActionListener bound to this fragment. onDestroyView
 * releases the binding.
 */
package app.lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.R;

import java.util.List;

import adapter.LanguageAdapter;
import app.audio.AppStrings;
import app.databinding.FragmentChooseNativeBinding;
import intrinsics.KotlinUtils;

public final class ListFragment extends BaseFragment {

    public FragmentChooseNativeBinding binding;

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {
        KotlinUtils.checkNotNullParameter(view, "view");
        final FragmentChooseNativeBinding imageItemBinding = binding;
        KotlinUtils.checkNotNull(imageItemBinding);

        final RecyclerView v = (RecyclerView) imageItemBinding.recyclerView;
        v.getContext();
        v.setLayoutManager(new LinearLayoutManager(v.getContext()));
        final List items = AppStrings.nativeLanguages;
        // The listener gets mode 0 and this fragment, and the adapter receives it together with
        // the list and mode 1.
        final ItemActionListener listener = new ItemActionListener(0, this);

        v.setAdapter(new LanguageAdapter(items, listener, 1));
    }

    /**
     * Left empty: this screen sets no labels of its own.
     */
    @Override
    public final void setLabels() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container) {
        KotlinUtils.checkNotNullParameter(
                inflater, "inflater");

        // attachToRoot is false, so the view is only returned to the fragment and not added to
        // container here.
        View v = inflater.inflate(
                2131558450,
                container,
                false
        );

        final View view = v;
        final RecyclerView recyclerView = (RecyclerView) KotlinUtils.findViewById(
                view, R.id.recyclerView);

        // A layout without the RecyclerView fails here, with the id's resource name in the
        // message, instead of causing a null dereference later.
        if (recyclerView == null) {
            String missingId = view.getResources()
                    .getResourceName(R.id.recyclerView);
            throw new NullPointerException(
                    "Missing required view with ID: "
                            .concat(missingId)
            );
        }

        // The root view is cast to LinearLayout, so the layout's top element must be one or this
        // throws ClassCastException.
        binding = new FragmentChooseNativeBinding(
                (LinearLayout) view,
                recyclerView,
                17);
        LinearLayout root = binding.getRoot();
        KotlinUtils.checkNotNullExpressionValue(
                root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null until the next onCreateView.
        binding = null;
    }

}
