/*
 * Runs the live classes home screen. It obtains a view model, registers observers on its LiveData
 * for today's classes, upcoming classes, channels, page texts, status flags and selection changes,
 * and turns each emission into visibility changes and adapter updates. onCreate inflates the
 * layout, builds the view model from the injected factory, wires the app bar, back and retry
 * controls, then registers the observers. onResume asks the view model to load class info and
 * channels, and the results come back through those observers. The three adapters are built on the
 * first non-empty list of their kind, and taps from them return through the two listener
 * interfaces as analytics events plus view model calls or screen launches.
 */
package ixvirio.togyah.app.liveClasses.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelListHeaderItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassDayGroup;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassListItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainPageData;
import ixvirio.togyah.app.liveClasses.viewmodel.LiveClassesViewModel;
import ixvirio.togyah.app.liveClasses.ui.adapter.ChannelAdapter;
import ixvirio.togyah.app.liveClasses.ui.adapter.HorizontalItemDecoration;
import ixvirio.togyah.app.liveClasses.ui.adapter.LiveClassAdapter;
import ixvirio.togyah.app.liveClasses.ui.holder.ChannelView;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import drarorex.library.base.BaseViewModel;
import drarorex.library.base.ViewModelActivity;
import drarorex.library.utils.ui.CoachMark;
import drarorex.library.utils.ui.DrarorexPagerIndicator;
import drarorex.library.utils.animation.ExtensionsKt;
import drarorex.library.widgets.carousel.DrarorexCarousel;

// Every method first asks Evdezo for a hot-fix patch keyed by its name and runs that instead of the body when present.
@EvdezoInclude
public final class LiveClassesMainActivity extends ViewModelActivity<LiveClassesViewModel> implements ChannelAdapter.ChannelClickListener, ChannelView.OnLiveClassClickListener {
   /**
    * Single shared launcher. Launcher's constructor is private, so this is the only instance the
    * shown code creates, and Java callers reach open through it or through the static open below.
    */
   public static final LiveClassesMainActivity.Launcher Companion = new LiveClassesMainActivity.Launcher();

   /**
    * The static form of Companion.open (for Kotlin callers).
    */
   public static void open(WeakReference<Context> reference) {
      // Delegates unchanged, so both entry points behave the same. A reference that has already
      // been cleared starts nothing.
      Companion.open(reference);
   }
   /**
    * Built on the first non-empty channel list and reused after that. It stays null until then, so
    * P_ can return null and its caller checks for that.
    */
   private ChannelAdapter channelAdapter;
   /**
    * Adapter behind today's carousel, built on the first non-empty list of today's classes. It is
    * never reset, so its creation branch runs at most once per activity instance, and with it the
    * scheduling of the reminder coach mark.
    */
   private LiveClassAdapter todayAdapter;
   /**
    * Adapter for the horizontal upcoming row, built on the first non-empty upcoming list. While it
    * is null, refreshes routed to it by the selection observer are dropped.
    */
   private LiveClassAdapter upcomingAdapter;
   /**
    * Raw map from boxed view id to View. findCachedView fills it lazily and nothing clears it, so
    * its entries rely on the content view set once in onCreate staying in place.
    */
   private HashMap viewCache;
   /**
    * Factory given to the view model provider. Only onCreate reads it, so it has to hold its value
    * before onCreate's body runs to have any effect.
    */
   public ViewModelProvider.Factory viewModelFactory;

