/*
 * Shows the signed-in user's profile inside the dashboard and turns taps on it into navigation,
 * analytics events and view-model updates. State lives in the activity-scoped DashboardViewModel.
 * onStart asks it to load the profile, and its LiveData streams flow back through observers into
 * the badge, the option list, the avatar and the profile counts. onViewCreated must run setupViews
 * before observeViewModel, because the side-nav observer writes into the adapter that setupViews
 * creates; click streams are wired last. Views are reached through a per-fragment id cache that
 * onDestroyView empties. The static access methods let the anonymous consumers, observers and
 * NavItemHandler reach private members, each with its own patch lookup.
 */
package ixvirio.togyah.app.v3.dashboard.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileFollowFollowersActivity;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileSettings;
import ixvirio.togyah.app.newDesign.profile.models.AllExamStats;
import ixvirio.togyah.app.newDesign.profile.models.ExamStatsContainer;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.dashboard.model.NavItem;
import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType;
import ixvirio.togyah.app.v3.dashboard.ui.adapter.NavItemsAdapter;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;
import ixvirio.togyah.app.v3.profile.models.ProfileProgressModel;
import ixvirio.togyah.app.v3.profile.models.ProfileTab;
import ixvirio.togyah.app.v3.profile.ui.activities.ProfileDetailsActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.intercom.com.bumptech.glide.RequestManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.onboarding.ui.OnBoardingActivity;
import drarorex.library.base.BaseViewModel;
import drarorex.library.common.PhotoUrlSizes;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Profile tab of the dashboard. Every method first asks EvdezoCrashReporter for a patch keyed by
 * this class, a short method key and the parameter types. When a patch exists and callSuper() is
 * false, the patch result replaces the method body; otherwise the body below runs. Keys repeat
 * across methods ("a" is used many times), so only the parameter types tell them apart. Changing a
 * signature therefore changes which patch matches it.
 */
@EvdezoInclude
public final class MyProfileFragment extends ViewModelLayoutFragment {

   /**
    * Shared Companion instance. Its public constructor takes a marker argument that is passed null
    * here, and it exposes newInstance for creating the fragment.
    */
   public static final MyProfileFragment.Companion companion = new MyProfileFragment.Companion(null);
   /**
    * Cache from view id to View, created lazily by findCachedView and emptied by clearViewCache.
    * It stays null until the first lookup, so both methods handle the null case.
    */
   private HashMap viewCache92;
   /**
    * Created in setupViews and read by the side-nav observer through accessProfileOptionsAdapter.
    * Before setupViews runs it is null, and setItems on it would throw a NullPointerException.
    */
   private NavItemsAdapter profileOptionsAdapter;
   private boolean isAttached = true;

