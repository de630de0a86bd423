/*
 * Starts system pickers for taking a photo or choosing an image; the caller's activity or fragment
 * receives the result under a fixed request code. openCamera first calls prepareCameraOutput,
 * which makes a timestamped file, turns it into a FileProvider content URI, gives every matching
 * camera app access to it and sets it as the capture target. The chooser is shown only after that.
 * Both gallery entry points build the same image PICK intent through createPickIntent, and they
 * show a toast when no app can handle it.
 */
package drarorex.doubts.library.app.args;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import drarorex.doubts.library.R;
import drarorex.library.utils.animation.ExtensionsKt;

public final class CameraGalleryIntents {
    public static final drarorex.doubts.library.app.args.CameraGalleryIntents INSTANCE = new drarorex.doubts.library.app.args.CameraGalleryIntents();

    private CameraGalleryIntents() {
    }

    /**
     * Returns the path the photo will be written to, or null if the application context is null,
     * no camera app resolves, or no output file could be made. The result arrives with request
     * code 1002, and the caller must keep the path to find the photo.
     */
    public final String openCamera(Activity activity) {
        Intent captureIntent;
        String path = null;
        Context context = activity.getApplicationContext();
        if (context != null) {
            Context appContext = context;
            captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (captureIntent.resolveActivity(appContext.getPackageManager()) != null) {
                // This must run before createChooser, so the intent the chooser wraps already has
                // the output extra and the URI grants.
                path = this.prepareCameraOutput(captureIntent, appContext);
                String title = "Take Picture";
                Intent chooserIntent = Intent.createChooser(captureIntent, title);

                activity.startActivityForResult(chooserIntent, 1002);


            } else {
                String toastStr = activity.getString(R.string.no_camera_app_found);
                ExtensionsKt.showToast(activity, toastStr, 0, 2, null);
            }
        }

        return path;
    }

    /**
     * 65536 is MATCH_DEFAULT_ONLY, so only activities that can receive this implicit intent get
     * access. The flag value 3 combines read (1) and write (2) URI permission, which lets the
     * camera write the photo through the content URI.
     */
    private final void grantUriPermissions(Uri uri, Intent intent, Context context) {
        Iterator<ResolveInfo> iterator = context.getPackageManager().queryIntentActivities(intent, 65536).iterator();

        while(iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3);
        }

    }

    private final String prepareCameraOutput(Intent intent, Context context) {
        // Locale.ENGLISH keeps the digits ASCII on any device locale. Names have one-second
        // precision, so two captures in the same second get the same name, and the delete below
        // empties that target first.
        String fileName = "IMG_" + (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)).format(new Date()) + ".jpg";
        File file = MediaUtils.createMediaFile(context, fileName);
        if (file != null) {
            if (file.exists()) {
                file.delete();
            }

            Uri fileUri = FileProvider.getUriForFile(context, "ixvirio.togyah.app.provider", file);
            INSTANCE.grantUriPermissions(fileUri, intent, context);
            intent.putExtra("output", fileUri);
        }

        return file != null ? file.getPath() : null;
    }

    /**
     * Static, unlike the other entry points; the result goes to the fragment with request code
     * 10001. If the fragment has no context, or no app handles the pick intent, a toast is tried,
     * and it is skipped when the context is null.
     */
    public static void openGallery(Fragment fragment) {
        Intent pickIntent = createPickIntent("image/*");
        if (fragment.getContext() != null) {
            Context appContext = fragment.getContext();
            if (pickIntent.resolveActivity(appContext.getPackageManager()) != null) {
                String title = "Select Picture";
                Intent chooserIntent = Intent.createChooser(pickIntent, title);

                fragment.startActivityForResult(chooserIntent, 10001);


                return;
            }
        }

        Context toastContext = fragment.getContext();
        if (toastContext != null) {
            String toastStr = fragment.getString(R.string.no_gallery);
            ExtensionsKt.showToast(toastContext, toastStr, 0, 2, null);
        }
    }

    public final void openGalleryFromActivity(Activity activity) {
        Intent pickIntent = createPickIntent("image/*");
        if (pickIntent.resolveActivity((activity).getPackageManager()) != null) {
            String title = "Select Picture";
            Intent chooserIntent = Intent.createChooser(pickIntent, title);
            (activity).startActivityForResult(chooserIntent, 10001);


        } else {
            String toastStr = (activity).getString(R.string.no_gallery);
            ExtensionsKt.showToast(activity, toastStr, 0, 2, null);
        }
    }

    private static Intent createPickIntent(String mimeType) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.setType(mimeType);
        return intent;
    }
}
