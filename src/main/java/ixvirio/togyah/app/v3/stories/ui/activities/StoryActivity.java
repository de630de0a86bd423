/*
 * Shows a pager of story screens for one story and reacts to a StoryViewModel through LiveData
 * observers. The activity reads its inputs (story id, chapter, goal, slugs, source, encrypted
 * flag) lazily, through helpers given the same keys the nested Launcher writes as intent extras.
 * setupViews attaches the observers, hands the goal to the view model and asks it to fetch
 * stories. When a non-null story list arrives, the loader is removed and the ViewPager is wired
 * with a StoryRootAdapter and a page listener. Pager scroll states and selected positions narrow
 * the allowed swipe direction and start or close the view model's session. A story-state value
 * finally opens the next story or an assessment and finishes this screen.
 */
package ixvirio.togyah.app.v3.stories.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity;
import ixvirio.togyah.app.newDesign.common.model.SharingModel;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.domain.story2.StoryDetailScreen;
import ixvirio.togyah.app.v3.stories.di.StoryViewModel;
import ixvirio.togyah.app.v3.stories.model.StoryKey;
import ixvirio.togyah.app.v3.stories.model.StoryType;
import ixvirio.togyah.app.v3.stories.ui.adapters.StoryRootAdapter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.onboarding.models.Course;
import drarorex.library.utils.animation.ExtensionsKt;
import drarorex.library.widgets.ProgrammaticSwipeViewPager;
import drarorex.library.widgets.SwipeDirection;

/**
 * Where a method begins with EvdezoCrashReporter.getPatch, the lookup is keyed by the owning
 * class, the name string passed and the parameter types, with null standing for none. The name
 * string need not match the Java name; getViewModel2, for example, uses "g". When a Patch is found
 * and its callSuper() is false, the call goes to patch.apply with a join point carrying the target
 * and arguments, and that result is returned cast to the method's type. Otherwise the body that
 * follows runs. Most methods here, in the listeners and in the Launcher have this shape.
 */
