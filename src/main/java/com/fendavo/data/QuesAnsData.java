/*
 * Holds one question with its number, its text and its answer options as string pairs. The options
 * list is stored and returned as the same reference, so changes to it are shared with the caller.
 */
package com.fendavo.data;

import java.util.List;

import kotlin.Pair;

public final class QuesAnsData {

    private final String questionNo;
    private final String questionText;
    private final List<Pair<String, String>> answerOption;

    public QuesAnsData(String questionNo, String questionText, List<Pair<String, String>> answerOption) {
        this.questionNo = questionNo;
        this.questionText = questionText;
        this.answerOption = answerOption;
    }

    public final List<Pair<String, String>> getAnswerOption() {
        return this.answerOption;
    }

    public final String getQuestionNo() {
        return this.questionNo;
    }

    public final String getQuestionText() {
        return this.questionText;
    }
}
