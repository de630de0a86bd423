/*
 * Gson model for an offer pass: a status, a show flag, an id, an untyped modules list, nested
 * OfferContent and an offer name. equals and hashCode cover all six fields, so two instances match
 * only when their OfferContent also matches field by field.
 */
package drarorex.library.data.offer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PassInfo {

    @SerializedName("status")
    private String status;

    /**
     * Primitives take their defaults when the key is absent: showOffer false and offerId 0, never
     * null.
     */
    @SerializedName("show_offer")
    private boolean showOffer;

    @SerializedName("offer_id")
    private int offerId;

    /**
     * The element type is Object, so Gson fills the list with its generic types, such as maps,
     * strings and doubles; equality compares those element by element.
     */
    @SerializedName("modules")
    private List<Object> modules;

    @SerializedName("content")
    private OfferContent content;

    @SerializedName("offer_name")
    private String offerName;

    public String getStatus() {
        return status;
    }

    public boolean getShowOffer() {
        return showOffer;
    }

    public int getOfferId() {
        return offerId;
    }

    public OfferContent getContent() {
        return content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PassInfo)) return false;
        PassInfo that = (PassInfo) other;
        return Intrinsics.areEqual(this.status, that.status)
              && this.showOffer == that.showOffer
              && this.offerId == that.offerId
              && Intrinsics.areEqual(this.modules, that.modules)
              && Intrinsics.areEqual(this.content, that.content)
              && Intrinsics.areEqual(this.offerName, that.offerName);
    }

    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        // Example: with status null, showOffer true, offerId 5 and the rest null, result runs 0,
        // then 1, then 36, then 1116, 34596 and finally 1072476.
        result = 31 * result + (showOffer ? 1 : 0);
        result = 31 * result + offerId;
        result = 31 * result + (modules != null ? modules.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (offerName != null ? offerName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PassInfo(status=" + status + ", showOffer=" + showOffer
              + ", offerId=" + offerId + ", modules=" + modules + ", content=" + content
              + ", offerName=" + offerName + ")";
    }
}
