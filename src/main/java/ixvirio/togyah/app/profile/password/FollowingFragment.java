/*
 * Supplies the following-list variant of FollowListFragment. newInstance attaches the caller's
 * Bundle, and onCreate copies that Bundle's "user_id" long into the inherited userId. onCreateView
 * sets the inherited listType from the profile_following string before handing view creation to
 * the parent. The two analytics hooks report a fixed page name and parameters built from userId.
 * Each method first looks up a patch from EvdezoCrashReporter under a key ("a", "b", "c" or the
 * method's own name) together with its parameter types.
 */
package ixvirio.togyah.app.profile.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class FollowingFragment extends FollowListFragment {

	/**
	 * Every method here first asks EvdezoCrashReporter for a patch; if one exists and callSuper()
	 * is false, the patch's result replaces the body below.
	 */
	public static FollowingFragment newInstance(Bundle args) {
		// The lookup uses the key "a" and the Bundle parameter type. A patch's return value is
		// cast to FollowingFragment, so it must produce one.
		Patch evdezoPatch = EvdezoCrashReporter.getPatch(FollowingFragment.class, "a", new Class[] {android.os.Bundle.class});
		if (evdezoPatch != null && !evdezoPatch.callSuper()) {
			return (ixvirio.togyah.app.profile.password.FollowingFragment) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(ixvirio.togyah.app.profile.password.FollowingFragment.class).setArguments(new Object[] {args}).toPatchJoinPoint());
		}
		FollowingFragment fragment = new FollowingFragment();
		// Arguments are attached here because onCreate later reads "user_id" from getArguments().
		// A fragment created without this method would call getLong on null there.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Patch evdezoPatch = EvdezoCrashReporter.getPatch(FollowingFragment.class, "onCreate", new Class[] {android.os.Bundle.class});
		if (evdezoPatch != null && !evdezoPatch.callSuper()) {
			evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {savedInstanceState}).toPatchJoinPoint());
			return;
		}
		super.onCreate(savedInstanceState);
		// Bundle.getLong returns 0 when "user_id" is absent, so a missing id quietly becomes 0
		// rather than failing.
		userId = getArguments().getLong("user_id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Patch evdezoPatch = EvdezoCrashReporter.getPatch(FollowingFragment.class, "onCreateView", new Class[] {android.view.LayoutInflater.class, android.view.ViewGroup.class, android.os.Bundle.class});
		if (evdezoPatch != null) {
			if (!evdezoPatch.callSuper()) {
				return (android.view.View) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {inflater, container, savedInstanceState}).toPatchJoinPoint());
			};
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		// listType is assigned before super.onCreateView runs, so it is already set during the
		// parent's view creation. The patched branch above returns without assigning it.
		listType = getResources().getString(R.string.profile_following);

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected String[] getEventParams() {
		Patch evdezoPatch = EvdezoCrashReporter.getPatch(FollowingFragment.class, "c", null);
		if (evdezoPatch != null && !evdezoPatch.callSuper()) {
			return (java.lang.String[]) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
		}
		// userId is set in onCreate. For a user id of 42 this yields {"secondary_user_profile",
		// "42"}.
		return new String[] { "secondary_user_profile", String.valueOf(userId) };

	}

	@Override
	protected String getPageName() {
		Patch evdezoPatch = EvdezoCrashReporter.getPatch(FollowingFragment.class, "b", null);
		if (evdezoPatch != null && !evdezoPatch.callSuper()) {
			return (java.lang.String) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {}).toPatchJoinPoint());
		}
		return "user_profile.following";
	}

}
