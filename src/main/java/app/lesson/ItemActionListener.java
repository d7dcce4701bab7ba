/*
 * Serves as both the position callback and the finish callback for several fragments, with kind
 * choosing the behaviour and the owner cast to the fragment type that behaviour expects. In
 * onProgress, kind 0 and any kind outside 1–3 change the native language, rebuild the content list
 * and post a MessageEvent. Kind 1 moves a lesson pager, 2 opens a lesson behind a purchase gate,
 * and 3 shows a note. In onFinished, kind 0 opens the app's system settings page, 1 starts
 * billing, 2 deletes the selected note and picks a neighbour, and any other kind cancels a
 * language download on the splash screen. Pairing a kind with the wrong fragment type fails with a
 * ClassCastException.
 */
package app.lesson;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import account.LearnViewModel;
import app.audio.AppStrings;
import app.audio.FinishListener;
import app.audio.ProgressListener;
import app.databinding.ActivityMainBindingBase;
import app.database.DatabaseHelper;
import app.databinding.ProgressItemBindingBase;
import app.download.DownloadHelper;
import app.event.MessageEvent;
import app.prefs.PreferenceStore;

import com.fendavo.HHApplication;
import com.fendavo.data.LearningLangData;
import com.fendavo.data.LessonData;
import com.fendavo.data.NativeLangData;
import com.fendavo.data.NoteData;

public final class ItemActionListener implements FinishListener, ProgressListener {
    /**
     * Picks the branch in both callbacks, and the same number means different things in each: for
     * example, kind 2 opens a lesson in onProgress but deletes a note in onFinished.
     */
    public final int kind;
    /**
     * Held as a plain Fragment and cast inside each branch, so its runtime type must match what
     * the kind expects.
     */
    public final Fragment owner;

    public ItemActionListener(int i, Fragment fragment) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override // app.audio.ProgressListener
    public void onProgress(int pos) {
        switch (this.kind) {
            case 0: {
                HHApplication app = HHApplication.instance;
                // pos indexes AppStrings.nativeLanguages, and that same index is saved as
                // native_lang, so a saved index points at a different language if the order of
                // that list changes.
                HHApplication.instance.nativeLanguage = ((NativeLangData) AppStrings.nativeLanguages.get(pos)).getLang();
                SharedPreferences.Editor preferenceEditor = PreferenceStore.getPreferences().edit();
                preferenceEditor.putInt("native_lang", pos);
                preferenceEditor.apply();
                // The content list is read again from the database after the language changes, and
                // then a MessageEvent is posted on the default EventBus for its subscribers.
                HHApplication.instance.contentList = new DatabaseHelper(this.owner.requireContext()).getContentList();
                EventBus.getDefault().post(new MessageEvent());
                break;
            }
            case 1: {
                LessonMapFragment lessonDetailFragment = (LessonMapFragment) this.owner;
                ActivityMainBindingBase activityMainBindingBase = lessonDetailFragment.binding;
                N2.a_2.j(activityMainBindingBase);
                // Jumps the pager to the picked page, then closes the sliding drawer.
                activityMainBindingBase.pager.setCurrentItem(pos);
                ActivityMainBindingBase activityMainBindingBase2 = lessonDetailFragment.binding;
                N2.a_2.j(activityMainBindingBase2);
                activityMainBindingBase2.slidingDrawer.close();
                break;
            }
            case 2: {
                HHApplication app = HHApplication.instance;
                // Without a purchase only the first lesson may be opened
                if (!HHApplication.instance.hasPurchased) {
                    LessonFragment lessonFragment = (LessonFragment) this.owner;
                    // Lesson order is compared as a string with "1". An unpurchased tap on order
                    // "2" shows dialog 13 with a PurchaseCallback and opens nothing.
                    if (!N2.a_2.a(((LessonData) lessonFragment.lessons.get(pos)).getLessonOrder(), "1")) {
                        lessonFragment.showDialog(13, new PurchaseCallback(lessonFragment, 1));
                        break;
                    }
                }
                LessonFragment lessonFragment2 = (LessonFragment) this.owner;
                // A lesson opens only while lessonData is null, so a second tap while one is set
                // is ignored. The page animation starts from half the screen height.
                if (lessonFragment2.lessonData == null) {
                    lessonFragment2.lessonData = lessonFragment2.lessons.get(pos);
                    LessonFragment.startPageAnimation(lessonFragment2, lessonFragment2.screenHeight / 2);
                }
                break;
            }
            case 3: {
                NotesFragment notesFragment = (NotesFragment) this.owner;
                notesFragment.selectedIndex = pos;
                notesFragment.showNoteDetail();
                break;
            }
            default: {
                // Same as kind 0, reached by any kind outside 0–3.
                HHApplication app = HHApplication.instance;
                HHApplication.instance.nativeLanguage = ((NativeLangData) AppStrings.nativeLanguages.get(pos)).getLang();
                SharedPreferences.Editor preferenceEditor2 = PreferenceStore.getPreferences().edit();
                preferenceEditor2.putInt("native_lang", pos);
                preferenceEditor2.apply();
                HHApplication.instance.contentList = new DatabaseHelper(this.owner.requireContext()).getContentList();
                EventBus.getDefault().post(new MessageEvent());
                break;
            }
        }
    }

