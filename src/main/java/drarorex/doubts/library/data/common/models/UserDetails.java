/*
 * Holds a user's photo URL set, id, name, phone and email, which Gson reads from JSON and leaves
 * null when a key is missing, and exposes them through read-only getters. It crosses Android
 * components as a Parcelable, with PhotoUrlSizes nested as its own parcel entry ahead of the four
 * strings.
 */
package drarorex.doubts.library.data.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserDetails implements Parcelable {
	public UserDetails() {
	}

	@SerializedName("photo_url_sizes")
	private PhotoUrlSizes photoUrlSizes;

	@SerializedName("id")
	private String userId;

	@SerializedName("name")
	private String name;

	@SerializedName("phone")
	private String phone;

	@SerializedName("email")
	private String email;

	/**
	 * Photo URLs of the user in the sizes 32, 64, 128 and 256.
	 */
	public final PhotoUrlSizes getPhotoUrlSizes() {
		return this.photoUrlSizes;
	}

	public final String getUserId() {
		return this.userId;
	}

	public final String getName() {
		return this.name;
	}

	public final String getPhone() {
		return this.phone;
	}

	public final String getEmail() {
		return this.email;
	}

	public UserDetails(Parcel parcel) {
		this();
		// Reads in the order writeToParcel writes, with the nested photo sizes first, so any
		// change to either order must be made on both sides.
		this.photoUrlSizes = (PhotoUrlSizes) parcel.readParcelable(PhotoUrlSizes.class.getClassLoader());
		this.userId = parcel.readString();
		this.name = parcel.readString();
		this.phone = parcel.readString();
		this.email = parcel.readString();
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable((Parcelable) this.photoUrlSizes, flags);
		parcel.writeString(this.userId);
		parcel.writeString(this.name);
		parcel.writeString(this.phone);
		parcel.writeString(this.email);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Builds UserDetails from a parcel. CREATOR below holds the single instance, created through
	 * the marker constructor since the no-argument one is private.
	 */
	public static final class UserDetailsCreator implements Creator {
		private UserDetailsCreator() {
		}

		public UserDetailsCreator(DefaultConstructorMarker marker) {
			this();
		}

		@Override
		public UserDetails createFromParcel(Parcel parcel) {
			return new UserDetails(parcel);
		}

		@Override
		public UserDetails[] newArray(int i) {
			return new UserDetails[i];
		}
	}

	public static final UserDetailsCreator CREATOR = new UserDetailsCreator((DefaultConstructorMarker) null);

}
