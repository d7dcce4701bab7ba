/*
 * Drives a language's media from request to unpacked files. getDownloadId starts the transfer and
 * returns an id. The caller then polls updateDownloadStatus with that id, and each poll writes
 * status and progress into the stored language list and posts a DownloadEvent on the main thread.
 * Finished archives are unpacked on one worker thread, whose progress reaches the polls through
 * localState; cancelDownload stops an unpack between entries.
 */
package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fendavo.data.LearningLangData;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import account.LearnViewModel;
import app.event.DownloadEvent;
import app.prefs.PreferenceStore;

/**
 * Downloads a language's lesson media: one zip archive per language, "<media base>/<lang>.zip",
 * holding the media files (lesson<order>.mp4, <order>-<seq>.mp3, word audio) that are unpacked into
 * filesDir/<lang>/. http(s) sources go through the Android DownloadManager; a file:// source (a
 * local copy, as tests use) is unpacked directly. The state is kept in LearnViewModel's stored list:
 * status 1 downloading (progress in percent), 2 stopped (paused, failed or cancelled), 3 done.
 */
public final class DownloadHelper {
    /** Where the media archives live unless a setting points elsewhere. */
    public static final String DEFAULT_MEDIA_BASE_URL = "https://media.fendavo.com/lessons/";
    /** Setting (default preferences key, or system property fendavo.media_base_url) overriding it. */
    public static final String MEDIA_BASE_URL_KEY = "media_base_url";

    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_STOPPED = 2;
    public static final int STATUS_DONE = 3;

    /** Ids of file:// downloads; DownloadManager ids stay far below. */
    private static final AtomicLong nextLocalId = new AtomicLong(1L << 40);
    /** State {status, progress} of the file:// downloads and of archives being unpacked. */
    private static final Map<Long, int[]> localState = new ConcurrentHashMap<>();
    /**
     * Ids whose unpack must stop at the next entry and whose final state must not be stored;
     * filled by cancelDownload.
     */
    private static final Set<Long> cancelled = ConcurrentHashMap.newKeySet();
    /**
     * One thread, so archives unpack strictly one after another in submit order and two languages
     * never write at the same time.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private DownloadHelper() {
    }

    public static String getMediaBaseUrl() {
        // The system property wins over the preference; an empty property is treated as unset.
        String base = System.getProperty("fendavo." + MEDIA_BASE_URL_KEY);
        if (base == null || base.isEmpty()) {
            base = PreferenceStore.getPreferences().getString(MEDIA_BASE_URL_KEY, DEFAULT_MEDIA_BASE_URL);
        }
        // Ensures a trailing slash so the file name appends cleanly: a base ending in lessons
        // becomes lessons/ and yields lessons/en.zip for en.
        return base.endsWith("/") ? base : base + "/";
    }

    public static File getLanguageDir(Context context, String lang) {
        return new File(context.getFilesDir(), lang);
    }

    /**
     * Starts the download of lang's media and returns its id.
     */
    public static long getDownloadId(Context context, String lang) {
        // Uri.encode escapes characters in lang that a path segment cannot hold, so the name stays
        // one segment.
        Uri source = Uri.parse(getMediaBaseUrl() + Uri.encode(lang) + ".zip");
        // A file source is read in place. Its id comes from the local counter, so later polls find
        // it in localState and never ask DownloadManager.
        if ("file".equals(source.getScheme())) {
            final long id = nextLocalId.getAndIncrement();
            final File archive = new File(source.getPath());
            final File target = getLanguageDir(context.getApplicationContext(), lang);
            // Stored before the task is queued, so a poll arriving before the worker starts
            // already sees status 1 at 0 %.
            localState.put(id, new int[]{STATUS_DOWNLOADING, 0});
            worker.execute(() -> unpackLocal(lang, id, archive, target));
            return id;
        }
        // The notification shows while the transfer runs, and the file lands in the app's external
        // files dir as downloads/<lang>.zip, to be unpacked once a poll sees it finished.
        DownloadManager.Request request = new DownloadManager.Request(source)
                .setTitle(lang)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalFilesDir(context, "downloads", lang + ".zip");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }

