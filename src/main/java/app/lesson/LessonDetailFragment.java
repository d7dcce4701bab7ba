/*
 * Runs a lesson page where a SentencePlayer plays the lesson's short sentences while the user
 * records one take per sentence with MediaRecorder and plays it back with MediaPlayer.
 * onCreateView inflates the binding and sets nativeLangHidden, onViewCreated builds the recording
 * folder, the sentence player and the click listeners, and onDestroyView stops any take and drops
 * the binding. recorder and player are the shared state: the click paths keep at most one of them
 * non-null, and each stop method resets the progress bar and nulls its field. While started,
 * matching EventBus events restart the current sentence.
 */
package app.lesson;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.fendavo.R;
import com.fendavo.data.ShortSentenceData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.SearchClickHandler;
import adapter.TouchInterceptor;
import app.audio.AppStrings;
import app.audio.AudioPlayer;
import app.audio.SentencePlayer;
import app.databinding.PlayerControlsBinding;
import app.databinding.LessonDetailHeader;
import app.database.DatabaseHelper;
import app.databinding.AudioBinding;
import intrinsics.KotlinUtils;
import app.util.Logger;
import app.event.AudioMuteEvent;
import app.compat.MultiTaskRunnable;
import app.util.ViewHelper;
import app.util.StringUtils;

public final class LessonDetailFragment extends LessonPageFragment {
    public static final int DEFAULT_POSITION;
    public static final int screenId = 21;
    /**
     * Exists only between onCreateView and onDestroyView; every access goes through checkNotNull,
     * so a callback arriving after onDestroyView fails there.
     */
    public PlayerControlsBinding binding;
    public SentencePlayer audioPlayerController;
    public AudioPlayer lessonRepository;
    /**
     * <filesDir>/recording/<learning lang>/<lesson order>, set in onViewCreated; every take file
     * is built inside it by currentSentencePath.
     */
    public String recordingDirPath;
    /**
     * Non-null only while a take is being recorded; stopRecording nulls it on success and on
     * failure.
     */
    public MediaRecorder recorder;
    /**
     * Non-null only while a take is playing; stopPlayback nulls it.
     */
    public MediaPlayer player;
    /**
     * Length in ms that sets the tick interval: a fixed 10000 for recording, the take's own length
     * for playback.
     */
    public int duration;
    /**
     * Bar value pushed by scheduleProgressUpdate; both stop methods reset it to 0.
     */
    public int progress;
    /**
     * Sentences loaded for this lesson in onViewCreated and handed to the SentencePlayer, whose
     * index selects the current one.
     */
    public ArrayList sentences;
    /**
     * Starts true and is replaced in onCreateView by Logger.isSpaced for the learning language;
     * when true the control captions are cleared and only icons show.
     */
    public boolean nativeLangHidden;
    public final ArrayList<ShortSentenceData> listeners;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created; RecordPermissionCallback receives the answer.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Posted on progressIndicator by scheduleProgressUpdate and removed by both stop methods.
     */
    public final MultiTaskRunnable progressRunnable;

