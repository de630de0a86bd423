/*
 * Turns the runtime permission result into a single granted-or-denied callback on a
 * PermissionResultListener set by the caller. Results are only handled when their request code
 * equals the activity's stored code.
 */
package drarorex.library.marshmallowPermissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class ManagePermissionActivity extends AppCompatActivity {

    private PermissionResultListener resultListener;
    /**
     * Compared against incoming request codes. Only a result with this code reaches the listener.
     */
    private int requestCode = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setResultListener(PermissionResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.requestCode) {
            // The flag starts true only for a non-empty array. A single entry that is not
            // PERMISSION_GRANTED turns it false, so [GRANTED, DENIED] counts as denied.
            boolean permissionsGranted = grantResults.length > 0;
            // An empty grantResults array (cancelled or interrupted request) counts as not
            // granted.
            for (int aGrantResult : grantResults) {
                if (grantResults.length <= 0 || aGrantResult != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = false;
                }
            }
            // If no listener has been set, a matching result is dropped without any callback.
            if (resultListener != null) {
                if (permissionsGranted) {
                    resultListener.onPermissionsGranted();
                } else {
                    resultListener.onPermissionsDenied();
                }
            }
        } else {
            Log.e("ManagePermission","permissionResult callback was null");
        }
    }
}
