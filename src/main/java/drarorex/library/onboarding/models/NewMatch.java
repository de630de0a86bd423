/*
 * Carries one onboarding selection as a key plus one payload: a list of integer ids with an
 * optional type, a Place, or a LocationResults. The Place and LocationResults constructors fix the
 * key to "location" and "school", the same strings as Page.CITY_STRING and Page.SCHOOL_STRING, so
 * the key shows which payload is set. Gson maps ids, key and type by their serialized names, and
 * maps the other fields by field name. The subject list is created once and handed out by
 * getSubject, so callers fill it in place.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class NewMatch implements Parcelable {
    /**
     * Final and never replaced; getSubject returns this same list, so adding through that getter
     * is the only way to fill it.
     */
    private final List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> subject = new ArrayList<>();
    @SerializedName("ids")
    private List<Integer> ids;
    @SerializedName("key")
    private String key;
    private String accessToken;
    @SerializedName("type")
    private String type;
    private Place place;
    private LocationResults location;

    /**
     * Private, so within the shown code only the nested Creator builds instances this way; every
     * field except the empty subject list stays null.
     */
    private NewMatch() {

    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public LocationResults getLocation() {
        return location;
    }

    public void setLocation(LocationResults location) {
        this.location = location;
    }

    public List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> getSubject() {
        return subject;
    }

    public NewMatch(String key, List<Integer> ids) {
        this.key = key;
        this.ids = ids;
    }

    public NewMatch(String key, List<Integer> ids, String type) {
        this.key = key;
        this.ids = ids;
        this.type = type;
    }

    /**
     * Uses the city page key; ids, type and location stay null.
     */
    public NewMatch(Place place) {
        key = "location";
        this.place = place;
    }

    /**
     * Uses the school page key; ids, type and place stay null.
     */
    public NewMatch(LocationResults location) {
        key = "school";
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }

    public final static Parcelable.Creator CREATOR = new NewMatch.Creator();

    public static final class Creator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel in) {
            return in.readInt() != 0 ? new NewMatch() : null;
        }

        @Override
        public Object[] newArray(int size) {
            return new NewMatch[size];
        }
    }

}
