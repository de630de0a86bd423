/*
 * Wraps the server envelope around a JwtToken: status text, a numeric statusCode, a message and
 * the token payload under data, all filled by Gson. As in the sibling models, each method first
 * consults EvdezoCrashReporter for a Patch, and a patch with callSuper() false decides the result.
 * Only data has a getter. Because toString, hashCode and equals reach into the nested JwtToken,
 * their results also depend on any patch registered for JwtToken.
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
public final class JwtTokenResponse {
    @SerializedName(value = "status")
    private String   status;
    @SerializedName(value = "status_code")
    private int      statusCode;
    @SerializedName(value = "message")
    private String   message;
    @SerializedName(value = "data")
    private JwtToken data;

    // Getter names are the keys under which Evdezo looks up patches.
    public final JwtToken getData() {
        // Looked up under key "a". The returned JwtToken may be null when the JSON had no data
        // object, so callers must check it before reading the token or URL.
        Patch patch = EvdezoCrashReporter.getPatch(JwtTokenResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (JwtToken) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(JwtTokenResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }

        // data is printed through JwtToken.toString, which includes the token string.
        return "JWTtokenResponse(status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(JwtTokenResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The fold order is status, statusCode, message, data. Example: with only statusCode 200
        // set, (0*31+200)*31 = 6200, then (6200+0)*31 = 192200, plus 0 for null data gives 192200.
        String text = this.status;
        int result = (
                (text != null ? text.hashCode() : 0) * 31
                        + this.statusCode
        ) * 31;
        text = this.message;
        int partial = (result + (text != null ? text.hashCode() : 0)) * 31;
        JwtToken token = this.data;
        return partial + (token != null ? token.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(JwtTokenResponse.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof JwtTokenResponse) {
                JwtTokenResponse other = (JwtTokenResponse) o;
                // data is compared with JwtToken.equals through Intrinsics.areEqual, so two
                // responses holding distinct but field-equal JwtToken objects are equal.
                if (Intrinsics.areEqual(this.status, other.status) && this.statusCode == other.statusCode && Intrinsics
                        .areEqual(this.message,
                                other.message
                        ) && Intrinsics.areEqual(this.data, other.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
