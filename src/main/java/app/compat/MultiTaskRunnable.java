/*
 * Runs one of several tasks chosen by kind against target, which is cast to the type that kind
 * expects. Kinds 0, 5 and 14 do one-off UI work. The others are repeating ticks: each run updates
 * progress, text or download state and then schedules a follow-up after a delay. The repeating
 * continues until a stop condition is reached or the view needed for posting is gone. Any kind not
 * listed, including 1 to 4, runs the sentence-player tick.
 */
package app.compat;

import adapter.ShortSentenceAdapter;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.lesson.DashboardFragment;
import app.lesson.LessonDetailFragment;
import app.lesson.LessonTextFragment;
import app.lesson.LessonTextFragment2;

import app.databinding.FragmentListBinding;


import com.google.android.material.textfield.TextInputLayout;
import com.fendavo.data.LearningLangData;
import com.fendavo.data.LessonData;
import com.fendavo.data.ShortSentenceData;

import app.databinding.ItemTrackBindingBase;
import app.databinding.VideoPlayerBindingBase;

import app.download.DownloadHelper;





import app.audio.LessonVideoPlayer;
import app.audio.SentencePlayer;


import com.google.android.material.progressindicator.LinearProgressIndicator;




import app.prefs.PreferenceStore;



import intrinsics.KotlinUtils;

import account.LearnViewModel;


