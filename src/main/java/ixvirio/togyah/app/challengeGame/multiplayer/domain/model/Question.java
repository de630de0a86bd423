/*
 * Holds one question record as parsed from JSON through Gson's @SerializedName keys, and carries
 * it between Android components as a Parcelable. The getters a() to e() expose the sequence
 * number, question text, choices, id and timer. a(long) and a(ChoiceOption) translate between a
 * choice id and a two-slot ChoiceOption by looking only at the first two entries of choices.
 * writeToParcel and QuestionCreator.createFromParcel must read and write the same fields in the
 * same order, and nested ChoicesItem, child Question and QuestionTimer values go through their own
 * parcel code. Every method first asks EvdezoCrashReporter for a patch for itself and returns the
 * patch's result when one applies.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.multiplayer.ChoiceOption;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Equality, hashing, printing and parceling all go through the same fixed list of 43 fields. A
 * field added to the class must therefore be added to the constructor, equals, hashCode, toString,
 * writeToParcel and createFromParcel, or copies made through a Parcel will silently lose it.
 */
@EvdezoInclude
public final class Question implements Parcelable {
    /**
     * Each annotation binds the field to a JSON key, so renaming a Java field is safe but changing
     * the string breaks parsing of server data.
     */
    @SerializedName("question_id")
    private final long questionId;
    @SerializedName("sequence_no")
    private int sequenceNo;
    @SerializedName("question")
    private final String question;
    @SerializedName("question_style")
    private final String questionStyle;
    /**
     * Read by a(long) and a(ChoiceOption), which rely on index 0 and index 1 only, so any entries
     * beyond the second are never mapped to a ChoiceOption.
     */
    @SerializedName("choices")
    private final List<ChoicesItem> choices;
    @SerializedName("multiple_correct")
    private final boolean multipleCorrect;
    /**
     * Not final, unlike most fields, yet the class itself never writes it after construction; its
     * value only arrives through the constructor or a Parcel.
     */
    @SerializedName("max_time")
    private long maxTime;
    @SerializedName("read_delay_time")
    private long readDelayTime;
    @SerializedName("hint")
    private final String hint;
    @SerializedName("hint_image")
    private final String hintImage;
    @SerializedName("hint_available")
    private final boolean hintAvailable;
    @SerializedName("assertion")
    private final String assertion;
    @SerializedName("reason")
    private final String reason;
    @SerializedName("can_ask_doubt")
    private final boolean canAskDoubt;
    @SerializedName("solution")
    private final String solution;
    @SerializedName("solution_available")
    private final boolean solutionAvailable;
    @SerializedName("right_choice")
    private final String rightChoice;
    @SerializedName("goal_id")
    private final int goalId;
    @SerializedName("chapter_id")
    private final int chapterId;
    @SerializedName("user_mx_answer")
    private final List<Integer> userMxAnswer;
    @SerializedName("user_bl_answer")
    private final String userBlankAnswer;
    @SerializedName("is_attempted")
    private final boolean attempted;
    @SerializedName("already_attempted")
    private boolean alreadyAttempted;
    @SerializedName("correctly_answered")
    private boolean correctlyAnswered;
    @SerializedName("mx_l1")
    private final List<String> matrixList1;
    @SerializedName("mx_l2")
    private final List<String> matrixList2;
    @SerializedName("mx_l1_images")
    private final List<String> matrixList1Images;
    @SerializedName("mx_l2_images")
    private final List<String> matrixList2Images;
    @SerializedName("passage")
    private String passage;
    /**
     * Recursive: each child is itself a Question, so parceling a passage also writes and reads
     * every child question in full.
     */
    @SerializedName("passage_child_questions")
    private List<Question> passageChildQuestions;
    @SerializedName("is_bookmarked")
    private boolean bookmarked;
    @SerializedName("timer")
    private QuestionTimer timer;
    @SerializedName("question_linked")
    private boolean questionLinked;
    @SerializedName("passage_header")
    private final String passageHeader;
    @SerializedName("passage_footer")
    private final String passageFooter;
    @SerializedName("question_linked_to_id")
    private long questionLinkedToId;
    @SerializedName("disable_bookmark")
    private final boolean disableBookmark;
    @SerializedName("disable_bookmark_reason")
    private final String disableBookmarkReason;
    @SerializedName("hide_bookmark")
    private boolean hideBookmark;
    @SerializedName("solution_image")
    private final String solutionImage;
    @SerializedName("solution_rating")
    private final int solutionRating;
    @SerializedName("solution_id")
    private final int solutionId;
    /**
     * Declared as ArrayList<Long> rather than List, matching the ArrayList that createFromParcel
     * builds and passes to the constructor.
     */
    @SerializedName(value = "selected_choices")
    private ArrayList<Long> selectedChoices;

