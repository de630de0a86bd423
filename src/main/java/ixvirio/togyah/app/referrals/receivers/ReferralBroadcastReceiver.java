/*
 * Handles the install-referrer broadcast. When the action is the Play Store INSTALL_REFERRER and
 * the "referrer" extra is non-empty, it stores the referrer, logs a one-time install analytics
 * event built from the referrer's query parameters, saves a referral code when the referrer names
 * the referral page, and stores the advertising id. Every intent is then passed on to three other
 * install receivers, whatever its action.
 */
package ixvirio.togyah.app.referrals.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.ads.conversiontracking.InstallReceiver;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.referrer.InstallReferrerHandler;

import io.branch.referral.InstallListener;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Arrays;
import java.util.List;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ReferralPrefs;

@EvdezoInclude
public class ReferralBroadcastReceiver extends BroadcastReceiver {

  /**
   * Holds the last id read by getAdvertisingId, which returns this field as it stands when its
   * reflective call fails.
   */
  private String advertisingId = null;

  @Override
  public void onReceive(Context context, Intent intent) {

    String referrer = intent.getStringExtra("referrer");
    if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())
        && !TextUtils.isEmpty(referrer)) {
      try {
        // The raw referrer goes to the crash reporter wrapped in a Throwable, and any failure
        // there is swallowed so the referrer is still stored below.
        CrashReporter.logException(new Throwable(referrer));
      } catch (Exception e) {

      }
      PreferenceDataHelper.getInstance(context).setInstallReferrer(referrer);
      Bundle bundle = AppUtils.parseQueryToBundle(referrer);
      String fbIid = FirebaseInstanceId.getInstance().getId();

      // The "track_install" preferences (mode 0, private) act as a once-only flag: the first
      // referrer sets it and records the instance id, so later broadcasts skip the install event.
      SharedPreferences sharedPreferences = context.getSharedPreferences("track_install", 0);
      boolean track_install = sharedPreferences.getBoolean("track_install", false);
      if (!track_install) {
        sharedPreferences.edit().putBoolean("track_install", true).putString("app_instance_id",
                fbIid).apply();

        // Device and instance ids are added to the bundle parsed from the referrer before it is
        // logged as the event's parameters.
        bundle.putString("device_id", Utils.getDeviceId(context));
        bundle.putString("app_instance_id", fbIid);
        FirebaseAnalytics.getInstance(context).setUserProperty("app_instance_id", fbIid);
        FirebaseAnalytics.getInstance(context).logEvent("track_install", bundle);
      }

      // The referrer is split into key=value tokens, for example "a=1&page=referral" gives ["a=1",
      // "page=referral"], and the helpers look values up among these tokens.
      List<String> queryTokens = Arrays.asList(referrer.split("&"));
      if ("referral".equals(InstallReferrerHandler.ReferrerUtils.getParamValue("page", queryTokens))) {
        String referredBy = InstallReferrerHandler.ReferrerUtils.getReferralCode(queryTokens);
        ReferralPrefs.getInstance(context).setReferralCode(referredBy);
      } else {
        Log.d("PLAY_STORE_REFER_TEST","reciever parse error in referred");
      }

      // If the advertising info can't be fetched, aaid comes back as the field's prior value,
      // which may be null, and that value is written.
      Object advertisingIdInfo = getAdvertisingIdInfo(context);
      String aaid = getAdvertisingId(advertisingIdInfo);
      sharedPreferences.edit().putString("aaid", aaid).apply();
    }

    // These run outside the if, so the other receivers see every broadcast, not only valid
    // referrers.
    new InstallListener().onReceive(context, intent);
    new CampaignTrackingReceiver().onReceive(context, intent);
    new InstallReceiver().onReceive(context, intent);
  }

  // Loaded by reflection so the ads identifier library stays optional
  private Object getAdvertisingIdInfo(Context context) {
    Object obj = null;
    if (context != null) {
      try {
        // A static method is invoked with a null receiver; any Throwable, such as a missing class,
        // leaves the result null.
        obj = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient").getMethod(
                "getAdvertisingIdInfo", Context.class).invoke(null, context);
      } catch (Throwable th) {
      }
    }
    return obj;
  }

  /**
   * When obj is null, getClass throws and the exception is caught, so the cached field is returned
   * unchanged.
   */
  private String getAdvertisingId(Object obj) {
    try {
      this.advertisingId = (String) obj.getClass().getMethod("getId").invoke(obj);
    } catch (Exception e) {
    }
    return this.advertisingId;
  }
}
