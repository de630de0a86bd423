/*
 * Names one page flow by key and holds its list of Flow entries, which Gson reads and which travel
 * as a Parcelable. When the flow comes from the page_flows map in OnboardingResponseData, its key
 * is set from the map entry through setKey rather than from the JSON body.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageFlow implements Parcelable {

    public static final Creator<PageFlow> CREATOR = new Creator<PageFlow>() {
        @Override
        public PageFlow createFromParcel(Parcel in) {
            return new PageFlow(in);
        }

        @Override
        public PageFlow[] newArray(int size) {
            return new PageFlow[size];
        }
    };
    @SerializedName("key")
    private String key;
    @SerializedName("flows")
    private List<Flow> flows;

    public PageFlow(String key, List<Flow> flows) {
        this.key = key;
        this.flows = flows;
    }

    protected PageFlow(Parcel in) {
        key = in.readString();
        flows = in.createTypedArrayList(Flow.CREATOR);
    }

    public String getKey() {
        return key;
    }

    public List<Flow> getFlows() {
        return flows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeTypedList(flows);
    }

    /**
     * Called by OnboardingResponseData.getPageFlows; it overwrites any key that Gson read from the
     * body.
     */
    public void setKey(String pageFlowKey) {
        this.key = pageFlowKey;
    }
}
