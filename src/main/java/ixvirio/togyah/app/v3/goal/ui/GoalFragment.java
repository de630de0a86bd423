/*
 * Shows the goal screen. onViewCreated copies the "data" and "chapter_subject" arguments into the
 * GoalItemViewModel, builds a horizontal story list and a horizontal video list, and makes the
 * back icon finish the host activity. Views are found through findCachedView, which keeps them by
 * id in viewCache until onDestroyView empties it. glideDelegate has to be injected before
 * onViewCreated because setupVideoList reads it. The back-click subscription is handed to the base
 * class's disposables, and createViewModel returns the same scoped GoalItemViewModel that
 * obtainViewModel gets from ViewModelProviders.
 */
package ixvirio.togyah.app.v3.goal.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.domain.video.models.VideoItem;
import ixvirio.togyah.app.v3.goalindicator.GoalVideoAdapter;
import ixvirio.togyah.app.v3.goalindicator.StoryAdapter;
import ixvirio.togyah.app.v3.goal.viewmodel.GoalItemViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.BaseViewModel;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;

/**
 * Goal screen with horizontal story and video lists and a back button. Every method first asks
 * EvdezoCrashReporter for a patch under its key and parameter types. If one exists and callSuper()
 * is false, the patch runs instead of the body, and its result is cast or converted to the
 * method's return type.
 */
@EvdezoInclude
public final class GoalFragment extends ViewModelLayoutFragment {
   /**
    * Written by GoalFragmentInjector.setGson.
    */
   public Gson gson;
   /**
    * Written by GoalFragmentInjector.setGlideDelegate and passed to GoalVideoAdapter in
    * setupVideoList.
    */
   public ImageLoader glideDelegate;
   /**
    * Maps a view id, boxed as Integer, to the View found under the current root view. It stays
    * null until the first findCachedView call, and clearViewCache empties it rather than dropping
    * it.
    */
   private HashMap viewCache;
   /**
    * Created anew in setupStoryList each time the view is built, with a StoryItemListener for
    * clicks.
    */
   private StoryAdapter storyAdapter;
   /**
    * Created anew in setupVideoList with a VideoItemListener and glideDelegate.
    */
   private GoalVideoAdapter videoAdapter;

