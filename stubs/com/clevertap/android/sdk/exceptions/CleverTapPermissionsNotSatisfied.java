// Stand-in for CleverTap's CleverTapPermissionsNotSatisfied (clevertap-android-sdk at a clashing version).
package com.clevertap.android.sdk.exceptions;

public class CleverTapPermissionsNotSatisfied extends Exception {

    public CleverTapPermissionsNotSatisfied(String message) {
        super(message);
    }
}
