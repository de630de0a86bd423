/*
 * Holds the copy for one onboarding page: title, subtitle, label, the next and previous cta
 * strings, and an optional multi-select flag. Gson reads it, and it travels as a Parcelable. The
 * constructor sets only five of the strings, so prevCta and the flag come from Gson or the
 * setters.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PageCopy implements Parcelable {

    public static final Creator<PageCopy> CREATOR = new Creator<PageCopy>() {
        @Override
        public PageCopy createFromParcel(Parcel in) {
            return new PageCopy(in);
        }

        @Override
        public PageCopy[] newArray(int size) {
            return new PageCopy[size];
        }
    };
    @SerializedName("key")
    private String key;
    @SerializedName("title")
    private String title;
    @SerializedName("next_cta")
    private String nextCta;
    @SerializedName("label")
    private String label;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("previous_cta")
    private String prevCta;
    /**
     * Boxed, so a flag that is absent in the JSON stays null instead of becoming false.
     */
    @SerializedName("is_multi_select")
    private Boolean isMultiSelect;

    public PageCopy(String key, String title, String subTitle, String label, String nextCta) {
        this.key = key;
        this.title = title;
        this.subTitle = subTitle;
        this.label = label;
        this.nextCta = nextCta;
    }

    protected PageCopy(Parcel in) {
        key = in.readString();
        title = in.readString();
        subTitle = in.readString();
        label = in.readString();
        nextCta = in.readString();
        prevCta = in.readString();
        // Decodes the three-state byte from writeToParcel: 0 gives null, 1 gives true, and any
        // other value, normally 2, gives false.
        byte tmpIsMultiSelect = in.readByte();
        isMultiSelect = tmpIsMultiSelect == 0 ? null : tmpIsMultiSelect == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(title);
        parcel.writeString(subTitle);
        parcel.writeString(label);
        parcel.writeString(nextCta);
        parcel.writeString(prevCta);
        // Encodes null as 0, true as 1 and false as 2, so a missing flag survives the round trip;
        // this must stay in step with the decoding in the parcel constructor.
        parcel.writeByte((byte) (isMultiSelect == null ? 0 : isMultiSelect ? 1 : 2));
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getNextCta() {
        return nextCta;
    }

    public String getLabel() {
        return label;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPrevCta() {
        return prevCta;
    }

    public void setPrevCta(String cta) {
        this.prevCta = cta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getMultiSelect() {
        return isMultiSelect;
    }

    public void setMultiSelect(Boolean multiSelect) {
        isMultiSelect = multiSelect;
    }
}
