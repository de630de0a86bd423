/*
 * Wraps one ExtendTrailCard together with two display values that are not part of its JSON or
 * parcel form: a color resource id and a CardStatusType. ExtendTrailsData.buildCardDetails creates
 * these objects, sets the status and then the color. Only the card is parcelled and compared.
 * After a parcel round trip the color is back to its default and the status is unset, so
 * setCardStatusType must be called again before getCardStatusType is used.
 */
package drarorex.library.MyPlan.trails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.R;

public final class ExtendTrailCardDetails implements Parcelable {
  public static final Parcelable.Creator CREATOR = new ExtendTrailCardDetailsCreator();
  @SerializedName("card")
  private final ExtendTrailCard card;
  /**
   * This is an Android color resource id, not a color value. The constructor sets it to
   * R.color.my_plan_master.
   */
  private int color;
  public CardStatusType cardStatusType;

  public final ExtendTrailCard getCard() {
    return card;
  }

  /**
   * Throws if setCardStatusType has not been called since construction, instead of returning null.
   */
  public final CardStatusType getCardStatusType() {
    CardStatusType cardStatusType = this.cardStatusType;
    if (cardStatusType == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cardStatusType");
    }
    return cardStatusType;
  }

  public final void setCardStatusType(CardStatusType cardStatusType) {
    Intrinsics.checkNotNullParameter(cardStatusType, "<set-?>");

      this.cardStatusType = cardStatusType;
  }

  public final void setColor(int color) {
    this.color = color;
  }

  public final int getColor() {
    return color;
  }

  public ExtendTrailCardDetails(ExtendTrailCard cardDetails) {
    Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
    this.card = cardDetails;
    this.color = R.color.my_plan_master;

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ExtendTrailCardDetails) {
        ExtendTrailCardDetails details = (ExtendTrailCardDetails)other;
        // Color and status are ignored, so two wrappers around equal cards compare equal even when
        // their statuses differ.
        if (Intrinsics.areEqual(card, details.card)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    ExtendTrailCard card = this.card;
    return card != null ? card.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "ExtendTrailCardDetails(cardDetails=" + this.card + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // Writes only the card's fields, in ExtendTrailCard's own layout, which is why the creator can
    // read them with ExtendTrailCard.CREATOR.
    this.card.writeToParcel(parcel, 0);
  }

  public static final class ExtendTrailCardDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      return new ExtendTrailCardDetails((ExtendTrailCard)ExtendTrailCard.CREATOR.createFromParcel(in));
    }

    @Override
    public final Object[] newArray(int size) {
      return new ExtendTrailCardDetails[size];
    }
  }

}
