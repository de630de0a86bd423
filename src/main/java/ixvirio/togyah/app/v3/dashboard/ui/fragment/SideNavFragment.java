/*
 * Builds a side navigation drawer: a sectioned list of nav items, an upgrade-plan panel, a profile
 * header and a change-class link. onViewCreated first creates the adapter and list, then
 * subscribes to the activity-scoped DashboardViewModel's LiveData, then wires throttled click
 * streams. This order lets observers find the adapter already set. Nav-item and upgrade-panel
 * clicks write back into the same view model (NPS flag, selected identifier) and send analytics
 * events. Views are found through a lazy id-to-view cache that onDestroyView empties. Inner
 * listener classes reach the fragment's private members through static access helpers, and every
 * method or static initializer first checks EvdezoCrashReporter for a runtime replacement.
 */
package ixvirio.togyah.app.v3.dashboard.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionDetails;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionInfo2;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.dashboard.model.NavItem;
import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType;
import ixvirio.togyah.app.v3.dashboard.ui.adapter.SectionedNavAdapter;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;
import drarorex.library.TextView.TextViewPlus;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.app.onboarding.ui.OnBoardingActivity;
import drarorex.library.base.BaseViewModel;
import drarorex.library.common.PhotoUrlSizes;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.SubscriptionInfo;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Fragment that manages side navigation
 */
@EvdezoInclude
public final class SideNavFragment extends ViewModelLayoutFragment
{

    /**
     * Cache from view id (boxed Integer, as the raw map autoboxes it) to the View found under
     * getView(). findCachedView fills it lazily and clearViewCache empties it. It stays null until
     * the first lookup.
     */
    private HashMap viewCache;

    /**
     * Created by setupRecyclerView on every onViewCreated. The observers read it through
     * accessNavDrawerAdapter, which throws while it is still null, so any observer firing before
     * setupRecyclerView would fail.
     */
    private SectionedNavAdapter navDrawerAdapter;

    /**
     * The layout returned here must hold every id this class looks up, such as rv_nav_options,
     * tv_change, cl_upgrade_plan, tv_name and iv_profile, or the not-null checks further down
     * throw.
     */
    @Override
    public int getLayoutResId()
    {
        // Every method here first asks EvdezoCrashReporter for a patch registered under a fixed
        // key plus the parameter classes. With no patch, or a patch that asks for super, the body
        // below runs; otherwise the patch result replaces it. Keys are literals, so renaming a
        // method keeps its key, and overloads that share a key such as "a" are told apart only by
        // the classes passed.
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return R.layout.fragment_side_nav;
        } else {
            // Conversions.intValue turns the patch's Object result back into the int resource id
            // that the signature requires.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
    }

