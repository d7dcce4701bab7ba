package adapter;

import android.support.v4.media.b_2;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import recycler.BaseViewHolder;

/**
 * Caches the row's views as typed fields, so binding and click handling need no lookups.
 */
public final class ShortSentenceViewHolder extends BaseViewHolder {
    public final ImageView deleteButton;
    public final LinearLayout menuLayout;
    public final ImageView playAudioButton;
    public final ImageView playRecordingButton;
    public final ImageView recordButton;
    public final LinearProgressIndicator recordProgress;
    public final TextView title;

    /**
     * Each cast must match the view that ShortSentenceAdapter.onCreateViewHolder puts in that
     * binding field, or this constructor throws ClassCastException.
     */
    public ShortSentenceViewHolder(b_2 shortSentenceBinding) {
        super((LinearLayout) shortSentenceBinding.b);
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
