/*
 * Represents one selectable class option. Gson fills the name, numeric value and id from JSON,
 * while the superscript text and selection flag are set locally through the constructor and
 * setters. All five fields are written to and read from a Parcel.
 */
package drarorex.library.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Klass implements Parcelable {
    @SerializedName("klass")
    private String klass;
    @SerializedName("klass_int")
    private int klassInt;
    @SerializedName("id")
    private int id;

    /**
     * Display and selection state with no serialized name; the constructor and setters set these,
     * and the parcel carries them.
     */
    private String superScript;
    private boolean isSelected;

    /**
     * Leaves klassInt at 0 and isSelected false; only JSON or a parcel sets klassInt, and no
     * getter exposes it.
     */
    public Klass(int id, String klass, String superScript) {
        this.id = id;
        this.klass = klass;
        this.superScript = superScript;
    }

    /**
     * Reads klass, klassInt, id, superScript, then the selection byte, the exact order
     * writeToParcel uses; a nonzero byte means selected.
     */
    protected Klass(Parcel in) {
        klass = in.readString();
        klassInt = in.readInt();
        id = in.readInt();
        superScript = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<Klass> CREATOR = new Creator<Klass>() {
        @Override
        public Klass createFromParcel(Parcel in) {
            return new Klass(in);
        }

        @Override
        public Klass[] newArray(int size) {
            return new Klass[size];
        }
    };

    public void setSuperScript(String superScript) {
        this.superScript = superScript;
    }

    public String getKlass() {
        return klass;
    }

    public String getSuperScript() {
        return superScript;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public int getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(klass);
        dest.writeInt(klassInt);
        dest.writeInt(id);
        dest.writeString(superScript);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
