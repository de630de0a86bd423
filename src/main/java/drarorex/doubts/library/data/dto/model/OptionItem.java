/*
 * Immutable value object for an option entry, holding a view type, a title and an image resource
 * id. Equality and hashing use all three fields, so two items built from the same values are
 * interchangeable in sets and maps.
 */
package drarorex.doubts.library.data.dto.model;

import kotlin.jvm.internal.Intrinsics;

public final class OptionItem {

    private int viewType;
    private String title;
    private int imageResId;

    public OptionItem(int viewType, String title, int imageResId) {
        this.viewType = viewType;
        this.title = title;
        this.imageResId = imageResId;
    }

    public final int getViewType() {
        return viewType;
    }

    public final String getTitle() {
        return title;
    }

    public final int getImageResId() {
        return imageResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof OptionItem) {
                OptionItem otherItem = (OptionItem)other;
                // `Intrinsics.areEqual` handles null titles: two null titles count as equal, while
                // a null and a non-null title do not.
                if (this.viewType == otherItem.viewType
                        && Intrinsics.areEqual(this.title, otherItem.title)
                        && this.imageResId == otherItem.imageResId) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.viewType;
        String currentTitle = this.title;
        // The hash folds the fields in order with multiplier 31, and a null title counts as 0. For
        // viewType 1, title "A" (hash 65) and imageResId 5, this gives (1*31+65)*31+5 = 2981.
        result = (result * 31 + (currentTitle != null ? currentTitle.hashCode() : 0)) * 31 + this.imageResId;
        return result;
    }

    @Override
    public final String toString() {
        return "OptionItem(viewType=" + this.viewType + ", title=" + this.title + ", imageResId=" + this.imageResId + ")";
    }
}
