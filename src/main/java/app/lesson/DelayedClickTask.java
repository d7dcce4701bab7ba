/*
 * Runs one deferred action on a LessonAudioFragment, chosen by the int fixed at construction: mode
 * 0 resets the fragment's audio UI, and every other value simulates a tap on the empty-state play
 * button.
 */
package app.lesson;

import android.widget.ImageView;

import app.databinding.SearchBindingBase;
import intrinsics.KotlinUtils;

public final class DelayedClickTask implements Runnable {
    public final int mode;
    public final LessonAudioFragment owner;

    public DelayedClickTask(LessonAudioFragment lessonAudioFragment, int mode) {
        this.mode = mode;
        this.owner = lessonAudioFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        LessonAudioFragment lessonAudioFragment = this.owner;
        switch (mode) {
            case 0: {
                int defaultMode = LessonAudioFragment.defaultMode;
                KotlinUtils.checkNotNullParameter(lessonAudioFragment, "this$0");
                lessonAudioFragment.resetAudioUi();
                break;
            }
            // Every non-zero mode lands here; the binding is asserted non-null, so running this
            // after the fragment's binding is gone fails at that check instead of clicking.
            default: {
                int defaultMode = LessonAudioFragment.defaultMode;
                KotlinUtils.checkNotNullParameter(lessonAudioFragment, "this$0");
                SearchBindingBase searchBindingBase = lessonAudioFragment.binding;
                KotlinUtils.checkNotNull(searchBindingBase);
                ((ImageView) searchBindingBase.emptyState.playButton).performClick();
                break;
            }
        }
    }
}
