/*
 * Gson model for an offer's display texts and invite counts, filled from snake_case JSON keys
 * through SerializedName. equals, hashCode and toString cover all eleven fields in declaration
 * order, in the style of a Kotlin data class. Intrinsics.areEqual supplies the null-safe
 * comparisons. PassInfo's own equality and hash depend on these through its content field.
 */
package drarorex.library.data.offer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OfferContent {

    @SerializedName("header")
    private String header;

    @SerializedName("condition_statement")
    private String conditionStatement;

    @SerializedName("dialog_content")
    private String dialogContent;

    @SerializedName("dialog_footer")
    private String dialogFooter;

    @SerializedName("footer")
    private String footer;

    @SerializedName("cta_text")
    private String cta;

    /**
     * Read from the dialog_cta_text key, not a header key; dialogContentHeader below is the one
     * read from dialog_header.
     */
    @SerializedName("dialog_cta_text")
    private String dialogCardHeader;

    @SerializedName("dialog_header")
    private String dialogContentHeader;

    /**
     * Holds the string under dialog_icon_slug, not image data.
     */
    @SerializedName("dialog_icon_slug")
    private String dialogImage;

    /**
     * Boxed so an absent key stays null; unboxing either count without a null check throws a
     * NullPointerException.
     */
    @SerializedName("total_invites")
    private Integer totalInvites;

    @SerializedName("no_of_invites_required")
    private Integer numberOfInvites;

    public String getHeader() {
        return header;
    }

    public String getDialogContent() {
        return dialogContent;
    }

    public String getDialogFooter() {
        return dialogFooter;
    }

    public String getFooter() {
        return footer;
    }

    public String getCta() {
        return cta;
    }

    public String getDialogCardHeader() {
        return dialogCardHeader;
    }

    public String getDialogContentHeader() {
        return dialogContentHeader;
    }

    public String getDialogImage() {
        return dialogImage;
    }

    public Integer getTotalInvites() {
        return totalInvites;
    }

    public Integer getNumberOfInvites() {
        return numberOfInvites;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so instanceof can't admit a subclass, and equality stays symmetric.
        if (!(other instanceof OfferContent)) return false;
        OfferContent that = (OfferContent) other;
        // areEqual counts two nulls as equal and otherwise calls equals, so two Integer counts of
        // 1000 match even when boxed separately.
        return Intrinsics.areEqual(this.header, that.header)
              && Intrinsics.areEqual(this.conditionStatement, that.conditionStatement)
              && Intrinsics.areEqual(this.dialogContent, that.dialogContent)
              && Intrinsics.areEqual(this.dialogFooter, that.dialogFooter)
              && Intrinsics.areEqual(this.footer, that.footer)
              && Intrinsics.areEqual(this.cta, that.cta)
              && Intrinsics.areEqual(this.dialogCardHeader, that.dialogCardHeader)
              && Intrinsics.areEqual(this.dialogContentHeader, that.dialogContentHeader)
              && Intrinsics.areEqual(this.dialogImage, that.dialogImage)
              && Intrinsics.areEqual(this.totalInvites, that.totalInvites)
              && Intrinsics.areEqual(this.numberOfInvites, that.numberOfInvites);
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 at its step. Example: only numberOfInvites set to 3, every other
        // field null, gives 3, since each earlier step is 31 times 0 plus 0; larger values let the
        // int arithmetic wrap silently.
        int result = header != null ? header.hashCode() : 0;
        result = 31 * result + (conditionStatement != null ? conditionStatement.hashCode() : 0);
        result = 31 * result + (dialogContent != null ? dialogContent.hashCode() : 0);
        result = 31 * result + (dialogFooter != null ? dialogFooter.hashCode() : 0);
        result = 31 * result + (footer != null ? footer.hashCode() : 0);
        result = 31 * result + (cta != null ? cta.hashCode() : 0);
        result = 31 * result + (dialogCardHeader != null ? dialogCardHeader.hashCode() : 0);
        result = 31 * result + (dialogContentHeader != null ? dialogContentHeader.hashCode() : 0);
        result = 31 * result + (dialogImage != null ? dialogImage.hashCode() : 0);
        result = 31 * result + (totalInvites != null ? totalInvites.hashCode() : 0);
        result = 31 * result + (numberOfInvites != null ? numberOfInvites.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and a null field prints as the word null.
        return "OfferContent(header=" + header + ", conditionStatement=" + conditionStatement
              + ", dialogContent=" + dialogContent + ", dialogFooter=" + dialogFooter
              + ", footer=" + footer + ", cta=" + cta + ", dialogCardHeader=" + dialogCardHeader
              + ", dialogContentHeader=" + dialogContentHeader + ", dialogImage=" + dialogImage
              + ", totalInvites=" + totalInvites + ", numberOfInvites=" + numberOfInvites + ")";
    }
}
