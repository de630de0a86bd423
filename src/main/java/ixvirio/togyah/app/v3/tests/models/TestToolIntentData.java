/*
 * Carries a test's parent id, series path and integer series type, plus a settable test name,
 * paper name, instruction list and answer key id, across Android parcels. Three constructors build
 * it: the short one and the mask-taking one both delegate to the full one. writeToParcel writes
 * the seven values in a set order that Creator2.createFromParcel reads back, and equals, hashCode
 * and toString cover all seven. Apart from the constructors and setAnswerkeyId, each method first
 * consults EvdezoCrashReporter for a patch that can take over its result.
 */
package ixvirio.togyah.app.v3.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

/**
 * Data passed to the test tool.
 *  - testName is optional
 *  - paperName is optional
 *  - instructions are optional
 *  - answerkeyId is optional
 */
@EvdezoInclude
    public final class TestToolIntentData implements Parcelable {
        /**
         * Android reads this field by name to rebuild instances. It has the raw Creator type, so
         * createFromParcel returns Object.
         */
        public static final Parcelable.Creator CREATOR = new Creator2();
        private final long parentTestId;
        private final String testSeriesPath;
        private final int testSeriesType;
        /**
         * These four fields are non-final and change through their setters after construction.
         * They may hold null, or 0 for answerkeyId, while the three fields above stay fixed.
         */
        private String testName;
        private String paperName;
        private List<String> instructions;
        private long answerkeyId;

    /**
     * Only testSeriesPath is null-checked; testName, paperName and instructions may be null. The
     * list reference is stored as passed, so later changes the caller makes to that list show
     * through here.
     */
    public TestToolIntentData(long parentTestId, String testSeriesPath, int testSeriesType, String testName, String paperName, List<String> instructions, long answerkeyId) {
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        this.parentTestId = parentTestId;
        this.testSeriesPath = testSeriesPath;
        this.testSeriesType = testSeriesType;
        this.testName = testName;
        this.paperName = paperName;
        this.instructions = instructions;
        this.answerkeyId = answerkeyId;
    }

    // Returns parentTestId.
    public final long getParentTestId() {
        // Key "a" with null parameter types. setTestName and setInstructions also use "a" but pass
        // String.class and List.class, so the parameter types go with the key in each lookup.
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "a", null);
        if(patch != null && ! patch.callSuper()){
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
        return this.parentTestId;
    }}

    // Returns testSeriesPath.
    public final String getTestPath() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "b", null);
        if(patch != null && ! patch.callSuper()){
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
        return this.testSeriesPath;
    }}

    // Returns testSeriesType.
    public final int getTestSeriesType() {
        // Here the series type is a plain int rather than the enum TestDownload uses. A patched
        // result is unboxed through Conversions.intValue.
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "c", null);
        if(patch != null && ! patch.callSuper()){
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
        return this.testSeriesType;
    }}

    // The constructor with the optional fields at their defaults: no names or instructions, answer key 0
    public TestToolIntentData(long parentTestId, String testSeriesPath, int testSeriesType) {
        this(parentTestId, testSeriesPath, testSeriesType, null, null, null, 0L);
    }

    // Default-arguments constructor: each set bit in mask selects the default for that parameter.
    public TestToolIntentData(long parentTestId, String testSeriesPath, int testSeriesType, String testName, String paperName, List list, long answerkeyId, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are never tested, so parentTestId and testSeriesPath are always taken as
        // passed. Bit 4 sets the type to 1, and bits 8, 16 and 32 null out the name, paper and
        // list. For example, mask 68 (4 + 64) gives type 1 and answer key 0 but keeps both names
        // and the list.
        this(parentTestId, testSeriesPath, (mask & 4) != 0 ? 1 : testSeriesType, (mask & 8) != 0 ? null : testName, (mask & 16) != 0 ? null : paperName, (mask & 32) != 0 ? null : list, (mask & 64) != 0 ? 0 : answerkeyId);
    }

    // Sets testName.
    public final void setTestName(String str) {
        // If a patch is found, it receives str as its only argument and the field is left as it
        // was. Otherwise the name is replaced, and null is accepted.
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "a",String.class);
        if(patch != null && ! patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());

        }else{
        this.testName = str;
    }}

    // Returns testName.
    public final String getTestName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "d", null);
        if(patch != null && ! patch.callSuper()){
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
        return this.testName;
    }}

    // Sets paperName.
    public final void setPaperName(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "b",String.class);
        if(patch != null && ! patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());

        }else{
        this.paperName = str;
    }}

    // Returns paperName.
    public final String getPaperName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "e", null);
        if(patch != null && ! patch.callSuper()){
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
        return this.paperName;
    }}

    // Sets instructions.
    public final void setInstructions(List<String> list) {
        // Key "a" with List.class. Like the other setters, the list is stored by reference.
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "a",List.class);
        if(patch != null && ! patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());

        }else{
        this.instructions = list;
    }}

    // Returns instructions.
    public final List<String> getInstructions() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "f", null);
        if(patch != null && ! patch.callSuper()){
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
        return this.instructions;
    }}

    // Returns answerkeyId.
    public final long getAnswerkeyId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "g", null);
        if(patch != null && ! patch.callSuper()){
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
        return this.answerkeyId;
    }}

    // Sets answerkeyId; a missing id is stored as 0.
    public final void setAnswerkeyId(Long answerkeyId) {
        // Unlike the other accessors, this does no patch lookup. Unboxing happens only after the
        // null test, so a null argument cannot throw here.
        this.answerkeyId = answerkeyId != null ? answerkeyId : 0L;
    }

    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "describeContents", null);
        if(patch != null && ! patch.callSuper()){
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
        // 0 means the parcel carries no file descriptors.
        return 0;
    }}

    public void writeToParcel(Parcel parcel, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "writeToParcel", Parcel.class, int.class);
        if(patch != null && ! patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, new Integer(i)}).toPatchJoinPoint());

        }else{
        // Writes seven values in this order: long, string, int, string, string, string list, long.
        // Creator2.createFromParcel reads the same sequence, so adding or moving a field means
        // changing both places.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.parentTestId);
        parcel.writeString(this.testSeriesPath);
        parcel.writeInt(this.testSeriesType);
        parcel.writeString(this.testName);
        parcel.writeString(this.paperName);
        // writeStringList and createStringArrayList use a shared null marker, so a null
        // instruction list reads back as null rather than empty.
        parcel.writeStringList(this.instructions);
        parcel.writeLong(this.answerkeyId);
    }}

    @EvdezoInclude
    public static final class Creator2 implements Creator {

        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel",Parcel.class);
            if(patch != null && ! patch.callSuper()){
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }else{

            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Reads in the write order. A null testSeriesPath read back fails the constructor's
            // null check, while nulls in the other three reference slots pass through.
            return new TestToolIntentData(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readLong());
        }
        }

        public final Object[] newArray(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray",int.class);
            if(patch != null && ! patch.callSuper()){
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
            }else{
            // Gives Android an array of i null slots to fill.
            return new TestToolIntentData[i];
        }}
    }

    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "equals",Object.class);
        if(patch != null){
            // When a patch exists but asks for super, Object.equals compares identity instead of
            // the seven fields.
            return Conversions.booleanValue((!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : super.equals(o)));
        }else{
        if (this != o) {
            if (o instanceof TestToolIntentData) {
                TestToolIntentData testToolIntentData = (TestToolIntentData) o;
                // The ids and paths are compared first. The `? 1 : null` form is non-null only
                // when the ids match.
                if ((this.parentTestId == testToolIntentData.parentTestId ? 1 : null) != null && Intrinsics.areEqual((Object) this.testSeriesPath, (Object) testToolIntentData.testSeriesPath)) {
                    // This stays null unless the answer key ids also match. So true comes back
                    // only when all seven fields agree, and any failed step falls through to
                    // false.
                    Object answerkeyIdMatches = null;
                    if ((this.testSeriesType == testToolIntentData.testSeriesType ? 1 : null) != null && Intrinsics.areEqual((Object) this.testName, (Object) testToolIntentData.testName) && Intrinsics.areEqual((Object) this.paperName, (Object) testToolIntentData.paperName) && Intrinsics.areEqual(this.instructions, testToolIntentData.instructions)) {
                        if (this.answerkeyId == testToolIntentData.answerkeyId) {
                            answerkeyIdMatches = 1;
                        }
                        if (answerkeyIdMatches != null) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }}

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "hashCode", null);
        if(patch != null){
            return Conversions.intValue((!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode()));
        }else{
        // Covers all seven fields, matching equals. Four of them are settable, so changing one
        // after the object is stored in a HashSet or used as a HashMap key leaves it filed under
        // its old hash.
        long j = this.parentTestId;
        int i = ((int) (j ^ (j >>> 32))) * 31;
        String str = this.testSeriesPath;
        // testSeriesType is added as its own int value, without hashing. For example, with i at 0
        // after the id, a path hash of 10 and type 2, this step gives ((0 + 10) * 31 + 2) * 31 =
        // 9672.
        i = (((i + (str != null ? str.hashCode() : 0)) * 31) + this.testSeriesType) * 31;
        Object obj = this.testName;
        i = (i + (obj != null ? obj.hashCode() : 0)) * 31;
        obj = this.paperName;
        i = (i + (obj != null ? obj.hashCode() : 0)) * 31;
        List list = this.instructions;
        i = (i + (list != null ? list.hashCode() : 0)) * 31;
        long j2 = this.answerkeyId;
        // answerkeyId is folded the same way as parentTestId and added last, with no further * 31.
        return i + ((int) (j2 ^ (j2 >>> 32)));
    }}

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestToolIntentData.class, "toString", null);
        if(patch != null){
            // A patch that asks for super yields Object's class-name-and-hash text instead of the
            // field listing below.
            return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        }else{
        // Lists all seven fields in declaration order. A null name, paper or list prints as
        // "null", and the list prints through its own toString.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TestToolIntentData(parentTestId=");
        stringBuilder.append(this.parentTestId);
        stringBuilder.append(", testSeriesPath=");
        stringBuilder.append(this.testSeriesPath);
        stringBuilder.append(", testSeriesType=");
        stringBuilder.append(this.testSeriesType);
        stringBuilder.append(", testName=");
        stringBuilder.append(this.testName);
        stringBuilder.append(", paperName=");
        stringBuilder.append(this.paperName);
        stringBuilder.append(", instructions=");
        stringBuilder.append(this.instructions);
        stringBuilder.append(", answerkeyId=");
        stringBuilder.append(this.answerkeyId);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }}
}
