/*
 * Click handler for dialog buttons that always dismisses the AlertDialog first and then, depending
 * on the mode, notifies a FinishListener. Modes 0 and 2 call onFinished after dismissing; mode 1
 * and any mode above 2 only dismiss.
 */
package app.lesson;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.audio.FinishListener;
import intrinsics.KotlinUtils;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final FinishListener listener;

    public DialogDismissListener(AlertDialog alertDialog, FinishListener finishListener, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
        this.listener = finishListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        FinishListener finishListener = this.listener;
        switch (mode) {
            case 0: {
                int defaultValue = BaseFragment.DEFAULT_VALUE;
                dialog.dismiss();
                // Mode 0 tolerates a missing listener and then just dismisses.
                if (finishListener != null) {
                    finishListener.onFinished();
                    break;
                }
                break;
            }
            case 1: {
                int defaultValue = BaseFragment.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 2: {
                int modeList = NotesFragment.MODE_LIST;
                // Mode 2 requires a listener: a null one is rejected here before the dialog is
                // touched.
                KotlinUtils.checkNotNullParameter(finishListener, "$listener");
                // Dismissing before the callback means the dialog is already gone when onFinished
                // runs.
                dialog.dismiss();
                finishListener.onFinished();
                break;
            }
            default: {
                int modeList = NotesFragment.MODE_LIST;
                // The listener is checked here too, so a null one fails even though this branch
                // never calls it.
                KotlinUtils.checkNotNullParameter(finishListener, "$listener");
                dialog.dismiss();
                break;
            }
        }
    }
}
