/*
 * Background job that unregisters this device's FCM token from the server. It uses an access token
 * passed in the intent extra "accessToken" rather than one read here from preferences. After the
 * instance-ID task completes, unregisterToken posts the token with tracking parameters.
 * UnregisterCallback then marks FCM as unregistered and calls ApiClient.reset(), or logs the
 * failure. Any exception thrown in the task listener is reported to Crashlytics instead of
 * propagating.
 */
package drarorex.doubts.library.app.firebase;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;

public class FireBaseTokenUnregister extends JobIntentService {


    /**
     * Preferences change and the client is reset only after a successful response. Failures are
     * just logged at debug level.
     */
    private class UnregisterCallback implements Callback<Void> {
        @Override
        public void onResponse(Call<Void> call,
                               Response<Void> response) {
            if (response.isSuccessful()) {
                PreferenceDataHelper.getInstance(getApplicationContext()).markFcmUnregistered();
                ApiClient.reset();
            }
        }

        @Override
        public void onFailure(Call<Void> call,
                              Throwable t) {
            Log.d(TAG, t.toString());
        }
    }


    public static final String TAG = FireBaseTokenUnregister.class.getSimpleName();


    @Override
    protected void onHandleWork(final Intent intent) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                // Task.getResult() throws if the task failed, for example with a
                // RuntimeExecutionException. The catch below reports that instead of crashing.
                try {
                    String token = task.getResult().getToken();
                    // A null or empty token means there is nothing to unregister, so no request is
                    // made.
                    if (TextUtils.isEmpty(token)) {
                        return;
                    }
                    // This is null when the extra is absent and is passed on unchanged to
                    // ApiClient.setAccessToken.
                    String accessToken = intent.getStringExtra("accessToken");
                    unregisterToken(accessToken, token);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

        });

    }

    private void unregisterToken(String authToken, String token) {
        Map<String, String> param = AppUtils.getTrackingParams(getApplicationContext(),
                false);

        param.put("registration_id", token);
        Retrofit retrofit = ApiClient.getClient(getApplicationContext(),
                PreferenceDataHelper.getInstance(getApplicationContext()));
        // Runs after getClient and before the call is created and enqueued, so it has taken effect
        // by the time the request is built.
        ApiClient.setAccessToken(authToken);
        retrofit2.Call<Void> unregisterCall =
                ApiClient.createService
                        (RegisterFcmRequest.class,
                                retrofit).unregisterFcm(param);
        unregisterCall.enqueue(new UnregisterCallback());
    }
}
