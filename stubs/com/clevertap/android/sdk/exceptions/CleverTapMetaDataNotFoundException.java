// Stand-in for CleverTap's CleverTapMetaDataNotFoundException (clevertap-android-sdk at a clashing version).
package com.clevertap.android.sdk.exceptions;

public class CleverTapMetaDataNotFoundException extends Exception {

    public CleverTapMetaDataNotFoundException(String message) {
        super(message);
    }
}
