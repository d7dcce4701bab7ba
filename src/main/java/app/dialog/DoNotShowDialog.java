/*
 * Sets one tab's intro opt-out when the dialog calls onFinished.
 */
package app.dialog;

import app.audio.FinishListener;
import app.prefs.PreferenceStore;

/**
 * "Don't show again" answer of a practice tab's intro dialog: stores do_not_show_&lt;tab&gt;, which
 * the fragment reads before showing that intro again.
 */
public final class DoNotShowDialog implements FinishListener {
    public final int tab;

    public DoNotShowDialog(int tab) {
        this.tab = tab;
    }

    @Override
    public void onFinished() {
        // Tab 2 writes do_not_show_2 = true; apply updates memory at once and disk later.
        PreferenceStore.getPreferences().edit().putBoolean("do_not_show_" + this.tab, true).apply();
    }
}
