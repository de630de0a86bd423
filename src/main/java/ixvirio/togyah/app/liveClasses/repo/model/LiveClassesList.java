/*
 * Carries two lists of live classes, a next-up class, display titles, total counts and descriptive
 * text, all filled by Gson from the JSON keys in each @SerializedName. No constructor or accessor
 * is declared, so within this code only toString, hashCode and equals read the fields, and all
 * three cover the same ten fields. Each of those methods first asks EvdezoCrashReporter for a
 * Patch. A patch with callSuper() false supplies the result, and callSuper() true routes to
 * Object's identity versions.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
final public class LiveClassesList {

    /**
     * The lists are declared as ArrayList, so their equality and hashing follow ArrayList: element
     * order matters, and each element's own equals and hashCode are used.
     */
    @SerializedName("upcoming")
    private ArrayList<LiveClass> upcoming;
    @SerializedName("past")
    private ArrayList<LiveClass> past;
    @SerializedName("next_up")
    private LiveClass nextUp;
    @SerializedName("next_up_display_title")
    private String nextUpDisplayTitle;
    @SerializedName("upcoming_display_title")
    private String upcomingDisplayTitle;
    /**
     * The counts are boxed Integer, so a value absent from the JSON stays null rather than 0, and
     * a null count hashes to 0.
     */
    @SerializedName("upcoming_total_count")
    private Integer upcomingTotalCount;
    @SerializedName("past_display_title")
    private String pastDisplayTitle;
    @SerializedName("past_total_count")
    private Integer pastTotalCount;
    @SerializedName("main_title")
    private String mainTitle;
    @SerializedName("description")
    private String description;

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesList.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {
                return super.toString();
            }
        }
        // This text lists the fields in a different order from their declarations, the same order
        // that hashCode and equals use.
        return "LiveClassesList(upcomingDisplayTitle=" + this.upcomingDisplayTitle + ", upcomingTotalCount=" + this.upcomingTotalCount + ", pastDisplayTitle=" + this.pastDisplayTitle + ", pastTotalCount=" + this.pastTotalCount + ", nextUpDisplayTitle=" + this.nextUpDisplayTitle + ", description=" + this.description + ", mainTitle=" + this.mainTitle + ", nextUp=" + this.nextUp + ", past=" + this.past + ", upcoming=" + this.upcoming + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesList.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            } else {
                return super.hashCode();
            }
        }
        // Fields fold in the order upcomingDisplayTitle, upcomingTotalCount, pastDisplayTitle,
        // pastTotalCount, nextUpDisplayTitle, description, mainTitle, nextUp, past, upcoming. Each
        // step multiplies by 31, int overflow wraps silently, and null adds 0. For example, if
        // only upcoming is set, the result is just upcoming.hashCode(), since every earlier term
        // stays 0.
        String text = this.upcomingDisplayTitle;
        int result = ((text != null ? text.hashCode() : 0) * 31);
        Integer count = this.upcomingTotalCount;
        result = (result + (count != null ? count.hashCode() : 0)) * 31;
        text = this.pastDisplayTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        count = this.pastTotalCount;
        result = (result + (count != null ? count.hashCode() : 0)) * 31;
        text = this.nextUpDisplayTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.mainTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        LiveClass nextUpValue = this.nextUp;
        result = (result + (nextUpValue != null ? nextUpValue.hashCode() : 0)) * 31;
        // ArrayList.hashCode walks every element, so hashing cost grows with the sizes of past and
        // upcoming. An empty list hashes to 1, which differs from the 0 of a null list.
        ArrayList<LiveClass> list = this.past;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.upcoming;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassesList.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (boolean) Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
            } else {
                return super.equals(other);
            }
        }
        if (this == other) {
            return true;
        }
        // Stops at the first differing field, in the same order as hashCode. The two lists are
        // compared last, so their element-by-element checks run only when every other field
        // matches. An empty list never equals a null one.
        return (other instanceof LiveClassesList) && Intrinsics.areEqual(this.upcomingDisplayTitle, ((LiveClassesList) other).upcomingDisplayTitle) && Intrinsics.areEqual(this.upcomingTotalCount, ((LiveClassesList) other).upcomingTotalCount) && Intrinsics.areEqual(this.pastDisplayTitle, ((LiveClassesList) other).pastDisplayTitle) && Intrinsics.areEqual(this.pastTotalCount, ((LiveClassesList) other).pastTotalCount) && Intrinsics.areEqual(this.nextUpDisplayTitle, ((LiveClassesList) other).nextUpDisplayTitle) && Intrinsics.areEqual(this.description, ((LiveClassesList) other).description) && Intrinsics.areEqual(this.mainTitle, ((LiveClassesList) other).mainTitle) && Intrinsics.areEqual(this.nextUp, ((LiveClassesList) other).nextUp) && Intrinsics.areEqual(this.past, ((LiveClassesList) other).past) && Intrinsics.areEqual(this.upcoming, ((LiveClassesList) other).upcoming);
    }
}
