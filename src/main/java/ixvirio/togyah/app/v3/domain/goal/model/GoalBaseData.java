/*
 * Holds one goal record read from JSON by Gson, with SerializedName mapping keys such as
 * n_stories_seen onto its twenty private fields. Nothing in the class assigns them. Most getters,
 * and equals, hashCode and toString, first look up a patch in EvdezoCrashReporter by class, key
 * and parameter type, and return the patch result when one is found. equals, hashCode and toString
 * follow the Kotlin data-class pattern over the same nineteen fields, in the same order, so all
 * three agree on which fields count.
 */
package ixvirio.togyah.app.v3.domain.goal.model;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.v3.domain.story2.StoryItem;
import ixvirio.togyah.app.v3.domain.video.models.VideosItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class GoalBaseData {
    /**
     * Every field is a reference type, so a key missing from the JSON leaves it null rather than
     * zero, and callers of the getters must allow for null.
     */
    @SerializedName("chapter_id")
    private Integer chapterId;
    @SerializedName("chapter_name")
    private String chapterName;
    @SerializedName("created_on")
    private String createdOn;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private Integer id;
    @SerializedName("modified_on")
    private String modifiedOn;
    @SerializedName("n_stories")
    private Integer nStories;
    @SerializedName("n_stories_seen")
    private Integer nStoriesSeen;
    @SerializedName("n_videos")
    private Integer nVideos;
    @SerializedName("progress")
    private Integer progress;
    @SerializedName("sequence_no")
    private Integer sequenceNo;
    /**
     * getStories hands out this list itself, so a caller that changes it also changes this
     * object's equals and hashCode results.
     */
    @SerializedName("stories")
    private List<StoryItem> stories;
    @SerializedName("stories_icon_identifier")
    private String storiesIcon;
    @SerializedName("status")
    private String status;
    @SerializedName("subject_id")
    private Integer subjectId;
    @SerializedName("subject_name")
    private String subjectName;
    @SerializedName("name")
    private String title;
    @SerializedName("videos")
    private List<VideosItem> videos;
    @SerializedName("videos_icon_identifier")
    private String videosIcon;
    /**
     * Left out of equals, hashCode and toString, so two records that differ only in slug compare
     * equal, hash alike and print alike.
     */
    @SerializedName("slug")
    private String slug;

    /**
     * Patch keys run a to h over the patchable getters in declaration order, skipping getSlug and
     * getDescription, so a getter's key comes from its position and not from its name.
     */
    public final List<StoryItem> getStories() {
        // A downloaded patch, if present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.stories;
        }
        // The patch result is only cast to a raw List, so its element type is not checked here.
        return (List) patch.apply(

            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    /**
     * b, c and e return the chapter_name, subject_name and stories_icon_identifier values under
     * patch keys b, c and e.
     */
    public final String b() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.chapterName;
        }
        return (String) patch.apply(

            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    public final String c() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return this.subjectName;
        }
        return (String) patch.apply(

            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    public final String getVideosIcon() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return this.videosIcon;
        }
        return (String) patch.apply(

            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    public final String e() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "e", null);
        if (patch == null || patch.callSuper()) {
            return this.storiesIcon;
        }
        return (String) patch.apply(

            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    /**
     * getSlug and getDescription read their fields with no patch lookup, so no patch can replace
     * what they return.
     */
    public final String getSlug() {
        return this.slug;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Like getStories, this returns the stored list itself, and its patch result is cast only to a
     * raw List.
     */
    public final List<VideosItem> getVideos() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return this.videos;
        }
        return (List) patch.apply(

            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "g", null);
        if (patch == null || patch.callSuper()) {
            return this.title;
        }
        return (String) patch.apply(

            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    public final Integer getId() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "h", null);
        if (patch == null || patch.callSuper()) {
            return this.id;
        }
        return (Integer) patch.apply(

            new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                patch.getClassForPatch()).setMethod(
                patch.getMethodForPatch()).setTarget(this).setArguments(
                new Object[0]).toPatchJoinPoint());
    }

    /**
     * The patch key is the method name with Object.class as parameter type, so it cannot clash
     * with the letter keys of the getters.
     */
    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "equals", Object.class);
        if (patch != null) {
            Object result;
            // With a callSuper patch present, Object.equals runs, which is identity only, and the
            // field comparison below is skipped.
            if (patch.callSuper()) {
                result = Boolean.valueOf(super.equals(obj));
            } else {
                result = patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                        patch.getClassForPatch()).setMethod(
                        patch.getMethodForPatch()).setTarget(this).setArguments(
                        new Object[]{obj}).toPatchJoinPoint());
            }
            // The patch or super result arrives boxed and is turned back into a primitive boolean
            // here.
            return Conversions.booleanValue(result);
        }
        // The same instance is equal at once, with no field checks.
        if (this != obj) {
            if (obj instanceof GoalBaseData) {
                GoalBaseData goalBaseData = (GoalBaseData) obj;
                // Intrinsics.areEqual treats two nulls as equal and one null as unequal; otherwise
                // it calls equals. The lists are compared element by element, so this also depends
                // on the equals of StoryItem and VideosItem. The chain stops at the first field
                // that differs.
                if (Intrinsics.areEqual(this.modifiedOn, goalBaseData.modifiedOn) && Intrinsics.areEqual(this.stories, goalBaseData.stories) && Intrinsics.areEqual(this.nStories, goalBaseData.nStories) && Intrinsics.areEqual(this.chapterName, goalBaseData.chapterName) && Intrinsics.areEqual(this.subjectName, goalBaseData.subjectName) && Intrinsics.areEqual(this.videosIcon, goalBaseData.videosIcon) && Intrinsics.areEqual(this.storiesIcon, goalBaseData.storiesIcon) && Intrinsics.areEqual(this.description, goalBaseData.description) && Intrinsics.areEqual(this.nVideos, goalBaseData.nVideos) && Intrinsics.areEqual(this.videos, goalBaseData.videos) && Intrinsics.areEqual(this.title, goalBaseData.title) && Intrinsics.areEqual(this.nStoriesSeen, goalBaseData.nStoriesSeen) && Intrinsics.areEqual(this.createdOn, goalBaseData.createdOn) && Intrinsics.areEqual(this.progress, goalBaseData.progress) && Intrinsics.areEqual(this.id, goalBaseData.id) && Intrinsics.areEqual(this.chapterId, goalBaseData.chapterId) && Intrinsics.areEqual(this.subjectId, goalBaseData.subjectId) && Intrinsics.areEqual(this.sequenceNo, goalBaseData.sequenceNo) && Intrinsics.areEqual(this.status, goalBaseData.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // As in equals, a callSuper patch falls back to Object.hashCode, an identity hash, which
        // matches the identity test equals uses in that case.
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "hashCode", null);
        if (patch != null) {
            Object obj;
            if (patch.callSuper()) {
                obj = Integer.valueOf(super.hashCode());
            } else {
                obj = patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                        patch.getClassForPatch()).setMethod(
                        patch.getMethodForPatch()).setTarget(this).setArguments(
                        new Object[0]).toPatchJoinPoint());
            }
            return Conversions.intValue(obj);
        }
        // Each step adds the next field's hash, or 0 for null, and multiplies by 31. status comes
        // last and is added without a multiply. For example, a record with every field null hashes
        // to 0; with only status set to "a" it hashes to 97.
        String text = this.modifiedOn;
        // i stays 0 when status is null, which is the null rule for the last field.
        int i = 0;
        int hashCode = (text != null ? text.hashCode() : 0) * 31;
        List items = this.stories;
        hashCode = (hashCode + (items != null ? items.hashCode() : 0)) * 31;
        Integer number = this.nStories;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        text = this.chapterName;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.subjectName;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.videosIcon;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.storiesIcon;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        text = this.description;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        number = this.nVideos;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        items = this.videos;
        hashCode = (hashCode + (items != null ? items.hashCode() : 0)) * 31;
        text = this.title;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        number = this.nStoriesSeen;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        text = this.createdOn;
        hashCode = (hashCode + (text != null ? text.hashCode() : 0)) * 31;
        number = this.progress;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        number = this.id;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        number = this.chapterId;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        number = this.subjectId;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        number = this.sequenceNo;
        hashCode = (hashCode + (number != null ? number.hashCode() : 0)) * 31;
        text = this.status;
        if (text != null) {
            i = text.hashCode();
        }
        // int overflow just wraps during the multiplies, which is fine for a hash and keeps the
        // result stable for equal records.
        return hashCode + i;
    }

    @Override
    public String toString() {
        // With a callSuper patch, Object.toString is used, giving the class name and identity hash
        // instead of the field listing below.
        Patch patch = EvdezoCrashReporter.getPatch(GoalBaseData.class, "toString", null);
        if (patch != null) {
            Object obj;
            if (patch.callSuper()) {
                obj = super.toString();
            } else {
                obj = patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(
                        patch.getClassForPatch()).setMethod(
                        patch.getMethodForPatch()).setTarget(this).setArguments(
                        new Object[0]).toPatchJoinPoint());
            }
            // Whatever the patch returns is cast to String, so a patch must return a String or
            // null.
            return (String) obj;
        }
        // Fields print in the same order that equals and hashCode use them. Nulls appear as the
        // text null through StringBuilder.append.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GoalBaseData(modifiedOn=");
        stringBuilder.append(this.modifiedOn);
        stringBuilder.append(", stories=");
        stringBuilder.append(this.stories);
        stringBuilder.append(", nStories=");
        stringBuilder.append(this.nStories);
        stringBuilder.append(", chapterName=");
        stringBuilder.append(this.chapterName);
        stringBuilder.append(", subjectName=");
        stringBuilder.append(this.subjectName);
        stringBuilder.append(", videosIcon=");
        stringBuilder.append(this.videosIcon);
        stringBuilder.append(", storiesIcon=");
        stringBuilder.append(this.storiesIcon);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", nVideos=");
        stringBuilder.append(this.nVideos);
        stringBuilder.append(", videos=");
        stringBuilder.append(this.videos);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", nStoriesSeen=");
        stringBuilder.append(this.nStoriesSeen);
        stringBuilder.append(", createdOn=");
        stringBuilder.append(this.createdOn);
        stringBuilder.append(", progress=");
        stringBuilder.append(this.progress);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", chapterId=");
        stringBuilder.append(this.chapterId);
        stringBuilder.append(", subjectId=");
        stringBuilder.append(this.subjectId);
        stringBuilder.append(", sequenceNo=");
        stringBuilder.append(this.sequenceNo);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