    @Override // app.audio.FinishListener
    public void onFinished() {
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                HHApplication app = HHApplication.instance;
                // Builds a package: URI from this app's own package name, so the settings intent
                // targets this app's details page.
                Uri uriFromParts = Uri.fromParts("package", HHApplication.instance.getApplicationInfo().packageName, null);
                N2.a_2.l(uriFromParts, "fromParts(...)");
                intent.setData(uriFromParts);
                this.owner.startActivity(intent);
                break;
            }
            case 1: {
                MainCategoryFragment mainCategoryFragment = (MainCategoryFragment) this.owner;
                mainCategoryFragment.connectBilling(new CategoryCallbacks(mainCategoryFragment, 1));
                break;
            }
            case 2: {
                NotesFragment notesFragment = (NotesFragment) this.owner;
                // The note is removed by the id of the entry at selectedIndex, and then the list
                // is reloaded. Afterwards the index steps back one: deleting index 2 of 3 leaves
                // index 1, the new last note, while index 0 stays 0 and now shows the next note.
                new DatabaseHelper(notesFragment.requireContext()).deleteNote(((NoteData) notesFragment.notes.get(notesFragment.selectedIndex)).getNoteId());
                notesFragment.loadNotes();
                if (notesFragment.notes.size() > 0) {
                    int selectedIndex = notesFragment.selectedIndex;
                    if (selectedIndex > 0) {
                        notesFragment.selectedIndex = selectedIndex - 1;
                    }
                    notesFragment.showNoteDetail();
                } else {
                    // When the last note is gone, the list view is shown instead of a detail view
                    // with no entry.
                    notesFragment.showNoteList();
                }
                break;
            }
            default: {
                SplashFragment splashFragment = (SplashFragment) this.owner;
                LearningLangData learningLangData = splashFragment.learningLangData;
                if (learningLangData == null) {
                    N2.a_2.v0("learningLangData");
                    throw null;
                }
                // Resets the language entry's status and progress, cancels its download by
                // language and download id, and then reloads the view model.
                learningLangData.setStatus(2);
                LearningLangData learningLangData2 = splashFragment.learningLangData;
                if (learningLangData2 == null) {
                    N2.a_2.v0("learningLangData");
                    throw null;
                }
                learningLangData2.setProgress(0);
                Context context = splashFragment.requireContext();
                LearningLangData learningLangData3 = splashFragment.learningLangData;
                if (learningLangData3 == null) {
                    N2.a_2.v0("learningLangData");
                    throw null;
                }
                String lang = learningLangData3.getLang();
                LearningLangData learningLangData4 = splashFragment.learningLangData;
                if (learningLangData4 == null) {
                    N2.a_2.v0("learningLangData");
                    throw null;
                }
                DownloadHelper.cancelDownload(context, lang, learningLangData4.getDownloadId());
                LearnViewModel learnViewModel = splashFragment.mViewModel;
                if (learnViewModel == null) {
                    N2.a_2.v0("mViewModel");
                    throw null;
                }
                learnViewModel.reload();
                ProgressItemBindingBase binding = splashFragment.binding;
                N2.a_2.j(binding);
                // Removing repeatingRunnable from the root view drops its pending posts before the
                // progress UI is redrawn once.
                binding.getRoot().removeCallbacks(splashFragment.repeatingRunnable);
                splashFragment.updateProgressUi();
                break;
            }
        }
    }
}
