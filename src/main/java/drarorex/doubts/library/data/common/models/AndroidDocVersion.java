/*
 * Holds version data that Gson reads from the JSON keys min_version_code, latest_version and
 * latest_version_code, leaving a field null when its key is missing. Each constructor ends in the
 * three-argument one, and equals, hashCode and toString all use the same three fields. Only the
 * two integer codes have getters.
 */
package drarorex.doubts.library.data.common.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AndroidDocVersion implements Serializable {
	@SerializedName("min_version_code")
	private Integer minVersionCode;

	@SerializedName("latest_version")
	private String latestVersion;

	@SerializedName("latest_version_code")
	private Integer latestVersionCode;

	public final Integer getMinVersionCode() {
		return this.minVersionCode;
	}

	public final Integer getLatestVersionCode() {
		return this.latestVersionCode;
	}

	public AndroidDocVersion(Integer minVersionCode, String latestVersion, Integer latestVersionCode) {
		this.minVersionCode = minVersionCode;
		this.latestVersion = latestVersion;
		this.latestVersionCode = latestVersionCode;
	}

	// Arguments whose bit is set in the mask fall back to their default values.
	public AndroidDocVersion(Integer minVersionCode, String latestVersion, Integer latestVersionCode, int mask, DefaultConstructorMarker marker) {
		// Bit 1 nulls minVersionCode, bit 2 nulls latestVersion and bit 4 nulls latestVersionCode,
		// so mask 5 keeps only latestVersion. The marker argument is never read.
		this((mask & 1) != 0 ? (Integer) null : minVersionCode,
				(mask & 2) != 0 ? (String) null : latestVersion,
				(mask & 4) != 0 ? (Integer) null : latestVersionCode);
	}

	public AndroidDocVersion() {
		// Mask 7 sets all three bits, so every field starts null.
		this((Integer) null, (String) null, (Integer) null, 7, (DefaultConstructorMarker) null);
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof AndroidDocVersion) {
				AndroidDocVersion version = (AndroidDocVersion) other;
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

		// Null fields count as 0. With minVersionCode 5, latestVersion null and latestVersionCode
		// 7, the result is (5 * 31 + 0) * 31 + 7 = 4812, since an Integer hashes to its own value.
		return (minCodeHash * 31 + versionHash) * 31 + latestCodeHash;
	}

	public String toString() {
		return "Android(minVersionCode=" + this.minVersionCode + ", latestVersion=" + this.latestVersion + ", latestVersionCode=" + this.latestVersionCode + ")";
	}
}