   /**
    * Gives inner classes the view model cast to DashboardViewModel. The cast holds because
    * createViewModel returns what createViewModel4 builds; any other model type would make it
    * throw ClassCastException.
    */
   public static final DashboardViewModel accessViewModel(MyProfileFragment fragment) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", MyProfileFragment.class);
      if (patch != null && !patch.callSuper()) {
         return (DashboardViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
               .setTarget(MyProfileFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
      }
      return (DashboardViewModel) fragment.getViewModel();
   }

   /**
    * Lets the following and followers click consumers reach the private openFollowScreen.
    * screenType reaches the "screen_type" intent extra unchanged.
    */
   public static final void accessOpenFollowScreen(MyProfileFragment fragment, int screenType) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", MyProfileFragment.class, int.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(MyProfileFragment.class)
               .setArguments(new Object[]{fragment, new Integer(screenType)}).toPatchJoinPoint());
         return;
      }
      fragment.openFollowScreen(screenType);
   }

   /**
    * Used by the profile image click when profile data has not arrived yet, so the user gets a
    * message instead of an empty settings screen.
    */
   public static final void accessShowSnackbar(MyProfileFragment fragment, View view, String text) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", MyProfileFragment.class, View.class, String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(MyProfileFragment.class)
               .setArguments(new Object[]{fragment, view, text}).toPatchJoinPoint());
         return;
      }
      fragment.showSnackbar(view, text);
   }

   /**
    * Called by the profileData observer for every value it receives, including a value delivered
    * again when the view restarts.
    */
   public static final void accessBindProfileData(MyProfileFragment fragment, ProfileData profileData) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", MyProfileFragment.class, ProfileData.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(MyProfileFragment.class)
               .setArguments(new Object[]{fragment, profileData}).toPatchJoinPoint());
         return;
      }
      fragment.bindProfileData(profileData);
   }

   /**
    * Called by NavItemHandler so the tap is logged before the identifier is posted to the view
    * model.
    */
   public static final void accessTrackNavItem(MyProfileFragment fragment, NavItem item) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", MyProfileFragment.class, NavItem.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(MyProfileFragment.class)
               .setArguments(new Object[]{fragment, item}).toPatchJoinPoint());
         return;
      }
      fragment.trackNavItem(item);
   }

   /**
    * Called by the onlineGameReady observer. The Boolean it carries is not passed on, so every
    * emission rebinds the user views, whether the value is true or false.
    */
   public static final void accessBindUser(MyProfileFragment fragment) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "b", MyProfileFragment.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(MyProfileFragment.class)
               .setArguments(new Object[]{fragment}).toPatchJoinPoint());
         return;
      }
      fragment.bindUser();
   }

   /**
    * Returns the adapter field as it is at call time, which is null if setupViews has not run yet.
    */
   public static final NavItemsAdapter accessProfileOptionsAdapter(MyProfileFragment fragment) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "c", MyProfileFragment.class);
      if (patch != null && !patch.callSuper()) {
         return (NavItemsAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
               .setTarget(MyProfileFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
      }
      return fragment.profileOptionsAdapter;
   }

   /**
    * getViewModel is cast to DashboardViewModel throughout, which relies on this method supplying
    * that type through createViewModel4.
    */
   @Override
   public BaseViewModel createViewModel() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "h", null);
      if (patch != null && !patch.callSuper()) {
         return (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return (BaseViewModel) createViewModel4();
   }

   // The dashboard view model is scoped to the hosting activity
   public DashboardViewModel createViewModel4() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         return (DashboardViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      // getActivity is null before attach and after detach, and in that case the code reaches the
      // RuntimeException below.
      FragmentActivity activity = getActivity();
      if (activity != null) {
         // ViewModelProviders.of(activity) returns the instance already stored for this activity
         // when there is one. This lets profile data and side-nav items outlive this fragment's
         // view and be shared with other fragments of the same activity.
         DashboardViewModel viewModel = ViewModelProviders.of(activity, getViewModelFactory())
               .get(DashboardViewModel.class);
         if (viewModel != null) {
            return viewModel;
         }
      }
      throw new RuntimeException("Fragment is not attached to an Activity");
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "onViewCreated", View.class, Bundle.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState})
               .toPatchJoinPoint());
         return;
      }
      // super runs first so the base fragment finishes its own view setup before this class
      // touches views.
      super.onViewCreated(view, savedInstanceState);
      // Must come before observeViewModel: the side-nav observer can fire right away with a cached
      // value and needs profileOptionsAdapter to exist.
      setupViews();
      observeViewModel();
      // Click streams are wired last, after the views they reference have been configured by
      // setupViews.
      setupClickListeners();
   }

   @Override
   public void onAttach(Context context) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "onAttach", Context.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
               .toPatchJoinPoint());
         return;
      }
      super.onAttach(context);
      // Marks the fragment as attached each time onAttach runs.
      this.isAttached = true;
   }

   private final void setupClickListeners() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "g", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      // RxView.clicks emits once per click. throttleFirst(500 ms) passes the first click and drops
      // any others inside the following 500 ms window. For taps at 0, 200 and 600 ms, only the
      // taps at 0 and 600 get through, so a double tap opens one screen. Errors go to
      // printStackTrace.
      Disposable subscription = com.jakewharton.rxbinding2.view.RxView.clicks((TextViewPlus) findCachedView(R.id.tv_follow_unfollow_change_class))
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{click})
                     .toPatchJoinPoint());
               return;
            }
            // setupViews labels this button with the change_class string. Tapping it starts
            // OnBoardingActivity from the hosting activity with a null extras bundle.
            OnBoardingActivity.Companion.start(MyProfileFragment.this.getActivity(), (Bundle) null);
         }
      }, Throwable::printStackTrace);
      // The subscription is added to the base fragment's CompositeDisposable so it is disposed
      // with the others. If getDisposables returns null, the subscription is simply not tracked.
      CompositeDisposable disposables = getDisposables();
      if (disposables != null) {
         disposables.add(subscription);
      }

      subscription = com.jakewharton.rxbinding2.view.RxView.clicks((AppCompatImageView) findCachedView(R.id.iv_profile))
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{click})
                     .toPatchJoinPoint());
               return;
            }
            // The profile data value is null until loadProfile has delivered a result. In that
            // case the else branch shows a snackbar instead of opening settings.
            if (MyProfileFragment.accessViewModel(MyProfileFragment.this).getProfileData().getValue() != null) {
               // The activity is wrapped in a WeakReference before being handed to
               // ProfileSettings.start.
               WeakReference reference = new WeakReference<>(MyProfileFragment.this.getActivity());
               Object profileData = MyProfileFragment.accessViewModel(MyProfileFragment.this).getProfileData().getValue();
               ProfileSettings.start(reference, (ProfileData) profileData);
            } else {
               MyProfileFragment fragment = MyProfileFragment.this;
               // The snackbar is anchored on the profile's root CoordinatorLayout, which
               // Snackbar.make can use as its parent.
               CoordinatorLayout layout = (CoordinatorLayout) fragment.findCachedView(R.id.parent_my_profile);
               MyProfileFragment.accessShowSnackbar(fragment, (View) layout, "Please wait while we fetch your Profile Data");
            }
         }
      }, Throwable::printStackTrace);
      disposables = getDisposables();
      if (disposables != null) {
         disposables.add(subscription);
      }

      subscription = com.jakewharton.rxbinding2.view.RxView.clicks((AppCompatImageView) findCachedView(R.id.iv_profile_settings))
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{click})
                     .toPatchJoinPoint());
               return;
            }
            // The tap is logged under the screen name "profile" with the ui_context/v2 pair, and
            // only then is the nav change posted.
            UiEventTracker.trackTap(MyProfileFragment.this.getContext(), MyProfileFragment.this.getScreenName(), "settings",
                  new String[]{"ui_context", "v2"});
            // postValue hands the value to the main thread later. If several values are posted
            // before dispatch, observers see only the last one.
            MyProfileFragment.accessViewModel(MyProfileFragment.this).getSelectedNavIdentifier().postValue(SideNavItemType.SETTINGS);
         }
      }, Throwable::printStackTrace);
      disposables = getDisposables();
      if (disposables != null) {
         disposables.add(subscription);
      }

      subscription = com.jakewharton.rxbinding2.view.RxView.clicks((LinearLayoutCompat) findCachedView(R.id.ll_profile_progress))
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{click})
                     .toPatchJoinPoint());
               return;
            }
            // A prebuilt progress model is passed only when both the user and the profile data are
            // present. Otherwise, when a user is present, the else branch opens the same tab
            // without a model.
            if (MyProfileFragment.accessViewModel(MyProfileFragment.this).getUser() != null
                  && MyProfileFragment.accessViewModel(MyProfileFragment.this).getProfileData().getValue() != null) {
               ProfileData profileData = MyProfileFragment.accessViewModel(MyProfileFragment.this).getProfileData().getValue();
               // The value is read again from LiveData, so it is null-checked once more before
               // use.
               if (profileData != null) {
                  ExamStatsContainer examStats = profileData.getExamStats();
                  List<AllExamStats> allExamStats;
                  // A null stats container and a null list are both replaced by an empty list, so
                  // ProfileProgressModel always gets a non-null list.
                  if (examStats == null || (allExamStats = examStats.getAllExamStats()) == null) {
                     allExamStats = new ArrayList<>();
                  }
                  int progressCount = profileData.getProgressCount();
                  // The formatted questions-per-hour text is preferred. The raw getQsPerHr value
                  // is used only when the formatted one is null.
                  String qsPerHr = profileData.getFormattedQsPerHr();
                  if (qsPerHr == null) {
                     qsPerHr = profileData.getQsPerHr();
                  }
                  int progressScore = profileData.getProgressScore();
                  int goalsCount = profileData.getGoalsCount();
                  ProfileProgressModel model = new ProfileProgressModel(allExamStats, progressCount, qsPerHr, progressScore, goalsCount);
                  ProfileDetailsActivity.Companion detailsCompanion = ProfileDetailsActivity.Companion;
                  WeakReference reference = new WeakReference<>(MyProfileFragment.this.getContext());
                  ProfileTab tab = ProfileTab.PROGRESS;
                  User user = MyProfileFragment.accessViewModel(MyProfileFragment.this).getUser();
                  // The user id is stored as a String and parsed to long here. A non-numeric id
                  // throws NumberFormatException, which reaches the printStackTrace error
                  // consumer, and the RxJava stream then ends, so later taps on this view are
                  // ignored.
                  String id = user.getId();
                  detailsCompanion.start(reference, tab, Long.parseLong(id), model);
               }
            } else if (MyProfileFragment.accessViewModel(MyProfileFragment.this).getUser() != null) {
               ProfileDetailsActivity.Companion detailsCompanion = ProfileDetailsActivity.Companion;
               WeakReference reference = new WeakReference<>(MyProfileFragment.this.getContext());
               ProfileTab tab = ProfileTab.PROGRESS;
               User user = MyProfileFragment.accessViewModel(MyProfileFragment.this).getUser();
               String id = user.getId();
               // Reached when the user is present but the profile data is missing, so start gets
               // no prebuilt progress model.
               detailsCompanion.start(reference, tab, Long.parseLong(id), null);
            }
         }
      }, Throwable::printStackTrace);
      disposables = getDisposables();
      if (disposables != null) {
         disposables.add(subscription);
      }

      subscription = com.jakewharton.rxbinding2.view.RxView.clicks((LinearLayoutCompat) findCachedView(R.id.ll_profile_achievements))
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{click})
                     .toPatchJoinPoint());
               return;
            }
            // Achievements need only the user id, so the tab opens with a null model whenever a
            // user is present and does nothing otherwise.
            User user = MyProfileFragment.accessViewModel(MyProfileFragment.this).getUser();
            if (user != null) {
               ProfileDetailsActivity.Companion detailsCompanion = ProfileDetailsActivity.Companion;
               WeakReference reference = new WeakReference<>(MyProfileFragment.this.getContext());
               ProfileTab tab = ProfileTab.ACHIEVEMENT;
               String id = user.getId();
               detailsCompanion.start(reference, tab, Long.parseLong(id), null);
            }
         }
      }, Throwable::printStackTrace);
      disposables = getDisposables();
      if (disposables != null) {
         disposables.add(subscription);
      }

      subscription = com.jakewharton.rxbinding2.view.RxView.clicks((LinearLayoutCompat) findCachedView(R.id.ll_profile_leaderboard))
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{click})
                     .toPatchJoinPoint());
               return;
            }
            // Works like the settings tap: logs "leaderboard" under the "profile" screen, then
            // posts LEADERBOARD for the observer that switches the dashboard section.
            UiEventTracker.trackTap(MyProfileFragment.this.getContext(), MyProfileFragment.this.getScreenName(), "leaderboard",
                  new String[]{"ui_context", "v2"});
            MyProfileFragment.accessViewModel(MyProfileFragment.this).getSelectedNavIdentifier().postValue(SideNavItemType.LEADERBOARD);
         }
      }, Throwable::printStackTrace);
      disposables = getDisposables();
      if (disposables != null) {
         disposables.add(subscription);
      }

      subscription = com.jakewharton.rxbinding2.view.RxView.clicks((RelativeLayout) findCachedView(R.id.lay_side_menu_profile))
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{click})
                     .toPatchJoinPoint());
               return;
            }
            // The side menu profile row does not navigate. It only raises the view model's NPS
            // flag.
            MyProfileFragment.this.showNps();
         }
      }, Throwable::printStackTrace);
      disposables = getDisposables();
      if (disposables != null) {
         disposables.add(subscription);
      }

      subscription = com.jakewharton.rxbinding2.view.RxView.clicks((LinearLayoutCompat) findCachedView(R.id.ll_following))
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{click})
                     .toPatchJoinPoint());
               return;
            }
            // The constant is sent to ProfileFollowFollowersActivity as the "screen_type" extra.
            // The followers row below sends a different value through the same path.
            MyProfileFragment.accessOpenFollowScreen(MyProfileFragment.this, 2);
         }
      }, Throwable::printStackTrace);
      disposables = getDisposables();
      if (disposables != null) {
         disposables.add(subscription);
      }

      subscription = com.jakewharton.rxbinding2.view.RxView.clicks((LinearLayoutCompat) findCachedView(R.id.ll_followers))
            .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object click) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{click})
                     .toPatchJoinPoint());
               return;
            }
            MyProfileFragment.accessOpenFollowScreen(MyProfileFragment.this, 1);
         }
      }, Throwable::printStackTrace);
      disposables = getDisposables();
      if (disposables != null) {
         disposables.add(subscription);
      }
   }

   private final void showSnackbar(View view, String text) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", View.class, String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, text})
               .toPatchJoinPoint());
         return;
      }
      // Snackbar.make walks up from the view to find a suitable parent and throws
      // IllegalArgumentException if it finds none. The snackbar is shown for LENGTH_SHORT.
      Snackbar.make(view, (CharSequence) text, Snackbar.LENGTH_SHORT).show();
   }

   /**
    * Sets the flag with setValue, which must run on the main thread and notifies active observers
    * at once, unlike the postValue calls used for navigation.
    */
   public final void showNps() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "c", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      ((DashboardViewModel) getViewModel()).getShowNps().setValue(Boolean.valueOf(true));
   }

   private final void observeViewModel() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "i", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      // All four observers use getViewLifecycleOwner, so they are removed automatically when the
      // view is destroyed. Registering them again on the next onViewCreated does not stack old
      // observers.
      LiveData<Boolean> showNavBadge = ((DashboardViewModel) getViewModel()).getShowNavBadge();
      LifecycleOwner owner = getViewLifecycleOwner();
      // Observers use the fragment's view as lifecycle owner. Values are delivered only while it
      // is at least STARTED, and the latest value is delivered again when it starts.
      showNavBadge.observe(owner, new Observer() {
         @Override
         public void onChanged(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            onChanged((Boolean) value);
         }

         public final void onChanged(Boolean showBadge) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{showBadge})
                     .toPatchJoinPoint());
               return;
            }
            MyProfileFragment fragment = MyProfileFragment.this;
            // A true value shows the profile badge and false hides it. A null Boolean would fail
            // when unboxed.
            fragment.onFocusResult(showBadge.booleanValue());
         }
      });
      ((DashboardViewModel) getViewModel()).getOnlineGameReady().observe(owner, new Observer() {
         @Override
         public void onChanged(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            onChanged((Boolean) value);
         }

         public final void onChanged(Boolean ready) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ready})
                     .toPatchJoinPoint());
               return;
            }
            // Rebinds avatar, name and class from the view model's User whenever this LiveData
            // emits.
            MyProfileFragment.accessBindUser(MyProfileFragment.this);
         }
      });
      ((DashboardViewModel) getViewModel()).getSideNavItems().observe(owner, new Observer() {
         @Override
         public void onChanged(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            onChanged((List<NavItem>) value);
         }

         public final void onChanged(List<NavItem> items) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items})
                     .toPatchJoinPoint());
               return;
            }
            // The adapter receives the full list on each emission, so the list shown always
            // mirrors the latest side-nav items.
            NavItemsAdapter adapter = MyProfileFragment.accessProfileOptionsAdapter(MyProfileFragment.this);
            adapter.setItems(items);
         }
      });
      ((DashboardViewModel) getViewModel()).getProfileData().observe(owner, new Observer() {
         @Override
         public void onChanged(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
                     .toPatchJoinPoint());
               return;
            }
            onChanged((ProfileData) value);
         }

         public final void onChanged(ProfileData profileData) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ProfileData.class);
            if (patch != null && !patch.callSuper()) {
               patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                     .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{profileData})
                     .toPatchJoinPoint());
               return;
            }
            MyProfileFragment fragment = MyProfileFragment.this;
            // Profile data loaded by onStart arrives here, and because LiveData replays its latest
            // value on start, a value loaded earlier is shown again after the view is recreated.
            MyProfileFragment.accessBindProfileData(fragment, profileData);
         }
      });
   }

   private final void setupAppBar() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "j", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      // findCachedView returns null when there is no root view or no such id, and the null check
      // then skips registering the listener.
      AppBarLayout appBarLayout = (AppBarLayout) findCachedView(R.id.app_bar_profile);
      if (appBarLayout != null) {
         appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
         });
      }
   }

   private final void bindProfileData(ProfileData profileData) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", ProfileData.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{profileData})
               .toPatchJoinPoint());
         return;
      }
      // Every count is turned into text with String.valueOf. Passing an int straight to setText
      // would be treated as a string resource id.
      TextViewPlus goalsCount = (TextViewPlus) findCachedView(R.id.tv_goals_count);
      goalsCount.setText((CharSequence) String.valueOf(profileData.getGoalsCount()));
      TextViewPlus followersCount = (TextViewPlus) findCachedView(R.id.tv_followers_count);
      followersCount.setText((CharSequence) String.valueOf(profileData.getFollowersCount()));
      TextViewPlus followingCount = (TextViewPlus) findCachedView(R.id.tv_following_count);
      followingCount.setText((CharSequence) String.valueOf(profileData.getFollowingCount()));
      TextViewPlus profileName = (TextViewPlus) findCachedView(R.id.tv_profile_name);
      // Name and class are written to the same views that bindUser fills, so whichever of the two
      // runs last decides what is shown.
      profileName.setText((CharSequence) profileData.getName());
      drarorex.library.TextView.TextViewPlus toolbarTitle = (drarorex.library.TextView.TextViewPlus) findCachedView(R.id.tv_toolbar_title);
      toolbarTitle.setText((CharSequence) profileData.getName());
      TextViewPlus klass = (TextViewPlus) findCachedView(R.id.tv_klass);
      // The class value is prefixed with "Class ", so a klass of 10 displays as "Class 10".
      klass.setText((CharSequence) ("Class " + profileData.getKlass()));
      LinearLayoutCompat goalsFollow = (LinearLayoutCompat) findCachedView(R.id.ll_goals_follow);
      // The goals and follow row is made visible once profile data has been bound.
      ExtensionsKt.show((View) goalsFollow);
   }

   private final void setupViews() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "m", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      setupAppBar();
      // Outline clipping needs API 21 (LOLLIPOP). Below it, these views keep unclipped rectangular
      // bounds.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         AppCompatImageView profileImage = (AppCompatImageView) findCachedView(R.id.iv_profile);
         // With ViewOutlineProvider.BACKGROUND and setClipToOutline(true), the view's content is
         // clipped to the shape of its background drawable, such as a rounded or circular
         // background.
         profileImage.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
         profileImage = (AppCompatImageView) findCachedView(R.id.iv_profile);
         profileImage.setClipToOutline(true);
         TextViewPlus changeClass = (TextViewPlus) findCachedView(R.id.tv_follow_unfollow_change_class);
         changeClass.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
         changeClass = (TextViewPlus) findCachedView(R.id.tv_follow_unfollow_change_class);
         changeClass.setClipToOutline(true);
         LinearLayoutCompat option = (LinearLayoutCompat) findCachedView(R.id.ll_profile_achievements);
         option.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
         option = (LinearLayoutCompat) findCachedView(R.id.ll_profile_achievements);
         option.setClipToOutline(true);
         option = (LinearLayoutCompat) findCachedView(R.id.ll_profile_leaderboard);
         option.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
         option = (LinearLayoutCompat) findCachedView(R.id.ll_profile_leaderboard);
         option.setClipToOutline(true);
         option = (LinearLayoutCompat) findCachedView(R.id.ll_profile_progress);
         option.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
         option = (LinearLayoutCompat) findCachedView(R.id.ll_profile_progress);
         option.setClipToOutline(true);
      }

      // The adapter gets a NavItemHandler, which turns item taps into tracking calls and
      // nav-identifier posts on the view model.
      this.profileOptionsAdapter = new NavItemsAdapter(new NavItemHandler());
      TextViewPlus changeClassButton = (TextViewPlus) findCachedView(R.id.tv_follow_unfollow_change_class);
      changeClassButton.setText((CharSequence) getString(R.string.change_class));
      RecyclerView profileOptions = (RecyclerView) findCachedView(R.id.rv_profile_options);
      // A vertical LinearLayoutManager is used, built from the activity context.
      profileOptions.setLayoutManager(new LinearLayoutManager((Context) getActivity()));
      profileOptions = (RecyclerView) findCachedView(R.id.rv_profile_options);
      profileOptions.setAdapter(this.profileOptionsAdapter);
      // Syllabus items are loaded only when the activity-scoped LiveData has no value yet.
      // Recreating this view then reuses the list already held by the view model.
      if (((DashboardViewModel) getViewModel()).getSideNavItems().getValue() == null) {
         ((DashboardViewModel) getViewModel()).loadSyllabusItems();
      }
   }

   @Override
   public void onStart() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "onStart", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      // super.onStart runs first so the lifecycle moves to STARTED before the load, and the
      // profileData observer is active when a result arrives.
      super.onStart();
      ((DashboardViewModel) getViewModel()).loadProfile();
   }

   private final void trackNavItem(NavItem navItem) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", NavItem.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{navItem})
               .toPatchJoinPoint());
         return;
      }
      // Maps a nav identifier to an analytics event name. For example, MY_SYLLABUS gives
      // "mysyllabus".
      SideNavItemType identifier = navItem.getIdentifier();
      String eventName;
      switch (identifier) {
         case MY_SUBSCRIPTION:
            eventName = "mysubscription";
            break;
         case MY_SYLLABUS:
            eventName = "mysyllabus";
            break;
         case MY_SCHOOL:
            eventName = "myschool";
            break;
         default:
            // Any other identifier maps to null, and no tap event is sent for it.
            eventName = null;
            break;
      }
      if (eventName != null) {
         UiEventTracker.trackTap(getContext(), getScreenName(), eventName, new String[]{"ui_context", "v2"});
      }
   }

   private final void bindUser() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "o", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
         return;
      }
      // When the view model has no user, none of the avatar, name or class views are touched.
      User user = ((DashboardViewModel) getViewModel()).getUser();
      if (user != null) {
         io.intercom.com.bumptech.glide.request.RequestOptions requestOptions = new io.intercom.com.bumptech.glide.request.RequestOptions();
         // The same placeholder is used while loading and on error. A null URL therefore still
         // leaves the user thumbnail in place.
         requestOptions.placeholder(R.drawable.placeholder_user_thumb);
         requestOptions.error(R.drawable.placeholder_user_thumb);
         requestOptions.circleCrop();
         RequestManager requestManager = io.intercom.com.bumptech.glide.Glide.with(getContext());
         PhotoUrlSizes photoUrlSizes = user.getPhotoUrlSizes();
         // The 128 size URL is used when the user has photo sizes, and null when it does not.
         requestManager.load(photoUrlSizes != null ? photoUrlSizes.getUrl128() : null).apply(requestOptions)
               .into((AppCompatImageView) findCachedView(R.id.iv_profile));
         RequestManager toolbarRequestManager = io.intercom.com.bumptech.glide.Glide.with(getContext());
         PhotoUrlSizes toolbarPhotoUrlSizes = user.getPhotoUrlSizes();
         // The toolbar avatar uses only a circle-crop transform, with no placeholder or error
         // drawable.
         toolbarRequestManager.load(toolbarPhotoUrlSizes != null ? toolbarPhotoUrlSizes.getUrl128() : null).apply(io.intercom.com.bumptech.glide.request.RequestOptions.circleCropTransform())
               .into((AppCompatImageView) findCachedView(R.id.iv_tool_bar_profile));
         TextViewPlus profileName = (TextViewPlus) findCachedView(R.id.tv_profile_name);
         profileName.setText((CharSequence) user.getName());
         drarorex.library.TextView.TextViewPlus toolbarTitle = (drarorex.library.TextView.TextViewPlus) findCachedView(R.id.tv_toolbar_title);
         toolbarTitle.setText((CharSequence) user.getName());
         TextViewPlus klass = (TextViewPlus) findCachedView(R.id.tv_klass);
         // Same "Class " prefix as bindProfileData, but the class comes from the User object.
         klass.setText((CharSequence) ("Class " + user.getKlass()));
      }
   }

   public final void onFocusResult(boolean isSelected) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", boolean.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isSelected)})
               .toPatchJoinPoint());
         return;
      }
      // true shows badgeCount_profile and false hides it, using the library's show and hide view
      // extensions.
      if (isSelected) {
         drarorex.library.TextView.TextViewPlus badge = (drarorex.library.TextView.TextViewPlus) findCachedView(R.id.badgeCount_profile);
         ExtensionsKt.show((View) badge);
      } else {
         drarorex.library.TextView.TextViewPlus badge = (drarorex.library.TextView.TextViewPlus) findCachedView(R.id.badgeCount_profile);
         ExtensionsKt.hide((View) badge);
      }
   }

   private final void openFollowScreen(int screenType) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "b", int.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(screenType)})
               .toPatchJoinPoint());
         return;
      }
      // With no user in the view model, the follow screen is not opened.
      User user = ((DashboardViewModel) getViewModel()).getUser();
      if (user != null) {
         Intent intent = new Intent((Context) getActivity(), ProfileFollowFollowersActivity.class);
         String id = user.getId();
         // The string id is parsed to long for the "user_id" extra and throws
         // NumberFormatException if it is not numeric.
         intent.putExtra("user_id", Long.parseLong(id));
         // Only the following count is sent, taken from the User object rather than from the
         // loaded ProfileData.
         intent.putExtra("n_following", user.getFollowingCount());
         intent.putExtra("screen_type", screenType);
         startActivity(intent);
      }
   }

   @Override
   public void clearViewCache() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "E", null);
      // When a patch asks for the normal path, only super.clearViewCache runs and this class's own
      // map is left as it is.
      if (patch != null) {
         if (!patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                  .toPatchJoinPoint());
            return;
         }
         super.clearViewCache();
         return;
      }
      // Only the entries are cleared; the map object is kept so findCachedView can refill it.
      HashMap cache = this.viewCache92;
      if (cache != null) {
         cache.clear();
      }
   }

   // Caches view lookups by id until the view is destroyed
   @Override
   public View findCachedView(int id) {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "a", int.class);
      // When a patch is present, the lookup goes either to the patch or to super.findCachedView,
      // and this class's map is not used.
      if (patch != null) {
         return (View) (!patch.callSuper()
               ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
               .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)})
               .toPatchJoinPoint()) : super.findCachedView(id));
      }
      if (this.viewCache92 == null) {
         this.viewCache92 = new HashMap<>();
      }
      View view = (View) this.viewCache92.get(id);
      if (view == null) {
         View root = getView();
         // With no root view, null is returned and nothing is cached. A lookup before onCreateView
         // or after onDestroyView cannot store a null entry.
         if (root == null) {
            return null;
         }
         // A missing id is stored as null. Because get then returns null again, the next call
         // repeats the findViewById lookup.
         view = root.findViewById(id);
         this.viewCache92.put(id, view);
      }
      return view;
   }

   @Override
   public int getLayoutResId() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "d", null);
      if (patch != null && !patch.callSuper()) {
         return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint()));
      }
      // The layout whose view ids are all looked up through findCachedView in this class.
      return R.layout.fragment_my_profile;
   }

   @Override
   protected String getScreenName() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "f", null);
      if (patch != null && !patch.callSuper()) {
         return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
               .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
               .setArguments(new Object[0]).toPatchJoinPoint());
      }
      // This name is the screen argument of every trackTap call made here.
      return "profile";
   }

   @Override
   public void onDestroyView() {
      Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.class, "onDestroyView", null);
      if (patch != null) {
         if (!patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                  .toPatchJoinPoint());
            return;
         }
         super.onDestroyView();
         return;
      }
      // The cache is cleared after super.onDestroyView. Otherwise a recreated view would get View
      // objects from the destroyed hierarchy. The patch path with callSuper runs only
      // super.onDestroyView.
      super.onDestroyView();
      clearViewCache();
   }

   @EvdezoInclude
   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns a new fragment with no arguments each time.
       */
      public final MyProfileFragment newInstance() {
         Patch patch = EvdezoCrashReporter.getPatch(MyProfileFragment.Companion.class, "a", null);
         if (patch != null && !patch.callSuper()) {
            return (MyProfileFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[0]).toPatchJoinPoint());
         }
         return new MyProfileFragment();
      }
   }

   /**
    * Kotlin Function2 callback passed to NavItemsAdapter in setupViews. It receives an item
    * position and a NavItem.
    */
   @EvdezoInclude
   final class NavItemHandler extends Lambda implements Function2 {

      @Override
      public Object invoke(Object position, Object navItem) {
         Patch patch = EvdezoCrashReporter.getPatch(NavItemHandler.class, "a", Object.class, Object.class);
         if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                  .setTarget(this).setArguments(new Object[]{position, navItem}).toPatchJoinPoint());
         }
         onNavItemSelected(((Number) position).intValue(), (NavItem) navItem);
         return Unit.INSTANCE;
      }

      public final void onNavItemSelected(int position, NavItem navItem) {
         Patch patch = EvdezoCrashReporter.getPatch(NavItemHandler.class, "a", int.class, NavItem.class);
         if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[]{new Integer(position), navItem}).toPatchJoinPoint());
            return;
         }
         // Tracking runs before the post, so the analytics event is sent even if posting later
         // changes the visible section.
         MyProfileFragment.accessTrackNavItem(MyProfileFragment.this, navItem);
         // The selected identifier is posted to the shared view model for its observers to act on.
         MyProfileFragment.accessViewModel(MyProfileFragment.this).getSelectedNavIdentifier().postValue(navItem.getIdentifier());
      }

      NavItemHandler() {
         // The Lambda arity is 2, matching the two arguments of Function2.invoke.
         super(2);
      }
   }
}
