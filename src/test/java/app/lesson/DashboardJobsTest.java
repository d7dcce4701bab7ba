/*
 * Drives MainActivity under Robolectric with real preferences and LearnViewModel storage. start
 * stores the given languages, sets native_lang and login, builds the activity and runs its main
 * looper. Downloads go through Robolectric's DownloadManager shadow: the test reads each request,
 * moves it from pending to running to successful, and places a zip made by archive at its
 * destination. The fendavo.media_base_url property picks the media source for each test and is
 * cleared afterwards. awaitStatus advances both looper time and real time, because part of the
 * work needs real time to pass.
 */
package app.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import account.LearnViewModel;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.PreferenceStore;
import com.fendavo.HHApplication;
import com.fendavo.R;
import com.fendavo.activity.MainActivity;
import com.fendavo.data.LearningLangData;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

/** J4 learning languages and J5 downloading a language's media, from MainActivity's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clearing the property keeps one test's media source from reaching the next.
        System.clearProperty("fendavo.media_base_url");
    }

    private static MainActivity start(LearningLangData... stored) {
        ArrayList<LearningLangData> list = new ArrayList<>();
        for (LearningLangData data : stored) {
            list.add(data);
        }
        // Stored before the activity is built, so the activity starts with these languages.
        LearnViewModel.store(list);
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds of looper time let the tasks the activity posts at startup run, including
        // delayed ones.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates its view holders only during layout. The 5000-pixel height gives
        // the rows the tests click room to be laid out, so findViewHolderForAdapterPosition finds
        // them.
        list.measure(0, 0);
        list.layout(0, 0, 720, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm() {
        // Takes the last dialog shown, which must be an android.app.AlertDialog, presses its
        // positive button and runs the work that follows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the download worker and the poll (every 3 s) to bring the stored state to status. */
    private static LearningLangData awaitStatus(String lang, int status) throws InterruptedException {
        // Up to 50 rounds. Each advances 3 s of looper time, which is one poll interval, and
        // sleeps 50 ms of real time, so about 2.5 s of real waiting pass before the
        // AssertionError.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            for (LearningLangData data : LearnViewModel.loadStored()) {
                if (data.getLang().equals(lang) && data.getStatus() == status) {
                    // One more idle lets UI updates posted for the new status run before the
                    // caller checks the views.
                    ShadowLooper.idleMainLooper();
                    return data;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(lang + " never reached status " + status);
    }

    @Test
    public void chosenLanguagesAreListedOpenedAndDeleted() throws Exception {
        // A file source in a folder that does not exist, so no download in this test can succeed.
        System.setProperty("fendavo.media_base_url", "file://" + context.getCacheDir() + "/none/");
        File englishMedia = new File(context.getFilesDir(), "English/lesson1.mp4");
        englishMedia.getParentFile().mkdirs();
        // An empty media file for English gives the later delete a folder to remove.
        englishMedia.createNewFile();
        MainActivity activity = start(new LearningLangData("English", 100, 3, 7L));
        DashboardFragment dashboard = (DashboardFragment) shown(activity);
        RecyclerView grid = dashboard.getBinding().list;
        RecyclerView learning = dashboard.getBinding().secondaryList;
        assertEquals(13, grid.getAdapter().getItemCount());
        // A stored language keeps the dashboard out of its empty state.
        assertFalse(dashboard.mViewModel.emptyState.get());

        // Chosen languages are added in click order after the stored English: row 7 adds Russian
        // and row 1 adds Spanish. Tapping row 7 again adds no duplicate, so three entries remain.
        row(grid, 7).performClick();
        row(grid, 1).performClick();
        row(grid, 7).performClick(); // already chosen: nothing changes
        ShadowLooper.idleMainLooper();
        ArrayList<LearningLangData> stored = LearnViewModel.loadStored();
        assertEquals(3, stored.size());
        assertEquals("Russian", stored.get(1).getLang());
        assertEquals("Spanish", stored.get(2).getLang());
        assertTrue(dashboard.mViewModel.availableLanguages.get(7).isSelected());
        assertEquals(3, learning.getAdapter().getItemCount());

        // Row 1 of the learning list is Russian, and its conversation link opens LessonFragment.
        // The vocabulary link, used next on Spanish, opens MainCategoryFragment. Both carry
        // learning_lang.
        row(learning, 1).findViewById(R.id.tvConversation).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof LessonFragment);
        assertEquals("Russian", shown(activity).requireArguments().getString("learning_lang"));
        activity.handleBack();
        ShadowLooper.idleMainLooper();
        // After going back, the dashboard and its list are read from the container again instead
        // of reusing the earlier references.
        dashboard = (DashboardFragment) shown(activity);
        learning = dashboard.getBinding().secondaryList;
        row(learning, 2).findViewById(R.id.tvVocabulary).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof MainCategoryFragment);
        assertEquals("Spanish", shown(activity).requireArguments().getString("learning_lang"));
        activity.handleBack();
        ShadowLooper.idleMainLooper();

        dashboard = (DashboardFragment) shown(activity);
        learning = dashboard.getBinding().secondaryList;
        // The action button is clicked first, and the rows' delete buttons are used only after it.
        dashboard.getBinding().actionButton.performClick();
        for (int i = 0; i < 3; i++) {
            // Each confirmed delete removes the first row, so the next language moves to position
            // 0 and three rounds empty the list.
            row(learning, 0).findViewById(R.id.deleteButton).performClick();
            confirm();
        }
        // A real 200 ms wait comes before the English folder is checked.
        Thread.sleep(200);
        assertFalse(englishMedia.getParentFile().exists());
        assertTrue(LearnViewModel.loadStored().isEmpty());
        assertTrue(dashboard.mViewModel.emptyState.get());
        // Deleting Russian also clears its selection in the grid of available languages.
        assertFalse(dashboard.mViewModel.availableLanguages.get(7).isSelected());
    }

    @Test
    public void theDownloadIconDownloadsThroughTheDownloadManagerAndCancels() throws Exception {
        // This base has no trailing slash, and the request still asks for the base followed by
        // "/Russian.zip".
        System.setProperty("fendavo.media_base_url", "https://media.example.test/lessons");
        MainActivity activity = start(new LearningLangData("Russian", 0, 2, -1L), new LearningLangData("Spanish", 0, 2, -1L));
        DashboardFragment dashboard = (DashboardFragment) shown(activity);
        RecyclerView learning = dashboard.getBinding().secondaryList;
        DownloadManager manager = context.getSystemService(DownloadManager.class);
        // The shadow keeps each enqueued request, so the test can read its URI and destination and
        // set its status and sizes.
        ShadowDownloadManager host = Shadow.extract(manager);

        row(learning, 0).findViewById(R.id.pendingIcon).performClick();
        long id = LearnViewModel.loadStored().get(0).getDownloadId();
        DownloadManager.Request request = host.getRequest(id);
        ShadowDownloadManager.ShadowRequest download = Shadow.extract(request);
        assertEquals("https://media.example.test/lessons/Russian.zip", download.getUri().toString());
        // the host: queued, half way, then done with the archive at the request's destination
        download.setStatus(DownloadManager.STATUS_PENDING);
        // After one second of looper time, a pending request shows as stored status 1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, LearnViewModel.loadStored().get(0).getStatus());
        download.setStatus(DownloadManager.STATUS_RUNNING);
        download.setTotalSize(200);
        download.setBytesSoFar(100);
        // Three seconds of looper time give the poll a turn. 100 of 200 bytes becomes progress 50,
        // both in the view model and in the row's indicator.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(50, dashboard.mViewModel.languages.get(0).getProgress());
        assertEquals(50, ((com.fendavo.view.LinearProgressIndicatorWithText) row(learning, 0).findViewById(R.id.progress)).indicator.getProgress());
        // Entries under a "Russian/" prefix land directly in files/Russian, not in a nested
        // Russian folder.
        File zip = archive("Russian/lesson1.mp4", "Russian/1-1.mp3", "Russian/hello.mp3");
        File destination = new File(download.getDestination().getPath());
        destination.getParentFile().mkdirs();
        // The shadow writes no file, so the test moves the archive to the place the request names.
        assertTrue(zip.renameTo(destination));
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        download.setBytesSoFar(200);
        awaitStatus("Russian", 3);
        File dir = new File(context.getFilesDir(), "Russian");
        assertTrue(new File(dir, "lesson1.mp4").isFile());
        assertTrue(new File(dir, "1-1.mp3").isFile());
        assertTrue(new File(dir, "hello.mp3").isFile());
        // Once the media is in place, the row's download icon is hidden.
        assertEquals(View.GONE, row(learning, 0).findViewById(R.id.pendingIcon).getVisibility());

        row(learning, 1).findViewById(R.id.pendingIcon).performClick();
        ShadowLooper.idleMainLooper();
        long spanishId = LearnViewModel.loadStored().get(1).getDownloadId();
        Shadow.<ShadowDownloadManager.ShadowRequest>extract(host.getRequest(spanishId)).setStatus(DownloadManager.STATUS_RUNNING);
        // The stored status 1 here comes from the click itself; no looper time has passed since
        // the status change.
        assertEquals(1, LearnViewModel.loadStored().get(1).getStatus());
        row(learning, 1).findViewById(R.id.pendingIcon).performClick(); // running: asks to cancel
        confirm();
        LearningLangData spanish = LearnViewModel.loadStored().get(1);
        assertEquals(2, spanish.getStatus());
        assertEquals(0, spanish.getProgress());
        assertEquals(null, host.getRequest(spanishId));
    }

    @Test
    public void offlineStopsAndAFileSourceIsUnpackedIntoTheLanguageFolder() throws Exception {
        // The archive sits at cache/media/Russian.zip, which the file base below plus
        // "/Russian.zip" points to. There is no Spanish archive.
        archive("lesson1.mp4", "Russian/1-1.mp3", "Russian/words/hello.mp3");
        System.setProperty("fendavo.media_base_url", "file://" + context.getCacheDir() + "/media");
        MainActivity activity = start(new LearningLangData("Russian", 0, 2, -1L), new LearningLangData("Spanish", 0, 2, -1L));
        RecyclerView learning = ((DashboardFragment) shown(activity)).getBinding().secondaryList;
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        row(learning, 0).findViewById(R.id.pendingIcon).performClick();
        // Offline, the click still sets status 1 but makes no download manager request, so the id
        // stays -1.
        assertEquals(-1L, LearnViewModel.loadStored().get(0).getDownloadId());
        assertEquals(1, LearnViewModel.loadStored().get(0).getStatus());
        assertEquals(0, awaitStatus("Russian", 2).getProgress()); // no download without a network

        // Restores the network info captured before going offline.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        row(learning, 0).findViewById(R.id.pendingIcon).performClick();
        row(learning, 1).findViewById(R.id.pendingIcon).performClick();
        // With the file source, entries with and without the "Russian/" prefix are unpacked into
        // files/Russian. A deeper path such as words/hello.mp3 keeps its subfolder.
        assertEquals(100, awaitStatus("Russian", 3).getProgress());
        File dir = new File(context.getFilesDir(), "Russian");
        assertTrue(new File(dir, "lesson1.mp4").isFile());
        assertTrue(new File(dir, "1-1.mp3").isFile());
        assertTrue(new File(dir, "words/hello.mp3").isFile());
        awaitStatus("Spanish", 2); // there is no Spanish archive
        assertFalse(new File(context.getFilesDir(), "Spanish/lesson1.mp4").exists());
    }

    @Test
    public void aPurchasedCourseWaitsOnTheSplashPanelForItsMedia() throws Exception {
        System.setProperty("fendavo.media_base_url", "https://media.example.test/lessons/");
        // Purchased and logged in before the activity is built, with the application's purchase
        // field refreshed from the stored flag. The test stores no language.
        PreferenceStore.getPreferences().edit().putInt("native_lang", 0).putBoolean("login", true)
                .putBoolean("has_purchased", true).apply();
        HHApplication.instance.refreshPurchaseState();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadManager manager = context.getSystemService(DownloadManager.class);
        ShadowDownloadManager host = Shadow.extract(manager);
        SplashFragment splash = (SplashFragment) shown(activity);
        // The splash has already started a download without a click: its language data carries the
        // id of an enqueued request.
        ShadowDownloadManager.ShadowRequest first = Shadow.extract(host.getRequest(splash.learningLangData.getDownloadId()));
        first.setStatus(DownloadManager.STATUS_RUNNING);
        first.setTotalSize(400);
        // 100 of 400 bytes. After six seconds of looper time, which is two poll intervals, the
        // splash shows progress 25 and is still on screen.
        first.setBytesSoFar(100);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(shown(activity) instanceof SplashFragment);
        assertEquals(View.VISIBLE, splash.binding.rightPanel.getVisibility());
        assertEquals(25, splash.learningLangData.getProgress());
        assertEquals("Downloading resources...", splash.binding.subtitleText.getText().toString());

        splash.binding.arrowIcon.performClick(); // pause: asks to cancel
        confirm();
        assertEquals(2, LearnViewModel.loadStored().get(0).getStatus());
        assertEquals(null, host.getRequest(first.getId()));
        assertEquals("Downloading paused", splash.binding.subtitleText.getText().toString());

        splash.binding.arrowIcon.performClick(); // play: a new download
        ShadowDownloadManager.ShadowRequest second = Shadow.extract(host.getRequest(splash.learningLangData.getDownloadId()));
        File destination = new File(second.getDestination().getPath());
        destination.getParentFile().mkdirs();
        // archive always writes cache/media/Russian.zip. These entries have no language prefix and
        // still end up in files/Russian.
        assertTrue(archive("lesson1.mp4", "1-1.mp3").renameTo(destination));
        second.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        awaitStatus("Russian", 3);
        // One more second lets the splash hand over to the dashboard once the media is complete.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(new File(context.getFilesDir(), "Russian/lesson1.mp4").isFile());
        assertTrue(shown(activity) instanceof DashboardFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount()); // opened once
        activity.handleBack();
        // Going back from the dashboard finishes the activity rather than returning to the splash.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSplashChecksTheFirstLanguagesOwnMediaAndResetsAMissingOneOnce() throws Exception {
        // Only the stored flag and the refreshed purchase field are set here; start adds
        // native_lang and login.
        PreferenceStore.getPreferences().edit().putBoolean("has_purchased", true).apply();
        HHApplication.instance.refreshPurchaseState();
        SplashFragment splash = (SplashFragment) shown(start(new LearningLangData("French", 100, 3, 5L)));
        // French has no media in files/French, so the splash rewrites its stored status to 2 and
        // shows the paused panel.
        assertEquals(2, LearnViewModel.loadStored().get(0).getStatus());
        assertEquals(View.VISIBLE, splash.binding.rightPanel.getVisibility());
        assertEquals("Downloading paused", splash.binding.subtitleText.getText().toString());
        org.greenrobot.eventbus.EventBus.getDefault().unregister(splash); // as its stop would: later tests share the bus

        File media = new File(context.getFilesDir(), "French/lesson1.mp4");
        media.getParentFile().mkdirs();
        // A one-byte lesson1.mp4 under files/French lets the second start, with the same stored
        // entry, go straight to the dashboard.
        java.nio.file.Files.write(media.toPath(), new byte[]{1});
        assertTrue(shown(start(new LearningLangData("French", 100, 3, 5L))) instanceof DashboardFragment);
    }

    private File archive(String... names) throws Exception {
        // Every call writes the same file and replaces the previous archive. Each entry's content
        // is its own name.
        File zip = new File(context.getCacheDir(), "media/Russian.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
        }
        return zip;
    }
}
