/*
 * Describes one playlist entry: a name, a video count, an image, a duration, its videos and a
 * text, all nullable. Instances come from the six-argument constructor or from the no-argument
 * one. The no-argument constructor routes through the mask constructor with every bit set, so all
 * fields start null. Getters exist for four of the six fields; videoDuration and videoText are
 * read only by equals, hashCode and toString. As in the other models, each method first consults
 * EvdezoCrashReporter.getPatch and lets a found patch replace or bypass its field-based logic.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class VideoPlayListItem {
    private String videoPlayListName;
    private Integer numberOfVideos;
    private String videoImage;
    private Integer videoDuration;
    private List<VideoItem> allVideos;
    private String videoText;

    public VideoPlayListItem() {
        // 63 is binary 111111, one bit for each of the six parameters, so the mask constructor
        // turns every argument into null. The final null fills the DefaultConstructorMarker slot.
        this(null, null, null, null, null, null, 63, null);
    }

    /**
     * Assigns each argument as given, with no copying or checks, so the list passed in is shared
     * with the caller.
     */
    public VideoPlayListItem(String str, Integer num, String str2, Integer num2, List<VideoItem> list, String str3) {
        this.videoPlayListName = str;
        this.numberOfVideos = num;
        this.videoImage = str2;
        this.videoDuration = num2;
        this.allVideos = list;
        this.videoText = str3;
    }

    public final String getVideoPlayListName() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayListItem.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoPlayListName;
    }

    public final Integer getNumberOfVideos() {
        // Returns the stored count rather than allVideos.size(). Nothing here keeps the two values
        // in step.
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayListItem.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.numberOfVideos;
    }

    public final String getVideoImage() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayListItem.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.videoImage;
    }

    public final List<VideoItem> getAllVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayListItem.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.allVideos;
    }

    // Bits of i mark the arguments that take their default (null)
    public VideoPlayListItem(String str, Integer num, String str2, Integer num2, List list, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map to parameters in order: 1 str, 2 num, 4 str2, 8 num2, 16 list, 32 str3. For
        // example, mask 5 (1+4) nulls str and str2 and keeps the other four arguments.
        this((i & 1) != 0 ? (String) null : str, (i & 2) != 0 ? (Integer) null : num, (i & 4) != 0 ? (String) null : str2, (i & 8) != 0 ? (Integer) null : num2, (i & 16) != 0 ? (List) null : list, (i & 32) != 0 ? (String) null : str3);
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayListItem.class, "equals", Object.class);
        if (patch != null) {
            // A patch with callSuper() true makes equality fall back to Object.equals, i.e.
            // reference identity, instead of comparing the six fields.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoPlayListItem) {
            VideoPlayListItem videoPlayListItem = (VideoPlayListItem) obj;
            // All six fields are compared, including videoDuration and videoText even though they
            // have no getters. Each comparison uses the null-safe Intrinsics.areEqual, so two
            // default-constructed items are equal.
            return Intrinsics.areEqual((Object) this.videoPlayListName, (Object) videoPlayListItem.videoPlayListName) && Intrinsics.areEqual(this.numberOfVideos, videoPlayListItem.numberOfVideos) && Intrinsics.areEqual((Object) this.videoImage, (Object) videoPlayListItem.videoImage) && Intrinsics.areEqual(this.videoDuration, videoPlayListItem.videoDuration) && Intrinsics.areEqual(this.allVideos, videoPlayListItem.allVideos) && Intrinsics.areEqual((Object) this.videoText, (Object) videoPlayListItem.videoText);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayListItem.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String str = this.videoPlayListName;
        int i = 0;
        // In this six-field fold, a null field adds 0, and earlier fields are multiplied more
        // often. videoPlayListName's hash is multiplied by 31 five times, while videoText's hash
        // is added once at the end unmultiplied. All-null gives 0, and overflow wraps silently.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.numberOfVideos;
        hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.videoImage;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num2 = this.videoDuration;
        hashCode = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        List list = this.allVideos;
        hashCode = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String str3 = this.videoText;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayListItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch that calls through gives Object.toString, the class name and identity hash,
            // instead of the field listing below.
            return super.toString();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VideoPlayListItem(videoPlayListName=");
        stringBuilder.append(this.videoPlayListName);
        stringBuilder.append(", numberOfVideos=");
        stringBuilder.append(this.numberOfVideos);
        stringBuilder.append(", videoImage=");
        stringBuilder.append(this.videoImage);
        stringBuilder.append(", videoDuration=");
        stringBuilder.append(this.videoDuration);
        stringBuilder.append(", allVideos=");
        stringBuilder.append(this.allVideos);
        stringBuilder.append(", videoText=");
        stringBuilder.append(this.videoText);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
