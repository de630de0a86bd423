/*
 * Shows another user's profile by placing an OthersProfileFragment for a resolved user id into
 * R.id.container. setupViews and onNewIntent both resolve the id through a(Intent). That method
 * reads the user_id extra and, when it is 0, falls back to the intent's data URI or the path of a
 * Branch deep link. setupViews also observes the view model's follow event and leaves the screen
 * when it fires. onBackPressed returns the user id and follow state as RESULT_OK once profile data
 * has loaded. The Companion starts this activity with a user_id extra, with or without a request
 * code, and most methods first ask EvdezoCrashReporter for a Patch, deferring to it when its
 * callSuper() is false.
 */
package ixvirio.togyah.app.v3.profile.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.profile.ui.leaderboard.OthersProfileFragment;
import ixvirio.togyah.app.v3.profile.viewmodel.ProfileViewModel;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;

@EvdezoInclude
public final class ProfileActivity extends ViewModelActivity {
    /**
     * Single Companion instance. The null DefaultConstructorMarker only selects the public
     * constructor, which forwards to the private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form).
    public static void createUserProfileActivity(int requestCode, WeakReference<Activity> contextRef, int userId) {
        // The int id is widened to long and the screen is started for a result under requestCode.
        // The caller's onActivityResult then receives what onBackPressed sets.
        Companion.a(requestCode, contextRef, (long) userId);
    }
    /**
     * Map from a view id to the View found for it, created on first use by findCachedView.
     */
    private HashMap viewCache103;