    /**
     * The parameter order follows the Parcel layout, not the field declaration order.
     * createFromParcel passes its locals positionally, and many neighbouring parameters share a
     * type (String, boolean, long), so a swapped argument compiles without error and silently
     * misplaces data.
     */
    public Question(boolean hintAvailable,
                    String passageFooter, long questionLinkedToId, long readDelayTime,
                    long maxTime, int sequenceNo, String assertion, String hint,
                    boolean canAskDoubt, String question, boolean bookmarked,
                    String passage, int solutionRating,
                    boolean alreadyAttempted, int solutionId, boolean correctlyAnswered,
                    String passageHeader,
                    String solutionImage, String reason,
                    String hintImage, boolean multipleCorrect,
                    String questionStyle,
                    boolean solutionAvailable, String solution,
                    List<ChoicesItem> choices, boolean questionLinked,
                    int goalId,
                    long questionId, ArrayList<Long> selectedChoices,
                    List<String> matrixList1Images,
                    List<String> matrixList2Images, List<String> matrixList2,
                    List<String> matrixList1,
                    List<Question> passageChildQuestions,
                    String rightChoice, String userBlankAnswer,
                    int chapterId,
                    boolean disableBookmark, String disableBookmarkReason,
                    List<Integer> userMxAnswer, boolean attempted, boolean hideBookmark, QuestionTimer timer) {
        // question is checked here by name. None of the other reference parameters gets this
        // check, so every other list or string may arrive as null.
        Intrinsics.checkParameterIsNotNull(question, "question");
        this.hintAvailable = hintAvailable;
        this.passageFooter = passageFooter;
        this.questionLinkedToId = questionLinkedToId;
        this.readDelayTime = readDelayTime;
        this.maxTime = maxTime;
        this.sequenceNo = sequenceNo;
        this.assertion = assertion;
        this.hint = hint;
        this.canAskDoubt = canAskDoubt;
        this.question = question;
        this.bookmarked = bookmarked;
        this.passage = passage;
        this.solutionRating = solutionRating;
        this.alreadyAttempted = alreadyAttempted;
        this.solutionId = solutionId;
        this.correctlyAnswered = correctlyAnswered;
        this.passageHeader = passageHeader;
        this.solutionImage = solutionImage;
        this.reason = reason;
        this.hintImage = hintImage;
        this.multipleCorrect = multipleCorrect;
        this.questionStyle = questionStyle;
        this.solutionAvailable = solutionAvailable;
        this.solution = solution;
        this.choices = choices;
        this.questionLinked = questionLinked;
        this.goalId = goalId;
        this.questionId = questionId;
        this.selectedChoices = selectedChoices;
        this.matrixList1Images = matrixList1Images;
        this.matrixList2Images = matrixList2Images;
        this.matrixList2 = matrixList2;
        this.matrixList1 = matrixList1;
        this.passageChildQuestions = passageChildQuestions;
        this.rightChoice = rightChoice;
        this.userBlankAnswer = userBlankAnswer;
        this.chapterId = chapterId;
        this.disableBookmark = disableBookmark;
        this.disableBookmarkReason = disableBookmarkReason;
        this.userMxAnswer = userMxAnswer;
        this.attempted = attempted;
        this.hideBookmark = hideBookmark;
        this.timer = timer;
    }

