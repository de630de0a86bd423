/*
 * Holds one answer choice of a question as a value: seven fields set by the constructor, read
 * through getters and compared field by field in equals, hashCode and toString. Each getter asks
 * EvdezoCrashReporter for a patch under a single-letter key and returns the patch's result when
 * the patch does not call super. In equals, hashCode and toString, any patch found bypasses the
 * field-based code and uses either the patch or the Object implementation.
 */
package ixvirio.togyah.app.v3.data.offline.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// One answer choice of a question; each method first defers to a Evdezo patch if one is active.
@EvdezoInclude
public final class Choice2 {
        /**
         * Shared single instance of the nested Companion, which has no members besides its
         * constructors.
         */
        public static final Companion companion = new Companion((DefaultConstructorMarker) null);
        private final long choiceId;
        /**
         * Returned by getText, and the only field checked for null in the constructor.
         */
        private final String label;
        /**
         * Returned by getKey; it may be null.
         */
        private final String choice;
        /**
         * The only field not marked final; within this class only the constructor assigns it, and
         * getOfflineImageUri returns it.
         */
        private String localUri;
        /**
         * Boxed, so it has three states: true, false or null. Through Intrinsics.areEqual, equals
         * tells null apart from false, and hashCode counts null as 0.
         */
        private final Boolean marked;
        private final long questionId;
        private final String remoteImageUri;

        public final long getId() {
            // Keys run a through g in getter order, so a patch reaches getId only when registered
            // under "a".
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "a", null);
            // Conversions turns the patch's Object result into the primitive long this getter
            // returns.
            return patch != null && !patch.callSuper() ? Conversions.longValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.choiceId;
        }

        public final String getText() {
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "b", null);
            return patch != null && !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.label;
        }

        public final String getKey() {
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "c", null);
            return patch != null && !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.choice;
        }

        public final String getOfflineImageUri() {
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "d", null);
                return patch != null && !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.localUri;
            }

        public final Boolean getMarked() {
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "e", null);
                return patch != null && !patch.callSuper() ? (Boolean) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.marked;
            }

        public final long getQuestionId() {
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "f", null);
                return patch != null && !patch.callSuper() ? Conversions.longValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.questionId;
            }

        public final String getRemoteImageUri() {
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "g", null);
                return patch != null && !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.remoteImageUri;
            }

        /**
         * Only label is passed to Intrinsics.checkParameterIsNotNull. The other strings and marked are stored as given, and
         * hashCode treats them as nullable.
         */
        public Choice2(long choiceId, String label, String choice, String localUri, Boolean marked, long questionId, String remoteImageUri) {
            // Runs before any field is set, so a null label throws before the object exists, with
            // a message naming the parameter.
            Intrinsics.checkParameterIsNotNull(label, "label");
            this.choiceId = choiceId;
            this.label = label;
            this.choice = choice;
            this.localUri = localUri;
            this.marked = marked;
            this.questionId = questionId;
            this.remoteImageUri = remoteImageUri;
        }



        @Override
        public boolean equals(Object  o) {
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "equals", new Class[] {Object.class});
            // A patch that calls super makes Object.equals decide, which compares identity rather
            // than fields.
            if (patch != null) {
                return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {o}).toPatchJoinPoint()) : (super.equals( o)));
            } else if (this != o) {
                if (o instanceof Choice2) {
                    Choice2 other = (Choice2) o;
                    // The strings and marked go through Intrinsics.areEqual, which accepts null on
                    // either side; the two ids compare with ==.
                    if (this.choiceId == other.choiceId && Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.choice, other.choice) && Intrinsics.areEqual(this.localUri, other.localUri) && Intrinsics.areEqual(this.marked, other.marked) && this.questionId == other.questionId && Intrinsics.areEqual(this.remoteImageUri, other.remoteImageUri)) {
                        return true;
                    }
                }

                // Also reached for null or a non-Choice2 argument, since instanceof is false for
                // both.
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "hashCode", null);
            if (patch != null) {
                return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (super.hashCode()));
            } else {
                long longValue = this.choiceId;
                // XORing the high and low halves folds the 64-bit id into an int; an id of 7 stays
                // 7.
                int result = (int)(longValue ^ longValue >>> 32);
                String text = this.label;
                // label cannot be null after the constructor check, yet it is handled as nullable
                // like the rest. With id 7 and label "A" (hash 65) this gives (7*31+65)*31 = 8742.
                result = (result * 31 + (text != null ? text.hashCode() : 0)) * 31;
                text = this.choice;
                result = (result + (text != null ? text.hashCode() : 0)) * 31;
                text = this.localUri;
                result = (result + (text != null ? text.hashCode() : 0)) * 31;
                Boolean markedValue = this.marked;
                result = (result + (markedValue != null ? markedValue.hashCode() : 0)) * 31;
                longValue = this.questionId;
                // questionId is folded the same way as choiceId before the multiply.
                result = (result + (int)(longValue ^ longValue >>> 32)) * 31;
                text = this.remoteImageUri;
                // The final field is added without multiplying, and int overflow wraps silently.
                // Equal choices hash alike because both methods use the same seven fields.
                return result + (text != null ? text.hashCode() : 0);
            }
        }

        @Override
        public String toString() {
            Patch patch = EvdezoCrashReporter.getPatch(Choice2.class, "toString", null);
            if (patch != null) {
                return !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (super.toString());
            } else {
                // Output starts with Choice( rather than the class name Choice2; null fields print
                // as null.
                return "Choice(id=" + this.choiceId + ", label=" + this.label + ", choice=" + this.choice + ", localUri=" + this.localUri + ", marked=" + this.marked + ", questionId=" + this.questionId + ", remoteImageUri=" + this.remoteImageUri + ")";
            }
        }

        @EvdezoInclude
        public static final class Companion {
                private Companion() {
                }

        /**
         * The marker is ignored and only separates this public constructor from the private one it
         * calls.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
