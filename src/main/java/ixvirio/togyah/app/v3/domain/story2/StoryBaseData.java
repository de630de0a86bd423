/*
 * Holds one story payload that Gson reads from the keys "chapter", "subject" and "playlists", and
 * gives value equality, hashing and text over those three fields. Each method first asks
 * EvdezoCrashReporter for a runtime patch, keyed by this class, a key name and a parameter type.
 * When a patch is found and callSuper() is false, the patch's result replaces the method body.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryBaseData {

    /**
     * Nothing in this class assigns these fields; Gson fills them by the serialized names shown.
     */
    @SerializedName("chapter")
    private Chapter chapter;

    @SerializedName("subject")
    private Subject2 subject;

    @SerializedName("playlists")
    private List<PlaylistItem> playlists;

    // The method name is used as the lookup key for runtime patches.
    public final List<PlaylistItem> getPlaylists() {
        // The key is "a" with a null parameter type. A patch that does not call super returns its
        // own result, cast unchecked to List<PlaylistItem>.
        Patch patch = EvdezoCrashReporter.getPatch(StoryBaseData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List<PlaylistItem>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.playlists;
    }
    
    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBaseData.class, "equals", Object.class);
        if (patch != null) {
            // Unlike StoryDetailScreen, a patch with callSuper() true makes this return
            // Object.equals, which is identity, and skips the field comparison below.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this != obj) {
            if (obj instanceof StoryBaseData) {
                StoryBaseData that = (StoryBaseData)obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
                // instances whose three fields are all null are equal.
                if (Intrinsics.areEqual(this.chapter, that.chapter) && Intrinsics.areEqual(this.subject, that.subject) && Intrinsics.areEqual(this.playlists, that.playlists)) {
                    return true;
                }
            }
    
            return false;
        } else {
            return true;
        }
    }
    
    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryBaseData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        Chapter chapter = this.chapter;
        // Null fields hash to 0 and each step multiplies by 31. With chapter and subject null and
        // an empty playlist: 0*31=0, then (0+0)*31=0, then 0+1=1, because an empty List hashes to
        // 1.
        int result = (chapter != null ? chapter.hashCode() : 0) * 31;
        Subject2 subject = this.subject;
        result = (result + (subject != null ? subject.hashCode() : 0)) * 31;
        List<PlaylistItem> playlists = this.playlists;
        return result + (playlists != null ? playlists.hashCode() : 0);
    }
    
    @Override
    public String toString() {
        // With callSuper() true this returns Object's default text, not the field listing below.
        Patch patch = EvdezoCrashReporter.getPatch(StoryBaseData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "StoryBaseData(chapter=" + this.chapter + ", subject=" + this.subject + ", playlists=" + this.playlists + ")";
    }
}
