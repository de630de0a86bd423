/*
 * Holds the claimed, locked and unlocked trail-card lists parsed from JSON, and merges them into
 * one display list. buildCardDetails returns claimed cards first, then locked, then unlocked, each
 * wrapped and tagged with the matching CardStatusType. It then colors the cards by cycling through
 * a three-entry palette. writeToParcel writes each list as a count followed by its cards, and the
 * creator reads the three counts and their cards back in the same order.
 */
package drarorex.library.MyPlan.trails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import drarorex.library.R;

public final class ExtendTrailsData implements Parcelable {
  public static final Parcelable.Creator CREATOR = new ExtendTrailsDataCreator();
  @SerializedName("claimed")
  private final ArrayList<ExtendTrailCard> claimed;
  @SerializedName("locked")
  private final ArrayList<ExtendTrailCard> locked;
  @SerializedName("unlocked")
  private final ArrayList<ExtendTrailCard> unlocked;

  /**
   * The lists are stored as given, not copied, so later changes a caller makes to them show up
   * here.
   */
  public ExtendTrailsData(ArrayList<ExtendTrailCard> claimedList, ArrayList<ExtendTrailCard> lockedList, ArrayList<ExtendTrailCard> unLockedList) {
    Intrinsics.checkNotNullParameter(claimedList, "claimedList");
    Intrinsics.checkNotNullParameter(lockedList, "lockedList");
    Intrinsics.checkNotNullParameter(unLockedList, "unLockedList");
    this.claimed = claimedList;
    this.locked = lockedList;
    this.unlocked = unLockedList;
  }

  public final ArrayList<ExtendTrailCardDetails> buildCardDetails() {
    // A raw list used as the color palette, in rotation order: red, my_plan_master,
    // my_plan_ultimate.
    ArrayList arrayCardDetails = new ArrayList();
    arrayCardDetails.add(Integer.valueOf(R.color.red));
    arrayCardDetails.add(Integer.valueOf(R.color.my_plan_master));
    arrayCardDetails.add(Integer.valueOf(R.color.my_plan_ultimate));
    // k is the palette index for the next card.
    int k = 0;
    ArrayList<ExtendTrailCardDetails> cardDetailsArray = new ArrayList<>();

    // The order of these three loops sets the display order of the groups.
    for (ExtendTrailCard trailCard : claimed) {
      ExtendTrailCardDetails item2 = new ExtendTrailCardDetails(trailCard);
      item2.setCardStatusType(CardStatusType.CLAIMED);
      cardDetailsArray.add(item2);
    }

    for ( ExtendTrailCard trailCard : locked) {
      ExtendTrailCardDetails item2 = new ExtendTrailCardDetails(trailCard);
      item2.setCardStatusType(CardStatusType.LOCKED);
      cardDetailsArray.add(item2);
    }

    for ( ExtendTrailCard trailCard : unlocked) {
      ExtendTrailCardDetails item2 = new ExtendTrailCardDetails(trailCard);
      item2.setCardStatusType(CardStatusType.UNLOCKED);
      cardDetailsArray.add(item2);
    }

    // Assign the colors to the cards in rotation
    int i = cardDetailsArray.size();
    // Trace with 5 cards: j=0,1,2 take palette entries 0,1,2 as k reaches 3. At j=3, k is not
    // below 3, so the card gets entry 0 and k becomes 1. At j=4 the card gets entry 1. The colors
    // therefore repeat red, master, ultimate, red, master.
    for (int j = 0; j < i; j++) {
      if (k < arrayCardDetails.size()) {
        ExtendTrailCardDetails item2 = cardDetailsArray.get(j);
        Object color = arrayCardDetails.get(k);
        Intrinsics.checkNotNullExpressionValue(color, "arrayColors[colorIndex]");
        item2.setColor(((Number)color).intValue());
        ++k;
      } else {
        ExtendTrailCardDetails item2 = cardDetailsArray.get(j);
        Object color = arrayCardDetails.get(0);
        Intrinsics.checkNotNullExpressionValue(color, "arrayColors[colorIndex]");
        item2.setColor(((Number)color).intValue());
        k = 1;
      }
    }

    // Returns an empty list when all three input lists are empty. Each call builds new wrapper
    // objects.
    return cardDetailsArray;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    Collection<ExtendTrailCard> collection = this.claimed;
    // The count goes first so that the reader knows how many cards to read before the next list
    // starts.
    parcel.writeInt(collection.size());

    for (ExtendTrailCard card : collection) {
      card.writeToParcel(parcel, 0);
    }

    Collection<ExtendTrailCard> collection1 = this.locked;
    parcel.writeInt(collection1.size());

    for (ExtendTrailCard card : collection1) {
      card.writeToParcel(parcel, 0);
    }

    Collection<ExtendTrailCard> collection2 = this.unlocked;
    parcel.writeInt(collection2.size());

    for (ExtendTrailCard card : collection2) {
      card.writeToParcel(parcel, 0);
    }

  }

  public static final class ExtendTrailsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // The loop counts down to zero, reading one card per step. A negative count from a damaged
      // parcel makes the ArrayList constructor throw.
      int claimedCount = in.readInt();
      ArrayList<ExtendTrailCard> claimedList = new ArrayList<>(claimedCount);
      for (; claimedCount != 0; claimedCount--) {
        // Each call consumes exactly the fields that one card's writeToParcel wrote, which leaves
        // the parcel positioned at the next card or the next count.
        claimedList.add((ExtendTrailCard)ExtendTrailCard.CREATOR.createFromParcel(in));
      }
      int lockedCount = in.readInt();
      ArrayList<ExtendTrailCard> lockedList = new ArrayList<>(lockedCount);
      for (; lockedCount != 0; lockedCount--) {
        lockedList.add((ExtendTrailCard)ExtendTrailCard.CREATOR.createFromParcel(in));
      }
      int unlockedCount = in.readInt();
      ArrayList<ExtendTrailCard> unlockedList = new ArrayList<>(unlockedCount);
      for (; unlockedCount != 0; unlockedCount--) {
        unlockedList.add((ExtendTrailCard)ExtendTrailCard.CREATOR.createFromParcel(in));
      }
      return new ExtendTrailsData(claimedList, lockedList, unlockedList);
    }

    @Override
    public final Object[] newArray(int size) {
      return new ExtendTrailsData[size];
    }
  }

}
