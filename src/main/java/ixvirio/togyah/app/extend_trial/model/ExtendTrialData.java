/*
 * Holds the payload of an extend-trial response, which Gson fills from snake_case JSON keys. The
 * payload has feature lists, a trial rule, a referral code and share message, upgrade and referral
 * flags, a cash amount, a validity string and a URL. Getters return the stored fields. Setters
 * exist only for the referral flag, referral code, share message, URL and validity. equals,
 * hashCode and toString cover every field. Each method first asks the crash reporter for a patch,
 * looked up by this class, a short name and the parameter types, and runs a returned patch in
 * place of the body.
 */
package ixvirio.togyah.app.extend_trial.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ExtendTrialData {
    /**
     * Stays null when the JSON has no free_features key, so getFreeFeatures then returns null
     * rather than an empty list.
     */
    @SerializedName("free_features")
    private List<String> freeFeatures = null;
    /**
     * Boxed, so it can be true, false or null. Unboxing a null into a boolean throws
     * NullPointerException.
     */
    @SerializedName("has_created_referral_code")
    private Boolean hasCreatedReferralCode = null;
    @SerializedName("referral_code")
    private String referralCode = null;
    @SerializedName("rule")
    private TrialRule rule = null;
    @SerializedName("share_msg")
    private String shareMsg = null;
    /**
     * Follows the same three-state rule as hasCreatedReferralCode.
     */
    @SerializedName("show_referral_info")
    private Boolean showReferralInfo = null;
    /**
     * Primitive, so a missing key leaves false rather than null.
     */
    @SerializedName("show_upgrade_cta")
    private boolean showUpgradeCta = false;
    @SerializedName("premium_features")
    private List<String> premiumFeatures = null;
    /**
     * Primitive int, so a missing key leaves 0.
     */
    @SerializedName("drarorex_cash")
    private int drarorexCash = 0;
    @SerializedName("trial_validity")
    private String trialValidity = null;
    @SerializedName("url")
    private String url = null;

    public final List<String> getFreeFeatures() {
        // The name "a" is also used by the setHasCreatedReferralCode and setReferralCode lookups.
        // Only the parameter types passed tell them apart; here null is passed for none.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the stored list itself, so changes made through it change this object and its
        // equals and hashCode.
        return this.freeFeatures;
    }

    public final TrialRule getRule() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (TrialRule) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // May be null when the response has no rule.
        return this.rule;
    }

    public final boolean isShowUpgradeCta() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.booleanValue turns the patch's Object result into the primitive that
            // this method returns.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.showUpgradeCta;
    }

    public final List<String> getPremiumFeatures() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Follows the same reference rule as getFreeFeatures, and is null when premium_features is
        // absent.
        return this.premiumFeatures;
    }

    /**
     * Only five fields have setters. The feature lists, rule, showUpgradeCta, showReferralInfo and
     * drarorexCash stay as parsed.
     */
    public final void setHasCreatedReferralCode(Boolean bool) {
        // A patch that does not call super takes over the write, so the field keeps its old value
        // unless the patch sets it.
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "a", Boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bool})
                    .toPatchJoinPoint());
            return;
        }
        // Accepts null, which puts the flag back into its unknown state.
        this.hasCreatedReferralCode = bool;
    }

    public final Boolean getHasCreatedReferralCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the boxed value, so a caller testing it in an if must handle null first.
        return this.hasCreatedReferralCode;
    }

    public final void setReferralCode(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str})
                    .toPatchJoinPoint());
            return;
        }
        // No check is made, so null or any string is stored as given.
        this.referralCode = str;
    }

    public final String getReferralCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.referralCode;
    }

    public final Boolean getShowReferralInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Has no setter, so within this class it changes only through parsing.
        return this.showReferralInfo;
    }

    public final void setShareMsg(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str})
                    .toPatchJoinPoint());
            return;
        }
        // Replaces the message from the response, and getShareMsg then returns the new text.
        this.shareMsg = str;
    }

    public final String getShareMsg() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.shareMsg;
    }

    public final void setUrl(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str})
                    .toPatchJoinPoint());
            return;
        }
        // Stored as given, with no check that it parses as a URL.
        this.url = str;
    }

    public final String getUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.url;
    }

    public final void setTrialValidity(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "d", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str})
                    .toPatchJoinPoint());
            return;
        }
        // Kept as a plain string, since nothing here parses it as a date or period.
        this.trialValidity = str;
    }

    public final String getTrialValidity() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Null until it is parsed or set through setTrialValidity.
        return this.trialValidity;
    }

    public final int getDrarorexCash() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue unboxes the patch result. Without a patch, the parsed amount is
            // returned, which is 0 by default.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.drarorexCash;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "equals", Object.class);
        // A patch that calls super makes equals fall back to Object identity instead of the field
        // comparison below. This differs from the getters, where calling super runs the normal
        // body.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // The identity check comes first, so comparing an object with itself reads no fields.
        if (this != obj) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so lists
            // match only with the same elements in the same order. Primitives compare with ==. For
            // example, two fresh instances with all defaults are equal.
            return (obj instanceof ExtendTrialData) && Intrinsics.areEqual((Object) this.freeFeatures, (Object) ((ExtendTrialData) obj).freeFeatures) && Intrinsics.areEqual((Object) this.rule, (Object) ((ExtendTrialData) obj).rule) && this.showUpgradeCta == ((ExtendTrialData) obj).showUpgradeCta && Intrinsics.areEqual((Object) this.premiumFeatures, (Object) ((ExtendTrialData) obj).premiumFeatures) && Intrinsics.areEqual((Object) this.hasCreatedReferralCode, (Object) ((ExtendTrialData) obj).hasCreatedReferralCode) && Intrinsics.areEqual((Object) this.referralCode, (Object) ((ExtendTrialData) obj).referralCode) && Intrinsics.areEqual((Object) this.showReferralInfo, (Object) ((ExtendTrialData) obj).showReferralInfo) && Intrinsics.areEqual((Object) this.shareMsg, (Object) ((ExtendTrialData) obj).shareMsg) && Intrinsics.areEqual((Object) this.url, (Object) ((ExtendTrialData) obj).url) && Intrinsics.areEqual((Object) this.trialValidity, (Object) ((ExtendTrialData) obj).trialValidity) && this.drarorexCash == ((ExtendTrialData) obj).drarorexCash;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "hashCode", null);
        // Holds the trialValidity hash and stays 0 when that field is null.
        int i2 = 0;
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // A patch that calls super gives Object's identity hash, which matches the identity
            // fallback that equals uses when it is patched the same way.
            return Conversions.intValue(super.hashCode());
        }
        List list = this.freeFeatures;
        // Folds the fields in with a multiplier of 31, where a null field adds 0 and int overflow
        // simply wraps. For example, with every object field null, showUpgradeCta false and
        // drarorexCash 5, every step stays 0 and the result is 5.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        TrialRule trialRule = this.rule;
        int hashCode2 = (hashCode + (trialRule != null ? trialRule.hashCode() : 0)) * 31;
        boolean z = this.showUpgradeCta;
        // A true flag adds 1 and a false flag adds 0. For example, with freeFeatures and rule null
        // and the flag true, i3 = (0 + 1) * 31 = 31.
        int i3 = (hashCode2 + (z ? 1 : 0)) * 31;
        List list2 = this.premiumFeatures;
        int hashCode3 = (i3 + (list2 != null ? list2.hashCode() : 0)) * 31;
        Boolean bool = this.hasCreatedReferralCode;
        int hashCode4 = (hashCode3 + (bool != null ? bool.hashCode() : 0)) * 31;
        String str = this.referralCode;
        int hashCode5 = (hashCode4 + (str != null ? str.hashCode() : 0)) * 31;
        Boolean bool2 = this.showReferralInfo;
        int hashCode6 = (hashCode5 + (bool2 != null ? bool2.hashCode() : 0)) * 31;
        String str2 = this.shareMsg;
        int hashCode7 = (hashCode6 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.url;
        int hashCode8 = (hashCode7 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.trialValidity;
        if (str4 != null) {
            i2 = str4.hashCode();
        }
        // drarorexCash is added last without a further multiply.
        return ((hashCode8 + i2) * 31) + this.drarorexCash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialData.class, "toString", null);
        // As in equals and hashCode, any non-null patch skips the field text below.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch that calls super gives Object's default text, made of the class name and
            // hash.
            return super.toString();
        }
        // The text starts with "Data(" and uses the labels hasCreatedReferralcode, referralcode
        // and urlPath, so log searches must use those spellings rather than the field names.
        return "Data(freeFeatures=" + this.freeFeatures + ", rule=" + this.rule + ", showUpgradeCta=" + this.showUpgradeCta + ", premiumFeatures=" + this.premiumFeatures + ", hasCreatedReferralcode=" + this.hasCreatedReferralCode + ", referralcode=" + this.referralCode + ", showReferralInfo=" + this.showReferralInfo + ", shareMsg=" + this.shareMsg + ", urlPath=" + this.url + ", trialValidity=" + this.trialValidity + ", drarorexCash=" + this.drarorexCash + ")";
    }
}
