/*
 * Holds the chapter details response that Gson fills from JSON: the chapter, its subject, a
 * recommendation and chapter-level figures such as effort, goals, practicing users, top performers
 * and previous exam questions. getChapter folds those figures into the Chapter object, so callers
 * get a single enriched Chapter. getRecommended and getSubject return the nested objects as
 * parsed.
 */
package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public class ChapterDetails {

    @SerializedName("chapter")
    private Chapter chapter;

    @SerializedName("difficulty_level")
    private String difficultyLevel;

    /**
     * When the key is absent this stays 0, and getChapter still copies the 0 onto the Chapter. The
     * same holds for requiredEffort and totalPracticingUsers.
     */
    @SerializedName("n_total_goals")
    private int totalGoals;

    @SerializedName("subject")
    private Subject2 subject;

    @SerializedName("recommended")
    private Recommendation recommended;

    @SerializedName("required_effort")
    private float requiredEffort;

    @SerializedName("top_performers")
    private List<ContactDto> topPerformers;

    @SerializedName("total_practicing_users")
    private int totalPracticingUsers;

    @SerializedName("previous_exam_questions")
    private List<ChapterExamRef> previousExamQuestions;

    public Recommendation getRecommended() {
        // Returns null when the response has no "recommended" key.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetails.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.recommended : (Recommendation) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /** Returns the chapter after copying the chapter-level details of this response onto it. */
    public Chapter getChapter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetails.class, "b", null);
        // Every call writes the figures again onto the same Chapter instance and returns it, so
        // anyone already holding that Chapter sees the values. A response without "chapter" fails
        // at the first setter.
        if (patch == null || patch.callSuper()) {
            this.chapter.setRequiredEffort(this.requiredEffort);
            this.chapter.setTotalPracticingUsers(this.totalPracticingUsers);
            this.chapter.setTotalGoals(this.totalGoals);
            this.chapter.setPreviousExamQuestions(this.previousExamQuestions);
            this.chapter.setTopPerformers(this.topPerformers);
            this.chapter.setDifficultyLevel(this.difficultyLevel);
            return this.chapter;
        }
        return (Chapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public Subject2 getSubject() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterDetails.class, "c", null);
        return (patch == null || patch.callSuper()) ? this.subject : (Subject2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
