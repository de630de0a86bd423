package drarorex.library.domain.interactor.onboarding.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A state the user can pick on the school screen. StateSelectionDialog receives a list of these
 * under "states_list" and StateAdapter keeps at most one of them selected.
 */
public class UserLocationState implements Parcelable {

    private String stateDisplayName;

    private boolean isSelected;

    protected UserLocationState(Parcel in) {
        stateDisplayName = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<UserLocationState> CREATOR = new Creator<UserLocationState>() {
        @Override
        public UserLocationState createFromParcel(Parcel in) {
            return new UserLocationState(in);
        }

        @Override
        public UserLocationState[] newArray(int size) {
            return new UserLocationState[size];
        }
    };

    public String getStateDisplayName() {
        return stateDisplayName;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stateDisplayName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