    @Override
    public SchedulerViewModel getViewModel2() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The ProfileViewModel from f() is returned under the SchedulerViewModel type the
            // overridden method declares.
            return (SchedulerViewModel) this.f();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "onNewIntent", Intent.class);
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[1];
            argumentArray[0] = intent;
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
        } else {
            super.onNewIntent(intent);
            // Resolves the user id from the delivered intent and replaces the shown fragment, so
            // this running instance switches to the newly requested user.
            this.a(intent);
        }
    }

    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[0];
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
        } else {
            this.applyStatusBarColor(R.color.black);
            // Passing null makes a() read getIntent(). The fragment is placed before h() registers
            // the follow-event observer.
            this.a((Intent) null);
            this.h();
        }
    }

    private final void h() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[0];
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
        } else {
            // Leave the screen when the view model signals that it is done.
            ((ProfileViewModel) this.getViewModel()).getFollowEvent().observe((LifecycleOwner) this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    // getClass() here is the anonymous observer's class, so its patches are keyed
                    // on that class and not on ProfileActivity.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] argumentArray = new Object[1];
                        argumentArray[0] = value;
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
                    } else {
                        // The value is cast to Boolean, but a(Boolean) never reads it. Every
                        // emission, true or false, therefore runs onBackPressed and the result it
                        // sets.
                        this.a((Boolean) value);
                    }
                }

                public final void a(Boolean it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                    if (patch != null && !patch.callSuper()) {
                        Object[] argumentArray = new Object[1];
                        argumentArray[0] = it;
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
                    } else {
                        ProfileActivity.this.onBackPressed();
                    }
                }
            });
        }
    }

    private final void a(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", Intent.class);
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[1];
            argumentArray[0] = intent;
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
        } else {
            // A missing extra reads as 0, and 0 is treated as no id, which sends the code into the
            // URI fallbacks below.
            long userId = (intent != null ? intent : this.getIntent()).getLongExtra("user_id", 0L);

            if (userId == 0L) {
                if (intent == null) {
                    intent = this.getIntent();
                }

                // intent was replaced by getIntent() above when it was null, but getIntent() can
                // itself be null, hence this check.
                Uri data = intent != null ? intent.getData() : null;
                // Without a data uri, take the user id from the path of the Branch deep link.
                if (data == null && Branch.isAutoDeepLinkLaunch((Activity) this)) {
                    // Any exception from the Branch lookup, its parameters or the decoding is
                    // swallowed and leaves data null.
                    try {
                        Branch branch = Branch.getInstance(this.getApplicationContext());
                        Intrinsics.checkExpressionValueIsNotNull((Object) branch, "Branch.getInstance(applicationContext)");
                        data = Uri.parse("https://" + URLDecoder.decode(branch.getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
                    } catch (Exception ignored) {
                    }
                }

                if (data != null) {
                    // The second path segment is taken as the id. For "user/profile/42" the host
                    // is "user", the segments are [profile, 42] and the id is 42. A shorter path
                    // or a non-numeric segment leaves userId at 0.
                    try {
                        Long pathUserId = Long.valueOf(data.getPathSegments().get(1));
                        Intrinsics.checkExpressionValueIsNotNull((Object) pathUserId, "java.lang.Long.valueOf(data.pathSegments[1])");
                        userId = pathUserId;
                    } catch (IndexOutOfBoundsException | NumberFormatException ignored) {
                    }
                }
            }

            // replace swaps out whatever fragment is in R.id.container, leaving one
            // OthersProfileFragment tagged with its simple class name. If no id was found, the
            // fragment is built with 0. commit() schedules the change rather than running it at
            // once.
            this.getSupportFragmentManager().beginTransaction().replace(R.id.container, (Fragment) OthersProfileFragment.Factory.newInstance(userId), OthersProfileFragment.class.getSimpleName()).commit();
        }
    }

    public ProfileViewModel f() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Activity-scoped lookup with the base class's factory, so repeated calls and
            // configuration changes return the same ProfileViewModel instance.
            ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, this.getViewModelFactory()).get(ProfileViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th…ileViewModel::class.java]");
            return (ProfileViewModel) viewModel;
        }
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            Object[] argumentArray = new Object[0];
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
        } else {
            // A result is set only once profile data has loaded. Otherwise the caller gets
            // RESULT_CANCELED, the default. RESULT_OK carries user_id and is_followed.
            if (((ProfileViewModel) this.getViewModel()).getProfile() != null) {
                // Both extras go in through the Serializable overload of putExtra, as a boxed Long
                // and a boxed Boolean, with the profile read again for each.
                Intent intent = new Intent();
                ProfileViewModel viewModel = (ProfileViewModel) this.getViewModel();
                ProfileData profileData = viewModel.getProfile();
                intent.putExtra("user_id", (Serializable) (profileData != null ? Long.valueOf(profileData.getUserId()) : null));
                viewModel = (ProfileViewModel) this.getViewModel();
                profileData = viewModel.getProfile();
                intent.putExtra("is_followed", (Serializable) (profileData != null ? Boolean.valueOf(profileData.isFollowed()) : null));
                this.setResult(RESULT_OK, intent);
            }

            // setResult runs before super.onBackPressed, so the result is in place before the
            // default back handling.
            super.onBackPressed();
        }
    }

    @Override
    public View findCachedView(int i) {
        // Unlike the other guards, a patch whose callSuper() is true sends the lookup to
        // super.findCachedView instead of the local cache.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "a", Integer.TYPE);
        if (patch != null) {
            return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint()) : super.findCachedView(i));
        } else {
            // A missing id caches null, and null reads as a miss, so findViewById runs again on
            // the next call for that id.
            if (this.viewCache103 == null) {
                this.viewCache103 = new HashMap();
            }

            View view = (View) this.viewCache103.get(Integer.valueOf(i));

            if (view == null) {
                View foundView = this.findViewById(i);
                this.viewCache103.put(Integer.valueOf(i), foundView);
                view = foundView;
            }

            return view;
        }
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return R.layout.activity_profile_v3;
        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Plain start with no result. If the Context behind the weak reference has been collected,
         * nothing is launched and no error is raised.
         */
        public final void launch(WeakReference<Context> contextRef, long user_id) {
            Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.Companion.class, "a", WeakReference.class, Long.TYPE);
            if (patch != null && !patch.callSuper()) {
                Object[] argumentArray = new Object[2];
                argumentArray[0] = contextRef;
                argumentArray[1] = new Long(user_id);
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(contextRef, "contextRef");
                Context context = contextRef.get();
                if (context != null) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("user_id", user_id);
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Works like launch but needs an Activity so it can call startActivityForResult with code.
         * A collected reference again launches nothing.
         */
        public final void a(int code, WeakReference<Activity> contextRef, long user_id) {
            Patch patch = EvdezoCrashReporter.getPatch(ProfileActivity.Companion.class, "a", Integer.TYPE, WeakReference.class, Long.TYPE);
            if (patch != null && !patch.callSuper()) {
                Object[] argumentArray = new Object[3];
                argumentArray[0] = new Integer(code);
                argumentArray[1] = contextRef;
                argumentArray[2] = new Long(user_id);
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(argumentArray).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(contextRef, "contextRef");
                Activity activity = contextRef.get();
                if (activity != null) {
                    Intent intent = new Intent((Context) activity, ProfileActivity.class);
                    intent.putExtra("user_id", user_id);
                    activity.startActivityForResult(intent, code);
                }
            }
        }
    }
}
