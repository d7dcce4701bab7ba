package com.fendavo.data;

import java.util.List;

import model.HighlightRange;

/**
 * Sentence with its WL entries and highlight ranges. Both lists are held by reference, so changes
 * by the caller show through.
 */
public final class VocabData {
    private final String sentenceText;
    private final List<String> wlList;
    private final List<HighlightRange> highLightIndexs;

    public VocabData(String sentenceText, List<String> wlList, List<HighlightRange> highLightIndexs) {
        this.sentenceText = sentenceText;
        this.wlList = wlList;
        this.highLightIndexs = highLightIndexs;
    }

    public final List<HighlightRange> getHighLightIndexs() {
        return this.highLightIndexs;
    }

    public final String getSentenceText() {
        return this.sentenceText;
    }

    public final List<String> getWlList() {
        return this.wlList;
    }
}
