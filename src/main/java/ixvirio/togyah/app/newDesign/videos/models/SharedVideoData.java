/*
 * Holds one shared-video payload that Gson fills from the JSON keys chapter_name, playlist_name,
 * subject_name and video. It offers value-style toString, hashCode and equals over all four
 * fields, plus getters for the chapter name and the video. Every method first asks
 * EvdezoCrashReporter.getPatch for a patch registered under this class and a method key; when one
 * is returned and its callSuper() is false, the patch's apply result is returned instead of the
 * body. Nothing in the class writes the fields, so their values come from Gson's reflection-based
 * deserialization.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class SharedVideoData {

    @SerializedName("chapter_name")
    private String chapterName;
    @SerializedName("playlist_name")
    private String playlistName;

    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("video")
    private Video video;

    @Override
    public String toString() {
        // Any non-null patch bypasses the field listing: one that asks for callSuper() yields
        // Object.toString, the class name plus identity hash, instead of the string below.
        Patch patch = EvdezoCrashReporter.getPatch(SharedVideoData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(
                        new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint()
                );
            }
            return super.toString();
        }

        // Null fields print as the text null, and video is rendered through its own toString.
        return "SharedVideoData(chapterName=" + chapterName + ", playlistName=" + playlistName + ", subjectName=" + subjectName + ", video=" + video + ")";
    }

    @Override
    public int hashCode() {
        // A callSuper() patch returns Object's identity hash, not the field-based value;
        // Conversions.intValue turns the boxed result back into an int.
        Patch patch = EvdezoCrashReporter.getPatch(SharedVideoData.class, "hashCode", null);
        if (patch != null) {
            Object result =
                    !patch.callSuper()
                            ? patch.apply(
                            new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{})
                                    .toPatchJoinPoint()
                    )

                            : Integer.valueOf(super.hashCode());
            return Conversions.intValue(result);

        }

        // Combines the fields in order with the usual 31 multiplier, counting null as 0. For
        // chapterName "a" (hash 97) and the rest null, the result is ((97*31+0)*31+0)*31+0 =
        // 2889727. Overflow wraps silently in int arithmetic. The same four fields are compared in
        // equals, so equal objects get equal hashes.
        return ((((((chapterName != null ? chapterName.hashCode() : 0) * 31) + (playlistName != null ? playlistName.hashCode() : 0)) * 31) + (subjectName != null ? subjectName.hashCode() : 0)) * 31) + (video != null ? video.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Passing Object.class as the parameter type keys the lookup to this exact equals
        // overload; obj is forwarded in the join point's argument array.
        Patch patch = EvdezoCrashReporter.getPatch(SharedVideoData.class, "equals", Object.class);
        if (patch != null) {
            Object result =
                    !patch.callSuper()
                            ? patch.apply(
                            new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{obj})
                                    .toPatchJoinPoint()
                    )

                            : Boolean.valueOf(super.equals(obj));
            return Conversions.booleanValue(result);

        }

        // Identity short-cut, so equals(this) is true without comparing any fields.
        if (this == obj) {
            return true;
        }
        if (obj instanceof SharedVideoData) {
            SharedVideoData other = (SharedVideoData) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so video equality rests on Video's own equals. Because the class is
            // final, the instanceof check admits no subclasses.
            if (Intrinsics.areEqual(chapterName, other.chapterName) && Intrinsics.areEqual(playlistName, other.playlistName) && Intrinsics.areEqual(subjectName, other.subjectName) && Intrinsics.areEqual(video, other.video)) {
                return true;
            }
        }
        return false;
    }

    public final String getChapterName() {
        // The lookup uses the key "a" rather than the getter's name; a patch that asks for super
        // falls through to return the field.
        Patch patch = EvdezoCrashReporter.getPatch(SharedVideoData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint()
            );
        }

        // Null when the JSON carried no chapter_name.
        return chapterName;
    }

    public final Video getVideo() {
        // Same pattern under the key "b"; the result is null when the JSON had no video object.
        Patch patch = EvdezoCrashReporter.getPatch(SharedVideoData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Video) patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint()
            );
        }

        return video;
    }


}
