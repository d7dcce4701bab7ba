/*
 * Row holder for a sentence-recording row. It casts each view of the binding once into a typed
 * field, so ShortSentenceAdapter, ClickHandler, PreparedListener and RecordStartCallback can use
 * the views directly. Those classes switch the fields between an idle layout, with the progress
 * bar hidden and the buttons shown, and a recording layout that reverses this.
 */
package adapter;

import app.databinding.ItemLessonRecordingBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.recyclerview.widget.RecyclerView;

public final class ShortSentenceViewHolder extends RecyclerView.ViewHolder {
    public final ImageView deleteButton;
    /**
     * Shown only for the adapter's selected position.
     */
    public final LinearLayout menuLayout;
    public final ImageView playAudioButton;
    /**
     * Its image changes when playback of the recording starts and when it stops.
     */
    public final ImageView playRecordingButton;
    /**
     * Its image differs between the idle and recording layouts, and a tap on it starts or ends a
     * take.
     */
    public final ImageView recordButton;
    /**
     * Visible only while a take is being recorded.
     */
    public final LinearProgressIndicator recordProgress;
    public final TextView title;

    public ShortSentenceViewHolder(ItemLessonRecordingBinding shortSentenceBinding) {
        super(shortSentenceBinding.root);
        TextView textView = (TextView) shortSentenceBinding.i;
        this.title = textView;
        LinearLayout linearLayout = (LinearLayout) shortSentenceBinding.g;
        this.menuLayout = linearLayout;
        ImageView imageView = (ImageView) shortSentenceBinding.f;
        this.recordButton = imageView;
        ImageView imageView2 = (ImageView) shortSentenceBinding.e;
        this.playRecordingButton = imageView2;
        ImageView imageView3 = (ImageView) shortSentenceBinding.d;
        this.playAudioButton = imageView3;
        ImageView imageView4 = (ImageView) shortSentenceBinding.c;
        this.deleteButton = imageView4;
        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) shortSentenceBinding.h;
        this.recordProgress = linearProgressIndicator;
    }
}
