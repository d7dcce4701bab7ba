/*
 * Fragment for editing reminders: it labels and wires a list of options, builds reminder rows
 * filled from saved data, and persists and schedules the current reminder. The binding is created
 * in onCreateView and cleared in onDestroyView, and every method that touches views goes through
 * it, so those methods work only while the view exists. createReminderRow matches saved reminders
 * by id to fill in each row. saveReminder writes this.reminder into a Gson-serialized list kept in
 * shared preferences, then schedules it through PreferenceStore.
 */
package app.lesson;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.R;
import com.fendavo.data.ReminderData;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import adapter.LanguageAdapter;
import adapter.SearchClickHandler;
import app.audio.AppStrings;
import app.databinding.ReminderEditBinding;
import androidx.core.content.ContextCompat;
import app.util.ViewHelper;
import androidx.databinding.DataBindingUtil;
import app.databinding.ItemReminderBinding;
import com.fendavo.HHApplication;
import common.ResultCallback;
import intrinsics.KotlinUtils;
import com.google.gson.Gson;
import java.util.Arrays;
import app.prefs.PreferenceStore;
import app.util.Logger;
import widget.ReminderSpinnerListener;

public final class ReminderEditFragment extends BaseFragment {
    public static final int FLAG_NONE = 0;
    /**
     * Non-null only between onCreateView and onDestroyView; each access is null-checked, so a call
     * outside that window throws instead of touching stale views.
     */
    public ReminderEditBinding binding;
    /**
     * Reminder that saveReminder persists; when it is null, saveReminder does nothing.
     */
    public ReminderData reminder;
    public final ActivityResultLauncher<String> resultLauncher;

    public ReminderEditFragment() {
        ActivityResultContracts.RequestPermission resultContract = new ActivityResultContracts.RequestPermission();
        // The launcher is registered in the constructor because AndroidX requires activity-result
        // registration before the fragment is started. RequestPermission delivers a single Boolean
        // grant result to the callback.
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(resultContract, new ResultCallback(18, this));
        this.resultLauncher = registerForActivityResult;
    }

