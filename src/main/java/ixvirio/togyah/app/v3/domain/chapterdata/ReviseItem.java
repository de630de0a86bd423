/*
 * Holds one revise feature entry: a key, name, image, count, visibility flag and sequence number.
 * The no-argument constructor passes through the mask constructor with every bit set, which fills
 * the six-argument constructor with defaults. Every field has a getter except showFeature, which
 * only equals, hashCode and toString read. Each method first asks EvdezoCrashReporter for a patch,
 * and when a patch is found with callSuper() false, the method returns that patch's apply result
 * instead of the field. ReviseItemType is a nested enum with the two constants LOADING and DATA.
 */
package ixvirio.togyah.app.v3.domain.chapterdata;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ReviseItem {
    /**
     * Every field except sequenceNumber is a reference, and no constructor rejects null, so any
     * getter except getSequenceNumber can return null.
     */
    private String featureKey;
    private String featureName;
    private String featureImage;
    private Integer featureCount;
    private Boolean showFeature;
    private int sequenceNumber;

    public ReviseItem(String featureKey, String featureName, String featureImage, Integer featureCount, Boolean showFeature, int sequenceNumber) {
        this.featureKey = featureKey;
        this.featureName = featureName;
        this.featureImage = featureImage;
        this.featureCount = featureCount;
        this.showFeature = showFeature;
        this.sequenceNumber = sequenceNumber;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ReviseItem(String featureKey, String featureName, String featureImage, Integer featureCount, Boolean showFeature, int sequenceNumber, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The bits map in parameter order: 1 featureKey, 2 featureName, 4 featureImage, 8
        // featureCount, 0x10 showFeature, 0x20 sequenceNumber. A set bit overrides the value
        // passed in, so mask 0x10 with showFeature false still yields true.
        this((mask & 1) != 0 ? (String) null : featureKey, (mask & 2) != 0 ? (String) null : featureName, (mask & 4) != 0 ? (String) null : featureImage,
                (mask & 8) != 0 ? (Integer) null : featureCount, (mask & 0x10) != 0 ? Boolean.valueOf(true) : showFeature,
                (mask & 0x20) != 0 ? 0 : sequenceNumber);
    }

    // Method names are kept short: Evdezo looks up patches by these names.
    public final String getFeatureKey() {
        Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "a", null);
        // This lookup uses key "a" with null parameter types. The getters below use "b" through
        // "e" the same way.
        return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.featureKey;
    }

    public final String getFeatureName() {
        Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "b", null);
        return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.featureName;
    }

    public final String getFeatureImage() {
        Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "c", null);
        return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.featureImage;
    }

    public final Integer getFeatureCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "d", null);
        return patch != null && !patch.callSuper() ? (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.featureCount;
    }

    public final int getSequenceNumber() {
        Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "e", null);
        // Conversions.intValue unboxes the patch result. A patch whose callSuper() is true falls
        // back to the field.
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.sequenceNumber;
    }

    public ReviseItem() {
        // 63 is 0x3F, which sets all six mask bits, so every argument passed here is discarded.
        // The object ends up with null featureKey, featureName, featureImage and featureCount,
        // showFeature true and sequenceNumber 0.
        this(null, null, null, null, null, 0, 63, null);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            // Any patch that is found decides the result here. When callSuper() is true, the
            // answer is Object's identity comparison.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : (super.equals(other)));
        } else if (this != other) {
            if (other instanceof ReviseItem) {
                ReviseItem that = (ReviseItem)other;
                // showFeature is a Boolean compared with areEqual, so a null value and TRUE count
                // as different even though the no-argument default is true.
                if (Intrinsics.areEqual(this.featureKey, that.featureKey) && Intrinsics.areEqual(this.featureName, that.featureName) && Intrinsics.areEqual(this.featureImage, that.featureImage) && Intrinsics.areEqual(this.featureCount, that.featureCount) && Intrinsics.areEqual(this.showFeature, that.showFeature) && this.sequenceNumber == that.sequenceNumber) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "hashCode", null);
        if (patch != null) {
            return !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : Conversions.intValue(super.hashCode());
        } else {
            // Example with the no-argument defaults: the four null fields keep result at 0.
            // Boolean.TRUE.hashCode() is 1231, so the hash is 1231 * 31 + 0 = 38161.
            int result = (this.featureKey != null ? this.featureKey.hashCode() : 0) * 31;
            result = (result + (this.featureName != null ? this.featureName.hashCode() : 0)) * 31;
            result = (result + (this.featureImage != null ? this.featureImage.hashCode() : 0)) * 31;
            result = (result + (this.featureCount != null ? this.featureCount.hashCode() : 0)) * 31;
            return (result + (this.showFeature != null ? this.showFeature.hashCode() : 0)) * 31 + this.sequenceNumber;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ReviseItem.class, "toString", null);
        if (patch != null) {
            return (String)(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (super.toString()));
        } else {
            // Prints all six fields in declaration order, and null fields appear as the text null.
            return (new StringBuilder()).append("ReviseItem(featureKey=").append(this.featureKey).append(", featureName=").append(this.featureName).append(", featureImage=").append(this.featureImage).append(", featureCount=").append(this.featureCount).append(", showFeature=").append(this.showFeature).append(", sequenceNumber=").append(this.sequenceNumber).append(")").toString();
        }
    }

    @EvdezoInclude
    public static enum ReviseItemType {
        LOADING,
        DATA;

    }
}
