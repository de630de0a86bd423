/*
 * Holds five ints describing one page of questions: currentPage, startQuestion, endQuestion,
 * totalQuestions and pageSize. All five are final, so equals and hashCode stay stable for the life
 * of an instance. a(), b() and c() return currentPage, totalQuestions and pageSize. In this class,
 * startQuestion and endQuestion are used only by equals, hashCode, toString and the parcel code.
 * The parcel holds the five ints in declaration order, and the nested creator reads them back in
 * that same order. Each method first defers to a registered EvdezoCrashReporter patch.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class PaginationData implements Parcelable {
    /**
     * Unparcelling finds this factory by the field name CREATOR, so the name and the public static
     * modifiers must stay as they are.
     */
    public static final android.os.Parcelable.Creator CREATOR = new Creator2();
    private final int currentPage;
    private final int startQuestion;
    private final int endQuestion;
    private final int totalQuestions;
    private final int pageSize;

    public final int getCurrentPage() {
        // Evdezo hot-patch hook: a registered patch replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(PaginationData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.currentPage;
    }

    public final int getTotalCount() {
        Patch patch = EvdezoCrashReporter.getPatch(PaginationData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.totalQuestions;
    }

    public final int getPageSize() {
        Patch patch = EvdezoCrashReporter.getPatch(PaginationData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.pageSize;
    }

    /**
     * The values are stored as given. Nothing here checks how they relate to each other, such as
     * startQuestion against endQuestion, or that pageSize is positive.
     */
    public PaginationData(int currentPage, int startQuestion, int endQuestion, int totalQuestions, int pageSize) {
        this.currentPage = currentPage;
        this.startQuestion = startQuestion;
        this.endQuestion = endQuestion;
        this.totalQuestions = totalQuestions;
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(PaginationData.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(PaginationData.class, "equals", Object.class);
        if (patch != null) {
            // When a patch is registered and requests the super call, Object.equals decides. Two
            // distinct instances with identical fields are then unequal.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this == o) {
            return true;
        }
        if (o instanceof PaginationData) {
            PaginationData other = (PaginationData) o;
            // Equality requires all five fields to match. hashCode combines the same five fields,
            // so the two methods stay consistent as long as they change together.
            return this.currentPage == other.currentPage
                    && this.startQuestion == other.startQuestion
                    && this.endQuestion == other.endQuestion
                    && this.totalQuestions == other.totalQuestions
                    && this.pageSize == other.pageSize;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(PaginationData.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // In the super-call mode the identity hash is returned, which matches the identity
            // equality used by equals in that mode.
            return Conversions.intValue(super.hashCode());
        }
        // Each field is folded in with a factor of 31. For currentPage 2, startQuestion 11,
        // endQuestion 20, totalQuestions 45 and pageSize 10: ((((2*31+11)*31+20)*31+45)*31)+10 =
        // 2195368. Large values overflow int and wrap silently, which is harmless for a hash.
        return (((this.currentPage * 31 + this.startQuestion) * 31 + this.endQuestion) * 31 + this.totalQuestions) * 31
                + this.pageSize;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(PaginationData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // For the example values above this produces "PaginationData(currentPage=2,
        // startQuestion=11, endQuestion=20, totalQuestions=45, pageSize=10)".
        StringBuilder builder = (new StringBuilder("PaginationData(currentPage=")).append(this.currentPage).append(", startQuestion=").append(this.startQuestion).append(", endQuestion=").append(this.endQuestion).append(", totalQuestions=").append(this.totalQuestions).append(", pageSize=");
        return builder.append(this.pageSize).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(PaginationData.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order follows field declaration order. createFromParcel reads positionally, so
        // reordering these lines without changing the creator swaps values between fields.
        parcel.writeInt(this.currentPage);
        parcel.writeInt(this.startQuestion);
        parcel.writeInt(this.endQuestion);
        parcel.writeInt(this.totalQuestions);
        parcel.writeInt(this.pageSize);
    }

    @EvdezoInclude
    public static final class Creator2 implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{in}).toPatchJoinPoint());
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the five readInt calls fill currentPage,
            // startQuestion, endQuestion, totalQuestions and pageSize in the order they were
            // written.
            return new PaginationData(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Allocates the array only. Its slots stay null until filled.
            return new PaginationData[size];
        }
    }



}
