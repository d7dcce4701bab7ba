/*
 * Forwards playback progress to a WlDetailFragment by moving its current index, and the type given
 * at construction decides whether the word text is refreshed as well.
 */
package app.lesson;

import app.audio.ProgressListener;

public final class PositionCallback implements ProgressListener {
    public final int type;
    public final WlDetailFragment fragment;

    public PositionCallback(WlDetailFragment wlDetailFragment, int i) {
        this.type = i;
        this.fragment = wlDetailFragment;
    }

    @Override // app.audio.ProgressListener
    public final void onProgress(int i) {
        int i2 = this.type;
        WlDetailFragment wlDetailFragment = this.fragment;
        switch (i2) {
            case 0:
                wlDetailFragment.setCurrentIndex(i);
                break;
            case 1:
                wlDetailFragment.setCurrentIndex(i);
                // Only type 1 also refreshes the word text, passing the inverse of
                // getShowLearningText; types 0 and 2 and up just move the index.
                wlDetailFragment.updateWordText(!wlDetailFragment.getShowLearningText());
                break;
            default:
                wlDetailFragment.setCurrentIndex(i);
                break;
        }
    }
}
