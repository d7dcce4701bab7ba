/*
 * An immutable category record with an id-or-number string, a display name, an image name and a
 * flag that marks a main category.
 */
package com.fendavo.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CategoryData {
    private final String catIdOrWlNum;
    private final String catName;
    private final String imageName;
    private final boolean isMainCategory;

    public CategoryData(final String catIdOrWlNum, final String catName, final String imageName, final boolean isMainCategory) {
        this.catIdOrWlNum = catIdOrWlNum;
        this.catName = catName;
        this.imageName = imageName;
        this.isMainCategory = isMainCategory;
    }

    public CategoryData(String catIdOrWlNum, String catName, String imageName, boolean isMainCategory, int flag, DefaultConstructorMarker marker) {
        // Bit 8 of flag replaces the passed isMainCategory with true, so flag 8 with false still
        // gives a main category; the other bits and the marker are ignored.
        this(catIdOrWlNum, catName, imageName, (flag & 8) != 0 ? true : isMainCategory);
    }

    public final String getCatIdOrWlNum() {
        return this.catIdOrWlNum;
    }

    public final String getCatName() {
        return this.catName;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final boolean isMainCategory() {
        return this.isMainCategory;
    }
}
