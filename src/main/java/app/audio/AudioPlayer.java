/*
 * Plays one short mp3 clip at a time through a single MediaPlayer kept in a static field.
 * getInstance must run first, because it creates that player; until then every step of play and
 * stop finds null and does nothing. play looks the clip up among the bundled assets, falls back to
 * a file in the given folder, and prepares it. The actual start is left to
 * StartOnPreparedListener.
 */
package app.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import intrinsics.KotlinUtils;

import com.fendavo.HHApplication;

import java.io.FileNotFoundException;

public final class AudioPlayer {
    /**
     * Assigned once under the class lock; volatile so that other threads see the finished object.
     */
    public static volatile AudioPlayer instance = null;
    public static MediaPlayer player = null;

    /**
     * Returns the shared instance. The first call also creates the shared MediaPlayer that play
     * and stop use.
     */
    public static AudioPlayer getInstance() {
        synchronized (AudioPlayer.class) {
            if (instance == null) {
                player = new MediaPlayer();
                instance = new AudioPlayer();
            }
            return instance;
        }
    }

    /**
     * Every call reuses the same player, so the reset at the start cuts off a clip that is still
     * playing. Failures while loading or preparing are printed and swallowed, so a missing file
     * leaves the player silent instead of throwing.
     */
    public static void play(String path, String name) {
        KotlinUtils.checkParameter(path, "path");
        KotlinUtils.checkParameter(name, "name");
        try {
            MediaPlayer mediaPlayer = player;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            AssetFileDescriptor assetFileDescriptor = null;
            try {
                try {
                    // For name "hello" this opens hello.mp3 from the app's bundled assets.
                    assetFileDescriptor = HHApplication.instance.getAssets().openFd(name + ".mp3");
                    MediaPlayer mediaPlayer2 = player;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    }
                } catch (FileNotFoundException e) {
                    // not bundled as an asset: fall back to the file in the given folder
                    MediaPlayer mediaPlayer5 = player;
                    // For path "dir" and name "hello" the fallback reads dir/hello.mp3.
                    if (mediaPlayer5 != null) {
                        mediaPlayer5.setDataSource(path + "/" + name + ".mp3");
                    }
                    e.printStackTrace();
                }
            } finally {
                // If openFd threw, the descriptor is still null and nothing is closed; otherwise
                // it is closed after setDataSource has returned.
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            }
            MediaPlayer mediaPlayer3 = player;
            if (mediaPlayer3 != null) {
                mediaPlayer3.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(3).setUsage(1).build());
            }
            MediaPlayer mediaPlayer4 = player;
            if (mediaPlayer4 != null) {
                mediaPlayer4.prepare();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MediaPlayer mediaPlayer6 = player;
        if (mediaPlayer6 != null) {
            mediaPlayer6.setOnPreparedListener(new StartOnPreparedListener());
        }
    }

    public static void stop() {
        MediaPlayer mediaPlayer = player;
        // Only a clip that is currently playing is stopped; a paused or idle player is left as it
        // is.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        MediaPlayer mediaPlayer2 = player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.stop();
        }
    }
}
