/*
 * An immutable native-language entry with a language name, display text and an int resource id;
 * MainActivity finds one by its saved index and reads its name.
 */
package com.fendavo.data;

public final class NativeLangData {
    private final String lang;
    private final String text;
    private final int resId;

    public NativeLangData(String lang, String text, int resId) {
        this.lang = lang;
        this.text = text;
        this.resId = resId;
    }

    public final String getLang() {
        return this.lang;
    }

    public final int getResId() {
        return this.resId;
    }

    public final String getText() {
        return this.text;
    }
}