    /**
     * Supplies the dashboard view model shared with the host activity.
     *
     * @return obtained view model instance
     */
    @Override
    public BaseViewModel createViewModel()
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "h", null);
        if (patch == null || patch.callSuper()) {
            // Delegates to obtainViewModel, so the model created here is scoped to the host
            // activity, not to this fragment.
            return obtainViewModel();
        } else {
            return (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    /**
     * Obtains view model associated to this fragment
     *
     * @return obtained view model instance
     */
    public DashboardViewModel obtainViewModel()
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // getActivity() is null before attach and after detach, and then the lookup is skipped
            // and the RuntimeException below is thrown.
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                // Scoping to the activity means every fragment that asks the same provider for
                // DashboardViewModel.class shares one instance. That shared instance is how nav
                // selections made here reach the rest of the dashboard.
                DashboardViewModel viewModel = ViewModelProviders.of(fragmentActivity, getViewModelFactory()).get(DashboardViewModel.class);
                if (viewModel != null) {
                    return viewModel;
                }
            }
            throw new RuntimeException("Fragment is not attached to an Activity");
        } else {
            return (DashboardViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    /**
     * Hook that is called after view is created.
     *
     * @param view               view
     * @param savedInstanceState instance state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Unlike most keys in this class, this one is the real method name, and the View and
        // Bundle classes tell it apart.
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            // Throws at once on a null view, before the base class sees it.
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, savedInstanceState);
            // setupRecyclerView must run before observeViewModel: the section and badge observers
            // dereference navDrawerAdapter and would throw if it were unset. loadSideNavItems runs
            // before the observers are added. LiveData still hands its latest value to an observer
            // once it becomes active, so the result is not lost.
            setupRecyclerView();
            observeViewModel();
            setupClickListeners();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
        }
    }

    private void setupClickListeners()
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "c", null);
        if (patch == null || patch.callSuper()) {
            // RxView.clicks emits one item per tap. throttleFirst passes the first tap and drops
            // the rest within the next 500 ms, so taps at 0, 200 and 600 ms let through only those
            // at 0 and 600. Errors go to the shared ChangeErrorConsumer.
            Disposable tvChangeDisposable = RxView.clicks((TextViewPlus) findCachedView(R.id.tv_change))
                                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                                .subscribe(new ChangeClickConsumer(), ChangeErrorConsumer.INSTANCE);
            // The subscription is added to the fragment's composite only when getDisposables
            // returns one.
            io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
            if (disposables != null) {
                disposables.add(tvChangeDisposable);
            }

            // Same throttled pattern for the whole upgrade panel, with UpgradePlanClickConsumer
            // handling taps and UpgradePlanErrorConsumer handling errors.
            Disposable upgradeDisposable = RxView.clicks((ConstraintLayout) findCachedView(R.id.cl_upgrade_plan))
                                               .throttleFirst(500, TimeUnit.MILLISECONDS)
                                               .subscribe(new UpgradePlanClickConsumer(), UpgradePlanErrorConsumer.INSTANCE);
            io.reactivex.disposables.CompositeDisposable disposables1 = getDisposables();
            if (disposables1 != null) {
                disposables1.add(upgradeDisposable);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    private void setupRecyclerView()
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "g", null);
        if (patch == null || patch.callSuper()) {
            // The click handler passed here is what the adapter calls for each tapped item. A
            // fresh adapter is made each time the view is created.
            navDrawerAdapter = new SectionedNavAdapter(new NavItemClickHandler());
            // setOutlineProvider and setClipToOutline exist only from API 21. With
            // ViewOutlineProvider.BACKGROUND the outline follows the background drawable's shape,
            // and clipping makes tv_change's content stay inside that shape.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TextViewPlus tvChange = (TextViewPlus) findCachedView(R.id.tv_change);
                // Kotlin's check throws an exception naming tv_change if findCachedView returned
                // null, for example when the id is missing from the layout.
                Intrinsics.checkExpressionValueIsNotNull(tvChange, "tv_change");
                tvChange.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                TextViewPlus tvChangeClip = (TextViewPlus) findCachedView(R.id.tv_change);
                Intrinsics.checkExpressionValueIsNotNull(tvChangeClip, "tv_change");
                tvChangeClip.setClipToOutline(true);
            }
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_nav_options);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_nav_options");
            // LinearLayoutManager lays items out vertically by default, using the activity as
            // context.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            RecyclerView recyclerView1 = (RecyclerView) findCachedView(R.id.rv_nav_options);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView1, "rv_nav_options");
            // The RecyclerView gets the adapter's inner section adapter, not SectionedNavAdapter
            // itself. loadSideNavItems then asks the view model for items, and the grouped result
            // comes back through NavSectionsObserver.
            recyclerView1.setAdapter(navDrawerAdapter.getSectionAdapter());

            ((DashboardViewModel) getViewModel()).loadSideNavItems();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    private void handleNavItem(NavItem item)
    {
        // Key "a" is shared with several other methods here; only the NavItem class argument tells
        // this one apart.
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "a", NavItem.class);
        if (patch == null || patch.callSuper()) {
            // Each case picks one analytics event name for the tapped item's type. A type with no
            // case here, such as MY_SUBSCRIPTION, leaves analyticsEvent null, and nothing is sent
            // for it below.
            SideNavItemType type = item.getIdentifier();
            String analyticsEvent = null;
            switch (type) {
                // For example, MY_DOWNLOADS sets "open_downloads", which is then sent with screen
                // name "NAVDRAWER" and the strings "ui_context" and "v2".
                case MY_DOWNLOADS:
                    analyticsEvent = "open_downloads";
                    break;

                case LIVE_CLASSES:
                    analyticsEvent = "live_classes_android";
                    break;


                case MY_BOOKMARKS:
                    analyticsEvent = "bookmarks";
                    break;

                case FOR_YOU:
                    analyticsEvent = "habits";
                    break;

                // INVITE_AND_EARN is the only case that sends more than one event: a detailed tap
                // event, a tracker event carrying screen_name, and then the common
                // "invite_earn_tab" event below.
                case INVITE_AND_EARN:
                    UiEventTracker.trackTapWithDetails(getActivity(), getScreenName(), "referral_code_tab_clicked",
                        "refer_earn_android");
                    // The tracker event takes the preference helper for the current activity as
                    // its third argument, along with the screen_name property map.
                    AnalyticsTracker analyticsTracker = AnalyticsHolder.companion.getTracker();
                    Map<String, Object> props = new HashMap<>();
                    props.put("screen_name", getScreenName());
                    analyticsTracker.trackEvent("referral_code_tab_clicked",
                        props,
                        PreferenceDataHelper.getInstance(getActivity()));
                    analyticsEvent = "invite_earn_tab";
                    break;

                case NOTIFICATIONS:
                    analyticsEvent = "notifications";
                    break;

                case SETTINGS:
                    analyticsEvent = "settings";
                    break;
            }

            // The shared send for every case that set a name. It uses getContext() here, while the
            // INVITE_AND_EARN extras use getActivity().
            if (analyticsEvent != null) {
                UiEventTracker.trackEvent(getContext(), getScreenName(), analyticsEvent, new String[]{"ui_context", "v2"});
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
        }
    }

    /**
     * All four observers use the fragment's view lifecycle as owner and push view model updates into the
     * adapter, the upgrade panel and the profile header.
     */
    private void observeViewModel()
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "i", null);
        // The profile header is rebound on every emission of getOnlineGameReady, whatever its
        // value, using whatever user getUser returns at that moment.
        if (patch == null || patch.callSuper()) {
            ((DashboardViewModel) getViewModel()).getSideNavItemsByGroup()
                .observe(getViewLifecycleOwner(), new NavSectionsObserver());

            ((DashboardViewModel) getViewModel()).getSubscriptionInfo()
                .observe(getViewLifecycleOwner(), new SubscriptionObserver());

            ((DashboardViewModel) getViewModel()).getNotificationCount()
                .observe(getViewLifecycleOwner(), new NotificationCountObserver());

            ((DashboardViewModel) getViewModel()).getOnlineGameReady()
                .observe(getViewLifecycleOwner(), new UserProfileObserver());
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    /**
     * Private, and reached only through accessBindUpgradePlan from SubscriptionObserver, once for
     * each subscription value emitted.
     */
    private void bindUpgradePlan(SubscriptionInfo2 data)
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "a", SubscriptionInfo2.class);
        if (patch == null || patch.callSuper()) {
            // The panel goes through ExtensionsKt.show on every binding, before any text is set,
            // whatever the data holds.
            ExtensionsKt.show(findCachedView(R.id.cl_upgrade_plan));
            TextViewPlus tvUpgradeMessage = (TextViewPlus) findCachedView(R.id.tv_upgrade_message);
            Intrinsics.checkExpressionValueIsNotNull(tvUpgradeMessage, "tv_upgrade_message");
            SubscriptionDetails details = data.getSubscriptionDetails();
            SubscriptionInfo info;
            String planText;
            // Each link of details, info and planText is assigned only if the previous one was
            // non-null, through short-circuit evaluation. A null at any step falls back to
            // "Upgrade your plan".
            if (details == null ||
                    (info = details.getSubscriptionInfo()) == null ||
                    (planText = info.getPlanText()) == null) {
                planText = "Upgrade your plan";
            }
            tvUpgradeMessage.setText(planText);
            TextViewPlus tvUpgradeSub = (TextViewPlus) findCachedView(R.id.tv_upgrade_sub_message);
            Intrinsics.checkExpressionValueIsNotNull(tvUpgradeSub, "tv_upgrade_sub_message");
            SubscriptionDetails details1 = data.getSubscriptionDetails();
            SubscriptionInfo info1;
            String validityText;
            CharSequence subMessage;
            // The sub message is chosen in order. It is validityText when present. Otherwise it is
            // the info's message and time info joined by a space, for example "Expires in" and "3
            // days" become "Expires in 3 days". With no info at all, it is an empty string.
            if (details1 != null &&
                    (info1 = details1.getSubscriptionInfo()) != null &&
                    (validityText = info1.getValidityText()) != null) {
                subMessage = validityText;
            } else {
                // Without a validity text, fall back to the expiry message and its time info
                SubscriptionInfo fallbackInfo = details1 != null ? details1.getSubscriptionInfo() : null;
                if (fallbackInfo != null) {
                    String message = fallbackInfo.getMessage();
                    subMessage = message + " " + fallbackInfo.getTimeInfo();
                } else {
                    subMessage = "";
                }
            }
            tvUpgradeSub.setText(subMessage);
            // The text color changes only when validityTextColor is present. When it is absent,
            // tv_upgrade_sub_message keeps whatever color it already had.
            SubscriptionDetails details2 = data.getSubscriptionDetails();
            if (details2 != null) {
                SubscriptionInfo info2 = details2.getSubscriptionInfo();
                if (info2 != null) {
                    String validityTextColor = info2.getValidityTextColor();
                    if (validityTextColor != null) {
                        try {
                            TextViewPlus textViewPlus = (TextViewPlus) findCachedView(R.id.tv_upgrade_sub_message);
                            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and
                            // throws IllegalArgumentException on anything else. The catch logs
                            // that failure at debug level and leaves the color unchanged.
                            int color = Color.parseColor(validityTextColor);
                            textViewPlus.setTextColor(color);
                        } catch (Exception e) {
                            timber.log.Timber.d(e);
                        }
                    }
                }
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
        }
    }

    private void bindUserProfile()
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "j", null);
        if (patch == null || patch.callSuper()) {
            // With no user, the header is left exactly as it was.
            User user = ((DashboardViewModel) getViewModel()).getUser();
            if (user != null) {
                // The placeholder shows while loading and the same drawable shows on failure.
                // circleCrop crops the loaded photo to a circle.
                io.intercom.com.bumptech.glide.request.RequestOptions options = new io.intercom.com.bumptech.glide.request.RequestOptions();
                options.placeholder(R.drawable.placeholder_user_thumb);
                options.error(R.drawable.placeholder_user_thumb);
                options.circleCrop();

                PhotoUrlSizes photoUrlSizes = user.getPhotoUrlSizes();
                // Loads the 128-size photo URL, or null when the user has no photo sizes.
                io.intercom.com.bumptech.glide.Glide.with(getContext())
                    .load(photoUrlSizes != null ? photoUrlSizes.getUrl128() : null)
                    .apply(options)
                    .into((AppCompatImageView) findCachedView(R.id.iv_profile));

                TextViewPlus tvName = (TextViewPlus) findCachedView(R.id.tv_name);
                Intrinsics.checkExpressionValueIsNotNull(tvName, "tv_name");
                tvName.setText(user.getName());

                TextViewPlus tvKlass = (TextViewPlus) findCachedView(R.id.tv_klass);
                Intrinsics.checkExpressionValueIsNotNull(tvKlass, "tv_klass");
                // Prefixes the class value, so klass 8 displays "Class 8".
                tvKlass.setText("Class " + user.getKlass());
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    @Override
    public void clearViewCache()
    {
        // Only the no-patch path clears this class's own map. A callSuper patch runs the base
        // version instead.
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "E", null);
        if (patch == null) {
            HashMap hashMap = viewCache;
            if (hashMap != null) {
                hashMap.clear();
            }
        } else if (patch.callSuper()) {
            super.clearViewCache();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    @Override
    public View findCachedView(int id)
    {
        // Lookup is lazy. The first call for an id walks the view tree with findViewById and
        // stores the result, and later calls return the stored view without walking again. With no
        // root view, the method returns null and caches nothing.
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "a", int.class);
        if (patch == null) {
            if (viewCache == null) {
                viewCache = new HashMap();
            }
            View view = (View) viewCache.get(id);
            if (view == null) {
                View rootView = getView();
                if (rootView == null) {
                    return null;
                }
                view = rootView.findViewById(id);
                // A miss is stored as null too, so the next call for that id sees null and
                // searches the tree again.
                viewCache.put(id, view);
            }
            return view;
        } else {
            // The id is boxed as an Integer because the patch takes its arguments as an Object
            // array.
            return (View) (patch.callSuper() ? super.findCachedView(id) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint()));
        }
    }

    @Override
    protected String getScreenName()
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "f", null);
        if (patch == null || patch.callSuper()) {
            // This screen name labels every analytics event sent from this class.
            return "NAVDRAWER";
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    @Override
    public void onDestroyView()
    {
        // Only the no-patch path clears the cache after the base teardown. This keeps views from
        // the destroyed hierarchy from being returned once a new view is created.
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "onDestroyView", null);
        if (patch == null) {
            super.onDestroyView();
            clearViewCache();
        } else if (patch.callSuper()) {
            super.onDestroyView();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
    }

    // Accessors used by the listener classes below
    public static final DashboardViewModel accessViewModel(SideNavFragment fragment)
    {
        // Static helpers let the inner listener classes reach private state. Their patch keys add
        // SideNavFragment.class ahead of the real parameters.
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "a", SideNavFragment.class);
        if (patch == null || patch.callSuper()) {
            return (DashboardViewModel) fragment.getViewModel();
        } else {
            // A static helper has no instance, so the class itself is passed as the patch target.
            return (DashboardViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SideNavFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        }
    }

    public static final void accessBindUpgradePlan(SideNavFragment fragment, SubscriptionInfo2 data)
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "a", SideNavFragment.class, SubscriptionInfo2.class);
        if (patch == null || patch.callSuper()) {
            fragment.bindUpgradePlan(data);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SideNavFragment.class).setArguments(new Object[]{fragment, data}).toPatchJoinPoint());
        }
    }

    public static final void accessHandleNavItem(SideNavFragment fragment, NavItem item)
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "a", SideNavFragment.class, NavItem.class);
        if (patch == null || patch.callSuper()) {
            fragment.handleNavItem(item);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SideNavFragment.class).setArguments(new Object[]{fragment, item}).toPatchJoinPoint());
        }
    }

    public static final SectionedNavAdapter accessNavDrawerAdapter(SideNavFragment fragment)
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "b", SideNavFragment.class);
        if (patch == null || patch.callSuper()) {
            SectionedNavAdapter sectionedNavAdapter = fragment.navDrawerAdapter;
            // Kotlin's uninitialized-property exception is thrown if an observer or click arrives
            // before setupRecyclerView has created the adapter.
            if (sectionedNavAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navDrawerAdapter");
            }
            return sectionedNavAdapter;
        } else {
            return (SectionedNavAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SideNavFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        }
    }

    public static final void accessBindUserProfile(SideNavFragment fragment)
    {
        Patch patch = EvdezoCrashReporter.getPatch(SideNavFragment.class, "c", SideNavFragment.class);
        if (patch == null || patch.callSuper()) {
            fragment.bindUserProfile();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SideNavFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        }
    }

    /**
     * A Kotlin three-argument function handed to SectionedNavAdapter. The adapter calls invoke
     * with a section, an int type and the tapped NavItem.
     */
    @EvdezoInclude
    private final class NavItemClickHandler extends Lambda
        implements Function3
    {

        public final void onItemClicked(io.github.luizgrp.sectionedrecyclerviewadapter.Section section, int type, NavItem item)
        {
            Patch patch = EvdezoCrashReporter.getPatch(NavItemClickHandler.class, "a", io.github.luizgrp.sectionedrecyclerviewadapter.Section.class, int.class, NavItem.class);
            if (patch == null || patch.callSuper()) {
                Intrinsics.checkParameterIsNotNull(section, "section");
                Intrinsics.checkParameterIsNotNull(item, "item");
                // Order per tap: hide NPS, send analytics, publish the selected identifier, then
                // tell the view model through onNavIdentifierSelected. LiveData.setValue must run
                // on the main thread.
                SideNavFragment.accessViewModel(SideNavFragment.this).getShowNps()
                    .setValue(Boolean.valueOf(false));
                SideNavFragment.accessHandleNavItem(SideNavFragment.this, item);
                SideNavFragment.accessViewModel(SideNavFragment.this)
                    .getSelectedNavIdentifier()
                    .setValue(item.getIdentifier());
                SideNavFragment.accessViewModel(SideNavFragment.this).onNavIdentifierSelected(item.getIdentifier());
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{section, new Integer(type), item}).toPatchJoinPoint());
            }
        }

        @Override
        public Object invoke(Object sectionArg, Object typeArg, Object itemArg)
        {
            Patch patch = EvdezoCrashReporter.getPatch(NavItemClickHandler.class, "a", Object.class, Object.class, Object.class);
            if (patch == null || patch.callSuper()) {
                // Unboxes typeArg through Number and casts the other two arguments. Arguments of
                // the wrong type throw ClassCastException here. Returns Unit as Kotlin's function
                // types require.
                onItemClicked((io.github.luizgrp.sectionedrecyclerviewadapter.Section) sectionArg, ((Number) typeArg).intValue(), (NavItem) itemArg);
                return Unit.INSTANCE;
            } else {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sectionArg, typeArg, itemArg}).toPatchJoinPoint());
            }
        }

        NavItemClickHandler()
        {
            // The arity 3 passed to Lambda matches Function3.
            super(3);
        }

    }

    /**
     * An inner class so it can reach SideNavFragment.this. Its test checks whether a patch applies
     * first, which has the same effect as the other methods' order.
     */
    @EvdezoInclude
    final class ChangeClickConsumer
        implements Consumer<Object>
    {

        @Override
        public final void accept(Object value)
        {
            Patch patch = EvdezoCrashReporter.getPatch(ChangeClickConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            } else {
                // Starts the change-class flow through
                // OnBoardingActivity.Companion.startChangeClass, holding the activity only through
                // a WeakReference.
                OnBoardingActivity.Companion.startChangeClass(new WeakReference<Activity>(SideNavFragment.this.getActivity()), null);
            }
        }

    }


    @EvdezoInclude
    static final class ChangeErrorConsumer
        implements Consumer<Throwable>
    {

        /**
         * A single shared error handler. When a patch replaces this static initializer, the patch
         * runs and INSTANCE is set to null.
         */
        public static final ChangeErrorConsumer INSTANCE;

        static {
            Patch patch = EvdezoCrashReporter.getPatch(ChangeErrorConsumer.class, "<clinit>", (Class [])null);
            if (patch != null) {
                if (patch.callSuper()) {
                    INSTANCE = new ChangeErrorConsumer();
                } else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(null).setArguments(new Object[0]).toPatchJoinPoint());
                    INSTANCE = null;
                }
            } else {
                INSTANCE = new ChangeErrorConsumer();
            }
        }

        /**
         * Logs the error at debug level through Timber. Under RxJava's contract, an error ends the
         * click stream, so later taps on tv_change are no longer delivered.
         */
        public final void handleError(Throwable error)
        {
            Patch patch = EvdezoCrashReporter.getPatch(ChangeErrorConsumer.class, "a", Throwable.class);
            if (patch == null || patch.callSuper()) {
                timber.log.Timber.d(error);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
            }
        }

        @Override
        public void accept(Throwable error)
        {
            Patch patch = EvdezoCrashReporter.getPatch(ChangeErrorConsumer.class, "accept", Throwable.class);
            if (patch == null || patch.callSuper()) {
                handleError(error);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
            }
        }

    }


    /**
     * An inner class because it needs the fragment's view model and context on each throttled tap
     * of the upgrade panel.
     */
    @EvdezoInclude
    final class UpgradePlanClickConsumer
        implements Consumer<Object>
    {

        @Override
        public final void accept(Object value)
        {
            Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanClickConsumer.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            } else {
                // Like a nav item click, this hides NPS, tracks the click and selects
                // MY_SUBSCRIPTION. Only the selected identifier is set here; onNavIdentifierSelected is
                // not called.
                SideNavFragment.accessViewModel(SideNavFragment.this).getShowNps().setValue(Boolean.valueOf(false));
                // Sends the "my_subscription" event with the same screen name and the same extra
                // strings as the nav-item events.
                UiEventTracker.trackEvent(SideNavFragment.this.getContext(), SideNavFragment.this.getScreenName(), "my_subscription", new String[]{"ui_context", "v2"});
                SideNavFragment.accessViewModel(SideNavFragment.this).getSelectedNavIdentifier().setValue(SideNavItemType.MY_SUBSCRIPTION);
            }
        }

    }


    @EvdezoInclude
    static final class UpgradePlanErrorConsumer
        implements Consumer<Throwable>
    {

        /**
         * Same rule as ChangeErrorConsumer: a replaced static initializer leaves INSTANCE set to
         * null.
         */
        public static final UpgradePlanErrorConsumer INSTANCE;

        static {
            Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanErrorConsumer.class, "<clinit>", (Class [])null);
            if (patch != null) {
                if (patch.callSuper()) {
                    INSTANCE = new UpgradePlanErrorConsumer();
                } else {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(null).setArguments(new Object[0]).toPatchJoinPoint());
                    INSTANCE = null;
                }
            } else {
                INSTANCE = new UpgradePlanErrorConsumer();
            }
        }

        /**
         * Logs at debug level. The upgrade-panel click stream ends after this error.
         */
        public final void handleError(Throwable error)
        {
            Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanErrorConsumer.class, "a", Throwable.class);
            if (patch == null || patch.callSuper()) {
                timber.log.Timber.d(error);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
            }
        }

        @Override
        public void accept(Throwable error)
        {
            Patch patch = EvdezoCrashReporter.getPatch(UpgradePlanErrorConsumer.class, "accept", Throwable.class);
            if (patch == null || patch.callSuper()) {
                handleError(error);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
            }
        }

    }


    /**
     * Receives the grouped map from getSideNavItemsByGroup and hands it whole to the adapter's
     * setSections. The raw Observer type means a value of any other type fails its cast at
     * runtime.
     */
    @EvdezoInclude
    final class NavSectionsObserver
        implements Observer
    {

        public final void applySections(Map sections)
        {
            Patch patch = EvdezoCrashReporter.getPatch(NavSectionsObserver.class, "a", Map.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sections}).toPatchJoinPoint());
            } else {
                SideNavFragment.accessNavDrawerAdapter(SideNavFragment.this).setSections(sections);
            }
        }

        @Override
        public void onChanged(Object value)
        {
            // Key "a" with Object.class; the Map.class key of applySections keeps the two apart.
            Patch patch = EvdezoCrashReporter.getPatch(NavSectionsObserver.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                applySections((Map) value);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
        }

    }


    /**
     * Each subscription value rebinds the whole upgrade panel through accessBindUpgradePlan.
     */
    @EvdezoInclude
    final class SubscriptionObserver
        implements Observer
    {

        public final void applySubscription(SubscriptionInfo2 data)
        {
            Patch patch = EvdezoCrashReporter.getPatch(SubscriptionObserver.class, "a", SubscriptionInfo2.class);
            if (patch == null || patch.callSuper()) {
                SideNavFragment.accessBindUpgradePlan(SideNavFragment.this, data);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
            }
        }

        @Override
        public void onChanged(Object value)
        {
            Patch patch = EvdezoCrashReporter.getPatch(SubscriptionObserver.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                applySubscription((SubscriptionInfo2) value);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
        }

    }


    /**
     * Each emitted count is unboxed and passed to the adapter as the notifications badge number.
     */
    @EvdezoInclude
    final class NotificationCountObserver
        implements Observer
    {

        public final void applyCount(Integer count)
        {
            Patch patch = EvdezoCrashReporter.getPatch(NotificationCountObserver.class, "a", Integer.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{count}).toPatchJoinPoint());
            } else {
                SideNavFragment.accessNavDrawerAdapter(SideNavFragment.this).updateNotificationsBadge(count.intValue());
            }
        }

        @Override
        public void onChanged(Object value)
        {
            Patch patch = EvdezoCrashReporter.getPatch(NotificationCountObserver.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                applyCount((Integer) value);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
        }

    }


    /**
     * In the default path the Boolean is ignored and only rebinds the header. Only a patch sees
     * the flag's value.
     */
    @EvdezoInclude
    final class UserProfileObserver
        implements Observer
    {

        public final void applyFlag(Boolean flag)
        {
            Patch patch = EvdezoCrashReporter.getPatch(UserProfileObserver.class, "a", Boolean.class);
            if (patch == null || patch.callSuper()) {
                SideNavFragment.accessBindUserProfile(SideNavFragment.this);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{flag}).toPatchJoinPoint());
            }
        }

        @Override
        public void onChanged(Object value)
        {
            // onChanged casts the value to Boolean, so an emission of another type throws
            // ClassCastException before the header is touched.
            Patch patch = EvdezoCrashReporter.getPatch(UserProfileObserver.class, "a", Object.class);
            if (patch == null || patch.callSuper()) {
                applyFlag((Boolean) value);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
        }

    }


}
