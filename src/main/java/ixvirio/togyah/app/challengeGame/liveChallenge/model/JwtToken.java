/*
 * Carries a JWT string, a user profile id and a websocket URL, which Gson reads from the keys
 * token, user_profile_id and websocket_url. Each method first asks EvdezoCrashReporter for a
 * Patch; a patch with callSuper() false supplies the result through apply, and otherwise the code
 * below runs. Getters exist only for token and websocketUrl, so userProfileId is read only by
 * toString, hashCode and equals. JwtTokenResponse calls this class's hashCode and equals for its
 * data field.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class JwtToken {

    @SerializedName(value = "token")
    private String  token;
    @SerializedName(value = "user_profile_id")
    private int     userProfileId;
    @SerializedName(value = "websocket_url")
    private String  websocketUrl;

    // Getter names are the keys under which Evdezo looks up patches.
    public final String getToken() {
        // Key "a" finds the patch for this getter; with no patch, or one whose callSuper() is
        // true, the raw token field is returned.
        Patch patch = EvdezoCrashReporter.getPatch(JwtToken.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return token;
    }

    public final String getWebsocketUrl() {
        // The same lookup pattern runs under key "b"; a null websocketUrl is returned as is.
        Patch patch = EvdezoCrashReporter.getPatch(JwtToken.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return websocketUrl;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(JwtToken.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch with callSuper() true makes toString fall back to Object's class name and
            // identity hash text.
            return super.toString();
        }

        // The full token value is included in this text.
        return "JWTtoken(token=" + this.token + ", userProfileId=" + this.userProfileId + ", websocketUrl=" + this.websocketUrl + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(JwtToken.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // A fold with multiplier 31 over token, userProfileId and websocketUrl, counting null as
        // 0. Example: token null, userProfileId 5 and websocketUrl null give (0*31+5)*31 + 0 =
        // 155.
        String text = this.token;
        int result = (
                (text != null ? text.hashCode() : 0) * 31
                        + this.userProfileId
        ) * 31;
        text = this.websocketUrl;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(JwtToken.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof JwtToken) {
                JwtToken other = (JwtToken) o;
                // Beyond identity, o is equal only when it is a JwtToken whose token and
                // websocketUrl match under null-safe Intrinsics.areEqual and whose userProfileId
                // is the same int.
                if (Intrinsics.areEqual(this.token, other.token) && this.userProfileId == other.userProfileId && Intrinsics
                        .areEqual(this.websocketUrl,
                                other.websocketUrl
                        )) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
