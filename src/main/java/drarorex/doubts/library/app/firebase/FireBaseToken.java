/*
 * Background job that fetches the current FCM instance-ID token and posts it to the register
 * endpoint. On a successful response it records the registration in preferences. start enqueues
 * work, onHandleWork asks Firebase for the token asynchronously, and registerToken builds the
 * Retrofit call. RegisterCallback handles the result. The request is sent only when preferences
 * already hold a non-empty access token.
 */
package drarorex.doubts.library.app.firebase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;

public class FireBaseToken extends JobIntentService {


    /**
     * Only a successful HTTP response marks FCM as registered. Non-2xx responses and network
     * failures leave the preference untouched.
     */
    private class RegisterCallback implements Callback<Void> {
        @Override
        public void onResponse(Call<Void> call, Response<Void> response) {
            if (response.isSuccessful()) {
                PreferenceDataHelper.getInstance(getApplicationContext()).markFcmRegistered();
            }
        }

        @Override
        public void onFailure(Call<Void> call, Throwable t) {

        }
    }

    public static final String TAG = "FireBaseToken";

    /**
     * JobIntentService requires the same job id every time for a given service class. That id here
     * is 2, and no other JobIntentService class may use it.
     */
    public static void start(Context context,
                             Intent intent) {
        JobIntentService.enqueueWork(context, FireBaseToken.class,
                2, intent);
    }


    @Override
    protected void onHandleWork(Intent intent) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {

            @Override
            public void onComplete(Task<InstanceIdResult> task) {

                // A failed instance-ID task yields no token, so nothing is sent.
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult().getToken();
               registerToken(token);

            }

        });


    }

    private void registerToken(String token) {
        Map<String, String> param = AppUtils.getTrackingParams(getApplicationContext(),
                false);

        // The token is added to the shared tracking parameters under the form field the endpoint
        // reads.
        param.put("registration_id", token);
        // The call is built before the access-token check but enqueued only when the check passes.
        // If it fails, the unsent call is simply dropped.
        retrofit2.Call<Void> registerCall =
                ApiClient.createService
                        (RegisterFcmRequest.class,
                                ApiClient.getClient(getApplicationContext(),
                                        PreferenceDataHelper.getInstance(getApplicationContext()))).registerFcm(param);
        // only register once the user has an access token
        if(!TextUtils.isEmpty(PreferenceDataHelper.getInstance(getApplicationContext()).getAccessToken())){
            registerCall.enqueue(new RegisterCallback());
        }



    }


}
