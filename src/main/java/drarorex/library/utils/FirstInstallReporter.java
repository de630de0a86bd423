/*
 * Tells the backend once that the app has been installed. reportFirstInstall checks a stored
 * first-install flag and sends tracking parameters plus the OS type through the AppVersionCheck
 * service. It clears the flag only when the asynchronous reply parses as JSON with status_code
 * 200. Any other reply, a parse error or a network failure leaves the flag set, so the report is
 * tried again on the next call.
 */
package drarorex.library.utils;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.AppVersionCheck;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

public class FirstInstallReporter {
    private Context context;
    private String installSource;

    public FirstInstallReporter(Context context, String source) {
        this.context = context;
        this.installSource = source;
    }

    public void reportFirstInstall() {
        final PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(context.getApplicationContext());

        if(preferenceDataHelper.isFirstInstall()) {
            final AppVersionCheck serviceAppVersion = ApiClient.createService(AppVersionCheck.class, ApiClient.getClient(
                    context.getApplicationContext(), preferenceDataHelper));
            // os_type is added to the map that AppUtils returns, so that map has to accept puts.
            Map<String, String> params = AppUtils.getTrackingParams(context.getApplicationContext(), false);
            params.put("os_type", "android");
            Call<ResponseBody> serviceResponse = serviceAppVersion.checkAppFirstInstall(params);

            serviceResponse.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        JSONObject jsonResponse = null;
                        try {
                            jsonResponse = new JSONObject(response.body().string());
                            // The body is read once here. status_code is expected as a numeric
                            // string, and only 200 marks the install as reported.
                            int statusCode = Integer.parseInt(jsonResponse.getString("status_code"));
                            if(statusCode == 200) {
                                preferenceDataHelper.setFirstInstall(false);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }
}