    /**
     * Reads the state of download id, stores it for lang and posts a DownloadEvent. A finished
     * archive is unpacked first (the language stays at status 1, 100 % until that is done).
     */
    public static void updateDownloadStatus(Context context, String lang, long id) {
        // localState is checked first. It covers file downloads and DownloadManager downloads
        // whose archive is being unpacked, progress that DownloadManager cannot report.
        int[] state = localState.get(id);
        if (state == null) {
            state = queryManager(context, lang, id);
        }
        // null means nothing should change, as when a DownloadManager entry is gone but the
        // language is already stored as done.
        if (state == null) {
            return;
        }
        storeState(lang, id, state[0], state[1]);
    }

    /**
     * Stops download id of lang and drops its partial data; the language goes back to status 2.
     */
    public static void cancelDownload(Context context, String lang, long id) {
        // A local id is marked cancelled so unzip stops at its next entry and unpackLocal stores
        // nothing; status 2 is set here for polls until unpackLocal puts its own state.
        if (localState.containsKey(id)) {
            cancelled.add(id);
            localState.put(id, new int[]{STATUS_STOPPED, 0});
        } else if (id >= 0) {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager != null) {
                manager.remove(id);
            }
        }
        // Written straight into the stored list, with no DownloadEvent posted here.
        ArrayList<LearningLangData> list = LearnViewModel.loadStored();
        for (LearningLangData data : list) {
            if (data.getLang().equals(lang)) {
                data.setStatus(STATUS_STOPPED);
                data.setProgress(0);
            }
        }
        LearnViewModel.store(list);
    }

    /**
     * Deletes the downloaded media of lang (filesDir/<lang>/). Blocking: callers run it off the main
     * thread.
     */
    public static void deleteLanguageFiles(Context context, String lang) {
        deleteTree(getLanguageDir(context, lang));
    }

    private static void deleteTree(File file) {
        // Children go before their folder because File.delete fails on a non-empty directory;
        // listFiles returns null for a plain or missing file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        // A failure is only logged, so the walk goes on and the rest of the tree is still removed.
        if (file.exists() && !file.delete()) {
            Log.w("DownloadHelper", "Cannot delete " + file);
        }
    }

    private static int[] queryManager(Context context, String lang, long id) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null || id < 0) {
            return new int[]{STATUS_STOPPED, 0};
        }
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor == null || !cursor.moveToFirst()) {
                // Removed (cancelled) or unknown: stopped, unless it was completed already.
                return isStoredDone(lang) ? null : new int[]{STATUS_STOPPED, 0};
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            // Whole percent, e.g. 50 of 200 bytes gives 25; a total of 0 or less gives 0.
            int progress = total > 0 ? (int) (done * 100 / total) : 0;
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL: {
                    String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    File archive = localUri != null ? new File(Uri.parse(localUri).getPath()) : null;
                    File target = getLanguageDir(context.getApplicationContext(), lang);
                    // Put in localState before the unpack is queued, so the next poll reads it
                    // there instead of querying DownloadManager again and queuing a second unpack.
                    localState.put(id, new int[]{STATUS_DOWNLOADING, 100});
                    worker.execute(() -> {
                        unpackLocal(lang, id, archive, target);
                        // The archive is unpacked, so the downloaded copy can go; its state is
                        // stored, so later polls leave it alone.
                        manager.remove(id);
                        // Removed through the main queue, behind the final state that unpackLocal
                        // posted, so the store runs first and no poll falls back to
                        // DownloadManager before status 3 is saved.
                        onMain(() -> localState.remove(id));
                    });
                    return new int[]{STATUS_DOWNLOADING, 100};
                }
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    return new int[]{STATUS_DOWNLOADING, progress};
                default:
                    // STATUS_PAUSED and STATUS_FAILED
                    return new int[]{STATUS_STOPPED, progress};
            }
        }
    }

    private static boolean isStoredDone(String lang) {
        for (LearningLangData data : LearnViewModel.loadStored()) {
            if (data.getLang().equals(lang) && data.getStatus() == STATUS_DONE) {
                return true;
            }
        }
        return false;
    }

    private static void storeState(String lang, long id, int status, int progress) {
        // Every entry with this lang is updated, so duplicates stay in step; a lang missing from
        // the list is skipped but still gets its event.
        ArrayList<LearningLangData> list = LearnViewModel.loadStored();
        for (LearningLangData data : list) {
            if (data.getLang().equals(lang)) {
                data.setDownloadId(id);
                data.setStatus(status);
                data.setProgress(progress);
            }
        }
        LearnViewModel.store(list);
        // Delivered from the main queue, never from inside the caller: the dashboard's poll walks
        // the learning list that the event's receiver reloads.
        DownloadEvent event = new DownloadEvent(lang, id);
        onMain(() -> EventBus.getDefault().post(event));
    }

    private static void onMain(Runnable task) {
        // A new Handler each call; the task runs on a later turn of the main loop even when the
        // caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Unpacks archive into target (runs on the worker thread), then has the main thread store
     * status 3, or status 2 when it failed (nothing is stored once it was cancelled).
     */
    private static void unpackLocal(String lang, long id, File archive, File target) {
        // Stays false on any IOException, including a missing archive, so every failure ends as
        // status 2 at 0 %.
        boolean ok = false;
        try {
            if (archive == null || !archive.isFile()) {
                throw new IOException("No archive " + archive);
            }
            ok = unzip(archive, target, lang, id);
        } catch (IOException e) {
            Log.e("DownloadHelper", "unpack " + lang + " failed", e);
        }
        int[] state = ok ? new int[]{STATUS_DONE, 100} : new int[]{STATUS_STOPPED, 0};
        // Kept in localState either way, so polls after the unpack see the result, including
        // status 2 for a run cancelled midway.
        localState.put(id, state);
        if (!cancelled.contains(id)) {
            // Stored from the main thread, where every other change of the stored list is made.
            onMain(() -> storeState(lang, id, state[0], state[1]));
        }
    }

    private static boolean unzip(File archive, File target, String lang, long id) throws IOException {
        // At least 1, so the percentage below never divides by zero for an empty archive file.
        long total = Math.max(1L, archive.length());
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("Cannot create " + target);
        }
        // Trailing separator so a sibling folder sharing the prefix, such as filesDir/en2 for
        // target filesDir/en, fails the check below.
        String targetPath = target.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[64 * 1024];
        try (FileInputStream file = new FileInputStream(archive);
             ZipInputStream zip = new ZipInputStream(file)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Checked once per entry, so a cancel takes effect after the current file is
                // written, and files unpacked so far stay on disk.
                if (cancelled.contains(id)) {
                    return false;
                }
                String name = entry.getName();
                // An archive may hold the files in a folder named after the language.
                if (name.startsWith(lang + "/")) {
                    // With lang en, en/lesson1.mp4 becomes lesson1.mp4, and the folder entry en/
                    // becomes empty and is skipped.
                    name = name.substring(lang.length() + 1);
                }
                if (name.isEmpty()) {
                    continue;
                }
                File out = new File(target, name);
                // Compares canonical paths: ../fr/a.mp3 under target filesDir/en resolves to
                // filesDir/fr/a.mp3, which does not start with filesDir/en/, so the whole unpack
                // fails.
                if (!out.getCanonicalPath().startsWith(targetPath)) {
                    throw new IOException("Entry outside the target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.isDirectory()) {
                    parent.mkdirs();
                }
                copy(zip, out, buffer);
                // Progress follows the compressed bytes read from the archive file, capped at 99
                // while unpacking; e.g. 150 of 200 bytes read gives 75.
                int progress = (int) Math.min(99L, file.getChannel().position() * 100 / total);
                localState.put(id, new int[]{STATUS_DOWNLOADING, progress});
            }
        }
        return true;
    }

    private static void copy(InputStream in, File out, byte[] buffer) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            int read;
            // ZipInputStream.read returns -1 at the end of the current entry, so this copies
            // exactly one entry and the next getNextEntry moves on.
            while ((read = in.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }
        }
    }
}
