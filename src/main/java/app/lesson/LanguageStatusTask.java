/*
 * Runs one of two splash-screen jobs for a SplashFragment, chosen by the type given at
 * construction. Both jobs read the fragment's learningLangData, which must be assigned before run
 * is called or an uninitialized-property exception is thrown. The type-0 job either opens the main
 * activity or shows download progress. The other job keeps itself going by re-posting the
 * fragment's repeatingRunnable on the binding root while the status is 1, and opens the main
 * activity once the status is 3.
 */
package app.lesson;

import android.content.Context;
import android.view.View;

import com.fendavo.data.LearningLangData;

import app.databinding.ProgressItemBindingBase;
import app.download.DownloadHelper;
import intrinsics.KotlinUtils;
import app.util.Logger;

// Task 0 runs the splash start check, any other task polls the learning language download.
public final class LanguageStatusTask implements Runnable {
    /**
     * Selects the job in run: 0 is the start check, and every other value is the download poll.
     */
    public final int type;
    public final SplashFragment fragment;

    public LanguageStatusTask(SplashFragment splashFragment, int i) {
        this.type = i;
        this.fragment = splashFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        SplashFragment splashFragment = this.fragment;
        switch (i) {
            case 0:
                // Marks the fragment as started before branching, so the flag is set on every
                // path, including the one that throws.
                KotlinUtils.checkNotNullParameter(splashFragment, "this$0");
                splashFragment.isStarted = true;
                // Only phones wait on the language download; on other devices control falls
                // straight through to openMainActivity.
                if (Logger.isPhone()) {
                    LearningLangData learningLangData = splashFragment.learningLangData;
                    if (learningLangData == null) {
                        KotlinUtils.throwUninitializedPropertyAccessException("learningLangData");
                        throw null;
                    }
                    // Any status other than 3 shows download progress and returns without opening
                    // the main activity; for example, status 1 shows progress.
                    if (learningLangData.getStatus() != 3) {
                        splashFragment.showDownloadProgress();
                        return;
                    }
                }
                splashFragment.openMainActivity();
                return;
            default:
                KotlinUtils.checkNotNullParameter(splashFragment, "this$0");
                LearningLangData learningLangData2 = splashFragment.learningLangData;
                if (learningLangData2 == null) {
                    KotlinUtils.throwUninitializedPropertyAccessException("learningLangData");
                    throw null;
                }
                // Status 1 keeps the poll alive; any other status stops it, because nothing is
                // re-posted on that branch.
                if (learningLangData2.getStatus() == 1) {
                    ProgressItemBindingBase bindingInflater = splashFragment.binding;
                    KotlinUtils.checkNotNull(bindingInflater);
                    View view = bindingInflater.getRoot();
                    Runnable languageStatusTask = splashFragment.repeatingRunnable;
                    // Removing pending posts before posting again leaves at most one queued copy
                    // of the runnable, so polls do not pile up.
                    view.removeCallbacks(languageStatusTask);
                    ProgressItemBindingBase bindingInflater2 = splashFragment.binding;
                    KotlinUtils.checkNotNull(bindingInflater2);
                    // Schedules the next poll after intervalMs; this throws if the binding has
                    // already been cleared.
                    bindingInflater2.getRoot().postDelayed(languageStatusTask, splashFragment.intervalMs);
                    Context contextRequireContext = splashFragment.requireContext();
                    LearningLangData learningLangData3 = splashFragment.learningLangData;
                    if (learningLangData3 == null) {
                        KotlinUtils.throwUninitializedPropertyAccessException("learningLangData");
                        throw null;
                    }
                    String lang = learningLangData3.getLang();
                    LearningLangData learningLangData4 = splashFragment.learningLangData;
                    if (learningLangData4 != null) {
                        // Refreshes the stored download state for the learning language using its
                        // download id.
                        DownloadHelper.updateDownloadStatus(contextRequireContext, lang, learningLangData4.getDownloadId());
                        break;
                    } else {
                        KotlinUtils.throwUninitializedPropertyAccessException("learningLangData");
                        throw null;
                    }
                } else {
                    LearningLangData learningLangData5 = splashFragment.learningLangData;
                    if (learningLangData5 == null) {
                        KotlinUtils.throwUninitializedPropertyAccessException("learningLangData");
                        throw null;
                    }
                    // Opens the main activity only when the status is 3; any other status ends
                    // polling with no further action.
                    if (learningLangData5.getStatus() == 3) {
                        splashFragment.openMainActivity();
                    }
                }
                break;
        }
    }
}
