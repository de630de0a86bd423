/*
 * Groups the per-platform version entries that Gson reads from android_doc, ios and
 * android_offline, each null when absent. equals and hashCode delegate field by field to the
 * nested objects' own equals and hashCode, so two AppVersion values match exactly when all three
 * nested entries do. Only androidDoc has a getter.
 */
package drarorex.doubts.library.data.common.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * App version data for each platform.
 */
public final class AppVersion implements Serializable {
	@SerializedName("android_doc")
	private AndroidDocVersion androidDoc;

	@SerializedName("ios")
	private VersionInfo ios;

	@SerializedName("android_offline")
	private AndroidOfflineVersion androidOffline;

	public final AndroidDocVersion getAndroidDoc() {
		return this.androidDoc;
	}

	public AppVersion(AndroidDocVersion androidDoc, VersionInfo ios, AndroidOfflineVersion androidOffline) {
		this.androidDoc = androidDoc;
		this.ios = ios;
		this.androidOffline = androidOffline;
	}

	// Arguments whose bit is set in the mask fall back to their default values.
	public AppVersion(AndroidDocVersion androidDoc, VersionInfo ios, AndroidOfflineVersion androidOffline, int mask, DefaultConstructorMarker marker) {
		// Bits 1, 2 and 4 null androidDoc, ios and androidOffline in turn. The marker is never
		// read.
		this((mask & 1) != 0 ? (AndroidDocVersion) null : androidDoc,
				(mask & 2) != 0 ? (VersionInfo) null : ios,
				(mask & 4) != 0 ? (AndroidOfflineVersion) null : androidOffline);
	}

	public AppVersion() {
		// Mask 7 nulls all three, so every platform entry starts empty.
		this((AndroidDocVersion) null, (VersionInfo) null, (AndroidOfflineVersion) null, 7, (DefaultConstructorMarker) null);
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof AppVersion) {
				AppVersion version = (AppVersion) other;
				if (Intrinsics.areEqual(this.androidDoc, version.androidDoc) && Intrinsics.areEqual(this.ios, version.ios) && Intrinsics.areEqual(this.androidOffline, version.androidOffline)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	public int hashCode() {
		AndroidDocVersion doc = this.androidDoc;
		int offlineHash = 0;
		int docHash;
		if (doc != null) {
			docHash = doc.hashCode();
		} else {
			docHash = 0;
		}

		VersionInfo iosVersion = this.ios;
		int iosHash;
		if (iosVersion != null) {
			iosHash = iosVersion.hashCode();
		} else {
			iosHash = 0;
		}

		AndroidOfflineVersion offline = this.androidOffline;
		if (offline != null) {
			offlineHash = offline.hashCode();
		}

		// Each nested hash counts as 0 when null. With only androidDoc set, to an entry hashing to
		// 4812, the result is 4812 * 31 * 31 = 4624332.
		return (docHash * 31 + iosHash) * 31 + offlineHash;
	}

	public String toString() {
		// The androidDoc entry is printed under the label android, not androidDoc.
		return "AppVersion(android=" + this.androidDoc + ", ios=" + this.ios + ", androidOffline=" + this.androidOffline + ")";
	}
}
