/*
 * Immutable value holding a section count and a float progress figure. Its equals and hashCode are
 * built on the same two fields, so equal instances hash alike. Each member first asks for an
 * Evdezo patch. In equals, hashCode and toString, a patch with callSuper() true switches to
 * Object's identity-based version instead of the field-based body.
 */
package ixvirio.togyah.app.v3.stories.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StoryProgress
{
    private final int numSections;
    private final float currProgressWithOffset;

    /**
     * No range checks are made: any int count and any float, including negatives or NaN, is stored
     * as given.
     */
    public StoryProgress(final int numSections, final float currProgressWithOffset)
    {
        this.numSections = numSections;
        this.currProgressWithOffset = currProgressWithOffset;
    }

    /**
     * Patch keys are "a" for numSections and "b" for currProgressWithOffset, not the method names.
     */
    public final int getNumSections()
    {
        // An active Evdezo patch, if any, replaces the method body
        final Patch patch = EvdezoCrashReporter.getPatch(StoryProgress.class, "a", null);
        if ((patch == null) || (patch.callSuper())) {
            return this.numSections;
        }
        return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final float getCurrProgressWithOffset()
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryProgress.class, "b", null);
        if ((patch == null) || (patch.callSuper())) {
            return this.currProgressWithOffset;
        }
        return Conversions.floatValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public boolean equals(final Object o)
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryProgress.class, "equals", new Class[] { Object.class });
        if (patch != null) {
            // With callSuper() true this yields Object.equals, so only the same instance counts as
            // equal while such a patch exists.
            return Conversions.booleanValue((!patch.callSuper()) ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { o }).toPatchJoinPoint()) : super.equals(o));
        }
        if (this != o) {
            if (o instanceof StoryProgress) {
                final StoryProgress storyProgress = (StoryProgress)o;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // keeps equals consistent with the floatToIntBits hash below.
                if (this.numSections != storyProgress.numSections || Float.compare(this.currProgressWithOffset, storyProgress.currProgressWithOffset) != 0) {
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
        final Patch patch = EvdezoCrashReporter.getPatch(StoryProgress.class, "hashCode", null);
        if (patch == null) {
            // For example, numSections 3 and progress 0.0f give 3*31 + 0 = 93, since
            // floatToIntBits(0.0f) is 0. A progress of -0.0f has a different bit pattern and so
            // gives a different hash.
            return this.numSections * 31 + Float.floatToIntBits(this.currProgressWithOffset);
        }
        if (!patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // This is Object's identity hash for this instance, not the field-based value.
        return Conversions.intValue(super.hashCode());
    }

    @Override
    public String toString()
    {
        final Patch patch = EvdezoCrashReporter.getPatch(StoryProgress.class, "toString", null);
        if (patch == null) {
            // The label is fixed as StoryUiProgress, e.g. StoryUiProgress(numSections=3,
            // currProgressWithOffset=0.5).
            return "StoryUiProgress(numSections=" + this.numSections + ", currProgressWithOffset=" + this.currProgressWithOffset + ")";
        }
        if (!patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return super.toString();
    }
}
