/*
 * Owns at most one MediaPlayer at a time and ties it to a SurfaceView and a FlipCardBinding
 * overlay, which may be attached in either order. play() creates and prepares the player lazily,
 * and the prepared listener starts playback only if play is still wanted. start() posts the
 * progress tick and the hide timer on host. pause, release and completion stop the tick, record
 * the position and show the controls. release frees the player but keeps the position, and the
 * helper runnables and listeners built with this player share its public fields.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;

import com.fendavo.R;

import java.io.File;
import java.io.IOException;

import adapter.CompletionListener;
import app.databinding.FlipCardBinding;
import app.player.VideoEventListener;

/**
 * Plays a lesson video (filesDir/<lang>/lesson<order>.mp4) with a MediaPlayer on a SurfaceView,
 * driving the video controls overlay (play button and seek bar): a progress tick every
 * updateDelay ms, seeking, the resume position, and the end of playback, which goes to listener.
 * With autoHide (full screen) the controls fade out while playing and come back on a tap.
 */
public final class LessonVideoPlayer implements SurfaceHolder.Callback {
    public final File file;
    /**
     * Null until play() and null again after release(). A non-null player may still be preparing.
     */
    public MediaPlayer player;
    public SurfaceView surface;
    /** The video controls overlay; null until attachController. */
    public FlipCardBinding flipCard;
    /** The same overlay under the name the player-controls click handler reads. */
    public FlipCardBinding controlsBinding;
    /** The overlay's seek bar; progress runs from 0 to progressMax. */
    public ProgressBar progressBar;
    /** The view that runs the progress and hide posts (the overlay root). */
    public View host;
    /** Told when the video played to its end. */
    public VideoEventListener listener;
    /**
     * Cleared at the start of the fade in hideControls, not when the fade ends.
     */
    public boolean controlsShown = true;
    public boolean autoHide;
    /** Length in ms, set once the video is prepared. */
    public int duration;
    /** Last known position in ms; a new prepare seeks back to it. */
    public int position;
    /**
     * The seek bar maximum, applied in attachController. onFinished fills the bar to this value.
     */
    public int progressMax = 1000;
    /**
     * A 200 ms delay gives five progress ticks a second.
     */
    public long updateDelay = 200L;
    /**
     * Each start() or showControls() while playing with autoHide restarts this delay.
     */
    public long hideDelay = 3000L;
    /**
     * The same two instances are always posted and removed, so removeCallbacks finds the pending
     * ones.
     */
    public final Runnable progressUpdater = new PlaybackRunnable(this, 1);
    public final Runnable hideRunnable = new PlaybackRunnable(this, 0);
    /**
     * True only once prepareAsync has finished for the current player. Position reads and
     * isPlaying check it first.
     */
    private boolean prepared;
    /**
     * Set when play is wanted as soon as preparation ends. pause and release clear it, so a late
     * prepare does not start playback.
     */
    private boolean startWhenPrepared;
    /**
     * Records whether pause() interrupted running playback. A pause from the play button clears
     * it, so resume() leaves that video paused.
     */
    private boolean resumeOnReturn;

    public LessonVideoPlayer(File file) {
        this.file = file;
    }

    /**
     * Shows the video on view. The display is attached as soon as its surface exists.
     */
    /** Same as setSurface, as the lesson video page calls it. */
    public void attachSurface(SurfaceView view) {
        setSurface(view);
    }

    public void setSurface(SurfaceView view) {
        // Unregisters from the previous holder so its surface events no longer reach this player.
        if (surface != null) {
            surface.getHolder().removeCallback(this);
        }
        surface = view;
        if (view == null) {
            return;
        }
        SurfaceHolder holder = view.getHolder();
        holder.addCallback(this);
        // If the surface already exists, surfaceCreated will not come again, so the display is set
        // now.
        if (player != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            player.setDisplay(holder);
        }
        // Also called from attachController, because the tap is bound only once autoHide and the
        // surface are both known.
        bindSurfaceTap();
    }

