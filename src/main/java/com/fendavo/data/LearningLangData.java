/*
 * Tracks one learning language by a fixed name. Its progress, status and download id can be
 * changed afterwards through setters.
 */
package com.fendavo.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LearningLangData {
    private final String lang;
    private int progress;
    private int status;
    private long downloadId;

    public LearningLangData(String lang, int progress, int status, long downloadId) {
        this.lang = lang;
        this.progress = progress;
        this.status = status;
        this.downloadId = downloadId;
    }

    public LearningLangData(String lang, int progress, int status, long downloadId, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit swaps in a default: bit 2 gives progress 0, bit 4 gives status 1 and
        // bit 8 gives downloadId -1. Mask 14 therefore yields (lang, 0, 1, -1) whatever else was
        // passed, and lang is always kept.
        this(lang, (mask & 2) != 0 ? 0 : progress, (mask & 4) != 0 ? 1 : status, (mask & 8) != 0 ? -1 : downloadId);
    }

    public final long getDownloadId() {
        return this.downloadId;
    }

    public final String getLang() {
        return this.lang;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setDownloadId(final long downloadId) {
        this.downloadId = downloadId;
    }

    public final void setProgress(final int progress) {
        this.progress = progress;
    }

    public final void setStatus(final int status) {
        this.status = status;
    }
}
