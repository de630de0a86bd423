/*
 * Holds the main live-classes page as parsed by Gson. It has two lists (today's classes and
 * upcoming classes), two total counts stored as boxed Integers, and five display strings. Only the
 * two lists can be replaced after parsing, through their setters; the counts have no getters and
 * are read only by equals, hashCode and toString. Every accessor first asks the crash reporter for
 * a patch keyed by this class, a name string and a parameter type, and a patch that does not ask
 * to call super replaces the body. A getter and a setter can share a name key, because the lookup
 * also passes the parameter type.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class LiveClassMainPageData {
    /**
     * Gson sets these fields by reflection through the implicit no-argument constructor. Any key
     * missing from the JSON leaves its field null, and every getter can return that null.
     */
    @SerializedName("todays_live_classes")
    private List<LiveClass> todaysLiveClasses;
    /**
     * The count is boxed, so an absent count stays null instead of becoming 0. In equals, a null
     * count therefore differs from a count of 0.
     */
    @SerializedName("all_channels_total_count")
    private Integer allChannelsTotalCount;
    @SerializedName("channels_display_title")
    private String channelsDisplayTitle;
    @SerializedName("description")
    private String description;
    @SerializedName("main_title")
    private String mainTitle;
    @SerializedName("todays_live_classes_display_title")
    private String todaysLiveClassesDisplayTitle;
    @SerializedName("upcoming_display_title")
    private String upcomingDisplayTitle;
    @SerializedName("upcoming_live_classes")
    private List<LiveClass> upcomingLiveClasses;
    @SerializedName("upcoming_live_classes_total_count")
    private Integer upcomingLiveClassesTotalCount;

    /** Returns today's live classes. */
    public final List<LiveClass> getTodaysLiveClasses() {
        // A Evdezo patch, when present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "a", null);
        // With no patch, or one that asks to call super, this returns the stored list, which may
        // be null or may have been replaced through the setter.
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.todaysLiveClasses;
    }

    /** Sets today's live classes. */
    public final void setTodaysLiveClasses(List<LiveClass> todaysLiveClasses) {
        // This shares the "a" key with getTodaysLiveClasses but passes List.class as the parameter
        // type, so the lookup can tell the setter apart from the getter.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            // The patch receives the new list as its only argument. The return right after it
            // keeps the assignment below from running.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{todaysLiveClasses})
                    .toPatchJoinPoint());
            return;
        }
        // The reference is stored as given, with no copy, so this object and the caller share the
        // same list and later changes to it show in equals and hashCode.
        this.todaysLiveClasses = todaysLiveClasses;
    }

    /** Returns the channels display title. */
    public final String getChannelsDisplayTitle() {
        // Each string getter from here uses its own name key with no parameter type, and returns
        // the parsed value or null when the key was absent.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.channelsDisplayTitle;
    }

    /** Returns the description. */
    public final String getDescription() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.description;
    }

    /** Returns the main title. */
    public final String getMainTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.mainTitle;
    }

    /** Returns today's live classes display title. */
    public final String getTodaysLiveClassesDisplayTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.todaysLiveClassesDisplayTitle;
    }

    /** Returns the upcoming display title. */
    public final String getUpcomingDisplayTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.upcomingDisplayTitle;
    }

    /** Sets the upcoming live classes. */
    public final void setUpcomingLiveClasses(List<LiveClass> upcomingLiveClasses) {
        // Uses key "b" with List.class, which keeps this lookup apart from
        // getChannelsDisplayTitle's "b" lookup with no parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "b", List.class);
        if (patch != null && !patch.callSuper()) {
            // As in the other setter, a replacing patch gets the list as its single argument, and
            // the early return leaves the field untouched by this method.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{upcomingLiveClasses})
                    .toPatchJoinPoint());
            return;
        }
        // Stores the reference as given, shared with the caller, the same way setTodaysLiveClasses
        // does.
        this.upcomingLiveClasses = upcomingLiveClasses;
    }

    /** Returns the upcoming live classes. */
    public final List<LiveClass> getUpcomingLiveClasses() {
        // Without a replacing patch, this returns the upcoming list as parsed or as last set,
        // possibly null.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.upcomingLiveClasses;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "equals", Object.class);
        // A call-super patch makes equality Object's identity test, ignoring all nine fields.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof LiveClassMainPageData) {
                LiveClassMainPageData other = (LiveClassMainPageData) o;
                // All nine fields must match by areEqual, which counts two nulls as equal. The
                // lists compare element by element in order, and the counts compare as Integer
                // values.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.todaysLiveClasses, other.todaysLiveClasses)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.allChannelsTotalCount, other.allChannelsTotalCount)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.channelsDisplayTitle, (Object) other.channelsDisplayTitle)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.description, (Object) other.description)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.mainTitle, (Object) other.mainTitle)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.todaysLiveClassesDisplayTitle, (Object) other.todaysLiveClassesDisplayTitle)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.upcomingDisplayTitle, (Object) other.upcomingDisplayTitle)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.upcomingLiveClasses, other.upcomingLiveClasses)
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.upcomingLiveClassesTotalCount, other.upcomingLiveClassesTotalCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Starts from today's list hash, then for each later field in declaration order multiplies
        // by 31 and adds that field's hash, or 0 for null. With every field null the result is 0.
        int result = this.todaysLiveClasses != null ? this.todaysLiveClasses.hashCode() : 0;
        result = result * 31;
        // For example, if only allChannelsTotalCount is 3, the sum is 3 here and is then
        // multiplied by 31 seven more times. That gives 3 * 31^7, which overflows int and wraps to
        // 933463709.
        result = result + (this.allChannelsTotalCount != null ? this.allChannelsTotalCount.hashCode() : 0);
        result = result * 31;
        result = result + (this.channelsDisplayTitle != null ? this.channelsDisplayTitle.hashCode() : 0);
        result = result * 31;
        result = result + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31;
        result = result + (this.mainTitle != null ? this.mainTitle.hashCode() : 0);
        result = result * 31;
        result = result + (this.todaysLiveClassesDisplayTitle != null ? this.todaysLiveClassesDisplayTitle.hashCode() : 0);
        result = result * 31;
        result = result + (this.upcomingDisplayTitle != null ? this.upcomingDisplayTitle.hashCode() : 0);
        result = result * 31;
        result = result + (this.upcomingLiveClasses != null ? this.upcomingLiveClasses.hashCode() : 0);
        result = result * 31;
        // The last field is added without a further multiplication, so it affects the hash with
        // weight 1.
        result = result + (this.upcomingLiveClassesTotalCount != null ? this.upcomingLiveClassesTotalCount.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainPageData.class, "toString", null);
        // A call-super patch yields Object's default class-name-and-hash text rather than the
        // field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Lists all nine fields in declaration order; null fields print as "null", and the lists
        // print through their own toString.
        return "LiveClassMainPageData(todayLiveClasses=" + this.todaysLiveClasses + ", allChannelsTotalCount=" + this.allChannelsTotalCount + ", channelsDisplayTitle=" + this.channelsDisplayTitle + ", description=" + this.description + ", mainTitle=" + this.mainTitle + ", todaysLiveClassesDisplayTitle=" + this.todaysLiveClassesDisplayTitle + ", upcomingDisplayTitle=" + this.upcomingDisplayTitle + ", upcomingLiveClasses=" + this.upcomingLiveClasses + ", upcomingLiveClassesTotalCount=" + this.upcomingLiveClassesTotalCount + ")";
    }
}
