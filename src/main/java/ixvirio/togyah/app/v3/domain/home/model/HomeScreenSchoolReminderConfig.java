/*
 * Holds the home screen's school reminder settings: a show flag, an optional list of
 * TopSchoolModel and an int duration. The three getters and the equals, hashCode and toString
 * overrides each consult EvdezoCrashReporter.getPatch first. They use the patch's apply result
 * when its callSuper() is false. The no-argument constructor builds an all-default instance by
 * passing a full mask to the mask constructor, which then calls the main constructor.
 */
package ixvirio.togyah.app.v3.domain.home.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.domain.interactor.school.TopSchoolModel;

@EvdezoInclude
public final class HomeScreenSchoolReminderConfig {
    private final boolean showSchoolReminder;
    /**
     * Never null-checked, so it may be null. Unpatched, getTopSchools returns this same list
     * object, so changes a caller makes to it are seen by this instance and alter its equals and
     * hashCode results.
     */
    private final ArrayList<TopSchoolModel> topSchools;
    private final int schoolReminderDuration;

    /**
     * Nothing is validated: a null list and any int duration, negative included, are stored as
     * given.
     */
    public HomeScreenSchoolReminderConfig(boolean showSchoolReminder, ArrayList<TopSchoolModel> topSchools, int schoolReminderDuration) {
        this.showSchoolReminder = showSchoolReminder;
        this.topSchools = topSchools;
        this.schoolReminderDuration = schoolReminderDuration;
    }

    public final boolean isShowSchoolReminder() {
        // Key "a". Without a patch, or with callSuper() true, returns the stored flag.
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenSchoolReminderConfig.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.showSchoolReminder;
    }

    public final ArrayList<TopSchoolModel> getTopSchools() {
        // Key "b". A patched result is cast to ArrayList, so a patch returning another list type
        // fails with ClassCastException.
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenSchoolReminderConfig.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.topSchools;
    }

    public final int getSchoolReminderDuration() {
        // Key "c". A patched result is unboxed through Conversions.intValue.
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenSchoolReminderConfig.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.schoolReminderDuration;
    }

    // Default-argument constructor: each set bit of mask replaces the matching argument with its default.
    public HomeScreenSchoolReminderConfig(boolean showSchoolReminder, ArrayList topSchools, int schoolReminderDuration, int mask, DefaultConstructorMarker marker) {
        // Bit 1 picks the flag, bit 2 the list and bit 4 the duration. For example, mask 2 keeps
        // the passed flag and duration but stores a null list.
        this((mask & 1) != 0 ? false : showSchoolReminder, (mask & 2) != 0 ? (ArrayList) null : topSchools, (mask & 4) != 0 ? 0 : schoolReminderDuration);
    }

    public HomeScreenSchoolReminderConfig() {
        // Mask 7 is 1|2|4, so all three placeholder arguments are replaced and the instance is
        // (false, null, 0).
        this(false, null, 0, 7, null);
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenSchoolReminderConfig.class, "equals", Object.class);
        if (patch != null) {
            // With callSuper() true, Object identity via super.equals decides, not the fields.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // Without a patch, the same reference is equal immediately. Otherwise the flag and
        // duration are compared by ==, and the lists by Intrinsics.areEqual: two nulls match, else
        // ArrayList.equals compares elements in order.
        if (this != obj) {
            if (obj instanceof HomeScreenSchoolReminderConfig) {
                HomeScreenSchoolReminderConfig homeScreenSchoolReminderConfig = (HomeScreenSchoolReminderConfig) obj;
                if ((this.showSchoolReminder == homeScreenSchoolReminderConfig.showSchoolReminder ? 1 : 0) != 0 && Intrinsics.areEqual(this.topSchools, homeScreenSchoolReminderConfig.topSchools)
                        && (this.schoolReminderDuration == homeScreenSchoolReminderConfig.schoolReminderDuration ? 1 : 0) != 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenSchoolReminderConfig.class, "hashCode", null);
        int i = 0;
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // A patch that defers to the superclass gets the identity hash, not the field-based
            // one.
            return Conversions.intValue(super.hashCode());
        }
        // A true flag contributes 1 and false 0, then the list hash (0 for null) and the duration
        // are folded in with factor 31. Example: true, null list, duration 5 gives (1*31+0)*31+5 =
        // 966, and the default instance hashes to 0.
        int showSchoolReminder = this.showSchoolReminder ? 1 : 0;
        int hashCode = (showSchoolReminder != 0 ? 1 : showSchoolReminder) * 31;
        ArrayList<TopSchoolModel> arrayList = this.topSchools;
        return (hashCode + (arrayList != null ? arrayList.hashCode() : i)) * 31 + this.schoolReminderDuration;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(HomeScreenSchoolReminderConfig.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The list prints through ArrayList's own toString, and a null list prints as "null".
        return "HomeScreenSchoolReminderConfig(showSchoolReminder=" + this.showSchoolReminder + ", topSchools=" + this.topSchools + ", schoolReminderDuration=" + this.schoolReminderDuration + ")";
    }
}
