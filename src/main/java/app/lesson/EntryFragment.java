/*
 * Shows a single text-entry screen. onCreateView inflates the view through data binding,
 * onViewCreated fills it with localized labels and listeners, and onDestroyView drops the binding
 * again. The binding field is only usable between those two calls, which is why every access in
 * onViewCreated is checked for null. onCreate runs before any view exists: it fixes learningLang,
 * then calls refreshContent.
 */
package app.lesson;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.databinding.ActivityNoteEditBindingBase;
import app.util.ViewHelper;
import androidx.databinding.DataBindingUtil;
import intrinsics.KotlinUtils;

public final class EntryFragment extends BaseFragment {

    public static final int defaultFlags;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window.
     */
    public ActivityNoteEditBindingBase binding;
    /**
     * Never null once onCreate has run, because a missing bundle or a missing key both end up as
     * English.
     */
    public String learningLang;

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {
        KotlinUtils.checkNotNullParameter(view, "view");
        final ActivityNoteEditBindingBase binding =
                this.binding;
        KotlinUtils.checkNotNull(binding);
        // Button text and field hint come from ViewHelper by numeric key, not from the layout.
        String text = ViewHelper.getLocalizedString(116);
        binding.button.setText(text);
        final ActivityNoteEditBindingBase bindingBase =
                this.binding;
        KotlinUtils.checkNotNull(bindingBase);
        text = ViewHelper.getLocalizedString(87);
        bindingBase.editText.setHint(text);
        final ActivityNoteEditBindingBase bindingBase2;
        bindingBase2 = this.binding;
        KotlinUtils.checkNotNull(bindingBase2);
        bindingBase2.editText.requestFocus();
        final ActivityNoteEditBindingBase bindingBase3;
        bindingBase3 = this.binding;
        KotlinUtils.checkNotNull(bindingBase3);
        // The keyboard action on the field is handled by SearchEditorActionListener, which
        // receives this fragment, the root view and mode 1.
        bindingBase3.editText.setOnEditorActionListener(
                new SearchEditorActionListener(this, view, 1));
        final ActivityNoteEditBindingBase bindingBase4 = this.binding;
        KotlinUtils.checkNotNull(bindingBase4);
        // The button is handled by CloseSearchListener, bound to this fragment.
        bindingBase4.button.setOnClickListener(
                new CloseSearchListener(this));
    }

    // This method is called when the fragment is first created.
    // It reads the learning language from the fragment's arguments,
    // defaulting to English, and starts the refresh procedure.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        String lang;
        if (args != null) {
            lang = args.getString("learning_lang", "English");
        } else {
            lang = null;
        }
        learningLang = lang != null ? lang : "English";
        this.refreshContent();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container) {
        KotlinUtils.checkNotNullParameter(
                inflater, "inflater");
        final ActivityNoteEditBindingBase bindingBase;
        bindingBase = DataBindingUtil.inflate(
                inflater, 2131558447,
                container, false, null);
        // Stored before the null check so that onViewCreated, which runs after this method
        // returns, finds it.
        binding = bindingBase;
        KotlinUtils.checkNotNull(bindingBase);
        View root = bindingBase.getRoot();
        KotlinUtils.checkNotNullExpressionValue(
                root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view tree go while the fragment stays alive. Any later
        // use of binding fails the null checks.
        binding = null;
    }

    static {
        defaultFlags = 0;
    }

}
