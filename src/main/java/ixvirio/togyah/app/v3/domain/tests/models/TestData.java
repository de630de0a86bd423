/*
 * Holds thirteen properties of a test entry, among them a name, slug, id, year, test count, paths
 * and a TestGroup.SyllabusType, and exposes twelve of them through the single-letter accessors a
 * to l. Only syllabusType is required; every other property may be null. Each method first asks
 * EvdezoCrashReporter for a patch keyed by this class and the method name, and a found patch can
 * supply the result. Otherwise the method reads the fields, which only the constructor sets.
 * equals, hashCode and toString cover all thirteen fields in declaration order.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import ixvirio.togyah.app.newDesign.tests.models.TestGroup;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing test-related data.
 */

@EvdezoInclude
public final class TestData {

    /**
     * equals, hashCode and toString all walk these fields in this order. hashCode must use only
     * fields that equals compares, or two equal objects could hash differently.
     */
    private String description;
    private String examCourse;
    /**
     * iconSlug has no accessor among a to l; only equals, hashCode and toString read it.
     */
    private String iconSlug;
    private Long id;
    /**
     * inSyllabus is a boxed Boolean, so it can be true, false or null, and d() returns it without
     * unboxing.
     */
    private Boolean inSyllabus;
    private String marketingPageUrl;
    private String name;
    private String slug;
    private Integer testsCount;
    private Integer year;
    private String path;
    /**
     * This TestGroup.SyllabusType is a nested type from another package, distinct from the
     * SyllabusType class in this package.
     */
    private TestGroup.SyllabusType syllabusType;
    private String iconPath;

    public TestData(String description,
                    String examCourse,
                    String iconSlug,
                    Long id,
                    Boolean inSyllabus,
                    String marketingPageUrl,
                    String name,
                    String slug,
                    Integer testsCount,
                    Integer year,
                    String path,
                    TestGroup.SyllabusType syllabusType,
                    String iconPath) {
        // syllabusType is the only argument checked. A null there throws, naming "syllabusType",
        // before any field is set, while the other twelve arguments are stored as given, nulls
        // included.
        Intrinsics.checkNotNullParameter(syllabusType, "syllabusType");
        this.description = description;
        this.examCourse = examCourse;
        this.iconSlug = iconSlug;
        this.id = id;
        this.inSyllabus = inSyllabus;
        this.marketingPageUrl = marketingPageUrl;
        this.name = name;
        this.slug = slug;
        this.testsCount = testsCount;
        this.year = year;
        this.path = path;
        this.syllabusType = syllabusType;
        this.iconPath = iconPath;
    }

    public final String getDescription() {
         // Returns the result of the patch's apply, cast to String, only when a patch exists and
         // callSuper() is false; otherwise it returns the stored description.
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "a", null);
         if(patch != null && !patch.callSuper()){
             return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return description;
    }

