/*
 * Registers this device's Firebase instance-ID token with the backend. fetchToken's asynchronous
 * listener passes the token to registerToken, which posts it with the default install parameters.
 * RegisterCallback records success in preferences. An error response or a network failure goes
 * through retryRegistration, which fetches and posts again. A failed token fetch is reported to
 * CrashReporter and is not retried.
 */
package ixvirio.togyah.app.firebase;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class FireBaseToken extends IntentService {

    public static final String serviceName = "FireBaseToken";

    /**
     * Static and private, and only ever incremented here, so it caps retries at three for the
     * whole process rather than per intent.
     */
    private static int retryCount = 0;

    public FireBaseToken() {
        super(serviceName);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only starts the asynchronous fetch; this method returns before the token arrives.
        fetchToken();
    }

    private void registerToken(String token) {
        Map<String, String> params = Utils.getDefaultInstallParams(getApplicationContext());
        params.put("registration_id", token);
        RegisterFcmRequest request = ApiClient.createService(RegisterFcmRequest.class,
                ApiClient.getClient(getApplicationContext(),
                        PreferenceDataHelper.getInstance(getApplicationContext())));
        Call<Void> call = request.registerFcm(params);
        // With no stored access token, the call is built but never sent, so neither
        // RegisterCallback nor a retry runs.
        if(!TextUtils.isEmpty(PreferenceDataHelper.getInstance(getApplicationContext()).getAccessToken())) {
            call.enqueue(new RegisterCallback());
        }
    }

    @EvdezoInclude
    private class RegisterCallback implements Callback<Void> {

        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            if (response.isSuccessful()) {
                PreferenceDataHelper.getInstance(getApplicationContext()).markFcmRegistered();
            } else {
                retryRegistration();
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            Log.d(serviceName, t.toString());
            retryRegistration();
        }

    }

    private void retryRegistration() {
        // Example: on the first failure retryCount goes from 0 to 1 and the token is fetched
        // again. Once it has reached 3, later failures return here and nothing more is tried.
        if (retryCount < 3) retryCount++;
        else return;
        fetchToken();
    }

    private void fetchToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(com.google.android.gms.tasks.Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    CrashReporter.logException(task.getException());
                    return;
                }

                String token = task.getResult().getToken();
                registerToken(token);
            }
        });
    }

}