import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The runnable holds no state beyond kind and target, so one instance can be posted again and
 * again, as kind 19 does with itself.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
        Activity hostActivity = (Activity) target;
        hostActivity.invalidateOptionsMenu();
                break;
            case 5:
        View view = (View) target;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
            case 14:
        ((TextInputLayout) target).getEditText().requestLayout();
                break;
            case 18:
        ShortSentenceAdapter shortSentenceAdapter = (ShortSentenceAdapter) target;
        KotlinUtils.checkNotNullParameter(shortSentenceAdapter, "this$0");
        // Each tick adds 1, and ticks come every 100 ms, so recording runs about 10 seconds: when
        // the value goes from 100 to 101 the recording stops and nothing is reposted.
        int recordProgress = shortSentenceAdapter.recordProgress + 1;
        shortSentenceAdapter.recordProgress = recordProgress;
        if (recordProgress > 100) {
            shortSentenceAdapter.stopRecording();
        } else {
            LinearProgressIndicator progressIndicator = shortSentenceAdapter.progressIndicator;
            if (progressIndicator != null) {
                progressIndicator.setProgress(recordProgress);
            }
            // The indicator also serves as the view to post on; if it is null the loop ends
            // without a next tick.
            View progressView = shortSentenceAdapter.progressIndicator;
            if (progressView != null) {
                progressView.postDelayed(shortSentenceAdapter.updateRunnable, 100L);
            }
        }
                break;
            case 19:
        DashboardFragment learningLangFragment = (DashboardFragment) target;
        KotlinUtils.checkNotNullParameter(learningLangFragment, "this$0");
        LearnViewModel viewModel = learningLangFragment.mViewModel;
        if (viewModel == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        boolean downloading = false;
        // Every language whose status is 1 has its download state refreshed, and any such language
        // keeps the polling alive; with none, no repost happens and polling stops.
        for (LearningLangData langData : viewModel.languages) {
            if (langData.getStatus() == 1) {
                DownloadHelper.updateDownloadStatus(learningLangFragment.requireContext(), langData.getLang(), langData.getDownloadId());
                downloading = true;
            }
        }
        if (downloading) {
            FragmentListBinding langBinding = learningLangFragment.getBinding();
            KotlinUtils.checkNotNull(langBinding);
            View rootView = langBinding.getRoot();
            MultiTaskRunnable downloadStatusRunnable = this;
            // Removing pending copies before posting keeps at most one queued poll, so runs
            // triggered from elsewhere do not multiply the 3-second loop.
            rootView.removeCallbacks(downloadStatusRunnable);
            FragmentListBinding langBinding2 = learningLangFragment.getBinding();
            KotlinUtils.checkNotNull(langBinding2);
            langBinding2.getRoot().postDelayed(downloadStatusRunnable, 3000L);
        }
                break;
            case 20:
        LessonTextFragment lessonTextFragment = (LessonTextFragment) target;
        int lessonScreenId = LessonTextFragment.screenId;
        KotlinUtils.checkNotNullParameter(lessonTextFragment, "this$0");
        // pageIndex is the line being typed and sectionIndex the index of the next character in
        // it.
        int lineIndex = lessonTextFragment.pageIndex;
        TextView[] textViewArr = lessonTextFragment.textViews;
        if (textViewArr == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("textViews");
            throw null;
        }
        // On the last line, finishing is triggered once its last character has been appended.
        // It stores the intro flag for this lesson and shows the finish view.
        if (lineIndex == textViewArr.length - 1 && lessonTextFragment.sectionIndex == lessonTextFragment.lines[lineIndex].length) {
            SharedPreferences.Editor introEditor = PreferenceStore.getPreferences().edit();
            LessonData lessonData = lessonTextFragment.lessonData;
            // The key is lesson_intro_ plus the lesson id, e.g. lesson_intro_12; with no lesson
            // data, string concatenation gives lesson_intro_null.
            String introKey = "lesson_intro_" + (lessonData != null ? Integer.valueOf(lessonData.getLessonId()) : null);
            SharedPreferences.Editor preferencesEditor = introEditor;
            preferencesEditor.putBoolean(introKey, true);
            preferencesEditor.apply();
            ItemTrackBindingBase itemTrackBindingBaseBinding = lessonTextFragment.binding;
            KotlinUtils.checkNotNull(itemTrackBindingBaseBinding);
            itemTrackBindingBaseBinding.finishView.setVisibility(0);
        } else {
            int charIndex = lessonTextFragment.sectionIndex;
            char[][] lineChars = lessonTextFragment.lines;
            if (charIndex == lineChars[lineIndex].length) {
                lessonTextFragment.pageIndex = lineIndex + 1;
                lessonTextFragment.sectionIndex = 0;
            }
            // An empty line, such as the description of a text without ':', has nothing to type.
            while (lineChars[lessonTextFragment.pageIndex].length == 0) {
                lessonTextFragment.pageIndex++;
            }
            int nextLine = lessonTextFragment.pageIndex;
            // Appends exactly one character per tick; at 50 ms per tick that is 20 characters a
            // second.
            textViewArr[nextLine].append("" + lineChars[nextLine][lessonTextFragment.sectionIndex]);
            lessonTextFragment.sectionIndex++;
            ItemTrackBindingBase itemTrackBindingBaseBinding2 = lessonTextFragment.binding;
            KotlinUtils.checkNotNull(itemTrackBindingBaseBinding2);
            MultiTaskRunnable typingRunnable = lessonTextFragment.typeRunnable;
            itemTrackBindingBaseBinding2.typingView.postDelayed(typingRunnable, 50L);
        }
                break;
            case 21:
        LessonDetailFragment lessonDetailFragment = (LessonDetailFragment) target;
        int detailScreenId = LessonDetailFragment.screenId;
        KotlinUtils.checkNotNullParameter(lessonDetailFragment, "this$0");
        // A tick that comes due after the page's view is gone ends the ticking.
        if (lessonDetailFragment.binding == null) {
            break;
        }
        // progress counts ticks; the 101st tick ends the take instead of scheduling another.
        lessonDetailFragment.progress++;
        if (lessonDetailFragment.progress > 100) {
            // The take is over: a running recording is stopped, otherwise the playback.
            if (lessonDetailFragment.recorder != null) {
                lessonDetailFragment.stopRecording();
            } else {
                lessonDetailFragment.stopPlayback();
            }
        } else {
            // The next tick is scheduled through the fragment, which keeps this loop going.
            lessonDetailFragment.scheduleProgressUpdate();
        }
                break;
            case 22:
        LessonTextFragment2 lessonTextFragment2 = (LessonTextFragment2) target;
        int sentenceScreenId = LessonTextFragment2.screenId;
        KotlinUtils.checkNotNullParameter(lessonTextFragment2, "this$0");
        LessonVideoPlayer videoPlayer = lessonTextFragment2.videoPlayer;
        // With no player the position counts as 0, which selects sentence 0.
        int currentPosition = videoPlayer != null ? videoPlayer.getCurrentPosition() : 0;
        ArrayList sentences = lessonTextFragment2.shortSentenceData;
        if (sentences == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("shortSentenceData");
            throw null;
        }
        int sentenceIndex = 0;
        if (!sentences.isEmpty()) {
            ArrayList sentences2 = lessonTextFragment2.shortSentenceData;
            if (sentences2 == null) {
                KotlinUtils.throwUninitializedPropertyAccessException("shortSentenceData");
                throw null;
            }
            int size = sentences2.size();
            int passedCount = 0;
            for (int index = 0; index < size; index++) {
                ArrayList sentences3 = lessonTextFragment2.shortSentenceData;
                if (sentences3 == null) {
                    KotlinUtils.throwUninitializedPropertyAccessException("shortSentenceData");
                    throw null;
                }
                // Counts sentences whose audioDuration lies before the current position. With
                // values 1000, 2500 and 4000 and position 3000, two are passed, so index 1 is
                // chosen; at position 500 none are passed and index 0 is used.
                if (currentPosition > ((ShortSentenceData) sentences3.get(index)).getAudioDuration()) {
                    passedCount++;
                }
            }
            if (passedCount > 0) {
                sentenceIndex = passedCount - 1;
            } else {
                sentenceIndex = passedCount;
            }
        }
        int shownIndex = lessonTextFragment2.currentIndex;
        // The sentence is only redrawn when the index has changed, so ticks within one sentence
        // leave the view alone.
        if (sentenceIndex != shownIndex) {
            lessonTextFragment2.showSentence(sentenceIndex);
        }
        VideoPlayerBindingBase videoPlayerBindingBase = lessonTextFragment2.binding;
        KotlinUtils.checkNotNull(videoPlayerBindingBase);
        Runnable sentenceTrackRunnable = lessonTextFragment2.hideRunnable;
        // Posts the fragment's hideRunnable on the subtitle view every 200 ms.
        videoPlayerBindingBase.subtitleText.postDelayed(sentenceTrackRunnable, 200L);
                break;
            default:
        SentencePlayer sentencePlayer = (SentencePlayer) target;
        KotlinUtils.checkNotNullParameter(sentencePlayer, "this$0");
        MediaPlayer mediaPlayer = sentencePlayer.mediaPlayer;
        // state is used as the duration, so requiring it to be non-zero keeps the division below
        // from dividing by zero.
        if (mediaPlayer != null && sentencePlayer.state != 0 && mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = sentencePlayer.mediaPlayer;
            KotlinUtils.checkNotNull(mediaPlayer2);
            int duration = sentencePlayer.state;
            // Position as a percentage of the duration: 1500 ms into 6000 gives 25.
            int percent = (mediaPlayer2.getCurrentPosition() * 100) / duration;
            ProgressBar progressBar = sentencePlayer.seekBar;
            if (progressBar != null) {
                progressBar.setProgress(percent);
            }
        }
        View progressBarView = sentencePlayer.seekBar;
        if (progressBarView != null) {
            // Reposts every 100 ms whether or not playback is running, as long as the seek bar
            // exists.
            progressBarView.postDelayed(sentencePlayer.progressUpdater, 100L);
        }
                break;
        }
    }
}
