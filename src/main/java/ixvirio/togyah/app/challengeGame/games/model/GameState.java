/*
 * Holds one step of a game as Gson reads it from JSON: the game, the current question and whether
 * that question was the last one. Each method first asks the crash reporter for a patch under a
 * fixed key. If a patch exists and does not ask to call super, the patch's result replaces the
 * body; otherwise the plain code below runs. equals, hashCode and toString all use the same three
 * fields.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class GameState {

    @SerializedName("game")
    private Game game;

    @SerializedName("question")
    private Question question;

    /**
     * Gson leaves this false when the key is absent, because no initializer sets any other value.
     */
    @SerializedName("was_last_question")
    private boolean wasLastQuestion;


    public final Game getGame(){
        // A patch with callSuper true falls through to the field, so only a patch that overrides
        // the body changes what the getter returns.
        Patch patch = EvdezoCrashReporter.getPatch(GameState.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Game) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return game;
    }

    public final Question getQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(GameState.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Question) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return question;
    }



    @Override
    public boolean equals(Object o) {
        // Once any patch is found, the field comparison is skipped: the result comes from the
        // patch, or from Object.equals when callSuper is true, and Object.equals compares identity
        // only.
        Patch patch = EvdezoCrashReporter.getPatch(GameState.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this == o) return true;
        if (!(o instanceof GameState)) return false;
        GameState other = (GameState) o;
        if (!(this.wasLastQuestion == other.wasLastQuestion)) return false;
        // Intrinsics.areEqual is null-safe, so two states whose games are both null count as equal
        // here.
        if (!Intrinsics.areEqual(this.game, other.game)) return false;
        return Intrinsics.areEqual(this.question, other.question);
    }

    @Override
    public int hashCode(){
        Patch patch = EvdezoCrashReporter.getPatch(GameState.class, "hashCode", null);
        // As in equals, callSuper yields Object's identity hash, so patched equals and hashCode
        // fall back together.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Example: wasLastQuestion true with game and question null gives 1*31 = 31, plus 0, then
        // 31*31 = 961, plus 0 = 961.
        int lastQuestionHash = this.wasLastQuestion ? 1 : 0;
        lastQuestionHash = lastQuestionHash * 31;
        Game currentGame = this.game;
        int result = lastQuestionHash + (currentGame != null ? currentGame.hashCode() : 0);
        result = result * 31;
        Question currentQuestion = this.question;
        result += (currentQuestion != null ? currentQuestion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GameState.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // With callSuper true, the result is Object's class-name-and-hash form rather than the
            // field listing below.
            return super.toString();
        }
        return "GameState(wasLastQuestion=" + this.wasLastQuestion + ", game=" + this.game + ", question=" + this.question + ")";
    }

}
