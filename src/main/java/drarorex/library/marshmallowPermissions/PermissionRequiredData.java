/*
 * Holds one permission request as five final fields, set once from either the public constructor
 * or a Parcel, and passes it between components as a Parcelable. The Parcel constructor and
 * writeToParcel share one field order: permission, requestCode, iconRes, titleRes, messageRes.
 */
package drarorex.library.marshmallowPermissions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the permission explainer shows and asks for: the permission, the request code that the
 * result comes back with, and the icon, title and message resources.
 */
public class PermissionRequiredData implements Parcelable {
    private final String permission;
    private final int requestCode;
    private final int iconRes;
    private final int titleRes;
    private final int messageRes;

    /**
     * All values are stored as given; nothing here checks that the ints name real resources or
     * that permission is non-null.
     */
    public PermissionRequiredData(String permission, int requestCode, int iconRes, int titleRes, int messageRes) {
        this.permission = permission;
        this.requestCode = requestCode;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a mismatch would, for example, put the
     * title resource into iconRes.
     */
    protected PermissionRequiredData(Parcel in) {
        permission = in.readString();
        requestCode = in.readInt();
        iconRes = in.readInt();
        titleRes = in.readInt();
        messageRes = in.readInt();
    }

    public static final Creator<PermissionRequiredData> CREATOR = new Creator<PermissionRequiredData>() {
        @Override
        public PermissionRequiredData createFromParcel(Parcel in) {
            return new PermissionRequiredData(in);
        }

        @Override
        public PermissionRequiredData[] newArray(int size) {
            return new PermissionRequiredData[size];
        }
    };

    public String getPermission() {
        return permission;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    /**
     * writeString accepts a null permission, and readString then gives null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(permission);
        dest.writeInt(requestCode);
        dest.writeInt(iconRes);
        dest.writeInt(titleRes);
        dest.writeInt(messageRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
