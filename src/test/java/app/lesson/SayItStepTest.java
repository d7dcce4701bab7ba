/*
 * Exercises the Say it page of the English lesson pager: the sentence audio player with its next
 * and previous buttons, and recording, playing back, listing and deleting the user's takes.
 * Robolectric's MediaPlayer only prepares sources it has been told about, so the media helper
 * creates each file and registers its duration before the page plays it. Recording needs the
 * RECORD_AUDIO permission and asks for confirmation when a take already exists, and deleting a
 * take from the list asks too. The second test checks that backing out of the page stops and
 * releases an active MediaRecorder.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ViewHelper;
import com.fendavo.activity.MainActivity;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J8b Say it: sentence audio with previous/next; record a take, play it, list and delete takes. */
@RunWith(RobolectricTestRunner.class)
public class SayItStepTest {
    @org.junit.After
    public void dropProgressStore() {
        LessonPagerJobsTest.closeProgressStore();
    }

    /**
     * Creates an empty file at the path, folders included, and registers a duration with
     * ShadowMediaPlayer, so both the file checks and the player's preparation succeed.
     */
    static void media(String path, int durationMs) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void sentencesStepAndATakeIsRecordedPlayedListedAndDeleted() throws Exception {
        String dir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        // Sentence audio is named <lesson>-<sentence>.mp3 under filesDir/English; five 2 s clips
        // cover the sentences the page may play.
        for (int i = 1; i <= 5; i++) {
            media(dir + "/English/1-" + i + ".mp3", 2000);
        }
        MainActivity activity = LessonPagerJobsTest.start();
        LessonMapFragment map = LessonPagerJobsTest.openPager(activity, "English");
        LessonPagerJobsTest.tapStep(map, 3);
        LessonDetailFragment say = LessonPagerJobsTest.page(map, 3);
        assertEquals("Hello, Ann!", say.binding.subtitleText.getText().toString());
        say.binding.playerBar.nextButton.performClick();
        // Half a second lets the posted playback start before the index and the player state are
        // checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, say.audioPlayerController.index);
        assertEquals("Hi, Paul! How are you?", say.binding.subtitleText.getText().toString());
        assertTrue(say.audioPlayerController.mediaPlayer.isPlaying());
        say.binding.playerBar.previousButton.performClick();
        assertEquals("Hello, Ann!", say.binding.subtitleText.getText().toString());
        // Shown again, the page restarts at the first sentence without playing it; next plays again.
        LessonPagerJobsTest.tapStep(map, 2);
        LessonPagerJobsTest.tapStep(map, 3);
        assertEquals(0, say.audioPlayerController.index);
        assertFalse(say.audioPlayerController.mediaPlayer.isPlaying());
        say.binding.playerBar.nextButton.performClick();
        assertTrue(say.audioPlayerController.mediaPlayer.isPlaying());
        say.binding.playerBar.previousButton.performClick();

        // Record: the microphone is asked for first; with it, a tap starts and a second tap stops.
        say.binding.thirdImage.performClick();
        // Without the permission, the first tap builds no recorder.
        assertNull(say.recorder);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission granted, the same button toggles: this tap creates the recorder and
        // the next one stops it and clears the field.
        say.binding.thirdImage.performClick();
        assertNotNull(say.recorder);
        say.binding.thirdImage.performClick();
        assertNull(say.recorder);

        // The take (Robolectric's recorder writes no audio, so the test puts it there) plays back.
        String take = say.currentSentencePath();
        // currentSentencePath derives the take's location from the sentence on show; for the first
        // sentence it is filesDir/recording/English/1/1.3gp.
        assertEquals(dir + "/recording/English/1/1.3gp", take);
        media(take, 1500);
        say.binding.secondImage.performClick();
        assertNotNull(say.player);
        // Two seconds outlast the 1.5 s take, so its playback runs to the end.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // Recording again over an existing take asks first (dialog 11).
        say.binding.thirdImage.performClick();
        // Because a take already exists, the record button first shows a dialog titled with
        // localized string 100 instead of recording over the file.
        assertEquals(ViewHelper.getLocalizedString(100), title((AlertDialog) ShadowAlertDialog.getLatestDialog()));
        ShadowAlertDialog.getLatestDialog().dismiss();

        // The takes list shows the one take; its delete asks (dialog 12) and removes the file.
        say.binding.sleepText.performClick();
        RecyclerView list = say.binding.episodesList;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // Measuring and laying out the list makes RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns a holder.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        ((adapter.ShortSentenceViewHolder) list.findViewHolderForAdapterPosition(0)).playAudioButton.performClick();
        // The row's play button sends the sentence's own audio to the shared AudioPlayer, not the
        // take.
        assertEquals(DataSource.toDataSource(dir + "/English/1-1.mp3"), shadowOf(app.audio.AudioPlayer.player).getDataSource());
        ((adapter.ShortSentenceViewHolder) list.findViewHolderForAdapterPosition(0)).deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(ViewHelper.getLocalizedString(238), title(confirm));
        // Only the positive button deletes; afterwards the file is gone and the adapter is empty.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(new File(take).exists());
        assertEquals(0, list.getAdapter().getItemCount());

        // With no takes left, the list button says so (dialog 10).
        say.binding.sleepText.performClick();
        say.binding.sleepText.performClick();
        assertEquals(ViewHelper.getLocalizedString(104), title((AlertDialog) ShadowAlertDialog.getLatestDialog()));
    }

    @Test
    public void leavingThePageEndsARecording() {
        MainActivity activity = LessonPagerJobsTest.start();
        LessonDetailFragment say = LessonPagerJobsTest.stepOverDashboard(activity, 3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        say.binding.thirdImage.performClick();
        // The reference is kept because the fragment clears its field, while the shadow's state
        // must still be checked afterwards.
        android.media.MediaRecorder recorder = say.recorder;
        assertNotNull(recorder);
        activity.handleBack();
        // One second lets the back navigation and the page's teardown run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(say.recorder);
        // The recorder was released, not only dropped from the field.
        assertEquals(org.robolectric.shadows.ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }
}
