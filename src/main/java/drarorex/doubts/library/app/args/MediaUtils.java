/*
 * Static helpers that share no state: Rx scheduler transformers, rating and subject drawables, a
 * camera check, storage for camera output, a duration formatter and dp-to-pixel conversion. The
 * transformer getters return the singleton Single, Completable and Flowable scheduler instances
 * cast to the requested types. createMediaFile builds on getMediaDirectory, and
 * CameraGalleryIntents uses it to get a capture target.
 */
package drarorex.doubts.library.app.args;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import io.reactivex.SingleTransformer;
import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

import drarorex.doubts.library.R;
import drarorex.library.utils.AppUtils;

/**
 * Utils for media management
 */

public final class MediaUtils {
    /**
     * The raw cast is sound because the transformer changes only threads, never the element type.
     */
    public static final <T> SingleTransformer<T, T> singleTransformer() {
        return (SingleTransformer) SingleSchedulers.INSTANCE;
    }

    public static final CompletableTransformer completableTransformer() {
        return (CompletableTransformer) CompletableSchedulers.INSTANCE;
    }

    public static final <T> FlowableTransformer<T, T> flowableTransformer() {
        return (FlowableTransformer) FlowableSchedulers.INSTANCE;
    }

    /**
     * Ratings 0, 1 and 2 map to the bad, ok and good icons; any other value, such as 3 or -1, gets
     * the ok drawable loaded up front.
     */
    public static final Drawable getRatingIcon(Context context, int rating) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_ok);
        Drawable result;
        switch(rating) {
            case 0:
                result = drawable = ContextCompat.getDrawable(context, R.drawable.ic_bad);
                break;
            case 1:
                result = drawable = ContextCompat.getDrawable(context, R.drawable.ic_ok);
                break;
            case 2:
                result = drawable = ContextCompat.getDrawable(context, R.drawable.ic_good);
                break;
            default:
                result = drawable;
        }

        return result;
    }

    /**
     * android.hardware.camera is the rear-facing camera feature, so a device with only a front
     * camera returns false.
     */
    public static final boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera");
    }

    /**
     * When external storage is mounted, prefers the app's external Pictures directory with a
     * subfolder named after the app label. Otherwise it uses the app data directory plus
     * /Pictures, or the package name plus /Pictures if the package lookup throws. With a null
     * context it gives /Pictures.
     */
    public static final File getMediaDirectory(Context context) {
        String externalStorageState = Environment.getExternalStorageState();
        String dataDir = null;
        if (externalStorageState != null && "mounted".equals(Environment.getExternalStorageState())) {
            if ((context != null ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null) != null) {
                return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
            }
        }

        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            try {
                PackageInfo packageInfo;
                if (packageManager != null) {
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                } else {
                    packageInfo = null;
                }
                if (packageInfo != null) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    if (applicationInfo != null) {
                        dataDir = applicationInfo.dataDir;
                    }
                }
                // packageName is reused for the data directory, so the one return below serves
                // both the success case and the not-found case.
                packageName = dataDir;
            } catch (PackageManager.NameNotFoundException e) {
                timber.log.Timber.d("Utils-- Package not found");
            }
            return new File(packageName + "/Pictures");
        }

        return new File("/Pictures");
    }

    public static final File createMediaFile(Context context, String fileName) {
        File mediaStorageDir = getMediaDirectory(context);
        // Missing parent directories are created. Null comes back only when the directory is
        // absent and mkdirs fails. Only a path is built; the file itself is not created here.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            timber.log.Timber.d("Utils-- failed to create directory");
            return null;
        }

        String directoryPath = mediaStorageDir.getPath();
        File mediaFile = new File(directoryPath + File.separator + fileName);
        return mediaFile;
    }

    public static final Drawable getDrawableByName(Context context, String drawableName) {
        int iconRes = AppUtils.getSubjectBackground(drawableName);
        return ContextCompat.getDrawable(context, iconRes);
    }

    /*
     * returns the <b>duration</b> given in milliseconds formatted as <i>h:mm</i>, or as whole minutes when under an hour
     */
    public static final String formatDuration(int duration) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // Integer division truncates: 3,725,000 ms is 3725 s, which gives hours 1 and minutes 2
        // and so "1:02", while 125,000 ms gives "2".
        int totalSeconds = duration / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        String formatted;
        if(hours > 0) {
            formatted = mFormatter.format("%d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes)).toString();
        } else {
            formatted = mFormatter.format("%d", Integer.valueOf(minutes)).toString();
        }

        return formatted;
    }

    /**
     * Converts dp to equivalent pixels of screen
     *
     * @param dp         as spacific size in dp
     * @param ctx        context to convert
     * @return screen equivalent
     */
    public static final float getPixels(float dp, Context ctx) {
        // Multiplies by the display density factor with no rounding, so 16 dp on a density-2.0
        // screen gives 32.0 px.
        Resources resources = ctx.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * metrics.density;
    }
}
