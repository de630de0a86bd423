/*
 * Static helpers for an Android app. They answer connectivity and device questions, show dialogs,
 * toasts and the soft keyboard, start activities for viewing, sharing and referral, map subject
 * names to colours, themes and backgrounds, build input filters, save bitmaps and assemble
 * tracking parameters. The class holds no fields, so each call works only from its arguments and
 * from system services reached through the Context. Overloads chain to one full version: both
 * showAlertDialog forms meet in the CharSequence one, and every showProgressDialog form ends in
 * the four-argument one. getTrackingParams draws on getAndroidId and getNetworkType3, and
 * formatColor and normalizeSubjectKey fall back on getSubjectColor.
 */
package drarorex.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import drarorex.library.R;
import drarorex.library.BaseApplication;
import drarorex.library.onboarding.models.LatLng;
import drarorex.library.referAndEarn.ReferAndEarnActivity;

public class AppUtils {


    /**
     * True while a network is connected or still connecting; isConnected below is stricter and
     * needs the link fully up.
     */
    public static boolean isOnline(Context context) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline instead of throwing.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * Resolves the string resource, then defers to the CharSequence overload, so both forms behave
     * the same.
     */
    public static AlertDialog showAlertDialog(Context context, int message, ConfirmClickListener listener) {
        return showAlertDialog(context,context.getString(message), listener);
    }