    /**
     * Returns sequenceNo. If getPatch returns a patch whose callSuper() is false, that patch's
     * result, converted to int, is returned instead.
     */
    public final int getIndex() {
        // Evdezo hot-patch hook: a registered patch replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return sequenceNo;
    }

    /**
     * Returns the question text, or the patch result cast to String when a patch applies.
     */
    public final String getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return question;
    }

    /**
     * Returns the stored choices list itself, not a copy, so callers that change it change this
     * Question. The value may be null when the JSON or Parcel had no choices.
     */
    public final List<ChoicesItem> getChoices() {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return choices;
    }

    /**
     * Returns questionId. The patch path lets a patch override even this plain field read.
     */
    public final long getId() {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return questionId;
    }
    /**
     * Returns the timer, which is null whenever the JSON or Parcel carried none.
     */
    public final QuestionTimer getTimer() {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionTimer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return timer;
    }
    /**
     * Maps a choice id to a slot. Only choices.get(0) is compared, so any id that does not match
     * the first choice, even an unknown one, yields OPTION_TWO. For example, with ids 11 and 12,
     * a(11) gives OPTION_ONE and both a(12) and a(99) give OPTION_TWO.
     */
    public final ChoiceOption findOptionById(long choiceId) {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            return (ChoiceOption) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{Long.valueOf(choiceId)}).toPatchJoinPoint());
        }
        List<ChoicesItem> choices = this.choices;
        if (choices == null) {
            Intrinsics.throwNpe();
        }
        // With an empty choices list, get(0) throws IndexOutOfBoundsException.
        return choiceId == choices.get(0).getChoiceId() ? ChoiceOption.OPTION_ONE : ChoiceOption.OPTION_TWO;
    }

    /**
     * Inverse of a(long): OPTION_ONE gives the id of choices[0] and OPTION_TWO gives the id of
     * choices[1]. With ids 11 and 12, a(OPTION_TWO) returns 12. A list with fewer than two entries
     * makes OPTION_TWO throw IndexOutOfBoundsException.
     */
    public final long getChoiceId(ChoiceOption optionType) {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "a", ChoiceOption.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{optionType}).toPatchJoinPoint()));
        }
        Intrinsics.checkParameterIsNotNull(optionType, "optionType");
        // The switch covers the two enum constants, and the default branch throws
        // NoWhenBranchMatchedException for any other value that reaches it.
        switch (optionType) {
            case OPTION_ONE: {
                List<ChoicesItem> choices = this.choices;
                if (choices == null) {
                    Intrinsics.throwNpe();
                }
                return choices.get(0).getChoiceId();
            }
            case OPTION_TWO: {
                List<ChoicesItem> choices = this.choices;
                if (choices == null) {
                    Intrinsics.throwNpe();
                }
                return choices.get(1).getChoiceId();
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns 0, meaning no file descriptors are written, which holds because writeToParcel writes
     * only primitives, strings and nested Parcelables.
     */
    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Any nested ChoicesItem or QuestionTimer would also have to avoid file descriptors for 0
        // to stay accurate.
        return 0;
    }

    /**
     * Compares all 43 fields: primitives with != and references with Intrinsics.areEqual. It keeps the
     * same field set as hashCode, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "equals", Object.class);
        // Unlike the getters, a patch that asks for callSuper() falls back to Object.equals, which
        // is identity comparison, instead of running the field-by-field check below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // Identity short-circuits to true. Otherwise the first type mismatch or field difference
        // returns false, and the order of the checks has no effect on the result.
        if (this != other) {
            if (!(other instanceof Question) || (hintAvailable != ((Question) other).hintAvailable) || (!Intrinsics.areEqual((Object) passageFooter, (Object) ((Question) other).passageFooter)) || (questionLinkedToId != ((Question) other).questionLinkedToId) || (readDelayTime != ((Question) other).readDelayTime) || (maxTime != ((Question) other).maxTime) || (sequenceNo != ((Question) other).sequenceNo) || (!Intrinsics.areEqual((Object) assertion, (Object) ((Question) other).assertion)) || (!Intrinsics.areEqual((Object) hint, (Object) ((Question) other).hint)) || (canAskDoubt != ((Question) other).canAskDoubt) || (!Intrinsics.areEqual((Object) question, (Object) ((Question) other).question)) || (bookmarked != ((Question) other).bookmarked) || (!Intrinsics.areEqual((Object) passage, (Object) ((Question) other).passage)) || (solutionRating != ((Question) other).solutionRating) || (alreadyAttempted != ((Question) other).alreadyAttempted) || (solutionId != ((Question) other).solutionId) || (correctlyAnswered != ((Question) other).correctlyAnswered) || (!Intrinsics.areEqual((Object) passageHeader, (Object) ((Question) other).passageHeader)) || (!Intrinsics.areEqual((Object) solutionImage, (Object) ((Question) other).solutionImage)) || (!Intrinsics.areEqual((Object) reason, (Object) ((Question) other).reason)) || (!Intrinsics.areEqual((Object) hintImage, (Object) ((Question) other).hintImage)) || (multipleCorrect != ((Question) other).multipleCorrect) || (!Intrinsics.areEqual((Object) questionStyle, (Object) ((Question) other).questionStyle)) || (solutionAvailable != ((Question) other).solutionAvailable) || (!Intrinsics.areEqual((Object) solution, (Object) ((Question) other).solution)) || (!Intrinsics.areEqual(choices, ((Question) other).choices)) || (questionLinked != ((Question) other).questionLinked) || (goalId != ((Question) other).goalId) || (questionId != ((Question) other).questionId) || (!Intrinsics.areEqual(selectedChoices, ((Question) other).selectedChoices)) || (!Intrinsics.areEqual(matrixList1Images, ((Question) other).matrixList1Images)) || (!Intrinsics.areEqual(matrixList2Images, ((Question) other).matrixList2Images)) || (!Intrinsics.areEqual(matrixList2, ((Question) other).matrixList2)) || (!Intrinsics.areEqual(matrixList1, ((Question) other).matrixList1)) || (!Intrinsics.areEqual(passageChildQuestions, ((Question) other).passageChildQuestions)) || (!Intrinsics.areEqual((Object) rightChoice, (Object) ((Question) other).rightChoice)) || (!Intrinsics.areEqual((Object) userBlankAnswer, (Object) ((Question) other).userBlankAnswer)) || (chapterId != ((Question) other).chapterId) || (disableBookmark != ((Question) other).disableBookmark) || (!Intrinsics.areEqual((Object) disableBookmarkReason, (Object) ((Question) other).disableBookmarkReason)) || (!Intrinsics.areEqual(userMxAnswer, ((Question) other).userMxAnswer)) || (attempted != ((Question) other).attempted) || (hideBookmark != ((Question) other).hideBookmark) || (!Intrinsics.areEqual(timer, ((Question) other).timer)))
                return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier hash over the same fields equals compares, taken in the constructor's
     * order. The int arithmetic wraps on overflow, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "hashCode", null);
        // As in equals, a patch with callSuper() true uses Object.hashCode, an identity-based
        // hash, so equals and hashCode stay consistent only if both are patched the same way.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Booleans contribute 1 or 0, and null references contribute 0 throughout.
        int result = hintAvailable ? 1 : 0;
        result = result * 31;
        result = result + (passageFooter != null ? passageFooter.hashCode() : 0);
        result = result * 31;
        // A long is folded into an int by XOR-ing its high and low 32 bits. For example,
        // 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, which casts to 3.
        result = result + (int) (questionLinkedToId ^ (questionLinkedToId >>> 32));
        result = result * 31;
        result = result + (int) (readDelayTime ^ (readDelayTime >>> 32));
        result = result * 31;
        result = result + (int) (maxTime ^ (maxTime >>> 32));
        result = result * 31;
        result = result + sequenceNo;
        result = result * 31;
        result = result + (assertion != null ? assertion.hashCode() : 0);
        result = result * 31;
        result = result + (hint != null ? hint.hashCode() : 0);
        result = result * 31;
        result = result + (canAskDoubt ? 1 : 0);
        result = result * 31;
        result = result + (question != null ? question.hashCode() : 0);
        result = result * 31;
        result = result + (bookmarked ? 1 : 0);
        result = result * 31;
        result = result + (passage != null ? passage.hashCode() : 0);
        result = result * 31;
        result = result + solutionRating;
        result = result * 31;
        result = result + (alreadyAttempted ? 1 : 0);
        result = result * 31;
        result = result + solutionId;
        result = result * 31;
        result = result + (correctlyAnswered ? 1 : 0);
        result = result * 31;
        result = result + (passageHeader != null ? passageHeader.hashCode() : 0);
        result = result * 31;
        result = result + (solutionImage != null ? solutionImage.hashCode() : 0);
        result = result * 31;
        result = result + (reason != null ? reason.hashCode() : 0);
        result = result * 31;
        result = result + (hintImage != null ? hintImage.hashCode() : 0);
        result = result * 31;
        result = result + (multipleCorrect ? 1 : 0);
        result = result * 31;
        result = result + (questionStyle != null ? questionStyle.hashCode() : 0);
        result = result * 31;
        result = result + (solutionAvailable ? 1 : 0);
        result = result * 31;
        result = result + (solution != null ? solution.hashCode() : 0);
        result = result * 31;
        // List hashes come from List.hashCode, so they depend on element order and on each
        // element's own hashCode.
        result = result + (choices != null ? choices.hashCode() : 0);
        result = result * 31;
        result = result + (questionLinked ? 1 : 0);
        result = result * 31;
        result = result + goalId;
        result = result * 31;
        result = result + (int) (questionId ^ (questionId >>> 32));
        result = result * 31;
        result = result + (selectedChoices != null ? selectedChoices.hashCode() : 0);
        result = result * 31;
        result = result + (matrixList1Images != null ? matrixList1Images.hashCode() : 0);
        result = result * 31;
        result = result + (matrixList2Images != null ? matrixList2Images.hashCode() : 0);
        result = result * 31;
        result = result + (matrixList2 != null ? matrixList2.hashCode() : 0);
        result = result * 31;
        result = result + (matrixList1 != null ? matrixList1.hashCode() : 0);
        result = result * 31;
        // Child questions are hashed recursively, so a deep passage costs a full walk of its
        // children.
        result = result + (passageChildQuestions != null ? passageChildQuestions.hashCode() : 0);
        result = result * 31;
        result = result + (rightChoice != null ? rightChoice.hashCode() : 0);
        result = result * 31;
        result = result + (userBlankAnswer != null ? userBlankAnswer.hashCode() : 0);
        result = result * 31;
        result = result + chapterId;
        result = result * 31;
        result = result + (disableBookmark ? 1 : 0);
        result = result * 31;
        result = result + (disableBookmarkReason != null ? disableBookmarkReason.hashCode() : 0);
        result = result * 31;
        result = result + (userMxAnswer != null ? userMxAnswer.hashCode() : 0);
        result = result * 31;
        result = result + (attempted ? 1 : 0);
        result = result * 31;
        result = result + (hideBookmark ? 1 : 0);
        result = result * 31;
        // timer is the last term and is added without a further multiplication, so reordering
        // these lines changes every stored hash value.
        result = result + (timer != null ? timer.hashCode() : 0);
        return result;
    }

    /**
     * Lists every field. Several labels differ from the field names: readTimeDelay for
     * readDelayTime, queTimeOut for maxTime, userBlankQuestionAnswer for userBlankAnswer, and
     * is-prefixes on the booleans. Log searches must use these labels.
     */
    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // When a patch defers to the superclass, the output is Object's class-and-hash form
            // instead of the field dump.
            return super.toString();
        }
        // Nested lists, including passageChildQuestions, are printed through their own toString,
        // so a passage prints every child question in full.
        return "Question(isHintAvailable=" + hintAvailable + ", passageFooter=" + passageFooter + ", questionLinkedToId=" + questionLinkedToId + ", readTimeDelay=" + readDelayTime + ", queTimeOut=" + maxTime + ", sequenceNo=" + sequenceNo + ", assertion=" + assertion + ", hint=" + hint + ", isCanAskDoubt=" + canAskDoubt + ", question=" + question + ", isBookmarked=" + bookmarked + ", passage=" + passage + ", solutionRating=" + solutionRating + ", isAlreadyAttempted=" + alreadyAttempted + ", solutionId=" + solutionId + ", isCorrectlyAnswered=" + correctlyAnswered + ", passageHeader=" + passageHeader + ", solutionImage=" + solutionImage + ", reason=" + reason + ", hintImage=" + hintImage + ", isMultipleCorrect=" + multipleCorrect + ", questionStyle=" + questionStyle + ", isSolutionAvailable=" + solutionAvailable + ", solution=" + solution + ", choices=" + choices + ", isQuestionLinked=" + questionLinked + ", goalId=" + goalId + ", questionId=" + questionId + ", selectedChoices=" + selectedChoices + ", matrixList1Images=" + matrixList1Images + ", matrixList2Images=" + matrixList2Images + ", matrixList2=" + matrixList2 + ", matrixList1=" + matrixList1 + ", passageChildQuestions=" + passageChildQuestions + ", rightChoice=" + rightChoice + ", userBlankQuestionAnswer=" + userBlankAnswer + ", chapterId=" + chapterId + ", isDisabledBookmark=" + disableBookmark + ", disableBookmarkReason=" + disableBookmarkReason + ", userMxAnswer=" + userMxAnswer + ", isAttempted=" + attempted + ", isHideBookmark=" + hideBookmark + ", timer=" + timer + ")";
    }

    /**
     * The Android framework finds this public static field by the name CREATOR when it unparcels a
     * Question. The field is a raw Parcelable.Creator, so callers cast the Object it returns.
     */
    public static final Parcelable.Creator CREATOR = new QuestionCreator();

    /**
     * Turns a Parcel back into a Question by reading values in exactly the order writeToParcel
     * writes them, then passing them positionally to the constructor.
     */
    @EvdezoInclude
    public static final class QuestionCreator implements Parcelable.Creator {

        /**
         * Returns Object because the Creator is raw. Nested Question.CREATOR calls below recurse
         * into this same method for each child question.
         */
        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{in}).toPatchJoinPoint());
            }
            // in is checked here by name before any read.
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Booleans travel as ints, where any nonzero value reads as true, matching the 1 or 0
            // that writeToParcel writes.
            boolean hintAvailable = in.readInt() != 0;
            String passageFooter = in.readString();
            long questionLinkedToId = in.readLong();
            long readDelayTime = in.readLong();
            long maxTime = in.readLong();
            int sequenceNo = in.readInt();
            String assertion = in.readString();
            String hint = in.readString();
            boolean canAskDoubt = in.readInt() != 0;
            String question = in.readString();
            boolean bookmarked = in.readInt() != 0;
            String passage = in.readString();
            int solutionRating = in.readInt();
            boolean alreadyAttempted = in.readInt() != 0;
            int solutionId = in.readInt();
            boolean correctlyAnswered = in.readInt() != 0;
            String passageHeader = in.readString();
            String solutionImage = in.readString();
            String reason = in.readString();
            String hintImage = in.readString();
            boolean multipleCorrect = in.readInt() != 0;
            String questionStyle = in.readString();
            boolean solutionAvailable = in.readInt() != 0;
            String solution = in.readString();
            ArrayList choices;
            // Every nullable custom list is encoded as a presence flag, then a length, then the
            // elements. A 0 flag means null, so null and an empty list survive the trip as
            // distinct values.
            if (in.readInt() != 0) {
                int choicesLength = in.readInt();
                choices = new ArrayList(choicesLength);

                // Counts down from the length to zero. A length of 0 gives an empty list, and each
                // ChoicesItem reads its own fields from the shared Parcel position.
                while (choicesLength != 0) {
                    choices.add(ChoicesItem.CREATOR.createFromParcel(in));
                    --choicesLength;
                }
            } else choices = null;

            boolean questionLinked = in.readInt() != 0;
            int goalId = in.readInt();
            long questionId = in.readLong();
            ArrayList selectedChoices;
            // Same flag and length scheme for the selected choice ids, with each element read as a
            // raw long and boxed when added.
            if (in.readInt() != 0) {
                int selectedChoicesLength = in.readInt();
                selectedChoices = new ArrayList(selectedChoicesLength);

                while (selectedChoicesLength != 0) {
                    selectedChoices.add(in.readLong());
                    --selectedChoicesLength;
                }
            } else selectedChoices = null;

            // String lists use the platform's own encoding, which carries null itself, so no
            // presence flag is read. The order here must match writeToParcel exactly: images 1,
            // images 2, list 2, list 1.
            List matrixList1Images = in.createStringArrayList();
            List matrixList2Images = in.createStringArrayList();
            List matrixList2 = in.createStringArrayList();
            List matrixList1 = in.createStringArrayList();
            ArrayList passageChildQuestions;
            // The local parentQuestion holds the child count, not a question. Each child is read
            // recursively and fully consumes its own bytes before the next child begins.
            if (in.readInt() != 0) {
                int parentQuestion = in.readInt();
                passageChildQuestions = new ArrayList(parentQuestion);

                while (parentQuestion != 0) {
                    passageChildQuestions.add(Question.CREATOR.createFromParcel(in));
                    --parentQuestion;
                }
            } else passageChildQuestions = null;

            String rightChoice = in.readString();
            String userBlankQuestionAnswer = in.readString();
            int chapterId = in.readInt();
            boolean disableBookmark = in.readInt() != 0;
            String disableBookmarkReason = in.readString();
            ArrayList userMxAnswer;
            if (in.readInt() != 0) {
                int userMxAnswerLength = in.readInt();
                userMxAnswer = new ArrayList(userMxAnswerLength);

                while (userMxAnswerLength != 0) {
                    userMxAnswer.add(in.readInt());
                    --userMxAnswerLength;
                }
            } else userMxAnswer = null;

            boolean attempted = in.readInt() != 0;
            boolean hideBookmark = in.readInt() != 0;
            // The timer is present only when the flag is nonzero. QuestionTimer's creator then
            // reads its fields from the same Parcel.
            QuestionTimer timer = in.readInt() != 0 ? (QuestionTimer) QuestionTimer.CREATOR.createFromParcel(in) : null;


            // Argument order must mirror the constructor's parameter order. The compiler cannot
            // catch a swap between two String or two boolean arguments.
            return new Question(hintAvailable, passageFooter, questionLinkedToId,
                    readDelayTime, maxTime, sequenceNo, assertion, hint, canAskDoubt,
                    question, bookmarked, passage, solutionRating, alreadyAttempted,
                    solutionId, correctlyAnswered, passageHeader, solutionImage, reason,
                    hintImage, multipleCorrect, questionStyle, solutionAvailable, solution,
                    choices, questionLinked, goalId, questionId,
                    selectedChoices, matrixList1Images, matrixList2Images, matrixList2,
                    matrixList1, passageChildQuestions,
                    rightChoice, userBlankQuestionAnswer, chapterId, disableBookmark,
                    disableBookmarkReason, userMxAnswer, attempted, hideBookmark, timer);
        }

        /**
         * Used by the platform to allocate typed arrays when unparceling arrays of Question.
         */
        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{Integer.valueOf(size)}).toPatchJoinPoint());
            }
            return new Question[size];
        }
    }

    /**
     * Writes every field in constructor order. QuestionCreator.createFromParcel reads them back in
     * the same sequence, so any insertion, removal or reordering here must be mirrored there, or
     * every later field is read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, Integer.valueOf(i)}).toPatchJoinPoint());
            // A patch that handles the write returns here, so none of the default encoding below
            // runs.
            return;
        }
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Booleans are written as 1 or 0 ints, because the reader treats any nonzero value as
        // true.
        parcel.writeInt(hintAvailable ? 1 : 0);
        parcel.writeString(passageFooter);
        parcel.writeLong(questionLinkedToId);
        parcel.writeLong(readDelayTime);
        parcel.writeLong(maxTime);
        parcel.writeInt(sequenceNo);
        parcel.writeString(assertion);
        parcel.writeString(hint);
        parcel.writeInt(canAskDoubt ? 1 : 0);
        parcel.writeString(question);
        parcel.writeInt(bookmarked ? 1 : 0);
        parcel.writeString(passage);
        parcel.writeInt(solutionRating);
        parcel.writeInt(alreadyAttempted ? 1 : 0);
        parcel.writeInt(solutionId);
        parcel.writeInt(correctlyAnswered ? 1 : 0);
        parcel.writeString(passageHeader);
        parcel.writeString(solutionImage);
        parcel.writeString(reason);
        parcel.writeString(hintImage);
        parcel.writeInt(multipleCorrect ? 1 : 0);
        parcel.writeString(questionStyle);
        parcel.writeInt(solutionAvailable ? 1 : 0);
        parcel.writeString(solution);
        // Writes a flag of 1, the size and then each item for a non-null list, or a flag of 0
        // alone for null. This is the shape the creator expects for choices.
        Collection choices2 = choices;
        if (choices2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(choices2.size());
            // Each ChoicesItem appends its own fields with flags 0. The nested writer must stay in
            // step with ChoicesItem.CREATOR.
            for (ChoicesItem item : (Collection<ChoicesItem>) choices2) {
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(questionLinked ? 1 : 0);
        parcel.writeInt(goalId);
        parcel.writeLong(questionId);
        Collection positions = selectedChoices;
        if (positions != null) {
            parcel.writeInt(1);
            parcel.writeInt(positions.size());
            // Unboxes each id, so a null element in selectedChoices would throw
            // NullPointerException here.
            for (Long selectedChoice : (Collection<Long>) positions) {
                parcel.writeLong(selectedChoice.longValue());
            }
        } else {
            parcel.writeInt(0);
        }
        // writeStringList encodes null and empty lists on its own, which is why these four fields
        // have no separate presence flag.
        parcel.writeStringList(matrixList1Images);
        parcel.writeStringList(matrixList2Images);
        parcel.writeStringList(matrixList2);
        parcel.writeStringList(matrixList1);
        // Child questions are written recursively through this same method, so each child's full
        // layout, including its own children, is nested inline.
        Collection childQuestions = passageChildQuestions;
        if (childQuestions != null) {
            parcel.writeInt(1);
            parcel.writeInt(childQuestions.size());
            for (Question childQuestion : (Collection<Question>) childQuestions) {
                childQuestion.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(rightChoice);
        parcel.writeString(userBlankAnswer);
        parcel.writeInt(chapterId);
        parcel.writeInt(disableBookmark ? 1 : 0);
        parcel.writeString(disableBookmarkReason);
        // The variable positions is reused for the integer answers, keeping the same flag, size
        // and elements layout. A null Integer element would throw when unboxed.
        positions = userMxAnswer;
        if (positions != null) {
            parcel.writeInt(1);
            parcel.writeInt(positions.size());
            for (Integer answer : (Collection<Integer>) positions) {
                parcel.writeInt(answer.intValue());
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(attempted ? 1 : 0);
        parcel.writeInt(hideBookmark ? 1 : 0);
        // A non-null timer gets a 1 flag followed by its own fields, and a null timer gets a
        // single 0. This matches the conditional read at the end of createFromParcel.
        Parcelable timerPur = timer;
        if (timerPur != null) {
            parcel.writeInt(1);
            timerPur.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

}
