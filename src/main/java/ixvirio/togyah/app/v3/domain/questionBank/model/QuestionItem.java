/*
 * Holds one question as read from JSON through Gson's serialized field names and rebuilds it on
 * the other side of an Android Parcel. A question can carry a passage with nested child questions,
 * choices, hints, solutions, images and four string lists, plus attempt and bookmark state. Most
 * fields are fixed at construction, and only four setters change state afterwards. writeToParcel
 * and ItemCreator.createFromParcel walk every field in one shared order, recursing into child
 * questions and ChoicesItem for nested lists. equals, hashCode and toString each cover every
 * field, so a setter call changes their results.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Question model filled from JSON by Gson through the serialized names below and passed between
 * Android components as a Parcelable. Every non-trivial method first asks EvdezoCrashReporter for
 * a patch by method name and parameter types. When one is found and callSuper is false, the patch
 * result replaces the method body.
 */
@EvdezoInclude
public final class QuestionItem implements Parcelable {
    /**
     * Android locates this static field by name when unparceling. It is declared with the raw
     * Creator type, so createFromParcel returns Object and callers such as the child-question loop
     * in ItemCreator must cast the result to QuestionItem.
     */
    public static final Parcelable.Creator CREATOR = new ItemCreator();
    @SerializedName("hint_available")
    private final boolean hintAvailable;
    @SerializedName("reason")
    private final String reason;
    @SerializedName("passage")
    private final String passage;
    @SerializedName("passage_child_questions")
    private final ArrayList<QuestionItem> passageQuestions;
    @SerializedName("can_ask_doubt")
    private final boolean canAskDoubt;
    @SerializedName("chapter_id")
    private final Integer chapterId;
    @SerializedName("question_linked")
    private final boolean questionLinked;
    @SerializedName("question_status")
    private final String questionStatus;
    @SerializedName("question_linked_to_id")
    private final Integer questionLinkedToId;
    @SerializedName("multiple_correct")
    private final boolean multipleCorrect;
    @SerializedName("disable_bookmark")
    private final boolean disableBookmark;
    @SerializedName("solution_available")
    private final boolean solutionAvailable;
    @SerializedName("passage_header")
    private final String passageHeader;
    /**
     * Not final, unlike most fields, because setAlreadyAttempted rewrites it after construction.
     */
    @SerializedName("already_attempted")
    private boolean alreadyAttempted;
    @SerializedName("correctly_answered")
    private final boolean correctlyAnswered;
    @SerializedName("solution")
    private final String solution;
    @SerializedName("passage_footer")
    private final String passageFooter;
    @SerializedName("is_bookmarked")
    private boolean isBookmarked;
    @SerializedName("question_image")
    private final String questionImage;
    @SerializedName("assertion")
    private final String assertion;
    @SerializedName("question_lo_ids")
    private final List<Integer> questionLoIds;
    @SerializedName("question")
    private final String question;
    @SerializedName("level")
    private final int level;
    @SerializedName("question_level")
    private final int questionLevel;
    @SerializedName("question_id")
    private final long questionId;
    @SerializedName("hint_image")
    private final String hintImage;
    @SerializedName("question_style")
    private final String questionStyle;
    @SerializedName("hint")
    private final String hint;
    @SerializedName("passage_image")
    private final String passageImage;
    @SerializedName("choices")
    private final List<ChoicesItem> choices;
    @SerializedName("right_choice")
    private final String rightChoice;
    @SerializedName("solution_image")
    private final String solutionImage;
    @SerializedName("selected_choices")
    private ArrayList<Long> selectedChoices;
    @SerializedName("sequence_no")
    private final float sequenceNo;
    @SerializedName("mx_l1")
    private final ArrayList<String> mxl1;
    @SerializedName("mx_l1_images")
    private final ArrayList<String> mxl1Images;
    @SerializedName("mx_l2_images")
    private final ArrayList<String> mxl2Images;
    @SerializedName("mx_l2")
    private final ArrayList<String> mxl2;
    @SerializedName("hide_bookmark")
    private boolean isHideBookmark;
    @SerializedName("user_bl_answer")
    private String userBlankQuestionAnswer;
    /**
     * A boxed Boolean with three states: true, false or null. The parcel keeps null apart from
     * false with an extra presence int.
     */
    @SerializedName("is_attempted")
    private Boolean isAttempted;

