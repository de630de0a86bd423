/*
 * Callback with one method for a granted permission request and one for a denied one.
 */
package drarorex.library.marshmallowPermissions;

public interface PermissionResultListener {
    void onPermissionsGranted();

    void onPermissionsDenied();
}
