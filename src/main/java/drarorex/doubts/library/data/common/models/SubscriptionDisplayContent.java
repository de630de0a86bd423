/*
 * Holds four texts, body, button, subtitle and title, that Gson reads from JSON and that cross
 * Android components as a Parcelable. The no-argument constructor applies defaults, so when Gson
 * builds an instance and a key is missing, the button reads Upgrade and the other three texts are
 * empty.
 */
package drarorex.doubts.library.data.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionDisplayContent implements Parcelable {
	public SubscriptionDisplayContent() {
	}

	@SerializedName("body")
	private String body = "";

	@SerializedName("button")
	private String button = "Upgrade";

	@SerializedName("subtitle")
	private String subtitle = "";

	@SerializedName("title")
	private String title = "";

	public final String getBody() {
		return this.body;
	}

	public final String getButton() {
		return this.button;
	}

	public final String getSubtitle() {
		return this.subtitle;
	}

	public final String getTitle() {
		return this.title;
	}

	public SubscriptionDisplayContent(Parcel parcel) {
		// Runs the field initializers first, then replaces all four fields with parcel values in
		// the order writeToParcel wrote them.
		this();
		this.body = parcel.readString();
		this.button = parcel.readString();
		this.subtitle = parcel.readString();
		this.title = parcel.readString();
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.body);
		parcel.writeString(this.button);
		parcel.writeString(this.subtitle);
		parcel.writeString(this.title);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Rebuilds instances from parcels. CREATOR below holds the single instance, created through
	 * the marker constructor because the no-argument one is private.
	 */
	public static final class SubscriptionDisplayContentCreator implements Creator {
		private SubscriptionDisplayContentCreator() {
		}

		public SubscriptionDisplayContentCreator(DefaultConstructorMarker marker) {
			this();
		}

		@Override
		public SubscriptionDisplayContent createFromParcel(Parcel parcel) {
			return new SubscriptionDisplayContent(parcel);
		}

		@Override
		public SubscriptionDisplayContent[] newArray(int i) {
			return new SubscriptionDisplayContent[i];
		}
	}

	public static final SubscriptionDisplayContentCreator CREATOR = new SubscriptionDisplayContentCreator((DefaultConstructorMarker) null);
}
