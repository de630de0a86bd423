/*
 * One purchase in the orders list, which Gson fills from the JSON keys: amount, price, quantity,
 * date, a status with its colours, and the summary and invoice links that the order-list presenter
 * opens on a tap. The Parcel constructor, writeToParcel and CREATOR together make it a Parcelable,
 * and the first two must agree field for field.
 */
package ixvirio.togyah.app.newDesign.upgrade.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;


/** Order as the server sends it: the fields its callers read, named as they read them. */
public class Order implements Parcelable {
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
    /**
     * statusBackground is the only int among these fields, so it is the one field written with
     * writeInt and read with readInt, in the seventh slot.
     */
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

    /**
     * Leaves every field null or 0 until its values come from JSON.
     */
    public Order() {
    }

    /**
     * Orders travel to OrdersFragment as a parcelable list argument ("orders").
     */
    protected Order(Parcel in) {
        // These reads mirror writeToParcel exactly, eight strings and one int, with
        // statusBackground between status and statusColor. A new field must be placed in the same
        // slot on both sides, or every later field reads the wrong value.
        amount = in.readString();
        date = in.readString();
        invoiceUrl = in.readString();
        price = in.readString();
        quantity = in.readString();
        status = in.readString();
        statusBackground = in.readInt();
        statusColor = in.readString();
        summaryUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(date);
        dest.writeString(invoiceUrl);
        dest.writeString(price);
        dest.writeString(quantity);
        dest.writeString(status);
        dest.writeInt(statusBackground);
        dest.writeString(statusColor);
        dest.writeString(summaryUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild each Order when a list of orders is
     * unparcelled.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
