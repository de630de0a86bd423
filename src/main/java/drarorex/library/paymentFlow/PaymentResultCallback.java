/*
 * Receives the text to show once payment verification succeeds or fails.
 */
package drarorex.library.paymentFlow;

public interface PaymentResultCallback {
    void onSuccess(String message);
    void onFailure(String failureMessage);

}
