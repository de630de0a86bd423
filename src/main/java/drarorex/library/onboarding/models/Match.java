/*
 * Models one answer condition in an onboarding flow. A match is keyed by a string and carries ids
 * with an any/all type, a Place, a LocationResults school, or a subject list. equals decides
 * whether one match satisfies another, and Flow.matchesFlow relies on it through containsAll;
 * hashCode sums the same parts. Every field, including the access token, is written to and read
 * from a Parcel.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Match implements Parcelable {

    @SerializedName("key")
    private String key;
    @SerializedName("ids")
    private List<Integer> ids;
    @SerializedName("type")
    private String type;

    private String accessToken;

    private Place place;
    private LocationResults location;
    /**
     * Starts as an empty list so the parcel constructor can fill it with readTypedList; the
     * subject constructor replaces it with the caller's list.
     */
    private List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> subject = new ArrayList<>();

    /**
     * Reads in the order writeToParcel writes, and creates ids before readList because readList
     * adds into an existing list.
     */
    protected Match(Parcel in) {
        key = in.readString();
        ids = new ArrayList<>();
        in.readList(ids, Integer.class.getClassLoader());
        type = in.readString();
        accessToken = in.readString();
        place = in.readParcelable(Place.class.getClassLoader());
        location = in.readParcelable(LocationResults.class.getClassLoader());
        in.readTypedList(subject, SubjectResponseData.DataBean.SubjectsDataBean.Subject.CREATOR);
    }

    public Match(String key, String type, List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> subject) {
        this.key = key;
        this.subject = subject;
        this.type = type;
    }

    public Match(String key, List<Integer> ids) {
        this.key = key;
        this.ids = ids;
    }

    public Match(String key, List<Integer> ids, String type) {
        this.key = key;
        this.ids = ids;
        this.type = type;
    }

    /**
     * Sets the key to "school" so that equals compares this match only with other school matches,
     * by place id.
     */
    public Match(LocationResults location) {
        this.key = "school";
        this.location = location;
    }

    /**
     * Sets the key to "location"; equals compares location matches by place id, or by coordinates
     * when there is no id.
     */
    public Match(Place place) {
        this.key = "location";
        this.place = place;
    }

    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getKey() {
        return key;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public Place getPlace() {
        return place;
    }

    public LocationResults getLocation() {
        return location;
    }

    public List<SubjectResponseData.DataBean.SubjectsDataBean.Subject> getSubject() {
        return subject;
    }

    /**
     * Returns a placeholder with key "not_found", an empty id list and a null type.
     */
    public static Match newEmptyMatch() {
        return new Match("not_found", new ArrayList<>());
    }

    @Override
    public boolean equals(Object obj) {
        // A non-Match argument throws ClassCastException at the cast, and null returns false; both
        // sides must have the same key before anything else is checked.
        Match other = (Match) obj;
        boolean isMatch = other != null && getKey().equals(other.getKey());
        if (!isMatch) return false;

        // A place with a place id equals another only when the ids are the same; without an id,
        // both places must have equal coordinates.
        if (place != null) {
            if (!TextUtils.isEmpty(place.getPlaceId())) {
                return other.getPlace() != null && place.getPlaceId().equals(other.getPlace().getPlaceId());
            } else if (place.getLatLng() != null && other.getPlace() != null && place.getLatLng().equals(other.getPlace().getLatLng())) {
                return true;
            } else return false;
        } else if (location != null) {
            if (!TextUtils.isEmpty(location.getPlaceId())) {
                return other.getLocation() != null && location.getPlaceId().equals(other.getLocation().getPlaceId());
            } else return false;
        } else {
            // The other match's type is used when it is set; otherwise this match's type applies.
            // In "any" mode, ids [1,2] against other ids [2,5] give true through the shared 2. In
            // "all" mode, this [1,2,3] against other [1,3] gives true, but the reverse gives
            // false. Any other type, or none, gives false.
            String type = TextUtils.isEmpty(other.type) ? this.type : other.type;

            if ("any".equals(type)) {
                //Return true if any ids match
                for (Integer id : idsOrEmpty(other)) {
                    if (idsOrEmpty(this).contains(id)) return true;
                }
                return false;
            } else if ("all".equals(type)) {
                //Return if all ids match
                return idsOrEmpty(this).containsAll(idsOrEmpty(other));
            } else return false;
        }

    }

    /**
     * Treats null ids as an empty list so the any/all checks never dereference null.
     */
    private static List<Integer> idsOrEmpty(Match match) {
        return match.getIds() != null ? match.getIds() : new ArrayList<Integer>();
    }

    @Override
    public int hashCode() {
        // Adds the key hash, each id, the type hash and the place and location hashes. Addition
        // ignores order, so ids [1,2] and [2,1] both add 3.
        int hash = 259;
        hash += key.hashCode();

        if (ids != null)
            for (int id : ids)
                hash += id;

        if (!TextUtils.isEmpty(type)) {
            hash += type.hashCode();
        }

        if (place != null) hash += place.hashCode();
        if (location != null) hash += location.hashCode();

        return hash;
    }

    /**
     * Writes key, ids, type, token, place, location, then subjects; the parcel constructor must
     * read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeList(ids);
        dest.writeString(type);
        dest.writeString(accessToken);
        dest.writeParcelable(place, flags);
        dest.writeParcelable(location, flags);
        dest.writeTypedList(subject);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
