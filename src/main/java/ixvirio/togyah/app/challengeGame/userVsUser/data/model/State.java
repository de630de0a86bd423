/*
 * Holds a state's code, name and id as read from JSON, with id mapped to the field stateId. No
 * constructor or setter in this class assigns the fields, and all three are nullable boxed or
 * reference types. equals, hashCode and toString each check EvdezoCrashReporter for a patch first.
 * Otherwise they work field by field and treat null as a value of its own.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class State {
    @SerializedName(value = "code")
    private Integer code;
    @SerializedName(value = "name")
    private String name;
    /**
     * Serialized as id, and toString also labels it id.
     */
    @SerializedName(value = "id")
    private Integer stateId;

    @Override

    public boolean equals(Object o) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(State.class, "equals", Object.class);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.booleanValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
                } else {

                    // When the patch asks for the super call, identity equality from Object
                    // applies instead of the field comparison.
                    return super.equals(o);

                }
            }
        }
        if (this == o)
            return true;
        if (!(o instanceof State))
            return false;
        State state = (State) o;
        // All three comparisons are null-safe, so two States with every field null are equal.
        return Intrinsics.areEqual(code, state.code) &&
                Intrinsics.areEqual((Object) name, (Object) state.name) &&
                Intrinsics.areEqual(stateId, state.stateId);}

    /**
     * The lookup passes null as the parameter types for this no-argument method.
     */
    @Override

    public int hashCode() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(State.class, "hashCode", null);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.intValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                } else {

                    return super.hashCode();

                }
            }
        } int result = code != null ? code.hashCode() : 0;
        // Follows the same field order as equals; for example, code 2 with name and stateId null
        // gives 2, then 62, then 1922.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (stateId != null ? stateId.hashCode() : 0);
        return result;}

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(State.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {

                return super.toString();

            }
        }
        // Null fields print as the text null.
        return "State(code=" + this.code + ", name=" + this.name + ", id=" + this.stateId + ")";
    }
}
