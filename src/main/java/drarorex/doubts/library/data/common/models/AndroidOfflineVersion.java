/*
 * Gson fills three version fields from min_version_code, latest_version and latest_version_code,
 * and each stays null when its key is absent. There are no getters, so the values leave the object
 * only through equals, hashCode, toString or Java serialization, and all of these use the same
 * three fields in the same order.
 */
package drarorex.doubts.library.data.common.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Version data of the offline Android app.
 */
public final class AndroidOfflineVersion implements Serializable {
	@SerializedName("min_version_code")
	private Integer minVersionCode;

	@SerializedName("latest_version")
	private String latestVersion;

	@SerializedName("latest_version_code")
	private Integer latestVersionCode;

	public AndroidOfflineVersion(Integer minVersionCode, String latestVersion, Integer latestVersionCode) {
		this.minVersionCode = minVersionCode;
		this.latestVersion = latestVersion;
		this.latestVersionCode = latestVersionCode;
	}

	// Arguments whose bit is set in the mask fall back to their default values.
	public AndroidOfflineVersion(Integer minVersionCode, String latestVersion, Integer latestVersionCode, int mask, DefaultConstructorMarker marker) {
		// Bits 1, 2 and 4 replace the first, second and third argument with null. The marker is
		// never read.
		this((mask & 1) != 0 ? (Integer) null : minVersionCode,
				(mask & 2) != 0 ? (String) null : latestVersion,
				(mask & 4) != 0 ? (Integer) null : latestVersionCode);
	}

	public AndroidOfflineVersion() {
		// Mask 7 discards all three arguments, leaving every field null.
		this((Integer) null, (String) null, (Integer) null, 7, (DefaultConstructorMarker) null);
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof AndroidOfflineVersion) {
				AndroidOfflineVersion version = (AndroidOfflineVersion) other;
				// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
				// instances match only when each field pair is either null on both sides or equal.
				if (Intrinsics.areEqual(this.minVersionCode, version.minVersionCode) && Intrinsics.areEqual(this.latestVersion, version.latestVersion) && Intrinsics.areEqual(this.latestVersionCode, version.latestVersionCode)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	public int hashCode() {
		Integer code = this.minVersionCode;
		int latestCodeHash = 0;
		int minCodeHash = code != null ? code.hashCode() : 0;
		String version = this.latestVersion;
		int versionHash;
		if (version != null) {
			versionHash = version.hashCode();
		} else {
			versionHash = 0;
		}

		code = this.latestVersionCode;
		if (code != null) {
			latestCodeHash = code.hashCode();
		}

		return (minCodeHash * 31 + versionHash) * 31 + latestCodeHash;
	}

	public String toString() {
		// The text opens with AndroidOffline( rather than the class name.
		return "AndroidOffline(minVersionCode=" + this.minVersionCode + ", latestVersion=" + this.latestVersion + ", latestVersionCode=" + this.latestVersionCode + ")";
	}
}