   /**
    * Under patch key "E", a patch whose callSuper() is true runs super.clearViewCache() instead of
    * emptying this class's map. Without a patch, the local map is cleared if it was ever created,
    * and a null map is left as it is.
    */
   @Override
   public void clearViewCache() { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "E", (Class[])null);
     if (patch != null) { if (!patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()); } else {
         super.clearViewCache();
      } } else if (viewCache != null) {
      viewCache.clear();
   }

   }

   /**
    * Patch key "b". createViewModel returns this result, so the base class and this method refer
    * to one instance.
    */
   public GoalItemViewModel obtainViewModel() { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "b", (Class[])null); if (patch != null && !patch.callSuper()) return (GoalItemViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
     // ViewModelProviders keeps one GoalItemViewModel per fragment scope. Repeat calls and
     // recreations return the same instance, built the first time by getViewModelFactory().
     ViewModel viewModel = ViewModelProviders.of((Fragment)this, this.getViewModelFactory()).get(GoalItemViewModel.class);
      // Throws with the given text if the provider returns null, so callers can treat the result
      // as non-null.
      Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026temViewModel::class.java]");
      return (GoalItemViewModel)viewModel;
   

   }

   /**
    * Example: the first findCachedView(R.id.iv_goal_back) misses the map, calls
    * getView().findViewById and stores the result. A second call returns the stored view without
    * searching.
    */
   @Override
   public View findCachedView(int id) { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "a", new Class[] {Integer.TYPE});
     // With a patch whose callSuper() is true, the lookup goes to super.findCachedView and the
     // local cache is not touched.
     if (patch != null) { return (View)(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {id}).toPatchJoinPoint()) : super.findCachedView(id)); } else {
     // The map is created lazily, so clearViewCache may still find it null.
     if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // id is boxed to an Integer key. A cached null counts as a miss and is searched again.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View rootView = this.getView();
         // getView() is null before a view has been created and after it is destroyed. In that
         // case null is returned and nothing is cached.
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         // A null result from findViewById is stored too, but the null check above makes the next
         // call search again.
         this.viewCache.put(id, view);
      }

      return view;
   } }

   /**
    * Patch key "d". A patched result is converted to int by Conversions.intValue.
    */
   @Override
   public int getLayoutResId() { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "d", (Class[])null); if (patch != null && !patch.callSuper()) return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
     return R.layout.fragment_goal_item_loading;
   

   }

   /**
    * Patch key "f". A patched result is cast to String.
    */
   @Override
   protected String getScreenName() { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "f", (Class[])null); if (patch != null && !patch.callSuper()) return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
     return "goal_screen";
   

   }

   /**
    * Order matters. super.onDestroyView() runs first, then the cache is emptied, so no View from
    * the destroyed hierarchy is returned once a new view exists. A patch whose callSuper() is true
    * runs only the super call and leaves the cache untouched.
    */
   @Override
   public void onDestroyView() { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "onDestroyView", (Class[])null);
     if (patch != null) { if (!patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()); } else {
         super.onDestroyView();
      } } else {
     super.onDestroyView();
      this.clearViewCache();
   } }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "onViewCreated", new Class[] {View.class, Bundle.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {view, savedInstanceState}).toPatchJoinPoint()); } else {
      // Throws if a null view is passed in.
      Intrinsics.checkParameterIsNotNull(view, "view");
      Bundle arguments = this.getArguments();
      // The "chapter_subject" argument gates both view-model setters. Without it, neither
      // setSelectedCourse nor setProfile is called.
      Serializable serializable = arguments != null ? arguments.getSerializable("chapter_subject") : null;
      GoalItemViewModel vm;
      if (serializable != null) {
         vm = (GoalItemViewModel)this.getViewModel();
         arguments = this.getArguments();
         serializable = arguments != null ? arguments.getSerializable("data") : null;
         // A missing "data" argument, or one of another type, sets the course to null instead of
         // throwing.
         vm.setSelectedCourse(serializable instanceof GoalItem ? (GoalItem)serializable : null);
         vm = (GoalItemViewModel)this.getViewModel();
         arguments = this.getArguments();
         serializable = arguments != null ? arguments.getSerializable("chapter_subject") : null;
         // The argument is read again here. A value that is not a ChapterSubjectInfo gives a null
         // profile.
         vm.setProfile(serializable instanceof ChapterSubjectInfo ? (ChapterSubjectInfo)serializable : null);
      }

      // Both lists are set up before the click binding. The ids rv_goal_base_story,
      // rv_goal_base_video and iv_goal_back must resolve in the view, or the not-null checks and
      // RxView.clicks fail.
      this.setupStoryList();
      this.setupVideoList();
      // Back-icon clicks pass only while isViewReady() is true. throttleFirst then keeps the first
      // click of each 500 ms window, so taps at 0, 200 and 600 ms let through those at 0 and 600.
      Disposable disposable = com.jakewharton.rxbinding2.view.RxView.clicks((AppCompatImageView)this.findCachedView(R.id.iv_goal_back)).filter((Predicate)(new Predicate<Object>() {
      @Override
      public final boolean test(Object it) { Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", new Class[] {Object.class});
     if (patch != null && !patch.callSuper()) { return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {it}).toPatchJoinPoint())); } else {
      Intrinsics.checkParameterIsNotNull(it, "it");
         return GoalFragment.this.isViewReady();
      } }
      })).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Consumer)(new Consumer<Object>() {
         @Override
         public final void accept(Object it) { Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", new Class[] {Object.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {it}).toPatchJoinPoint()); } else {
      FragmentActivity activity = GoalFragment.this.getActivity();
          if (activity != null) {
             activity.finish();
      } } }
      }), (Consumer)ErrorLogger.instance);
      // Adding the subscription to the base class's container ties its disposal to that container.
      // When getDisposables() returns null, the subscription is not added anywhere.
      CompositeDisposable disposables = this.getDisposables();
      if (disposables != null) {
         disposables.add(disposable);
   } }
   

   }

   /**
    * Patch key "c". LinearLayoutManager(context, 0, false) lays items out horizontally and not
    * reversed, and each call replaces storyAdapter with a new StoryAdapter.
    */
   private final void setupStoryList() { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "c", (Class[])null);
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()); } else {
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.rv_goal_base_story);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_goal_base_story");
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext(), 0, false)));
      this.storyAdapter = new StoryAdapter((ItemClickListener)(new StoryItemListener()));
      // This second lookup is served from viewCache.
      recyclerView = (RecyclerView)this.findCachedView(R.id.rv_goal_base_story);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_goal_base_story");
      recyclerView.setAdapter((RecyclerView.Adapter)this.storyAdapter);
   }
   

   }

   /**
    * Patch key "g". The video row is built the same way, except that GoalVideoAdapter takes both
    * the click listener and the injected image loader.
    */
   private final void setupVideoList() { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "g", (Class[])null);
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()); } else {
      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.rv_goal_base_video);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_goal_base_video");
      Context context = this.getContext();
      recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context, 0, false)));
      // Clicks on video items reach VideoItemListener.onItemClick.
      ItemClickListener<VideoItem> listener = (ItemClickListener)(new VideoItemListener());
      // glideDelegate must be injected, for example through GoalFragmentInjector.setGlideDelegate,
      // before onViewCreated runs. Otherwise Intrinsics.throwUninitializedPropertyAccessException is called with the field name.
      ImageLoader imageLoader = this.glideDelegate;
      if (imageLoader == null) {
         Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
      }

      this.videoAdapter = new GoalVideoAdapter(listener, imageLoader);
      recyclerView = (RecyclerView)this.findCachedView(R.id.rv_goal_base_video);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_goal_base_video");
      recyclerView.setAdapter((RecyclerView.Adapter)this.videoAdapter);
   }
   

   }

   /**
    * Patch key "h". The base class receives the same provider-scoped instance that obtainViewModel
    * returns.
    */
   @Override
   public BaseViewModel createViewModel() { Patch patch = EvdezoCrashReporter.getPatch(GoalFragment.class, "h", (Class[])null); if (patch != null && !patch.callSuper()) return (BaseViewModel)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
     return (BaseViewModel)this.obtainViewModel();
   

   }
}
