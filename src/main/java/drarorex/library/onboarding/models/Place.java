/*
 * Models a place picked during onboarding, built from an autocomplete prediction (id and display
 * text), a geocoded Address (coordinates, name, city and a joined region line), or explicit
 * values. getCity, getLatLong and getLatLongString derive display strings from name, secondaryInfo
 * and latLng and fall back to empty strings. It moves between Android components as a Parcelable,
 * so writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package drarorex.library.onboarding.models;

import android.graphics.Typeface;
import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.gson.Gson;

import drarorex.library.utils.StringUtils;

public class Place implements Parcelable {

  /**
   * A single shared bold span is passed to the prediction text getters. toString then flattens the
   * styled text, so only plain text is stored.
   */
  private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

  private String placeId;
  private boolean selected;
  private String name;
  private String secondaryInfo;
  private String cityName;
  private com.google.android.gms.maps.model.LatLng latLng;
  private String postalCode;

  public String getStateName() {
    return stateName;
  }

  public void setStateName(String stateName) {
    this.stateName = stateName;
  }

  /**
   * No constructor fills this field, so it is set only through setStateName or restored from a
   * parcel.
   */
  private String stateName;

  public Place(boolean selected, String placeId, String name, String secondaryInfo,
               com.google.android.gms.maps.model.LatLng latLng) {
    this.selected = selected;
    this.placeId = placeId;
    this.name = name;
    this.secondaryInfo = secondaryInfo;
    this.latLng = latLng;
  }

  /**
   * Sets only the id, name and secondaryInfo. latLng stays null, so both coordinate getters return
   * "" until setLatLng is called.
   */
  public Place(AutocompletePrediction autocompletePrediction) {
    this.placeId = autocompletePrediction.getPlaceId();
    this.name = autocompletePrediction.getPrimaryText(STYLE_BOLD)
      .toString();
    this.secondaryInfo = autocompletePrediction.getSecondaryText(STYLE_BOLD)
      .toString();
  }

  public Place() {

  }

  /**
   * Joins name with the part of secondaryInfo before its first comma: name "A" with "B, C, D"
   * gives "A, B". With no comma it appends the whole secondaryInfo. A null or empty secondaryInfo
   * gives "".
   */
  public String getCity() {
    String city = "";
    if (!StringUtils.isEmpty(secondaryInfo)) {
      int comma = secondaryInfo.indexOf(',');
      city = name + ", " + (comma < 0 ? secondaryInfo : secondaryInfo.substring(0, comma));
    }
    return city;
  }

  public String getCityName() {
    return cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  /**
   * Joins locality, admin area and country with ", " only between the parts that are present:
   * locality "B", no admin area and country "D" give "B, D". cityName is the locality, or "" when
   * it is empty, and placeId stays null.
   */
  public Place(Address address) {
    this.latLng = new com.google.android.gms.maps.model.LatLng(address.getLatitude(), address.getLongitude());

    this.name = address.getSubLocality();
    this.cityName = "";

    this.secondaryInfo = "";
    if (!StringUtils.isEmpty(address.getLocality())) {
      this.secondaryInfo = secondaryInfo + address.getLocality();
      this.cityName = address.getLocality();
    }
    if (!StringUtils.isEmpty(address.getAdminArea())) {
      if (!StringUtils.isEmpty(secondaryInfo)) {
        secondaryInfo = secondaryInfo + ", ";
      }
      this.secondaryInfo = secondaryInfo + address.getAdminArea();
    }
    if (!StringUtils.isEmpty(address.getCountryName())) {
      if (!StringUtils.isEmpty(secondaryInfo)) {
        secondaryInfo = secondaryInfo + ", ";
      }
      this.secondaryInfo = secondaryInfo + address.getCountryName();
    }
    this.postalCode = address.getPostalCode();
  }

  public String getPostalCode() {
    return postalCode;
  }

  public String getName() {
    return name;
  }

  public String getPlaceId() {
    return placeId;
  }

  /**
   * Copies the coordinates into the package's own LatLng type and serializes that with Gson.
   * Returns "" when no coordinates are set.
   */
  public String getLatLong() {
    String latLong = "";
    if (latLng != null) {
      LatLng ll = new LatLng(latLng.latitude, latLng.longitude);
      latLong = new Gson().toJson(ll);
    }
    return latLong;
  }

  /**
   * Puts one space between latitude and longitude, e.g. 12.5 and 77.25 give "12.5 77.25". Returns
   * empty when latLng is null.
   */
  public String getLatLongString() {
    StringBuilder target = new StringBuilder();

    if (latLng != null) {
      target.append(latLng.latitude);
      target.append(" ");
      target.append(latLng.longitude);
    }
    return target.toString();
  }

  public String getSecondaryInfo() {
    return secondaryInfo;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public com.google.android.gms.maps.model.LatLng getLatLng() {
    return latLng;
  }

  public void setLatLng(com.google.android.gms.maps.model.LatLng latLng) {
    this.latLng = latLng;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    dest.writeString(this.placeId);
    dest.writeString(this.name);
    dest.writeString(this.secondaryInfo);
    dest.writeParcelable(this.latLng, flags);
    dest.writeString(this.cityName);
    dest.writeString(this.postalCode);
    dest.writeString(this.stateName);
  }

  protected Place(Parcel in) {
    this.selected = in.readByte() != 0;
    this.placeId = in.readString();
    this.name = in.readString();
    this.secondaryInfo = in.readString();
    this.latLng = in.readParcelable(com.google.android.gms.maps.model.LatLng.class.getClassLoader());
    this.cityName = in.readString();
    this.postalCode = in.readString();
    this.stateName = in.readString();
  }

  public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
    @Override
    public Place createFromParcel(Parcel source) {
      return new Place(source);
    }

    @Override
    public Place[] newArray(int size) {
      return new Place[size];
    }
  };
}
