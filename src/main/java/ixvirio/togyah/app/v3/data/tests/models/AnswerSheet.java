/*
 * Holds one answer sheet read from JSON by Gson. The @SerializedName keys map snake_case JSON
 * names onto nine final fields, and only the constructor sets those fields. Every public method
 * first asks EvdezoCrashReporter for a patch, and when one exists and callSuper() is false, the
 * patch's result is returned in place of the body. Without a patch, equals, hashCode and toString
 * each use all nine fields in declaration order, so sheets that compare equal also hash alike.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Date;

@EvdezoInclude
public final class AnswerSheet {

    /**
     * Boxed types let any field hold null, and a getter returns that null as is when the JSON
     * value or the constructor argument was null.
     */
    @SerializedName("auto_closed")
    private final Boolean autoClosed;
    @SerializedName("id")
    private final Long id;
    @SerializedName("pause_time")
    private final Integer pauseTime;
    @SerializedName("paused")
    private final Boolean paused;
    /**
     * How JSON text turns into these Date values depends on the date format set on the Gson
     * instance that reads the sheet.
     */
    @SerializedName("started_at")
    private final Date startedAt;
    @SerializedName("finished_at")
    private final Date finishedAt;
    /**
     * Gson fills this by matching the JSON string to an AnswerSheetStatus constant name, so the
     * text has to be "open" or "closed" to give a constant.
     */
    @SerializedName("status")
    private final AnswerSheetStatus status;
    @SerializedName("test_id")
    private final Long testId;
    @SerializedName("time_taken")
    private final Integer timeTaken;

    /**
     * Stores each argument as given, including the two Date references. A later change to a Date
     * the caller still holds therefore also changes what equals, hashCode and toString see.
     */
    public AnswerSheet(Boolean autoClosed, Long id, Integer pauseTime, Boolean paused, Date startedAt, Date finishedAt, AnswerSheetStatus status, Long testId, Integer timeTaken) {
        this.autoClosed = autoClosed;
        this.id = id;
        this.pauseTime = pauseTime;
        this.paused = paused;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.status = status;
        this.testId = testId;
        this.timeTaken = timeTaken;
    }

    // Each method defers to a Evdezo patch registered under its name, when there is one.
    public final Boolean getAutoClosed() {
        // The lookup key is the string "a", and null is passed where equals passes Object.class,
        // which matches this method's empty parameter list.
        Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "a", null);
        // A patch whose callSuper() is true does not replace the body, so the stored field is
        // returned just as when no patch exists.
        if (patch != null && !patch.callSuper()) {
            // The join point carries the patch's class and method, this sheet as target and no
            // arguments. The cast means the patch must return a Boolean or null, or a
            // ClassCastException is thrown here.
            return (Boolean) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.autoClosed;
    }

    public final Long getId() {
        // Same pattern, keyed "b". A patched result must be a Long or null.
        Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.id;
    }


    public final Boolean getPaused() {
        // Keyed "c". This returns null, not false, when paused was given as null.
        Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.paused;
    }

    public final Long getTestId() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testId;
    }

    public final Integer getTimeTaken() {
        // Keyed "e". Here timeTaken is an Integer and may be null, unlike the primitive int of the
        // same name in Attempt.
        Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.timeTaken;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "equals", Object.class);
        if (patch != null) {
            // When a patch exists but callSuper() is true, Object.equals runs, so equality becomes
            // identity and the field comparison is skipped. Conversions.booleanValue turns the
            // patch's Object result into a primitive boolean.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if (this != o) {
            // instanceof is false for null, so equals(null) returns false. The class is final, so
            // no subclass can make the check one-sided.
            if (o instanceof AnswerSheet) {
                AnswerSheet other = (AnswerSheet) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // Dates match when their millisecond times match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.autoClosed, other.autoClosed) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.pauseTime, other.pauseTime) && kotlin.jvm.internal.Intrinsics.areEqual(this.paused, other.paused) && kotlin.jvm.internal.Intrinsics.areEqual(this.startedAt, other.startedAt) && kotlin.jvm.internal.Intrinsics.areEqual(this.finishedAt, other.finishedAt) && kotlin.jvm.internal.Intrinsics.areEqual(this.status, other.status) && kotlin.jvm.internal.Intrinsics.areEqual(this.testId, other.testId) && kotlin.jvm.internal.Intrinsics.areEqual(this.timeTaken, other.timeTaken)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "hashCode", null);
        if (patch != null) {
            // The callSuper() fallback is Object.hashCode, the identity hash. It pairs with the
            // identity equals taken when the equals patch also calls super.
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            Boolean flag = this.autoClosed;
            int last = 0;
            // Each field's hash, or 0 for null, is added and the running total is multiplied by 31
            // before the next field; int overflow wraps. For example, a sheet whose only non-null
            // field is testId = 3 gives (0 + 3) * 31 + 0 = 93.
            int result = (flag != null ? flag.hashCode() : 0) * 31;
            Long number = this.id;
            result = (result + (number != null ? number.hashCode() : 0)) * 31;
            Integer pause = this.pauseTime;
            result = (result + (pause != null ? pause.hashCode() : 0)) * 31;
            flag = this.paused;
            result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
            Date date = this.startedAt;
            result = (result + (date != null ? date.hashCode() : 0)) * 31;
            date = this.finishedAt;
            result = (result + (date != null ? date.hashCode() : 0)) * 31;
            AnswerSheetStatus sheetStatus = this.status;
            result = (result + (sheetStatus != null ? sheetStatus.hashCode() : 0)) * 31;
            number = this.testId;
            result = (result + (number != null ? number.hashCode() : 0)) * 31;
            Integer time = this.timeTaken;
            // timeTaken is added with no multiply after it, so a sheet whose only non-null field
            // is timeTaken = 7 hashes to 7.
            if (time != null) {
                last = time.hashCode();
            }

            return result + last;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerSheet.class, "toString", null);
        if (patch != null) {
            // With callSuper() true this prints Object.toString, which is the class name, "@" and
            // the hex of hashCode(), not the field list.
            return !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString();
        } else {
            // Builds text like AnswerSheet(autoClosed=null, id=4, ...). Nulls print as "null", and
            // Dates use Date.toString, which depends on the default time zone.
            StringBuilder builder = new StringBuilder();
            builder.append("AnswerSheet(autoClosed=");
            builder.append(this.autoClosed);
            builder.append(", id=");
            builder.append(this.id);
            builder.append(", pauseTime=");
            builder.append(this.pauseTime);
            builder.append(", paused=");
            builder.append(this.paused);
            builder.append(", startedAt=");
            builder.append(this.startedAt);
            builder.append(", finishedAt=");
            builder.append(this.finishedAt);
            builder.append(", status=");
            builder.append(this.status);
            builder.append(", testId=");
            builder.append(this.testId);
            builder.append(", timeTaken=");
            builder.append(this.timeTaken);
            builder.append(")");
            return builder.toString();
        }
    }
}
