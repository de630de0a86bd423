// Stand-in for Intercom's Registration (io.intercom.android:intercom-sdk-base): holds the user id.
package io.intercom.android.sdk.identity;

public class Registration {

    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
