/*
 * Country entry read by Gson from name, phone_code and iso_code, and passed between Android
 * components as a Parcelable. The dial code is stored without its plus sign and gains one when
 * read, and the flag image address is built from the ISO code.
 */
package drarorex.library.auth.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable {
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
    @SerializedName("name")
    private String name;
    @SerializedName("phone_code")
    private String phoneCode;
    @SerializedName("iso_code")
    private String isoCode;

    public Country(String name, String phoneCode, String isoCode) {
        this.name = name;
        // Strips every plus sign, so "+44" is stored as "44" and getDialCode returns "+44" again;
        // a null phoneCode throws here.
        this.phoneCode = phoneCode.replaceAll("\\+", "");
        this.isoCode = isoCode;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return "+" + this.phoneCode;
    }

    /**
     * The dial code under the name that the login and sign-up screens use.
     */
    public String getCode() {
        return getDialCode();
    }

    public String getFlagUrl() {
        // Appends the ISO code and ".png" to a fixed path of 60x60 flag images, using the code
        // exactly as stored with no case change.
        return "https://flags-cdn.example/flags/60x60/" + this.getIsoCode() + ".png";
    }

    public String getIsoCode() {
        return this.isoCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phoneCode);
        dest.writeString(this.isoCode);
    }

    protected Country(Parcel in) {
        this.name = in.readString();
        this.phoneCode = in.readString();
        this.isoCode = in.readString();
    }

    public static Country empty() {
        return new Country("", "", "");
    }
}