@EvdezoInclude
public final class StoryActivity extends ViewModelActivity {
   /**
    * Kotlin property references for the nine lazily delegated properties, listed in the same order
    * as the delegate fields below, from chapterName through rootAdapter; each entry gives a
    * property name and its getter signature.
    */
   static final KProperty[] propertyRefs = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoryActivity.class), "chapterName", "getChapterName()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoryActivity.class), "subjectSlug", "getSubjectSlug()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoryActivity.class), "chapterSlug", "getChapterSlug()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoryActivity.class), "intentStoryId", "getIntentStoryId()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoryActivity.class), "intentGoalId", "getIntentGoalId()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoryActivity.class), "intentGoalName", "getIntentGoalName()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoryActivity.class), "source", "getSource()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoryActivity.class), "isEncrypted", "isEncrypted()Ljava/lang/Boolean;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StoryActivity.class), "rootAdapter", "getRootAdapter()Lhaygot/togyah/app/v3/stories/ui/adapters/StoryRootAdapter;"))};
   /**
    * The Launcher instance through which launchFromReference and the story-state observer start
    * story screens.
    */
   public static final StoryActivity.Launcher Companion = new StoryActivity.Launcher((DefaultConstructorMarker)null);

   // Static entry for StoriesListActivity's call (the launcher companion's @JvmStatic form), in that call's order. It
   // gives no chapter name: the goal's name (its playlist's) stands for it, as the practice shows it as its goal's.
   // Last, the goal the list was opened from, which the story's goal id already stands for.
   public static void launchFromReference(String storyId, String subjectSlug, WeakReference<Activity> weakReference, String storySource, String goalId, String goalName, String chapterSlug, String listGoalId) {
      // storyId, weakReference, storySource and goalId pass straight through, and subjectSlug and
      // chapterSlug fill the launcher's last two slots. This eight-argument launcher writes no
      // is_encrypted extra, so the opened screen falls back to the delegate default of false. The
      // screen is started for a result with request code 1004.
      Companion.a(storyId, goalName, weakReference, storySource, goalId, goalName, subjectSlug, chapterSlug);
   }
   /**
    * Each Lazy resolves one input on its first getValue call and keeps that value for the
    * activity's lifetime, so a later change to the intent is not picked up; LazyKt.lazy also
    * guards that first computation with a lock by default.
    */
   private final Lazy chapterName$delegate;
   private final Lazy subjectSlug$delegate;
   private final Lazy chapterSlug$delegate;
   private final Lazy storyId$delegate;
   private final Lazy goalId$delegate;
   private final Lazy goalName$delegate;
   private final Lazy storySource$delegate;
   private final Lazy isEncrypted$delegate;
   private final Lazy rootAdapter$delegate;
   /**
    * Maps a view id to the View found for it; created on first use by findCachedView and, being
    * private, cleared by nothing in this class.
    */
   private HashMap _$_findViewCache;

   /**
    * Only builds the Lazy wrappers, so nothing is resolved during construction. The keys passed
    * match the extra names Launcher writes ("chapter_name", "story_id" and so on), and the last
    * argument is the fallback: null for the strings, false for is_encrypted.
    */
   public StoryActivity() {
      this.chapterName$delegate = LazyKt.lazy((Function0)(new StoryActivity$ChapterNameExtra(this, "chapter_name", (String)null)));
      this.subjectSlug$delegate = LazyKt.lazy((Function0)(new StoryActivity$SubjectSlugExtra(this, "subject_slug", (String)null)));
      this.chapterSlug$delegate = LazyKt.lazy((Function0)(new StoryActivity$ChapterSlugExtra(this, "chapter_slug", (String)null)));
      this.storyId$delegate = LazyKt.lazy((Function0)(new StoryActivity$StoryIdExtra(this, "story_id", (String)null)));
      this.goalId$delegate = LazyKt.lazy((Function0)(new StoryActivity$GoalIdExtra(this, "goal_id", (String)null)));
      this.goalName$delegate = LazyKt.lazy((Function0)(new StoryActivity$GoalNameExtra(this, "goal_name", (String)null)));
      this.storySource$delegate = LazyKt.lazy((Function0)(new StoryActivity$StorySourceExtra(this, "story_source", (String)null)));
      // A false fallback means a screen opened through the eight-argument launcher, which never
      // writes is_encrypted, reads false here.
      this.isEncrypted$delegate = LazyKt.lazy((Function0)(new StoryActivity$EncryptedExtra(this, "is_encrypted", false)));
      // Builds the pager adapter lazily on first access
      @EvdezoInclude
      final class RootAdapterLambda extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Lazy calls invoke, which defers to a(), so a patch on either entry point can change
            // how the adapter is built.
            Patch patch = EvdezoCrashReporter.getPatch(RootAdapterLambda.class, "b", null);
            return patch != null && !patch.callSuper() ? (Object)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.a();
         }

         /**
          * Builds the pager adapter on the activity's support FragmentManager. The lazy runs this
          * once, on the first z() call, which comes from c(int) or B(), whichever runs first.
          */
         public final StoryRootAdapter a() {
            Patch patch = EvdezoCrashReporter.getPatch(RootAdapterLambda.class, "a", null);
            if (patch != null && !patch.callSuper()) {
               return (StoryRootAdapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
               FragmentManager supportFragmentManager = StoryActivity.this.getSupportFragmentManager();
               // Throws, naming supportFragmentManager, if the platform call returned null,
               // instead of passing null into the adapter.
               Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
               return new StoryRootAdapter(supportFragmentManager);
            }
         }

         RootAdapterLambda() {
            super(0);
         }
      }
      // Created after the extras' wrappers; the adapter itself is only built when z() first reads
      // it.
      this.rootAdapter$delegate = LazyKt.lazy((Function0)(new RootAdapterLambda()));
   }

   /**
    * The static helpers from here to h(StoryActivity) let the anonymous listeners reach private
    * members. This one returns getViewModel() cast to StoryViewModel, and the pager listener uses
    * it for startStory, closeSession and v().
    */
   public static final StoryViewModel a(StoryActivity $this) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "a", StoryActivity.class);
      return patch != null && !patch.callSuper() ? (StoryViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this}).toPatchJoinPoint()) : (StoryViewModel)$this.getViewModel();
   }

   /**
    * Forwards a position, or one of the sentinels -1 and -2 from the scroll-state listener, to the
    * private c(int).
    */
   public static final void a(StoryActivity $this, int position) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "a", StoryActivity.class, Integer.TYPE);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this, position}).toPatchJoinPoint());
      } else {
         $this.c(position);
      }
   }

   /**
    * Forwards a non-null SharingModel from the sharing observer to the private share method.
    */
   public static final void a(StoryActivity $this, SharingModel it) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "a", StoryActivity.class, SharingModel.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this, it}).toPatchJoinPoint());
      } else {
         $this.a(it);
      }
   }

   /**
    * Forwards the three parts of a dialog-state Triple to the private error-view method.
    */
   public static final void a(StoryActivity $this, boolean isVisible, String msg, Function0 listener) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "a", StoryActivity.class, Boolean.TYPE, String.class, Function0.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this, isVisible, msg, listener}).toPatchJoinPoint());
      } else {
         $this.a(isVisible, msg, listener);
      }
   }

   /**
    * Returns the story source through x(); it is passed to startStory when a drag begins.
    */
   public static final String b(StoryActivity $this) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "b", StoryActivity.class);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this}).toPatchJoinPoint()) : $this.x();
   }

   /**
    * Runs the private pager setup B(); the stories observer calls this each time it receives a
    * non-null list.
    */
   public static final void c(StoryActivity $this) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "c", StoryActivity.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this}).toPatchJoinPoint());
      } else {
         $this.B();
      }
   }

   /**
    * Returns the chapter name through i(); the story-state observer passes it on to the next
    * screen.
    */
   public static final String d(StoryActivity $this) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "d", StoryActivity.class);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this}).toPatchJoinPoint()) : $this.i();
   }

   /**
    * Returns the goal id through v(); the story-state observer uses it for the next story or for
    * the assessment's goal list.
    */
   public static final String e(StoryActivity $this) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "e", StoryActivity.class);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this}).toPatchJoinPoint()) : $this.v();
   }

   /**
    * Returns the goal name through w(), for the next story's launch.
    */
   public static final String f(StoryActivity $this) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "f", StoryActivity.class);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this}).toPatchJoinPoint()) : $this.w();
   }

   /**
    * Returns the chapter slug through m(); it can be null when the extra was missing.
    */
   public static final String g(StoryActivity $this) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "g", StoryActivity.class);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this}).toPatchJoinPoint()) : $this.m();
   }

   /**
    * Returns the subject slug through l(); it can be null when the extra was missing.
    */
   public static final String h(StoryActivity $this) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "h", StoryActivity.class);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.class).setArguments(new Object[]{$this}).toPatchJoinPoint()) : $this.l();
   }

   @Override
   public SchedulerViewModel getViewModel2() {
      // Looked up under "g" with no parameter types, which keeps its key apart from the static
      // g(StoryActivity), whose key lists StoryActivity as its parameter.
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "g", null);
      return patch != null && !patch.callSuper() ? (SchedulerViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (SchedulerViewModel)this.f();
   }

   public StoryViewModel f() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "f", null);
      if (patch != null && !patch.callSuper()) {
         return (StoryViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // ViewModelProviders.of ties the model to this activity's ViewModelStore, so a recreated
         // activity, for example after rotation, gets the same StoryViewModel and its LiveData
         // values. The factory from getViewModelFactory() builds it only the first time.
         ViewModel viewModel = ViewModelProviders.of((FragmentActivity)this, this.getViewModelFactory()).get(StoryViewModel.class);
         Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…oryViewModel::class.java]");
         return (StoryViewModel)viewModel;
      }
   }

   @Override
   public void setupViews() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "e", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // Order: the observers are attached first, so every LiveData the fetch updates already
         // has a receiver. The goal id and name then reach the view model before A() asks it to
         // fetch stories. The status bar colour does not depend on the other steps.
         this.h();
         ((StoryViewModel)this.getViewModel()).setGoalInfo(this.v(), this.w());
         this.A();
         ExtensionsKt.setStatusBarColor((Activity)this, R.color.black);
      }
   }

   private final void A() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "A", null);
      // Fallback used when the encrypted value is null. The delegate's own default is also false,
      // so both routes give false for an intent without the extra.
      boolean notEncrypted = false;
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // The loader is shown and spun before the request. Either the stories observer or the
         // error-view method removes it again.
         ProgressWheel loader = (ProgressWheel)this.findCachedView(R.id.loader_stories);
         Intrinsics.checkExpressionValueIsNotNull(loader, "loader_stories");
         ExtensionsKt.show((View)loader);
         ((ProgressWheel)this.findCachedView(R.id.loader_stories)).spin();
         StoryViewModel viewModel = (StoryViewModel)this.getViewModel();
         String chapterName = this.i();
         String storyId = this.n();
         Boolean encrypted = this.y();
         // Arguments go in the order storyId, chapterName, encrypted flag, goalId. storyId and
         // chapterName are null if their extras were missing, and fetchStories receives them as
         // they are.
         viewModel.fetchStories(storyId, chapterName, encrypted != null ? encrypted.booleanValue() : notEncrypted, this.v());
      }
   }

   /**
    * Closes the view model's session first, then lets the default back handling finish the
    * activity. A patch that does not call super skips both steps.
    */
   @Override
   public void onBackPressed() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "onBackPressed", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         ((StoryViewModel)this.getViewModel()).closeSession();
         super.onBackPressed();
      }
   }

   /**
    * Wires the ViewPager once stories exist: it sets the lazily built adapter, keeps one page on
    * each side of the current one alive, and adds the page listener. Each step looks the pager up
    * through findCachedView, which returns the cached instance after the first lookup.
    */
   private final void B() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "B", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         ProgrammaticSwipeViewPager pager = (ProgrammaticSwipeViewPager)this.findCachedView(R.id.stories_root_vp);
         Intrinsics.checkExpressionValueIsNotNull(pager, "stories_root_vp");
         // The lazy adapter is created here at the latest; if c(int) ran first, it already exists.
         pager.setAdapter((PagerAdapter)this.z());
         pager = (ProgrammaticSwipeViewPager)this.findCachedView(R.id.stories_root_vp);
         Intrinsics.checkExpressionValueIsNotNull(pager, "stories_root_vp");
         // A limit of 1 keeps the pages next to the current one created, so a swipe shows a
         // neighbour that is already built.
         pager.setOffscreenPageLimit(1);
         ((ProgrammaticSwipeViewPager)this.findCachedView(R.id.stories_root_vp)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Bound to the looper of the thread that runs B(), which is the main thread because
            // B() runs from a LiveData observer. It carries only the delayed touch re-enable.
            private final Handler handler = new Handler();

            @Override
            public void onPageSelected(final int position) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "l_", new Class[]{Integer.TYPE});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
               } else {
                  // Clearing every pending callback first means only the newest selection's timer
                  // survives. For example, selections at 0 ms and 300 ms re-enable touch at 800
                  // ms, not at 500 ms.
                  this.handler.removeCallbacksAndMessages((Object)null);
                  // Position 2 is the third page, counting from zero.
                  if(position == 2) {
                     // The story's end page: the reading session ends (the story is read).
                     StoryActivity.a(StoryActivity.this).v();
                     ((ProgrammaticSwipeViewPager)StoryActivity.this.findCachedView(R.id.stories_root_vp)).setTouchEnabled(false);
                  }
                  // Re-enable touch shortly after the page changes
                  this.handler.postDelayed(new Runnable() {
                     @Override
                     public final void run() {
                        // The re-enable also goes through its own lookup, keyed on the Runnable's
                        // class and "run", so it can be replaced without touching onPageSelected.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                        if (patch != null && !patch.callSuper()) {
                           patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        } else {
                           ((ProgrammaticSwipeViewPager)StoryActivity.this.findCachedView(R.id.stories_root_vp)).setTouchEnabled(true);
                        }
                     }
                  }, 500L);
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "j_", new Class[]{Integer.TYPE});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
               } else {
                  // The cases are ViewPager's scroll states: 0 idle, 1 dragging, 2 settling. Idle
                  // passes -1 and settling passes -2 to c(int), and both allow every swipe
                  // direction. Starting a drag tells the view model to start the story with the
                  // source extra, and settling also closes the session.
                  switch(state) {
                  case 0:
                     StoryActivity.a(StoryActivity.this, -1);
                     break;
                  case 1:
                     StoryActivity.a(StoryActivity.this).startStory(StoryActivity.b(StoryActivity.this));
                     break;
                  case 2:
                     StoryActivity.a(StoryActivity.this, -2);
                     StoryActivity.a(StoryActivity.this).closeSession();
                  }
               }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // Only the lookup runs here; without a patch, scroll offsets are not acted on.
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position, positionOffset, positionOffsetPixels}).toPatchJoinPoint());
               }

            }
         });
      }
   }

   // Swallows touches along the screen edges below the top bar
   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "dispatchTouchEvent", new Class[]{MotionEvent.class});
      // A touch qualifies only if its y lies below dpToPx(48). It is then consumed, returning true
      // without reaching any child, when x is within dpToPx(4) of either side. If dpToPx gives 144
      // and 12 px on a 1080 px wide screen, touches at (5, 600) and (1070, 600) are swallowed,
      // since 1080 - 1070 = 10 < 12. Touches at (5, 100) and (540, 600) go to super, and so does a
      // null event.
      return patch != null && !patch.callSuper() ? Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint())) : (event != null && event.getY() > Utils.dpToPx((Context)this, 48) ? (event.getX() < (float)Utils.dpToPx((Context)this, 4) || (float)Utils.getScreenWidth((Context)this) - event.getX() < (float)Utils.dpToPx((Context)this, 4) ? true : super.dispatchTouchEvent(event)) : super.dispatchTouchEvent(event));
   }

   /**
    * Subscribes to seven of the view model's LiveData streams with this activity as the
    * LifecycleOwner, so callbacks arrive only while the activity is at least started and end when
    * it is destroyed. Each observer drops null values.
    */
   public final void h() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "h", null);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         LiveData<Integer> selectedPosition = ((StoryViewModel)this.getViewModel()).getSelectedPosition();
         LifecycleOwner owner = (LifecycleOwner)this;
         // The selected position goes to c(int) to narrow the swipe directions.
         selectedPosition.observe(owner, new Observer() {
            @Override
            public void onChanged(Object position) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Object.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
               } else {
                  this.a((Integer)position);
               }
            }

            public final void a(Integer position) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Integer.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position}).toPatchJoinPoint());
               } else if (position != null) {
                  int it = ((Number)position).intValue();
                  StoryActivity.a(StoryActivity.this, it);
               }

            }
         });
         ((StoryViewModel)this.getViewModel()).getRatingVisible().observe(owner, new Observer() {
            @Override
            public void onChanged(Object visibility) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Object.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{visibility}).toPatchJoinPoint());
               } else {
                  this.a((Boolean)visibility);
               }
            }

            // Passes the non-null flag unchanged to the pager's swipe method.
            public final void a(Boolean visibility) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Boolean.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{visibility}).toPatchJoinPoint());
               } else if (visibility != null) {
                  boolean isVisible = visibility;
                  ((ProgrammaticSwipeViewPager)StoryActivity.this.findCachedView(R.id.stories_root_vp)).swipe(isVisible);
               }

            }
         });
         ((StoryViewModel)this.getViewModel()).getStories().observe(owner, new Observer() {
            @Override
            public void onChanged(Object stories) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Object.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stories}).toPatchJoinPoint());
               } else {
                  this.a((List)stories);
               }
            }

            public final void a(List<StoryDetailScreen> stories) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{List.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stories}).toPatchJoinPoint());
               } else {
                  // Any non-null list ends loading. An empty list is treated like a full one here:
                  // the loader is removed and the pager is wired.
                  if (stories != null) {
                     ProgressWheel loader = (ProgressWheel)StoryActivity.this.findCachedView(R.id.loader_stories);
                     Intrinsics.checkExpressionValueIsNotNull(loader, "loader_stories");
                     ExtensionsKt.remove((View)loader);
                     StoryActivity.c(StoryActivity.this);
                  }

               }
            }
         });
         ((StoryViewModel)this.getViewModel()).getDialogState().observe(owner, new Observer() {
            @Override
            public void onChanged(Object dialogState) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Object.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{dialogState}).toPatchJoinPoint());
               } else {
                  this.a((Triple)dialogState);
               }
            }

            public final void a(Triple<Boolean, String, ? extends Function0<Unit>> dialogState) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Triple.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{dialogState}).toPatchJoinPoint());
               } else {
                  // first is the visibility flag, second the message (null allowed) and third the
                  // retry action (null hides the button). The flag is unboxed, so a Triple whose
                  // first is null throws here.
                  if (dialogState != null) {
                     StoryActivity.a(StoryActivity.this, ((Boolean)dialogState.getFirst()).booleanValue(), (String)dialogState.getSecond(), (Function0)dialogState.getThird());
                  }

               }
            }
         });
         ((StoryViewModel)this.getViewModel()).getErrorMessage().observe(owner, new Observer() {
            @Override
            public void onChanged(Object message) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Object.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
               } else {
                  this.a((String)message);
               }
            }

            public final void a(String message) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{String.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
               } else {
                  // A non-null message is shown as a toast through the library's showToast with
                  // its default arguments.
                  if (message != null) {
                     ExtensionsKt.showToast$default(StoryActivity.this, message, 0, 2, null);
                  }

               }
            }
         });
         ((StoryViewModel)this.getViewModel()).getSharingInfo().observe(owner, new Observer() {
            @Override
            public void onChanged(Object sharingModel) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Object.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sharingModel}).toPatchJoinPoint());
               } else {
                  this.a((SharingModel)sharingModel);
               }
            }

            public final void a(SharingModel model) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{SharingModel.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{model}).toPatchJoinPoint());
               } else {
                  // A non-null model opens the share flow, and its message becomes the shared
                  // text.
                  if (model != null) {
                     StoryActivity.a(StoryActivity.this, model);
                  }

               }
            }
         });
         ((StoryViewModel)this.getViewModel()).getStoryState().observe(owner, new Observer() {
            @Override
            public void onChanged(Object state) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{Object.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
               } else {
                  this.a((StoryKey)state);
               }
            }

            public final void a(StoryKey storyState) {
               Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[]{StoryKey.class});
               if (patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyState}).toPatchJoinPoint());
               } else {
                  // isFinishing keeps a second screen from starting once finish() has run, for
                  // example if a value arrives again before the activity is gone.
                  if (storyState != null && !StoryActivity.this.isFinishing()) {
                     // STORY means the next screen is another story: it opens with the new id and
                     // carries over this screen's chapter, goal and slugs. Any other type leads to
                     // an assessment.
                     if (storyState.getType().equals(StoryType.STORY)) {
                        StoryActivity.Launcher launcher = StoryActivity.Companion;
                        String storyId = storyState.getId();
                        StoryActivity activity = StoryActivity.this;
                        Context context = (Context)activity;
                        String chapterName = StoryActivity.d(activity);
                        String goalId = StoryActivity.e(StoryActivity.this);
                        String goalName = StoryActivity.f(StoryActivity.this);
                        String chapterSlug = StoryActivity.g(StoryActivity.this);
                        // The launcher requires non-null slugs, so a missing slug becomes an empty
                        // string here instead of failing the null check.
                        String chapterSlugOrEmpty = chapterSlug != null ? chapterSlug : "";
                        String subjectSlug = StoryActivity.h(StoryActivity.this);
                        // The source is the literal "SOURCE", the story is not encrypted and there
                        // is no inviter. This launcher uses plain startActivity, so, unlike the
                        // weak-reference launcher, no result is requested.
                        launcher.a(storyId, chapterName, (InviterDetailsModel)null, false, "SOURCE", context, goalId, goalName, subjectSlug != null ? subjectSlug : "", chapterSlugOrEmpty);
                        // This screen finishes right after the next story is started.
                        StoryActivity.this.finish();
                     } else {
                        // AssessmentActivity receives the activity through a WeakReference. The
                        // slugs may be null here, unlike in the story branch.
                        WeakReference reference = new WeakReference<>(StoryActivity.this);
                        String subjectSlug = StoryActivity.h(StoryActivity.this);
                        String chapterSlug = StoryActivity.g(StoryActivity.this);
                        Context applicationContext = StoryActivity.this.getApplicationContext();
                        // The exam path stays null when the application context is not a
                        // DrarorexApplication or holds no course.
                        DrarorexApplication application = applicationContext instanceof DrarorexApplication ? (DrarorexApplication)applicationContext : null;
                        Course course;
                        String examPath;
                        // getCourse() is read once into course so its result is null-checked and
                        // used without a second call.
                        if (application != null && (course = application.getCourse()) != null) {
                           examPath = course.getExamPath();
                        } else {
                           examPath = null;
                        }
                        Integer[] goalIds = new Integer[1];
                        String goalId = StoryActivity.e(StoryActivity.this);
                        // The single goal id is parsed from its string: "42" gives [42], a null id
                        // gives [-1], and a non-numeric id makes Integer.parseInt throw
                        // NumberFormatException.
                        goalIds[0] = goalId != null ? Integer.parseInt(goalId) : -1;
                        // The chapter name is the last argument, and the assessment starts before
                        // this screen finishes.
                        AssessmentActivity.startWithGoals(reference, subjectSlug, chapterSlug, examPath, CollectionsKt.arrayListOf(goalIds), StoryActivity.d(StoryActivity.this));
                        StoryActivity.this.finish();
                     }

                  }

               }
            }
         });
      }
   }

   /**
    * Shows or hides the error view for a dialog state. The loader is removed in both cases, so any
    * dialog update also ends loading.
    */
   private final void a(boolean isVisible, String msg, Function0<Unit> listener) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "a", new Class[]{Boolean.TYPE, String.class, Function0.class});
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{isVisible, msg, listener}).toPatchJoinPoint());
      } else {
         ProgressWheel loader = (ProgressWheel)this.findCachedView(R.id.loader_stories);
         Intrinsics.checkExpressionValueIsNotNull(loader, "loader_stories");
         ExtensionsKt.remove((View)loader);
         ErrorCaseView it = (ErrorCaseView)this.findCachedView(R.id.error_view);
         // findCachedView returns null when the layout has no error_view; in that case only the
         // loader is removed.
         if (it != null) {
            if (isVisible) {
               ExtensionsKt.show((View)it);
            } else {
               ExtensionsKt.remove((View)it);
            }

            // Image, retry button, header and message are set even when isVisible is false, so a
            // hidden view is already filled in when it is next shown.
            it.setImageResourceId(R.drawable.ic_stories_error);
            // A non-null listener shows Retry and wraps the Function0 in
            // StoryActivity$RetryListener. A null listener hides the button, so no earlier retry
            // action stays reachable.
            if (listener != null) {
               it.showRetryButton();
               it.setOnRetryListener((ErrorCaseView.OnRetryListener)(new StoryActivity$RetryListener(listener)));
            } else {
               it.hideRetryButton();
            }

            it.setErrorMessageHeader("Oops! Couldn't load the story");
            // A null message falls back to "Try Reloading!", while an empty string is shown as
            // given.
            if (msg != null) {
               it.setErrorMessage(msg);
            } else {
               it.setErrorMessage("Try Reloading!");
            }

         }
      }
   }

   // Restricts the swipe direction depending on the position in the story list
   private final void c(int pos) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "c", new Class[]{Integer.TYPE});
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{pos}).toPatchJoinPoint());
      } else {
         // z() is called only to build the adapter if it does not exist yet; its value is
         // discarded.
         this.z();
         timber.log.Timber.d("Scrolled To Page - " + pos + ", stories size = " + ((StoryViewModel)this.getViewModel()).getStoryCount());
         // The sentinels are checked before the index tests. With getStoryCount() 5: -1 and -2
         // allow all, 0 gives left, 4 gives right, and 1 to 3 give none. With a count of 1,
         // position 0 meets the earlier test and gets left. With a count of 0 the last index would
         // be -1, but the sentinel test wins and all directions stay allowed.
         if(pos == -1 || pos == -2) {
            ((ProgrammaticSwipeViewPager)this.findCachedView(R.id.stories_root_vp)).setAllowedSwipeDirection(SwipeDirection.all);
         }else if(pos == 0) {
            ((ProgrammaticSwipeViewPager)this.findCachedView(R.id.stories_root_vp)).setAllowedSwipeDirection(SwipeDirection.left);
         }else if(pos == (((StoryViewModel)this.getViewModel()).getStoryCount() - 1)) {
            ((ProgrammaticSwipeViewPager)this.findCachedView(R.id.stories_root_vp)).setAllowedSwipeDirection(SwipeDirection.right);
         } else {
            ((ProgrammaticSwipeViewPager)this.findCachedView(R.id.stories_root_vp)).setAllowedSwipeDirection(SwipeDirection.none);
         }
      }
   }

   private final void a(SharingModel sharingModel) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "a", new Class[]{SharingModel.class});
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sharingModel}).toPatchJoinPoint());
      } else {
         // Builds a plain-text share intent whose text is the model's message and whose chooser
         // title is the fixed invitation line.
         ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from((Activity)this).setType("text/plain").setText((CharSequence)sharingModel.getMessage()).setChooserTitle("You've been invited to read a story");
         Intrinsics.checkExpressionValueIsNotNull(builder, "ShareCompat.IntentBuilde…invited to read a story\")");
         Intent shareIntent = builder.getIntent();
         // resolveActivity returns null when no installed app can handle the intent; then nothing
         // starts and no message is shown.
         if (shareIntent.resolveActivity(this.getPackageManager()) != null) {
            this.startActivity(shareIntent);
         }

      }
   }

   /**
    * Reads the chapter name Lazy. The first read resolves it from its helper, and later reads
    * return the stored value.
    */
   private final String i() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "i", null);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)this.chapterName$delegate.getValue();
   }

   /**
    * Subject slug, resolved once from the subject_slug helper.
    */
   private final String l() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "l", null);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)this.subjectSlug$delegate.getValue();
   }

   /**
    * Chapter slug, resolved once from the chapter_slug helper.
    */
   private final String m() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "m", null);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)this.chapterSlug$delegate.getValue();
   }

   /**
    * Story id, resolved once; A() passes it to fetchStories.
    */
   private final String n() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "n", null);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)this.storyId$delegate.getValue();
   }

   /**
    * Goal id, resolved once; it feeds setGoalInfo, fetchStories and the next screen.
    */
   private final String v() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "v", null);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)this.goalId$delegate.getValue();
   }

   /**
    * Goal name, resolved once; it feeds setGoalInfo and the next story's launch.
    */
   private final String w() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "w", null);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)this.goalName$delegate.getValue();
   }

   /**
    * Story source, resolved once; startStory receives it when a drag begins.
    */
   private final String x() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "x", null);
      return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)this.storySource$delegate.getValue();
   }

   /**
    * Returns a boxed Boolean, so the patch path can yield null; A() maps null to false.
    */
   private final Boolean y() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "y", null);
      return patch != null && !patch.callSuper() ? (Boolean)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (Boolean)this.isEncrypted$delegate.getValue();
   }

   /**
    * Returns the pager adapter, building it on the first call through RootAdapterLambda.
    */
   private final StoryRootAdapter z() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "z", null);
      return patch != null && !patch.callSuper() ? (StoryRootAdapter)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (StoryRootAdapter)this.rootAdapter$delegate.getValue();
   }

   @Override
   public View findCachedView(int viewId) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "a", new Class[]{Integer.TYPE});
      // Unlike the other methods, a found patch with callSuper() true here runs the base class's
      // findCachedView instead of the cache below.
      if (patch != null) {
         return (View)(patch.callSuper() ? super.findCachedView(viewId) : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewId}).toPatchJoinPoint()));
      } else {
         // The map is created on the first lookup.
         if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
         }

         View view = (View)this._$_findViewCache.get(viewId);
         // A null from the map means either never looked up or looked up and absent. Both cases
         // call findViewById again, so an id missing from the layout is searched on every call
         // even though its null is stored.
         if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
         }

         return view;
      }
   }

   @Override
   public int getLayoutResId() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.class, "d", null);
      // Returns R.layout.stories_v3_activity unless a patch supplies an int, which
      // Conversions.intValue unboxes.
      return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : R.layout.stories_v3_activity;
   }

   /**
    * Starts this screen. The weak-reference overloads start it for a result, and the Context
    * overload starts it plainly.
    */
   @EvdezoInclude
   public static final class Launcher {
      /**
       * The public constructor taking a DefaultConstructorMarker only delegates here.
       */
      private Launcher() {
      }

      public static void a(StoryActivity.Launcher launcher, String storyId, String chapterName, WeakReference weakReference, String storySource, String goalId, String goalName, String subjectSlug, String chapterSlug, int mask, Object marker) {
         Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.Launcher.class, "a", new Class[]{StoryActivity.Launcher.class, String.class, String.class, WeakReference.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Object.class});
         if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryActivity.Launcher.class).setArguments(new Object[]{launcher, storyId, chapterName, weakReference, storySource, goalId, goalName, subjectSlug, chapterSlug, mask, marker}).toPatchJoinPoint());
         } else {
            // Applies defaults from a bit mask, one bit per parameter after launcher: storyId 1,
            // chapterName 2, weakReference 4, storySource 8, goalId 16, goalName 32. Only bits 16
            // and 32 are acted on, setting goalId or goalName to null. Mask 48 clears both, and
            // mask 16 clears only goalId.
            if ((mask & 16) != 0) {
               goalId = (String)null;
            }

            if ((mask & 32) != 0) {
               goalName = (String)null;
            }

            // Forwards to the eight-argument launcher once the defaults are applied.
            launcher.a(storyId, chapterName, weakReference, storySource, goalId, goalName, subjectSlug, chapterSlug);
         }
      }

      public final void a(String storyId, String chapterName, WeakReference<Activity> weakReference, String storySource, String goalId, String goalName, String subjectSlug, String chapterSlug) {
         Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.Launcher.class, "a", new Class[]{String.class, String.class, WeakReference.class, String.class, String.class, String.class, String.class, String.class});
         if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyId, chapterName, weakReference, storySource, goalId, goalName, subjectSlug, chapterSlug}).toPatchJoinPoint());
         } else {
            // storyId, weakReference, storySource, subjectSlug and chapterSlug must be non-null,
            // or the Intrinsics check throws before any intent is built. chapterName, goalId and
            // goalName may be null and are written as null extras.
            Intrinsics.checkParameterIsNotNull(storyId, "storyId");
            Intrinsics.checkParameterIsNotNull(weakReference, "weakReference");
            Intrinsics.checkParameterIsNotNull(storySource, "storySource");
            Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
            Intrinsics.checkParameterIsNotNull(chapterSlug, "chapterSlug");
            Context context = (Context)weakReference.get();
            // The referenced activity may already have been collected; then nothing is started and
            // the call returns without error.
            if (context == null) {
               return;
            }
            Intent intent = new Intent(context, StoryActivity.class);
            intent.putExtra("chapter_name", chapterName);
            intent.putExtra("story_id", storyId);
            intent.putExtra("goal_id", goalId);
            intent.putExtra("goal_name", goalName);
            intent.putExtra("story_source", storySource);
            intent.putExtra("chapter_slug", chapterSlug);
            intent.putExtra("subject_slug", subjectSlug);
            Activity it = weakReference.get();
            if (it != null) {
               // The reference is read and null-checked a second time instead of reusing context.
               // startActivityForResult uses request code 1004, so the caller's result arrives
               // under that code.
               it.startActivityForResult(intent, 1004);
            }

         }
      }

      /**
       * Public path to the private constructor; the marker argument only selects this overload.
       */
      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      public final void a(String storyId, String chapterName, InviterDetailsModel inviter, boolean isEncrypted, String storySource, Context context, String goalId, String goalName, String subjectSlug, String chapterSlug) {
         Patch patch = EvdezoCrashReporter.getPatch(StoryActivity.Launcher.class, "a", new Class[]{String.class, String.class, InviterDetailsModel.class, Boolean.TYPE, String.class, Context.class, String.class, String.class, String.class, String.class});
         if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{storyId, chapterName, inviter, isEncrypted, storySource, context, goalId, goalName, subjectSlug, chapterSlug}).toPatchJoinPoint());
         } else {
            // Unlike the weak-reference launcher, this one writes is_encrypted and an optional
            // inviter, and starts the activity with plain startActivity, so no result comes back.
            // storyId, context, subjectSlug and chapterSlug must be non-null.
            Intrinsics.checkParameterIsNotNull(storyId, "storyId");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(subjectSlug, "subjectSlug");
            Intrinsics.checkParameterIsNotNull(chapterSlug, "chapterSlug");
            Intent intent = new Intent(context, StoryActivity.class);
            intent.putExtra("story_id", storyId);
            intent.putExtra("chapter_name", chapterName);
            intent.putExtra("story_source", storySource);
            intent.putExtra("is_encrypted", isEncrypted);
            intent.putExtra("goal_id", goalId);
            intent.putExtra("goal_name", goalName);
            intent.putExtra("chapter_slug", chapterSlug);
            intent.putExtra("subject_slug", subjectSlug);
            if (inviter != null) {
               // The inviter is stored as a JSON string built by a new Gson. With no inviter, no
               // inviter extra is added.
               intent.putExtra("inviter", (new Gson()).toJson(inviter));
            }

            context.startActivity(intent);
         }
      }
   }
}
