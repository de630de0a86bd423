/*
 * Holds fourteen sound File references for the multiplayer game. They are filled either through
 * the constructor or by Gson from the JSON keys given in @SerializedName. Each getter, and each of
 * equals, hashCode and toString, starts with a patch lookup keyed by this class and the method's
 * name. A patch found there either replaces the body or, when callSuper() is true, lets the call
 * go on. The getters then fall back to their own field, while equals, hashCode and toString fall
 * back to Object's identity-based versions instead of the field-based code below them.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.sounds;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.File;

/**
 * Sound files of the multiplayer challenge game. Every method first asks Evdezo for a runtime patch
 * registered under its name and runs that instead when one exists.
 */
@EvdezoInclude
public final class MultiplayerSoundFiles {

    /**
     * Gson reads and writes the key strings, not the Java field names. A field can be renamed
     * without effect on JSON, but changing a key means JSON that uses the old key no longer
     * reaches this field.
     */
    @SerializedName("multiplayer_main_bg")
    private final File multiplayerBg;

    @SerializedName("adding_opponent")
    private final File addingOpponent;

    @SerializedName("game_option_selection")
    private final File gameOptionSelection;

    @SerializedName("multiplayer_first_question")
    private final File firstQuestion;

    @SerializedName("multiplayer_lose_blast")
    private final File losingBlast;

    @SerializedName("multiplayer_question_transition")
    private final File questionTransition;

    @SerializedName("multiplayer_right_answer")
    private final File rightAnswer;

    @SerializedName("multiplayer_rocket")
    private final File rocketSound;

    @SerializedName("multiplayer_space_fall_sound")
    private final File spaceFall;

    @SerializedName("multiplayer_start_countdown")
    private final File startCountDown;

    @SerializedName("multiplayer_time_up")
    private final File timeUp;

    @SerializedName("multiplayer_win_bg")
    private final File won;

    @SerializedName("mutliplayer_wrong_answer")
    private final File wrongAnswer;

    @SerializedName("opponent_burst")
    private final File opponentBurst;

    /**
     * Takes the fourteen files in the same order as the fields are declared. No argument is
     * checked, so any of them may be null; equals, hashCode and toString all cope with null
     * fields.
     */
    public MultiplayerSoundFiles(File multiplayerBg, File addingOpponent, File gameOptionSelection, File firstQuestion,
                                 File losingBlast, File questionTransition, File rightAnswer, File rocketSound,
                                 File spaceFall, File startCountDown, File timeUp, File won, File wrongAnswer, File opponentBurst) {
        this.multiplayerBg = multiplayerBg;
        this.addingOpponent = addingOpponent;
        this.gameOptionSelection = gameOptionSelection;
        this.firstQuestion = firstQuestion;
        this.losingBlast = losingBlast;
        this.questionTransition = questionTransition;
        this.rightAnswer = rightAnswer;
        this.rocketSound = rocketSound;
        this.spaceFall = spaceFall;
        this.startCountDown = startCountDown;
        this.timeUp = timeUp;
        this.won = won;
        this.wrongAnswer = wrongAnswer;
        this.opponentBurst = opponentBurst;
    }

    // Getter names are looked up by Evdezo, so they stay as they are.

    /** Main background sound. */
    public final File a() {
        // The lookup runs on every call and nothing is cached here. The third argument is null
        // because the getter takes no parameters.
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "a", null);
        // A patch whose callSuper() is true does not replace this getter: control drops through to
        // the plain field return below.
        if (patch != null && !patch.callSuper()) {
            // The patch gets a join point naming the patched class and method, this instance as
            // target and an empty argument array. Its result is cast to File, so a patch that
            // returns any other non-null type fails here with ClassCastException.
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // With no patch, or with a callSuper patch, the stored reference is returned as is, which
        // may be null.
        return this.multiplayerBg;
    }

