/*
 * Sends a periodic device ping to the server from a background IntentService. onCreate obtains the
 * UserSession that holds ping timing, onHandleIntent asks it whether a ping is due, and
 * pingServer2 gathers the stored user's phone with device and build details into a form map and
 * enqueues it through ApiService. The reply arrives asynchronously: any response stores the
 * current time as the last ping time, while a failure stores nothing. Each method first asks
 * EvdezoCrashReporter for a patch and runs that patch instead of its own body when one is returned
 * that does not call super.
 */
package ixvirio.togyah.app.common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.ApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Calendar;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class ServerPingBackgroundService extends IntentService {

    /**
     * Set to this service in onCreate; pingServer2 passes it to Utils.getNetworkType.
     */
    Context context;
    /**
     * Holds the ping timing; assigned in onCreate and read both by onHandleIntent and by the
     * response callback.
     */
    private UserSession pingStore;

    public ServerPingBackgroundService() {
        super("ServerPingBackgroundService");
    }

    @Override
    public void onCreate() {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ServerPingBackgroundService.class, "onCreate", null);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            super.onCreate();
            context = this;
            try {
                // An exception from getInstance2 is caught and ignored, so pingStore stays
                // unassigned in that case.
                pingStore = UserSession.getInstance2(this);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ServerPingBackgroundService.class, "onHandleIntent", Intent.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent}).toPatchJoinPoint());
        } else {
            // IntentService runs this on its worker thread, one intent at a time; when the session
            // says no ping is due, nothing is built or sent.
            if (pingStore.isPingDue())
                pingServer2();
        }
    }

    private void pingServer2() {

        Patch evdezoPatch = EvdezoCrashReporter.getPatch(ServerPingBackgroundService.class, "a", null);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            Map<String, String> pingPostBody = new androidx.collection.ArrayMap<String, String>(12);

            // The user is rebuilt from the JSON kept by PreferenceDataHelper; Gson gives null when
            // no JSON is stored, which the check below treats like a missing phone.
            User user = new Gson().fromJson(PreferenceDataHelper.getInstance(getApplicationContext()).getUserJson(), User.class);

            // Without a phone number nothing is sent and no ping time is saved.
            if (user != null && !TextUtils.isEmpty(user.getPhone())) {
                pingPostBody.put("phone", user.getPhone());
                pingPostBody.put("device_id", Utils.getDeviceId(ServerPingBackgroundService.this));
                pingPostBody.put("app_instance_id", com.google.android.gms.iid.InstanceID.getInstance(ServerPingBackgroundService.this).getId());
                pingPostBody.put("device_api_level", Integer.toString(Build.VERSION.SDK_INT));
                pingPostBody.put("device_manufacturer", Build.MANUFACTURER);
                pingPostBody.put("device_model", Build.MODEL);
                pingPostBody.put("network_type", Utils.getNetworkType(context));
                // If the package lookup fails, installed_version and app_build_number are left out
                // and the ping still goes out with the other seven keys.
                try {
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    pingPostBody.put("installed_version", packageInfo.versionName);
                    pingPostBody.put("app_build_number", Integer.toString(packageInfo.versionCode));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                ApiService apiService = ApiClient.createService(ApiService.class, ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
                // enqueue returns at once, so onHandleIntent can finish before either callback
                // below runs.
                apiService.pingServer(pingPostBody).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        Patch evdezoPatch = EvdezoCrashReporter.getPatch(this.getClass(), "onResponse", Call.class, Response.class);
                        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
                            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
                        } else {
                            // Retrofit calls onResponse for any HTTP reply, including error status
                            // codes, so those also count as a completed ping.
                            pingStore.saveLastPingTime(Calendar.getInstance().getTimeInMillis());
                        }
                    }

                    // A network failure leaves the last ping time unchanged.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        Patch evdezoPatch = EvdezoCrashReporter.getPatch(this.getClass(), "onFailure", Call.class, Throwable.class);
                        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
                            evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
                        }
                    }
                });
            }

        }
    }
}
