// Stand-in for WebEngage's User (com.webengage:android-sdk): profile calls are accepted and not sent.
package com.webengage.sdk.android;

public class User {

    User() {
    }

    public void login(String userId) {
    }

    public void logout() {
    }

    public void setPhoneNumber(String phoneNumber) {
    }

    public void setEmail(String email) {
    }

    public void setAttribute(String key, Boolean value) {
    }
}
