/*
 * Immutable record of a test's long id, its path string, an EntryState and a RecordState, with
 * equals, hashCode and toString built from all four fields. The constructor rejects null for every
 * reference field, so each value is fixed at creation. Every getter and Object override first asks
 * EvdezoCrashReporter for a patch: the getters use keys "a" to "d" in field order, and the
 * overrides use their own names. A patch that replaces the body supplies the result. One that asks
 * for the original sends toString, hashCode and equals to Object's identity-based versions, and
 * with no patch the field-based logic runs.
 */
package ixvirio.togyah.app.v3.data.offline.models;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EntryState;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.RecordState;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class UpdateTestToServerModel {

    /**
     * Any long is accepted, and nothing checks its range or sign.
     */
    private final long testId;
    private final String testSeriesPath;
    /**
     * downloadStatus holds an EntryState and downloadState holds a RecordState; the names are
     * close, so match them by type when changing a constructor call.
     */
    private final EntryState downloadStatus;
    private final RecordState downloadState;

    public final long getTestId() {
        // A registered Evdezo patch replaces the method body unless it asks for the original.
        Patch patch = EvdezoCrashReporter.getPatch(UpdateTestToServerModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            // Patch results arrive as objects, and Conversions.longValue unboxes them to the
            // primitive return type.
            return Conversions.longValue(patch.apply(joinPoint));
        } else {
            return this.testId;
        }
    }

    public final String getTestSeriesPath() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateTestToServerModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            // Cast to String, so a patch returning another type fails here with
            // ClassCastException.
            return (String)patch.apply(joinPoint);
        } else {
            // Returns the path unchanged, and it is never null for instances built by the
            // constructor.
            return this.testSeriesPath;
        }
    }

    public final EntryState getDownloadStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateTestToServerModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            return (EntryState)patch.apply(joinPoint);
        } else {
            return this.downloadStatus;
        }
    }

    public final RecordState getDownloadState() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateTestToServerModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
            Object[] arguments = new Object[0];
            PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
            return (RecordState)patch.apply(joinPoint);
        } else {
            return this.downloadState;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateTestToServerModel.class, "toString", null);
        // No patch yields the field text, while a patch asking for the original yields Object's
        // class name and identity hash.
        if (patch != null) {
            if (!patch.callSuper()) {
                PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
                Object[] arguments = new Object[0];
                PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
                return (String)patch.apply(joinPoint);
            } else {
                return super.toString();
            }
        } else {
            // For id 7 this starts "UpdateTestToServerModel(testId=7, testSeriesPath=" and
            // continues with each value's string form in field order.
            return "UpdateTestToServerModel(testId=" + this.testId + ", testSeriesPath=" + this.testSeriesPath + ", downloadStatus=" + this.downloadStatus + ", downloadState=" + this.downloadState + ")";
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateTestToServerModel.class, "hashCode", null);
        // Used as the RecordState hash when that field is null.
        int defaultHash = 0;
        if (patch != null) {
            if (!patch.callSuper()) {
                PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
                Object[] arguments = new Object[0];
                PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
                return Conversions.intValue(patch.apply(joinPoint));
            } else {
                return super.hashCode();
            }
        } else {
            // Folds the 64-bit id into 32 bits by XORing its high half into its low half, as
            // Long.hashCode does: id 5 gives 5, and id 2^32 gives 1.
            long id = this.testId;
            int pathHash = 0;
            if (this.testSeriesPath != null) {
                pathHash = this.testSeriesPath.hashCode();
            }

            // The full result is ((idHash*31+pathHash)*31+statusHash)*31+stateHash, so hashes 1,
            // 2, 3 and 4 give ((31+2)*31+3)*31+4 = 31810.
            int result = ((int)(id ^ id >>> 32) * 31 + pathHash) * 31;
            EntryState status = this.downloadStatus;
            int statusHash;
            if (status != null) {
                statusHash = status.hashCode();
            } else {
                statusHash = 0;
            }

            // Multiplying before adding the next hash keeps field order significant, so swapping
            // two field hashes usually changes the result.
            result = (result + statusHash) * 31;
            RecordState state = this.downloadState;
            int stateHash = defaultHash;
            if (state != null) {
                stateHash = state.hashCode();
            }

            return result + stateHash;
        }
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(UpdateTestToServerModel.class, "equals", Object.class);
        if (patch != null) {
            boolean callSuper = patch.callSuper();
            boolean result;
            if (!callSuper) {
                PatchJoinPoint.PatchJoinPointBuilder builder = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this);
                Object[] arguments = new Object[]{other};
                PatchJoinPoint joinPoint = builder.setArguments(arguments).toPatchJoinPoint();
                result = Conversions.booleanValue(patch.apply(joinPoint));
            } else {
                // Object.equals compares identity, so while such a patch is active, equal field
                // values no longer make two records equal.
                result = super.equals(other);
            }

            return result;
        } else if (this != other) {
            if (other instanceof UpdateTestToServerModel) {
                UpdateTestToServerModel model = (UpdateTestToServerModel)other;
                // The id is compared with ==, and the other three fields are compared null-safely
                // through equals. These are the same fields hashCode mixes, so equal records hash
                // equally.
                if (this.testId == model.testId && Intrinsics.areEqual((Object)this.testSeriesPath, (Object)model.testSeriesPath) && Intrinsics.areEqual(this.downloadStatus, model.downloadStatus) && Intrinsics.areEqual(this.downloadState, model.downloadState)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public UpdateTestToServerModel(long testId, String testSeriesPath, EntryState downloadStatus, RecordState downloadState) {
        // Checks run in parameter order and throw at the first null, before any field is assigned;
        // testId is a primitive and needs no check.
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
        Intrinsics.checkParameterIsNotNull(downloadState, "downloadState");
        this.testId = testId;
        this.testSeriesPath = testSeriesPath;
        this.downloadStatus = downloadStatus;
        this.downloadState = downloadState;
    }
}
