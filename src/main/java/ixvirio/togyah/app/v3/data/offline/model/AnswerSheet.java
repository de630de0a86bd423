/*
 * Holds one answer sheet as a value: nine final fields set once by the constructor, read through
 * getters and compared field by field in equals, hashCode and toString. Every method first asks
 * EvdezoCrashReporter for a patch under this class, a method key and parameter types. For the
 * getters, a patch that does not call super supplies the value, which Conversions turns back into
 * a primitive where the getter returns one. For equals, hashCode and toString, any patch found
 * switches to either the patch or the Object implementation. The field-based code runs only when
 * no patch exists.
 */
package ixvirio.togyah.app.v3.data.offline.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Date;

// Answer sheet of one test attempt; each method first defers to a Evdezo patch if one is active.
@EvdezoInclude
public final class AnswerSheet {

        /**
         * Shared single instance of the nested Companion, created when the class loads; Companion
         * has no members besides its constructors.
         */
        public static final Companion companion = new Companion((DefaultConstructorMarker) null);
        /**
         * Returned by getId and printed as id in toString.
         */
        private final long sheetId;
        private final int timeTaken;
        private final boolean paused;
        /**
         * Boxed, so it may be null; equals, hashCode and toString all handle null, and hashCode
         * counts it as 0.
         */
        private final Integer pauseTime;
        private final boolean autoClosed;
        private final Date startedAt;
        private final Date finishedAt;
        /**
         * Status of the sheet, returned by getStatus and printed as status in toString, whatever
         * the field is called.
         */
        private final ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus test;
        private final long testId;

        public final long getId() {
                // The getters use the single-letter keys a through i in field order instead of
                // their own names, so a patch must be registered under that letter to reach a
                // getter.
                Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "a", null);
                return patch != null && !patch.callSuper() ? Conversions.longValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.sheetId;
        }

        public final int getTimeTaken() {
                Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "b", null);
                return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.timeTaken;
        }

        public final boolean isPaused() {
                Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "c", null);
                return patch != null && !patch.callSuper() ? Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.paused;
        }

        public final Integer getPauseTime() {
                // Reference results are cast straight to Integer, so a patch may return null here.
                Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "d", null);
                return patch != null && !patch.callSuper() ? (Integer) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.pauseTime;
        }

        public final boolean isAutoClosed() {
                Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "e", null);
                return patch != null && !patch.callSuper() ? Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.autoClosed;
        }

        public final Date getStartedAt() {
                Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "f", null);
                return patch != null && !patch.callSuper() ? (Date) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.startedAt;
        }

        public final Date getFinishedAt() {
                Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "g", null);
                return patch != null && !patch.callSuper() ? (Date) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.finishedAt;
        }

        public final ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus getStatus() {
                Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "h", null);
            return patch != null && !patch.callSuper() ? (ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.test;
        }

        public final long getTestId() {
                Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "i", null);
            return patch != null && !patch.callSuper() ? Conversions.longValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.testId;
        }

        /**
         * Performs no null checks and stores the Date references as given, so a caller that later
         * changes one of those Date objects changes what getStartedAt, getFinishedAt, equals and
         * hashCode see.
         */
        public AnswerSheet(long sheetId, int timeTaken, boolean paused, Integer pauseTime, boolean autoClosed, Date startedAt, Date finishedAt, ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus test, long testId) {
            this.sheetId = sheetId;
            this.timeTaken = timeTaken;
            this.paused = paused;
            this.pauseTime = pauseTime;
            this.autoClosed = autoClosed;
            this.startedAt = startedAt;
            this.finishedAt = finishedAt;
            this.test = test;
            this.testId = testId;
        }

        @Override
        public boolean equals(Object  o) {
            Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "equals", new Class[] {Object.class});
        // When a patch exists but calls super, Object.equals decides, so two sheets with identical
        // fields compare unequal unless they are the same instance.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {o}).toPatchJoinPoint()) : (super.equals( o)));
        } else if (this != o) {
            if (o instanceof AnswerSheet) {
               AnswerSheet  other = (AnswerSheet) o;
                // All nine fields take part. The nullable ones go through Intrinsics.areEqual, the primitives
                // through ==.
                if (this.sheetId == other.sheetId && this.timeTaken == other.timeTaken && this.paused == other.paused && Intrinsics.areEqual(this.pauseTime, other.pauseTime) && this.autoClosed == other.autoClosed && Intrinsics.areEqual(this.startedAt, other.startedAt) && Intrinsics.areEqual(this.finishedAt, other.finishedAt) && Intrinsics.areEqual(this.test, other.test) && this.testId == other.testId) {
                    return true;
                }
            }

            // Also reached for null or a non-AnswerSheet argument, since instanceof is false for
            // both.
            return false;
        } else {
            // Reached only when o is this very instance, so no fields are compared.
            return true;
        }
    }

        @Override
        public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "hashCode", null);
        // With a patch that calls super, Object.hashCode is used, which stays consistent with the
        // Object.equals used in the same case.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (super.hashCode()));
        } else {
            long longValue = this.sheetId;
            // Folds the 64-bit id into 32 bits by XORing its high half into its low half; for
            // 4294967297 (high half 1, low half 1) this gives 0.
            int result = (int)(longValue ^ longValue >>> 32);
            // Each step adds one field and then multiplies by 31; with sheetId 5 and timeTaken 10
            // this is (5*31+10)*31 = 5115.
            result = (result * 31 + this.timeTaken) * 31;
            int flag = this.paused ? 1 : 0;

            // Booleans add 1 or 0; continuing the example, paused true gives (5115+1)*31 = 158596.
            // The int arithmetic wraps on overflow without any error.
            result = (result + flag) * 31;
            Integer pause = this.pauseTime;
            // A null field adds 0, which matches equals, where two nulls count as equal.
            result = (result + (pause != null ? pause.hashCode() : 0)) * 31;
            flag = this.autoClosed ? 1 : 0;

            result = (result + flag) * 31;
            Date date = this.startedAt;
            result = (result + (date != null ? date.hashCode() : 0)) * 31;
            date = this.finishedAt;
            result = (result + (date != null ? date.hashCode() : 0)) * 31;
            ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus status = this.test;
            result = (result + (status != null ? status.hashCode() : 0)) * 31;
            longValue = this.testId;
            // The last field is added without a trailing multiply. Because equals and hashCode
            // read the same nine fields, equal sheets always hash alike.
            return result + (int)(longValue ^ longValue >>> 32);
        }
    }

        @Override
        public String toString() {
            Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "toString", null);
            // As in equals, a patch that calls super yields Object.toString, the class name and
            // hash, instead of the field list.
            if (patch != null) {
                return !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (super.toString());
            } else {
                // Prints sheetId as id and the test field as status; null fields appear as the
                // text null.
                return "AnswerSheet(id=" + this.sheetId + ", timeTaken=" + this.timeTaken + ", paused=" + this.paused + ", pauseTime=" + this.pauseTime + ", autoClosed=" + this.autoClosed + ", startedAt=" + this.startedAt + ", finishedAt=" + this.finishedAt + ", status=" + this.test + ", testId=" + this.testId + ")";
            }
        }

        @EvdezoInclude
        public static final class Companion {
                private Companion() {
                }

        /**
         * The marker parameter is ignored; it only gives this constructor a signature distinct
         * from the private one it calls.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
