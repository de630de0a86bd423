/*
 * Represents one story as read from JSON: its cards, cover image, text fields and links to the
 * next story, next goal, chapter and subject. equals, hashCode and toString cover all twelve
 * fields, including description, numberOfCards, status, topic and nextGoal, which have no accessor
 * here. The four nested objects take part through their own equals and hashCode.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * A full story with its cards and its links to the next story, goal, chapter and subject, mapped
 * from JSON by Gson. Accessors and Object methods consult EvdezoCrashReporter first. They return a
 * patch's result when one exists that does not call super.
 */
@EvdezoInclude
public final class Story {

    /**
     * A missing JSON key leaves the matching field null. numberOfCards is stored as read and is
     * not computed from the size of cards anywhere in this class.
     */
    @SerializedName("id")
    private Integer storyId;

    @SerializedName("title")
    private String title;

    @SerializedName("cover_image")
    private String coverImage;

    @SerializedName("description")
    private String description;

    @SerializedName("number_of_cards")
    private Integer numberOfCards;

    /**
     * getCards returns this field itself rather than a copy, so a caller that changes the list
     * changes this story and its equals and hashCode results.
     */
    @SerializedName("cards")
    private List<Card> cards;

    @SerializedName("status")
    private String status;

    @SerializedName("topic")
    private String topic;

    /**
     * nextStory, nextGoal, chapter and subject are compared and hashed by their own classes'
     * methods, so a change to those methods changes how stories compare.
     */
    @SerializedName("next_story")
    private NextStoryResponse nextStory;

    @SerializedName("next_goal")
    private NextGoalResponse nextGoal;

    @SerializedName("chapter")
    private Chapter chapter;

    @SerializedName("subject")
    private StorySubject subject;

    public final List<Card> getCards() {
        // Each getter uses a distinct patch key and no parameter types, so patching one getter
        // leaves the others reading their fields.
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "a", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.cards;
    }

    public final String getCoverImage() {
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "b", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.coverImage;
    }

    public final Integer getStoryId() {
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "c", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyId;
    }

    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "d", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.title;
    }

    /**
     * Returns null when the JSON had no next_story, so callers need a null check before following
     * the link.
     */
    public final NextStoryResponse getNextStory() {
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "e", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (NextStoryResponse)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.nextStory;
    }

    public final StorySubject getSubject() {
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "f", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (StorySubject)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subject;
    }

    public final Chapter getChapter() {
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "g", (Class[])null);
        if(patch != null && !patch.callSuper()) {
            return (Chapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapter;
    }


    /**
     * Gson uses this no-argument constructor to create instances before setting fields.
     */
    public Story() {
    }



    public boolean equals(Object target) {
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "equals", new Class[]{Object.class});
        // A patch that calls super reduces equality to Object identity. The field comparison below
        // runs only when no patch is found.
        if(patch != null) {
            return Conversions.booleanValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{target}).toPatchJoinPoint()): Boolean.valueOf(super.equals(target)));
        } else if(this != target) {
            if(target instanceof Story) {
                Story other = (Story)target;
                // Fields are compared in a fixed order with Intrinsics.areEqual, where two nulls
                // count as equal, and the check stops at the first mismatch. Two stories with the
                // same id but different cards are therefore not equal.
                if(Intrinsics.areEqual(this.cards, other.cards) && Intrinsics.areEqual(this.coverImage, other.coverImage) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.storyId, other.storyId) && Intrinsics.areEqual(this.numberOfCards, other.numberOfCards) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.topic, other.topic) && Intrinsics.areEqual(this.nextStory, other.nextStory) && Intrinsics.areEqual(this.nextGoal, other.nextGoal) && Intrinsics.areEqual(this.subject, other.subject) && Intrinsics.areEqual(this.chapter, other.chapter)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "hashCode", (Class[])null);
        if(patch != null) {
            Object result = !patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()): Integer.valueOf(super.hashCode());
            return Conversions.intValue(result);
        } else {
            // Hashes the twelve fields in equals order, multiplying the running value by 31 before
            // each next field, with null counting as 0. For example, if storyId is 5 and every
            // other field is null, the result is 5 × 31^8 wrapped to int, because eight more
            // multiplies follow storyId.
            List list = this.cards;
            int chapterHash = 0;
            int hash = (list != null?list.hashCode():0) * 31;
            String text = this.coverImage;
            int partialHash = (hash + (text != null?text.hashCode():0)) * 31;
            text = this.description;
            hash = (partialHash + (text != null?text.hashCode():0)) * 31;
            Integer number = this.storyId;
            partialHash = (hash + (number != null?number.hashCode():0)) * 31;
            number = this.numberOfCards;
            hash = (partialHash + (number != null?number.hashCode():0)) * 31;
            text = this.status;
            partialHash = (hash + (text != null?text.hashCode():0)) * 31;
            text = this.title;
            hash = (partialHash + (text != null?text.hashCode():0)) * 31;
            text = this.topic;
            partialHash = (hash + (text != null?text.hashCode():0)) * 31;
            NextStoryResponse next = this.nextStory;
            hash = (partialHash + (next != null?next.hashCode():0)) * 31;
            NextGoalResponse goal = this.nextGoal;
            partialHash = (hash + (goal != null?goal.hashCode():0)) * 31;
            StorySubject storySubject = this.subject;
            hash = (partialHash + (storySubject != null?storySubject.hashCode():0)) * 31;
            Chapter storyChapter = this.chapter;
            // Chapter is added last without a further multiply. The reused variable partialHash
            // here holds only the chapter's hash, which is 0 when chapter is null.
            partialHash = chapterHash;
            if(storyChapter != null) {
                partialHash = storyChapter.hashCode();
            }

            return hash + partialHash;
        }
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Story.class, "toString", (Class[])null);
        // Without a patch, the text names each field. storyId is labeled id, nextGoal is labeled
        // nextGoalResponse and subject is labeled storySubjec.
        return patch != null?(String)(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()): super.toString()):  "Story(cards=" + this.cards + ", coverImage=" + this.coverImage + ", description=" + this.description + ", id=" + this.storyId + ", numberOfCards=" + this.numberOfCards + ", status=" + this.status + ", title=" + this.title + ", topic=" + this.topic + ", nextStory=" + this.nextStory + ", nextGoalResponse=" + this.nextGoal + ", storySubjec=" + this.subject + ", chapter=" + this.chapter + ")";
    }
}
