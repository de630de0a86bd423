/*
 * Holds one page of a question bank: its name, its questions, a test type and source, a list of
 * filters, pagination data and two question counts, and carries them between Android components as
 * a Parcel. As in the other models, each method except getTitle first looks up a patch by class,
 * method name and parameter types, and returns the patch's result when one is found that does not
 * defer. The constructor lets the name and both lists be null but requires the type, source and
 * pagination data, and writeToParcel writes a presence flag only for the two nullable lists.
 * QuestionBankDataCreator.createFromParcel reads the same fields in the same order, so the two
 * must change together.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;

@EvdezoInclude
public final class QuestionBankData implements Parcelable {
    /**
     * Nullable; written with writeString, which also takes null.
     */
    private final String questionBankName;
    /**
     * Nullable; the parcel form puts a 1/0 presence flag before the size and the items.
     */
    private final ArrayList<QuestionData> questions;
    /**
     * Non-null after construction; returned by b().
     */
    private final String testType;
    private final String testSource;
    /**
     * Nullable, stored in the parcel in the same way as questions.
     */
    private final ArrayList<Filter> filterList;
    /**
     * Non-null after construction, so the parcel stores it without a flag.
     */
    private final PaginationData paginationData;
    /**
     * Returned by getTotalCount.
     */
    private final int filteredQuestions;
    /**
     * Returned by getPageCount, despite that getter's name.
     */
    private final int totalGlobalQuestions;

    /**
     * Returns the bank name directly; it is the only getter here without a patch lookup, so a
     * patch cannot replace it.
     */
    public final String getTitle() {
        return this.questionBankName;
    }

    public final ArrayList<QuestionData> getQuestions() {
        // A Evdezo patch, when present, replaces the method body unless it defers to super.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList<QuestionData>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.questions;
    }

    /**
     * Returns testType through patch key "b".
     */
    public final String b() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testType;
    }

    public final String getSourceName() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testSource;
    }

    public final ArrayList<Filter> getFilters() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList<Filter>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.filterList;
    }

    public final PaginationData getPagination() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (PaginationData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.paginationData;
    }

    /**
     * Returns filteredQuestions (patch key "f"), not totalGlobalQuestions.
     */
    public final int getTotalCount() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.filteredQuestions;
    }

    /**
     * Returns totalGlobalQuestions (patch key "g").
     */
    public final int getPageCount() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.totalGlobalQuestions;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "equals", Object.class);
        // A patch that defers makes equals identity-based, and hashCode below switches to
        // Object.hashCode under the same condition, so the two stay consistent.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof QuestionBankData) {
                QuestionBankData data = (QuestionBankData) other;
                // All eight fields must match: the references are compared with null-safe equals,
                // so lists must match element by element in order, and the two ints with ==.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.questionBankName, (Object) data.questionBankName) && kotlin.jvm.internal.Intrinsics.areEqual(this.questions, data.questions) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.testType, (Object) data.testType) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.testSource, (Object) data.testSource) && kotlin.jvm.internal.Intrinsics.areEqual(this.filterList, data.filterList) && kotlin.jvm.internal.Intrinsics.areEqual(this.paginationData, data.paginationData) && this.filteredQuestions == data.filteredQuestions && this.totalGlobalQuestions == data.totalGlobalQuestions) {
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
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // The deferring branch returns the identity hash, not the field hash below.
            return Conversions.intValue(super.hashCode());
        }
        // Each field's hash (0 when null) is added in and the total multiplied by 31, in
        // declaration order, so reordering fields changes every hash.
        int result = 0;
        String questionBankName = this.questionBankName;
        if (questionBankName != null) {
            result = questionBankName.hashCode();
        }

        result *= 31;
        ArrayList<QuestionData> questions = this.questions;
        int i = 0;
        int fieldHash;
        if (questions != null) {
            fieldHash = questions.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        String testType = this.testType;
        if (testType != null) {
            fieldHash = testType.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        String testSource = this.testSource;
        if (testSource != null) {
            fieldHash = testSource.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        ArrayList<Filter> filterList = this.filterList;
        if (filterList != null) {
            fieldHash = filterList.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        PaginationData paginationData = this.paginationData;
        if (paginationData != null) {
            i = paginationData.hashCode();
        }

        // The two ints join the chain without null checks; e.g. with result+i equal to 0,
        // filteredQuestions 3 and totalGlobalQuestions 10 give (0*31+3)*31+10 = 103, and int
        // overflow simply wraps.
        return ((result + i) * 31 + this.filteredQuestions) * 31 + this.totalGlobalQuestions;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "QuestionBankData(questionBankName=" + this.questionBankName + ", questions=" + this.questions + ", testType=" + this.testType + ", testSource=" + this.testSource + ", filterList=" + this.filterList + ", paginationData=" + this.paginationData + ", filteredQuestions=" + this.filteredQuestions + ", totalGlobalQuestions=" + this.totalGlobalQuestions + ")";
    }

    /**
     * Throws if testType, testSource or paginationData is null; the name, both lists and both
     * counts are taken as given, with no range check on the counts.
     */
    public QuestionBankData(String questionBankName, ArrayList<QuestionData> questions, String testType, String testSource, ArrayList<Filter> filterList, PaginationData paginationData, int filteredQuestions, int totalGlobalQuestions) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testType, "testType");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testSource, "testSource");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paginationData, "paginationData");
        this.questionBankName = questionBankName;
        this.questions = questions;
        this.testType = testType;
        this.testSource = testSource;
        this.filterList = filterList;
        this.paginationData = paginationData;
        this.filteredQuestions = filteredQuestions;
        this.totalGlobalQuestions = totalGlobalQuestions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionBankData.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
        } else {
            // Throws on a null parcel before anything is written, so no partial output remains.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.questionBankName);
            // Each nullable list is preceded by a 1/0 presence flag, then its size.
            ArrayList<QuestionData> questions = this.questions;
            if (questions != null) {
                parcel.writeInt(1);
                // E.g. three questions write 1, 3, then each question's own fields, while a null
                // list writes only 0.
                parcel.writeInt(questions.size());
                Iterator<QuestionData> questionIterator = questions.iterator();

                while (questionIterator.hasNext()) {
                    QuestionData question = questionIterator.next();
                    question.writeToParcel(parcel, 0);
                }
            } else {
                parcel.writeInt(0);
            }

            // Both strings are written without a flag because the constructor has made them
            // non-null.
            parcel.writeString(this.testType);
            parcel.writeString(this.testSource);
            ArrayList<Filter> filterList = this.filterList;
            if (filterList != null) {
                parcel.writeInt(1);
                parcel.writeInt(filterList.size());
                Iterator<Filter> filterIterator = filterList.iterator();

                while (filterIterator.hasNext()) {
                    Filter filter = filterIterator.next();
                    filter.writeToParcel(parcel, 0);
                }
            } else {
                parcel.writeInt(0);
            }

            // No presence flag is needed, since paginationData cannot be null, and the reader
            // decodes it unconditionally.
            this.paginationData.writeToParcel(parcel, 0);
            // The two counts close the record, so anything added later must go after them on both
            // sides.
            parcel.writeInt(this.filteredQuestions);
            parcel.writeInt(this.totalGlobalQuestions);
        }
    }

    @EvdezoInclude
    public static final class QuestionBankDataCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionBankDataCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{in}).toPatchJoinPoint());
            }
            // Reads in write order: name, question list, type, source, filter list, pagination,
            // then the two counts.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(in, "in");
            String questionBankName = in.readString();
            // Stays null unless the filter flag below is nonzero, which mirrors the writer's lone
            // 0 for a null list.
            ArrayList<Filter> filterList = null;
            ArrayList<QuestionData> questions;
            // A zero flag means the writer had a null list and wrote no size, so the size is read
            // only after a nonzero flag; e.g. 1, 3 reads three questions.
            if (in.readInt() != 0) {
                int count = in.readInt();
                questions = new ArrayList<>(count);
                // Counts down from the written size, decoding one QuestionData per step, so the
                // list keeps its written order.
                for (; count != 0; count--) {
                    questions.add((QuestionData) QuestionData.CREATOR.createFromParcel(in));
                }
            } else {
                questions = null;
            }
            String testType = in.readString();
            String testSource = in.readString();
            if (in.readInt() != 0) {
                int count = in.readInt();
                filterList = new ArrayList<>(count);
                for (; count != 0; count--) {
                    filterList.add((Filter) Filter.CREATOR.createFromParcel(in));
                }
            }
            // Decoded by PaginationData's own CREATOR and cast, which consumes exactly the fields
            // that PaginationData.writeToParcel wrote.
            PaginationData paginationData = (PaginationData) PaginationData.CREATOR.createFromParcel(in);
            int filteredQuestions = in.readInt();
            int totalGlobalQuestions = in.readInt();
            // Passing through the constructor rechecks the type, source and pagination data, so a
            // parcel that yields a null type or source throws here.
            return new QuestionBankData(questionBankName, questions, testType, testSource, filterList,
                    paginationData, filteredQuestions, totalGlobalQuestions);
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(QuestionBankDataCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Returns an array of nulls with the requested length.
            return new QuestionBankData[size];
        }
    }

    /**
     * Android finds the creator through this static field name, so it must stay CREATOR.
     */
    public static final Creator CREATOR = new QuestionBankDataCreator();
}
