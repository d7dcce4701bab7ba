/*
 * Handles taps on several controls of MainCategoryFragment, with the constructor's index choosing
 * which action a click runs. Back first clears a selected category and only leaves the screen when
 * nothing is selected. Two actions open and close an expanded state in the fragment's
 * CategoryViewModel and set the genre label to match. Two write the practice_on preference and
 * recolour the fragment, and any other index starts a billing connection. The actions read and
 * write the fragment's fields directly, so they expect its binding and, where used, its view model
 * to be present.
 */
package app.lesson;

import android.view.View;

import account.CategoryViewModel;
import app.audio.AppStrings;
import app.databinding.FragmentPlayerBindingBase;
import app.util.ViewHelper;
import app.util.Logger;
import app.prefs.PreferenceStore;
import android.content.SharedPreferences;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;

import com.fendavo.data.CategoryData;

import java.util.ArrayList;
import java.util.List;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick: 0 is back, 1 expand, 2 collapse, 3 practice off, 4 practice
     * on. Every other value, negative ones included, falls to billing.
     */
    public final int index;
    public final MainCategoryFragment owner;

    public CategoryClickListener(MainCategoryFragment mainCategoryFragment, int i) {
        this.index = i;
        this.owner = mainCategoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                int i = MainCategoryFragment.STABILITY;
                MainCategoryFragment mainCategoryFragment = this.owner;
                N2.a_2.m(mainCategoryFragment, "this$0");
                CategoryViewModel categoryViewModel = mainCategoryFragment.viewModel;
                // An unset view model ends the click in a thrown exception rather than acting on
                // missing state.
                if (categoryViewModel == null) {
                    N2.a_2.v0("mViewModel");
                    throw null;
                }
                // With a category selected, back only clears the selection and stays on the
                // screen. With none selected, the activity's back handling runs, and a fragment
                // with no activity does nothing.
                if (categoryViewModel.selectedIndex != null) {
                    mainCategoryFragment.clearSelection();
                } else {
                    FragmentActivity activity = mainCategoryFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            case 1:
                int i2 = MainCategoryFragment.STABILITY;
                MainCategoryFragment mainCategoryFragment2 = this.owner;
                N2.a_2.m(mainCategoryFragment2, "this$0");
                CategoryViewModel categoryViewModel2 = mainCategoryFragment2.viewModel;
                if (categoryViewModel2 == null) {
                    N2.a_2.v0("mViewModel");
                    throw null;
                }
                ObservableBoolean expanded = categoryViewModel2.expanded;
                // Expanding is skipped when the panel is already expanded, so repeated taps
                // neither rewrite the label nor read the view model again.
                if (!expanded.get()) {
                    expanded.set(true);
                    CategoryViewModel categoryViewModel3 = mainCategoryFragment2.viewModel;
                    if (categoryViewModel3 == null) {
                        N2.a_2.v0("mViewModel");
                        throw null;
                    }
                    if (categoryViewModel3.selectedIndex != null) {
                        FragmentPlayerBindingBase fragmentPlayerBindingBase = mainCategoryFragment2.binding;
                        N2.a_2.j(fragmentPlayerBindingBase);
                        CategoryViewModel categoryViewModel4 = mainCategoryFragment2.viewModel;
                        if (categoryViewModel4 == null) {
                            N2.a_2.v0("mViewModel");
                            throw null;
                        }
                        ArrayList arrayList = categoryViewModel4.categories;
                        Integer num = categoryViewModel4.selectedIndex;
                        // The check above makes selectedIndex non-null here, so the 0 fallback is
                        // not taken and the selected category's name is shown.
                        String catName = ((CategoryData) arrayList.get(num != null ? num.intValue() : 0)).getCatName();
                        fragmentPlayerBindingBase.genreView.setText(catName);
                    } else {
                        FragmentPlayerBindingBase fragmentPlayerBindingBase2 = mainCategoryFragment2.binding;
                        N2.a_2.j(fragmentPlayerBindingBase2);
                        // With no selection, the label shows a fixed localized string instead of a
                        // category name.
                        fragmentPlayerBindingBase2.genreView.setText(ViewHelper.getLocalizedString(296));
                    }
                }
                break;
            case 2:
                int i3 = MainCategoryFragment.STABILITY;
                MainCategoryFragment mainCategoryFragment3 = this.owner;
                N2.a_2.m(mainCategoryFragment3, "this$0");
                CategoryViewModel categoryViewModel5 = mainCategoryFragment3.viewModel;
                if (categoryViewModel5 == null) {
                    N2.a_2.v0("mViewModel");
                    throw null;
                }
                // Collapsing acts only from the expanded state; otherwise the click does nothing.
                if (categoryViewModel5.expanded.get()) {
                    List nativeLanguages = AppStrings.nativeLanguages;
                    // On tablets the elapsedView is also hidden (8 is View.GONE) when the panel
                    // closes.
                    if (Logger.isTablet()) {
                        FragmentPlayerBindingBase fragmentPlayerBindingBase3 = mainCategoryFragment3.binding;
                        N2.a_2.j(fragmentPlayerBindingBase3);
                        fragmentPlayerBindingBase3.elapsedView.setVisibility(8);
                    }
                    CategoryViewModel categoryViewModel6 = mainCategoryFragment3.viewModel;
                    if (categoryViewModel6 == null) {
                        N2.a_2.v0("mViewModel");
                        throw null;
                    }
                    categoryViewModel6.expanded.set(false);
                    CategoryViewModel categoryViewModel7 = mainCategoryFragment3.viewModel;
                    if (categoryViewModel7 == null) {
                        N2.a_2.v0("mViewModel");
                        throw null;
                    }
                    // If no category was picked while the panel was expanded, subcategories for
                    // position 0 are loaded as the default.
                    if (categoryViewModel7.selectedIndex == null) {
                        mainCategoryFragment3.loadSubCategories(0);
                    }
                    FragmentPlayerBindingBase fragmentPlayerBindingBase4 = mainCategoryFragment3.binding;
                    N2.a_2.j(fragmentPlayerBindingBase4);
                    fragmentPlayerBindingBase4.genreView.setText(ViewHelper.getLocalizedString(327));
                }
                break;
            case 3:
                int i4 = MainCategoryFragment.STABILITY;
                MainCategoryFragment mainCategoryFragment4 = this.owner;
                N2.a_2.m(mainCategoryFragment4, "this$0");
                FragmentPlayerBindingBase fragmentPlayerBindingBase5 = mainCategoryFragment4.binding;
                N2.a_2.j(fragmentPlayerBindingBase5);
                // The drawer is closed before the preference changes, and updatePracticeColors
                // runs afterwards. apply writes to disk in the background, but the in-memory
                // preferences already hold the new value.
                fragmentPlayerBindingBase5.drawer.close();
                SharedPreferences.Editor preferenceEditor = PreferenceStore.getPreferences().edit();
                preferenceEditor.putBoolean("practice_on", false);
                preferenceEditor.apply();
                mainCategoryFragment4.updatePracticeColors();
                break;
            case 4:
                int i5 = MainCategoryFragment.STABILITY;
                MainCategoryFragment mainCategoryFragment5 = this.owner;
                N2.a_2.m(mainCategoryFragment5, "this$0");
                FragmentPlayerBindingBase fragmentPlayerBindingBase6 = mainCategoryFragment5.binding;
                N2.a_2.j(fragmentPlayerBindingBase6);
                fragmentPlayerBindingBase6.drawer.close();
                SharedPreferences.Editor preferenceEditor2 = PreferenceStore.getPreferences().edit();
                // This mirrors the previous case, with practice_on set to true.
                preferenceEditor2.putBoolean("practice_on", true);
                preferenceEditor2.apply();
                mainCategoryFragment5.updatePracticeColors();
                break;
            default:
                int i6 = MainCategoryFragment.STABILITY;
                MainCategoryFragment mainCategoryFragment6 = this.owner;
                N2.a_2.m(mainCategoryFragment6, "this$0");
                // Any index above 4 lands here and starts billing with a CategoryCallbacks of kind
                // 1 bound to the fragment.
                mainCategoryFragment6.connectBilling(new CategoryCallbacks(mainCategoryFragment6, 1));
                break;
        }
    }
}
