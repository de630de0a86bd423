/*
 * Turns a Retrofit callback for a raw response body into one of two outcomes: showSuccess with the
 * parsed JSON object, or showError with a message string. Subclasses supply both. Each callback
 * method first asks the crash reporter for a registered patch. When one exists and does not call
 * super, the method hands the call and arguments to it and returns. Otherwise a successful HTTP
 * reply is read and parsed. A non-success status, a parse or read failure, an error HTTP code or a
 * transport failure all end in showError.
 */
package ixvirio.togyah.app.testSeries.test;

import android.text.TextUtils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EvdezoInclude
public abstract class JsonResponseCallback implements Callback<ResponseBody> {
    protected abstract void showError(String errorMessage);

    protected abstract void showSuccess(JSONObject response);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Patch patch = EvdezoCrashReporter.getPatch(JsonResponseCallback.class, "onResponse", Call.class, Response.class);
        // A patch that calls super falls through to the normal handling below, so only a patch
        // without callSuper replaces this method.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response})
                    .toPatchJoinPoint());
            return;
        }
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body in one pass. A malformed body lands in the
                // JSONException branch and a read error in the IOException branch, and both show
                // the same fallback text.
                JSONObject json = new JSONObject(response.body().string());
                // optString gives an empty string for a missing key, so a body without status goes
                // to the error branch. The match ignores case, so "SUCCESS" and "Success" both
                // count.
                if (json.optString("status").equalsIgnoreCase("success")) {
                    showSuccess(json);
                } else {
                    String message = json.optString("message");
                    if (TextUtils.isEmpty(message)) {
                        message = "Sorry, Some error occurred. Please retry";
                    }
                    showError(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showError("Sorry, Some error occurred. Please retry");
            } catch (IOException e) {
                e.printStackTrace();
                showError("Sorry, Some error occurred. Please retry");
            }
        } else {
            String errorMessage = "Something went wrong";
            // Only a JSON error body with a non-empty message replaces the default; anything
            // thrown while reading or parsing it is swallowed.
            if (response.errorBody() != null) {
                try {
                    JSONObject errJson = new JSONObject(response.errorBody().string());
                    errorMessage = errJson.optString("message");
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = "Something went wrong";
                    }
                } catch (Exception e) {
                    // unreadable error body: keep the default message
                }
            }
            showError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Patch patch = EvdezoCrashReporter.getPatch(JsonResponseCallback.class, "onFailure", Call.class, Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t})
                    .toPatchJoinPoint());
            return;
        }
        // toString gives the throwable's class name, followed by its message when there is one.
        showError(t.toString());
    }
}
