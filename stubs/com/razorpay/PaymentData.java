// Stand-in for Razorpay's PaymentData (com.razorpay:customui): the data of a payment attempt.
package com.razorpay;

public class PaymentData {

    private String paymentId;
    private String orderId;
    private String signature;

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }
}
