/*
 * Holds one short sentence: a sequence number, learning-language text, a second learning-language
 * text, native-language text and an int audio duration. It also carries a recording file path,
 * which is the only field that can change after construction.
 */
package com.fendavo.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShortSentenceData {

    private final String sentenceSeqNo;
    private final String learningLangText;
    private final String learningLangRegText;
    private final String nativeLangText;
    private final int audioDuration;
    private String recordingFilePath;

    public ShortSentenceData(String sentenceSeqNo, String learningLangText, String learningLangRegText, String nativeLangText, int audioDuration, String recordingFilePath) {
        this.sentenceSeqNo = sentenceSeqNo;
        this.learningLangText = learningLangText;
        this.learningLangRegText = learningLangRegText;
        this.nativeLangText = nativeLangText;
        this.audioDuration = audioDuration;
        this.recordingFilePath = recordingFilePath;
    }

    public ShortSentenceData(String sentenceSeqNo, String learningLangText, String learningLangRegText, String nativeLangText, int audioDuration, String recordingFilePath, int mask, DefaultConstructorMarker marker) {
        // Mask bit 32 discards the passed recordingFilePath and stores null, so mask 32 with any
        // path gives a sentence without a recording. No other bit has any effect, and every other
        // argument is always kept.
        this(sentenceSeqNo, learningLangText, learningLangRegText, nativeLangText, audioDuration, (mask & 32) != 0 ? null : recordingFilePath);
    }

    public final int getAudioDuration() {
        return this.audioDuration;
    }

    public final String getLearningLangRegText() {
        return this.learningLangRegText;
    }

    public final String getLearningLangText() {
        return this.learningLangText;
    }

    public final String getNativeLangText() {
        return this.nativeLangText;
    }

    public final String getRecordingFilePath() {
        return this.recordingFilePath;
    }

    public final String getSentenceSeqNo() {
        return this.sentenceSeqNo;
    }

    /**
     * The setter also accepts null, which clears the stored path.
     */
    public final void setRecordingFilePath(final String recordingFilePath) {
        this.recordingFilePath = recordingFilePath;
    }

}
