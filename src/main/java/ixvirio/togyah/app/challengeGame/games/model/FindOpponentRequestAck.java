/*
 * Carries the server's reply to an opponent search: an info message, a request id and an info
 * code, each read by Gson from its snake_case key. Two extra constructors fill in missing values:
 * the masked one swaps chosen arguments for empty strings, and the no-argument one sets all three
 * to empty. getOpponentId, equals, hashCode and toString each look up an EvdezoCrashReporter patch
 * first, and fall back to their field logic only when no patch replaces them.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class FindOpponentRequestAck {

    @SerializedName("info_message")
    private final String infoMessage;

    @SerializedName("request_id")
    private final String requestId;

    @SerializedName("info_code")
    private final String infoCode;

    /**
     * Stores all three values as given with no null check, so fields can be null when this
     * constructor is called directly.
     */
    public FindOpponentRequestAck(String _infoMessage, String _requestId, String _infoCode) {
        this.infoMessage = _infoMessage;
        this.requestId = _requestId;
        this.infoCode = _infoCode;
    }

    /**
     * Returns requestId; there is no separate opponent field. Patches for it are looked up under
     * the name a.
     */
    public final String getOpponentId() {
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequestAck.class, "a", (Class[]) null);
        // A patch that defers to super fails this check and falls through to the field read,
        // whereas equals, hashCode and toString switch to Object's versions in that case.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.requestId;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with ""
    public FindOpponentRequestAck(String _infoMessage, String _requestId, String _infoCode, int mask, DefaultConstructorMarker marker) {
        // Worked example: mask 5 (bits 1 and 4) gives ("", _requestId, ""), keeping only the
        // middle argument; the marker argument is never read.
        this((mask & 1) != 0 ? "" : _infoMessage, (mask & 2) != 0 ? "" : _requestId, (mask & 4) != 0 ? "" : _infoCode);
    }

    public FindOpponentRequestAck() {
        // Mask 7 sets bits 1, 2 and 4, so the three nulls passed are all replaced and every field
        // starts as the empty string.
        this(null, null, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        // Evdezo hot-patch hook: a remote patch may replace or defer this method
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequestAck.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof FindOpponentRequestAck) {
                FindOpponentRequestAck ack = (FindOpponentRequestAck) other;
                // All three strings go through Intrinsics.areEqual, so null matches null but never
                // matches the empty string the default constructors use.
                if (Intrinsics.areEqual((Object) this.infoMessage, (Object) ack.infoMessage) && Intrinsics.areEqual((Object) this.requestId, (Object) ack.requestId) && Intrinsics.areEqual((Object) this.infoCode, (Object) ack.infoCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequestAck.class, "hashCode", (Class[]) null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String infoMessage = this.infoMessage;
        // Folds the fields as (m*31 + r)*31 + c with wrapping int arithmetic; for the no-argument
        // instance every string is empty with hash 0, so the result is 0.
        int result = (infoMessage != null ? infoMessage.hashCode() : 0) * 31;
        String requestId = this.requestId;
        result = (result + (requestId != null ? requestId.hashCode() : 0)) * 31;
        String infoCode = this.infoCode;
        return result + (infoCode != null ? infoCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(FindOpponentRequestAck.class, "toString", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "FindOpponentRequestAck(infoMessage=" + this.infoMessage + ", requestId=" + this.requestId + ", infoCode=" + this.infoCode + ")";
    }
}
