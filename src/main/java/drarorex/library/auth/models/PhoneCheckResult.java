package drarorex.library.auth.models;

import com.google.gson.annotations.SerializedName;

/**
 * What the server knows about a phone number: new, registered, blocked or verified.
 */
public class PhoneCheckResult {
    @SerializedName("is_new_user")
    private boolean isNewUser;

    @SerializedName("is_registered")
    private boolean isRegistered;

    @SerializedName("is_blocked")
    private boolean isBlocked;

    @SerializedName("is_verified")
    private boolean isVerified;

    public boolean isNewUser() {
        return isNewUser;
    }

    /**
     * The number is free to be registered (it has no account yet): sign-up registers it, and login sends it to
     * sign-up; a number with an account logs in.
     */
    public boolean isRegistered() {
        return isRegistered;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    /**
     * The number's account is verified (it can log in by password).
     */
    public boolean isVerified() {
        return isVerified;
    }

    /**
     * A number that is not verified yet has to go through verification (OTP) again.
     */
    public boolean requiresVerification() {
        return !isVerified;
    }
}
