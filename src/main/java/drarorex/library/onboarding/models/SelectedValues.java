/*
 * Holds a user's onboarding choices, read from JSON by Gson through the @SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in exactly the same order, with the same presence-flag layout, or every
 * later field is misread. The no-argument constructor goes through the mask constructor, so the
 * single ids start at -1. getPreSelectedValues treats -1 as "not chosen" when it turns the id
 * fields into an ordered map of NewMatch entries. That map is also kept in preSelections, which is
 * never parcelled.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import drarorex.library.domain.interactor.onboarding.models.Subject;

public final class SelectedValues implements Parcelable {
    /**
     * Raw-typed creator that Android finds by the name CREATOR when it rebuilds the object from a
     * parcel.
     */
    public static final Parcelable.Creator CREATOR = new SelectedValues.Creator();
    /**
     * Single-choice ids. getPreSelectedValues treats both null and -1 as no selection, and -1 is
     * what the no-argument constructor starts with.
     */
    @SerializedName("board_id")
    private Integer boardId;
    @SerializedName("discipline_id")
    private Integer disciplineId;
    @SerializedName("klass_id")
    private Integer klassId;
    /**
     * Multi-choice id lists; getPreSelectedValues skips them when they are null or empty.
     */
    @SerializedName("exam_ids")
    private List<Integer> examIds;
    @SerializedName("purpose_ids")
    private List<Integer> purposeIds;
    @SerializedName("subject_ids")
    private List<Integer> subjectIds;
    @SerializedName("location")
    private String location;
    @SerializedName("email")
    private String email;
    /**
     * Boxed so that an absent value stays null; the parcel records that null with a separate flag.
     */
    @SerializedName("phone_verified")
    private Boolean phoneVerified;
    @SerializedName("school_in_onboarding")
    private Boolean schoolInOnboarding;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("country_iso_code")
    private String countryIsoCode;
    @SerializedName("state")
    private String state;
    /**
     * These four school fields are final and have no setters; schoolId is a primitive int, so it
     * holds 0 rather than null when unset.
     */
    @SerializedName("school_search_provider")
    private final String schoolSearchProvider;
    @SerializedName("school_place_id")
    private final String schoolPlaceId;
    @SerializedName("school_id")
    private final int schoolId;

    @SerializedName("school_name")
    private final String schoolName;

    /**
     * Full Subject objects, parcelled through Subject's own writeToParcel and CREATOR, unlike
     * subjectIds, which holds bare ids.
     */
    @SerializedName("subject")
    private List<Subject> subjects;

    /**
     * Stores every argument exactly as given, with no defaulting; only the mask constructor
     * applies defaults.
     */
    public SelectedValues(Integer boardId, Integer disciplineId, Integer klassId,
                          List<Integer> examIds, List<Integer> purposeIds,
                          List<Integer> subjectIds, String location,
                          String email, Boolean phoneVerified,
                          Boolean schoolInOnboarding, String phone,
                          String name, String countryIsoCode,
                          String state, String schoolSearchProvider,
                          String schoolPlaceId, int schoolId, String schoolName,
                          List<Subject> subjects) {
        this.boardId = boardId;
        this.disciplineId = disciplineId;
        this.klassId = klassId;
        this.examIds = examIds;
        this.purposeIds = purposeIds;
        this.subjectIds = subjectIds;
        this.location = location;
        this.email = email;
        this.phoneVerified = phoneVerified;
        this.schoolInOnboarding = schoolInOnboarding;
        this.phone = phone;
        this.name = name;
        this.countryIsoCode = countryIsoCode;
        this.state = state;
        this.schoolSearchProvider = schoolSearchProvider;
        this.schoolPlaceId = schoolPlaceId;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.subjects = subjects;
    }

    public final Integer getBoardId() {
        return this.boardId;
    }

    public final void setBoardId(Integer boardId) {
        this.boardId = boardId;
    }

    public final Integer getDisciplineId() {
        return this.disciplineId;
    }

    public final void setDisciplineId(Integer disciplineId) {
        this.disciplineId = disciplineId;
    }

    public final Integer getKlassId() {
        return this.klassId;
    }

    public final void setKlassId(Integer klassId) {
        this.klassId = klassId;
    }

    public final List<Integer> getExamIds() {
        return this.examIds;
    }

    public final void setExamIds(List<Integer> examIds) {
        this.examIds = examIds;
    }

    public final List<Integer> getPurposeIds() {
        return this.purposeIds;
    }

    public final void setPurposeIds(List<Integer> purposeIds) {
        this.purposeIds = purposeIds;
    }

    public final List<Integer> getSubjectIds() {
        return this.subjectIds;
    }

    public final void setSubjectIds(List<Integer> subjectIds) {
        this.subjectIds = subjectIds;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final Boolean getPhoneVerified() {
        return this.phoneVerified;
    }

    public final void setPhoneVerified(Boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public final Boolean getSchoolInOnboarding() {
        return this.schoolInOnboarding;
    }

    public final void setSchoolInOnboarding(Boolean schoolInOnboarding) {
        this.schoolInOnboarding = schoolInOnboarding;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getCountryIsoCode() {
        return this.countryIsoCode;
    }

    public final void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public final String getState() {
        return this.state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final String getSchoolSearchProvider() {
        return this.schoolSearchProvider;
    }

    public final String getSchoolPlaceId() {
        return this.schoolPlaceId;
    }

    public final int getSchoolId() {
        return this.schoolId;
    }

    public final String getSchoolName() {
        return this.schoolName;
    }

    public final List<Subject> getSubjects() {
        return subjects;
    }

    public final void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    /**
     * Holds the last map built by getPreSelectedValues or given to setPreSelections. It is neither
     * a constructor argument nor written to the parcel, so an instance rebuilt from a parcel has
     * it null until one of those runs.
     */
    private LinkedHashMap<String, NewMatch> preSelections;

    public final LinkedHashMap<String, NewMatch> getPreSelections() {
        return preSelections;
    }

    public final void setPreSelections(LinkedHashMap<String, NewMatch> selections) {
        this.preSelections = selections;
    }

    /**
     * Rebuilds preSelections from the current id fields and returns it, replacing whatever map was
     * there, including one given to setPreSelections. Entries go in the order klass, purpose,
     * exam, subject, board, discipline, and the LinkedHashMap iterates in first-insertion order.
     * Example: klassId 5, purposeIds empty, examIds [3, 4], boardId -1 and disciplineId null give
     * two entries, klass with [5] and then exam with [3, 4].
     */
    public final LinkedHashMap<String, NewMatch> getPreSelectedValues() {
        LinkedHashMap<String, NewMatch> innerSelections = this.preSelections;
        // Each call makes a fresh map, so a map returned by an earlier call is not changed by this
        // rebuild.
        this.preSelections = new LinkedHashMap<>();

        // A single id is wrapped in a one-element list so that every NewMatch carries a list; -1
        // is skipped the same way as null.
        if (this.klassId != null && (!Intrinsics.areEqual(this.klassId, -1))) {
            ArrayList selectionsList = new ArrayList();
            selectionsList.add(this.klassId);
            NewMatch match = new NewMatch("klass", (List) selectionsList);
            preSelections.put(match.getKey(), match);
        }

        // Multi-id lists go to NewMatch as they are, but only when they hold at least one id.
        if (this.purposeIds != null && purposeIds.size() > 0) {
            NewMatch match = new NewMatch("purpose", this.purposeIds);
            preSelections.put(match.getKey(), match);
        }

        if (this.examIds != null && examIds.size() > 0) {
            NewMatch match = new NewMatch("exam", this.examIds);
            preSelections.put(match.getKey(), match);
        }

        if (this.subjectIds != null && subjectIds.size() > 0) {
            NewMatch match = new NewMatch("subject", this.subjectIds);
            preSelections.put(match.getKey(), match);
        }

        if (this.boardId != null && (!Intrinsics.areEqual(this.boardId, -1))) {
            ArrayList selectionsList = new ArrayList();
            selectionsList.add(this.boardId);
            NewMatch match = new NewMatch("board", (List) selectionsList);
            preSelections.put(match.getKey(), match);
        }

        if (this.disciplineId != null && (!Intrinsics.areEqual(this.disciplineId, -1))) {
            ArrayList selectionsList = new ArrayList();
            selectionsList.add(this.disciplineId);
            NewMatch match = new NewMatch("discipline", (List) selectionsList);
            preSelections.put(match.getKey(), match);
        }
        return preSelections;
    }

    /**
     * Passes mask 524287, which has all 19 low bits set, so every parameter takes its default: the
     * three single ids become -1, schoolId becomes 0, and everything else is null. Gson can build
     * instances through this constructor, so ids missing from the JSON keep -1.
     */
    public SelectedValues() {
        this((Integer) null, (Integer) null, (Integer) null, (List) null, (List) null,
                (List) null, (String) null, (String) null, (Boolean) null, (Boolean) null,
                (String) null, (String) null, (String) null, (String) null, (String) null,
                (String) null, 0, (String) null, (List) null, 524287, (DefaultConstructorMarker) null);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable field is written as an int presence flag, 1 or 0, followed by its value only
     * when present. Lists add their size before the elements, and Strings go through writeString,
     * which records null by itself. Example: boardId null and disciplineId 7 write 0, then 1, 7.
     * Any change here must be mirrored in Creator.createFromParcel, which reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Integer idValue = this.boardId;
        if (idValue != null) {
            int value = 1;
            parcel.writeInt(value);
            parcel.writeInt(idValue);
        } else {
            parcel.writeInt(0);
        }

        idValue = this.disciplineId;
        if (idValue != null) {
            int value = 1;
            parcel.writeInt(value);
            parcel.writeInt(idValue);
        } else {
            parcel.writeInt(0);
        }

        idValue = this.klassId;
        if (idValue != null) {
            int value = 1;
            parcel.writeInt(value);
            parcel.writeInt(idValue);
        } else {
            parcel.writeInt(0);
        }

        // A list is written as flag 1, its size, then one int per element. A null list is just
        // flag 0, while an empty list writes 1 then 0, so the two stay distinct after reading.
        Collection collection = this.examIds;
        if (collection != null) {
            int value = 1;
            parcel.writeInt(value);
            value = collection.size();
            parcel.writeInt(value);
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                Integer element = (Integer) iterator.next();
                parcel.writeInt(element);
            }
        } else {
            parcel.writeInt(0);
        }

        collection = this.purposeIds;
        if (collection != null) {
            int value = 1;
            parcel.writeInt(value);
            value = collection.size();
            parcel.writeInt(value);
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                Integer element = (Integer) iterator.next();
                parcel.writeInt(element);
            }
        } else {
            parcel.writeInt(0);
        }


        collection = this.subjectIds;
        if (collection != null) {
            int value = 1;
            parcel.writeInt(value);
            value = collection.size();
            parcel.writeInt(value);
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                value = ((Number) iterator.next()).intValue();
                parcel.writeInt(value);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.location);
        parcel.writeString(this.email);
        // Each Boolean uses two ints: the presence flag, then 1 for true or 0 for false.
        Boolean booleanObj = this.phoneVerified;
        if (booleanObj != null) {
            parcel.writeInt(1);
            parcel.writeInt(booleanObj ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        booleanObj = schoolInOnboarding;
        if (booleanObj != null) {
            parcel.writeInt(1);
            parcel.writeInt(booleanObj ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.phone);
        parcel.writeString(this.name);
        parcel.writeString(this.countryIsoCode);
        parcel.writeString(this.state);
        parcel.writeString(this.schoolSearchProvider);
        parcel.writeString(this.schoolPlaceId);
        // schoolId is primitive, so it is written with no presence flag.
        parcel.writeInt(this.schoolId);
        parcel.writeString(this.schoolName);
        // Each Subject writes itself with flags 0, and Subject.CREATOR reads those bytes back in
        // createFromParcel.
        collection = this.subjects;
        if (collection != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection.size());

            for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
                Subject element = (Subject) iterator.next();
                element.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    // Every bit set in mask replaces the matching argument with its default value.
    public SelectedValues(Integer boardId, Integer disciplineId, Integer klassId, List examIds, List purposeIds,
                          List subjectIds, String location, String email, Boolean phoneVerified, Boolean schoolInOnboarding,
                          String phone, String name, String countryIsoCode, String state, String schoolSearchProvider,
                          String schoolPlaceId, int schoolId, String schoolName, List subjects, int mask,
                          DefaultConstructorMarker marker) {
        // The bit of value 2^n selects the parameter at zero-based position n. For example, mask 5
        // (bits 1 and 4) resets boardId and klassId to -1 and keeps the rest as passed. Ids
        // default to -1, schoolId to 0, and all other parameters to null.
        this((mask & 1) != 0 ? Integer.valueOf(-1) : boardId,
                (mask & 2) != 0 ? Integer.valueOf(-1) : disciplineId,
                (mask & 4) != 0 ? Integer.valueOf(-1) : klassId,
                (mask & 8) != 0 ? (List) null : examIds,
                (mask & 16) != 0 ? (List) null : purposeIds,
                (mask & 32) != 0 ? (List) null : subjectIds,
                (mask & 64) != 0 ? null : location,
                (mask & 128) != 0 ? null : email,
                (mask & 256) != 0 ? null : phoneVerified,
                (mask & 512) != 0 ? null : schoolInOnboarding,
                (mask & 1024) != 0 ? null : phone,
                (mask & 2048) != 0 ? null : name,
                (mask & 4096) != 0 ? null : countryIsoCode,
                (mask & 8192) != 0 ? null : state,
                (mask & 16384) != 0 ? null : schoolSearchProvider,
                (mask & 0x8000) != 0 ? null : schoolPlaceId,
                (mask & 0x10000) != 0 ? 0 : schoolId,
                (mask & 131072) != 0 ? null : schoolName,
                (mask & 262144) != 0 ? (List) null : subjects);
    }

    /**
     * Rebuilds a SelectedValues by reading the parcel in exactly the order writeToParcel wrote it.
     * Each read consumes data, so moving any read shifts every later field.
     */
    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");

            int flag = in.readInt();
            List<Subject> inSubjects = null;
            Integer inBoardId = flag != 0 ? Integer.valueOf(in.readInt()) : null;
            // Java evaluates the condition's readInt before the value's, which matches the
            // flag-then-value order; for an absent id only the flag is consumed.
            Integer inDisciplineId = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer inKlassId = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;

            List<Integer> inExamIds;
            // The loop counts size down to 0 and reads one int per element into an ArrayList sized
            // ahead for that count.
            if (in.readInt() != 0) {
                int size = in.readInt();
                inExamIds = new ArrayList<>(size);
                for (; size != 0; --size) {
                    inExamIds.add(in.readInt());
                }
            } else {
                inExamIds = null;
            }

            List<Integer> inPurposeIds;
            if (in.readInt() != 0) {
                int size = in.readInt();
                inPurposeIds = new ArrayList<>(size);
                for (; size != 0; --size) {
                    inPurposeIds.add(in.readInt());
                }
            } else {
                inPurposeIds = null;
            }

            List<Integer> inSubjectIds;
            if (in.readInt() != 0) {
                int size = in.readInt();
                inSubjectIds = new ArrayList<>(size);
                for (; size != 0; --size) {
                    inSubjectIds.add(in.readInt());
                }
            } else {
                inSubjectIds = null;
            }

            String inLocation = in.readString();
            String inEmail = in.readString();
            // The outer int is the presence flag and the inner int is the value, where nonzero
            // means true.
            Boolean inPhoneVerified = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
            Boolean inSchoolInOnboarding = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
            String inPhone = in.readString();
            String inName = in.readString();
            String inCountryIsoCode = in.readString();
            String inState = in.readString();
            String inSchoolSearchProvider = in.readString();
            String inSchoolPlaceId = in.readString();
            // Read without a flag, mirroring writeToParcel.
            int inSchoolId = in.readInt();
            String inSchoolName = in.readString();
            // When the flag is 0, inSubjects keeps its initial null.
            if (in.readInt() != 0) {
                int size = in.readInt();
                inSubjects = new ArrayList<>(size);

                while (size != 0) {
                    Subject sub = Subject.CREATOR.createFromParcel(in);
                    inSubjects.add(sub);
                    --size;
                }
            }
            // Uses the plain 19-argument constructor, so no defaults are applied: an id written as
            // absent comes back null, not -1.
            SelectedValues obj = new SelectedValues(inBoardId, inDisciplineId, inKlassId, inExamIds,
                    inPurposeIds, inSubjectIds, inLocation, inEmail, inPhoneVerified, inSchoolInOnboarding,
                    inPhone, inName, inCountryIsoCode, inState, inSchoolSearchProvider, inSchoolPlaceId,
                    inSchoolId, inSchoolName, inSubjects);
            return (Object) obj;
        }

        @Override
        public final Object[] newArray(int size) {
            return new SelectedValues[size];
        }

        public Creator() {
        }
    }
}
