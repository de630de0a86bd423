/*
 * Holds who invited a user (source, medium, id, feature), plus a feature id, a device id and a
 * new-signup flag. The four inviter fields and the flag can change after creation, while featureId
 * and deviceId are fixed by the constructor. Every string parameter in both constructors and in
 * all setters is checked for null and rejected with an exception, so the string fields are never
 * null. Equality, hashing and toString cover all seven fields.
 */
package drarorex.library.auth.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviterDetailsModel {
	private String inviterSource;
	private String inviterMedium;
	private String inviterId;
	private String inviterFeature;
	/**
	 * Final with no setter, so only the constructor sets it.
	 */
	private final String featureId;
	private final String deviceId;
	private boolean newSignup;

	public final String getInviterSource() {
		return this.inviterSource;
	}

	public final void setInviterSource(String value) {
		// Rejects null before assigning, so the old value stays in place if the check fails.
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		this.inviterSource = value;
	}

	public final String getInviterMedium() {
		return this.inviterMedium;
	}

	public final void setInviterMedium(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		this.inviterMedium = value;
	}

	public final String getInviterId() {
		return this.inviterId;
	}

	public final void setInviterId(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		this.inviterId = value;
	}

	public final String getInviterFeature() {
		return this.inviterFeature;
	}

	public final void setInviterFeature(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		this.inviterFeature = value;
	}

	public final String getFeatureId() {
		return this.featureId;
	}

	public final String getDeviceId() {
		return this.deviceId;
	}

	public InviterDetailsModel(String inviterSource, String inviterMedium, String inviterId, String inviterFeature, String featureId, String deviceId, boolean newSignup) {
		super();
		// All six strings are checked before any field is assigned, so a null argument throws
		// before anything is set.
		Intrinsics.checkParameterIsNotNull(inviterSource, "inviterSource");
		Intrinsics.checkParameterIsNotNull(inviterMedium, "inviterMedium");
		Intrinsics.checkParameterIsNotNull(inviterId, "inviterId");
		Intrinsics.checkParameterIsNotNull(inviterFeature, "inviterFeature");
		Intrinsics.checkParameterIsNotNull(featureId, "featureId");
		Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
		this.inviterSource = inviterSource;
		this.inviterMedium = inviterMedium;
		this.inviterId = inviterId;
		this.inviterFeature = inviterFeature;
		this.featureId = featureId;
		this.deviceId = deviceId;
		this.newSignup = newSignup;
	}

	// Falls back to default values for the parameters flagged in the mask.
	public InviterDetailsModel(String inviterSource, String inviterMedium, String inviterId, String inviterFeature, String featureId, String deviceId, boolean newSignup, int defaultsMask, DefaultConstructorMarker marker) {
		// Bit 16 replaces featureId with "", bit 32 replaces deviceId with "", and bit 64 forces
		// newSignup to false; other bits and the marker are ignored. For example, mask 48 sets
		// bits 16 and 32, so both ids become "" while newSignup keeps the value passed in. The
		// inviter strings are never defaulted, so they must still be non-null.
		this(inviterSource, inviterMedium, inviterId, inviterFeature, (defaultsMask & 16) != 0 ? "" : featureId, (defaultsMask & 32) != 0 ? "" : deviceId, (defaultsMask & 64) != 0 ? false : newSignup);
	}

	public final void setNewSignup(boolean value) {
		this.newSignup = value;
	}

	public final boolean isNewSignup() {
		return this.newSignup;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof InviterDetailsModel) {
				InviterDetailsModel model = (InviterDetailsModel)other;
				// Equal only to another InviterDetailsModel whose seven fields all match, with the
				// strings compared by value.
				if (Intrinsics.areEqual((Object)this.inviterSource, (Object)model.inviterSource) && Intrinsics.areEqual((Object)this.inviterMedium, (Object)model.inviterMedium) && Intrinsics.areEqual((Object)this.inviterId, (Object)model.inviterId) && Intrinsics.areEqual((Object)this.inviterFeature, (Object)model.inviterFeature) && Intrinsics.areEqual((Object)this.featureId, (Object)model.featureId) && Intrinsics.areEqual((Object)this.deviceId, (Object)model.deviceId) && this.newSignup == model.newSignup) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		// Folds each field into a running total, multiplying by 31 between fields, then adds 1 or
		// 0 for newSignup at the end. For example, six empty strings (each with hash 0) and
		// newSignup true give 1.
		int result = (this.inviterSource != null ? this.inviterSource.hashCode() : 0) * 31;
		result = (result + (this.inviterMedium != null ? this.inviterMedium.hashCode() : 0)) * 31;
		result = (result + (this.inviterId != null ? this.inviterId.hashCode() : 0)) * 31;
		result = (result + (this.inviterFeature != null ? this.inviterFeature.hashCode() : 0)) * 31;
		result = (result + (this.featureId != null ? this.featureId.hashCode() : 0)) * 31;
		result = (result + (this.deviceId != null ? this.deviceId.hashCode() : 0)) * 31;
		return result + (this.newSignup ? 1 : 0);
	}

	public String toString() {
		return "InviterDetailsModel(inviterSource=" + this.inviterSource + ", inviterMedium=" + this.inviterMedium + ", inviterId=" + this.inviterId + ", inviterFeature=" + this.inviterFeature + ", featureId=" + this.featureId + ", deviceId=" + this.deviceId + ", newSignup=" + this.newSignup + ")";
	}
}
