/*
 * An immutable word-list entry with four strings: a sequence number, native-language text,
 * learning-language text and a second learning-language text, each returned unchanged by its
 * getter.
 */
package com.fendavo.data;

public final class WLData {
    private final String wlSeqNo;
    private final String nativeLangWl;
    private final String learningLangWl;
    private final String learningLangRegWl;

    public WLData(String wlSeqNo, String nativeLangWl, String learningLangWl, String learningLangRegWl) {
        this.wlSeqNo = wlSeqNo;
        this.nativeLangWl = nativeLangWl;
        this.learningLangWl = learningLangWl;
        this.learningLangRegWl = learningLangRegWl;
    }

    public final String getLearningLangRegWl() {
        return this.learningLangRegWl;
    }

    public final String getLearningLangWl() {
        return this.learningLangWl;
    }

    public final String getNativeLangWl() {
        return this.nativeLangWl;
    }

    public final String getWlSeqNo() {
        return this.wlSeqNo;
    }
}