    /**
     * The dialog is shown before it is returned, and the title is always the app name. With no
     * listener it has no buttons and stays cancelable.
     */
    public static AlertDialog showAlertDialog(Context context, CharSequence message, ConfirmClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setTitle(R.string.app_name);

        if (listener != null) {
            // The listener's title and message fields are the button labels; a null label leaves
            // that button out.
            if (listener.title != null)
                builder.setPositiveButton(listener.title, listener);

            if (listener.message != null)
                builder.setNegativeButton(listener.message, listener);
            // Once a listener is given, back and outside taps no longer dismiss the dialog, even
            // if both labels are null and no button shows.
            builder.setCancelable(false);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }


    /**
     * Requires a fully connected link; a network that is still connecting returns false.
     * isNetworkAvailable delegates here.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }



    /**
     * Pixel width of the default display in its current orientation, so width and height swap when
     * the device rotates.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    /**
     * Found when the package manager returns info; NameNotFoundException is the only signal for
     * "not installed".
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static void openPlayStore(Context context, String packageName) {
        // A null package name falls back to this app's own package, so callers can open their own
        // store page.
        openUriOrToast(context, Uri.parse("market://details?id=" + String.valueOf(packageName == null ? context.getPackageName() : packageName)), "Play Store not found in your device");
    }

    public static void openUriOrToast(Context context, Uri uri, String notFoundMessage) {
        // NEW_TASK lets a non-activity Context start the intent, and NO_HISTORY keeps the opened
        // page off the back stack.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Checking for a matching activity first avoids ActivityNotFoundException when nothing
        // handles the URI; a null message then fails silently.
        boolean appInstalled = context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
        if (appInstalled) context.startActivity(intent);
        else if (notFoundMessage != null) Toast.makeText(context, notFoundMessage, Toast.LENGTH_SHORT).show();
    }



    /**
     * Rotates about the origin, and createBitmap fits the result into a new bitmap. The last
     * argument turns on filtering to smooth the rotated pixels.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotateBy, boolean recycleOriginal) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateBy);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // After recycling, the caller must not draw or read the original bitmap.
        if (recycleOriginal)
            bitmap.recycle();
        return newBitmap;
    }

    public static String getUserAgent() {
        // Reads the system property; the result is null when the property is not set.
        return System.getProperty("http.agent");
    }

    /**
     * A missing package quietly returns "unknown"; any other failure is also sent to Crashlytics
     * before the same fallback.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "unknown";
    }




    /**
     * Same pattern as getAppVersionName, with 0 as the fallback code.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return 0;
    }

    /**
     * Wi-Fi is checked first. Any other case, including no connection at all, is classified by the
     * telephony network type, so an offline device can still report a cellular generation.
     */
    public static String getNetworkType3(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        boolean isWiFi = (isConnected && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
        if (isConnected && isWiFi)
            return "Wi-Fi";
        TelephonyManager mTelephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        int mNetworkType = mTelephonyManager.getNetworkType();
        // Cellular types are grouped by generation; anything not listed, including unknown,
        // returns "Unknown".
        switch (mNetworkType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            // This raw value is grouped with the 3G types.
            case 14:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "Unknown";
        }
    }

    /**
     * Masks the size bits out of screenLayout. Large and xlarge screens both count as tablets,
     * while normal and small count as phones.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getDeviceType(Context context) {
        return isTablet(context) ? "tablet" : "phone";
    }

    public static String getDeviceName() {
        // Manufacturer then model, separated by one space.
        return String.format("%1$s %2$s", Build.MANUFACTURER, Build.MODEL);
    }

    // Returns the IP address of the device on the Wi-Fi connection
    public static String getWifiIpAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The int holds the address with its first octet in the low byte, so it is written as four
        // little-endian bytes. When there is no Wi-Fi service the array is empty.
        byte[] ipAddress = wm != null ? ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(wm.getDhcpInfo().ipAddress).array() : new byte[0];

        InetAddress myaddr = null;
        try {
            myaddr = InetAddress.getByAddress(ipAddress);
        } catch (UnknownHostException ignored) {
        }

        if (myaddr != null) {
            return myaddr.getHostAddress();
        } else {
            return "";
        }
    }



    /**
     * Any failure reading the secure setting returns an empty string instead of propagating.
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            return "";
        }
    }

    public static Dialog showProgressDialog(Activity activity) {
        // No message (0), no cancel listener and no closing on outside taps.
        return showProgressDialog(activity, 0);
    }

    public static Dialog showProgressDialog(Activity activity, int message) {
        return showProgressDialog(activity, message, (DialogInterface.OnCancelListener) null);
    }

    public static Dialog showProgressDialog(Activity activity, int message, DialogInterface.OnCancelListener listener) {
        return showProgressDialog(activity, message, listener, false);
    }

    /**
     * All overloads end here. The dialog is built with the progress layout and returned whether or
     * not it was shown.
     */
    public static Dialog showProgressDialog(Activity activity, int message, DialogInterface.OnCancelListener listener, boolean canceledOnTouchOutside) {
        Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        // Without a listener the dialog also ignores the back key, so the caller must dismiss it
        // itself.
        if (listener == null)
            dialog.setCancelable(false);
        else
            dialog.setOnCancelListener(listener);
        // A transparent window background lets only the layout's own drawing show, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A message of 0 means "none": the text view keeps its layout visibility and no resource
        // lookup happens.
        if (message != 0) {
            TextView dialogMessage = (TextView) dialog.findViewById(R.id.progressText);
            dialogMessage.setText(message);
            dialogMessage.setVisibility(View.VISIBLE);
        }
        if (activity != null) {
            // Showing on a finishing activity is skipped, but the dialog is still returned for the
            // caller to track.
            if (!activity.isFinishing())
                dialog.show();
        }
        return dialog;
    }

    /**
     * A dialog with the message and two buttons: the listener's title on the positive one and its
     * message on the negative one. It is not cancelable, so one of the buttons must be chosen.
     */
    public static void showConfirmDialog(Activity activity, CharSequence message, ConfirmClickListener listener) {
        // A missing or finishing activity makes the call a silent no-op. The listener must be
        // non-null, since its fields are read directly.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(listener.title, listener)
                .setNegativeButton(listener.message, listener)
                .setCancelable(false)
                .show();
    }

    /**
     * Collects device, install and app details as string pairs. ArrayMap keeps memory low for this
     * small map.
     */
    public static Map<String, String> getTrackingParams(Context context, boolean includeClientCredentials) {
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        SharedPreferences trackPreferences = context.getSharedPreferences("track_install", Context.MODE_PRIVATE);
        // Stored ids win. When a key is absent, the Firebase instance id is used for both
        // app_instance_id and aaid. That id is fetched for each argument even when the stored
        // value exists.
        String appInstanceId = trackPreferences.getString("app_instance_id", FirebaseInstanceId.getInstance().getId());
        String deviceId = getAndroidId(context);
        params.put("aaid", trackPreferences.getString("aaid", FirebaseInstanceId.getInstance().getId()));
        params.put("device_id", deviceId);
        params.put("app_instance_id", appInstanceId);
        params.put("device_api_level", Integer.toString(android.os.Build.VERSION.SDK_INT));
        params.put("device_manufacturer", Build.MANUFACTURER);
        params.put("device_model", Build.MODEL);
        // Network type uses getNetworkType3's labels, such as "Wi-Fi", "4G" or "Unknown".
        params.put("network_type", AppUtils.getNetworkType3(context));
        params.put("app_name", "Drarorex");
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("installed_version", packageInfo.versionName);
            params.put("app_build_number", String.valueOf(packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The client credential pair is added only when the caller asks for it.
        if (includeClientCredentials) {
            params.put("client_id", "YOUR_CLIENT_ID");
            params.put("client_secret", "YOUR_CLIENT_SECRET");
        }
        return params;
    }

    /**
     * Writes the bitmap as <filename>.jpg under parentDir, creating the directory when needed.
     * Returns the absolute path, or null when the directory or file cannot be made or opened.
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap, File parentDir, String filename) {
        if (!parentDir.exists() && !parentDir.mkdirs()) {
            timber.log.Timber.d("failed to create " + parentDir.getName() + " directory");
            return null;
        }
        File file = new File(parentDir, filename + ".jpg");
        // An existing file is reused, and opening the stream truncates it, so the old image is
        // replaced.
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    timber.log.Timber.d("failed to create " + file.getName() + " file");
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                return null;
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting the encoder accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            try {
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A file that cannot be opened for writing is deleted so no empty placeholder stays
            // behind.
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }


    public static String getSubjectImagePath(Context context, String subjectName) {
        // Spaces are removed, so "Social Science" maps to files/drarorex/subject/SocialScience.jpg.
        // getSubjectImageFile builds the same path and must be changed together with this one.
        File file = new File(context.getFilesDir(), "drarorex/subject/" + subjectName.replace(" ", "") + ".jpg");
        return file.getAbsolutePath();
    }

    /**
     * Only builds the File object, which neither creates the directories nor checks that the image
     * exists.
     */
    public static File getSubjectImageFile(Context context, String subjectName) {
        return new File(context.getFilesDir(), "drarorex/subject/" + subjectName.replace(" ", "") + ".jpg");
    }

    public static void setMaxLength(EditText editText, int max) {
        // Replaces every filter on the field, not just an earlier length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public static int dpToPx(Context context, int dp) {
        // The cast truncates. 10dp at density 1.5 gives 15px, and 7dp at 1.5 gives 10.5, which
        // becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void clearMaxLength(EditText editText) {
        // Clears all filters, including any non-length ones set elsewhere.
        editText.setFilters(new InputFilter[0]);
    }

    //returns the density folder name of app resources
    public static String getDensityFolder(Resources resources) {
        int density = resources.getDisplayMetrics().densityDpi;
        // Only three exact densities are matched; any other value, such as 160 or 480, falls to
        // "xxhdpi".
        switch (density) {
            case DisplayMetrics.DENSITY_HIGH:
                return "hdpi";
            case DisplayMetrics.DENSITY_LOW:
                return "mdpi";
            case DisplayMetrics.DENSITY_XHIGH:
                return "xhdpi";
            default:
                return "xxhdpi";
        }
    }

    /**
     * Matching is exact apart from letter case, so "physics" matches but "Physics " with a
     * trailing space gets the default. Null, empty and unknown names all return the same default
     * colour, and several subjects share a colour.
     */
    public static String getSubjectColor(String subject) {
        if (TextUtils.isEmpty(subject)) {
            return "#5A1795";
        }
        if (subject.equalsIgnoreCase("Physics")) {
            return "#F0C05B";
        }
        if (subject.equalsIgnoreCase("Chemistry")) {
            return "#EC7C7C";
        }
        if (subject.equalsIgnoreCase("Maths")) {
            return "#6197DD";
        }
        if (subject.equalsIgnoreCase("Biology")) {
            return "#93C57C";
        }
        if (subject.equalsIgnoreCase("English")) {
            return "#E7B084";
        }
        if (subject.equalsIgnoreCase("Civics")) {
            return "#5EC5C8";
        }
        if (subject.equalsIgnoreCase("Geography")) {
            return "#F58A64";
        }
        if (subject.equalsIgnoreCase("History")) {
            return "#EB77A1";
        }
        if (subject.equalsIgnoreCase("Mental Ability")) {
            return "#F6A15F";
        }
        if (subject.equalsIgnoreCase("Logical reasoning")) {
            return "#DC5A6F";
        }
        if (subject.equalsIgnoreCase("Sociology")) {
            return "#44DDBD";
        }
        if (subject.equalsIgnoreCase("Science")) {
            return "#7280D8";
        }
        if (subject.equalsIgnoreCase("Evs")) {
            return "#67AB7D";
        }
        if (subject.equalsIgnoreCase("EVS - I")) {
            return "#67AB7D";
        }
        if (subject.equalsIgnoreCase("EVS - II")) {
            return "#67AB7D";
        }
        if (subject.equalsIgnoreCase("Economics")) {
            return "#2CA073";
        }
        if (subject.equalsIgnoreCase("Accountancy")) {
            return "#3586D4";
        }
        if (subject.equalsIgnoreCase("Business Studies")) {
            return "#CCA58F";
        }
        if (subject.equalsIgnoreCase("Political science")) {
            return "#5EC5C8";
        }
        if (subject.equalsIgnoreCase("Social science")) {
            return "#67AB7D";
        }
        if (subject.equalsIgnoreCase("Legal studies")) {
            return "#595F8A";
        }
        if (subject.equalsIgnoreCase("General knowledge")) {
            return "#C74CA7";
        }
        return "#5A1795";
    }

    public static String formatLowerCase(String text) {
        // Lower-cases with the default locale before formatting; a null text throws.
        return StringFormatter.Companion.format(text.toLowerCase());
    }

    /**
     * Uses the same display names as getSubjectColor, so a subject added to one should be added to
     * both. Unmatched names keep Theme_Subject.
     */
    public static int getSubjectTheme(String subject) {
        if (TextUtils.isEmpty(subject)) {
            return R.style.Theme_Subject;
        }
        int theme = R.style.Theme_Subject;
        if (subject.equalsIgnoreCase("Physics")) {
            theme = R.style.Theme_Physics;
        } else if (subject.equalsIgnoreCase("Chemistry")) {
            theme = R.style.Theme_Chemistry;
        } else if (subject.equalsIgnoreCase("Maths")) {
            theme = R.style.Theme_Maths;
        } else if (subject.equalsIgnoreCase("Biology")) {
            theme = R.style.Theme_Biology;
        } else if (subject.equalsIgnoreCase("English")) {
            theme = R.style.Theme_English;
        } else if (subject.equalsIgnoreCase("Civics")) {
            theme = R.style.Theme_Civics;
        } else if (subject.equalsIgnoreCase("Geography")) {
            theme = R.style.Theme_Geography;
        } else if (subject.equalsIgnoreCase("History")) {
            theme = R.style.Theme_History;
        } else if (subject.equalsIgnoreCase("Mental Ability")) {
            theme = R.style.Theme_Mental_Ability;
        } else if (subject.equalsIgnoreCase("Logical reasoning")) {
            theme = R.style.Theme_Local_Reasoning;
        } else if (subject.equalsIgnoreCase("Sociology")) {
            theme = R.style.Theme_Sociology;
        } else if (subject.equalsIgnoreCase("Science")) {
            theme = R.style.Theme_Science;
        } else if (subject.equalsIgnoreCase("Evs")) {
            theme = R.style.Theme_Evs;
        } else if (subject.equalsIgnoreCase("EVS - I")) {
            theme = R.style.Theme_Evs;
        } else if (subject.equalsIgnoreCase("EVS - II")) {
            theme = R.style.Theme_Evs;
        } else if (subject.equalsIgnoreCase("Economics")) {
            theme = R.style.Theme_Economics;
        } else if (subject.equalsIgnoreCase("Accountancy")) {
            theme = R.style.Theme_Accounts;
        } else if (subject.equalsIgnoreCase("Business Studies")) {
            theme = R.style.Theme_Business_Studies;
        } else if (subject.equalsIgnoreCase("Political science")) {
            theme = R.style.Theme_PoliticalScience;
        } else if (subject.equalsIgnoreCase("Social science")) {
            theme = R.style.Theme_Social_Science;
        } else if (subject.equalsIgnoreCase("Legal studies")) {
            theme = R.style.Theme_Legal_Studies;
        } else if (subject.equalsIgnoreCase("General knowledge")) {
            theme = R.style.Theme_General_Knowledge;
        }
        return theme;
    }

    public static String formatText(String text) {
        return StringFormatter.Companion.format(text);
    }

    /**
     * Expects hyphenated lower-case slugs, not display names. "mental-ability" matches while
     * "Mental Ability" falls back to the default background; case is still ignored.
     */
    public static int getSubjectBackground(String subjectSlug) {
        int background = R.drawable.ic_default_subject_bg;
        if (TextUtils.isEmpty(subjectSlug)) {
            return background;
        }
        if (subjectSlug.equalsIgnoreCase("physics")) {
            background = R.drawable.ic_physics_bg;
        } else if (subjectSlug.equalsIgnoreCase("chemistry")) {
            background = R.drawable.ic_chemistry_bg;
        } else if (subjectSlug.equalsIgnoreCase("maths")) {
            background = R.drawable.ic_maths_bg;
        } else if (subjectSlug.equalsIgnoreCase("biology")) {
            background = R.drawable.ic_biology_bg;
        } else if (subjectSlug.equalsIgnoreCase("english")) {
            background = R.drawable.ic_english_bg;
        } else if (subjectSlug.equalsIgnoreCase("civics")) {
            background = R.drawable.ic_civics_bg;
        } else if (subjectSlug.equalsIgnoreCase("geography")) {
            background = R.drawable.ic_geography_bg;
        } else if (subjectSlug.equalsIgnoreCase("history")) {
            background = R.drawable.ic_history_bg;
        } else if (subjectSlug.equalsIgnoreCase("mental-ability")) {
            background = R.drawable.ic_metal_ability_bg;
        } else if (subjectSlug.equalsIgnoreCase("logical-reasoning")) {
            background = R.drawable.ic_logical_reasoning_bg;
        } else if (subjectSlug.equalsIgnoreCase("sociology")) {
            background = R.drawable.ic_sociology_bg;
        } else if (subjectSlug.equalsIgnoreCase("science")) {
            background = R.drawable.ic_science_bg;
        } else if (subjectSlug.equalsIgnoreCase("evs")) {
            background = R.drawable.ic_evs_bg;
        } else if (subjectSlug.equalsIgnoreCase("evs-i")) {
            background = R.drawable.ic_evs_bg;
        } else if (subjectSlug.equalsIgnoreCase("evs-ii")) {
            background = R.drawable.ic_evs_bg;
        } else if (subjectSlug.equalsIgnoreCase("economics")) {
            background = R.drawable.ic_economics_bg;
        } else if (subjectSlug.equalsIgnoreCase("accountancy")) {
            background = R.drawable.ic_accountancy_bg;
        } else if (subjectSlug.equalsIgnoreCase("business-studies")) {
            background = R.drawable.ic_business_studies_bg;
        } else if (subjectSlug.equalsIgnoreCase("political-science")) {
            background = R.drawable.ic_civics_bg;
        } else if (subjectSlug.equalsIgnoreCase("social-science")) {
            background = R.drawable.ic_sociology_bg;
        } else if (subjectSlug.equalsIgnoreCase("legal-studies")) {
            background = R.drawable.ic_legal_studies_bg;
        } else if (subjectSlug.equalsIgnoreCase("general-knowledge")) {
            background = R.drawable.ic_general_knowledge_bg;
        }
        return background;
    }


    public static int getDefaultSubjectIcon(){
        return R.drawable.ic_drarorex_default_subject_icon;
    }



    public static boolean isValidPhoneNumber(String phoneNumber) {
        // matches needs the whole string to fit, so exactly ten ASCII digits pass. "+911234567890"
        // or "12345 67890" fail, and null throws.
        return phoneNumber.matches("\\d{10}");
    }

    public static void hideKeyboard(Activity activity, EditText editText) {
        // An explicit field wins; otherwise the focused view supplies the window token. With
        // neither, nothing happens.
        View view = editText;
        if (view == null) view = activity.getCurrentFocus();

        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Acts only when some view has focus, since the window token comes from that view.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null && inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Splits on '&' then '=' with no URL decoding. For "a=1&b=x=y&c=", only a is kept: "b=x=y"
     * splits into three parts, and "c=" splits into one because split drops trailing empties.
     */
    public static Bundle parseQueryToBundle(String query) {
        Bundle bundle = new Bundle();
        String[] params = query.split("&");
        for (String param : params) {
            String[] splitted = param.split("=");
            if (splitted.length == 2) {
                // Values longer than 100 characters are dropped, not truncated. A repeated key
                // keeps its last accepted value.
                if (splitted[1].length() > 100) continue;
                bundle.putString(splitted[0], splitted[1]);
            }
        }
        return bundle;
    }

    public static String getAndroidVersionName() {
        // Scans the public constant names of VERSION_CODES and returns the first whose value
        // equals the running SDK level, or "" when none matches.
        Class<Build.VERSION_CODES> cls = Build.VERSION_CODES.class;
        Field[] fields = cls.getFields();
        String codeName = "";
        for (Field field : fields) {
            try {
                if (field.getInt(null) == Build.VERSION.SDK_INT) {
                    codeName = field.getName();
                    break;
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return codeName;
    }

    /**
     * Only "google_search", in any case, maps to "google"; every other source maps to "drarorex". A
     * null source throws.
     */
    public static String getReferralSource(String source) {
        if (source.equalsIgnoreCase("google_search")) {
            return "google";
        } else return "drarorex";
    }

    public static void openReferAndEarn(Context context) {
        // Starts the activity on the caller's task, so the caller stays on the back stack; this
        // needs an activity Context.
        context.startActivity(new Intent(context, ReferAndEarnActivity.class));
    }

    public static void openReferAndEarnWithClass(Context context) {
        // Unlike openReferAndEarn, this clears the current task before opening the page.
        startActivityNewTask(context, ReferAndEarnActivity.class);
    }

    /**
     * CLEAR_TASK has effect only together with NEW_TASK. Every activity already in the task is
     * finished, so back from the new page leaves the app.
     */
    public static void startActivityNewTask(Context context, Class<?> page) {
        Intent intent = new Intent(context, page);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The application object must be a BaseApplication or the cast throws. The result is a String:
     * base URL, then deepLink appended as given with its slashes kept, then code percent-encoded
     * ("AB 1" becomes "AB%201"), then ?source=.
     */
    public static Object buildReferralUrl(String deepLink, String code, String source, Context context) {
        String url = ((BaseApplication) context.getApplicationContext()).getBaseUrl();
        return Uri.parse(url).buildUpon()
                .appendEncodedPath(deepLink)
                .appendPath(code)
                .appendQueryParameter("source", source)
                .build().toString();
    }

    /**
     * Opens the system chooser with request code 3, so the result returns to the activity's
     * onActivityResult under that code.
     */
    public static void shareText(String subject, String body, Activity activity) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivityForResult(Intent.createChooser(sharingIntent, "Share"), 3);
    }

    public static void shareToWhatsApp(String body, Activity activity) {
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, body);
        whatsappIntent.setType("text/plain");
        // Pinning the package targets one app; resolveActivity checks it is installed, and a toast
        // is shown otherwise.
        whatsappIntent.setPackage("com.whatsapp");
        if (whatsappIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(whatsappIntent, 3);
        } else {
            Toast.makeText(activity, activity.getString(R.string.noWhatsapp), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns "" unless both coordinates are present; otherwise it returns Gson's JSON for the
     * LatLng model.
     */
    public static String toLatLngJson(Double originLat, Double originLng) {
        String latLngJson = "";
        if (originLat != null && originLng != null) {
            LatLng latLng = new LatLng(originLat, originLng);
            latLngJson = new Gson().toJson(latLng);
        }
        return latLngJson;
    }

    public static String formatLatLng(double originLat, double originLng) {
        // Joins the two values with a space using Double's text form: 12.5 and 77 give "12.5
        // 77.0".
        return originLat + " " + originLng;
    }

    public static void showKeyboard(Context context, View view) {
        // Focus is requested first so the keyboard attaches to this view. toggleSoftInput switches
        // the current keyboard state, and a null view is ignored.
        if (view != null) {
            view.requestFocus();
            ((InputMethodManager) context.getSystemService(
                    Context.INPUT_METHOD_SERVICE)).toggleSoftInput
                    (InputMethodManager.SHOW_FORCED, 1);
        }
    }

    /**
     * Filters run in array order, so the alphanumeric filter strips characters before the length
     * limit counts what remains.
     */
    public static InputFilter[] getInputFilters(int maxLength) {
        InputFilter lengthFilter = createLengthFilter(maxLength);
        InputFilter alphaNumericFilter = createAlphanumericFilter();
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = alphaNumericFilter;
        filterArray[1] = lengthFilter;
        return filterArray;
    }

    public static InputFilter createAlphanumericFilter() {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder filteredStringBuilder = new StringBuilder();

                for (int i = start; i < end; i++) {
                    char currentChar = source.charAt(i);
                    // isLetterOrDigit accepts Unicode letters and digits, not only ASCII.
                    if (Character.isLetterOrDigit(currentChar)) {
                        filteredStringBuilder.append(currentChar);
                    }
                }
                boolean origialStringKept = filteredStringBuilder.length() == end - start;
                return origialStringKept ? null : filteredStringBuilder.toString();
            }
        };
        return inputFilter;
    }

    public static InputFilter createLengthFilter(int maxLength) {
        return new InputFilter.LengthFilter(maxLength);
    }


    /**
     * "FF0000" becomes "#FF0000", and a value already starting with '#' is returned unchanged.
     */
    public static String formatColor(String color) {
        // A colour code may come without its leading '#'; an empty one gets the default colour.
        if (TextUtils.isEmpty(color)) {
            return getSubjectColor(null);
        }
        return color.startsWith("#") ? color : "#" + color;
    }

    /**
     * The colour of a subject, by its name or icon key (see getSubjectColor).
     */
    public static String normalizeSubjectKey(String subject) {
        return getSubjectColor(subject);
    }

    public static boolean isNetworkAvailable(Context context) {
        // Same result as isConnected: a link that is still connecting counts as unavailable.
        return isConnected(context);
    }

    /**
     * The top-level values of a JSON object as strings, or null when the text is not an object.
     */
    public static Bundle jsonToBundle(String json) {
        try {
            // Each top-level value is stored through optString, so the number 5 becomes "5" and a
            // nested object becomes its JSON text. Malformed JSON returns null rather than an
            // empty Bundle.
            JSONObject object = new JSONObject(json);
            Bundle bundle = new Bundle();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, object.optString(key));
            }
            return bundle;
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getReferEarnKey () {
        // Each of these getters returns its own fixed key string, and all four share the same
        // prefix.
        return "refer_earn_drarorex";
    }

    public static String getReferEarnUnreferredKey () {
        return "refer_earn_drarorex_unreferreduser";
    }

    public static String getReferEarnReferredKey () {
        return "refer_earn_drarorex_referreduser";
    }

    public static String getReferEarnPostcodeKey () {
        return "refer_earn_drarorex_postcode";
    }


}
