/*
 * Holds the multiplayer sound file set as an immutable value, mapped for Gson to the
 * "multiplayer_sounds" key and exposed through getSoundFiles. Equality, hashing and the text form
 * are all based on that single field, so two instances with equal soundFiles compare equal and
 * hash alike. For the three Object methods, a patch that asks to call super switches to Object's
 * identity behaviour instead of the field-based one.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.sounds;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class MultiplayerResources {
    /**
     * Gson matches this field by the JSON key rather than the field name; it is final with no
     * setter, so it is set only through construction or reflection.
     */
    @SerializedName("multiplayer_sounds")
    private final MultiplayerSoundFiles soundFiles;

    public final MultiplayerSoundFiles getSoundFiles() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerResources.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (MultiplayerSoundFiles) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.soundFiles;
    }

    /**
     * The constructor rejects null, but Gson can create instances without calling it, so a missing
     * key can still leave soundFiles null.
     */
    public MultiplayerResources(MultiplayerSoundFiles soundFiles) {
        Intrinsics.checkParameterIsNotNull(soundFiles, "soundFiles");

        this.soundFiles = soundFiles;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerResources.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // When callSuper is true this returns Object's identity string, not the field-based
            // text below, unlike getSoundFiles, where callSuper falls through to the class's own
            // body.
            return super.toString();
        }
        return "MultiplayerResources(soundFiles=" + this.soundFiles + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerResources.class, "hashCode", null);
        if (patch != null) {
            // Conversions.intValue unboxes either the patch result or Object's identity hash; on
            // the callSuper path the hash no longer follows the field comparison in equals.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        MultiplayerSoundFiles soundFiles = this.soundFiles;
        // Guards instances built without the constructor; a null field hashes to 0, which matches
        // equals treating two null fields as equal.
        return soundFiles != null ? soundFiles.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerResources.class, "equals", Object.class);
        if (patch != null) {
            // On the callSuper path, only the same reference compares equal, so two instances with
            // equal sound files stop matching.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // The same reference is always equal. Any other object needs to be a MultiplayerResources
        // whose soundFiles pass Intrinsics.areEqual; otherwise the result is false, including for null.
        if (this != other) {
            if (other instanceof MultiplayerResources) {
                MultiplayerResources resources = (MultiplayerResources) other;
                if (Intrinsics.areEqual(this.soundFiles, resources.soundFiles)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
