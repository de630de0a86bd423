/*
 * Stores one attempted game as eleven final values fixed in the constructor and returns them
 * through accessors that can each be swapped out at run time. Every accessor, and equals, hashCode
 * and toString, first calls EvdezoCrashReporter.getPatch with this class and a lookup key. If a
 * patch is found and its callSuper is false, Patch.apply supplies the result. Otherwise the stored
 * value is used. equals, hashCode and toString read most values through the accessors, so a
 * patched accessor also changes comparison, hashing and printed text. Only name is read straight
 * from its field.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;
import drarorex.library.MyPlan.c.PhotoUrlSizes2;

/**
 * Immutable record of one attempted game. Every field is final and set once in the constructor.
 * Each accessor, and also equals, hashCode and toString, first asks Evdezo for a patch under its
 * own method name. When a patch is found and it does not call the original, the patch's result is
 * returned instead of the stored value.
 */
@EvdezoInclude
public final class AttemptedGame extends ChallengeAttempt {
    /**
     * Never null for a constructed instance, because the constructor rejects a null type.
     */
    private final ChallengeType type;
    private final int score;
    /**
     * Never null for a constructed instance, because the constructor rejects a null value here
     * too.
     */
    private final PhotoUrlSizes2 photoUrlSize;
    /**
     * Boxed, so it can hold null as well as true or false; equals and hashCode treat null as its
     * own value, hashing it to 0.
     */
    private final Boolean isWon;
    /**
     * Creator and opponent are stored unchecked and may be null.
     */
    private final Creator creator;
    private final Creator opponent;
    private final int challengeId;
    private final int totalScore;
    /**
     * Read through i(), the one accessor without a get prefix.
     */
    private final boolean selfCreated;
    private final String date;
    /**
     * Unlike the other fields, equals, hashCode and toString read this field directly rather than
     * through getName.
     */
    private final String name;

    // Getter names are looked up by name for Evdezo patches, so they keep their short form.

