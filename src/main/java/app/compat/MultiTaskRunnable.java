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

import androidx.lifecycle.J_2;
import androidx.lifecycle.Lifecycle;

import app.lesson.LearningLangFragment;
import app.lesson.LessonDetailFragment;
import app.lesson.LessonTextFragment;
import app.lesson.LessonTextFragment2;

import binding.BindingInflater;

import callbacks.PendingCallback;
import callbacks.ResultCallback;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.fendavo.data.LearningLangData;
import com.fendavo.data.LessonData;
import com.fendavo.data.ShortSentenceData;

import app.databinding.ItemTrackBindingBase;
import app.databinding.VideoPlayerBindingBase;

import download.DownloadHelper;

import drag.DragHelper;

import executors.SerialExecutor;

import inputicons.DropdownIconToggle;
import inputicons.IconToggle;

import messaging.ActionRunnable;
import messaging.IntentRequest;

import app.audio.LessonVideoPlayer;
import app.audio.SentencePlayer;

import prefs.PreferencesEditor;

import progress.ProgressIndicatorView;

import queue.PreferencesQueue;

import recreate.ActivityHelper;
import recreate.ActivityRecreator;
import recreate.RecreateCallbacks;

import sheets.SettleRunnable;

import storage.PreferenceStore;

import sync.SyncManager;

import tasks.TaskRunnable;

import util.KotlinUtils;

import viewmodel.LearningLangViewModel;

