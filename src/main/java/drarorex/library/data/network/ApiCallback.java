/*
 * Parses each successful HTTP body as a JSON envelope and routes it. A status of success, in any
 * case, goes to onSuccess with the whole object. Any other status goes to onError with the message
 * key or a default text. Non-2xx bodies are decoded through ApiClient's error converter.
 * Subclasses implement only the two abstract hooks, and transport failures reaching onFailure call
 * neither of them.
 */
package drarorex.library.data.network;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public abstract class ApiCallback implements Callback<ResponseBody> {

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (response.isSuccessful()) {
      try {
        ResponseBody responseBody = response.body();
        JSONObject jsonObject = new JSONObject(responseBody.string());
        String statusStr = jsonObject.optString("status");
        // A missing status key gives an empty string from optString, so it takes the error branch;
        // "SUCCESS" still matches.
        if (statusStr.equalsIgnoreCase("success")) {
          onSuccess(jsonObject);
        } else {
          String error = jsonObject.optString("message");
          error = TextUtils.isEmpty(error) ? "Sorry, Some error occurred. Please retry" : error;
          onError(error);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        onError("");
      } catch (IOException e) {
        e.printStackTrace();
        onError("");
      }
    } else if (response.errorBody() != null) {
      try {
        // Needs ApiClient.getClient to have built the shared Retrofit first; any exception in this
        // block ends as onError with an empty message.
        Converter<ResponseBody, ApiClient.ErrorResponse> errorConverter = ApiClient.getErrorConverter();
        ApiClient.ErrorResponse errorResponse = errorConverter.convert(response.errorBody());
        onError(errorResponse.message);
      } catch (Exception e) {
        onError("");
        Crashlytics.logException(new Throwable(e.getMessage()));
      }
    } else {
      onError("");
    }
  }

  protected abstract void onError(String errorMessage);

  protected abstract void onSuccess(JSONObject jsonObject);
}
