/*
 * Holds the four strings shown on an intro card and registers itself with TypedItem as
 * CardType.INTRO. Every accessor, and equals, hashCode and toString, first asks
 * EvdezoCrashReporter.getPatch for a replacement keyed by class, a short name and the parameter
 * type. When one is found and callSuper() is false, the replacement's result is returned;
 * otherwise the plain field logic runs. Only goalName can change after construction, through
 * setGoalName, so two equal objects can stop being equal, and a hash can change, after that call.
 */
package ixvirio.togyah.app.v3.domain.story2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Accessor names are looked up by name in the Evdezo patch calls and must stay as they are.
@EvdezoInclude
public final class IntroStoryScreen extends TypedItem {
    private final String chapterName;
    private final String topicName;
    private final String coverUrl;
    /**
     * Not final, unlike the other three fields, because setGoalName rewrites it. Since equals and
     * hashCode read it, an instance held as a hash key should not have it changed.
     */
    private String goalName;

    // Kotlin default-arguments constructor: goalName defaults to null when bit 8 of the mask is set.
    public IntroStoryScreen(String chapterName, String topicName, String coverUrl, String goalName, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 8 gives goalName null whatever was passed, while a mask of 0 keeps
        // the passed goalName. The marker argument only sets this signature apart from the
        // four-argument one and is otherwise ignored.
        this(chapterName, topicName, coverUrl, (mask & 8) != 0 ? null : goalName);
    }

    public final String getChapterName() {
        // The lookup key is "a" with no parameter type. setGoalName also uses "a" but with
        // String.class, so the two are told apart by parameter type, not by name.
        Patch h = EvdezoCrashReporter.getPatch(IntroStoryScreen.class, "a", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapterName;
    }

    public final void setGoalName(String goalName) {
        Patch h = EvdezoCrashReporter.getPatch(IntroStoryScreen.class, "a", String.class);
        if (h != null && !h.callSuper()) {
            // The patch receives goalName as its single argument, and the return skips the
            // assignment below, so under an active patch the field is not written here.
            h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ goalName}).toPatchJoinPoint());
            return;
        }
        this.goalName = goalName;
    }

    public final String getTopicName() {
        Patch h = EvdezoCrashReporter.getPatch(IntroStoryScreen.class, "b", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.topicName;
    }

    public final String getGoalName() {
        Patch h = EvdezoCrashReporter.getPatch(IntroStoryScreen.class, "c", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.goalName;
    }

    public IntroStoryScreen(String chapterName, String topicName, String coverUrl, String goalName) {
        // Passes the card type INTRO to TypedItem; the remaining constant arguments are handled by
        // TypedItem.
        super(CardType.INTRO, false, 0, 4, null);
        this.chapterName = chapterName;
        this.topicName = topicName;
        this.coverUrl = coverUrl;
        this.goalName = goalName;
    }

    @Override
    public boolean equals(Object o) {
        Patch h = EvdezoCrashReporter.getPatch(IntroStoryScreen.class, "equals", Object.class);
        if (h != null && !h.callSuper()) {
            return Conversions.booleanValue(h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ o}).toPatchJoinPoint()));
        }
        if (this == o) {
            return true;
        } else {
            // Compares all four fields with Intrinsics.areEqual, which treats two nulls as equal;
            // state inherited from TypedItem is not compared.
            return o instanceof IntroStoryScreen && Intrinsics.areEqual(this.chapterName, ((IntroStoryScreen) o).chapterName) && Intrinsics.areEqual(this.topicName, ((IntroStoryScreen) o).topicName) && Intrinsics.areEqual(this.coverUrl, ((IntroStoryScreen) o).coverUrl) && Intrinsics.areEqual(this.goalName, ((IntroStoryScreen) o).goalName);
        }
    }

    @Override
    public int hashCode() {
        Patch h = EvdezoCrashReporter.getPatch(IntroStoryScreen.class, "hashCode", null);
        if (h != null && !h.callSuper()) {
            return Conversions.intValue(h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Folds the same four fields as equals with a multiplier of 31, counting null as 0. For
        // example, with only goalName set, the result is goalName.hashCode(), because each earlier
        // null step contributes 0.
        return ((((this.chapterName != null ? this.chapterName.hashCode() : 0) * 31 + (this.topicName != null ? this.topicName.hashCode() : 0)) * 31 + (this.coverUrl != null ? this.coverUrl.hashCode() : 0)) * 31 + (this.goalName != null ? this.goalName.hashCode() : 0));
    }

    @Override
    public String toString() {
        Patch h = EvdezoCrashReporter.getPatch(IntroStoryScreen.class, "toString", null);
        if (h != null && !h.callSuper()) {
            return (String) h.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(h.getClassForPatch()).setMethod(h.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Null fields print as the text "null" inside the listing.
        return "IntroStoryScreen(chapterName=" + this.chapterName + ", topicName=" + this.topicName + ", coverUrl=" + this.coverUrl + ", goalName=" + this.goalName + ")";
    }
}