    public final String getExamCourse() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "b", null);
         if(patch != null && !patch.callSuper()){
             return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return examCourse;
    }

    /**
     * The accessors follow the field order and skip iconSlug.
     */
    public final Long getId() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "c", null);
         if(patch != null && !patch.callSuper()){
             return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return id;
    }

    public final Boolean getInSyllabus() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "d", null);
         if(patch != null && !patch.callSuper()){
             return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return inSyllabus;
    }

    public final String getMarketingPageUrl() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "e", null);
         if(patch != null && !patch.callSuper()){
             return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return marketingPageUrl;
    }

    public final String getName() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "f", null);
         if(patch != null && !patch.callSuper()){
             return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return name;
    }

    public final String getSlug() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "g", null);
         if(patch != null && !patch.callSuper()){
             return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return slug;
    }

    /**
     * Returns a nullable Integer. A caller that unboxes the result of h() or i() into an int gets
     * a NullPointerException when the field is null.
     */
    public final Integer getTestsCount() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "h", null);
         if(patch != null && !patch.callSuper()){
             return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return testsCount;
    }

    public final Integer getYear() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "i", null);
         if(patch != null && !patch.callSuper()){
             return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return year;
    }

    public final String getPath() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "j", null);
         if(patch != null && !patch.callSuper()){
             return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return path;
    }

    /**
     * Without a patch this does not return null, because the constructor rejects a null
     * syllabusType and nothing here reassigns the field.
     */
    public final TestGroup.SyllabusType getSyllabusType() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "k", null);
         if(patch != null && !patch.callSuper()){
             return (TestGroup.SyllabusType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return syllabusType;
    }

    public final String getIconPath() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "l", null);
         if(patch != null && !patch.callSuper()){
             return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return iconPath;
    }

    @Override
    public boolean equals(Object o) {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "equals", Object.class);
         // Any found patch answers here: apply when callSuper() is false, otherwise Object.equals.
         // That is identity, so two distinct instances with equal fields then compare unequal.
         if(patch != null){
             return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
         }

        // Identity returns true at once. Otherwise all thirteen fields are compared with the
        // null-safe Intrinsics.areEqual, where two nulls count as equal, and the && chain stops at
        // the first mismatch. A null argument or one of another type returns false.
        if (this != o) {
            if (o instanceof TestData) {
                TestData other = (TestData) o;
                if (Intrinsics.areEqual(this.description, other.description)
                        && Intrinsics.areEqual(this.examCourse, other.examCourse)
                        && Intrinsics.areEqual(this.iconSlug, other.iconSlug)
                        && Intrinsics.areEqual(this.id, other.id)
                        && Intrinsics.areEqual(this.inSyllabus, other.inSyllabus)
                        && Intrinsics.areEqual(this.marketingPageUrl, other.marketingPageUrl)
                        && Intrinsics.areEqual(this.name, other.name)
                        && Intrinsics.areEqual(this.slug, other.slug)
                        && Intrinsics.areEqual(this.testsCount, other.testsCount)
                        && Intrinsics.areEqual(this.year, other.year)
                        && Intrinsics.areEqual(this.path, other.path)
                        && Intrinsics.areEqual(this.syllabusType, other.syllabusType)
                        && Intrinsics.areEqual(this.iconPath, other.iconPath)) {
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
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "hashCode", null);
         if(patch != null){
             // With callSuper() true this returns Object.hashCode, an identity-based value,
             // instead of the field fold below.
             return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
         }

        // Folds the fields in declaration order with multiplier 31, each null field contributing
        // 0, and int overflow wraps silently. For example, with every nullable field null the
        // running result stays 0 up to path. It then becomes syllabusType's hash, and the final
        // step returns that hash times 31.
        int result = this.description != null ? this.description.hashCode() : 0;
        result = result * 31 + (this.examCourse != null ? this.examCourse.hashCode() : 0);
        result = result * 31 + (this.iconSlug != null ? this.iconSlug.hashCode() : 0);
        result = result * 31 + (this.id != null ? this.id.hashCode() : 0);
        result = result * 31 + (this.inSyllabus != null ? this.inSyllabus.hashCode() : 0);
        result = result * 31 + (this.marketingPageUrl != null ? this.marketingPageUrl.hashCode() : 0);
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + (this.slug != null ? this.slug.hashCode() : 0);
        result = result * 31 + (this.testsCount != null ? this.testsCount.hashCode() : 0);
        result = result * 31 + (this.year != null ? this.year.hashCode() : 0);
        result = result * 31 + (this.path != null ? this.path.hashCode() : 0);
        result = result * 31 + (this.syllabusType != null ? this.syllabusType.hashCode() : 0);
        // iconPath is added last without a further multiplication. Two instances differing only in
        // iconPath therefore hash apart by exactly the difference of their iconPath hashes, with
        // null counting as 0.
        return result * 31 + (this.iconPath != null ? this.iconPath.hashCode() : 0);
    }

    @Override
    public String toString() {
         Patch patch = EvdezoCrashReporter.getPatch(TestData.class, "toString", null);
         if(patch != null){
             // With callSuper() true this yields Object.toString, the class name with an identity
             // hash, instead of the field listing.
             return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.toString());
         }

        // String concatenation prints null fields as "null", and syllabusType appears through its
        // own toString.
        return "TestData(description=" + this.description + ", examCourse=" + this.examCourse + ", iconSlug=" + this.iconSlug + ", id=" + this.id + ", inSyllabus=" + this.inSyllabus + ", marketingPageUrl=" + this.marketingPageUrl + ", name=" + this.name + ", slug=" + this.slug + ", testsCount=" + this.testsCount + ", year=" + this.year + ", path=" + this.path + ", syllabusType=" + this.syllabusType + ", iconPath=" + this.iconPath + ")";
    }
}
