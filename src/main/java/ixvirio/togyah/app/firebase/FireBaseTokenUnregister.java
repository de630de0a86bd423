/*
 * Removes this device's Firebase token registration from the backend. onHandleIntent fetches the
 * instance-ID token asynchronously. If the token is non-empty, it passes it to unregisterToken
 * together with the access token from the intent's "accessToken" extra. unregisterToken posts the
 * token with the default install parameters under an OAuth Authorization header. After a
 * successful response, UnregisterCallback marks the device unregistered in preferences and resets
 * ApiClient; a failed fetch or call is not retried.
 */
package ixvirio.togyah.app.firebase;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class FireBaseTokenUnregister extends IntentService {

    public static final String serviceName = "FireBaseTokenUnregister";

    public FireBaseTokenUnregister() {
        super(serviceName);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(com.google.android.gms.tasks.Task<InstanceIdResult> task) {
                // A failed fetch ends silently here, whereas the registration path reports it to
                // CrashReporter.
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult().getToken();
                if(!TextUtils.isEmpty(token)) {
                    String accessToken = intent.getStringExtra("accessToken");
                    unregisterToken(accessToken, token);
                }
            }
        });
    }

    private void unregisterToken(String accessToken, String token) {
        Map<String, String> params = Utils.getDefaultInstallParams(getApplicationContext());
        params.put("registration_id", token);
        Retrofit retrofit = ApiClient.getClient(getApplicationContext(),
                PreferenceDataHelper.getInstance(getApplicationContext()));
        // The access token is set on ApiClient before the service is created and is also sent
        // explicitly as the header. Both use the intent's value rather than the one stored in
        // preferences.
        ApiClient.setAccessToken(accessToken);
        RegisterFcmRequest request = ApiClient.createService(RegisterFcmRequest.class, retrofit);
        Call<Void> call = request.unregisterFcm("OAuth " + accessToken, params);
        call.enqueue(new UnregisterCallback());
    }

    @EvdezoInclude
    private class UnregisterCallback implements Callback<Void> {

        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            // Runs only after a 2xx response; an error response leaves the preference flag and
            // ApiClient unchanged and is not logged.
            if (response.isSuccessful()) {
                PreferenceDataHelper.getInstance(getApplicationContext()).markFcmUnregistered();
                ApiClient.reset();
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {
            Log.d(serviceName, t.toString());
        }

    }

}
