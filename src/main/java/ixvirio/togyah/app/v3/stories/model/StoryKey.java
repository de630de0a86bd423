/*
 * Immutable value pairing a StoryType with a String id, usable as a map or set key because equals
 * compares both fields and hashCode combines the same two. The constructor rejects null for either
 * field. The getters and the Object overrides each consult an Evdezo patch first. For equals,
 * hashCode and toString, a found patch with callSuper() true falls back to Object's own method,
 * not to the field-based body below.
 */
package ixvirio.togyah.app.v3.stories.model;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StoryKey
{
    private final StoryType type;
    private final String id;

    /**
     * Intrinsics.checkParameterIsNotNull throws when type or id is null, so both final fields are
     * non-null in any instance built here.
     */
    public StoryKey(final StoryType type, final String id)
    {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.type = type;
        this.id = id;
    }

    /**
     * Patch key "a" is used for the type getter and "b" for the id getter, not the method names.
     */
    public final StoryType getType()
    {
        // An active Evdezo patch, if any, replaces the method body
        final Patch patch = EvdezoCrashReporter.getPatch(StoryKey.class, "a", null);
        if ((patch == null) || (patch.callSuper())) {
            return this.type;
        }
        return (StoryType)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getId()
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryKey.class, "b", null);
        if ((patch == null) || (patch.callSuper())) {
            return this.id;
        }
        return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(final Object o)
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryKey.class, "equals", new Class[] { Object.class });
        if (patch != null) {
            // With callSuper() true this returns super.equals, which is identity. While such a
            // patch is registered, two distinct keys with equal fields compare unequal.
            return Conversions.booleanValue((!patch.callSuper()) ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { o }).toPatchJoinPoint()) : super.equals(o));
        }
        // The same object short-circuits to true, and any non-StoryKey, including null, gives
        // false.
        if (this != o) {
            if (o instanceof StoryKey) {
                final StoryKey storyKey = (StoryKey)o;
                // Keys match only when Intrinsics.areEqual holds for both the type pair and the id pair.
                if (!Intrinsics.areEqual(this.type, storyKey.type) || !Intrinsics.areEqual(this.id, storyKey.id)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryKey.class, "hashCode", null);
        int n = 0;
        if (patch != null) {
            return Conversions.intValue((!patch.callSuper()) ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode());
        }
        // This is the standard 31-multiplier combination: if type.hashCode() were 5 and
        // id.hashCode() were 7, the result is 5*31+7 = 162. The type's hash is the enum's identity
        // hash, so the value can differ between processes. The null branches give 0 for a missing
        // field, though the constructor rejects nulls.
        final StoryType type = this.type;
        int hashCode = 0;
        int hashCode2;
        if (type != null) {
            hashCode2 = type.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final int n2 = hashCode2 * 31;
        final String id = this.id;
        if (id != null) {
            hashCode = id.hashCode();
        }
        n = hashCode + n2;
        return n;
    }

    @Override
    public String toString()
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryKey.class, "toString", null);
        if (patch == null) {
            // For a key of type STORY this renders as PlayNextActivity(type=STORY, id=...). The
            // label is fixed text, not taken from the class name.
            return "PlayNextActivity(type=" + this.type + ", id=" + this.id + ")";
        }
        if (!patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return super.toString();
    }
}
