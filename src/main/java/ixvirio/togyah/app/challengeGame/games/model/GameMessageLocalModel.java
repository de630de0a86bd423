/*
 * Holds one game message for local use: a type, optional text, an optional emoticon number, a
 * context, a key and an optional sequence number. Unlike the other models in this package it has
 * no Gson annotations, and all six fields are final and set once in the constructor. Each getter,
 * and equals, hashCode and toString, first asks EvdezoCrashReporter for a patch; the getters use
 * the names a to f in field order. A patch that defers to super lets the getters return the field,
 * but turns equals, hashCode and toString into Object's identity versions.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GameMessageLocalModel {

    /**
     * Never null after construction, because the constructor checks it.
     */
    private final String type;

    /**
     * May be null; nothing requires text and emoticon to be set together.
     */
    private final String text;

    private final Integer emoticon;

    private final String context;

    private final String key;

    /**
     * Boxed, so null and 0 both add 0 to hashCode, yet equals tells them apart.
     */
    private final Integer sequenceNumber;

    /**
     * Only type, context and key pass through Intrinsics.checkParameterIsNotNull with their names. text, emoticon and
     * sequenceNumber are stored as given and may be null.
     */
    public GameMessageLocalModel(String _type, String _text, Integer _emoticon, String _context, String _key, Integer _sequence_num) {
        // All three checks run before any field is assigned, so a null here throws and no object
        // is created.
        Intrinsics.checkParameterIsNotNull(_type, "type");
        Intrinsics.checkParameterIsNotNull(_context, "context");
        Intrinsics.checkParameterIsNotNull(_key, "key");
        this.type = _type;
        this.text = _text;
        this.emoticon = _emoticon;
        this.context = _context;
        this.key = _key;
        this.sequenceNumber = _sequence_num;
    }

    public final String getType() {
        // Patch name a belongs to getType; b to f follow the getters below in order.
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageLocalModel.class, "a", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.type;
    }

    public final String getText() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageLocalModel.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.text;
    }

    /**
     * Returns the boxed Integer; unboxing it without a null check throws when no emoticon was
     * given.
     */
    public final Integer getEmoticon() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageLocalModel.class, "c", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.emoticon;
    }

    public final String getContext() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageLocalModel.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.context;
    }

    public final String getKey() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageLocalModel.class, "e", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.key;
    }

    public final Integer getSequenceNumber() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageLocalModel.class, "f", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.sequenceNumber;
    }

    @Override
    public boolean equals(Object other) {
        // Evdezo hot-patch hook: a remote patch may replace or defer this method
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageLocalModel.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof GameMessageLocalModel) {
                GameMessageLocalModel gameMessageLocalModel = (GameMessageLocalModel) other;
                // All six fields must match; the nullable text, emoticon and sequenceNumber match
                // when both sides are null.
                if (Intrinsics.areEqual((Object) this.type, (Object) gameMessageLocalModel.type) && Intrinsics.areEqual((Object) this.text, (Object) gameMessageLocalModel.text) && Intrinsics.areEqual(this.emoticon, gameMessageLocalModel.emoticon) && Intrinsics.areEqual((Object) this.context, (Object) gameMessageLocalModel.context) && Intrinsics.areEqual((Object) this.key, (Object) gameMessageLocalModel.key) && Intrinsics.areEqual(this.sequenceNumber, gameMessageLocalModel.sequenceNumber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageLocalModel.class, "hashCode", (Class[]) null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String type = this.type;
        // Each step multiplies the running total by 31 before adding the next field, in the order
        // type, text, emoticon, context, key, sequenceNumber. The int arithmetic wraps silently on
        // overflow. Reordering the steps changes every hash value, so it must stay aligned with
        // the fields equals compares.
        int result = (type != null ? type.hashCode() : 0) * 31;
        String text = this.text;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer emoticon = this.emoticon;
        result = (result + (emoticon != null ? emoticon.hashCode() : 0)) * 31;
        String context = this.context;
        result = (result + (context != null ? context.hashCode() : 0)) * 31;
        String key = this.key;
        result = (result + (key != null ? key.hashCode() : 0)) * 31;
        Integer sequenceNumber = this.sequenceNumber;
        // Example: a null sequenceNumber and one of 0 both add 0, so two otherwise identical
        // messages hash alike while equals still tells them apart.
        return result + (sequenceNumber != null ? sequenceNumber.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GameMessageLocalModel.class, "toString", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Null text, emoticon or sequenceNumber print as the word null.
        return "GameMessageLocalModel(type=" + this.type + ", text=" + this.text + ", emoticon=" + this.emoticon + ", context=" + this.context + ", key=" + this.key + ", sequenceNumber=" + this.sequenceNumber + ")";
    }
}
