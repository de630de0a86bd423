// Stand-in for Razorpay Custom UI (com.razorpay:customui): no gateway here, so no payment ever completes.
package com.razorpay;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/** Billing stand-in: every submitted payment is answered as not completed. */
public class Razorpay {

    /** The error code given for a payment that was not completed. */
    public static final int PAYMENT_NOT_COMPLETED = 100;

    public Razorpay(Activity activity) {
    }

    public void setWebView(WebView webView) {
    }

    public void submit(JSONObject payload, PaymentResultWithDataListener listener) {
        listener.onPaymentError(PAYMENT_NOT_COMPLETED,
                "{\"error\":{\"description\":\"Payment not completed: no payment gateway is available\"}}",
                new PaymentData());
    }
}
