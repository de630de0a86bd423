/*
 * Profile payload for a school as Gson builds it from JSON: name, country, state, city, two
 * achievement flags, two counts and two lists of SchoolDetails. Single-letter accessors return
 * individual fields, and a() composes a display address from city, state and country with
 * fallbacks. Every method first consults EvdezoCrashReporter for a runtime patch and returns its
 * result when present. equals and hashCode cover all twelve fields in the same order, so equal
 * objects share a hash.
 */
package ixvirio.togyah.app.newDesign.school.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class SchoolProfileData {
    /**
     * Gson writes these private fields by reflection. Absent JSON keys leave them null, including
     * the boxed Boolean and Integer fields.
     */
    @SerializedName("name")
    private String schoolName;

    @SerializedName("country")
    private String schoolCountry;

    @SerializedName("state")
    private String schoolState;

    @SerializedName("city")
    private String schoolCity;

    /**
     * Boxed, so "not sent" (null) is distinct from false. Callers that unbox getAchievementRequired() or getShowAchievements() must
     * handle null.
     */
    @SerializedName("achievements_required")
    private Boolean achievementRequired;

    @SerializedName("show_achievements")
    private Boolean showAchievements;

    /**
     * Read here only by equals, hashCode and toString, where it prints under the label
     * schoolFriends.
     */
    @SerializedName("mutual_friends_count")
    private Integer mutualFriendsCount;

    @SerializedName("students_count")
    private Integer studentsCount;

    /**
     * Read here only by equals, hashCode and toString, where it prints as arrayFriends. List
     * equality compares elements in order.
     */
    @SerializedName("following_friends")
    private List<SchoolDetails> followingFriends;

    @SerializedName("school_mates")
    private List<SchoolDetails> schoolMates;

    @SerializedName("is_editable")
    private Boolean editable;

    @SerializedName("is_updatable")
    private Boolean updatable;

    /** Whether the user may edit this school's details; null when the server did not say. */
    public final Boolean getEditable() {
        return editable;
    }

    public final Boolean getUpdatable() {
        return updatable;
    }

    public final String getSchoolName() {
        // The patch check runs before the field read. With callSuper set, the plain field value is
        // returned.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return schoolName;
    }

    /**
     * c() returns country and d() returns city. State has no single accessor and reaches callers
     * only through a().
     */
    public final String getSchoolCountry() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return schoolCountry;
    }

    public final String getSchoolCity() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return schoolCity;
    }

    /**
     * Returns the boxed value as parsed, so null means the key was absent or was JSON null.
     */
    public final Boolean getAchievementRequired() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return achievementRequired;
    }

    public final Boolean getShowAchievements() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }

        return showAchievements;
    }

    /**
     * g() returns studentsCount, not mutualFriendsCount.
     */
    public final Integer getStudentsCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }

        return studentsCount;
    }

    /**
     * Returns the school_mates list as parsed, or null when the key is absent.
     */
    public final List<SchoolDetails> getSchoolMates() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return schoolMates;
    }

    public final String getAddress() {

        // Every branch below assigns this variable, and none assigns null, so getAddress() never returns
        // null from the plain path.
        String address;
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }

        // The full form needs all three parts. City "Springfield", state "Ohio" and country "US"
        // give "Springfield, Ohio, US".
        if(schoolCity != null && schoolState != null && schoolCountry != null) {
            address = schoolCity + ", " + schoolState + ", " + schoolCountry;
        } else if(schoolCity != null && schoolState != null) {
            // Without a country, city and state are joined by a bare comma with no space, for
            // example "Springfield,Ohio".
            address = schoolCity.concat(",").concat(schoolState);
        } else {
            // Any other mix falls back to the city alone. A null city therefore yields an empty
            // string even when state and country are present, and a state is never shown without a
            // city.
            address = schoolCity == null ? "" : schoolCity;
        }

        return address;
    }

    @Override
    public boolean equals(Object other) {

        // Uses the same patch dispatch as the accessors, except that callSuper routes to
        // Object.equals, which compares identity.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "equals", Object.class);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.equals(other);
            }
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other})
                    .toPatchJoinPoint()));
        }

        if (this == other) return true;
        if (!(other instanceof SchoolProfileData)) return false;
        SchoolProfileData profileData = (SchoolProfileData) other;
        // All twelve fields are compared with null-aware equality. The two lists compare element by
        // element in order, through each element's equals.
        return Intrinsics.areEqual(schoolName, profileData.schoolName) &&
                Intrinsics.areEqual(schoolCountry, profileData.schoolCountry) &&
                Intrinsics.areEqual(schoolState, profileData.schoolState) &&
                Intrinsics.areEqual(schoolCity, profileData.schoolCity) &&
                Intrinsics.areEqual(achievementRequired, profileData.achievementRequired) &&
                Intrinsics.areEqual(showAchievements, profileData.showAchievements) &&
                Intrinsics.areEqual(mutualFriendsCount, profileData.mutualFriendsCount) &&
                Intrinsics.areEqual(studentsCount, profileData.studentsCount) &&
                Intrinsics.areEqual(followingFriends, profileData.followingFriends) &&
                Intrinsics.areEqual(schoolMates, profileData.schoolMates) &&
                Intrinsics.areEqual(editable, profileData.editable) &&
                Intrinsics.areEqual(updatable, profileData.updatable);
    }

    @Override
    public int hashCode() {


        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "hashCode", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.hashCode();
            }
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }

        // Folds the twelve fields in the same order as equals, with multiplier 31 and 0 for null.
        // With only schoolName set, the result is that name's hash times 31 to the eleventh power,
        // wrapped to int.
        int result = schoolName != null ? schoolName.hashCode() : 0;
        result = 31 * result + (schoolCountry != null ? schoolCountry.hashCode() : 0);
        result = 31 * result + (schoolState != null ? schoolState.hashCode() : 0);
        result = 31 * result + (schoolCity != null ? schoolCity.hashCode() : 0);
        result = 31 * result + (achievementRequired != null ? achievementRequired.hashCode() : 0);
        result = 31 * result + (showAchievements != null ? showAchievements.hashCode() : 0);
        result = 31 * result + (mutualFriendsCount != null ? mutualFriendsCount.hashCode() : 0);
        result = 31 * result + (studentsCount != null ? studentsCount.hashCode() : 0);
        result = 31 * result + (followingFriends != null ? followingFriends.hashCode() : 0);
        result = 31 * result + (schoolMates != null ? schoolMates.hashCode() : 0);
        result = 31 * result + (editable != null ? editable.hashCode() : 0);
        result = 31 * result + (updatable != null ? updatable.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileData.class, "toString", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.toString();
            }
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }

        // The lists print through their own toString, so each SchoolDetails element appears in its
        // own format.
        return "SchoolProfileData(schoolName=" + schoolName + ", schoolCountry=" + schoolCountry + ", schoolState=" + schoolState + ", schoolCity=" + schoolCity + ", achievementRequired=" + achievementRequired + ", showAchievements=" + showAchievements + ", schoolFriends=" + mutualFriendsCount +
                ", studentsCount=" + studentsCount + ", arrayFriends=" + followingFriends +  ", schoolMates=" + schoolMates + ")";
    }

}
