package app.lesson;

import app.databinding.MainBindingBase;

// Runnable posted by WordListFragment; the mode selects whether it advances the
// recording progress, hides the hint text or initialises the content.
public final class DeferredAction implements Runnable {

    public final int mode;
    public final WordListFragment target;

    // Constructor to initialize the instance with a target
    // fragment and the action mode.
    public DeferredAction(WordListFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 counts a recording tick and stops recording after 100 ticks,
    // mode 1 hides the hint text, any other mode initialises the content.
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Pre-increment means the tick that takes the count from 100 to 101 stops
                // recording, while ticks 1 to 100 each update it.
                if ((target.progress += target.progressDurationMs / 100) > target.progressDurationMs) {
                    target.stopRecording();
                } else {
                    target.getBinding().progressBar.setProgress(target.progress);
                }
                break;
            case 1:
                MainBindingBase binding = target.getBinding();
                // 8 is View.GONE, so the hint stops taking layout space as well as disappearing.
                binding.previewHint.setVisibility(8);
                // The drop's smile/warn mark goes too, so the next word starts unmarked.
                binding.feedbackIcon.setVisibility(8);
                break;
            default:
                target.goToNextItem();
        }
    }

}
