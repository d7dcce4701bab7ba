/*
 * Reacts to a finished download of one language entry on the dashboard. It resets the entry's
 * status and progress, then passes the language code and download id to
 * DownloadHelper.cancelDownload. It then redraws that entry's row and has the fragment's view
 * model reload. The row index is captured when the object is built, so it must still point at this
 * language when the callback fires.
 */
package app.lesson;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.data.LearningLangData;

import account.LearnViewModel;
import app.audio.FinishListener;
import app.download.DownloadHelper;
import intrinsics.KotlinUtils;

/** @noinspection unused*/
public final class DownloadCallback implements FinishListener {

    public final LearningLangData language;
    public final DashboardFragment fragment;
    public final RecyclerView recyclerView;
    /**
     * Fixed adapter index of the row redrawn in onFinished; it is not looked up again when the
     * download ends.
     */
    public final int position;

    public DownloadCallback(final LearningLangData language,
                            final DashboardFragment fragment,
                            final RecyclerView recyclerView,
                            final int position) {
        this.language = language;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.position = position;
    }

    // This method is triggered when a download has finished. It
    // updates the language's status, refreshes the item and
    // reloads the view model.
    @Override
    public final void onFinished() {
        // Status and progress change before notifyItemChanged below, so the row is redrawn after
        // the new values are set.
        language.setStatus(2);
        language.setProgress(0);
        DownloadHelper.cancelDownload(fragment.requireContext(),
                language.getLang(),
                language.getDownloadId()
        );

        final RecyclerView recyclerView = this.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter attached, the redraw is skipped, but the view model reload below still
        // runs.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }

        // mViewModel is read from the fragment when the download finishes, not at construction. If
        // it is unset, the branch throws, and throw null ends it even if the helper returned.
        final LearnViewModel learnViewModel = fragment.mViewModel;
        if (learnViewModel != null) {
            learnViewModel.reload();
        } else {
            KotlinUtils.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

}
