/*
 * Maps a user record from JSON, with Gson filling each private field from the key named in its
 * @SerializedName annotation. The one computed accessor reads the nested ViewingSyllabus, not this
 * class's own klass field, and keeps only the digits of its klass string. equals, hashCode and
 * toString each cover all 23 fields in the same declared order, so two users are equal only when
 * every field matches.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class MyPlanUser {
    /**
     * Stored and compared as a plain int, so a JSON value of 0 or 1 stays a number here and is
     * never turned into a boolean.
     */
    @SerializedName("is_paid_user")
    private int isPaidUser;
    @SerializedName("signedup_on")
    private String signedupOn;
    @SerializedName("viewing_syllabus")
    private ViewingSyllabus viewingSyllabus;
    /**
     * Declared as Object, so Gson fills it with whatever generic value the JSON holds (string,
     * number, map or list). equals and hashCode then rely on that value's own equality.
     */
    @SerializedName("address")
    private Object address;
    @SerializedName("pincode")
    private Object pincode;
    @SerializedName("goal_score")
    private int goalScore;
    @SerializedName("phone")
    private String phone;
    @SerializedName("photo_url_sizes")
    private MyPlanPhotoUrlSizes photoUrlSizes;
    @SerializedName("year")
    private int year;
    @SerializedName("phone_dict")
    private PhoneDict phoneDict;
    @SerializedName("id")
    private int userId;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("city")
    private String city;
    @SerializedName("name")
    private String name;
    @SerializedName("google_id")
    private Object googleId;
    @SerializedName("country")
    private String country;
    @SerializedName("focus_exam")
    private Object focusExam;
    @SerializedName("batch")
    private String batch;
    @SerializedName("score")
    private int score;
    @SerializedName("board")
    private String board;
    @SerializedName("facebook_id")
    private Object facebookId;
    @SerializedName("email")
    private String email;
    /**
     * Top-level klass, kept apart from viewingSyllabus.klass; getKlassDigits does not read it.
     */
    @SerializedName("klass")
    private String klass;

    /**
     * Walks viewingSyllabus.getKlass() one char at a time and keeps the chars Character.isDigit
     * accepts, in order, so "Class 10" gives "10" and a value with no digits gives "". A null
     * viewingSyllabus or a null klass inside it throws NullPointerException. The declared
     * IOException is not thrown by anything in the body.
     */
    public String getKlassDigits() throws IOException {
        StringBuilder sb = new StringBuilder();
        CharSequence charSequence = viewingSyllabus.getKlass();
        for (int i = 0; i < charSequence.length(); i++) {
            char c = charSequence.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        String klassDigits = sb.toString();
        return klassDigits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyPlanUser)) return false;
        MyPlanUser user = (MyPlanUser) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields are compared safely; int fields use ==.
        return isPaidUser == user.isPaidUser &&
                Intrinsics.areEqual(signedupOn, user.signedupOn) &&
                Intrinsics.areEqual(viewingSyllabus, user.viewingSyllabus) &&
                Intrinsics.areEqual(address, user.address) &&
                Intrinsics.areEqual(pincode, user.pincode) &&
                goalScore == user.goalScore &&
                Intrinsics.areEqual(phone, user.phone) &&
                Intrinsics.areEqual(photoUrlSizes, user.photoUrlSizes) &&
                year == user.year &&
                Intrinsics.areEqual(phoneDict, user.phoneDict) &&
                userId == user.userId &&
                Intrinsics.areEqual(photoUrl, user.photoUrl) &&
                Intrinsics.areEqual(city, user.city) &&
                Intrinsics.areEqual(name, user.name) &&
                Intrinsics.areEqual(googleId, user.googleId) &&
                Intrinsics.areEqual(country, user.country) &&
                Intrinsics.areEqual(focusExam, user.focusExam) &&
                Intrinsics.areEqual(batch, user.batch) &&
                score == user.score &&
                Intrinsics.areEqual(board, user.board) &&
                Intrinsics.areEqual(facebookId, user.facebookId) &&
                Intrinsics.areEqual(email, user.email) &&
                Intrinsics.areEqual(klass, user.klass);
    }

    @Override
    public int hashCode() {
        // Starts from isPaidUser and folds in each field as result*31 plus its hash, with 0 for
        // null, in the same order equals checks them. Overflow simply wraps. A user whose fields
        // are all null or 0 hashes to 0.
        int result = isPaidUser;
        result = 31 * result + (signedupOn != null ? signedupOn.hashCode() : 0);
        result = 31 * result + (viewingSyllabus != null ? viewingSyllabus.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (pincode != null ? pincode.hashCode() : 0);
        result = 31 * result + goalScore;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (photoUrlSizes != null ? photoUrlSizes.hashCode() : 0);
        result = 31 * result + year;
        result = 31 * result + (phoneDict != null ? phoneDict.hashCode() : 0);
        result = 31 * result + userId;
        result = 31 * result + (photoUrl != null ? photoUrl.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (googleId != null ? googleId.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (focusExam != null ? focusExam.hashCode() : 0);
        result = 31 * result + (batch != null ? batch.hashCode() : 0);
        result = 31 * result + score;
        result = 31 * result + (board != null ? board.hashCode() : 0);
        result = 31 * result + (facebookId != null ? facebookId.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (klass != null ? klass.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the class as "User" and userId under its JSON name "id".
        return "User(isPaidUser=" + isPaidUser + ", signedupOn=" + signedupOn + ", viewingSyllabus=" + viewingSyllabus + ", address=" + address + ", pincode=" + pincode + ", goalScore=" + goalScore + ", phone=" + phone + ", photoUrlSizes=" + photoUrlSizes + ", year=" + year + ", phoneDict=" + phoneDict + ", id=" + userId + ", photoUrl=" + photoUrl + ", city=" + city + ", name=" + name + ", googleId=" + googleId + ", country=" + country + ", focusExam=" + focusExam + ", batch=" + batch + ", score=" + score + ", board=" + board + ", facebookId=" + facebookId + ", email=" + email + ", klass=" + klass +  ")";
    }
}
