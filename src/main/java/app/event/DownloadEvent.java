/*
 * Holds an immutable language name and download id, both set once; receivers read the public
 * fields directly.
 */
package app.event;

/**
 * Posted by DownloadHelper after the stored download state of a language changed.
 */
public final class DownloadEvent {
    public final String lang;
    public final long downloadId;

    public DownloadEvent(String lang, long downloadId) {
        this.lang = lang;
        this.downloadId = downloadId;
    }
}