import work.TaskController;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * One Runnable type serving many callers. kind chooses the action and fixes the type target must
 * have; a mismatched target throws ClassCastException. Kinds 3 and 9, and any unlisted value, fall
 * to default and treat target as a SentencePlayer.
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
        HostActivity hostActivity = (HostActivity) target;
        hostActivity.invalidateOptionsMenu();
                break;
            case 1:
        DecorDrawListener decorDrawListener = (DecorDrawListener) target;
        // The pending action runs at most once per set: it is cleared after running, so a repeat
        // call does nothing until a new action is assigned.
        Runnable runnable = decorDrawListener.pendingAction;
        if (runnable != null) {
            runnable.run();
            decorDrawListener.pendingAction = null;
        }
                break;
            case 2:
        StartupTask startupTask = (StartupTask) target;
        StartupTask.execute(startupTask);
                break;
            case 4:
        Activity activity = (Activity) target;
        int marker = ActivityHelper.marker;
        if (!activity.isFinishing()) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 28 the plain recreate is used directly. Older levels try the reflective
            // path below first.
            if (sdkInt >= 28) {
                Class threadClass = ActivityRecreator.threadClass;
                activity.recreate();
            } else {
                Class threadClass = ActivityRecreator.threadClass;
                // Only API 26 and 27 call the reflected relaunch method. Other older levels still
                // register the callbacks but then recreate normally.
                boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                Method method = ActivityRecreator.relaunchMethod;
                // The reflective path is skipped unless the members it needs were found. Any
                // throwable inside it also falls through to the plain recreate at the end.
                if ((!needsRelaunch || method != null) && (ActivityRecreator.stopMethod != null || ActivityRecreator.legacyStopMethod != null)) {
                    try {
                        Object token = ActivityRecreator.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = ActivityRecreator.threadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = ActivityRecreator.mainHandler;
                                // Posted before the relaunch or recreate so it is queued ahead of
                                // anything that call posts.
                                handler.post(new TaskRunnable(callbacks, token, 1));
                                try {
                                    if (needsRelaunch) {
                                        method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted in finally, so it is queued even if the relaunch call
                                    // throws.
                                    handler.post(new TaskRunnable(application, callbacks, 2));
                                }
                                // Returns here so the activity is not recreated a second time by
                                // the fallback below.
                                return;
                            }
                        }
                    } catch (Throwable th) {
                        // fall back to a plain recreate below
                    }
                }
                activity.recreate();
            }
        }
                break;
            case 5:
        View view = (View) target;
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
            case 6:
        J_2 processOwner = (J_2) target;
        J_2 sharedOwner = J_2.k;
        KotlinUtils.checkNotNullParameter(processOwner, "this$0");
        int resumedCount = processOwner.d;
        if (resumedCount == 0) {
            processOwner.e = true;
            processOwner.h.g(Lifecycle.Event.ON_PAUSE);
        }
        // ON_STOP here needs e, which the zero-count branch above sets. When that branch runs,
        // pause is dispatched before stop in the same call.
        if (processOwner.c == 0 && processOwner.e) {
            processOwner.h.g(Lifecycle.Event.ON_STOP);
            processOwner.f = true;
        }
                break;
            case 7:
        TaskController taskController = (TaskController) target;
        taskController.getClass();
        ActionRunnable actionRunnable = new ActionRunnable(5, taskController);
        ((SerialExecutor) taskController.executor).execute(actionRunnable);
                break;
            case 8:
        ((CarouselLayoutManager) target).n0();
                break;
            case 10:
        PendingCallback pendingCallback = (PendingCallback) target;
        ResultCallback resultCallback = pendingCallback.callback;
        if (resultCallback != null) {
            resultCallback.onResult(pendingCallback.first, pendingCallback.second, true);
        }
                break;
            case 11:
        SettleRunnable settleRunnable = (SettleRunnable) target;
        // Cleared first so settle can post this runnable again.
        settleRunnable.posted = false;
        // While the drag helper keeps settling, this reschedules itself through settle. Once
        // settling ends, the target state is applied only when j is 2.
        DragHelper dragHelper = ((SideSheetBehavior) settleRunnable.behavior).k;
        if (dragHelper == null || !dragHelper.continueSettling()) {
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
            if (sideSheetBehavior.j == 2) {
                sideSheetBehavior.w(settleRunnable.targetState);
            }
        } else {
            settleRunnable.settle(settleRunnable.targetState);
        }
                break;
            case 12:
        ((IconToggle) target).setShown(true);
                break;
            case 13:
        DropdownIconToggle dropdownIconToggle = (DropdownIconToggle) target;
        boolean popupShowing = dropdownIconToggle.autoCompleteView.isPopupShowing();
        dropdownIconToggle.setExpanded(popupShowing);
        // Records the popup state so a later check can compare against what was last seen.
        dropdownIconToggle.popupShowing = popupShowing;
                break;
            case 14:
        ((TextInputLayout) target).f.requestLayout();
                break;
            case 15:
        SyncManager syncManager = (SyncManager) target;
        Object lock = SyncManager.lock;
        syncManager.refresh(false);
                break;
            case 16:
        PreferencesQueue preferencesQueue = (PreferencesQueue) target;
        // Holds the deque's lock for the whole write, so no item can be added or removed mid-join.
        synchronized (((ArrayDeque) preferencesQueue.items)) {
            SharedPreferences.Editor queueEditor = ((SharedPreferences) preferencesQueue.preferences).edit();
            String queueKey = (String) preferencesQueue.key;
            StringBuilder builder = new StringBuilder();
            // A separator follows every item, including the last. Items "a" and "b" with "," are
            // stored as "a,b,". An empty deque stores "".
            for (String item : (ArrayDeque<String>) preferencesQueue.items) {
                builder.append(item);
                builder.append((String) preferencesQueue.separator);
            }
            // commit writes synchronously while the lock is still held.
            queueEditor.putString(queueKey, builder.toString()).commit();
        }
                break;
            case 17:
        IntentRequest intentRequest = (IntentRequest) target;
        Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentRequest.intent.getAction() + " finishing.");
        intentRequest.completion.setResult(null);
                break;
            case 18:
        ShortSentenceAdapter shortSentenceAdapter = (ShortSentenceAdapter) target;
        KotlinUtils.checkNotNullParameter(shortSentenceAdapter, "this$0");
        // One tick every 100 ms. Recording stops on the tick that reaches 101, about 10.1 s after
        // counting from 0.
        int recordProgress = shortSentenceAdapter.recordProgress + 1;
        shortSentenceAdapter.recordProgress = recordProgress;
        if (recordProgress > 100) {
            shortSentenceAdapter.stopRecording();
        } else {
            ProgressIndicatorView progressIndicator = shortSentenceAdapter.progressIndicator;
            if (progressIndicator != null) {
                progressIndicator.setProgress(recordProgress);
            }
            View progressView = shortSentenceAdapter.progressIndicator;
            if (progressView != null) {
                progressView.postDelayed(shortSentenceAdapter.progressRunnable, 100L);
            }
        }
                break;
            case 19:
        LearningLangFragment learningLangFragment = (LearningLangFragment) target;
        int langScreenId = LearningLangFragment.screenId;
        KotlinUtils.checkNotNullParameter(learningLangFragment, "this$0");
        LearningLangViewModel viewModel = learningLangFragment.mViewModel;
        if (viewModel == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        boolean downloading = false;
        // Polls status for each entry with status 1. While any such entry exists, this runnable
        // schedules itself again.
        for (LearningLangData langData : (ArrayList<LearningLangData>) viewModel.langList) {
            if (langData.getStatus() == 1) {
                DownloadHelper.updateDownloadStatus(learningLangFragment.N(), langData.getLang(), langData.getDownloadId());
                downloading = true;
            }
        }
        if (downloading) {
            BindingInflater langBinding = learningLangFragment.binding;
            KotlinUtils.checkNotNull(langBinding);
            View rootView = langBinding.root;
            MultiTaskRunnable downloadStatusRunnable = learningLangFragment.downloadStatusRunnable;
            // Removing first keeps only one pending poll, even if a poll was already queued.
            rootView.removeCallbacks(downloadStatusRunnable);
            BindingInflater langBinding2 = learningLangFragment.binding;
            KotlinUtils.checkNotNull(langBinding2);
            langBinding2.root.postDelayed(downloadStatusRunnable, 3000L);
        }
                break;
            case 20:
        LessonTextFragment lessonTextFragment = (LessonTextFragment) target;
        int lessonScreenId = LessonTextFragment.screenId;
        KotlinUtils.checkNotNullParameter(lessonTextFragment, "this$0");
        int lineIndex = lessonTextFragment.lineIndex;
        TextView[] textViewArr = lessonTextFragment.textViewArray;
        if (textViewArr == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("textViewArray");
            throw null;
        }
        // On the last line, finishing is triggered when charIndex is one below that line's length.
        // It stores the intro flag for this lesson and shows the finish view.
        if (lineIndex == textViewArr.length - 1 && lessonTextFragment.charIndex == lessonTextFragment.lineChars[lineIndex].length - 1) {
            SharedPreferences.Editor introEditor = PreferenceStore.getPreferences().edit();
            LessonData lessonData = lessonTextFragment.lessonData;
            // With no lesson data, the key becomes "lesson_intro_null".
            String introKey = "lesson_intro_" + (lessonData != null ? Integer.valueOf(lessonData.getLessonId()) : null);
            PreferencesEditor preferencesEditor = (PreferencesEditor) introEditor;
            preferencesEditor.putBoolean(introKey, true);
            preferencesEditor.apply();
            ItemTrackBindingBase itemTrackBindingBaseBinding = lessonTextFragment.binding;
            KotlinUtils.checkNotNull(itemTrackBindingBaseBinding);
            itemTrackBindingBaseBinding.finishView.setVisibility(0);
        } else {
            int charIndex = lessonTextFragment.charIndex;
            char[][] lineChars = lessonTextFragment.lineChars;
            // After the last character of a line has been appended, typing moves to the first
            // character of the next line.
            if (charIndex == lineChars[lineIndex].length) {
                lessonTextFragment.lineIndex = lineIndex + 1;
                lessonTextFragment.charIndex = 0;
            }
            int nextLine = lessonTextFragment.lineIndex;
            textViewArr[nextLine].append("" + lineChars[nextLine][lessonTextFragment.charIndex]);
            lessonTextFragment.charIndex++;
            ItemTrackBindingBase itemTrackBindingBaseBinding2 = lessonTextFragment.binding;
            KotlinUtils.checkNotNull(itemTrackBindingBaseBinding2);
            MultiTaskRunnable typingRunnable = lessonTextFragment.typingRunnable;
            // One character every 50 ms; a 40-character line takes about 2 s.
            itemTrackBindingBaseBinding2.typingView.postDelayed(typingRunnable, 50L);
        }
                break;
            case 21:
        LessonDetailFragment lessonDetailFragment = (LessonDetailFragment) target;
        int detailScreenId = LessonDetailFragment.screenId;
        KotlinUtils.checkNotNullParameter(lessonDetailFragment, "this$0");
        lessonDetailFragment.progressTicks++;
        if (lessonDetailFragment.progressTicks > 100) {
            lessonDetailFragment.finishProgress();
        } else {
            lessonDetailFragment.updateProgress();
        }
                break;
            case 22:
        LessonTextFragment2 lessonTextFragment2 = (LessonTextFragment2) target;
        int sentenceScreenId = LessonTextFragment2.screenId;
        KotlinUtils.checkNotNullParameter(lessonTextFragment2, "this$0");
        LessonVideoPlayer videoPlayer = lessonTextFragment2.videoPlayer;
        // With no player the position is 0, so no sentence counts as passed and index 0 is shown.
        int currentPosition = videoPlayer != null ? videoPlayer.currentPosition : 0;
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
                // Counts sentences whose audio duration is below the current position. Position
                // 5000 with durations 0, 2000, 4000, 6000 gives 3 passed, and index 2 is shown.
                if (currentPosition > ((ShortSentenceData) sentences3.get(index)).getAudioDuration()) {
                    passedCount++;
                }
            }
            // Subtracts one to point at the last passed sentence, clamped so none passed still
            // gives 0.
            if (passedCount > 0) {
                sentenceIndex = passedCount - 1;
            } else {
                sentenceIndex = passedCount;
            }
        }
        int shownIndex = lessonTextFragment2.currentSentenceIndex;
        // showSentence runs only when the index changes, not on every 200 ms poll.
        if (sentenceIndex != shownIndex) {
            lessonTextFragment2.showSentence(sentenceIndex);
        }
        VideoPlayerBindingBase videoPlayerBindingBase = lessonTextFragment2.binding;
        KotlinUtils.checkNotNull(videoPlayerBindingBase);
        Runnable sentenceTrackRunnable = lessonTextFragment2.sentenceTrackRunnable;
        videoPlayerBindingBase.playerView.postDelayed(sentenceTrackRunnable, 200L);
                break;
            default:
        SentencePlayer sentencePlayer = (SentencePlayer) target;
        KotlinUtils.checkNotNullParameter(sentencePlayer, "this$0");
        MediaPlayer mediaPlayer = sentencePlayer.mediaPlayer;
        // The duration check avoids dividing by zero, and no update happens while paused. At 1500
        // ms of 6000 ms the bar shows 25.
        if (mediaPlayer != null && sentencePlayer.duration != 0 && mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = sentencePlayer.mediaPlayer;
            KotlinUtils.checkNotNull(mediaPlayer2);
            int duration = sentencePlayer.duration;
            int percent = (mediaPlayer2.getCurrentPosition() * 100) / duration;
            ProgressBar progressBar = sentencePlayer.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(percent);
            }
        }
        // Reschedules every 100 ms even when nothing is playing, as long as the bar exists.
        View progressBarView = sentencePlayer.progressBar;
        if (progressBarView != null) {
            progressBarView.postDelayed(sentencePlayer.progressRunnable, 100L);
        }
                break;
        }
    }
}
