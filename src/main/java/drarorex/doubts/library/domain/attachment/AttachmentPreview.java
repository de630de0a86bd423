/*
 * Holds one attachment choice for display: a text label, a drawable and a selection flag. The
 * label and drawable are fixed once built; only the flag can change, through setSelected.
 */
package drarorex.doubts.library.domain.attachment;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentPreview {

    private String label;
    private Drawable drawable;
    private Boolean selected;

    /**
     * Throws an exception if label or drawable is null; selected may be null.
     */
    public AttachmentPreview(String label, Drawable drawable, Boolean selected) {
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        this.label = label;
        this.drawable = drawable;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
