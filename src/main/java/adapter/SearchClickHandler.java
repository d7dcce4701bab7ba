/*
 * Handles taps for several screens, choosing the behaviour by the action code given at
 * construction and casting target and item to the types that action expects. Action 0 plays a
 * search result's audio, and action 1 toggles and saves the answer-audio mute flag. Action 2 opens
 * or closes the list of lesson sentences that already have a recording. Any other value opens a
 * time picker for a reminder.
 */
package adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioPlayer;


import com.fendavo.data.SearchData;
import com.fendavo.data.ShortSentenceData;

import app.databinding.PlayerControlsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import app.lesson.LessonDetailFragment;
import app.lesson.LessonFragmentHolder;
import app.lesson.LessonMapFragment;
import app.lesson.ReminderEditFragment;
import app.lesson.TimeSetListener;

import app.prefs.PreferenceStore;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.content.SharedPreferences;

import app.util.ViewHelper;

import app.databinding.ItemReminderBinding;

public final class SearchClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;

    /**
     * The argument order differs from ClickHandler: target comes first and the action code second.
     */
    public SearchClickHandler(Object target, int i, Object item) {
        this.action = i;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object item = this.item;
        Object target = this.target;
        switch (i) {
            case 0:
                // Plays the audio of a search result
                SearchAdapter adapter = (SearchAdapter) target;
                SearchData data = (SearchData) item;
                if (adapter.audioPlayer != null) {
                    AudioPlayer.play(adapter.path, data.getAudio());
                    return;
                }
                return;
            case 1:
                // Toggles and stores the answer audio mute setting
                LessonMapFragment lessonMapFragment = (LessonMapFragment) target;
                ImageView imageView = (ImageView) item;
                int flag = LessonMapFragment.UNUSED_FLAG;
                // The image shows the new state, and the flag is saved under answer_audio_muted.
                // apply writes the change in the background.
                boolean muted = !lessonMapFragment.answerAudioMuted;
                lessonMapFragment.answerAudioMuted = muted;
                imageView.setImageResource(muted ? 2131231152 : 2131231153);
                SharedPreferences.Editor editor = PreferenceStore.getPreferences().edit();
                editor.putBoolean("answer_audio_muted", lessonMapFragment.answerAudioMuted);
                editor.apply();
                return;
            case 2:
                // Shows the list of sentences that have a recording, or hides it again
                LessonDetailFragment lessonDetailFragment = (LessonDetailFragment) target;
                File file = (File) item;
                int defaultPosition = LessonDetailFragment.DEFAULT_POSITION;
                PlayerControlsBinding playerControlsBinding = lessonDetailFragment.binding;
                // If the list is already visible, this tap closes it through resetControls.
                if (playerControlsBinding.episodesList.getVisibility() == 0) {
                    lessonDetailFragment.resetControls();
                    return;
                }
                // listFiles returns null when the folder does not exist or is not a directory.
                // Either case, or an empty folder, shows dialog 10 instead of the list.
                File[] listFiles = file.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    lessonDetailFragment.showDialog(10, null);
                    return;
                }
                // The fragment's listeners list is cleared and refilled in place. It is the same
                // list the ShortSentenceAdapter was given, so notifyDataSetChanged is enough to
                // show the new rows.
                ArrayList arrayList = lessonDetailFragment.listeners;
                arrayList.clear();
                ArrayList<ShortSentenceData> arrayList2 = lessonDetailFragment.sentences;
                for (ShortSentenceData shortSentenceData : arrayList2) {
                    String dirPath = lessonDetailFragment.recordingDirPath;
                    // A sentence is listed only if its recording file exists. For example, folder
                    // /rec and sequence number 12 give /rec/12.3gp. The path is stored on the
                    // sentence for the record and play buttons to use.
                    String filePath = dirPath + "/" + shortSentenceData.getSentenceSeqNo() + ".3gp";
                    if (new File(filePath).exists()) {
                        shortSentenceData.setRecordingFilePath(filePath);
                        arrayList.add(shortSentenceData);
                    }
                }
                PlayerControlsBinding playerControlsBinding2 = lessonDetailFragment.binding;
                // The layout manager, adapter and divider are set up only on the first opening.
                // Adding the divider on every opening would stack one more decoration each time.
                if (playerControlsBinding2.episodesList.getAdapter() == null) {
                    PlayerControlsBinding playerControlsBinding3 = lessonDetailFragment.binding;
                    RecyclerView recyclerView = playerControlsBinding3.episodesList;
                    recyclerView.getContext();
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    LessonFragmentHolder lessonFragmentHolder = new LessonFragmentHolder(lessonDetailFragment);
                    recyclerView.setAdapter(new ShortSentenceAdapter(lessonDetailFragment, arrayList, lessonFragmentHolder));
                    recyclerView.addItemDecoration(new DividerItemDecoration(lessonDetailFragment.requireContext(), 1));
                } else {
                    PlayerControlsBinding playerControlsBinding4 = lessonDetailFragment.binding;
                    RecyclerView.Adapter adapter2 = playerControlsBinding4.episodesList.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                }
                PlayerControlsBinding playerControlsBinding5 = lessonDetailFragment.binding;
                playerControlsBinding5.episodesList.setVisibility(0);
                // The label text changes only when the native language is not hidden, but the top
                // drawable is swapped in both cases.
                if (!lessonDetailFragment.nativeLangHidden) {
                    PlayerControlsBinding playerControlsBinding6 = lessonDetailFragment.binding;
                    playerControlsBinding6.sleepText.setText(ViewHelper.getLocalizedString(105));
                }
                PlayerControlsBinding playerControlsBinding7 = lessonDetailFragment.binding;
                playerControlsBinding7.sleepText.setCompoundDrawablesWithIntrinsicBounds(0, 2131231012, 0, 0);
                return;
            default:
                // Opens a time picker for a reminder
                ReminderEditFragment reminderEditFragment = (ReminderEditFragment) target;
                ItemReminderBinding lessonDetailHeader = (ItemReminderBinding) item;
                int flagNone = ReminderEditFragment.FLAG_NONE;
                // The picker opens at the current hour of day and minute in 12-hour mode. Its
                // result goes to a TimeSetListener that holds the reminder row binding.
                Calendar instance = Calendar.getInstance();
                int hour = instance.get(11);
                int minute = instance.get(12);
                Context context = reminderEditFragment.requireContext();
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimeSetListener(lessonDetailHeader), hour, minute, false);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                return;
        }
    }
}
