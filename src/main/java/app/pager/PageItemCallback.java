/*
 * Keeps the last tapped page position in a plain public field that other code can read.
 */
package app.pager;

import app.audio.ProgressListener;

/**
 * Item listener of the word-card pager. The cards flip by themselves, so a tap only records which
 * page was touched last.
 */
public final class PageItemCallback implements ProgressListener {
    /**
     * Stays -1 until the first tap.
     */
    public int lastPosition = -1;

    @Override
    public void onProgress(int position) {
        this.lastPosition = position;
    }
}
