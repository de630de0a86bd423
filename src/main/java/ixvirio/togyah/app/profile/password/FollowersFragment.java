/*
 * Specialises the parent follow-list screen to list a user's followers. The factory only attaches
 * the arguments. onCreate copies user_id into the inherited userId, and onCreateView sets the
 * inherited listType label from a string resource before delegating to the parent's onCreateView.
 * The same userId is reported again through the event parameters.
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
public class FollowersFragment extends FollowListFragment {

    /**
     * The bundle must carry user_id as a long; onCreate reads it through getArguments(), so a null
     * bundle fails there.
     */
    public static FollowersFragment newInstance(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(FollowersFragment.class, "a", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (FollowersFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FollowersFragment.class).setArguments(new Object[]{bundle}).toPatchJoinPoint());
        }
        FollowersFragment f = new FollowersFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FollowersFragment.class, "onCreate", Bundle.class);
        // With a patch that asks for the parent call, execution falls through, so super.onCreate
        // runs and userId is still read.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onCreate(savedInstanceState);
        // getLong yields 0 when the key is missing.
        userId = getArguments().getLong("user_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FollowersFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
            }
            // Here listType is not set before the parent builds the view.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        listType = getResources().getString(R.string.profile_followers);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected String[] getEventParams() {
        Patch patch = EvdezoCrashReporter.getPatch(FollowersFragment.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Two strings: a fixed context label and the user id in decimal; for example, user 42
        // gives secondary_user_profile and "42".
        return new String[] {"secondary_user_profile", String.valueOf(userId) };
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(FollowersFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "user_profile.followers";
    }
}
