/*
 * Holds four image URL strings that Gson fills from a JSON object keyed "32", "64", "128" and
 * "256", and exposes only the "64" entry through getUrl64(). Every method first asks EvdezoCrashReporter
 * for a runtime patch keyed by this class and the method name. When a patch applies, its result
 * replaces the method body; otherwise the plain field logic runs. equals and hashCode read the
 * same four fields in the same order, so equal objects always share a hash.
 */
package ixvirio.togyah.app.newDesign.school.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class PhotoUrlSizes2 implements Serializable {
    /**
     * The JSON key "32" maps here. Gson sets the private field by reflection, so a missing key
     * leaves it null.
     */
    @SerializedName("32")
    private String url32;

    @SerializedName("64")
    private String url64;

    @SerializedName("128")
    private String url128;

    @SerializedName("256")
    private String url256;

    public final String getUrl64() {

        // A non-null patch that does not ask for callSuper supplies the return value. When
        // callSuper is true, this accessor falls through to its own body rather than to Object.
        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes2.class, "getUrl64", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }

        // The "64" entry is the only one with an accessor. It may be null if the key was absent.
        return url64;
    }

    @Override
    public boolean equals(Object other) {

        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes2.class, "equals", Object.class);
        // Unlike the accessor, callSuper here routes to Object.equals, which compares references
        // rather than the fields below.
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
        if (!(other instanceof PhotoUrlSizes2)) return false;
        PhotoUrlSizes2 photoUrlSizes = (PhotoUrlSizes2) other;
        // Intrinsics.areEqual is null-aware: two null fields count as equal, and a null against a
        // non-null counts as unequal.
        return Intrinsics.areEqual(url32, photoUrlSizes.url32) &&
                Intrinsics.areEqual(url64,photoUrlSizes.url64) &&
                Intrinsics.areEqual(url128,photoUrlSizes.url128) &&
                Intrinsics.areEqual(url256,photoUrlSizes.url256);
    }

    @Override
    public int hashCode() {

        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes2.class, "hashCode", null);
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

        // Folds the fields with multiplier 31, using 0 for null. Four nulls give 0, and int
        // overflow simply wraps.
        int result = url32 != null ? url32.hashCode() : 0;
        result = 31 * result + (url64 != null ? url64.hashCode() : 0);
        result = 31 * result + (url128 != null ? url128.hashCode() : 0);
        result = 31 * result + (url256 != null ? url256.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {

        Patch patch = EvdezoCrashReporter.getPatch(PhotoUrlSizes2.class, "toString", null);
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

        // Fields print in declaration order, and a null field prints as the text null.
        return "PhotoUrlSizes(url_32=" + url32 + ", url_64=" + url64 + ", url_128=" + url128 + ", url_256=" + url256 + ")";
    }

}
