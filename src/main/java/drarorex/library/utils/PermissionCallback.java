/*
 * Outcomes reported by PermissionHelper, with a plain denial kept apart from a permanent one.
 */
package drarorex.library.utils;

public interface PermissionCallback {
    void onPermissionGranted(String permission);

    void onShowRationale(String permission);

    void onPermissionDenied(String permission);
}
