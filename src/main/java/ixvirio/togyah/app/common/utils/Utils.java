/*
 * Static helpers that keep no state of their own; the private constructor means the class is never
 * instantiated. Most methods either pass the call straight on to the library's AppUtils or
 * StringUtils, or make a single platform call. Methods without a Context parameter reach the app
 * through DrarorexApplication.appContext, so that field must be set before they run. State is kept
 * elsewhere: in the "badge" preferences file, in the contacts JSON held by PreferenceDataHelper,
 * and in the local content provider. The contact helpers form one path: getContacts builds the map
 * keyed by number, saveContacts stores its values, and chunkContactNumbers splits its keys into
 * batches.
 */
package ixvirio.togyah.app.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Base64;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.listeners.AlertDialogListener;
import ixvirio.togyah.app.extend_trial.activities.ExtendTrialActivity;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.user.Contact;

/**
 * Static helpers the app's screens share: dialogs, device and network facts, text formatting,
 * contacts and a few navigation shortcuts. Where the library's AppUtils already does the work,
 * these hand on to it.
 */
public class Utils {

    // Phone numbers go to the contact filter service in batches of this size
    private static final int CONTACT_CHUNK_SIZE = 200;

    private Utils() {
    }

    // Views and screens

    public static int dpToPx(Context context, int dp) {
        return AppUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return AppUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return AppUtils.getScreenHeight(context);
    }

    /**
     * Does nothing if the activity has already been collected or the device is below API 21,
     * because Window.setStatusBarColor only exists from Lollipop on.
     */
    public static void setStatusBarColor(WeakReference<Activity> activityRef, int colorRes) {
        Activity activity = activityRef.get();
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }

    public static void setMaxLength(EditText editText, int max) {
        AppUtils.setMaxLength(editText, max);
    }

    public static void clearFilters(EditText editText) {
        AppUtils.clearMaxLength(editText);
    }

