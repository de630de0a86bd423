/*
 * Drives a Razorpay checkout, then checks the captured payment with the server and reports the
 * result to a PaymentResultCallback. The constructor builds the Razorpay instance from the
 * activity, and submitPayment hands the payload to it. The gateway's result goes to the caller's
 * own listener. A verify call then copies the messages and URL from PaymentInfo into fields,
 * builds a Retrofit service and enqueues a form POST. Its outcome becomes the stored success or
 * failure message.
 */
package drarorex.library.paymentFlow;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import com.razorpay.PaymentResultWithDataListener;
import com.razorpay.Razorpay;

import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

public class PaymentFlowController {

    private Razorpay razorpay;
    private PaymentResultCallback callback;
    private int flowId;
    private UpgradeAPIInterface apiService;
    /**
     * Filled by applyMessages and read by the verify callbacks only when the response arrives, so
     * another applyMessages call in between changes the text that is reported.
     */
    private String successMessage;
    private String failureMessage;
    private String verificationUrl;

    /**
     * Only the activity present at construction is passed to Razorpay; the weak reference itself
     * is not kept.
     */
    public PaymentFlowController(int flowId, PaymentResultCallback callback, WeakReference<Activity> activityWeakReference) {
        this.flowId = flowId;
        this.callback = callback;
        this.razorpay = new Razorpay(activityWeakReference.get());
    }

    public void applyMessages(PaymentInfo info) {
        this.successMessage = info.getSuccessMessage();
        this.failureMessage = info.getFailureMessage();
        this.verificationUrl = info.getVerificationUrl();
    }

    /**
     * An exception from submit is logged and swallowed, so this method never tells the caller that
     * submission failed.
     */
    public void submitPayment(JSONObject payload, WebView webView, PaymentResultWithDataListener paymentResultListener) {
        if (razorpay != null) {
            razorpay.setWebView(webView);
            try {
                razorpay.submit(payload, paymentResultListener);
            } catch (Exception e) {
                Log.e("RazorPyaymentGateway", "Payment submission failed", e);
            }
        }
    }

    /**
     * Posts verificationData as form fields to the fixed endpoint, building a fresh service from
     * the activity and its preferences on every call. A non-2xx response and a network failure
     * both report failureMessage.
     */
    public void verifyPayment(Map<String, String> verificationData, WeakReference<Activity> activityWeakReference, PaymentInfo info) {
        applyMessages(info);
        apiService = ApiClient.createService(UpgradeAPIInterface.class, ApiClient
                .getClient(activityWeakReference.get(),
                        PreferenceDataHelper.from(activityWeakReference.get())));
        apiService.verifyPayment(verificationData).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful())
                    callback.onSuccess(successMessage);
                else
                    callback.onFailure(failureMessage);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(failureMessage);
            }
        });
    }

    public void verifyPaymentWithUrl(Map<String, String> verificationData, WeakReference<Activity> activityWeakReference, PaymentInfo info) {
        applyMessages(info);
        apiService = ApiClient.createService(UpgradeAPIInterface.class, ApiClient
                .getClient(activityWeakReference.get(),
                        PreferenceDataHelper.from(activityWeakReference.get())));
        // verificationUrl comes from the applyMessages call just above; without it the field would
        // hold an earlier value or null.
        apiService.verifyPayment(verificationData, verificationUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful())
                    callback.onSuccess(successMessage);
                else
                    callback.onFailure(failureMessage);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(failureMessage);
            }
        });
    }

}
