/*
 * Stores EncryptionMethod values as their constant names and restores them, through static methods
 * with one shared INSTANCE. Each method returns a crash-reporter patch's result instead of running
 * its body when such a patch is present and does not defer to the original.
 */
package ixvirio.togyah.app.v3.data.offline.video.db.converters;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class VideoCipherConverter {

    public static final VideoCipherConverter INSTANCE = new VideoCipherConverter();

    private VideoCipherConverter() {

    }

    public static final EncryptionMethod fromName(String name) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoCipherConverter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (EncryptionMethod) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(VideoCipherConverter.class)
                    .setArguments(new Object[]{name})
                    .toPatchJoinPoint());
        }
        // Null maps to null; any other string must match a constant name exactly, or valueOf
        // throws IllegalArgumentException.
        return name != null ? EncryptionMethod.valueOf(name) : null;
    }

    public static final String toName(EncryptionMethod encryptionMethod) {
        // Same key string as fromName; only the parameter type passed differs between the two
        // lookups.
        Patch patch = EvdezoCrashReporter.getPatch(VideoCipherConverter.class, "a", EncryptionMethod.class);
        if (patch != null && !patch.callSuper()) {
            return (java.lang.String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(VideoCipherConverter.class)
                    .setArguments(new Object[]{encryptionMethod})
                    .toPatchJoinPoint());
        }
        // Throws on null, naming videoEncryptionCipher in the error rather than the parameter, so
        // null is never written out.
        Intrinsics.checkParameterIsNotNull(encryptionMethod, "videoEncryptionCipher");
        return encryptionMethod.name();

    }
}
