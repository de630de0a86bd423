/*
 * Describes a school and its address as read from JSON, with @SerializedName mapping each field,
 * including id to schoolId. Construction goes through a seven-argument constructor that rejects
 * null for country, formattedAddress, name and state. A second constructor takes a bit mask and
 * fills in defaults for the chosen arguments, and the no-argument constructor uses it to build an
 * instance with every field at its default. equals, hashCode and toString each first check
 * EvdezoCrashReporter for a patch; without one they compare, hash and print all seven fields.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class School {
    @SerializedName(value = "country")
    private final String country;
    /**
     * Stored as an int, so any leading zero in the value is not kept.
     */
    @SerializedName(value = "pincode")
    private final int pincode;
    @SerializedName(value = "formatted_address")
    private final String formattedAddress;
    /**
     * city is the only String field the constructors accept as null, and its default is null
     * rather than empty.
     */
    @SerializedName(value = "city")
    private final String city;
    @SerializedName(value = "name")
    private final String name;
    @SerializedName(value = "state")
    private final String state;
    @SerializedName(value = "id")
    private final int schoolId;

    public School()
    {

        // Mask 127 is binary 1111111, so all seven bits are set and every argument is replaced:
        // empty strings for country, formattedAddress, name and state, 0 for pincode and schoolId,
        // and null for city.
        this(null, 0, null, null, null, null, 0, 127, (DefaultConstructorMarker) null);

    }

    public School(String country, int pincode, String formattedAddress, String city, String name, String state, int schoolId){
        // These four checks throw on null before any field is set; defaulted values pass because
        // the defaults for these four fields are empty strings, not null.
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(formattedAddress, "formattedAddress");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.country = country;
        this.pincode = pincode;
        this.formattedAddress = formattedAddress;
        this.city = city;
        this.name = name;
        this.state = state;
        this.schoolId = schoolId;}


    // Each set bit in mask replaces the matching argument with its default value.
    public School(String country, int pincode, String formattedAddress, String city, String name, String state, int schoolId, int mask, DefaultConstructorMarker marker) {


     // Bit 1 is country, 2 pincode, 4 formattedAddress, 8 city, 16 name, 32 state and 64 schoolId.
     // For example, mask 5 sets bits 1 and 4, so country and formattedAddress become empty strings
     // and the other five arguments pass through. The marker argument is not read.
     this((mask & 1) != 0 ? "" : country, (mask & 2) != 0 ? 0 : pincode, (mask & 4) != 0 ? ""
             : formattedAddress, (mask & 8) != 0 ? (java.lang.String) null : city, (mask & 16) != 0 ? "" : name, (mask & 32) != 0
             ? "" : state, (mask & 64) != 0 ? 0 : schoolId);
    }


    @Override

    public boolean equals(Object o) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(School.class, "equals", Object.class);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.booleanValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
                } else {

                    return super.equals(o);

                }
            }
        }
        if (this == o)
            return true;
        if (!(o instanceof School))
            return false;
        School school = (School) o;
        // Ints compare by value and strings through null-safe Intrinsics.areEqual; all seven
        // fields must match, so two schools with the same id but different names are unequal.
        return Intrinsics.areEqual((Object) country, (Object) school.country) &&
                pincode == school.pincode &&
                Intrinsics.areEqual((Object) formattedAddress, (Object) school.formattedAddress) &&
                Intrinsics.areEqual((Object) city, (Object) school.city) &&
                Intrinsics.areEqual((Object) name, (Object) school.name) &&
                Intrinsics.areEqual((Object) state, (Object) school.state) &&
                schoolId == school.schoolId;}

    @Override

    public int hashCode() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(School.class, "hashCode", null);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.intValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                } else {

                    return super.hashCode();

                }
            }
        }
        // Folds the seven fields in the same order as equals, multiplying the running value by 31
        // before adding each one; null strings count as 0, ints add their own value, and overflow
        // wraps silently.
        int result = country != null ? country.hashCode() : 0;
        result = 31 * result + pincode;
        result = 31 * result + (formattedAddress != null ? formattedAddress.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + schoolId;
        return result;}

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(School.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {

                return super.toString();

            }
        }
        // Prints schoolId under the label id, matching its JSON key rather than the field name.
        return "School(country=" + this.country + ", pincode=" + this.pincode + ", formattedAddress=" + this.formattedAddress + ", city=" + this.city + ", name=" + this.name + ", state=" + this.state + ", id=" + this.schoolId + ")";
    }
}
