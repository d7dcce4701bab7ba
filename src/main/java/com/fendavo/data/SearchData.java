/*
 * An immutable search result holding native-language text, learning-language text and an audio
 * string, each returned unchanged by its getter.
 */
package com.fendavo.data;

public final class SearchData {

    private final String nativeText;
    private final String learningText;
    private final String audio;


    public SearchData(String nativeText, String learningText, String audio) {
        this.nativeText = nativeText;
        this.learningText = learningText;
        this.audio = audio;
    }

    public final String getAudio() {
        return this.audio;
    }

    public final String getLearningText() {
        return this.learningText;
    }

    public final String getNativeText() {
        return this.nativeText;
    }
}
