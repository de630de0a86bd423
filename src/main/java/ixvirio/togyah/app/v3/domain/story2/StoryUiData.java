/*
 * Bundles one story's id and subject slug with its intro screen, optional completed screen, detail
 * screens, section list and a section count. The main constructor rejects null for five of these
 * before storing anything, while the mask constructor can derive the count from the section list.
 * Getters use patch keys a to f through EvdezoCrashReporter. The count has no getter and is read
 * only by equals, hashCode and toString, which also check for a patch first.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@EvdezoInclude
public final class StoryUiData {
    private final String storyId;
    private final String subjectSlug;
    private final IntroStoryScreen storyIntroStoryScreen;
    /**
     * May be null: the constructor does not check it, so callers of getCompletedScreen must handle
     * null.
     */
    private final CompletedStoryScreen storyCompletedStoryScreen;
    private final List<StoryDetailScreen> storyDetailScreens;
    private final List<StorySectionInfo> sectionInfo;
    /**
     * Stored as given and not checked against sectionInfo, so it can differ from the list size
     * unless the mask constructor derives it.
     */
    private final int numSections;

    public final String getStoryId() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryUiData.class, "a", null);
        // Shared getter pattern: a patch that does not call super supplies the value, cast to the
        // return type, otherwise the field is returned; later getters use keys b to f.
        return patch != null && !patch.callSuper() ? (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.storyId;
    }

    public final String getSubjectSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryUiData.class, "b", null);
        return patch != null && !patch.callSuper() ? (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.subjectSlug;
    }

    public final IntroStoryScreen getIntroScreen() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryUiData.class, "c", null);
        return patch != null && !patch.callSuper() ? (IntroStoryScreen)((IntroStoryScreen)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.storyIntroStoryScreen;
    }

    public final CompletedStoryScreen getCompletedScreen() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryUiData.class, "d", null);
        return patch != null && !patch.callSuper() ? (CompletedStoryScreen)((CompletedStoryScreen)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.storyCompletedStoryScreen;
    }

    public final List<StoryDetailScreen> getCards() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryUiData.class, "e", null);
        // Returns the stored detail screen list itself, the same reference the constructor
        // received, so if that list is mutable, changes made through it are visible to every
        // holder.
        return patch != null && !patch.callSuper() ? (List)((List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.storyDetailScreens;
    }

    public final List<StorySectionInfo> getSections() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryUiData.class, "f", null);
        return patch != null && !patch.callSuper() ? (List)((List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.sectionInfo;
    }

    public StoryUiData(String storyId, String subjectSlug, IntroStoryScreen storyIntroStoryScreen, CompletedStoryScreen storyCompletedStoryScreen, List<StoryDetailScreen> storyDetailScreens, List<StorySectionInfo> sectionInfo, int numSections) {
        // Each check throws at once for a null argument, naming it, so no field is assigned when
        // any of the five is null.
        Intrinsics.checkParameterIsNotNull(storyId, "storyId");
        Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
        Intrinsics.checkParameterIsNotNull(storyIntroStoryScreen, "storyIntroStoryScreen");
        Intrinsics.checkParameterIsNotNull(storyDetailScreens, "storyDetailScreens");
        Intrinsics.checkParameterIsNotNull(sectionInfo, "sectionInfo");
        this.storyId = storyId;
        this.subjectSlug = subjectSlug;
        this.storyIntroStoryScreen = storyIntroStoryScreen;
        // Stored without a check, the only nullable reference field.
        this.storyCompletedStoryScreen = storyCompletedStoryScreen;
        this.storyDetailScreens = storyDetailScreens;
        this.sectionInfo = sectionInfo;
        this.numSections = numSections;
    }

    // When bit 0x40 of the mask is set, the section count defaults to the size of the section list.
    public StoryUiData(String storyId, String subjectSlug, IntroStoryScreen storyIntroStoryScreen, CompletedStoryScreen storyCompletedStoryScreen, List storyDetailScreens, List sectionInfo, int numSections, int mask, DefaultConstructorMarker marker) {
        // Example: bit 64 set and a section list of three entries gives a count of 3 whatever
        // count is passed; other bits are ignored. size() runs before the main constructor's null
        // checks, so a null section list with this bit set fails here instead.
        this(storyId, subjectSlug, storyIntroStoryScreen, storyCompletedStoryScreen, storyDetailScreens, sectionInfo, (mask & 64) != 0 ? sectionInfo.size() : numSections);
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryUiData.class, "equals", Object.class);
        if(patch!=null){
            // A patch requesting the super call yields Object's identity equality, skipping the
            // seven-field comparison.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof StoryUiData) {
                StoryUiData other = (StoryUiData) o;
                // Lists compare element by element through List.equals, so equal data needs equal
                // screens in the same order; the count compares by value.
                if (Intrinsics.areEqual(this.storyId, other.storyId) && Intrinsics.areEqual(this.subjectSlug, other.subjectSlug) && Intrinsics.areEqual(this.storyIntroStoryScreen, other.storyIntroStoryScreen) && Intrinsics.areEqual(this.storyCompletedStoryScreen, other.storyCompletedStoryScreen) && Intrinsics.areEqual(this.storyDetailScreens, other.storyDetailScreens) && Intrinsics.areEqual(this.sectionInfo, other.sectionInfo) && this.numSections == other.numSections) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryUiData.class, "hashCode", null);
        if(patch!=null){
            // With a patch requesting super, the hash is Object's identity hash, not the field
            // chain below.
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));

        }
        else {
            String text = this.storyId;
            // Same 31-multiplier chain in equals' field order, with null counting 0; the count is
            // added last without another multiply, so two objects differing only by a count of 2
            // versus 3 have hashes exactly 1 apart.
            int result = (text != null ? text.hashCode() : 0) * 31;
            text = this.subjectSlug;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            IntroStoryScreen intro = this.storyIntroStoryScreen;
            result = (result + (intro != null ? intro.hashCode() : 0)) * 31;
            CompletedStoryScreen completed = this.storyCompletedStoryScreen;
            result = (result + (completed != null ? completed.hashCode() : 0)) * 31;
            List list = this.storyDetailScreens;
            result = (result + (list != null ? list.hashCode() : 0)) * 31;
            list = this.sectionInfo;
            return (result + (list != null ? list.hashCode() : 0)) * 31 + this.numSections;
        }
    }

    public String toString() {
        Patch patch= EvdezoCrashReporter.getPatch(StoryUiData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
            }
            return super.toString();
        } else {
            // Screens and lists print through their own toString, so output length grows with the
            // number of screens.
            return "StoryUiData(storyId=" + this.storyId + ", subjectSlug=" + this.subjectSlug + ", storyIntroStoryScreen=" + this.storyIntroStoryScreen + ", storyCompletedStoryScreen=" + this.storyCompletedStoryScreen + ", storyDetailScreens=" + this.storyDetailScreens + ", sectionInfo=" + this.sectionInfo + ", numSections=" + this.numSections + ")";
        }
    }
}
