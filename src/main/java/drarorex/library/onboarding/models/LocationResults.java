/*
 * Describes a place or school chosen during onboarding. Gson fills the place fields (place id,
 * name, vicinity, formatted address, address components) from a place-search JSON result. Each
 * constructor builds one kind of entry locally: a school found by id, or an added school
 * identified by coordinates, by a place id, or by state, city and name with their Value objects.
 * Selection and search-type state are set afterwards through setters, and two methods turn the
 * coordinates or the school details into JSON strings.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationResults implements Parcelable {
    @SerializedName("place_id")
    private String placeId;
    @SerializedName("name")
    private String name;
    @SerializedName("vicinity")
    private String vicinity;
    @SerializedName("formatted_address")
    private String formattedAddress;
    @SerializedName("address_components")
    private List<AddressComponent> addressComponents;
    /**
     * The fields from here on have no serialized name; the constructors, setters and parcel set
     * them.
     */
    private boolean selected;
    /**
     * True in each of the three name-and-city constructors and false in the id constructor;
     * setSchoolAdded can change it later.
     */
    private boolean isSchoolAdded;
    private String schoolName;
    private String schoolCity;
    private String schoolState;
    /**
     * Uses the fully qualified Maps type because the unqualified LatLng in getLatLong resolves to
     * a separate class in this package. Only the coordinate constructor or a parcel sets it.
     */
    private com.google.android.gms.maps.model.LatLng latLng = null;

    /**
     * Value holders for school name, city and state, set by the six-argument constructor or the
     * setters and kept across parcelling.
     */
    private Value valueSchoolName, valueSchoolCity, valueSchoolState;

    /**
     * Only the id-based constructor sets this true by default; setSchoolFromDrarorexSearch can
     * override it.
     */
    private boolean isSchoolFromDrarorexSearch = false;
    private int schoolId;

    private String selectedSearchType;

    /**
     * Builds an id-based search entry, so placeId, coordinates and the school name, city and state
     * stay null. A Match holding such an entry has no place id to compare, so Match.equals returns
     * false for it.
     */
    public LocationResults(int schoolId, String name, String vicinity) {
        isSchoolFromDrarorexSearch = true;
        isSchoolAdded = false;
        this.schoolId = schoolId;
        this.name = name;
        this.vicinity = vicinity;
    }

    /**
     * Reads 16 fields in exactly the order writeToParcel writes them, with class loaders for the
     * nested LatLng and Value objects. If the two orders drift, later fields read the wrong bytes
     * or the read fails.
     */
    public LocationResults(Parcel in) {
        placeId = in.readString();
        name = in.readString();
        vicinity = in.readString();
        formattedAddress = in.readString();
        schoolName = in.readString();
        schoolCity = in.readString();
        schoolState = in.readString();
        selected = in.readByte() != 0;
        isSchoolAdded = in.readByte() != 0;
        latLng = in.readParcelable(com.google.android.gms.maps.model.LatLng.class.getClassLoader());
        valueSchoolName = in.readParcelable(Value.class.getClassLoader());
        valueSchoolCity = in.readParcelable(Value.class.getClassLoader());
        valueSchoolState = in.readParcelable(Value.class.getClassLoader());
        isSchoolFromDrarorexSearch = in.readByte() != 0;
        schoolId = in.readInt();
        selectedSearchType = in.readString();
    }

    /**
     * Coordinate-based added school; the state and place id stay null, and this constructor sets
     * the latLng that getLatLong needs.
     */
    public LocationResults(String cityName, String schoolName, com.google.android.gms.maps.model.LatLng latLng) {
        isSchoolAdded = true;
        this.schoolCity = cityName;
        this.schoolName = schoolName;
        this.latLng = latLng;
    }

    /**
     * Added school described by state, city and name, together with their matching Value objects;
     * the coordinates and place id stay null.
     */
    public LocationResults(String stateName, String cityName, String schoolName, Value valueState,
                           Value valueCity, Value valueSchool) {
        isSchoolAdded = true;
        this.schoolState = stateName;
        this.schoolCity = cityName;
        this.schoolName = schoolName;
        this.valueSchoolState = valueState;
        this.valueSchoolCity = valueCity;
        this.valueSchoolName = valueSchool;
    }

    /**
     * Added school identified by a place id, which Match.equals uses to compare school matches.
     */
    public LocationResults(String cityName, String schoolName, String placeId) {
        isSchoolAdded = true;
        this.schoolCity = cityName;
        this.schoolName = schoolName;
        this.placeId = placeId;
    }

    public static final Creator<LocationResults> CREATOR = new Creator<LocationResults>() {
        @Override
        public LocationResults createFromParcel(Parcel in) {
            return new LocationResults(in);
        }

        @Override
        public LocationResults[] newArray(int size) {
            return new LocationResults[size];
        }
    };

    public String getSelectedSearchType() {
        return selectedSearchType;
    }

    public void setSelectedSearchType(String  selectedSearchType) {
        this.selectedSearchType = selectedSearchType;
    }

    public boolean isSchoolFromDrarorexSearch() {
        return isSchoolFromDrarorexSearch;
    }

    public void setSchoolFromDrarorexSearch(boolean isSchoolFromDrarorexSearch) {
        this.isSchoolFromDrarorexSearch = isSchoolFromDrarorexSearch;
    }

    public boolean isSchoolAdded() {
        return isSchoolAdded;
    }

    public void setSchoolAdded(boolean schoolAdded) {
        isSchoolAdded = schoolAdded;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolCity() {
        return schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity;
    }

    public String getSchoolState() {
        return schoolState;
    }

    public void setSchoolState(String schoolState) {
        this.schoolState = schoolState;
    }

    /**
     * Writes every field except addressComponents, so that list is null after the object is
     * rebuilt from a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeId);
        dest.writeString(name);
        dest.writeString(vicinity);
        dest.writeString(formattedAddress);
        dest.writeString(schoolName);
        dest.writeString(schoolCity);
        dest.writeString(schoolState);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (isSchoolAdded ? 1 : 0));
        dest.writeParcelable(latLng, flags);
        dest.writeParcelable(valueSchoolName, flags);
        dest.writeParcelable(valueSchoolCity, flags);
        dest.writeParcelable(valueSchoolState, flags);
        dest.writeByte((byte) (isSchoolFromDrarorexSearch ? 1 : 0));
        dest.writeInt(schoolId);
        dest.writeString(selectedSearchType);
    }

    public com.google.android.gms.maps.model.LatLng getLatLng() {
        return latLng;
    }

    /**
     * Copies the Maps coordinates into the local LatLng class and serializes it with Gson. For
     * example, latitude 12.97 and longitude 77.59 become a JSON object holding those two numbers
     * under that class's field names. A null latLng throws NullPointerException here.
     */
    public String getLatLong() {
        LatLng latLng1 = new LatLng(latLng.latitude, latLng.longitude);
        Gson gson = new Gson();
        return gson.toJson(latLng1);
    }

    /**
     * Packs the school name, city and state into a SchoolInfo and serializes it with a new Gson
     * instance on each call.
     */
    public String getSchoolInfo() {
        SchoolInfo info = new SchoolInfo(schoolName, schoolCity, schoolState);
        Gson gson = new Gson();
        return gson.toJson(info);
    }

    public Value getValueSchoolName() {
        return valueSchoolName;
    }

    public void setValueSchoolName(Value valueSchoolName) {
        this.valueSchoolName = valueSchoolName;
    }

    public Value getValueSchoolCity() {
        return valueSchoolCity;
    }

    public void setValueSchoolCity(Value valueSchoolCity) {
        this.valueSchoolCity = valueSchoolCity;
    }

    public Value getValueSchoolState() {
        return valueSchoolState;
    }

    public void setValueSchoolState(Value valueSchoolState) {
        this.valueSchoolState = valueSchoolState;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public List<AddressComponent> getAddressComponents() {
        return addressComponents;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
