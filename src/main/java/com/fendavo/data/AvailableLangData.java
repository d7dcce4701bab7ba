/*
 * Holds one language option for a selection list: its name, two int resource ids and a selection
 * flag.
 */
package com.fendavo.data;

public final class AvailableLangData {
    private final String lang;
    private final int resId;
    private final int selectedResId;
    /**
     * This is the only mutable field, changed through setSelected; the name and both ids stay
     * fixed after construction.
     */
    private boolean isSelected;

    public AvailableLangData(String lang, int resId, int selectedResId, boolean isSelected) {
        this.lang = lang;
        this.resId = resId;
        this.selectedResId = selectedResId;
        this.isSelected = isSelected;
    }

    public final String getLang() {
        return this.lang;
    }

    public final int getResId() {
        return this.resId;
    }

    public final int getSelectedResId() {
        return this.selectedResId;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }
}