    public LessonDetailFragment() {
        this.duration = 10000;
        this.nativeLangHidden = true;
        this.listeners = new ArrayList();
        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        this.permissionLauncher = this.registerForActivityResult(permissionContract, new RecordPermissionCallback(this));
        this.progressRunnable = new MultiTaskRunnable(21, this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only while started, so onMessageEvent receives events only between onStart
        // and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        KotlinUtils.checkNotNullParameter(view, "view");
        // setLabels reads binding and nativeLangHidden, so onCreateView must already have run.
        setLabels();
        PlayerControlsBinding playerControlsBinding = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding);
        LessonDetailHeader lessonDetailHeader = playerControlsBinding.progressBar;
        KotlinUtils.checkNotNullExpressionValue(lessonDetailHeader, "layoutLessonDetailHeader");
        this.bindPage(lessonDetailHeader);
        this.lessonRepository = AudioPlayer.getInstance();
        Context context = requireContext();
        String learningLang = getLearningLang();
        String lessonOrder = this.getLessonOrder();
        // E.g. files dir F, language code L and lesson order O give F/recording/L/O.
        this.recordingDirPath = context.getFilesDir().getPath() + "/recording/" + learningLang + "/" + lessonOrder;
        String str = this.recordingDirPath;
        if (str == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("recordingDirPath");
            throw null;
        }
        File file = new File(str);
        if (!file.exists()) {
            // mkdirs also creates the missing parent folders.
            file.mkdirs();
        }
        this.audioPlayerController = new SentencePlayer();
        // The base path handed to setup is <filesDir>/<learning lang>, apart from the recording
        // tree.
        String str2 = StringUtils.join(requireContext().getFilesDir().getPath(), "/", getLearningLang());
        SentencePlayer sentencePlayer = this.audioPlayerController;
        if (sentencePlayer == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("audioPlayerController");
            throw null;
        }
        PlayerControlsBinding playerControlsBinding2 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding2);
        AudioBinding audioBinding = playerControlsBinding2.playerBar;
        KotlinUtils.checkNotNullExpressionValue(audioBinding, "layoutAudioControl");
        sentencePlayer.setup(audioBinding, str2, this.getLessonOrder());
        // Sentences must be in place before any click: currentSentencePath and updateSentenceText
        // read sentencePlayer.sentences at sentencePlayer.index.
        this.sentences = new DatabaseHelper(requireContext()).getShortSentences(this.getLearningLang(), this.lessonId);
        SentencePlayer sentencePlayer2 = this.audioPlayerController;
        if (sentencePlayer2 == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("audioPlayerController");
            throw null;
        }
        sentencePlayer2.sentences = this.sentences;
        if (sentencePlayer2 != null) {
            sentencePlayer2.listener = new LessonAudioCallback(this, 0);
        } else {
            KotlinUtils.throwUninitializedPropertyAccessException("audioPlayerController");
            throw null;
        }
        PlayerControlsBinding playerControlsBinding3 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding3);
        // Button modes match LessonClickListener's switch: thirdImage records, secondImage plays
        // the take, firstImage replays the sentence, and the three captions toggle their text
        // rows.
        playerControlsBinding3.thirdImage.setOnClickListener(new LessonClickListener(this, 0));
        PlayerControlsBinding playerControlsBinding4 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding4);
        playerControlsBinding4.secondImage.setOnClickListener(new LessonClickListener(this, 1));
        PlayerControlsBinding playerControlsBinding5 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding5);
        playerControlsBinding5.firstImage.setOnClickListener(new LessonClickListener(this, 2));
        PlayerControlsBinding playerControlsBinding6 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding6);
        playerControlsBinding6.elapsedText.setOnClickListener(new LessonClickListener(this, 3));
        PlayerControlsBinding playerControlsBinding7 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding7);
        playerControlsBinding7.remainingText.setOnClickListener(new LessonClickListener(this, 4));
        PlayerControlsBinding playerControlsBinding8 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding8);
        playerControlsBinding8.speedText.setOnClickListener(new LessonClickListener(this, 5));
        PlayerControlsBinding playerControlsBinding9 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding9);
        playerControlsBinding9.sleepText.setOnClickListener(new SearchClickHandler(this, 2, file));
        PlayerControlsBinding playerControlsBinding10 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding10);
        playerControlsBinding10.episodesList.addOnItemTouchListener(new TouchInterceptor(1));
    }

    @Override
    public final void setLabels() {
        PlayerControlsBinding playerControlsBinding = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding);
        String localizedString = ViewHelper.getLocalizedString(100);
        playerControlsBinding.titleText.setText(localizedString);
        // With nativeLangHidden the four captions are cleared and the buttons show icons only; row
        // visibilities are left as they are.
        if (this.nativeLangHidden) {
            PlayerControlsBinding playerControlsBinding2 = this.binding;
            KotlinUtils.checkNotNull(playerControlsBinding2);
            playerControlsBinding2.elapsedText.setText((CharSequence) null);
            PlayerControlsBinding playerControlsBinding3 = this.binding;
            KotlinUtils.checkNotNull(playerControlsBinding3);
            playerControlsBinding3.remainingText.setText((CharSequence) null);
            PlayerControlsBinding playerControlsBinding4 = this.binding;
            KotlinUtils.checkNotNull(playerControlsBinding4);
            playerControlsBinding4.speedText.setText((CharSequence) null);
            PlayerControlsBinding playerControlsBinding5 = this.binding;
            KotlinUtils.checkNotNull(playerControlsBinding5);
            playerControlsBinding5.sleepText.setText((CharSequence) null);
            return;
        }
        // Otherwise the captions are filled, and the regular-text row and its button are set GONE
        // (8), which removes them from the layout.
        PlayerControlsBinding playerControlsBinding6 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding6);
        String localizedString2 = ViewHelper.getLocalizedString(101);
        playerControlsBinding6.elapsedText.setText(localizedString2);
        PlayerControlsBinding playerControlsBinding7 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding7);
        String localizedString3 = ViewHelper.getLocalizedString(33);
        playerControlsBinding7.speedText.setText(localizedString3);
        PlayerControlsBinding playerControlsBinding8 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding8);
        String localizedString4 = ViewHelper.getLocalizedString(104);
        playerControlsBinding8.sleepText.setText(localizedString4);
        PlayerControlsBinding playerControlsBinding9 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding9);
        playerControlsBinding9.durationText.setVisibility(8);
        PlayerControlsBinding playerControlsBinding10 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding10);
        playerControlsBinding10.remainingText.setVisibility(8);
    }

    public final String currentSentencePath() {
        ShortSentenceData shortSentenceData;
        SentencePlayer sentencePlayer = this.audioPlayerController;
        if (sentencePlayer == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("audioPlayerController");
            throw null;
        }
        List list = sentencePlayer.sentences;
        if (list != null) {
            // list.get throws if index is outside the list.
            shortSentenceData = (ShortSentenceData) list.get(sentencePlayer.index);
        } else {
            shortSentenceData = null;
        }
        String str = this.recordingDirPath;
        if (str == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("recordingDirPath");
            throw null;
        }
        // A null sentence list puts the text "null" in the name, giving <dir>/null.3gp; sequence
        // number 7 gives <dir>/7.3gp.
        return str + "/" + (shortSentenceData != null ? shortSentenceData.getSentenceSeqNo() : null) + ".3gp";
    }

    /**
     * Closes the episodes list (GONE) and resets the sleep button to its closed icon, restoring
     * its caption only when captions are shown.
     */
    public final void resetControls() {
        PlayerControlsBinding playerControlsBinding = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding);
        playerControlsBinding.episodesList.setVisibility(8);
        if (!this.nativeLangHidden) {
            PlayerControlsBinding playerControlsBinding2 = this.binding;
            KotlinUtils.checkNotNull(playerControlsBinding2);
            String localizedString = ViewHelper.getLocalizedString(104);
            playerControlsBinding2.sleepText.setText(localizedString);
        }
        PlayerControlsBinding playerControlsBinding3 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding3);
        playerControlsBinding3.sleepText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sleep_close, 0, 0);
    }

    /**
     * Fills the three text rows from the sentence at the player's current index: learning-language
     * text, native-language text and, when present, the regular text parsed as HTML.
     */
    public final void updateSentenceText() {
        ShortSentenceData shortSentenceData;
        SentencePlayer sentencePlayer = this.audioPlayerController;
        if (sentencePlayer == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("audioPlayerController");
            throw null;
        }
        List list = sentencePlayer.sentences;
        if (list != null) {
            shortSentenceData = (ShortSentenceData) list.get(sentencePlayer.index);
        } else {
            shortSentenceData = null;
        }
        PlayerControlsBinding playerControlsBinding = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding);
        playerControlsBinding.subtitleText.setText(shortSentenceData != null ? shortSentenceData.getLearningLangText() : null);
        PlayerControlsBinding playerControlsBinding2 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding2);
        playerControlsBinding2.timeText.setText(shortSentenceData != null ? shortSentenceData.getNativeLangText() : null);
        String learningLangRegText = shortSentenceData != null ? shortSentenceData.getLearningLangRegText() : null;
        // A null regular text leaves that row with whatever it showed before.
        if (learningLangRegText != null) {
            PlayerControlsBinding playerControlsBinding3 = this.binding;
            KotlinUtils.checkNotNull(playerControlsBinding3);
            // API 24 and up pass flags 0, the legacy mode; older versions only have the
            // one-argument form.
            Spanned html = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(learningLangRegText, 0) : Html.fromHtml(learningLangRegText);
            playerControlsBinding3.durationText.setText(html);
        }
    }

    public final void startRecording(String path) {
        PlayerControlsBinding playerControlsBinding = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding);
        playerControlsBinding.thirdImage.setImageResource(R.drawable.ic_stop_circle);
        scheduleProgressUpdate();
        // Recording progress runs against a fixed 10000 ms, so ticks come every 100 ms.
        this.duration = 10000;
        // Source, output format, output file and encoder are set in the order MediaRecorder
        // requires before prepare.
        this.recorder = new MediaRecorder();
        MediaRecorder mediaRecorder = this.recorder;
        if (mediaRecorder != null) {
            mediaRecorder.setAudioSource(1);
        }
        MediaRecorder mediaRecorder2 = this.recorder;
        if (mediaRecorder2 != null) {
            mediaRecorder2.setOutputFormat(1);
        }
        MediaRecorder mediaRecorder3 = this.recorder;
        if (mediaRecorder3 != null) {
            mediaRecorder3.setOutputFile(path);
        }
        MediaRecorder mediaRecorder4 = this.recorder;
        if (mediaRecorder4 != null) {
            mediaRecorder4.setAudioEncoder(1);
        }
        try {
            MediaRecorder mediaRecorder5 = this.recorder;
            if (mediaRecorder5 != null) {
                mediaRecorder5.prepare();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaRecorder mediaRecorder6 = this.recorder;
        if (mediaRecorder6 != null) {
            mediaRecorder6.start();
        }
    }

    /**
     * Resets the play icon, stops the ticks and zeroes the bar before stopping and releasing the
     * player; with a null player only that UI reset happens.
     */
    public final void stopPlayback() {
        PlayerControlsBinding playerControlsBinding = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding);
        playerControlsBinding.secondImage.setImageResource(R.drawable.ic_play_circle);
        PlayerControlsBinding playerControlsBinding2 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding2);
        playerControlsBinding2.progressIndicator.removeCallbacks(this.progressRunnable);
        this.progress = 0;
        PlayerControlsBinding playerControlsBinding3 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding3);
        playerControlsBinding3.progressIndicator.setProgress(this.progress);
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = this.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.player = null;
    }

    public final void stopRecording() {
        PlayerControlsBinding playerControlsBinding = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding);
        playerControlsBinding.thirdImage.setImageResource(R.drawable.ic_record_circle);
        PlayerControlsBinding playerControlsBinding2 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding2);
        playerControlsBinding2.progressIndicator.removeCallbacks(this.progressRunnable);
        this.progress = 0;
        PlayerControlsBinding playerControlsBinding3 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding3);
        playerControlsBinding3.progressIndicator.setProgress(this.progress);
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, e.g. a
        // stop tap right after start.
        try {
            MediaRecorder mediaRecorder = this.recorder;
            if (mediaRecorder != null) {
                mediaRecorder.stop();
            }
            MediaRecorder mediaRecorder2 = this.recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.release();
            }
            this.recorder = null;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed stop still frees the recorder, so the next tap starts a new take.
            if (this.recorder != null) {
                this.recorder.release();
            }
            this.recorder = null;
        }
    }

    /**
     * Integer division sets the delay: 10000 gives 100 ms, 4321 gives 43 ms, and any duration
     * under 100 posts with no delay.
     */
    public final void scheduleProgressUpdate() {
        PlayerControlsBinding playerControlsBinding = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding);
        playerControlsBinding.progressIndicator.setProgress(this.progress);
        PlayerControlsBinding playerControlsBinding2 = this.binding;
        KotlinUtils.checkNotNull(playerControlsBinding2);
        playerControlsBinding2.progressIndicator.postDelayed(this.progressRunnable, this.duration / 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(AudioMuteEvent event) {
        // A null event is ignored, and the position match limits the restart to this page.
        if (event != null && event.position == this.position) {
            SentencePlayer sentencePlayer = this.audioPlayerController;
            if (sentencePlayer == null) {
                KotlinUtils.throwUninitializedPropertyAccessException("audioPlayerController");
                throw null;
            }
            sentencePlayer.restartFrom(false);
            updateSentenceText();
            PlayerControlsBinding playerControlsBinding = this.binding;
            KotlinUtils.checkNotNull(playerControlsBinding);
            playerControlsBinding.episodesList.setVisibility(8);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        KotlinUtils.checkNotNullParameter(inflater, "inflater");
        List list = AppStrings.nativeLanguages;
        // Set here so that setLabels in onViewCreated already sees the final value.
        this.nativeLangHidden = Logger.isSpaced(getLearningLang());
        // The layout is inflated without attaching to the container, because the fragment adds the
        // returned view itself.
        PlayerControlsBinding playerControlsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lesson_say_it, viewGroup, false, null);
        this.binding = playerControlsBinding;
        KotlinUtils.checkNotNull(playerControlsBinding);
        View view = playerControlsBinding.getRoot();
        KotlinUtils.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        SentencePlayer sentencePlayer = this.audioPlayerController;
        if (sentencePlayer == null) {
            KotlinUtils.throwUninitializedPropertyAccessException("audioPlayerController");
            throw null;
        }
        // audioPlayerController throws here if onViewCreated never ran.
        sentencePlayer.release();
        // A take still recording or playing ends with the page: its ticks stop and the recorder or player is freed.
        if (this.recorder != null) {
            stopRecording();
        } else if (this.player != null) {
            stopPlayback();
        }
        // The binding is cleared last because stopRecording and stopPlayback still write to it.
        this.binding = null;
    }

    static {
        DEFAULT_POSITION = 0;
    }
}
