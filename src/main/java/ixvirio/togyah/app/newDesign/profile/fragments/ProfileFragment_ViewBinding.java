/*
 * Connects ProfileFragment to its layout. The constructor stores every required view in a fragment
 * field, and for eight of them it also sets a click listener that calls one fragment method; for
 * example, a tap on R.id.back_button calls backButtonClicked. The clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after clearing the fragment's
 * fields. Construction needs the inflated layout as source, and unbind may run only once per
 * binding.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. The listeners do not read this field; they
   * capture the constructor's final parameter instead.
   */
  private ProfileFragment target;
  
  /**
   * These eight fields keep the clickable views as plain View, so unbind can still remove each
   * listener after the fragment's typed fields are already null.
   */
  private View viewProfileSettings;
  
  private View viewEditProfile;
  
  private View viewFollowersLayout;
  
  private View viewFollowingLayout;
  
  private View viewShoppingCart;
  
  private View viewBackButton;
  
  private View viewSideMenu;
  
  private View viewSubscription;
  
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;
    
    // One local is reused for each clickable view. Each is found as a plain View, cast into the
    // fragment's typed field, kept in the matching field here and then given its listener.
    View view;
    target.premiumUserIv = Utils.findRequiredViewAsType(source, R.id.premium_user, "field 'premiumUserIv'", AppCompatImageView.class);
    target.profileHeaderTv = Utils.findRequiredViewAsType(source, R.id.my_profile_txt, "field 'profileHeaderTv'", TextViewPlus.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.profileHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'profileHeader'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'appBarTitle'", TextViewPlus.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.profilePic = Utils.findRequiredViewAsType(source, R.id.profile_pic, "field 'profilePic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextViewPlus.class);
    target.nFollowersCount = Utils.findRequiredViewAsType(source, R.id.n_followers, "field 'nFollowersCount'", TextView.class);
    target.nFollowingCount = Utils.findRequiredViewAsType(source, R.id.n_following, "field 'nFollowingCount'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'progressWheel'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The description names both the field and the click method, so a missing id reports both in
    // the thrown error.
    view = Utils.findRequiredView(source, R.id.profile_settings, "field 'changeProfileSettings' and method 'openChangeProfileSettings'");
    target.changeProfileSettings = Utils.castView(view, R.id.profile_settings, "field 'changeProfileSettings'", ImageView.class);
    viewProfileSettings = view;
    // DebouncingOnClickListener runs doClick only while its enabled flag is set. It clears the
    // flag and re-enables it on a later post to the main thread, so a rapid double tap reaches the
    // fragment once. The flag is shared by all such listeners, so near-simultaneous taps on two of
    // these views also count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // getClass() here is the anonymous listener class, not the binding class, and
        // setTarget(this) passes the listener. So each of the eight listeners gets its own patch
        // lookup under key "a" with a View parameter.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if(patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;}
        
        // The call goes through the captured constructor parameter, not this.target, so the
        // listener keeps the fragment reachable until unbind removes it from the view.
        target.openChangeProfileSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'editProfile' and method 'openAccountDetails'");
    target.editProfile = Utils.castView(view, R.id.edit_profile, "field 'editProfile'", TextViewPlus.class);
    viewEditProfile = view;
    // Same wiring as the settings icon: a debounced tap on the edit-profile text calls
    // openAccountDetails.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if(patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;}
        
        target.openAccountDetails();
      }
    });
    // syllabus and errorCaseView get no listeners, so unbind only has to clear their fields.
    target.syllabus = Utils.findRequiredViewAsType(source, R.id.syllabus, "field 'syllabus'", TextViewPlus.class);
    target.errorCaseView = Utils.findRequiredViewAsType(source, R.id.error_case_view, "field 'errorCaseView'", ErrorCaseView.class);
    // The followers and following layouts each get their own listener, calling getFollowers and
    // getFollowing. Those fragment methods take no arguments, so the clicked View v is not passed
    // on.
    view = Utils.findRequiredView(source, R.id.followers_layout, "field 'followersLayout' and method 'getFollowers'");
    target.followersLayout = Utils.castView(view, R.id.followers_layout, "field 'followersLayout'", RelativeLayout.class);
    viewFollowersLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if(patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;}
        
        target.getFollowers();
      }
    });
    view = Utils.findRequiredView(source, R.id.following_layout, "field 'followingLayout' and method 'getFollowing'");
    target.followingLayout = Utils.castView(view, R.id.following_layout, "field 'followingLayout'", RelativeLayout.class);
    viewFollowingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if(patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;}
        
        target.getFollowing();
      }
    });
    // The cart icon, back button and side-menu row follow the same pattern, calling
    // goToShoppingCart, backButtonClicked and toggleNavDrawerState.
    view = Utils.findRequiredView(source, R.id.shopping_cart, "field 'shoppingCart' and method 'goToShoppingCart'");
    target.shoppingCart = Utils.castView(view, R.id.shopping_cart, "field 'shoppingCart'", AppCompatImageView.class);
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if(patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;}
        
        target.goToShoppingCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backBtn' and method 'backButtonClicked'");
    target.backBtn = Utils.castView(view, R.id.back_button, "field 'backBtn'", AppCompatImageView.class);
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if(patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;}
        
        target.backButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_side_menu_profile, "field 'layoutSideMenu' and method 'toggleNavDrawerState'");
    target.layoutSideMenu = Utils.castView(view, R.id.lay_side_menu_profile, "field 'layoutSideMenu'", RelativeLayout.class);
    viewSideMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if(patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;}
        
        target.toggleNavDrawerState();
      }
    });
    // The badge count and subscription header are display-only. The rootSubscription layout below
    // is the eighth and last clickable view, and it calls showSubscriptions.
    target.txtBadgeCount = Utils.findRequiredViewAsType(source, R.id.badgeCount_profile, "field 'txtBadgeCount'", TextView.class);
    target.txtSubscriptionHeader = Utils.findRequiredViewAsType(source, R.id.subscription_header, "field 'txtSubscriptionHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rootSubscription, "field 'rootLayoutSubscription' and method 'showSubscriptions'");
    target.rootLayoutSubscription = Utils.castView(view, R.id.rootSubscription, "field 'rootLayoutSubscription'", LinearLayout.class);
    viewSubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        if(patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
          return;}
        
        target.showSubscriptions();
      }
    });
    // The last four views are display-only and have no matching View field in this object.
    target.textViewPlanName = Utils.findRequiredViewAsType(source, R.id.header_plan_name, "field 'textViewPlanName'", TextView.class);
    target.textViewplanexpiryInfo = Utils.findRequiredViewAsType(source, R.id.subtext_plan_description, "field 'textViewplanexpiryInfo'", TextView.class);
    target.itemIndicator = Utils.findRequiredViewAsType(source, R.id.item_indicator, "field 'itemIndicator'", AppCompatImageView.class);
    target.profileSecuredRing = Utils.findRequiredViewAsType(source, R.id.iv_profile_ring_secured_profile, "field 'profileSecuredRing'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local first, so the fragment's fields can still be cleared after
    // this.target is set to null.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled here, clickable or not, so the
    // fragment stops referencing the old layout's views.
    target.premiumUserIv = null;
    target.profileHeaderTv = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.profileHeader = null;
    target.appBarLayout = null;
    target.appBarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.profilePic = null;
    target.name = null;
    target.nFollowersCount = null;
    target.nFollowingCount = null;
    target.progressWheel = null;
    target.coordinatorLayout = null;
    target.changeProfileSettings = null;
    target.editProfile = null;
    target.syllabus = null;
    target.errorCaseView = null;
    target.followersLayout = null;
    target.followingLayout = null;
    target.shoppingCart = null;
    target.backBtn = null;
    target.layoutSideMenu = null;
    target.txtBadgeCount = null;
    target.txtSubscriptionHeader = null;
    target.rootLayoutSubscription = null;
    target.textViewPlanName = null;
    target.textViewplanexpiryInfo = null;
    target.itemIndicator = null;
    target.profileSecuredRing = null;

    // Removing each listener breaks the view's link to the captured fragment. All eight fields are
    // non-null here, because a constructor that returns has set every one of them.
    viewProfileSettings.setOnClickListener(null);
    viewProfileSettings = null;
    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewFollowersLayout.setOnClickListener(null);
    viewFollowersLayout = null;
    viewFollowingLayout.setOnClickListener(null);
    viewFollowingLayout = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewSideMenu.setOnClickListener(null);
    viewSideMenu = null;
    viewSubscription.setOnClickListener(null);
    viewSubscription = null;
  }
}
