/*
 * Carries one test's parent id, name, series path and series type across Android parcels. The
 * constructor rejects null references. writeToParcel flattens the four fields in a fixed order,
 * and Creator2.createFromParcel reads them back in that same order, so the two must change
 * together. equals, hashCode and toString all use the same four fields. Apart from the
 * constructor, every method here first asks EvdezoCrashReporter for a patch, and if one applies it
 * returns the patch's result instead of running the body.
 */
package ixvirio.togyah.app.v3.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Parcelable holder for the data that identifies a test download.
 */

@EvdezoInclude
public final class TestDownload implements Parcelable {
    /**
     * Android finds this field by the name CREATOR when it rebuilds instances from a parcel. It is
     * declared with the raw Creator type, so createFromParcel hands back Object.
     */
    public static final Parcelable.Creator CREATOR = new Creator2();
    private final long parentTestId;
    private final String testName;
    private final String testSeriesPath;
    private final TestSeriesType testSeriesType;

    /**
     * parentTestId accepts any long. The three reference arguments throw on null through Kotlin's
     * parameter checks, so the final fields start out non-null.
     */
    public TestDownload(long parentTestId, String testName, String testSeriesPath, TestSeriesType testSeriesType) {
        Intrinsics.checkParameterIsNotNull(testName, "testName");
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        Intrinsics.checkParameterIsNotNull(testSeriesType, "testSeriesType");
        this.parentTestId = parentTestId;
        this.testName = testName;
        this.testSeriesPath = testSeriesPath;
        this.testSeriesType = testSeriesType;
    }

    // Returns parentTestId.
    public final long getParentTestId() {
        // The patch is looked up under key "a" with no parameter types. When it exists and
        // callSuper() is false, its result is unboxed to long through Conversions and replaces the
        // field read.
        Patch patch = EvdezoCrashReporter.getPatch(TestDownload.class, "a", null);
        if(patch != null && ! patch.callSuper()){
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
        return this.parentTestId;
    }}

    // Returns testName.
    public final String getTestName() {
        // Same lookup, under key "b"; the patched result is cast to String.
        Patch patch = EvdezoCrashReporter.getPatch(TestDownload.class, "b", null);
        if(patch != null && ! patch.callSuper()){
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
        return this.testName;
    }}

    // Returns testSeriesPath.
    public final String getTestSeriesPath() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownload.class, "c", null);
        if(patch != null && ! patch.callSuper()){
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
        return this.testSeriesPath;
    }}

    // Returns testSeriesType.
    public final TestSeriesType getTestSeriesType() {
        // Key "d"; a patch that returns anything other than a TestSeriesType makes this cast throw
        // ClassCastException.
        Patch patch = EvdezoCrashReporter.getPatch(TestDownload.class, "d", null);
        if(patch != null && ! patch.callSuper()){
            return (TestSeriesType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }else{
        return this.testSeriesType;
    }}

    /**
     * Returning 0 tells Android that the flattened form holds no file descriptors.
     */
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownload.class, "describeContents", null);
        if(patch != null && ! patch.callSuper()){
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }else{
        return 0;
    }}

    /**
     * Writes the long id and then three strings. Creator2.createFromParcel must read them in
     * exactly this order, or the values shift into the wrong fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownload.class, "writeToParcel", Parcel.class, int.class);
        if(patch != null && ! patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, new Integer(i)}).toPatchJoinPoint());

        }else{
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.parentTestId);
        parcel.writeString(this.testName);
        parcel.writeString(this.testSeriesPath);
        // The enum travels as its constant name, not its ordinal. Reordering TestSeriesType
        // constants does not affect reading, but a name unknown to the reader makes valueOf fail
        // there.
        parcel.writeString(this.testSeriesType.name());
    }}

    /**
     * Rebuilds TestDownload objects for the CREATOR field. Both of its methods carry their own
     * patch lookup, keyed on Creator2.
     */
    @EvdezoInclude
    public static final class Creator2 implements Creator {

        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel",Parcel.class);
            if(patch != null && ! patch.callSuper()){
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }else{

            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates the arguments left to right, which matches the write order: id, name,
            // path, then type name. Enum.valueOf throws IllegalArgumentException for an unknown
            // name and NullPointerException when the string read is null.
            return new TestDownload(parcel.readLong(), parcel.readString(), parcel.readString(), Enum.valueOf(TestSeriesType.class, parcel.readString()));
        }
        }

        public final Object[] newArray(int i) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray",int.class);
            if(patch != null && ! patch.callSuper()){
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
            }else{
            // Gives Android an array of i null slots to fill.
            return new TestDownload[i];
        }}
    }

    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownload.class, "equals",Object.class);
        if(patch != null){
            // When a patch exists but callSuper() is true, Object.equals decides, and that
            // compares identity rather than fields.
            return Conversions.booleanValue((!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : super.equals(o)));
        }else{
        if (this != o) {
            if (o instanceof TestDownload) {
                TestDownload testDownload = (TestDownload) o;
                // Each `? 1 : null` test yields a boxed 1 or null, so `!= null` just means the ids
                // are equal. areEqual treats two nulls as equal and otherwise calls equals. The
                // result is true only when the id and all three references match.
                if ((this.parentTestId == testDownload.parentTestId ? 1 : null) != null && Intrinsics.areEqual((Object) this.testName, (Object) testDownload.testName) && Intrinsics.areEqual((Object) this.testSeriesPath, (Object) testDownload.testSeriesPath) && Intrinsics.areEqual(this.testSeriesType, testDownload.testSeriesType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }}

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownload.class, "hashCode", null);
        if(patch != null){
            return Conversions.intValue((!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.hashCode()));
        }else{
        // Uses a 31-multiplier hash over the same four fields as equals, so equal objects get
        // equal hashes. The long is folded to an int by XORing its high and low halves. For
        // example, parentTestId 4294967298 has high half 1 and low half 2, which fold to 3, and 3
        // * 31 = 93 is the start of the sum before testName's hash is added.
        int i = ((((int) (this.parentTestId ^ (this.parentTestId >>> 32))) * 31) + (this.testName != null ? this.testName.hashCode() : 0)) * 31;
        String str = this.testSeriesPath;
        i = (i + (str != null ? str.hashCode() : 0)) * 31;
        TestSeriesType testSeriesType = this.testSeriesType;
        return i + (testSeriesType != null ? testSeriesType.hashCode() : 0);
    }}

    /**
     * Without a patch, produces text such as TestDownload(parentTestId=7, testName=..., ...) with
     * fields in declaration order. A patch that asks for super gives Object's class-name-and-hash
     * form instead.
     */
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestDownload.class, "toString", null);
        if(patch != null){
            return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        }else{
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TestDownload(parentTestId=");
        stringBuilder.append(this.parentTestId);
        stringBuilder.append(", testName=");
        stringBuilder.append(this.testName);
        stringBuilder.append(", testSeriesPath=");
        stringBuilder.append(this.testSeriesPath);
        stringBuilder.append(", testSeriesType=");
        stringBuilder.append(this.testSeriesType);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }}
}
