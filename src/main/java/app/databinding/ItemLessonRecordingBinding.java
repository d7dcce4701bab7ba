package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Views of one recorded-sentence row (layout item_lesson_recording): the sentence text, its menu
 * of delete / play-audio / play-recording / record buttons and the recording progress.
 */
public final class ItemLessonRecordingBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivPlayAudio;

    @NonNull
    public final ImageView ivPlayRecording;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final LinearLayout layoutMenu;

    @NonNull
    public final LinearProgressIndicator progressRecord;

    @NonNull
    public final TextView text;

    public ItemLessonRecordingBinding(@NonNull LinearLayout root, @NonNull ImageView ivDelete,
            @NonNull ImageView ivPlayAudio, @NonNull ImageView ivPlayRecording,
            @NonNull ImageView ivRecord, @NonNull LinearLayout layoutMenu,
            @NonNull LinearProgressIndicator progressRecord, @NonNull TextView text) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.ivPlayAudio = ivPlayAudio;
        this.ivPlayRecording = ivPlayRecording;
        this.ivRecord = ivRecord;
        this.layoutMenu = layoutMenu;
        this.progressRecord = progressRecord;
        this.text = text;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
