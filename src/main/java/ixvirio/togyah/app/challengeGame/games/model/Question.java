/*
 * Holds one question as Gson reads it from JSON: text and images, passage parts, hint and solution
 * data, choices, matrix lists, bookmark flags, the user's answers, a timer and child questions of
 * the same type. Each getter, setTimer and each Object method first asks the crash reporter for a
 * patch under a fixed key. A patch that does not ask to call super runs in place of the body.
 * equals, hashCode and toString each cover every field declared here, including the timer and the
 * five fields that have no JSON name, so a change to any field changes both equality and hash.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class Question {

    /**
     * Gson matches the key in each annotation, not the field name. A field can therefore be
     * renamed without effect, but the key string must match the JSON exactly. When a key is
     * missing, its field keeps null, false or zero.
     */
    @SerializedName("question_image")
    private String questionImage;

    @SerializedName("image")
    private String image;

    @SerializedName("hint_available")
    private boolean isHintAvailable;

    @SerializedName("passage_footer")
    private String passageFooter;

    @SerializedName("question_linked_to_id")
    private long questionLinkedToId;

    @SerializedName("read_delay_time")
    private long readTimeDelay;

    @SerializedName("max_time")
    private long queTimeOut;

    @SerializedName("sequence_no")
    private int sequenceNo;

    @SerializedName("assertion")
    private String assertion;

    @SerializedName("hint")
    private String hint;

    @SerializedName("can_ask_doubt")
    private boolean isCanAskDoubt;

    @SerializedName("question")
    private String question;

    @SerializedName("is_bookmarked")
    private boolean isBookmarked;

    @SerializedName("passage")
    private String passage;

    @SerializedName("solution_rating")
    private int solutionRating;

    @SerializedName("already_attempted")
    private boolean isAlreadyAttempted;

    @SerializedName("solution_id")
    private int solutionId;

    @SerializedName("correctly_answered")
    private boolean isCorrectlyAnswered;

    @SerializedName("passage_header")
    private String passageHeader;

    @SerializedName("solution_image")
    private String solutionImage;

    @SerializedName("reason")
    private String reason;

    @SerializedName("hint_image")
    private String hintImage;

    @SerializedName("multiple_correct")
    private boolean isMultipleCorrect;

    @SerializedName("question_style")
    private String questionStyle;

    @SerializedName("solution_available")
    private boolean isSolutionAvailable;

    @SerializedName("solution")
    private String solution;

    /**
     * Compared through List.equals, so the choices must match in the same order, each compared by
     * its own equals.
     */
    @SerializedName("choices")
    private List<ChoicesItem> choices;

    @SerializedName("question_linked")
    private boolean isQuestionLinked;

    @SerializedName("goal_id")
    private int goalId;

    @SerializedName("question_id")
    private long questionId;

    /**
     * Typed as Object, so Gson builds whatever generic value the JSON holds, such as a list, map,
     * string, double or boolean. equals and hashCode then depend on that runtime type's own
     * methods.
     */
    @SerializedName("selected_choices")
    private Object selectedChoices;

    @SerializedName("mx_l1_images")
    private List<String> matrixList1Images;

    @SerializedName("mx_l2_images")
    private List<String> matrixList2Images;

    @SerializedName("mx_l2")
    private List<String> matrixList2;

    @SerializedName("mx_l1")
    private List<String> matrixList1;

    /**
     * Each child is a full Question, so equals, hashCode and toString descend into every child and
     * every child's children. Their cost grows with the size of the whole tree.
     */
    @SerializedName("passage_child_questions")
    private List<Question> passageChildQuestions;

    @SerializedName("right_choice")
    private String rightChoice;

    @SerializedName("user_bl_answer")
    private String userBlankQuestionAnswer;

    @SerializedName("chapter_id")
    private int chapterId;

    @SerializedName("disable_bookmark")
    private boolean isDisabledBookmark;

    @SerializedName("disable_bookmark_reason")
    private String disableBookmarkReason;

    @SerializedName("user_mx_answer")
    private List<Integer> userMxAnswer;

    @SerializedName("is_attempted")
    private boolean isAttempted;

    @SerializedName("hide_bookmark")
    private boolean isHideBookmark;

    /**
     * This field and the next three have no annotation, and neither does isUserAnswerAvailable.
     * Gson reads them under their own field names, and all five still take part in equals and
     * hashCode.
     */
    private String action;

    private String metadata;

    private long associatedNodeId;

    private long timeTaken;

    @SerializedName("timer")
    private QuestionTimer timer;

    private boolean isUserAnswerAvailable;


    public final String a(){
        // A patch with callSuper true falls through to the field, as in every getter here.
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return questionImage;
    }

    public final int getSequence(){
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The patch returns an Object, and Conversions.intValue turns it into the int return
            // value; getId does the same with longValue.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return sequenceNo;
    }

    public final String getQuestion(){
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return question;
    }

    public final List<ChoicesItem> getChoices(){
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return choices;
    }

    public final long getId(){
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return questionId;
    }

    /**
     * The timer takes part in equals and hashCode, so setting it changes both. A Question used as
     * a key in a hash-based collection has to be removed before this call and added back after it.
     */
    public final void setTimer(QuestionTimer tmr){
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "a", QuestionTimer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tmr})
                    .toPatchJoinPoint());
            // Returning here leaves the field untouched whenever a patch replaces the body.
            return;
        }
        this.timer=tmr;
    }

    public final QuestionTimer getTimer(){
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionTimer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return timer;
    }

    @Override
    public boolean equals(Object o){
        // Once any patch is found, the field comparison is skipped. The result comes either from
        // the patch or from Object.equals, which is true only for the same instance.
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        // The same instance is equal at once, without the long comparison. Anything that is not a
        // Question, null included, is unequal.
        if(this!=o){
            if(o instanceof Question){
                Question otherQuestion2=(Question) o;
                // The && chain stops at the first field that differs. Primitives use ==, and every
                // reference field goes through Intrinsics.areEqual: two nulls are equal, a null
                // and a non-null are not, and otherwise the field's own equals decides.
                if(Intrinsics.areEqual(questionImage,otherQuestion2.questionImage)&&
                        Intrinsics.areEqual(image,otherQuestion2.image)&&
                        (this.isHintAvailable==otherQuestion2.isHintAvailable)&&
                        Intrinsics.areEqual(passageFooter,otherQuestion2.passageFooter)&&
                        (this.questionLinkedToId==otherQuestion2.questionLinkedToId)&&
                        (this.readTimeDelay==otherQuestion2.readTimeDelay)&&
                        (this.queTimeOut==otherQuestion2.queTimeOut)&&
                        (this.sequenceNo==otherQuestion2.sequenceNo)&&
                        Intrinsics.areEqual(assertion,otherQuestion2.assertion)&&
                        Intrinsics.areEqual(hint,otherQuestion2.hint)&&
                        (this.isCanAskDoubt==otherQuestion2.isCanAskDoubt)&&
                        Intrinsics.areEqual(question,otherQuestion2.question)&&
                        (this.isBookmarked==otherQuestion2.isBookmarked)&&
                        Intrinsics.areEqual(passage,otherQuestion2.passage)&&
                        (this.solutionRating==otherQuestion2.solutionRating)&&
                        (this.isAlreadyAttempted==otherQuestion2.isAlreadyAttempted)&&
                        (this.solutionId==otherQuestion2.solutionId)&&
                        (this.isCorrectlyAnswered==otherQuestion2.isCorrectlyAnswered)&&
                        Intrinsics.areEqual(passageHeader,otherQuestion2.passageHeader)&&
                        Intrinsics.areEqual(solutionImage,otherQuestion2.solutionImage)&&
                        Intrinsics.areEqual(reason,otherQuestion2.reason)&&
                        Intrinsics.areEqual(hintImage,otherQuestion2.hintImage)&&
                        (this.isMultipleCorrect==otherQuestion2.isMultipleCorrect)&&
                        Intrinsics.areEqual(questionStyle,otherQuestion2.questionStyle)&&
                        (this.isSolutionAvailable==otherQuestion2.isSolutionAvailable)&&
                        Intrinsics.areEqual(solution,otherQuestion2.solution)&&
                        Intrinsics.areEqual(this.choices,otherQuestion2.choices)&&
                        (isQuestionLinked==otherQuestion2.isQuestionLinked)&&
                        (this.goalId==otherQuestion2.goalId)&&
                        (this.questionId==otherQuestion2.questionId)&&
                        Intrinsics.areEqual(selectedChoices,otherQuestion2.selectedChoices)&&
                        Intrinsics.areEqual(matrixList1Images,otherQuestion2.matrixList1Images)&&
                        Intrinsics.areEqual(matrixList2Images,otherQuestion2.matrixList2Images)&&
                        Intrinsics.areEqual(matrixList2,otherQuestion2.matrixList2)&&
                        Intrinsics.areEqual(matrixList1,otherQuestion2.matrixList1)&&
                        Intrinsics.areEqual(passageChildQuestions,otherQuestion2.passageChildQuestions)&&
                        Intrinsics.areEqual(rightChoice,otherQuestion2.rightChoice)&&
                        Intrinsics.areEqual(userBlankQuestionAnswer,otherQuestion2.userBlankQuestionAnswer)&&
                        (this.chapterId==otherQuestion2.chapterId)&&
                        (this.isDisabledBookmark==otherQuestion2.isDisabledBookmark)&&
                        Intrinsics.areEqual(disableBookmarkReason,otherQuestion2.disableBookmarkReason)&&
                        Intrinsics.areEqual(userMxAnswer,otherQuestion2.userMxAnswer)&&
                        ( this.isAttempted==otherQuestion2.isAttempted)&&
                        ( this.isHideBookmark==otherQuestion2.isHideBookmark)&&
                        Intrinsics.areEqual(timer,otherQuestion2.timer)&&
                        Intrinsics.areEqual(action,otherQuestion2.action)&&
                        Intrinsics.areEqual(metadata,otherQuestion2.metadata)&&
                        ( this.associatedNodeId==otherQuestion2.associatedNodeId)&&
                        ( this.timeTaken==otherQuestion2.timeTaken)&&
                        (this.isUserAnswerAvailable==otherQuestion2.isUserAnswerAvailable)){
                    return true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }else{
            return true;
        }
    }

    @Override
    public int hashCode(){
        // As in equals, callSuper yields Object's identity hash, so patched equals and hashCode
        // fall back together and stay consistent.
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Each step multiplies by 31 and adds the next field's hash, with null as 0 and booleans
        // as 1 or 0. int overflow wraps without error. Example: questionImage and image null and
        // isHintAvailable true give 0, then 0*31+0 = 0, then 0*31+1 = 1. The next step adds
        // passageFooter's hash to 31.
        int result=this.questionImage!=null ? this.questionImage.hashCode():0;
        result = result * 31 + (image != null ? image.hashCode() : 0);
        result = result * 31 + (isHintAvailable ? 1 : 0);
        result = result * 31 + (passageFooter != null ? passageFooter.hashCode() : 0);
        // The long is folded to an int by XORing its high 32 bits into its low 32 bits, the same
        // as Long.hashCode. Example: 2^32+1 gives high 1 XOR low 1 = 0, so it hashes like 0.
        result = result * 31 + (int) (questionLinkedToId ^ questionLinkedToId >>> 32);
        result = result * 31 + (int) (readTimeDelay ^ readTimeDelay >>> 32);
        result = result * 31 + (int) (queTimeOut ^ queTimeOut >>> 32);
        result = result * 31 + sequenceNo;
        result = result * 31 + (assertion != null ? assertion.hashCode() : 0);
        result = result * 31 + (hint != null ? hint.hashCode() : 0);
        result = result * 31 + (isCanAskDoubt ? 1 : 0);
        result = result * 31 + (question != null ? question.hashCode() : 0);
        result = result * 31 + (isBookmarked ? 1 : 0);
        result = result * 31 + (passage != null ? passage.hashCode() : 0);
        result = result * 31 + solutionRating;
        result = result * 31 + (isAlreadyAttempted ? 1 : 0);
        result = result * 31 + solutionId;
        result = result * 31 + (isCorrectlyAnswered ? 1 : 0);
        result = result * 31 + (passageHeader != null ? passageHeader.hashCode() : 0);
        result = result * 31 + (solutionImage != null ? solutionImage.hashCode() : 0);
        result = result * 31 + (reason != null ? reason.hashCode() : 0);
        result = result * 31 + (hintImage != null ? hintImage.hashCode() : 0);
        result = result * 31 + (isMultipleCorrect ? 1 : 0);
        result = result * 31 + (questionStyle != null ? questionStyle.hashCode() : 0);
        result = result * 31 + (isSolutionAvailable ? 1 : 0);
        result = result * 31 + (solution != null ? solution.hashCode() : 0);
        // Uses List.hashCode, which depends on element order and on each ChoicesItem's hashCode,
        // matching the ordered comparison in equals.
        result = result * 31 + (choices != null ? choices.hashCode() : 0);
        result = result * 31 + (isQuestionLinked ? 1 : 0);
        result = result * 31 + goalId;
        result = result * 31 + (int) (questionId ^ questionId >>> 32);
        result = result * 31 + (selectedChoices != null ? selectedChoices.hashCode() : 0);
        result = result * 31 + (matrixList1Images != null ? matrixList1Images.hashCode() : 0);
        result = result * 31 + (matrixList2Images != null ? matrixList2Images.hashCode() : 0);
        result = result * 31 + (matrixList2 != null ? matrixList2.hashCode() : 0);
        result = result * 31 + (matrixList1 != null ? matrixList1.hashCode() : 0);
        // Recurses into each child question's hashCode, so a large passage makes hashing
        // proportionally slower.
        result = result * 31 + (passageChildQuestions != null ? passageChildQuestions.hashCode() : 0);
        result = result * 31 + (rightChoice != null ? rightChoice.hashCode() : 0);
        result = result * 31 + (userBlankQuestionAnswer != null ? userBlankQuestionAnswer.hashCode() : 0);
        result = result * 31 + chapterId;
        result = result * 31 + (isDisabledBookmark ? 1 : 0);
        result = result * 31 + (disableBookmarkReason != null ? disableBookmarkReason.hashCode() : 0);
        result = result * 31 + (userMxAnswer != null ? userMxAnswer.hashCode() : 0);
        result = result * 31 + (isAttempted ? 1 : 0);
        result = result * 31 + (isHideBookmark ? 1 : 0);
        result = result * 31 + (timer != null ? timer.hashCode() : 0);
        result = result * 31 + (action != null ? action.hashCode() : 0);
        result = result * 31 + (metadata != null ? metadata.hashCode() : 0);
        result = result * 31 + (int) (associatedNodeId ^ associatedNodeId >>> 32);
        result = result * 31 + (int) (timeTaken ^ timeTaken >>> 32);
        result = result * 31 + (isUserAnswerAvailable ? 1 : 0);
        // Any field that is hashed must also be compared in equals; otherwise two equal questions
        // could hash differently and break hash-based collections.
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Question.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // With callSuper true, the result is Object's class-name-and-hash form instead of the
            // field listing.
            return super.toString();
        }
        // The concatenation calls toString on the lists, the timer and every child question. A
        // question with many passage children therefore gives a long string that prints each child
        // in full.
        return "Question(questionImage=" + this.questionImage + ", image=" + this.image + ", isHintAvailable=" + this.isHintAvailable + ", passageFooter=" + this.passageFooter + ", questionLinkedToId=" + this.questionLinkedToId + ", readTimeDelay=" + this.readTimeDelay + ", queTimeOut=" + this.queTimeOut + ", sequenceNo=" + this.sequenceNo + ", assertion=" + this.assertion + ", hint=" + this.hint + ", isCanAskDoubt=" + this.isCanAskDoubt + ", question=" + this.question + ", isBookmarked=" + this.isBookmarked + ", passage=" + this.passage + ", solutionRating=" + this.solutionRating + ", isAlreadyAttempted=" + this.isAlreadyAttempted + ", solutionId=" + this.solutionId + ", isCorrectlyAnswered=" + this.isCorrectlyAnswered + ", passageHeader=" + this.passageHeader + ", solutionImage=" + this.solutionImage + ", reason=" + this.reason + ", hintImage=" + this.hintImage + ", isMultipleCorrect=" + this.isMultipleCorrect + ", questionStyle=" + this.questionStyle + ", isSolutionAvailable=" + this.isSolutionAvailable + ", solution=" + this.solution + ", choices=" + this.choices + ", isQuestionLinked=" + this.isQuestionLinked + ", goalId=" + this.goalId + ", questionId=" + this.questionId + ", selectedChoices=" + this.selectedChoices + ", matrixList1Images=" + this.matrixList1Images + ", matrixList2Images=" + this.matrixList2Images + ", matrixList2=" + this.matrixList2 + ", matrixList1=" + this.matrixList1 + ", passageChildQuestions=" + this.passageChildQuestions + ", rightChoice=" + this.rightChoice + ", userBlankQuestionAnswer=" + this.userBlankQuestionAnswer + ", chapterId=" + this.chapterId + ", isDisabledBookmark=" + this.isDisabledBookmark + ", disableBookmarkReason=" + this.disableBookmarkReason + ", userMxAnswer=" + this.userMxAnswer + ", isAttempted=" + this.isAttempted + ", isHideBookmark=" + this.isHideBookmark + ", timer=" + this.timer + ", action=" + this.action + ", metadata=" + this.metadata + ", associatedNodeId=" + this.associatedNodeId + ", timeTaken=" + this.timeTaken + ", isUserAnswerAvailable=" + this.isUserAnswerAvailable + ")";
    }

}
