/*
 * Base activity that checks the app version at most once an hour on each resume, acts on stored
 * update flags, and listens for local pop-up broadcasts. The check response is handled
 * asynchronously, and its result is written to preferences for the next resume. When a forced
 * update is needed, the callback also shows the update dialog directly. onResume registers
 * popUpReceiver on the LocalBroadcastManager set in onCreate, and onPause dismisses any invite
 * popup and unregisters the receiver, so broadcasts are handled only while the activity is
 * resumed. The receiver routes on the "broadcast-pop-up-type" extra: school reminders open the
 * add-school nudge, invites build a GameInvitePopup, and declines dismiss it.
 */
package drarorex.library.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import drarorex.library.R;
import drarorex.library.BaseApplication;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.BasePopup;
import drarorex.library.app.school.ui.AddSchoolActivity;
import drarorex.library.app.school.ui.AddSchoolDialog;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.response.NotificationTypes;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ConfirmClickListener;

public abstract class AppActivity extends DeepLinkCompatActivity {

    /**
     * Holds the most recent invite popup built by the receiver. It is dismissed on a decline
     * broadcast or in onPause.
     */
    GameInvitePopup invitePopup;

    BroadcastReceiver popUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String popupType = intent.getStringExtra("broadcast-pop-up-type");

            // School reminders are shown whatever isPopUpEnabled returns; the decline and invite
            // branches below require it to be true.
            if (popupType.equals(NotificationTypes.Actions.ActionType.SCHOOL_REMINDER.value)) {
                showSchoolNudge(intent.getBundleExtra("data"));
            } else if (isPopUpEnabled() && (popupType.equals(NotificationTypes.Actions.ActionType.LIVE_CHALLENGE_DECLINE.value) || popupType.equals(NotificationTypes.Actions.ActionType.GAME_DECLINE.value))) {
                if (invitePopup != null) {
                    invitePopup.dismiss();
                }
            } else if (isPopUpEnabled() && (popupType.equals(NotificationTypes.Actions.ActionType.LIVE_CHALLENGE_INVITE.value) || popupType.equals(NotificationTypes.Actions.ActionType.GAME_INVITE.value))) {
                // Each invite builds a fresh popup anchored to the decor root view and overwrites
                // invitePopup with it.
                invitePopup = new GameInvitePopup(AppActivity.this, getWindow().getDecorView().getRootView(), (BaseApplication) getApplication());
                invitePopup.showInvitation(intent.getBundleExtra("data"), intent.getStringExtra("broadcast-pop-up-type"));
            }

        }
    };

    /**
     * Assigned in onCreate, so registerPopUpReceiver and unregisterPopUpReceiver only work once
     * onCreate has run.
     */
    LocalBroadcastManager broadcastManager = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(getApplicationContext());
        // A missing value, or the literal text "null", is stored as "0", so the parse below treats
        // it as never checked.
        if (prefs.getLastVersionCheckTime() == null || prefs.getLastVersionCheckTime().equalsIgnoreCase("null")) {
            prefs.setLastVersionCheckTime("0");
        }
        String lastCheckString = prefs.getLastVersionCheckTime();
        // Text that is not all digits falls back to 0, which makes the check due at once. Example:
        // a stored "1000" parses to 1000, so the next check runs once currentTimeMillis reaches
        // 1000 + 3,600,000 = 3,601,000.
        long lastCheckInLong = TextUtils.isDigitsOnly(lastCheckString != null ? lastCheckString : "") ? Long.parseLong(lastCheckString) : 0;
        // 60 * 60 * 1000 is 3,600,000 ms, one hour since the last successful check.
        if (System.currentTimeMillis() >= lastCheckInLong + (60 * 60 * 1000)) {// check for version every hour.
            AppVersionCheck checker = ApiClient.createService(AppVersionCheck.class, ApiClient.getClient(getApplicationContext(), prefs));
            checker.checkAppVersion().enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            ResponseBody responseBody = response.body();
                            JSONObject body = new JSONObject(responseBody.string());
                            String status = body.optString("status");
                            if (status.equalsIgnoreCase("success")) {
                                PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(getApplicationContext());
                                AppVersion appVersion = new AppVersion(body);
                                VersionChecker checker = new VersionChecker(appVersion);
                                prefs.setMinVersionCode(appVersion.minVersionCode);
                                prefs.setLatestVersionCode(appVersion.latestVersionCode);
                                // The check time is saved only for a "success" status. A failed
                                // request or another status leaves the old time, so the next
                                // resume tries again.
                                prefs.setLastVersionCheckTime(String.valueOf(System.currentTimeMillis()));
                                prefs.setForceUpdateRequired(checker.isForceUpdateRequired());
                                prefs.setUpdateAvailable(checker.isUpdateAvailable());
                                // The response arrives asynchronously, so isFinishing keeps the
                                // dialog off an activity that is already closing.
                                if (!isFinishing() && checker.isForceUpdateRequired()) {
                                    showMessage(appVersion.latestVersion, "");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

                }
            });
        }
        // These flags come from an earlier completed check, because the request above has not
        // answered yet. A forced update takes priority over the plain update notice.
        if (prefs.isForceUpdateRequired()) {
            showMessage("", "");
        } else if (prefs.isUpdateAvailable()) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String chanelName = getApplication().getPackageName();
            // Notification channels exist only from API 26 (O). On older versions
            // NotificationCompat ignores the channel id given to the builder.
            if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(chanelName, chanelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(chanelName);

                notificationManager.createNotificationChannel(channel);
            }
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, chanelName)
                            .setSmallIcon(R.drawable.ic_topp_logo)
                            .setColor(ContextCompat.getColor(getApplication(), R.color.colorPrimary))
                            .setContentTitle(getString(R.string.updateDrarorexApp))
                            .setContentText(getString(R.string.newVersionAvailable));
            Intent intent = new Intent(this, UpdateNotificationActivity2.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
            // UpdateNotificationActivity2 on each resume instead of creating new ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setAutoCancel(true);
            // The fixed id 1 replaces any earlier update notification instead of adding another
            // one each resume.
            notificationManager.notify(1, mBuilder.build());
        }
        // Registered last in onResume and paired with the unregister in onPause.
        registerPopUpReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any open invite popup is dismissed before the receiver stops listening.
        if (invitePopup != null) {
            invitePopup.dismiss();
        }
        unregisterPopUpReceiver();
    }

    /**
     * Builds an HTML message from the update text. A non-empty latestVersion adds a small "Latest
     * Version" line after two line breaks, followed by an installed-version line. Html.fromHtml
     * renders it. onResume passes empty strings, so that call leaves out the latest-version line.
     */
    private void showMessage(String latestVersion, String installedVersion) {
        StringBuilder message = new StringBuilder(getString(R.string.dialog_update_available_message));
        if (!TextUtils.isEmpty(latestVersion)) {
            message.append("<br/>");
            message.append("<br/>");
            message.append("<small>");
            message.append("Latest Version: ");
            message.append(latestVersion);
            message.append("</small>");
        }
        if (!TextUtils.isEmpty("6.4.121")) {
            message.append("<br/>");
            message.append("<small>");
            message.append("Installed Version: ");
            message.append("6.4.121");
            message.append("</small>");
        }
        AppUtils.showConfirmDialog(this, Html.fromHtml(message.toString()),
                new UpdateDialogListener(
                        getString(R.string.update_app_text),
                        getString(R.string.exit_text),
                        "6.4.121",
                        latestVersion
                ));
    }

    /**
     * Both buttons call finish, so the update dialog never leads back into the activity. The
     * positive button opens the store listing first.
     */
    private class UpdateDialogListener extends ConfirmClickListener {
        String latestVersion;
        String installedVersion;

        public UpdateDialogListener(String positiveText, String negativeText, String installedVersion, String latestVersion) {
            super(positiveText, negativeText);
            this.latestVersion = latestVersion;
            this.installedVersion = installedVersion;
        }

        @Override
        protected void onPositiveClick() {
            AppUtils.openPlayStore(AppActivity.this, null);
            finish();
        }

        @Override
        protected void onNegativeClick() {
            finish();
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat. Below Lollipop the method does
     * nothing.
     */
    public void applyStatusBarColor(int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), color));
        }
    }

    final void unregisterPopUpReceiver() {
        broadcastManager.unregisterReceiver(popUpReceiver);
    }

    /**
     * Only broadcasts sent with the "broadcast-pop-up-notification" action reach popUpReceiver.
     */
    final void registerPopUpReceiver() {
        broadcastManager.registerReceiver(popUpReceiver,
                new IntentFilter("broadcast-pop-up-notification"));
    }

    /**
     * Created on the first showSchoolNudge call and reused afterwards, so extras passed to later
     * calls do not reach the existing dialog.
     */
    private BasePopup schoolNudge;

    /**
     * Both actions record a tap under "add_school_nudge" and dismiss the nudge. Confirm also
     * forwards the popup's bundle to AddSchoolActivity as "data".
     */
    private BasePopup.PopupCallback schoolNudgeListener = new BasePopup.PopupCallback() {

        @Override
        public void onPopupConfirm(Bundle data) {
            UiEventTracker.trackTap(AppActivity.this, "add_school_nudge", "add_school", new String[]{});
            Intent intent = new Intent(AppActivity.this, AddSchoolActivity.class);
            intent.putExtra("data", data);
            startActivity(intent);
            schoolNudge.dismiss();
        }

        @Override
        public void onDismiss() {
            UiEventTracker.trackTap(AppActivity.this, "add_school_nudge", "remind_later", new String[]{});
            schoolNudge.dismiss();
        }
    };

    public void showSchoolNudge(Bundle extras) {
        if (schoolNudge == null) {
            schoolNudge = AddSchoolDialog.newInstance(this, schoolNudgeListener, extras);
        }
        // Only when the nudge is not already showing and handleTouch returns true is a view
        // recorded and the show-school-nudge preference set to false.
        if (!schoolNudge.isShowing() && schoolNudge.handleTouch(getWindow().getDecorView().getRootView())) {
            UiEventTracker.trackView(this, "add_school_nudge");
            PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(this);
            prefs.setShowSchoolNudge(false);
        }
    }

    @Override
    public boolean shouldHandleDeepLink() {
        return true;
    }

    @Override
    public void onDeepLinkSkipped() {

    }

    @Override
    public void onDeepLinkStart() {

    }

    /**
     * Subclasses can return false to suppress invite and decline pop-ups.
     */
    protected boolean isPopUpEnabled() {
        return true;
    }

    protected abstract String getPageName();

}
