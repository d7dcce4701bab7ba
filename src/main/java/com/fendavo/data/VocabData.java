/*
 * Holds sentence text, a list of strings and a list of untyped Pair highlights. Both lists are
 * kept by reference and handed out as they are.
 */
package com.fendavo.data;

import java.util.List;

import kotlin.Pair;

public final class VocabData {
    private final String sentenceText;
    private final List<String> wlList;
    private final List<Pair> highLightIndexs;

    public VocabData(String sentenceText, List<String> wlList, List<Pair> highLightIndexs) {
        this.sentenceText = sentenceText;
        this.wlList = wlList;
        this.highLightIndexs = highLightIndexs;
    }

    public final List<Pair> getHighLightIndexs() {
        return this.highLightIndexs;
    }

    public final String getSentenceText() {
        return this.sentenceText;
    }

    public final List<String> getWlList() {
        return this.wlList;
    }
}
