/*
 * Supplies a two-tab pager with fixed tab titles and two exam list fragments. The tab count comes
 * from the titles array, so getPageTitle and getItem only handle positions 0 and 1. Each method
 * first looks up a runtime patch from EvdezoCrashReporter under a short key. When a patch is found
 * and callSuper() is false, its result is returned instead of the method body.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ixvirio.togyah.app.v3.tests.ui.customtest.ExamsListFragment;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ExamsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * The index in this array is the tab position, and its length also sets getCount. A title
     * added here without a matching case in getItem would make that tab throw.
     */
    private final String[] titles = {"ALL TESTS", "ATTEMPTED"};

    /**
     * Both fragments are built once, with the arguments 4 and 5, when the adapter is constructed.
     * getItem hands back these same instances on every call.
     */
    private ExamsListFragment allTestsFragment = ExamsListFragment.Companion.newInstance(4);
    private ExamsListFragment attemptedFragment = ExamsListFragment.Companion.newInstance(5);

    public ExamsPagerAdapter(FragmentManager childFragmentManager) {
        super(childFragmentManager);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The lookup key is "c" with an int parameter; the position is boxed into the argument
        // array that is handed to the patch.
        Patch patch = EvdezoCrashReporter.getPatch(ExamsPagerAdapter.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            return (CharSequence) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // A position outside 0..1 throws ArrayIndexOutOfBoundsException here.
        return titles[position];
    }

    @Override
    public int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsPagerAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsPagerAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Fragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
        }
        // Positions other than 0 and 1 leave fragment null, so the check below throws a
        // NullPointerException instead of returning null to the pager.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = allTestsFragment;
                break;
            case 1:
                fragment = attemptedFragment;
                break;
        }
        if (fragment == null) {
            Intrinsics.throwNpe();
        }
        return fragment;
    }
}
