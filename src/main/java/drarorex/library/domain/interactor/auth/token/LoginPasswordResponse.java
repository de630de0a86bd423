/*
 * Value object filled by Gson from a token response, with JSON names mapped through the field
 * annotations. Any field is null when its key is absent. Equality, hashing and the string form all
 * cover the four fields.
 */
package drarorex.library.domain.interactor.auth.token;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPasswordResponse {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expires_in")
    private String expiresIn;
    @SerializedName("error")
    private String errorMessage;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getExpiresIn() {
        return this.expiresIn;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public String toString() {
        return "LoginPasswordResponse(access_token=" + accessToken + ", refresh_token=" + refreshToken + ", expires_in=" + expiresIn + ", error_msg=" + errorMessage + ")";
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with factor 31, counting null as 0. For example, with only
        // accessToken set to a hash a, the result is a times 29791; with all four fields null it
        // is 0.
        return ((((accessToken != null ? accessToken.hashCode() : 0) * 31
                     + (refreshToken != null ? refreshToken.hashCode() : 0)) * 31
                     + (expiresIn != null ? expiresIn.hashCode() : 0)) * 31
                     + (errorMessage != null ? errorMessage.hashCode() : 0));
    }

    @Override
    public boolean equals(Object obj) {
        // Compares each field with a null-safe equality, so two responses whose fields are null in
        // the same places are equal.
        return (this == obj || (obj instanceof LoginPasswordResponse && Intrinsics.areEqual((Object) accessToken, (Object) ((LoginPasswordResponse)obj).accessToken) && Intrinsics.areEqual((Object) refreshToken, (Object) ((LoginPasswordResponse)obj).refreshToken) && Intrinsics.areEqual((Object) expiresIn, (Object) ((LoginPasswordResponse)obj).expiresIn) && Intrinsics.areEqual((Object) errorMessage, (Object) ((LoginPasswordResponse)obj).errorMessage)));
    }
}