    /** Sound played while an opponent is being added. */
    public final File b() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.addingOpponent;
    }

    /** Sound of selecting a game option. */
    public final File c() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.gameOptionSelection;
    }

    /** Sound of the first question. */
    public final File d() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.firstQuestion;
    }

    /** Blast sound on losing. */
    public final File e() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.losingBlast;
    }

    /** Transition sound between questions. */
    public final File f() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questionTransition;
    }

    /** Right answer sound. */
    public final File g() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.rightAnswer;
    }

    /** Rocket sound. */
    public final File h() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.rocketSound;
    }

    /** Space fall sound. */
    public final File i() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.spaceFall;
    }

    /** Start countdown sound. */
    public final File j() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.startCountDown;
    }

    /** Time up sound. */
    public final File k() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.timeUp;
    }

    /** Win background sound. */
    public final File l() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.won;
    }

    /** Wrong answer sound. */
    public final File m() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.wrongAnswer;
    }

    /** Opponent burst sound. */
    public final File n() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (File) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Like the getters above it, this falls back to its field whenever the patch is absent or
        // asks for callSuper.
        return this.opponentBurst;
    }

    @Override
    public boolean equals(Object other) {
        // Passes Object.class where the getters pass null, matching this method's single Object
        // parameter.
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "equals", Object.class);
        // Any patch, even one with callSuper() true, bypasses the field comparison below. The
        // callSuper case answers with Object.equals, which is reference identity, so two distinct
        // instances holding the same files then compare unequal.
        if (patch != null) {
            // Only the non-callSuper branch runs the patch, with other as its one argument. Either
            // branch yields a Boolean, which Conversions.booleanValue turns into the primitive
            // result.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // The same reference short-circuits to true without comparing any field.
        if (this != other) {
            // instanceof is false for null and for any other type, so equals(null) reaches the
            // final false without touching a field.
            if (other instanceof MultiplayerSoundFiles) {
                MultiplayerSoundFiles that = (MultiplayerSoundFiles) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value. For File that compares abstract pathnames, not file contents. The
                // && chain stops at the first field that differs.
                if (Intrinsics.areEqual(this.multiplayerBg, that.multiplayerBg) && Intrinsics.areEqual(this.addingOpponent, that.addingOpponent) && Intrinsics.areEqual(this.gameOptionSelection, that.gameOptionSelection) && Intrinsics.areEqual(this.firstQuestion, that.firstQuestion) && Intrinsics.areEqual(this.losingBlast, that.losingBlast) && Intrinsics.areEqual(this.questionTransition, that.questionTransition) && Intrinsics.areEqual(this.rightAnswer, that.rightAnswer) && Intrinsics.areEqual(this.rocketSound, that.rocketSound) && Intrinsics.areEqual(this.spaceFall, that.spaceFall) && Intrinsics.areEqual(this.startCountDown, that.startCountDown) && Intrinsics.areEqual(this.timeUp, that.timeUp) && Intrinsics.areEqual(this.won, that.won) && Intrinsics.areEqual(this.wrongAnswer, that.wrongAnswer) && Intrinsics.areEqual(this.opponentBurst, that.opponentBurst)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * As with equals, any patch skips the field hash. With callSuper() true, Object's identity
     * hash is used, which agrees with equals only when equals is patched the same way.
     */
    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Horner's scheme: each step adds the next field's hash, with 0 for null, and multiplies
        // by 31, in int arithmetic that wraps on overflow. For example, with only wrongAnswer
        // hashing to 2 and opponentBurst to 3, the result is 2 * 31 + 3 = 65, and with every field
        // null it is 0.
        File file = this.multiplayerBg;
        // Null contributing 0 keeps equal objects hashing equally, since equals treats two null
        // fields as a match. Field order matters: swapping two different files between fields
        // usually changes the hash.
        int result = (file != null ? file.hashCode() : 0) * 31;
        file = this.addingOpponent;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.gameOptionSelection;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.firstQuestion;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.losingBlast;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.questionTransition;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.rightAnswer;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.rocketSound;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.spaceFall;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.startCountDown;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.timeUp;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.won;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.wrongAnswer;
        result = (result + (file != null ? file.hashCode() : 0)) * 31;
        file = this.opponentBurst;
        // The last field is added without the trailing multiply, so opponentBurst's hash enters
        // the sum with weight 1.
        return result + (file != null ? file.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Unlike the getters, a callSuper patch here gives Object.toString, the class name and hex
        // hash. That hash comes from hashCode(), which runs its own patch lookup.
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerSoundFiles.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Null fields print as "null" through string concatenation, and File values print their
        // path. The labels use the Java field names, not the JSON keys.
        return "MultiplayerSoundFiles(multiplayerBg=" + this.multiplayerBg + ", addingOpponent=" + this.addingOpponent + ", gameOptionSelection=" + this.gameOptionSelection + ", firstQuestion=" + this.firstQuestion + ", losingBlast=" + this.losingBlast + ", questionTransition=" + this.questionTransition + ", rightAnswer=" + this.rightAnswer + ", rocketSound=" + this.rocketSound + ", spaceFall=" + this.spaceFall + ", startCountDown=" + this.startCountDown + ", timeUp=" + this.timeUp + ", won=" + this.won + ", wrongAnswer=" + this.wrongAnswer + ", opponentBurst=" + this.opponentBurst + ")";
    }
}