    /**
     * Stores every argument as given, with no null checks and no copies, so list arguments stay
     * shared with the caller. ItemCreator passes values in exactly this parameter order; many
     * neighbouring parameters share a type, so swapping two of them would still compile.
     */
    public QuestionItem(boolean hintAvailable, String reason, String passage,
            ArrayList<QuestionItem> passageQuestions, boolean canAskDoubt, Integer chapterId,
            boolean questionLinked, String questionStatus, Integer questionLinkedToId, boolean multipleCorrect,
            boolean disableBookmark, boolean solutionAvailable, String passageHeader, boolean alreadyAttempted,
            boolean correctlyAnswered, String solution, String passageFooter, boolean isBookmarked,
            String questionImage, String assertion, List<Integer> questionLoIds, String question, int level,
            int questionLevel, long questionId, String hintImage, String questionStyle, String hint,
            String passageImage, List<ChoicesItem> choices, String rightChoice, String solutionImage,
            ArrayList<Long> selectedChoices, float sequenceNo, ArrayList<String> mxl1,
            ArrayList<String> mxl1Images, ArrayList<String> mxl2Images, ArrayList<String> mxl2,
            boolean isHideBookmark, String userBlankQuestionAnswer, Boolean isAttempted) {
        this.hintAvailable = hintAvailable;
        this.reason = reason;
        this.passage = passage;
        this.passageQuestions = passageQuestions;
        this.canAskDoubt = canAskDoubt;
        this.chapterId = chapterId;
        this.questionLinked = questionLinked;
        this.questionStatus = questionStatus;
        this.questionLinkedToId = questionLinkedToId;
        this.multipleCorrect = multipleCorrect;
        this.disableBookmark = disableBookmark;
        this.solutionAvailable = solutionAvailable;
        this.passageHeader = passageHeader;
        this.alreadyAttempted = alreadyAttempted;
        this.correctlyAnswered = correctlyAnswered;
        this.solution = solution;
        this.passageFooter = passageFooter;
        this.isBookmarked = isBookmarked;
        this.questionImage = questionImage;
        this.assertion = assertion;
        this.questionLoIds = questionLoIds;
        this.question = question;
        this.level = level;
        this.questionLevel = questionLevel;
        this.questionId = questionId;
        this.hintImage = hintImage;
        this.questionStyle = questionStyle;
        this.hint = hint;
        this.passageImage = passageImage;
        this.choices = choices;
        this.rightChoice = rightChoice;
        this.solutionImage = solutionImage;
        this.selectedChoices = selectedChoices;
        this.sequenceNo = sequenceNo;
        this.mxl1 = mxl1;
        this.mxl1Images = mxl1Images;
        this.mxl2Images = mxl2Images;
        this.mxl2 = mxl2;
        this.isHideBookmark = isHideBookmark;
        this.userBlankQuestionAnswer = userBlankQuestionAnswer;
        this.isAttempted = isAttempted;
    }

    // Method names below are the keys under which remote patches are looked up.

    /** Returns the reason. */
    public final String getReason() {
        // The lookup key here is "a" with no parameter types. setAlreadyAttempted and
        // setSelectedChoices also use "a", and only their parameter types tell the three lookups
        // apart.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The builder packages the patch's class and method, this instance and an empty
            // argument array. The patch result is cast to String, so a result of any other type
            // throws ClassCastException here.
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return reason;
    }