    @Override
    public void onViewCreated(View view, Bundle v) {
        KotlinUtils.checkNotNullParameter(view, "view");
        setLabels();
        ReminderEditBinding reminderEditBinding = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding);
        RecyclerView recyclerView = reminderEditBinding.recyclerView;
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Fills the recycler with AppStrings.nativeLanguages in a vertical list; item actions go
        // to an ItemActionListener bound to this fragment.
        recyclerView.setAdapter(new LanguageAdapter(AppStrings.nativeLanguages, new ItemActionListener(4, this), 1));
        // Visibility 8 is View.GONE. Tablets hide option2, extraNotice and option6, phones hide
        // only option6, and any other device keeps all of them visible.
        if (Logger.isTablet()) {
            reminderEditBinding.option2.setVisibility(8);
            reminderEditBinding.extraNotice.setVisibility(8);
            reminderEditBinding.option6.setVisibility(8);
        } else if (Logger.isPhone()) {
            reminderEditBinding.option6.setVisibility(8);
        }
        // Click indexes 0 to 4 map in order to option1, option2, option3, option4 and option6;
        // option5 gets no click listener here.
        reminderEditBinding.option1.setOnClickListener(new ReminderClickListener(this, 0));
        reminderEditBinding.option2.setOnClickListener(new ReminderClickListener(this, 1));
        reminderEditBinding.option3.setOnClickListener(new ReminderClickListener(this, 2));
        reminderEditBinding.option4.setOnClickListener(new ReminderClickListener(this, 3));
        reminderEditBinding.option6.setOnClickListener(new ReminderClickListener(this, 4));
    }

    @Override
    public void setLabels() {
        // Binding is read again before each label is set, and each localized string is looked up
        // by its numeric id.
        ReminderEditBinding reminderEditBinding = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding);
        reminderEditBinding.titleText.setText(ViewHelper.getLocalizedString(126));
        ReminderEditBinding reminderEditBinding2 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding2);
        reminderEditBinding2.option1.setText(ViewHelper.getLocalizedString(128));
        ReminderEditBinding reminderEditBinding3 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding3);
        reminderEditBinding3.option2.setText(ViewHelper.getLocalizedString(130));
        ReminderEditBinding reminderEditBinding4 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding4);
        reminderEditBinding4.option3.setText(ViewHelper.getLocalizedString(131));
        ReminderEditBinding reminderEditBinding5 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding5);
        reminderEditBinding5.option5.setText(ViewHelper.getLocalizedString(150));
        ReminderEditBinding reminderEditBinding6 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding6);
        reminderEditBinding6.option4.setText(ViewHelper.getLocalizedString(151));
        ReminderEditBinding reminderEditBinding7 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding7);
        reminderEditBinding7.option6.setText(ViewHelper.getLocalizedString(278));
    }

    /**
     * Resets option1, option2 and option3 to the same start drawable and hides the recycler,
     * container and hint panels, leaving every section closed.
     */
    public void collapseAll() {
        ReminderEditBinding reminderEditBinding = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding);
        reminderEditBinding.option1.setCompoundDrawablesWithIntrinsicBounds(2131230850, 0, 0, 0);
        ReminderEditBinding reminderEditBinding2 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding2);
        reminderEditBinding2.recyclerView.setVisibility(8);
        ReminderEditBinding reminderEditBinding3 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding3);
        reminderEditBinding3.option2.setCompoundDrawablesWithIntrinsicBounds(2131230850, 0, 0, 0);
        ReminderEditBinding reminderEditBinding4 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding4);
        reminderEditBinding4.container.setVisibility(8);
        ReminderEditBinding reminderEditBinding5 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding5);
        reminderEditBinding5.option3.setCompoundDrawablesWithIntrinsicBounds(2131230850, 0, 0, 0);
        ReminderEditBinding reminderEditBinding6 = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding6);
        reminderEditBinding6.hintView.setVisibility(8);
    }

    // Builds one reminder row and fills it from the saved reminder with the given id, if any.
    public final LinearLayout createReminderRow(int reminderId, ArrayList<ReminderData> savedReminders) {
        // Uses the fragment's inflater and falls back to onGetLayoutInflater(null) when none is
        // available.
        LayoutInflater layoutInflaterOnGetLayoutInflater = getLayoutInflater();
        if (layoutInflaterOnGetLayoutInflater == null) {
            layoutInflaterOnGetLayoutInflater = onGetLayoutInflater(null);
        }
        ReminderEditBinding reminderEditBinding = this.binding;
        KotlinUtils.checkNotNull(reminderEditBinding);
        // The container is passed only for layout parameters; attachToRoot is false, so the caller
        // must add the returned row itself.
        View viewInflate = layoutInflaterOnGetLayoutInflater.inflate(2131558479, (ViewGroup) reminderEditBinding.container, false);
        int i;
        // Child views are looked up one by one; the first one missing decides which id goes into
        // the error message at the end.
        AppCompatSpinner appCompatSpinner = (AppCompatSpinner) KotlinUtils.findChildViewById(viewInflate, R.id.day_spinner);
        if (appCompatSpinner != null) {
            SwitchCompat switchCompat = (SwitchCompat) KotlinUtils.findChildViewById(viewInflate, R.id.switch_on_off);
            if (switchCompat != null) {
                TextView textView = (TextView) KotlinUtils.findChildViewById(viewInflate, R.id.time_text);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) viewInflate;
                    ItemReminderBinding lessonDetailHeader = new ItemReminderBinding(linearLayout, appCompatSpinner, switchCompat, textView);
                    // The day spinner gets eleven localized options from string ids 135 to 145,
                    // using the standard Android spinner item and dropdown layouts.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, Arrays.asList(new String[]{ViewHelper.getLocalizedString(135), ViewHelper.getLocalizedString(136), ViewHelper.getLocalizedString(137), ViewHelper.getLocalizedString(138), ViewHelper.getLocalizedString(139), ViewHelper.getLocalizedString(140), ViewHelper.getLocalizedString(141), ViewHelper.getLocalizedString(142), ViewHelper.getLocalizedString(143), ViewHelper.getLocalizedString(144), ViewHelper.getLocalizedString(145)}));
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ((AppCompatSpinner) lessonDetailHeader.spinner).setAdapter(arrayAdapter);
                    ((TextView) lessonDetailHeader.timeView).setText(ViewHelper.getLocalizedString(149));
                    // When the list is null or empty, the row keeps its defaults: the placeholder
                    // time text, the first spinner item and the switch as inflated.
                    if (savedReminders != null && !savedReminders.isEmpty()) {
                        ReminderData reminder;
                        // Linear search by reminder id; when ids repeat, the first match wins.
                        Iterator<ReminderData> it = savedReminders.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                reminder = null;
                                break;
                            }
                            ReminderData next = it.next();
                            if (next.getReminderId() == reminderId) {
                                reminder = next;
                                break;
                            }
                        }
                        // A saved match replaces the placeholder with the stored time, tags the
                        // time view TRUE, and changes its color.
                        if (reminder != null) {
                            ((TextView) lessonDetailHeader.timeView).setTag(Boolean.TRUE);
                            ((TextView) lessonDetailHeader.timeView).setText(reminder.getTime());
                            ((TextView) lessonDetailHeader.timeView).setTextColor(ContextCompat.getColor(lessonDetailHeader.getRoot().getContext(), 2131100426));
                            // The saved day's position in AppStrings.dayOptions becomes both the
                            // spinner tag and its selection, so the spinner items must be in the
                            // same order as dayOptions.
                            int iIndexOf = AppStrings.dayOptions.indexOf(reminder.getDay());
                            ((AppCompatSpinner) lessonDetailHeader.spinner).setTag(Integer.valueOf(iIndexOf));
                            ((AppCompatSpinner) lessonDetailHeader.spinner).setSelection(iIndexOf);
                            ((SwitchCompat) lessonDetailHeader.toggle).setChecked(reminder.isOn());
                        }
                    }
                    ((AppCompatSpinner) lessonDetailHeader.spinner).setOnItemSelectedListener(new ReminderSpinnerListener(2, lessonDetailHeader));
                    ((TextView) lessonDetailHeader.timeView).setOnClickListener(new SearchClickHandler(this, 3, lessonDetailHeader));
                    ((SwitchCompat) lessonDetailHeader.toggle).setOnCheckedChangeListener(new ReminderSwitchListener(lessonDetailHeader, this, reminderId));
                    // Listeners are attached after the saved values are applied, so setChecked
                    // above does not fire ReminderSwitchListener while the row is being restored.
                    LinearLayout root = lessonDetailHeader.getRoot();
                    KotlinUtils.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
                i = R.id.time_text;
            } else {
                i = R.id.switch_on_off;
            }
        } else {
            i = R.id.day_spinner;
        }
        // Reached only when a required child view is missing; the message names the first absent
        // id, checked in the order day_spinner, switch_on_off, time_text.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Saves this.reminder as an upsert into its id group, then schedules it, so a saved reminder
     * is always scheduled as well.
     */
    public final void saveReminder() {
        if (this.reminder != null) {
            int reminderId = this.reminder.getReminderId();
            // Reminders 111, 222, 333 and 444 are stored under "wod_reminder", all others under "lesson_reminder".
            String str = (111 == reminderId || 222 == reminderId || 333 == reminderId || 444 == reminderId) ? "wod_reminder" : "lesson_reminder";
            // The list is loaded through PreferenceStore, but the result is written straight into
            // the "reminder_pref" preferences under the same key.
            ArrayList<ReminderData> arrayListLoadReminders = PreferenceStore.getReminders(str);
            if (arrayListLoadReminders != null && !arrayListLoadReminders.isEmpty()) {
                ArrayList<ReminderData> arrayList = new ArrayList<>();
                Iterator<ReminderData> it = arrayListLoadReminders.iterator();
                while (it.hasNext()) {
                    ReminderData next = it.next();
                    // Drops every stored entry with the same id and appends the current reminder
                    // at the end. For example, saving id 5 over stored ids [5, 7] gives [7, 5].
                    if (next.getReminderId() != reminderId) {
                        arrayList.add(next);
                    }
                }
                ReminderData reminderData = this.reminder;
                KotlinUtils.checkNotNull(reminderData);
                arrayList.add(reminderData);
                // Mode 0 is MODE_PRIVATE; apply() writes in the background, so a read right after
                // may still see the old value on disk.
                SharedPreferences sharedPreferences = HHApplication.instance.getSharedPreferences("reminder_pref", 0);
                if (arrayList.isEmpty()) {
                    sharedPreferences.edit().putString(str, null).apply();
                } else {
                    String strSerialize = new Gson().toJson(arrayList);
                    sharedPreferences.edit().putString(str, strSerialize).apply();
                }
            } else {
                // When nothing is stored under the key yet, the new list holds just this reminder.
                ArrayList<ReminderData> arrayList2 = new ArrayList<>();
                ReminderData reminderData2 = this.reminder;
                KotlinUtils.checkNotNull(reminderData2);
                arrayList2.add(reminderData2);
                SharedPreferences sharedPreferences2 = HHApplication.instance.getSharedPreferences("reminder_pref", 0);
                if (arrayList2.isEmpty()) {
                    sharedPreferences2.edit().putString(str, null).apply();
                } else {
                    String strSerialize2 = new Gson().toJson(arrayList2);
                    sharedPreferences2.edit().putString(str, strSerialize2).apply();
                }
            }
            Context contextRequireContext = requireContext();
            ReminderData reminderData3 = this.reminder;
            KotlinUtils.checkNotNull(reminderData3);
            int reminderId2 = reminderData3.getReminderId();
            ReminderData reminderData4 = this.reminder;
            KotlinUtils.checkNotNull(reminderData4);
            String day = reminderData4.getDay();
            ReminderData reminderData5 = this.reminder;
            KotlinUtils.checkNotNull(reminderData5);
            // Scheduling uses the id, day and time as they are held in this.reminder, after both
            // storage branches.
            PreferenceStore.scheduleReminder(contextRequireContext, reminderId2, day, reminderData5.getTime());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        KotlinUtils.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false, so the framework adds the returned root to the container; the
        // binding is kept until onDestroyView.
        ReminderEditBinding reminderEditBinding = DataBindingUtil.inflate(layoutInflater, 2131558463, viewGroup, false, null);
        this.binding = reminderEditBinding;
        KotlinUtils.checkNotNull(reminderEditBinding);
        View root = reminderEditBinding.root;
        KotlinUtils.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy; any
        // later view access fails its null check instead.
        this.binding = null;
    }
}
