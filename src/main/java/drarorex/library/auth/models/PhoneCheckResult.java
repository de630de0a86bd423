package drarorex.library.auth.models;

import com.google.gson.annotations.SerializedName;

/**
 * What the server knows about a phone number: new, registered or blocked.
 */
public class PhoneCheckResult {
    @SerializedName("is_new_user")
    private boolean isNewUser;

    @SerializedName("is_registered")
    private boolean isRegistered;

    @SerializedName("is_blocked")
    private boolean isBlocked;

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public boolean isBlocked() {
        return isBlocked;
    }
}
