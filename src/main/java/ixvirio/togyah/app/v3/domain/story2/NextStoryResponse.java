/*
 * Maps one story entry from a JSON response onto six fields through Gson's SerializedName keys,
 * including lock state, sequence number and chapter name. Only the id, title and read time have
 * getters, but all six fields take part in equals, hashCode and toString. Every method first
 * checks EvdezoCrashReporter for a patch registered under its own name.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Accessor names are looked up by name in the Evdezo patch calls and must stay as they are.
@EvdezoInclude
public final class NextStoryResponse {
    /**
     * The class declares no constructor, so the fields hold whatever Gson assigns. Object-typed
     * fields stay null when their key is absent from the JSON.
     */
    @SerializedName("id")
    private String storyId;
    @SerializedName("title")
    private String storyName;
    @SerializedName("is_locked")
    private boolean isLocked;
    /**
     * Boxed Integer, so a missing "sequence_no" stays null and can be told apart from 0. The
     * primitive isLocked falls back to false instead.
     */
    @SerializedName("sequence_no")
    private Integer sequenceNumber;
    @SerializedName("read_time")
    private String storyReadingTime;
    @SerializedName("chapter_name")
    private String chapterName;

    public final String getStoryId() {
        // Getters use the keys "a", "b" and "c" for storyId, storyName and storyReadingTime, in
        // that order.
        Patch h = EvdezoCrashReporter.getPatch(NextStoryResponse.class, "a", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyId;
    }

    public final String getStoryName() {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryResponse.class, "b", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyName;
    }

    public final String getStoryReadingTime() {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryResponse.class, "c", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyReadingTime;
    }

    @Override
    public boolean equals(Object o) {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryResponse.class, "equals", Object.class);
        if (h != null) {
            return Conversions.booleanValue(!h.callSuper() ? h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ o}).toPatchJoinPoint()) : super.equals(o));
        }
        if (this == o) {
            return true;
        } else if (!(o instanceof NextStoryResponse)) {
            return false;
        } else {
            // The first field that differs, checked in declaration order, returns false. isLocked
            // is compared with != as a primitive, while sequenceNumber goes through areEqual, so
            // two nulls match.
            if (!Intrinsics.areEqual(this.storyId, ((NextStoryResponse) o).storyId) || !Intrinsics.areEqual(this.storyName, ((NextStoryResponse) o).storyName) || this.isLocked != ((NextStoryResponse) o).isLocked || !Intrinsics.areEqual(this.sequenceNumber, ((NextStoryResponse) o).sequenceNumber) || !Intrinsics.areEqual(this.storyReadingTime, ((NextStoryResponse) o).storyReadingTime) || !Intrinsics.areEqual(this.chapterName, ((NextStoryResponse) o).chapterName)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryResponse.class, "hashCode", null);
        if (h != null) {
            return Conversions.intValue(!h.callSuper() ? h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode());
        }
        // isLocked contributes 1 or 0. For example, with storyId and storyName null and isLocked
        // true, the running value after the third field is (0*31 + 0)*31 + 1 = 1, before the
        // remaining three fields are folded in.
        return ((((((this.storyId != null ? this.storyId.hashCode() : 0) * 31 + (this.storyName != null ? this.storyName.hashCode() : 0)) * 31 + (this.isLocked ? 1 : 0)) * 31 + (this.sequenceNumber != null ? this.sequenceNumber.hashCode() : 0)) * 31 + (this.storyReadingTime != null ? this.storyReadingTime.hashCode() : 0)) * 31 + (this.chapterName != null ? this.chapterName.hashCode() : 0));
    }

    @Override
    public String toString() {
        Patch h = EvdezoCrashReporter.getPatch(NextStoryResponse.class, "toString", null);
        if (h != null) {
            // callSuper() true here returns Object.toString instead of the six-field listing.
            return (String) (!h.callSuper() ? h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        }
        return "NextStoryResponse(storyId=" + this.storyId + ", storyName=" + this.storyName + ", isLocked=" + this.isLocked + ", sequenceNumber=" + this.sequenceNumber + ", storyReadingTime=" + this.storyReadingTime + ", chapterName=" + this.chapterName + ")";
    }
}
