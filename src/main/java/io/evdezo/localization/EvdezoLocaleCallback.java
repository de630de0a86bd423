package io.evdezo.localization;

/**
 * Told whether a requested locale was applied.
 */
public interface EvdezoLocaleCallback {

    void onSuccess(String locale);

    void onFailure(String errorCode, String message);
}