    /** Returns the passage text. */
    public final String getPassage() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return passage;
    }

    /** Returns the child questions of the passage. */
    public final ArrayList<QuestionItem> getPassageQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return passageQuestions;
    }

    /** Returns the chapter id. */
    public final Integer getChapterId() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return chapterId;
    }

    /** Sets whether the question was already attempted. */
    public final void setAlreadyAttempted(boolean alreadyAttempted) {
        // Passes boolean.class as the parameter type, which separates this lookup from getReason's
        // argument-free "a" lookup.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(alreadyAttempted)}).toPatchJoinPoint());
            // Returning here skips the assignment below, so the field keeps its old value unless
            // the patch sets it itself.
            return;
        }
        this.alreadyAttempted = alreadyAttempted;
    }

    /** Returns whether the question was already attempted. */
    public final boolean isAlreadyAttempted() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.booleanValue turns the patch's Object result back into the primitive
            // return type. The long, float and int getters below do the same with their own
            // converters.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return alreadyAttempted;
    }

    /** Sets whether the question is bookmarked. */
    public final void setBookmarked(boolean isBookmarked) {
        // The key "b" with boolean.class is kept apart from getPassage's argument-free "b" lookup
        // by its parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "b", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(isBookmarked)}).toPatchJoinPoint());
            return;
        }
        this.isBookmarked = isBookmarked;
    }

    /** Returns the assertion. */
    public final String getAssertion() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return assertion;
    }

    /** Returns the question text. */
    public final String getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return question;
    }

    /** Returns the question id. */
    public final long getQuestionId() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return questionId;
    }

    /** Returns the question style. */
    public final String getQuestionStyle() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return questionStyle;
    }

    /** Sets the selected choices. */
    public final void setSelectedChoices(ArrayList<Long> selectedChoices) {
        // The key "a" with ArrayList.class is the third lookup under that name. Only the parameter
        // type distinguishes it from getReason and setAlreadyAttempted.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{selectedChoices})
                    .toPatchJoinPoint());
            return;
        }
        // Keeps the caller's list reference, so later edits to that list show up in this item, in
        // equals, in hashCode and in the parcel.
        this.selectedChoices = selectedChoices;
    }

    /** Returns the sequence number. */
    public final float getSequenceNo() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return sequenceNo;
    }

    /** Sets whether the bookmark is hidden. */
    public final void setHideBookmark(boolean isHideBookmark) {
        // The key "c" with boolean.class is kept apart from getPassageQuestions' argument-free "c"
        // lookup by its parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "c", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(isHideBookmark)}).toPatchJoinPoint());
            return;
        }
        this.isHideBookmark = isHideBookmark;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Zero means the parceled form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike the getters, a found patch always decides the result here. If callSuper is true,
        // Object.equals (identity) is used instead of the field comparison below. The
        // field-by-field check runs only when no patch is found.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // An identity match returns true at once. Any object that is not a QuestionItem, null
        // included, returns false before the cast.
        if (this == other) return true;
        if (!(other instanceof QuestionItem)) return false;
        QuestionItem item = (QuestionItem) other;

        // Fields are compared in declaration order, and the first mismatch returns false.
        // Objects.equals treats two nulls as equal and null against non-null as unequal.
        if (hintAvailable != item.hintAvailable) return false;
        if (!Objects.equals(reason, item.reason)) return false;
        if (!Objects.equals(passage, item.passage)) return false;
        // Lists are compared element by element, so this recurses into each child question's
        // equals.
        if (!Objects.equals(passageQuestions, item.passageQuestions)) return false;
        if (canAskDoubt != item.canAskDoubt) return false;
        if (!Objects.equals(chapterId, item.chapterId)) return false;
        if (questionLinked != item.questionLinked) return false;
        if (!Objects.equals(questionStatus, item.questionStatus)) return false;
        if (!Objects.equals(questionLinkedToId, item.questionLinkedToId)) return false;
        if (multipleCorrect != item.multipleCorrect) return false;
        if (disableBookmark != item.disableBookmark) return false;
        if (solutionAvailable != item.solutionAvailable) return false;
        if (!Objects.equals(passageHeader, item.passageHeader)) return false;
        if (alreadyAttempted != item.alreadyAttempted) return false;
        if (correctlyAnswered != item.correctlyAnswered) return false;
        if (!Objects.equals(solution, item.solution)) return false;
        if (!Objects.equals(passageFooter, item.passageFooter)) return false;
        if (isBookmarked != item.isBookmarked) return false;
        if (!Objects.equals(questionImage, item.questionImage)) return false;
        if (!Objects.equals(assertion, item.assertion)) return false;
        if (!Objects.equals(questionLoIds, item.questionLoIds)) return false;
        if (!Objects.equals(question, item.question)) return false;
        if (level != item.level) return false;
        if (questionLevel != item.questionLevel) return false;
        if (questionId != item.questionId) return false;
        if (!Objects.equals(hintImage, item.hintImage)) return false;
        if (!Objects.equals(questionStyle, item.questionStyle)) return false;
        if (!Objects.equals(hint, item.hint)) return false;
        if (!Objects.equals(passageImage, item.passageImage)) return false;
        if (!Objects.equals(choices, item.choices)) return false;
        if (!Objects.equals(rightChoice, item.rightChoice)) return false;
        if (!Objects.equals(solutionImage, item.solutionImage)) return false;
        if (!Objects.equals(selectedChoices, item.selectedChoices)) return false;
        // Float.compare is used rather than ==, so NaN equals NaN while 0.0f and -0.0f differ.
        // This matches the floatToIntBits step in hashCode.
        if (Float.compare(sequenceNo, item.sequenceNo) != 0) return false;
        if (!Objects.equals(mxl1, item.mxl1)) return false;
        if (!Objects.equals(mxl1Images, item.mxl1Images)) return false;
        if (!Objects.equals(mxl2Images, item.mxl2Images)) return false;
        if (!Objects.equals(mxl2, item.mxl2)) return false;
        if (isHideBookmark != item.isHideBookmark) return false;
        if (!Objects.equals(userBlankQuestionAnswer, item.userBlankQuestionAnswer)) return false;
        if (!Objects.equals(isAttempted, item.isAttempted)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: with a patch and callSuper true the identity hash from Object is
        // returned, which stays consistent with the identity equality equals then uses.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }

        // Builds the hash by the usual multiply-by-31 fold, with booleans as 1 or 0 and null
        // references as 0. For example, hintAvailable true gives 1; a null reason then gives
        // 31*1+0 = 31; a null passage gives 31*31+0 = 961, and so on through every field in the
        // order equals checks them.
        int result = hintAvailable ? 1 : 0;
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (passage != null ? passage.hashCode() : 0);
        result = 31 * result + (passageQuestions != null ? passageQuestions.hashCode() : 0);
        result = 31 * result + (canAskDoubt ? 1 : 0);
        result = 31 * result + (chapterId != null ? chapterId.hashCode() : 0);
        result = 31 * result + (questionLinked ? 1 : 0);
        result = 31 * result + (questionStatus != null ? questionStatus.hashCode() : 0);
        result = 31 * result + (questionLinkedToId != null ? questionLinkedToId.hashCode() : 0);
        result = 31 * result + (multipleCorrect ? 1 : 0);
        result = 31 * result + (disableBookmark ? 1 : 0);
        result = 31 * result + (solutionAvailable ? 1 : 0);
        result = 31 * result + (passageHeader != null ? passageHeader.hashCode() : 0);
        result = 31 * result + (alreadyAttempted ? 1 : 0);
        result = 31 * result + (correctlyAnswered ? 1 : 0);
        result = 31 * result + (solution != null ? solution.hashCode() : 0);
        result = 31 * result + (passageFooter != null ? passageFooter.hashCode() : 0);
        result = 31 * result + (isBookmarked ? 1 : 0);
        result = 31 * result + (questionImage != null ? questionImage.hashCode() : 0);
        result = 31 * result + (assertion != null ? assertion.hashCode() : 0);
        result = 31 * result + (questionLoIds != null ? questionLoIds.hashCode() : 0);
        result = 31 * result + (question != null ? question.hashCode() : 0);
        result = 31 * result + level;
        result = 31 * result + questionLevel;
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. An id of 5 gives 5,
        // while an id of 4294967296 (high half 1, low half 0) also folds to 1.
        result = 31 * result + (int) (questionId ^ (questionId >>> 32));
        result = 31 * result + (hintImage != null ? hintImage.hashCode() : 0);
        result = 31 * result + (questionStyle != null ? questionStyle.hashCode() : 0);
        result = 31 * result + (hint != null ? hint.hashCode() : 0);
        result = 31 * result + (passageImage != null ? passageImage.hashCode() : 0);
        result = 31 * result + (choices != null ? choices.hashCode() : 0);
        result = 31 * result + (rightChoice != null ? rightChoice.hashCode() : 0);
        result = 31 * result + (solutionImage != null ? solutionImage.hashCode() : 0);
        result = 31 * result + (selectedChoices != null ? selectedChoices.hashCode() : 0);
        // Uses the float's bit pattern, so 0.0f and -0.0f hash differently and all NaNs share one
        // value, consistent with Float.compare in equals.
        result = 31 * result + Float.floatToIntBits(sequenceNo);
        result = 31 * result + (mxl1 != null ? mxl1.hashCode() : 0);
        result = 31 * result + (mxl1Images != null ? mxl1Images.hashCode() : 0);
        result = 31 * result + (mxl2Images != null ? mxl2Images.hashCode() : 0);
        result = 31 * result + (mxl2 != null ? mxl2.hashCode() : 0);
        result = 31 * result + (isHideBookmark ? 1 : 0);
        result = 31 * result + (userBlankQuestionAnswer != null ? userBlankQuestionAnswer.hashCode() : 0);
        result = 31 * result + (isAttempted != null ? isAttempted.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // With a patch and callSuper true, Object.toString is returned instead of the field
        // listing.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Nested lists print through their own toString, so child questions and choices are listed
        // in full, and null fields print as "null".
        return "QuestionItem(hintAvailable=" + hintAvailable + ", reason=" + reason + ", passage=" + passage
                + ", passageQuestions=" + passageQuestions + ", canAskDoubt=" + canAskDoubt + ", chapterId="
                + chapterId + ", questionLinked=" + questionLinked + ", questionStatus=" + questionStatus
                + ", questionLinkedToId=" + questionLinkedToId + ", multipleCorrect=" + multipleCorrect
                + ", disableBookmark=" + disableBookmark + ", solutionAvailable=" + solutionAvailable
                + ", passageHeader=" + passageHeader + ", alreadyAttempted=" + alreadyAttempted
                + ", correctlyAnswered=" + correctlyAnswered + ", solution=" + solution + ", passageFooter="
                + passageFooter + ", isBookmarked=" + isBookmarked + ", questionImage=" + questionImage
                + ", assertion=" + assertion + ", questionLoIds=" + questionLoIds + ", question=" + question
                + ", level=" + level + ", questionLevel=" + questionLevel + ", questionId=" + questionId
                + ", hintImage=" + hintImage + ", questionStyle=" + questionStyle + ", hint=" + hint
                + ", passageImage=" + passageImage + ", choices=" + choices + ", rightChoice=" + rightChoice
                + ", solutionImage=" + solutionImage + ", selectedChoices=" + selectedChoices + ", sequenceNo="
                + sequenceNo + ", mxl1=" + mxl1 + ", mxl1Images=" + mxl1Images + ", mxl2Images=" + mxl2Images
                + ", mxl2=" + mxl2 + ", isHideBookmark=" + isHideBookmark + ", userBlankQuestionAnswer="
                + userBlankQuestionAnswer + ", isAttempted=" + isAttempted + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Looked up with both Parcel.class and int.class. The flags value is boxed into an Integer
        // for the join point.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionItem.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        // Nullable values are prefixed with a 1/0 presence flag, lists additionally with their size.
        parcel.writeInt(hintAvailable ? 1 : 0);
        // Strings need no presence flag because Parcel.writeString records null itself, and
        // readString gives null back.
        parcel.writeString(reason);
        parcel.writeString(passage);
        // For example, two children are written as 1, 2 and then each child's full layout. An
        // empty list is written as 1, 0 and a null list as 0 alone, so the reader can tell empty
        // from null.
        if (passageQuestions != null) {
            parcel.writeInt(1);
            parcel.writeInt(passageQuestions.size());
            for (QuestionItem item : passageQuestions) {
                // Each child writes its whole layout, including its own nested children, and
                // always gets flags 0 whatever flags this call received. A null child throws
                // NullPointerException here.
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(canAskDoubt ? 1 : 0);
        // For example, a chapterId of 7 is written as 1 then 7, and a null chapterId as a single
        // 0. The reader checks the first int before reading a second.
        if (chapterId != null) {
            parcel.writeInt(1);
            parcel.writeInt(chapterId);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(questionLinked ? 1 : 0);
        parcel.writeString(questionStatus);
        if (questionLinkedToId != null) {
            parcel.writeInt(1);
            parcel.writeInt(questionLinkedToId);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(multipleCorrect ? 1 : 0);
        parcel.writeInt(disableBookmark ? 1 : 0);
        parcel.writeInt(solutionAvailable ? 1 : 0);
        parcel.writeString(passageHeader);
        parcel.writeInt(alreadyAttempted ? 1 : 0);
        parcel.writeInt(correctlyAnswered ? 1 : 0);
        parcel.writeString(solution);
        parcel.writeString(passageFooter);
        parcel.writeInt(isBookmarked ? 1 : 0);
        parcel.writeString(questionImage);
        parcel.writeString(assertion);
        if (questionLoIds != null) {
            parcel.writeInt(1);
            parcel.writeInt(questionLoIds.size());
            for (Integer loId : questionLoIds) {
                // Unboxes each Integer, so a null element throws NullPointerException and the
                // parcel is left partly written.
                parcel.writeInt(loId);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(question);
        parcel.writeInt(level);
        parcel.writeInt(questionLevel);
        parcel.writeLong(questionId);
        parcel.writeString(hintImage);
        parcel.writeString(questionStyle);
        parcel.writeString(hint);
        parcel.writeString(passageImage);
        if (choices != null) {
            parcel.writeInt(1);
            parcel.writeInt(choices.size());
            for (ChoicesItem choice : choices) {
                // Each ChoicesItem writes its own layout, which ChoicesItem.CREATOR must read back
                // at the same point in the stream.
                choice.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(rightChoice);
        parcel.writeString(solutionImage);
        // For example, choices [11, 12] are written as ints 1 and 2 followed by longs 11 and 12. A
        // null element throws NullPointerException on unboxing.
        if (selectedChoices != null) {
            parcel.writeInt(1);
            parcel.writeInt(selectedChoices.size());
            for (Long choiceId : selectedChoices) {
                parcel.writeLong(choiceId);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeFloat(sequenceNo);
        // The four string lists go out in the order mxl1, mxl1Images, mxl2Images, mxl2, which is
        // not the pairing their names suggest. The reader must use this exact order.
        writeStringList(parcel, mxl1);
        writeStringList(parcel, mxl1Images);
        writeStringList(parcel, mxl2Images);
        writeStringList(parcel, mxl2);
        parcel.writeInt(isHideBookmark ? 1 : 0);
        parcel.writeString(userBlankQuestionAnswer);
        // TRUE is written as 1, 1 and FALSE as 1, 0, while null is written as a single 0.
        if (isAttempted != null) {
            parcel.writeInt(1);
            parcel.writeInt(isAttempted.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Shared writer for the four string lists, using the same presence flag and size prefix as the
     * other lists. For example, ["x", "y"] is written as 1, 2, "x", "y". A null element is written
     * as a null string and comes back as null.
     */
    private static void writeStringList(Parcel parcel, ArrayList<String> values) {
        if (values != null) {
            parcel.writeInt(1);
            parcel.writeInt(values.size());
            for (String value : values) {
                parcel.writeString(value);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Rebuilds items from a parcel for the CREATOR field, calling the full constructor with values
     * read in the writer's order.
     */
    @EvdezoInclude
    public static final class ItemCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // If the patch replaces this method, its result is returned uncast, so whatever object
            // the patch builds reaches callers that cast it to QuestionItem.
            Patch patch = EvdezoCrashReporter.getPatch(ItemCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            // Every read must match the write order in writeToParcel exactly. One read that is
            // missing, extra or of the wrong type shifts every later value.
            boolean hintAvailable = parcel.readInt() != 0;
            String reason = parcel.readString();
            String passage = parcel.readString();
            ArrayList<QuestionItem> passageQuestions;
            // A flag of 0 gives null. Otherwise the next int is the size, and 0 gives an empty
            // list. A negative size makes the ArrayList constructor throw
            // IllegalArgumentException.
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                passageQuestions = new ArrayList<>(count);
                // Counts down from the stored size. Each child is rebuilt through CREATOR, which
                // also passes through the ItemCreator patch check.
                for (; count != 0; count--) {
                    passageQuestions.add((QuestionItem) QuestionItem.CREATOR.createFromParcel(parcel));
                }
            } else {
                passageQuestions = null;
            }
            boolean canAskDoubt = parcel.readInt() != 0;
            // The ternary's condition reads the presence flag first, and the value int is read
            // only when that flag is non-zero. This mirrors the one-or-two-int layout the writer
            // uses.
            Integer chapterId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            boolean questionLinked = parcel.readInt() != 0;
            String questionStatus = parcel.readString();
            Integer questionLinkedToId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            boolean multipleCorrect = parcel.readInt() != 0;
            boolean disableBookmark = parcel.readInt() != 0;
            boolean solutionAvailable = parcel.readInt() != 0;
            String passageHeader = parcel.readString();
            boolean alreadyAttempted = parcel.readInt() != 0;
            boolean correctlyAnswered = parcel.readInt() != 0;
            String solution = parcel.readString();
            String passageFooter = parcel.readString();
            boolean isBookmarked = parcel.readInt() != 0;
            String questionImage = parcel.readString();
            String assertion = parcel.readString();
            ArrayList<Integer> questionLoIds;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                questionLoIds = new ArrayList<>(count);
                for (; count != 0; count--) {
                    questionLoIds.add(Integer.valueOf(parcel.readInt()));
                }
            } else {
                questionLoIds = null;
            }
            String question = parcel.readString();
            int level = parcel.readInt();
            int questionLevel = parcel.readInt();
            long questionId = parcel.readLong();
            String hintImage = parcel.readString();
            String questionStyle = parcel.readString();
            String hint = parcel.readString();
            String passageImage = parcel.readString();
            ArrayList<ChoicesItem> choices;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                choices = new ArrayList<>(count);
                for (; count != 0; count--) {
                    // Nested choices are rebuilt through ChoicesItem.CREATOR, and the Object it
                    // returns is cast to ChoicesItem.
                    choices.add((ChoicesItem) ChoicesItem.CREATOR.createFromParcel(parcel));
                }
            } else {
                choices = null;
            }
            String rightChoice = parcel.readString();
            String solutionImage = parcel.readString();
            ArrayList<Long> selectedChoices;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                selectedChoices = new ArrayList<>(count);
                for (; count != 0; count--) {
                    selectedChoices.add(Long.valueOf(parcel.readLong()));
                }
            } else {
                selectedChoices = null;
            }
            // Read before the string lists because writeToParcel writes sequenceNo there, between
            // selectedChoices and mxl1.
            float sequenceNo = parcel.readFloat();
            ArrayList<String> mxl1 = readStringList(parcel);
            ArrayList<String> mxl1Images = readStringList(parcel);
            ArrayList<String> mxl2Images = readStringList(parcel);
            ArrayList<String> mxl2 = readStringList(parcel);
            boolean isHideBookmark = parcel.readInt() != 0;
            String userBlankQuestionAnswer = parcel.readString();
            // A first int of 0 gives null. Otherwise the second int gives TRUE if non-zero and
            // FALSE if zero.
            Boolean isAttempted = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            // The constructor's parameter order is not the order used here for reading fields.
            // Each local must go to its matching parameter, and same-typed neighbours swapped by
            // mistake would still compile.
            return new QuestionItem(hintAvailable, reason, passage, passageQuestions, canAskDoubt, chapterId,
                    questionLinked, questionStatus, questionLinkedToId, multipleCorrect, disableBookmark,
                    solutionAvailable, passageHeader, alreadyAttempted, correctlyAnswered, solution, passageFooter,
                    isBookmarked, questionImage, assertion, questionLoIds, question, level, questionLevel,
                    questionId, hintImage, questionStyle, hint, passageImage, choices, rightChoice, solutionImage,
                    selectedChoices, sequenceNo, mxl1, mxl1Images, mxl2Images, mxl2, isHideBookmark,
                    userBlankQuestionAnswer, isAttempted);
        }

        /**
         * Mirror of writeStringList. A 0 flag gives null, and otherwise the stored count of
         * strings is read, with null entries kept as null.
         */
        private static ArrayList<String> readStringList(Parcel parcel) {
            if (parcel.readInt() == 0) {
                return null;
            }
            int count = parcel.readInt();
            ArrayList<String> values = new ArrayList<>(count);
            for (; count != 0; count--) {
                values.add(parcel.readString());
            }
            return values;
        }

        @Override
        public final Object[] newArray(int size) {
            // Looked up with int.class, and the requested size is boxed into an Integer for the
            // join point.
            Patch patch = EvdezoCrashReporter.getPatch(ItemCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Returns a QuestionItem array behind the Object[] type, so callers can cast it to
            // QuestionItem[]. Every slot starts as null.
            return new QuestionItem[size];
        }
    }
}
