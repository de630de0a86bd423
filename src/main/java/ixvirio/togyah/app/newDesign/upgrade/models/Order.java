package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;


/** Order as the server sends it: the fields its callers read, named as they read them. */
public class Order {
    @SerializedName("amount")
    private String amount;
    @SerializedName("date")
    private String date;
    @SerializedName("invoice_url")
    private String invoiceUrl;
    @SerializedName("price")
    private String price;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("status")
    private String status;
    @SerializedName("status_background")
    private int statusBackground;
    @SerializedName("status_color")
    private String statusColor;
    @SerializedName("summary_url")
    private String summaryUrl;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusBackground() {
        return statusBackground;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getSummaryUrl() {
        return summaryUrl;
    }
}
