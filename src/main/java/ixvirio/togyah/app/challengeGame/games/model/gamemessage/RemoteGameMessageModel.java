/*
 * Describes one remotely supplied game message: its context, text, type and sequence number, which
 * Gson reads from the matching JSON keys. The final fields are assigned in the four-argument
 * constructor, which the other two constructors reach through this(...). A default instance, built
 * through the mask constructor with every bit set, holds three empty strings and 0. Each getter
 * and value method first checks EvdezoCrashReporter for a patch and returns the patch's result
 * when one exists and its callSuper() is false; otherwise it reads the fields.
 */
package ixvirio.togyah.app.challengeGame.games.model.gamemessage;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class RemoteGameMessageModel {
    /**
     * The four-argument constructor stores a null string as given, while the defaulting
     * constructors store "" for it instead.
     */
    @SerializedName("context")
    private final String context;

    @SerializedName("message")
    private final String message;

    @SerializedName("type")
    private final String type;

    /**
     * Boxed so it can hold null when passed directly; the defaulting paths set it to 0.
     */
    @SerializedName("sequence_no")
    private final Integer sequenceNumber;

    public final String getContext() {
        // The getters look up patches under single-letter keys in declaration order: a, b, c, then
        // d for getSequenceNumber.
        Patch patch = EvdezoCrashReporter.getPatch(RemoteGameMessageModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return context;
    }

    public final String getMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(RemoteGameMessageModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return message;
    }

    public final String getType() {
        Patch patch = EvdezoCrashReporter.getPatch(RemoteGameMessageModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return type;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public RemoteGameMessageModel(String context, String message, String type, Integer sequenceNumber, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 5 (bits 1 and 4) replaces context and type with "" and keeps message
        // and sequenceNumber as passed. The marker argument is never read.
        this((i & 1) != 0 ? "" : context, (i & 2) != 0 ? "" : message, (i & 4) != 0 ? "" : type, (i & 8) != 0 ? Integer.valueOf(0) : sequenceNumber);
    }

    public final Integer getSequenceNumber() {
        Patch patch = EvdezoCrashReporter.getPatch(RemoteGameMessageModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return sequenceNumber;
    }

    public RemoteGameMessageModel(String context, String message, String type, Integer sequenceNumber) {
        this.context = context;
        this.message = message;
        this.type = type;
        this.sequenceNumber = sequenceNumber;
    }

    public RemoteGameMessageModel() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four null arguments are replaced: context,
        // message and type become "", and sequenceNumber becomes 0.
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(RemoteGameMessageModel.class, "equals", Object.class);
        if (patch != null) {
            // A patch whose callSuper() is true falls back to Object.equals, which compares
            // identity instead of the four fields.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this != obj) {
            if (obj instanceof RemoteGameMessageModel) {
                RemoteGameMessageModel remoteGameMessageModel = (RemoteGameMessageModel) obj;
                // The sequence numbers compare with equals, so two separately boxed 0 values
                // match, but a null and a 0 do not.
                if (Intrinsics.areEqual(this.context, remoteGameMessageModel.context) && Intrinsics.areEqual(this.message, remoteGameMessageModel.message) && Intrinsics.areEqual(this.type, remoteGameMessageModel.type) && Intrinsics.areEqual(this.sequenceNumber, remoteGameMessageModel.sequenceNumber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(RemoteGameMessageModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode());
        }
        String contextValue = this.context;
        int i = 0;
        // Computes ((h(context) * 31 + h(message)) * 31 + h(type)) * 31 + h(sequenceNumber), with
        // null counting 0. A default instance gives 0, because "" and Integer 0 both hash to 0.
        // Changing only sequenceNumber to 7 gives 7.
        int contextPart = (contextValue != null ? contextValue.hashCode() : 0) * 31;
        String messageValue = this.message;
        int messagePart = (contextPart + (messageValue != null ? messageValue.hashCode() : 0)) * 31;
        String typeValue = this.type;
        int typePart = (messagePart + (typeValue != null ? typeValue.hashCode() : 0)) * 31;
        Integer sequenceValue = this.sequenceNumber;
        if (sequenceValue != null) {
            i = sequenceValue.hashCode();
        }
        return typePart + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RemoteGameMessageModel.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String) super.toString();
        }
        // Null fields print as null and "" prints as nothing, so a default instance shows empty
        // values after context, message and type, and sequenceNumber=0.
        return "RemoteGameMessageModel(context=" + this.context + ", message=" + this.message + ", type=" + this.type + ", sequenceNumber=" + this.sequenceNumber + ")";
    }
}
