/*
 * A selectable purpose option. Gson fills its text and id from the "purpose" and "id" members, and
 * the nullable isSelected flag, false by default, tracks the user's choice. It goes through a
 * Parcel as text, id, then flag.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Purpose implements Parcelable {

  public static final CREATOR CREATOR = new CREATOR();

  @SerializedName("purpose")
  private String purpose;

  @SerializedName("id")
  private int id;

  /**
   * A Boolean, so it can hold null. Callers that read it as a primitive must allow for that.
   */
  private Boolean isSelected = false;

  public Purpose() {
  }

  public final String getPurpose() {
    return purpose;
  }

  public final void setPurpose(String purpose) {
    this.purpose = purpose;
  }

  public final int getId() {
    return id;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final Boolean isSelected() {
    return isSelected;
  }

  public final void setSelected(Boolean isSelected) {
    this.isSelected = isSelected;
  }

  public Purpose(int id, String purpose, Boolean isSelected) {
    this();
    this.id = id;
    this.purpose = purpose;
    this.isSelected = isSelected;
  }

  public Purpose(Parcel parcel) {
    this();
    Object value = parcel.readString();
    this.purpose = (String) value;
    this.id = parcel.readInt();
    // writeValue tags the value with its type, so a null flag survives the trip. Anything read
    // back that is not a Boolean becomes null.
    value = parcel.readValue(Boolean.TYPE.getClassLoader());
    this.isSelected = (Boolean) (value instanceof Boolean ? value : null);
  }

  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.purpose);
    parcel.writeInt(this.id);
    parcel.writeValue(this.isSelected);
  }

  public int describeContents() {
    return 0;
  }

  /**
   * The private constructor makes the static CREATOR field the only instance.
   */
  public static final class CREATOR implements Parcelable.Creator<Purpose> {
    public Purpose createFromParcel(Parcel parcel) {
      return new Purpose(parcel);
    }

    public Purpose[] newArray(int size) {
      return new Purpose[size];
    }

    private CREATOR() {
    }
  }
}