    /** Type. */
    @Override
    public ChallengeType getType() {
        // The patch is looked up by the key "a" rather than by the method name. The third argument
        // is null because the method takes no parameters. Keys run from "a" to "k" down the
        // accessors, so each key stays tied to exactly one accessor.
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "a", null);
        // With no patch, or with a patch whose callSuper is true, control falls through to the
        // stored field.
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            // The join point carries the patch's own class and method, this instance as target and
            // an empty argument array. The result is cast to ChallengeType, so a patch returning
            // any other type throws ClassCastException.
            return (ChallengeType)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint());
        }
        return this.type;
    }

    /** Score. */
    @Override
    public int getScore() {
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "b", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            // Conversions.intValue turns the patch's Object result into the primitive int this
            // method must return.
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint()));
        }
        return this.score;
    }

    /** Photo url size. */
    public PhotoUrlSizes2 getPhotoUrlSize() {
        // Key "c". This is not an override, since ChallengeAttempt declares no photo url size
        // accessor.
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "c", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            return (PhotoUrlSizes2)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint());
        }
        return this.photoUrlSize;
    }

    /** Whether the game was won. */
    @Override
    public Boolean isWon() {
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "d", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            // A patch may return null here, which the Boolean return type allows.
            return (Boolean)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint());
        }
        return this.isWon;
    }

    /** Creator. */
    public Creator getCreator() {
        // Key "e". Like getPhotoUrlSize, this is declared here only and is not part of
        // ChallengeAttempt.
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "e", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            return (Creator)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint());
        }
        return this.creator;
    }

    /** Opponent. */
    @Override
    public Creator getOpponent() {
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "f", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            return (Creator)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint());
        }
        return this.opponent;
    }

    /** Challenge id. */
    @Override
    public int getChallengeId() {
        // Key "g".
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "g", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint()));
        }
        return this.challengeId;
    }

    /** Total score. */
    @Override
    public int getTotalScore() {
        // Key "h".
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "h", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint()));
        }
        return this.totalScore;
    }

    /** Whether the challenge was created by the user. */
    public boolean i() {
        // Key "i", which here happens to match the method name.
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "i", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            // Conversions.booleanValue unboxes the patch result into the primitive boolean.
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint()));
        }
        return this.selfCreated;
    }

    /** Date. */
    @Override
    public String getDate() {
        // Key "j".
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "j", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint());
        }
        return this.date;
    }

    /** Name. */
    public final String getName() {
        // Key "k". The method is final, but equals, hashCode and toString bypass it and read the
        // name field directly.
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "k", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint());
        }
        return this.name;
    }

    public AttemptedGame(ChallengeType type, int score, PhotoUrlSizes2 photoUrlSize, Boolean isWon, Creator creator, Creator opponent, int challengeId, int totalScore, boolean selfCreated, String date, String name) {
        super();
        // Only type and photoUrlSize are checked, and a null for either throws before any field is
        // assigned. All other references are stored exactly as passed, null included.
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(photoUrlSize, "photo_url_size");
        this.type = type;
        this.score = score;
        this.photoUrlSize = photoUrlSize;
        this.isWon = isWon;
        this.creator = creator;
        this.opponent = opponent;
        this.challengeId = challengeId;
        this.totalScore = totalScore;
        this.selfCreated = selfCreated;
        this.date = date;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike the accessors, equals is looked up by its real name with the parameter list
        // {Object.class}. That parameter list singles out this one-argument method.
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "equals", new Class[]{Object.class});
        if(patch != null && !patch.callSuper()) {
            // The compared object is handed to the patch as its only argument.
            Object[] arguments = new Object[]{other};
            return Conversions.booleanValue(patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint()));
        } else {
            // The same instance counts as equal without any field being read.
            if(this != other) {
                // instanceof is false for null, so equals(null) returns false.
                if(!(other instanceof AttemptedGame)) {
                    return false;
                }

                AttemptedGame that = (AttemptedGame)other;
                // Values are compared in declaration order, and the first mismatch ends the chain.
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals. Every
                // value except name goes through its accessor, so patched accessors take part in
                // the comparison.
                if(!Intrinsics.areEqual(this.getType(), that.getType()) || this.getScore() != that.getScore() || !Intrinsics.areEqual(this.getPhotoUrlSize(), that.getPhotoUrlSize()) || !Intrinsics.areEqual(this.isWon(), that.isWon()) || !Intrinsics.areEqual(this.getCreator(), that.getCreator()) || !Intrinsics.areEqual(this.getOpponent(), that.getOpponent()) || this.getChallengeId() != that.getChallengeId() || this.getTotalScore() != that.getTotalScore() || this.i() != that.i() || !Intrinsics.areEqual(this.getDate(), that.getDate()) || !Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                }
            }

            // Reached either when other is this instance or when all eleven values match.
            return true;
        }
    }

    @Override
    public int hashCode() {
        // hashCode is looked up under its real name with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "hashCode", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            return Conversions.intValue(patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint()));
        } else {
            // The same eleven values as equals are folded as result = (result + next) * 31, so
            // objects that equals matches get the same hash. int overflow wraps silently.
            ChallengeType typeValue = this.getType();
            // A patched getType could return null, so null maps to 0 even though the constructor
            // never stores a null type.
            int typeHash = typeValue != null?typeValue.hashCode():0;
            // For example, with typeHash 2 and score 5 this gives (2 * 31 + 5) * 31 = 67 * 31 =
            // 2077. The photo hash is then added to 2077 before the next multiply.
            int afterScore = (typeHash * 31 + this.getScore()) * 31;
            PhotoUrlSizes2 photo = this.getPhotoUrlSize();
            int photoHash = photo != null?photo.hashCode():0;
            int result = (afterScore + photoHash) * 31;
            Boolean won = this.isWon();
            int wonHash = won != null?won.hashCode():0;
            result = (result + wonHash) * 31;
            Creator creatorValue = this.getCreator();
            int creatorHash = creatorValue != null?creatorValue.hashCode():0;
            result = (result + creatorHash) * 31;
            Creator opponentValue = this.getOpponent();
            int opponentHash = opponentValue != null?opponentValue.hashCode():0;
            result = (result + opponentHash) * 31;
            result = (result + this.getChallengeId()) * 31;
            result = (result + this.getTotalScore()) * 31;
            boolean selfCreatedValue = this.i();
            // true contributes 1 and false contributes 0.
            byte selfCreatedHash = (byte)(selfCreatedValue?1:0);
            result = (result + selfCreatedHash) * 31;
            String dateValue = this.getDate();
            int dateHash = dateValue != null?dateValue.hashCode():0;
            result = (result + dateHash) * 31;
            String nameValue = this.name;
            int nameHash = nameValue != null?nameValue.hashCode():0;
            // The last value is added without a final multiply by 31.
            return result + nameHash;
        }
    }

    @Override
    public String toString() {
        // toString is looked up under its real name. A patch whose callSuper is false replaces the
        // whole text.
        Patch patch = EvdezoCrashReporter.getPatch(AttemptedGame.class, "toString", null);
        if(patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[0];
            return (String)patch.apply((new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(arguments).toPatchJoinPoint());
        } else {
            StringBuilder sb = new StringBuilder();
            // The labels use snake_case names such as photo_url_size and is_won, which differ from
            // the field names. StringBuilder.append writes a null reference as the text null.
            sb.append("AttemptedGame(type=");
            sb.append(this.getType());
            sb.append(", score=");
            sb.append(this.getScore());
            sb.append(", photo_url_size=");
            sb.append(this.getPhotoUrlSize());
            sb.append(", is_won=");
            sb.append(this.isWon());
            sb.append(", creator=");
            sb.append(this.getCreator());
            sb.append(", opponent=");
            sb.append(this.getOpponent());
            sb.append(", challenge_id=");
            sb.append(this.getChallengeId());
            sb.append(", total_score=");
            sb.append(this.getTotalScore());
            sb.append(", self_created=");
            sb.append(this.i());
            sb.append(", date=");
            sb.append(this.getDate());
            sb.append(", name=");
            // Read from the field, so a patch on getName does not change this text.
            sb.append(this.name);
            sb.append(")");
            return sb.toString();
        }
    }
}