    // Links in feed titles keep their colour but lose the underline
    public static Spannable stripUnderlineFromLinks(Spanned text) {
        // Copies the text into a new SpannableString, so the caller's Spanned is never changed.
        Spannable spannable = new SpannableString(text);
        // The array of spans is taken once, before the loop starts, so the replacement spans added
        // inside the loop are never visited again.
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            // Each replacement span keeps the original URL and the original start and end, so a
            // tap still opens the link; super.updateDrawState applies the link colour, and only
            // the underline is then turned off.
            spannable.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, 0);
        }
        return spannable;
    }

    public static CharSequence formatSpanned(Spanned text) {
        return stripUnderlineFromLinks(text);
    }

    // Dialogs and messages

    public static Dialog showProgressDialog(Context context) {
        // The context must be an Activity; any other Context fails the cast with a
        // ClassCastException. The same rule holds for the other progress-dialog overloads that
        // cast.
        return AppUtils.showProgressDialog((Activity) context);
    }

    /**
     * A progress dialog with the message of the given string resource.
     */
    public static Dialog showProgressDialogById(Activity activity, int messageRes) {
        return AppUtils.showProgressDialog(activity, messageRes);
    }

    public static Dialog showCancelableProgressDialog(Context context, int messageRes, DialogInterface.OnCancelListener listener) {
        return AppUtils.showProgressDialog((Activity) context, messageRes, listener, false);
    }

    public static Dialog showDialog(Context context, int messageRes, DialogInterface.OnCancelListener listener) {
        return AppUtils.showProgressDialog((Activity) context, messageRes, listener);
    }

    // A yes/no question; the listener's title and message are the two button labels
    public static Dialog showDialog(Context context, int messageRes, AlertDialogListener listener) {
        return showAlertDialog(context, context.getString(messageRes), listener);
    }

    public static Dialog showAlertDialog(Context context, String message, AlertDialogListener listener) {
        // One listener handles both buttons and tells them apart by the "which" argument of
        // onClick. When listener.message is null, only the positive button is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(listener.title, listener);
        if (listener.message != null) {
            builder.setNegativeButton(listener.message, listener);
        }
        return builder.show();
    }

    public static void showToast(String message) {
        // Uses the application context, so the toast can be shown even when no activity is at
        // hand.
        Toast.makeText(DrarorexApplication.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message) {
        Toast.makeText(DrarorexApplication.appContext, message, Toast.LENGTH_LONG).show();
    }

    public static String getString(int stringRes) {
        return DrarorexApplication.appContext.getString(stringRes);
    }

    // Navigation

    // A user who may extend the free trial is offered that first (the screen also leads on to the plans)
    public static void openUnlockScreen(WeakReference<Activity> activityRef, String source) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // A null user is sent to the subscription screen, the same as a user who may not extend
        // the trial.
        User user = ((DrarorexApplication) activity.getApplicationContext()).getUser();
        if (user != null && user.isExtendTrialEnabled()) {
            activity.startActivity(new Intent(activity, ExtendTrialActivity.class));
        } else {
            ((DrarorexApplication) activity.getApplicationContext()).openSubscription(activity);
        }
    }

    public static void showLockedDialog(final WeakReference<Activity> activityRef, final String content) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The content name is put into the locked-content message. The upgrade button passes on
        // the same weak reference, so if the activity is gone by the time of the tap,
        // openUnlockScreen does nothing.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.locked_content_message, content))
                .setPositiveButton(R.string.locked_content_upgrade, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUnlockScreen(activityRef, content);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void openProfile(Context context, String userId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        // userId must be a decimal number that fits in a long; null or any other text throws
        // NumberFormatException before the screen starts.
        intent.putExtra("user_id", Long.parseLong(userId));
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openPlayStore(Context context, String packageName) {
        // A null package name opens this app's own store listing.
        AppUtils.openPlayStore(context, packageName == null ? context.getPackageName() : packageName);
    }

    public static void openUri(Context context, Uri uri, String notFoundMessage) {
        AppUtils.openUriOrToast(context, uri, notFoundMessage);
    }

    public static void dialNumber(String number, Context context) {
        try {
            // ACTION_DIAL only fills in the dialer and needs no call permission. When no dialer
            // exists, the number is shown in a long toast instead.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, number, Toast.LENGTH_LONG).show();
        }
    }

    // Device, app and network

    public static boolean isNetworkConnected(Context context) {
        return AppUtils.isConnected(context);
    }

    public static String getNetworkType(Context context) {
        return AppUtils.getNetworkType3(context);
    }

    public static String getNetworkType2(Context context) {
        return AppUtils.getNetworkType3(context);
    }

    public static String getIpAddress(Context context) {
        return AppUtils.getWifiIpAddress(context);
    }

    public static String getDeviceId(Context context) {
        return AppUtils.getAndroidId(context);
    }

    public static String getDeviceFamily() {
        return AppUtils.getDeviceName();
    }

    public static String getUserAgent() {
        return AppUtils.getUserAgent();
    }

    public static String getAppVersion() {
        return AppUtils.getAppVersionName(DrarorexApplication.appContext);
    }

    public static String getAppName(Context context) {
        // The label is read from the application entry of the manifest, loaded through the package
        // manager.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isTablet(Context context) {
        return AppUtils.isTablet(context);
    }

    public static boolean isSimReady() {
        TelephonyManager manager = (TelephonyManager) DrarorexApplication.appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service counts as not ready.
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return AppUtils.isPackageInstalled(context, packageName);
    }

    // Login and sign-up calls carry the client credentials; the device-info call does not
    public static Map<String, String> getInstallParams(Context context, boolean isFirebase) {
        // The flag is inverted before it is passed on: isFirebase true gives false, which is the
        // same call getDefaultInstallParams makes.
        return AppUtils.getTrackingParams(context, !isFirebase);
    }

    public static Map<String, String> getDefaultInstallParams(Context context) {
        return AppUtils.getTrackingParams(context, false);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        // A file: URI already holds the path. Any other URI is looked up through its MediaStore
        // DATA column.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Returns null when the query finds no row. The finally block closes the cursor even
            // if reading it throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    // Badges, doubts and the local content provider

    // Screens showing the notification badge listen to the "badge" preferences
    public static void updateBadgeCount(String count) {
        // apply() writes in the background, and listeners registered on the "badge" file are told
        // of the change. setLastDoubtId writes to the same file under its own key.
        DrarorexApplication.appContext.getSharedPreferences("badge", Context.MODE_PRIVATE).edit()
                .putString("badge_no", count).apply();
    }

    public static void setLastDoubtId(String doubtId) {
        DrarorexApplication.appContext.getSharedPreferences("badge", Context.MODE_PRIVATE).edit()
                .putString("last_doubt_id", doubtId).apply();
    }

    // A list is read from the local provider when the provider's database holds its table
    public static boolean isStoredInLocalProvider(Context context, String table) {
        // The client is null when no provider is registered for this authority, and then the
        // answer is false.
        android.content.ContentProviderClient client =
                context.getContentResolver().acquireContentProviderClient("ixvirio.togyah.app");
        if (client == null) {
            return false;
        }
        try {
            // getLocalContentProvider gives null when the provider runs in another process, so the
            // instanceof check fails and the method answers false.
            android.content.ContentProvider provider = client.getLocalContentProvider();
            return provider instanceof ixvirio.togyah.app.dbManager.contentProvider.DrarorexProvider
                    && ((ixvirio.togyah.app.dbManager.contentProvider.DrarorexProvider) provider).tableExists(table);
        } finally {
            client.release();
        }
    }

    // Users and their pictures

    // Locked: no subscription, and learning not open to her (her free trial opens it).
    public static boolean isLocked(User user) {
        // Access flags that are null count as learning not being open.
        return !user.isHasScubscriptions() && (user.getAccessFlags() == null || !user.getAccessFlags().isLearnAccessible());
    }

    // The picture of the given size from "photo_url_sizes", else "photo_url"
    public static String getPhotoUrl(JSONObject user, String size) {
        if (user == null) {
            return null;
        }
        JSONObject sizes = user.optJSONObject("photo_url_sizes");
        // The size picks the key: "small" looks up "url_small". A null size, a missing size map or
        // a missing key falls back to "photo_url", and that gives null when it is absent too.
        if (size != null && sizes != null && sizes.has("url_" + size)) {
            return sizes.optString("url_" + size);
        }
        return user.optString("photo_url", null);
    }

    public static int getDefaultSubjectIcon() {
        return AppUtils.getDefaultSubjectIcon();
    }

    public static int getImagePlaceholder() {
        return AppUtils.getDefaultSubjectIcon();
    }

    public static int getIconLoadOptions() {
        return AppUtils.getDefaultSubjectIcon();
    }

    public static int getColorForPackage(String packageName) {
        // A blank package name means the free colour; any other name means the paid colour.
        return StringUtils.isBlank(packageName) ? R.color.package_color_free : R.color.package_color_paid;
    }

    // Contacts

    // Every phone number on the device, keyed by the number without spaces or dashes
    public static Hashtable<String, Contact> getContacts(Context context) {
        Hashtable<String, Contact> contacts = new Hashtable<>();
        // The projection sets the column indexes read below: 0 is the name, 1 the number, 2 the
        // photo URI.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.PHOTO_URI}, null, null, null);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                // Rows without a number are skipped, because a Hashtable accepts no null key.
                if (number != null) {
                    // Whitespace and hyphens are removed: "+91 98-76" becomes "+919876". Two rows
                    // that end up with the same number keep only the later row.
                    number = number.replaceAll("[\\s-]", "");
                    contacts.put(number, new Contact(cursor.getString(0), number, cursor.getString(2)));
                }
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    public static void saveContacts(Context context, Hashtable<String, Contact> contacts) {
        // Only the values are stored, as a JSON array; each Contact already carries its number,
        // which was its key.
        PreferenceDataHelper.getInstance(context).setContactsJson(
                new Gson().toJson(new ArrayList<>(contacts.values())));
    }

    // The numbers, comma-separated, in batches for the contact filter service
    public static ArrayList<String> chunkContactNumbers(Context context, Hashtable<String, Contact> contacts) {
        ArrayList<String> chunks = new ArrayList<>();
        if (contacts == null) {
            return chunks;
        }
        StringBuilder chunk = new StringBuilder();
        int count = 0;
        // Hashtable iteration order is unspecified, so which number lands in which batch is not
        // fixed.
        for (String number : contacts.keySet()) {
            if (count > 0) {
                chunk.append(',');
            }
            chunk.append(number);
            // For 450 numbers this gives three strings of 200, 200 and 50 numbers. A comma goes
            // before every number except the first of each batch.
            if (++count == CONTACT_CHUNK_SIZE) {
                chunks.add(chunk.toString());
                chunk.setLength(0);
                count = 0;
            }
        }
        // Adds the last, partly filled batch. An empty map leaves count at 0 and returns an empty
        // list.
        if (count > 0) {
            chunks.add(chunk.toString());
        }
        return chunks;
    }

    // Text

    public static String toTitleCase(String text) {
        return StringUtils.toTitle(text);
    }

    public static String capitalize(String text) {
        return StringUtils.capitalize(text);
    }

    public static String formatText(String text) {
        return AppUtils.formatText(text);
    }

    // "video_language" gives "video language"
    public static String formatLabel(String label) {
        // A null label gives "" instead of throwing.
        return label == null ? "" : label.replace('_', ' ');
    }

    // "solved_example" gives "Solved Example"
    public static String formatConceptType(String type) {
        return StringUtils.toTitle(formatLabel(type));
    }

    public static String formatTwoDigits(int number) {
        // 7 gives "07"; numbers with three or more digits, such as 123, come out as they are.
        return String.format(Locale.ENGLISH, "%02d", number);
    }

    public static String formatNumber(int number) {
        // Uses English grouping whatever the device locale is: 1234567 gives "1,234,567".
        return NumberFormat.getIntegerInstance(Locale.ENGLISH).format(number);
    }

    // Hours, minutes and seconds of a duration in seconds
    public static long[] splitDuration(long seconds) {
        // 3725 seconds gives {1, 2, 5}: 3725 / 3600 = 1, 3725 % 3600 = 125, 125 / 60 = 2, and 3725
        // % 60 = 5.
        return new long[]{seconds / 3600, (seconds % 3600) / 60, seconds % 60};
    }

    public static boolean isValidEmail(String email) {
        // matches() requires the whole string to be an address, so text around an address fails;
        // null gives false.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // JSON handed to a web view inside a JavaScript string literal
    public static String escapeCharacterInString(String text) {
        if (text == null) {
            return null;
        }
        // Backslashes must be doubled first; otherwise the backslashes added before quotes and
        // newlines would be doubled again. For example, it's becomes it\'s.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    // Base64 without line breaks, safe to hand to a web view
    public static String encodeToken(String text) {
        // NO_WRAP leaves out the line breaks that the DEFAULT flag inserts every 76 characters.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encodeBase64(String text) {
        return encodeToken(text);
    }

    public static String decodeBase64(String base64) {
        // The DEFAULT flag also accepts input that contains line breaks, so it reads the output of
        // encodeToken as well as wrapped Base64.
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