    /**
     * Takes over the controls overlay: the play button toggles play/pause and the seek bar seeks.
     */
    public void attachController(FlipCardBinding binding, boolean autoHide) {
        this.flipCard = binding;
        this.controlsBinding = binding;
        this.autoHide = autoHide;
        // The overlay root is the view that runs the progress and hide posts and whose alpha is
        // animated.
        this.host = binding.getRoot();
        this.progressBar = binding.seekBar;
        binding.seekBar.setMax(progressMax);
        binding.seekBar.setOnSeekBarChangeListener(new SeekDispatchListener(1, this));
        // A tap while playing also clears resumeOnReturn, so returning to the page does not
        // restart what the user paused.
        binding.playButton.setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
                resumeOnReturn = false;
            } else {
                play();
            }
        });
        updatePlayIcon();
        bindSurfaceTap();
    }

    /** The controls overlay (flipCard) as Kotlin callers read it. */
    public FlipCardBinding getControls() {
        return flipCard;
    }

    public boolean isPlaying() {
        // False before preparation finishes, even after play() was called.
        return player != null && prepared && player.isPlaying();
    }

    /**
     * Starts playback, preparing the video first when needed. A missing file plays nothing.
     */
    public void play() {
        // Set first, so that a call made during preparation still starts the video once it is
        // prepared.
        startWhenPrepared = true;
        if (player != null) {
            // While preparing, nothing more is done here; the prepared listener starts the video.
            if (prepared) {
                start();
            }
            return;
        }
        // Checked only when a new player is needed. A missing file leaves player null, so a later
        // play() tries again.
        if (!file.isFile()) {
            Log.e("LessonVideoPlayer", "No video " + file);
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(file.getPath());
        } catch (IOException | RuntimeException e) {
            Log.e("LessonVideoPlayer", "Cannot open " + file, e);
            // A player that failed setDataSource is released and never kept.
            mediaPlayer.release();
            return;
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            // The dispatch listener runs before prepared is set, so isPlaying() is false while it
            // runs.
            new PreparedDispatchListener(1, this).onPrepared(mp);
            prepared = true;
            if (startWhenPrepared) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            new PlaybackRunnable(this, 4).run();
            new CompletionListener(4, this).onCompletion(mp);
        });
        // The display is set before preparing only if the surface is already valid; otherwise
        // surfaceCreated sets it later.
        if (surface != null && surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(surface.getHolder());
        }
        // player is stored before prepareAsync, so a second play() during preparation returns
        // early instead of creating another player.
        player = mediaPlayer;
        prepared = false;
        mediaPlayer.prepareAsync();
    }

    private void start() {
        player.start();
        if (host != null) {
            // Removing before posting keeps a single pending tick when start() runs repeatedly.
            host.removeCallbacks(progressUpdater);
            host.post(progressUpdater);
        }
        updatePlayIcon();
        if (autoHide) {
            scheduleHide();
        }
    }

    /**
     * Pauses and keeps the position. resume() continues only if the video was playing here.
     */
    public void pause() {
        startWhenPrepared = false;
        // Read before pausing, because player.pause() makes isPlaying() false.
        resumeOnReturn = isPlaying();
        if (isPlaying()) {
            player.pause();
        }
        // The position is taken only from a prepared player; otherwise the last stored value
        // stays.
        if (player != null && prepared) {
            position = player.getCurrentPosition();
        }
        stopProgress();
        updatePlayIcon();
        // Controls always come back on pause. No hide is scheduled, because isPlaying() is now
        // false.
        showControls();
    }

    public void resume() {
        // Only a pause that stopped running playback sets the flag, so resuming after pausing a
        // stopped video does nothing.
        if (resumeOnReturn) {
            play();
        }
    }

    /**
     * Frees the MediaPlayer; the position is kept, so a later play() continues there.
     */
    public void release() {
        // The tick is stopped first so it does not run against a player that is about to be
        // released.
        stopProgress();
        if (player != null) {
            if (prepared) {
                position = player.getCurrentPosition();
            }
            player.release();
            player = null;
        }
        // Reset so that the next play() builds and prepares a new player.
        prepared = false;
        startWhenPrepared = false;
        updatePlayIcon();
    }

    public int getCurrentPosition() {
        // Falls back to the stored position when there is no prepared player, for example after
        // release.
        return player != null && prepared ? player.getCurrentPosition() : position;
    }

    /**
     * Fades the controls out and then hides them.
     */
    public void hideControls() {
        controlsShown = false;
        if (host == null) {
            return;
        }
        host.removeCallbacks(hideRunnable);
        // The kind 2 step runs when the 600 ms fade ends. Because showControls cancels the
        // animation, and a cancelled ViewPropertyAnimator skips its end action, an interrupted
        // fade does not run it.
        host.animate().alpha(0.0f).setDuration(600L).withEndAction(new PlaybackRunnable(this, 2));
    }

    private void showControls() {
        controlsShown = true;
        if (host == null) {
            return;
        }
        host.removeCallbacks(hideRunnable);
        // Any fade in progress is cancelled before full opacity is restored.
        host.animate().cancel();
        host.setAlpha(1.0f);
        new PlaybackRunnable(this, 3).run();
        // The hide timer restarts only for a playing video with autoHide, so the controls of a
        // paused video stay up.
        if (autoHide && isPlaying()) {
            scheduleHide();
        }
    }

    private void scheduleHide() {
        if (host != null) {
            host.removeCallbacks(hideRunnable);
            // Removing before posting makes the delay count from the latest call.
            host.postDelayed(hideRunnable, hideDelay);
        }
    }

    private void stopProgress() {
        if (host != null) {
            host.removeCallbacks(progressUpdater);
        }
    }

    private void bindSurfaceTap() {
        if (autoHide && surface != null) {
            surface.setOnClickListener(v -> showControls());
        }
    }

    private void updatePlayIcon() {
        if (flipCard != null) {
            // Called after each state change, so the icon shows pause only while the video is
            // playing.
            flipCard.playButton.setImageResource(isPlaying() ? R.drawable.ic_audio_pause : R.drawable.ui_play);
        }
    }

    /**
     * The video reached its end: back to the start, controls shown, listener told.
     */
    public void onFinished() {
        stopProgress();
        // The stored position goes back to 0, and the bar is shown full at progressMax.
        position = 0;
        if (progressBar != null) {
            progressBar.setProgress(progressMax);
        }
        updatePlayIcon();
        showControls();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The display is set on every create and change, so a recreated surface shows the video
        // again.
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Same as surfaceCreated: a changed surface gets the current player's display again.
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            // The display is detached so the player stops drawing to a destroyed surface.
            player.setDisplay(null);
        }
    }
}
