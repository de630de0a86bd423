/*
 * Drives a plan purchase end to end against a throwaway HTTP server whose verify-captured-payment
 * endpoint always answers 400 with no body. The base URL is pointed at that server and ApiClient
 * is reset, so the controller's verify request lands there. submitPayment and verifyPayment each
 * report through their own callback into one shared list. The main looper is then pumped until
 * both outcomes arrive. The test checks that the checkout reports an error and that the refused
 * verification surfaces the failure message from PaymentInfo.
 */
package drarorex.library.paymentFlow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.sun.net.httpserver.HttpServer;

import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import config.ServerConfig;
import drarorex.library.TestBaseApplication;
import drarorex.library.data.network.ApiClient;

/**
 * A plan purchase: the checkout (a stand-in, with no gateway) never completes a payment, and a
 * payment the server does not verify is reported as failed with the plan's failure message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBaseApplication.class)
public class PaymentFlowControllerTest {
    @Test
    public void theCheckoutIsUnpaidAndAnUnverifiedPaymentFails() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v5.1/upgrade/verify-captured-payment/", exchange -> {
            // A length of -1 sends the 400 status with no response body.
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        });
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ServerConfig.setBaseUrl(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The reset comes after the base-URL change; the test relies on the next request going to
        // this server's port.
        ApiClient.reset();
        // Callbacks append in arrival order, so the final assertion also checks that the checkout
        // outcome comes before the verification outcome.
        List<String> outcomes = new ArrayList<>();
        PaymentFlowController flow = new PaymentFlowController(1, new PaymentResultCallback() {
            @Override public void onSuccess(String message) { outcomes.add("verified: " + message); }
            @Override public void onFailure(String message) { outcomes.add("failed: " + message); }
        }, new WeakReference<>(activity));

        flow.submitPayment(new JSONObject().put("amount", 49900), null, new PaymentResultWithDataListener() {
            @Override public void onPaymentSuccess(String paymentId, PaymentData data) { outcomes.add("paid"); }
            @Override public void onPaymentError(int code, String description, PaymentData data) { outcomes.add("not paid"); }
        });
        // Only the two messages are set; onFailure is expected to receive failure_message
        // verbatim.
        PaymentInfo info = new Gson().fromJson("{\"success_message\":\"Welcome\",\"failure_message\":\"Payment failed\"}", PaymentInfo.class);
        flow.verifyPayment(Map.of("razorpay_payment_id", "pay_1"), new WeakReference<>(activity), info);
        // Polls for at most 500 × 10 ms, about 5 s, and stops early once both outcomes are in.
        // Idling the main looper runs callbacks posted there.
        for (int i = 0; i < 500 && outcomes.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Teardown runs before the assertion, so a failed assertion still leaves the server
        // stopped and the client reset.
        server.stop(0);
        ApiClient.reset();

        assertEquals(List.of("not paid", "failed: Payment failed"), outcomes);
    }
}