   // Accessors used by the anonymous listeners below.
   public static final LiveClassesViewModel a(LiveClassesMainActivity activity) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", LiveClassesMainActivity.class);
      // Returns the activity's view model. This can be null if onCreate's body never set it, which
      // is why the retry listener checks the result before each load.
      return (LiveClassesViewModel)(patch != null && !patch.callSuper() ? (LiveClassesViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassesMainActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint()) : activity.getViewModel());
   }

   /**
    * Lets the delayed runnable created in the today-list setup reach the private coach mark method
    * with the remind view it found.
    */
   public static final void a(LiveClassesMainActivity activity, View view) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", LiveClassesMainActivity.class, View.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassesMainActivity.class).setArguments(new Object[]{activity, view}).toPatchJoinPoint());
      } else {
         activity.a(view);
      }
   }

   /**
    * Lets the error message observer reach the private toast method. That observer calls it only
    * with a non-null message.
    */
   public static final void a(LiveClassesMainActivity activity, String message) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", LiveClassesMainActivity.class, String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassesMainActivity.class).setArguments(new Object[]{activity, message}).toPatchJoinPoint());
      } else {
         activity.a(message);
      }
   }

   /**
    * Lets the observers reach the private main/error swap. The three list observers always pass
    * false on a non-empty list, and the channels flag observer passes its own value.
    */
   public static final void a(LiveClassesMainActivity activity, boolean showError) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", LiveClassesMainActivity.class, Boolean.TYPE);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(LiveClassesMainActivity.class).setArguments(new Object[]{activity, showError}).toPatchJoinPoint());
      } else {
         activity.a(showError);
      }
   }

   /**
    * Used by the selected-channel observer. Returns null until the first non-empty channel list
    * has built the adapter.
    */
   public final ChannelAdapter P_() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "P_", (Class[])null);
      return (ChannelAdapter)(patch != null && !patch.callSuper() ? (ChannelAdapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.channelAdapter);
   }

   /**
    * Used by the selected-class observer for classes in the TODAY section. Returns null before
    * today's first non-empty list.
    */
   public final LiveClassAdapter d() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "d", (Class[])null);
      return (LiveClassAdapter)(patch != null && !patch.callSuper() ? (LiveClassAdapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.todayAdapter);
   }

   /**
    * Used by the selected-class observer for every class whose section is not TODAY, including one
    * with no section type at all.
    */
   public final LiveClassAdapter e() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "e", (Class[])null);
      return (LiveClassAdapter)(patch != null && !patch.callSuper() ? (LiveClassAdapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.upcomingAdapter);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "onCreate", Bundle.class);
      // When a patch asks for the super call, only the base onCreate runs and the method returns.
      // The layout, view model and all observers below are then skipped. A patch that does not ask
      // for it replaces both the base call and the body.
      if (patch != null) {
         if (patch.callSuper()) {
            super.onCreate(bundle);
            return;
         }

         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
      } else {
         super.onCreate(bundle);
         // The layout has to be inflated before g and h run, because both resolve views by id
         // through findCachedView.
         this.setContentView(R.layout.activity_live_classes_main);
         FragmentActivity activity = (FragmentActivity)this;
         ViewModelProvider.Factory factory = this.viewModelFactory;
         // The view model is scoped to this activity, so the same instance is returned while the
         // activity's ViewModelStore survives, for example across a configuration change.
         ViewModel viewModel = ViewModelProviders.of(activity, factory).get(LiveClassesViewModel.class);
         this.setViewModel((LiveClassesViewModel) viewModel);
         // g wires the static controls. h then registers the observers, and it needs the view
         // model set just above: each registration reads it through getViewModel and is skipped
         // when it is null.
         this.g();
         this.h();
      }
   }

   @Override
   protected void onResume() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "onResume", (Class[])null);
      // As in onCreate, a patch that requests the super call runs only the base onResume, so
      // neither load is started.
      if (patch != null) {
         if (patch.callSuper()) {
            super.onResume();
            return;
         }

         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         super.onResume();
         LiveClassesViewModel viewModel = this.getViewModel();
         if (viewModel != null) {
            // Both loads run on every resume, not only the first one, so coming back to this
            // screen from another activity starts fresh loads. Their results reach the views only
            // through the observers registered in onCreate.
            viewModel.loadLiveClassesInfo();
         }

         viewModel = this.getViewModel();
         if (viewModel != null) {
            viewModel.loadAllChannels();
         }
      }

   }

   public final void g() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "g", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // Fades the header out and the toolbar title in as the app bar collapses.
         ((AppBarLayout)this.findCachedView(R.id.appbar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
               // The lookup class comes from getClass(), which here is the anonymous listener
               // class, not the activity.
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onOffsetChanged", AppBarLayout.class, Integer.TYPE);
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{layout, offset}).toPatchJoinPoint());
               } else {
                  // fraction measures how far the bar has collapsed: 0 when fully expanded, 1 when
                  // fully collapsed. The offset is negative while collapsing, hence the abs. A
                  // null layout makes the divisor 1 instead of the scroll range.
                  float fraction = (float)Math.abs(offset) / (float)(layout != null ? layout.getTotalScrollRange() : 1);
                  LinearLayout topLayout = (LinearLayout)LiveClassesMainActivity.this.findCachedView(R.id.layout_live_classes_main_top);
                  // The header fades 1.5 times as fast as the bar collapses. With a scroll range
                  // of 300 and an offset of -150, fraction is 0.5 and the alpha is 1 - 0.75 =
                  // 0.25. It reaches 0 at two-thirds collapse.
                  topLayout.setAlpha(1.0F - 1.5F * fraction);
                  TextViewPlus toolbarTitle = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_live_classes_toolbar_title);
                  // The title's alpha is at most 0 until the bar is half collapsed, then rises to
                  // 1 at full collapse. For example, fraction 0.75 gives 1.5 - 1 = 0.5. The two
                  // fades therefore never show both at full opacity.
                  toolbarTitle.setAlpha(fraction * (float)2 - 1.0F);
               }
            }
         });
         ExtensionsKt.setStatusBarColor(this, R.color.white);
         ((AppCompatImageView)this.findCachedView(R.id.iv_live_classes_main_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
               } else {
                  // The back icon only finishes this activity. It does not go through the view
                  // model.
                  LiveClassesMainActivity.this.finish();
               }
            }
         });
         ((ErrorCaseView)this.findCachedView(R.id.error_case_view)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public final void onRetry() {
               // The lookup key here is "a", not onRetry, so renaming this method would not change
               // which patch it matches.
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", (Class[])null);
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
               } else {
                  // Retry reloads the same two things onResume does, but channels first. The view
                  // model is read again before the second call, through the static accessor,
                  // because this code sits in an anonymous class.
                  LiveClassesViewModel viewModel = LiveClassesMainActivity.a(LiveClassesMainActivity.this);
                  if (viewModel != null) {
                     viewModel.loadAllChannels();
                  }

                  viewModel = LiveClassesMainActivity.a(LiveClassesMainActivity.this);
                  if (viewModel != null) {
                     viewModel.loadLiveClassesInfo();
                  }
               }

            }
         });
         // The screen view is tracked once per onCreate, under the same screen name from f that
         // every tap event in this class reports.
         AnalyticsHelper.trackView(this.f());
      }

   }

   public final void h() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "h", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // Registration order: today's classes, upcoming classes, channels, page texts, then
         // status flags and the error message, then selection refreshes. Each step is skipped on
         // its own when the view model or that LiveData is null, and the part of the screen it
         // drives then never updates.
         this.v();
         this.n();
         this.m();
         this.l();
         this.j();
         this.i();
      }

   }

   private final void j() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "j", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         LiveClassesViewModel viewModel = this.getViewModel();
         if (viewModel != null) {
            // If this LiveData is null, the flag is never observed and the empty-case view never
            // appears.
            MutableLiveData<Boolean> noLiveClassesFlag = viewModel.getNoLiveClassesFlag();
            if (noLiveClassesFlag != null) {
               noLiveClassesFlag.observe((LifecycleOwner)this, new Observer() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        // The raw Observer receives Object. The cast relies on the LiveData's
                        // declared Boolean type, and a null value passes the cast unchanged.
                        this.a((Boolean)value);
                     }
                  }

                  public final void a(Boolean noLiveClasses) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{noLiveClasses}).toPatchJoinPoint());
                     } else if (noLiveClasses != null) {
                        // A null flag value skips all of this, so the shimmer and both layouts
                        // keep their current state.
                        boolean isEmpty = noLiveClasses.booleanValue();
                        LinearLayout shimmer = (LinearLayout)LiveClassesMainActivity.this.findCachedView(R.id.live_class_shimmer);
                        // Any definite answer, true or false, ends the loading shimmer.
                        shimmer.setVisibility(View.GONE);
                        // The empty case replaces the whole main layout. A later non-empty list
                        // makes the main layout visible again, and a false flag hides this empty view.
                        if (isEmpty) {
                           ConstraintLayout mainLayout = (ConstraintLayout)LiveClassesMainActivity.this.findCachedView(R.id.live_class_main_layout);
                           mainLayout.setVisibility(View.GONE);
                           LinearLayout emptyCase = (LinearLayout)LiveClassesMainActivity.this.findCachedView(R.id.live_class_main_empty_case);
                           emptyCase.setVisibility(View.VISIBLE);
                        } else {
                           LinearLayout emptyCase = (LinearLayout)LiveClassesMainActivity.this.findCachedView(R.id.live_class_main_empty_case);
                           // A false flag only hides the empty view. It does not make the main
                           // layout visible; that is left to the list observers or the channels
                           // flag.
                           emptyCase.setVisibility(View.GONE);
                        }
                     }

                  }
               });
            }
         }

         viewModel = this.getViewModel();
         if (viewModel != null) {
            MutableLiveData<String> errorMessage = viewModel.getErrorMessage();
            if (errorMessage != null) {
               errorMessage.observe((LifecycleOwner)this, new Observer() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        // The value is cast to String; null is filtered in the method below.
                        this.a((String)value);
                     }
                  }

                  public final void a(String message) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
                     } else if (message != null) {
                        // Null messages are dropped, so setting the LiveData to null shows
                        // nothing. Because the view model outlives the activity, an observer
                        // registered after a configuration change receives the last message again
                        // and shows it again.
                        LiveClassesMainActivity.a(LiveClassesMainActivity.this, message);
                     }

                  }
               });
            }
         }

         viewModel = this.getViewModel();
         if (viewModel != null) {
            MutableLiveData<Boolean> noChannelsFlag = viewModel.getNoChannelsFlag();
            if (noChannelsFlag != null) {
               noChannelsFlag.observe((LifecycleOwner)this, new Observer() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        // The cast keeps null, which the method below ignores.
                        this.a((Boolean)value);
                     }
                  }

                  public final void a(Boolean showError) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Boolean.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{showError}).toPatchJoinPoint());
                     } else if (showError != null) {
                        boolean isError = showError.booleanValue();
                        // true hides the main layout behind the error view and false brings the
                        // main layout back. The other observers can later reverse either state:
                        // any non-empty list passes false.
                        LiveClassesMainActivity.a(LiveClassesMainActivity.this, isError);
                     }

                  }
               });
            }
         }
      }

   }

   // Swaps the main content for the error view, or back.
   private final void a(boolean showError) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", Boolean.TYPE);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{showError}).toPatchJoinPoint());
      } else {
         // Exactly one of the main layout and the error view is shown.
         if (showError) {
            ConstraintLayout mainLayout = (ConstraintLayout)this.findCachedView(R.id.live_class_main_layout);
            // Only the main layout and the error view change here. The shimmer and the empty-case
            // view keep whatever state the observers gave them.
            mainLayout.setVisibility(View.GONE);
            ErrorCaseView errorView = (ErrorCaseView)this.findCachedView(R.id.error_case_view);
            errorView.setVisibility(View.VISIBLE);
         } else {
            ConstraintLayout mainLayout = (ConstraintLayout)this.findCachedView(R.id.live_class_main_layout);
            // Every observer that receives a non-empty list takes this branch, so items arriving
            // after an error or empty state bring the content back.
            mainLayout.setVisibility(View.VISIBLE);
            ErrorCaseView errorView = (ErrorCaseView)this.findCachedView(R.id.error_case_view);
            errorView.setVisibility(View.GONE);
         }

      }
   }

   private final void l() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "l", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         LiveClassesViewModel viewModel = this.getViewModel();
         if (viewModel != null) {
            MutableLiveData<LiveClassMainPageData> channelsInfo = viewModel.getChannelsInfo();
            if (channelsInfo != null) {
               channelsInfo.observe((LifecycleOwner)this, new Observer() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        // A null value is passed through and ignored below.
                        this.a((LiveClassMainPageData)value);
                     }
                  }

                  public final void a(LiveClassMainPageData pageData) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClassMainPageData.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{pageData}).toPatchJoinPoint());
                     } else if (pageData != null) {
                        // All five texts are replaced on every non-null emission, and none of
                        // their visibilities change. A null page object leaves the previous texts
                        // in place.
                        TextViewPlus textView = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_live_classes_channels_header);
                        textView.setText((CharSequence)pageData.getChannelsDisplayTitle());
                        textView = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_today_live_classes_header);
                        textView.setText((CharSequence)pageData.getTodaysLiveClassesDisplayTitle());
                        textView = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_upcoming_live_classes_header);
                        textView.setText((CharSequence)pageData.getUpcomingDisplayTitle());
                        textView = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_live_classes_main_description);
                        textView.setText((CharSequence)pageData.getDescription());
                        textView = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_live_classes_main_title);
                        textView.setText((CharSequence)pageData.getMainTitle());
                     }

                  }
               });
            }
         }
      }

   }

   private final void m() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "m", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         LiveClassesViewModel viewModel = this.getViewModel();
         if (viewModel != null) {
            MutableLiveData<List<LiveClassListItem>> allChannels = viewModel.getAllChannels();
            if (allChannels != null) {
               allChannels.observe((LifecycleOwner)this, new Observer() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        // The raw List cast keeps the element type unchecked; the items are passed
                        // on as LiveClassListItem.
                        this.a((List)value);
                     }
                  }

                  public final void a(List<? extends LiveClassListItem> list) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                     } else if (list != null) {
                        // The shimmer is hidden for any non-null list, including an empty one.
                        LinearLayout shimmer = (LinearLayout)LiveClassesMainActivity.this.findCachedView(R.id.live_class_shimmer);
                        shimmer.setVisibility(View.GONE);
                        // With items: show the section and its header, swap the error view back to
                        // the main layout, then create or refresh the channel adapter. The swap
                        // comes first, so the list is bound while the main layout is already
                        // visible.
                        if (list.size() > 0) {
                           RecyclerView channelsView = (RecyclerView)LiveClassesMainActivity.this.findCachedView(R.id.rv_live_classes_channels);
                           channelsView.setVisibility(View.VISIBLE);
                           TextViewPlus header = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_live_classes_channels_header);
                           header.setVisibility(View.VISIBLE);
                           LiveClassesMainActivity.a(LiveClassesMainActivity.this, false);
                           LiveClassesMainActivity.this.c(list);
                        } else {
                           // An empty list hides only this section and its header. The adapter
                           // keeps its old items, and the main/error state stays as it is.
                           RecyclerView channelsView = (RecyclerView)LiveClassesMainActivity.this.findCachedView(R.id.rv_live_classes_channels);
                           channelsView.setVisibility(View.GONE);
                           TextViewPlus header = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_live_classes_channels_header);
                           header.setVisibility(View.GONE);
                        }
                     }

                  }
               });
            }
         }
      }

   }

   private final void n() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "n", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         LiveClassesViewModel viewModel = this.getViewModel();
         if (viewModel != null) {
            MutableLiveData<List<LiveClass>> upcomingLiveClasses = viewModel.getUpcomingLiveClasses();
            if (upcomingLiveClasses != null) {
               upcomingLiveClasses.observe((LifecycleOwner)this, new Observer() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        // The raw cast passes the emitted list straight to the typed method below.
                        this.a((List)value);
                     }
                  }

                  public final void a(List<LiveClass> list) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                     } else if (list != null) {
                        LinearLayout shimmer = (LinearLayout)LiveClassesMainActivity.this.findCachedView(R.id.live_class_shimmer);
                        shimmer.setVisibility(View.GONE);
                        // Same pattern as the channels observer. Upcoming items are bound through
                        // b, which builds the horizontal row on its first call.
                        if (list.size() > 0) {
                           RecyclerView upcomingView = (RecyclerView)LiveClassesMainActivity.this.findCachedView(R.id.rv_upcoming_live_classes);
                           upcomingView.setVisibility(View.VISIBLE);
                           TextViewPlus header = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_upcoming_live_classes_header);
                           header.setVisibility(View.VISIBLE);
                           LiveClassesMainActivity.a(LiveClassesMainActivity.this, false);
                           LiveClassesMainActivity.this.b(list);
                        } else {
                           // With no upcoming classes, only this row and its header are hidden.
                           // The other sections, and whether the error view is showing, do not
                           // change.
                           RecyclerView upcomingView = (RecyclerView)LiveClassesMainActivity.this.findCachedView(R.id.rv_upcoming_live_classes);
                           upcomingView.setVisibility(View.GONE);
                           TextViewPlus header = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_upcoming_live_classes_header);
                           header.setVisibility(View.GONE);
                        }
                     }

                  }
               });
            }
         }
      }

   }

   private final void v() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "v", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         LiveClassesViewModel viewModel = this.getViewModel();
         if (viewModel != null) {
            MutableLiveData<List<LiveClass>> liveClassesList = viewModel.getLiveClassesList();
            if (liveClassesList != null) {
               liveClassesList.observe((LifecycleOwner)this, new Observer() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        // The cast keeps null, which the method below skips.
                        this.a((List)value);
                     }
                  }

                  public final void a(List<LiveClass> list) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                     } else if (list != null) {
                        LinearLayout shimmer = (LinearLayout)LiveClassesMainActivity.this.findCachedView(R.id.live_class_shimmer);
                        shimmer.setVisibility(View.GONE);
                        // Same pattern for today's classes, bound through a(List). That call
                        // builds the carousel adapter and schedules the coach mark on its first
                        // use.
                        if (list.size() > 0) {
                           DrarorexCarousel todayCarousel = (DrarorexCarousel)LiveClassesMainActivity.this.findCachedView(R.id.rv_today_live_classes);
                           todayCarousel.setVisibility(View.VISIBLE);
                           TextViewPlus header = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_today_live_classes_header);
                           header.setVisibility(View.VISIBLE);
                           LiveClassesMainActivity.a(LiveClassesMainActivity.this, false);
                           LiveClassesMainActivity.this.a(list);
                        } else {
                           // An empty today list hides the carousel and its header. The pager
                           // indicator's visibility is not changed here.
                           DrarorexCarousel todayCarousel = (DrarorexCarousel)LiveClassesMainActivity.this.findCachedView(R.id.rv_today_live_classes);
                           todayCarousel.setVisibility(View.GONE);
                           TextViewPlus header = (TextViewPlus)LiveClassesMainActivity.this.findCachedView(R.id.tv_today_live_classes_header);
                           header.setVisibility(View.GONE);
                        }
                     }

                  }
               });
            }
         }
      }

   }

   public final void i() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "i", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         LiveClassesViewModel viewModel = this.getViewModel();
         if (viewModel != null) {
            MutableLiveData<LiveClass> selectedLiveClass = viewModel.getSelectedLiveClass();
            if (selectedLiveClass != null) {
               selectedLiveClass.observe((LifecycleOwner)this, new Observer() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        // The cast keeps null, which the method below ignores.
                        this.a((LiveClass)value);
                     }
                  }

                  public final void a(LiveClass liveClass) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClass.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass}).toPatchJoinPoint());
                     } else if (liveClass != null) {
                        // Each refresh goes to one adapter based on the class's section. Calling
                        // equals on the constant tolerates a null section type, and such a class
                        // goes to the upcoming adapter.
                        if (LiveClassDayGroup.TODAY.equals(liveClass.getSectionType())) {
                           LiveClassAdapter adapter = LiveClassesMainActivity.this.d();
                           if (adapter != null) {
                              // A null adapter means that section has never had items, so the
                              // refresh is dropped rather than queued.
                              adapter.refreshLiveClass(liveClass);
                           }
                        } else {
                           LiveClassAdapter adapter = LiveClassesMainActivity.this.e();
                           if (adapter != null) {
                              adapter.refreshLiveClass(liveClass);
                           }
                        }
                     }

                  }
               });
            }
         }

         viewModel = this.getViewModel();
         if (viewModel != null) {
            MutableLiveData<LiveClassChannelListHeaderItem> selectedChannel = viewModel.getSelectedChannel();
            if (selectedChannel != null) {
               selectedChannel.observe((LifecycleOwner)this, new Observer() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        this.a((LiveClassChannelListHeaderItem)value);
                     }
                  }

                  public final void a(LiveClassChannelListHeaderItem channelItem) {
                     Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LiveClassChannelListHeaderItem.class);
                     if (patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channelItem}).toPatchJoinPoint());
                     } else if (channelItem != null) {
                        ChannelAdapter adapter = LiveClassesMainActivity.this.P_();
                        if (adapter != null) {
                           // As with classes, this refresh is lost if no channel list has built
                           // the adapter yet.
                           adapter.refreshChannel(channelItem);
                        }
                     }

                  }
               });
            }
         }
      }

   }

   public final void a(List<LiveClass> list) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", List.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
      } else {
         LiveClassAdapter adapter = this.todayAdapter;
         // The first call builds and attaches the adapter. Later calls only replace its items, so
         // the decoration, the pager indicator binding and the coach mark scheduling each happen
         // once.
         if (adapter == null) {
            // Today's cards span the screen width minus both side margins, at a 16:9 ratio.
            int width = Utils.getScreenWidth((Context)this) - this.getResources().getDimensionPixelSize(R.dimen.live_classes_left_margin) * 2;
            // The height is the width times 9/16, truncated. A 1080-pixel screen with a 48-pixel
            // margin gives a width of 1080 - 96 = 984 and a height of 553.5, stored as 553.
            this.todayAdapter = new LiveClassAdapter(list, width, (int)((float)width * (float)9 / (float)16), (ChannelView.OnLiveClassClickListener)this, true, null);
            DrarorexCarousel carousel = (DrarorexCarousel)this.findCachedView(R.id.rv_today_live_classes);
            carousel.setAdapter((RecyclerView.Adapter)this.todayAdapter);
            ((DrarorexCarousel)this.findCachedView(R.id.rv_today_live_classes)).addItemDecoration((RecyclerView.ItemDecoration)(new HorizontalItemDecoration(R.dimen.live_classes_today_single_item_margin)));
            ((DrarorexPagerIndicator)this.findCachedView(R.id.indicator_today_live_classes)).setRecyclerView((DrarorexCarousel)this.findCachedView(R.id.rv_today_live_classes));
            // Once the first card is laid out, point the reminder coach mark at its remind button.
            ((DrarorexCarousel)this.findCachedView(R.id.rv_today_live_classes)).postDelayed(new Runnable() {
               @Override
               public final void run() {
                  Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", (Class[])null);
                  if (patch != null && !patch.callSuper()) {
                     patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                  } else {
                     // One second after creation, the holder at position 0 is looked up. If that
                     // card is not laid out by then, or has no remind view, no coach mark appears,
                     // and the attempt is not repeated because this code only runs when the
                     // adapter is created.
                     RecyclerView.ViewHolder holder = ((DrarorexCarousel)LiveClassesMainActivity.this.findCachedView(R.id.rv_today_live_classes)).findViewHolderForAdapterPosition(0);
                     if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null) {
                           View remindView = itemView.findViewById(R.id.iv_live_classes_item_remind);
                           if (remindView != null) {
                              // Goes through the static accessor because this runnable cannot call
                              // the private method directly.
                              LiveClassesMainActivity.a(LiveClassesMainActivity.this, remindView);
                           }
                        }
                     }
                  }
               }
            }, 1000L);
         } else {
            // Later lists replace the items without touching the layout, the decoration or the
            // indicator.
            adapter.setItems(list);
         }
      }

   }

   public final void b(List<LiveClass> list) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "b", List.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
      } else {
         LiveClassAdapter adapter = this.upcomingAdapter;
         if (adapter == null) {
            // Unlike today's cards, upcoming cards take a fixed width and height from dimension
            // resources, not from the screen width.
            int width = this.getResources().getDimensionPixelSize(R.dimen.live_classes_small_width);
            int height = this.getResources().getDimensionPixelSize(R.dimen.live_classes_small_height);
            this.upcomingAdapter = new LiveClassAdapter(list, width, height, (ChannelView.OnLiveClassClickListener)this, true, null);
            LinearLayoutManager layoutManager = new LinearLayoutManager((Context)this);
            // Upcoming classes scroll sideways.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            RecyclerView upcomingView = (RecyclerView)this.findCachedView(R.id.rv_upcoming_live_classes);
            // The layout manager has to be set for this RecyclerView to lay out any items. It is
            // set before the adapter.
            upcomingView.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
            upcomingView = (RecyclerView)this.findCachedView(R.id.rv_upcoming_live_classes);
            upcomingView.setAdapter((RecyclerView.Adapter)this.upcomingAdapter);
            ((RecyclerView)this.findCachedView(R.id.rv_upcoming_live_classes)).addItemDecoration((RecyclerView.ItemDecoration)(new HorizontalItemDecoration(R.dimen.live_classes_upcoming_single_item_margin)));
         } else {
            // Only the items change; the orientation and decoration stay as they were when the row
            // was first built.
            adapter.setItems(list);
         }
      }

   }

   public final void c(List<? extends LiveClassListItem> list) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "c", List.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
      } else {
         ChannelAdapter adapter = this.channelAdapter;
         if (adapter == null) {
            // The activity is passed as both listeners, so taps on classes inside channel rows and
            // taps on channel headers all come back to the handlers below.
            this.channelAdapter = new ChannelAdapter(list, (ChannelView.OnLiveClassClickListener)this, (ChannelAdapter.ChannelClickListener)this);
            RecyclerView channelsView = (RecyclerView)this.findCachedView(R.id.rv_live_classes_channels);
            // A LinearLayoutManager built from just a context is vertical, so channels stack top
            // to bottom.
            channelsView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
            channelsView = (RecyclerView)this.findCachedView(R.id.rv_live_classes_channels);
            channelsView.setAdapter((RecyclerView.Adapter)this.channelAdapter);
         } else if (adapter != null) {
            // This branch always sees a non-null adapter. It replaces the items of the existing
            // list.
            adapter.setItems(list);
         }
      }

   }

   @Override
   public void b(LiveClass liveClass) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "b", LiveClass.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass}).toPatchJoinPoint());
      } else {
         String screenName = this.f();
         // The properties alternate key and value: "section", then the section name, or null when
         // the class has no section type. liveClass is dereferenced directly, so it must not be
         // null.
         String[] properties = new String[2];
         properties[0] = "section";
         LiveClassDayGroup sectionType = liveClass.getSectionType();
         String sectionName;
         if (sectionType != null) {
            sectionName = sectionType.getSectionName();
         } else {
            sectionName = null;
         }

         properties[1] = sectionName;
         AnalyticsHelper.trackTap(screenName, "set_reminder", properties);
         LiveClassesViewModel viewModel = this.getViewModel();
         if (viewModel != null) {
            // Whether the reminder turns on or off is left to the view model's toggle. This screen
            // sends no extra event for either outcome.
            viewModel.toggleLiveClassReminder(liveClass);
         }

      }
   }

   @Override
   public void onLiveClassClicked(LiveClass liveClass) {
      // The lookup key is "a" with a LiveClass parameter, not this method's name.
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", LiveClass.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClass}).toPatchJoinPoint());
      } else {
         String screenName = this.f();
         String[] properties = new String[2];
         properties[0] = "section";
         LiveClassDayGroup sectionType = liveClass.getSectionType();
         String sectionName;
         if (sectionType != null) {
            sectionName = sectionType.getSectionName();
         } else {
            sectionName = null;
         }

         properties[1] = sectionName;
         // The same section property as the reminder tap, recorded under a different event name.
         AnalyticsHelper.trackTap(screenName, "play_live_class", properties);
         // Opens LiveClassActivity with the tapped class. The activity is passed as a weak
         // reference, not as a context.
         LiveClassActivity.Companion.start(new WeakReference<>(this), liveClass);
      }
   }

   @Override
   public void onChannelClick(LiveClassChannelListHeaderItem channelItem) {
      // The lookup key is "a" with a header item parameter. onChannelViewAllClick uses "b" with
      // the same type, so these two entries are told apart by the key.
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", LiveClassChannelListHeaderItem.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channelItem}).toPatchJoinPoint());
      } else {
         AnalyticsHelper.trackTap(this.f(), "channel", new String[0]);
         // Opens the channel info screen with the tapped header's channel id. The same screen is
         // reached by id from b(int).
         LiveClassChannelInfoActivity.Companion.start((Context)this, channelItem.getChannelId());
      }
   }

   @Override
   public void onChannelViewAllClick(LiveClassChannelListHeaderItem channelItem) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "b", LiveClassChannelListHeaderItem.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channelItem}).toPatchJoinPoint());
      } else {
         // This handler opens no screen. It records a subscribe tap and asks the view model to
         // toggle the channel's subscription.
         AnalyticsHelper.trackTap(this.f(), "subscribe_to_channel", new String[0]);
         LiveClassesViewModel viewModel = this.getViewModel();
         if (viewModel != null) {
            // Any change to the channel's state comes back through the selected-channel observer,
            // if the view model posts one.
            viewModel.toggleChannelSubscription(channelItem);
         }
      }

   }

   private final void a(String message) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", String.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
      } else {
         // Shows the message as a toast. The remaining arguments are passed through to the
         // extension as they stand.
         ExtensionsKt.showToast(this, message, 0, 2, null);
      }

   }

   @Override
   public void b(int channelId) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "b", Integer.TYPE);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channelId}).toPatchJoinPoint());
      } else {
         // Opens channel info from a bare id, tracked as a view_all tap. onChannelClick opens the
         // same screen from a header item.
         AnalyticsHelper.trackTap(this.f(), "view_all", new String[0]);
         LiveClassChannelInfoActivity.Companion.start((Context)this, channelId);
      }
   }

   // Shows the "tap to set a reminder" coach mark on the given view, if the view model still wants it shown.
   private final void a(View view) {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", View.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
      } else {
         LiveClassesViewModel viewModel = this.getViewModel();
         // The coach mark is shown only when the view model allows it. It is marked as shown right
         // after show(), so the view model can refuse on later calls.
         if (viewModel != null && viewModel.shouldShowReminderCoach()) {
            Context context = (Context)this;
            String message = this.getString(R.string.tap_reminder_coach_message);
            (new CoachMark.Builder(context, view, message)).setCancelable(true).setBackgroundResource(R.drawable.reminder_coach_bg).setArrowColor(ContextCompat.getColor(context, R.color.orange)).setAnimated(true).setTextColor(-1).setPadding(20).build().show();
            LiveClassesViewModel currentViewModel = this.getViewModel();
            if (currentViewModel != null) {
               // The view model is read again before marking the coach mark as shown. Its null
               // check mirrors the one on the outer condition.
               currentViewModel.markReminderCoachShown();
            }
         }

      }
   }

   // Caches views by id so repeated lookups skip findViewById.
   @Override
   public View findCachedView(int id) {
      // The lookup key is "a" with an int parameter. With a patch that asks for the super call,
      // the base class lookup is used and this cache is bypassed.
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "a", Integer.TYPE);
      if (patch != null) {
         View patchedView;
         if (!patch.callSuper()) {
            patchedView = (View)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint());
         } else {
            patchedView = super.findCachedView(id);
         }

         return patchedView;
      } else {
         // The cache map is created on the first lookup, not at construction.
         if (this.viewCache == null) {
            this.viewCache = new HashMap();
         }

         // Ids are autoboxed into Integer keys. A null from findViewById is stored, but get still
         // returns null, so an id that is not in the layout is searched again on every call.
         View view = (View)this.viewCache.get(id);
         if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
         }

         return view;
      }
   }

   // Screen name used for analytics events.
   public String f() {
      Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.class, "f", (Class[])null);
      // A constant screen name, shared by trackView and every trackTap call in this class.
      return (String)(patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : "live_classes");
   }

   @EvdezoInclude
   public static final class Launcher {
      /**
       * Private, so the Companion field holds the only instance created in the shown code.
       */
      private Launcher() {
      }

      public final void open(WeakReference<Context> reference) {
         // Patched under the key "a" with a WeakReference parameter, not under the name open.
         Patch patch = EvdezoCrashReporter.getPatch(LiveClassesMainActivity.Launcher.class, "a", WeakReference.class);
         if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reference}).toPatchJoinPoint());
         } else {
            // The context is read once from the weak reference. The activity starts only if that
            // read returns a context.
            Context context = reference.get();
            if (context != null) {
               // An explicit intent for this activity with no extras or flags. The screen reads
               // all of its data from the view model.
               Intent intent = new Intent(context, LiveClassesMainActivity.class);
               context.startActivity(intent);
            }

         }
      }
   }
}
