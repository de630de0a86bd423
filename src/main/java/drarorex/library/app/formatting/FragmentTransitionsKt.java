/*
 * Wraps fragment transactions with optional slide animations. Each helper gets a transaction from
 * the manager's a(), sets enter and exit animations only when shouldAnimate is true, places the
 * fragment in the given container under addStateTag, and then calls d(). The left and right
 * variants differ only in animation direction and call b(container, frag, tag). The bottom variant
 * calls a(container, frag, tag) instead and, when asked, a(tag). A null transaction makes every
 * helper do nothing.
 */
package drarorex.library.app.formatting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.R;

public final class FragmentTransitionsKt
{
	public static /* synthetic */ void addOrReplaceDefault(FragmentManager $this$addOrReplaceDefault, Fragment frag, int container, String addStateTag, boolean shouldAnimate, int flags, Object o)
	{
		// When bit 4 of flags is set, the supplied tag is replaced by the fragment's simple class
		// name; for example, a fragment of class QuizFragment is tagged "QuizFragment". The call
		// then always goes to replaceAndSlideLeft.
		if ((flags & 4) != 0)
		{
			addStateTag = frag.getClass().getSimpleName();
		}
		replaceAndSlideLeft($this$addOrReplaceDefault, frag, container, addStateTag, shouldAnimate);
	}

	public static final void replaceAndSlideLeft(FragmentManager $this$replaceAndSlideLeft, Fragment frag, int container, String addStateTag, boolean shouldAnimate)
	{
		Intrinsics.checkParameterIsNotNull($this$replaceAndSlideLeft, "$this$replaceAndSlideLeft");
		Intrinsics.checkParameterIsNotNull(frag, "frag");
		FragmentTransaction transaction = $this$replaceAndSlideLeft.beginTransaction();
		if (transaction != null)
		{
			if (shouldAnimate)
			{
				transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
			}
			transaction.replace(container, frag, addStateTag);
			if (transaction != null)
			{
				transaction.commitAllowingStateLoss();
			}
		}
	}

	public static final void replaceAndSlideRight(FragmentManager $this$replaceAndSlideRight, Fragment frag, int container, String addStateTag, boolean shouldAnimate)
	{
		Intrinsics.checkParameterIsNotNull($this$replaceAndSlideRight, "$this$replaceAndSlideRight");
		Intrinsics.checkParameterIsNotNull(frag, "frag");
		FragmentTransaction transaction = $this$replaceAndSlideRight.beginTransaction();
		if (transaction != null)
		{
			if (shouldAnimate)
			{
				transaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
			}
			transaction.replace(container, frag, addStateTag);
			if (transaction != null)
			{
				transaction.commitAllowingStateLoss();
			}
		}
	}

	public static final void addAndSlideFromBottom(FragmentManager $this$addAndTopToBottom, Fragment frag, int container, String addStateTag, boolean shouldAnimate, boolean shouldAddToBackStack)
	{
		Intrinsics.checkParameterIsNotNull($this$addAndTopToBottom, "$this$addAndTopToBottom");
		Intrinsics.checkParameterIsNotNull(frag, "frag");
		FragmentTransaction transaction = $this$addAndTopToBottom.beginTransaction();
		if (transaction != null)
		{
			if (shouldAnimate)
			{
				transaction.setCustomAnimations(R.anim.activity_slide_in_bottom, R.anim.activity_slide_out_bottom);
			}
			transaction.add(container, frag, addStateTag);
			// The same addStateTag is passed to a(tag), so the tag used for the container entry is
			// reused here.
			if (shouldAddToBackStack)
			{
				transaction.addToBackStack(addStateTag);
			}
			if (transaction != null)
			{
				transaction.commitAllowingStateLoss();
			}
		}
	}
}
