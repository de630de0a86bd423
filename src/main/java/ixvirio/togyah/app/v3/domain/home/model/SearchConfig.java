/*
 * Carries the home screen's search settings: an enabled flag and a list of experiment strings,
 * plus a proUser flag that only the three-argument constructor sets. a(), getSearchExperimentList
 * and the equals, hashCode and toString overrides try an EvdezoCrashReporter patch first. They use
 * its result when callSuper() is false. isProUser reads its field with no lookup, and proUser
 * takes no part in equality, hashing or the string form.
 */
package ixvirio.togyah.app.v3.domain.home.model;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class SearchConfig {
    private final boolean searchEnabled;
    /**
     * Not null-checked. A null list is stored, compares equal to another null list and adds 0 to
     * the hash.
     */
    private final List<String> searchExperimentList;
    /**
     * Not final. It keeps its default false unless the three-argument constructor sets it, so two
     * configs differing only here are equal.
     */
    private boolean proUser;

    public SearchConfig(boolean searchEnabled, List<String> searchExperimentList) {
        this.searchEnabled = searchEnabled;
        this.searchExperimentList = searchExperimentList;
    }

    public final boolean a() {
        // a() returns searchEnabled under key "a". A patched value is unboxed by
        // Conversions.booleanValue.
        Patch patch = EvdezoCrashReporter.getPatch(SearchConfig.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.searchEnabled;
    }

    public final List<String> getSearchExperimentList() {
        // Key "b". Unpatched, returns the stored list itself, so callers share it with this
        // instance.
        Patch patch = EvdezoCrashReporter.getPatch(SearchConfig.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.searchExperimentList;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchConfig.class, "equals", Object.class);
        if (patch != null) {
            // A patch with callSuper() true yields Object's identity equality rather than the
            // field comparison below.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // Without a patch, the same reference is equal at once. Otherwise obj must be a
        // SearchConfig with the same flag and a list equal under Intrinsics.areEqual, where two
        // nulls match.
        if (this != obj) {
            if (obj instanceof SearchConfig) {
                SearchConfig searchConfig = (SearchConfig) obj;
                if ((this.searchEnabled == searchConfig.searchEnabled ? 1 : 0) != 0 && Intrinsics.areEqual((Object) this.searchExperimentList, (Object) searchConfig.searchExperimentList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchConfig.class, "hashCode", null);
        int i = 0;
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The flag adds 1 or 0, multiplied by 31, and the list hash (0 for null) is added last.
        // Example: enabled with a null list gives 31, and disabled with a list L gives just
        // L.hashCode().
        int searchEnabled = this.searchEnabled ? 1 : 0;
        int hashCode = (searchEnabled != 0 ? 1 : searchEnabled) * 31;
        List<String> list = this.searchExperimentList;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SearchConfig.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Object's default form is used when a patch asks for the superclass behaviour.
            return super.toString();
        }
        return "SearchConfig(searchEnabled=" + this.searchEnabled + ", searchExperimentList=" + this.searchExperimentList + ")";
    }

    /**
     * Runs the two-argument constructor first, then stores proUser. No argument is checked in
     * either constructor.
     */
    public SearchConfig(boolean searchEnabled, List<String> searchExperimentList, boolean proUser) {
        this(searchEnabled, searchExperimentList);
        this.proUser = proUser;
    }

    public final boolean isProUser() {
        return this.proUser;
    }
}
