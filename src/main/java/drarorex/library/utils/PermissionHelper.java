/*
 * Runs a single runtime permission request for a weakly held Activity and reports the outcome
 * through PermissionCallback. A stored asked-before flag separates a first request from a later
 * one where the system no longer offers a rationale. The hosting Activity must forward its
 * permission result to onPermissionResult.
 */
package drarorex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import drarorex.library.data.preferences.PreferenceDataHelper;

public class PermissionHelper {
    private WeakReference<Activity> activityRef;
    private PermissionCallback callback;
    private PreferenceDataHelper appPrefs;

    public PermissionHelper(WeakReference<Activity> activityRef, PermissionCallback callback, PreferenceDataHelper appPrefs) {
        this.activityRef = activityRef;
        this.callback = callback;
        this.appPrefs = appPrefs;
    }

    public boolean hasPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checked against the held Activity; false once it has been collected.
     */
    public boolean isPermissionGranted(String permission) {
        Activity activity = activityRef.get();
        return activity != null && hasPermission(activity, permission);
    }

    /**
     * Returns false once the Activity has been collected.
     */
    public boolean shouldShowRationale(String permission) {
        if (activityRef.get() == null) {
            return false;
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permission);
    }

    /**
     * Does nothing if the Activity is gone. If the permission was never asked for, the flag is set
     * and the system dialog is shown. If it was asked before and a rationale is still offered, the
     * dialog is shown again. If it was asked before with no rationale, it is reported as
     * permanently denied without a dialog.
     */
    public void requestPermission(String permission, int requestCode) {
        if (activityRef.get() == null) {
            return;
        }
        if (hasPermission(activityRef.get(), permission)) {
            callback.onPermissionGranted(permission);
        } else {
            if (!appPrefs.isPermissionAsked(permission)) {
                appPrefs.setPermissionAsked(permission);
                ActivityCompat.requestPermissions(activityRef.get(), new String[]{permission}, requestCode);
            } else if (shouldShowRationale(permission)) {
                ActivityCompat.requestPermissions(activityRef.get(), new String[]{permission}, requestCode);
            } else {
                callback.onShowRationale(permission);
            }
        }
    }

    /**
     * requestCode is not checked, and only the first permission is reported. With no permissions
     * nothing is reported, and a missing grant entry counts as denied.
     */
    public void onPermissionResult(int requestCode, String[] permission, int[] grantArray) {
        if (permission.length > 0) {
            if (grantArray.length > 0 && grantArray[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionGranted(permission[0]);
            } else {
                callback.onPermissionDenied(permission[0]);
            }
        }
    }
}
