/*
 * Runs fragment transactions on one container view. swapFragment stacks a new fragment over the
 * current one with slide animations and a back stack entry, and replaceFragment swaps the
 * container's content outright. Both check their object arguments through Kotlin's Intrinsics,
 * which throw on null. Both commit allowing state loss, so they can run after the host has saved
 * its state.
 */
package drarorex.library.utils.animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.R;

public final class FragmentTransactions {

    // Adds the fragment with slide animations, puts it on the back stack and hides the fragment currently in the container
    public static final void swapFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int id){
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        // The arguments are enter, exit, pop-enter and pop-exit: the new fragment slides in from
        // the right while the current one slides out left, and popping plays the reverse.
        transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left, R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
        transaction.add(id, fragment, tag);
        transaction.addToBackStack(tag);
        // This query runs before the commit, so it returns the fragment showing now rather than
        // the one just added.
        Fragment removingFragment = fragmentManager.findFragmentById(id);
        // An empty container throws here, so swapFragment needs a fragment already present in id.
        if (removingFragment == null) Intrinsics.throwNpe();
        transaction.hide(removingFragment);
        transaction.commitAllowingStateLoss();
    }

    public static final void replaceFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int id) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
        // The replace is not put on the back stack, so Back does not bring the previous fragment
        // back.
        transaction.replace(id, fragment, tag);
        transaction.commitAllowingStateLoss();
    }



}
