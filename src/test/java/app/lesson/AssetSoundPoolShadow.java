/*
 * Under Robolectric, SoundPool's file-descriptor load is replaced by ShadowSoundPool's string-path
 * load. path() builds the same string from an asset name, so a test can tell which asset a loaded
 * sound came from.
 */
package app.lesson;

import android.media.SoundPool;
import java.io.FileDescriptor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The host's part for the answer sounds: Robolectric's SoundPool loads paths and resources, not a range of a file
 * (an asset opened with openFd). This loads that range as the path "fd@offset+length", so it gets a sound id.
 */
@Implements(SoundPool.class)
public class AssetSoundPoolShadow extends ShadowSoundPool {
    @Implementation
    protected int _load(FileDescriptor fd, long offset, long length, int priority) {
        // Example: a range at offset 1024 with length 300 loads as the path "fd@1024+300".
        return load("fd@" + offset + "+" + length, priority);
    }

    static String path(String asset) throws java.io.IOException {
        android.content.res.AssetFileDescriptor file = org.robolectric.RuntimeEnvironment.getApplication().getAssets().openFd(asset);
        return "fd@" + file.getStartOffset() + "+" + file.getLength();
    }
}
