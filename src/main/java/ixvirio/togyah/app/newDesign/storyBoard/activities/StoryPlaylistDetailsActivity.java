/*
 * Shows one playlist's stories in a two-column grid, with a collapsing header, a loading wheel, an
 * error view with retry, and a back button. Companion.start turns a ChapterStoryMeta into JSON
 * with Gson and launches the screen for a result with request code 1004. onCreate then reads those
 * extras in h(), builds the view model and its two LiveData observers in e(), wires the views in
 * f(), and requests data in g(). Posted screen data fills the titles and passes the stories to
 * a(List), which installs the grid adapter; a posted error replaces the wheel with the error view.
 * Views are looked up through a(int), which caches findViewById results in viewCache57.
 */
package ixvirio.togyah.app.newDesign.storyBoard.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.GridSpacingItemDecoration;
import ixvirio.togyah.app.newDesign.storyBoard.adapters.StoryMetaAdapter;
import ixvirio.togyah.app.newDesign.storyBoard.decoration.AdapterScrollObserver;
import ixvirio.togyah.app.newDesign.storyBoard.viewmodel.PlaylistScreenViewModel;
import ixvirio.togyah.app.newDesign.storyBoard.models.ChapterStoryMeta;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryMeta;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylistScreenData;
import ixvirio.togyah.app.newDesign.utils.SnapTopGridLayoutManager;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.stories.ui.activities.StoryActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import drarorex.library.base.ViewModelActivity;

/**
 * Screen listing the stories of one playlist in a two-column grid. Every method first asks
 * EvdezoCrashReporter for a patch. When one exists and does not defer to super, the patch runs
 * instead of the body below.
 */
@EvdezoInclude
public final class StoryPlaylistDetailsActivity extends ViewModelActivity<PlaylistScreenViewModel> implements StoryMetaAdapter.OnStoryMetaClickListener {
   /**
    * Map from view id (boxed Integer) to the View found for it; created lazily by a(int) on first
    * lookup and filled as ids are requested.
    */
   private HashMap viewCache57;
   /**
    * Factory handed to ViewModelProviders in e() when the PlaylistScreenViewModel is obtained; it
    * is public and nothing in this class assigns it.
    */
   public ViewModelProvider.Factory viewModelFactory;
   /**
    * Starts empty and is replaced in h() by the intent extra, which becomes null when the
    * launching intent carried no such extra; g() passes it unchanged to loadPlaylistScreen.
    */
   private String playlistId = "";
   /**
    * Parsed from the JSON extra in h(); while it is null, g() requests nothing and
    * onStoryMetaClick opens nothing.
    */
   private ChapterStoryMeta chapterStoryMeta;
   /**
    * Rebuilt each time a(List) receives a non-null story list, so it always wraps the latest list
    * delivered by the view model.
    */
   public StoryMetaAdapter adapter;
   /**
    * Key for the playlist id extra; h() reads it directly, while Companion.start reaches it
    * through Companion.a() and d().
    */
   private static String PLAYLIST_ID_EXTRA = "playlist_id";
   /**
    * Single instance through which callers reach start() and the extra key.
    */
   public static final StoryPlaylistDetailsActivity.Companion companion = new StoryPlaylistDetailsActivity.Companion();

   /**
    * Static entry used by the error view's retry listener to reach the private reload in g() on
    * the given activity.
    */
   public static final void a(final StoryPlaylistDetailsActivity activity) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "a", new Class[]{StoryPlaylistDetailsActivity.class});
      if(patch != null && !patch.callSuper()) {
         // The join point carries the class and method named by the patch, the target (the class
         // itself for static methods, the instance otherwise) and the boxed arguments, so the
         // patch sees the same inputs the body would.
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryPlaylistDetailsActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
      } else {
         activity.g();
      }
   }

   /**
    * Returns the extra key unless a patch supplies a different string; Companion.a() delegates
    * here.
    */
   public static final String d() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "d", (Class[])null);
      return patch != null && !patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StoryPlaylistDetailsActivity.class).setArguments(new Object[0]).toPatchJoinPoint()):PLAYLIST_ID_EXTRA;
   }

   @Override
   protected void onCreate(Bundle bundle) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "onCreate", new Class[]{Bundle.class});
      // A patch that defers to super runs only super.onCreate, so the layout, extras, view model,
      // listeners and first load below are all skipped in that case.
      if(patch != null) {
         if(!patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle}).toPatchJoinPoint());
            return;
         }

         super.onCreate(bundle);
      } else {
         super.onCreate(bundle);
         // The layout must be set before any a(int) lookup, because those lookups go through
         // findViewById.
         this.setContentView(R.layout.story_playlist_details_screen);
         // Order matters: h() fills chapterStoryMeta and playlistId, e() registers the observers,
         // f() wires the views, and only then does g() request the data those observers will
         // receive.
         this.h();
         this.e();
         this.f();
         this.g();
      }

   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "onActivityResult", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class});
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}).toPatchJoinPoint());
      } else {
         super.onActivityResult(requestCode, resultCode, data);
         // 1004 matches the request code Companion.start uses; a result for it triggers a fresh
         // load, any other request code is ignored here.
         if(1004 == requestCode) {
            this.g();
         }

      }
   }

   private final void e() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "e", (Class[])null);
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // Obtains the view model through the injected factory and stores it on the base class, so
         // the later getViewModel() calls read this same instance.
         PlaylistScreenViewModel createdViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(PlaylistScreenViewModel.class);
         this.setViewModel(createdViewModel);
         PlaylistScreenViewModel screenViewModel = this.getViewModel();
         if(screenViewModel != null) {
            LiveData<StoryPlaylistScreenData> screenData = screenViewModel.getPlaylistScreenData();
            if(screenData != null) {
               // Observer on the screen data, bound to this activity's lifecycle; onChanged casts
               // the posted value and forwards it to a(StoryPlaylistScreenData).
               screenData.observe(this, new Observer<Object>() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Object.class});
                     if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        this.a((StoryPlaylistScreenData)value);
                     }
                  }

                  public final void a(StoryPlaylistScreenData data) {
                     Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{StoryPlaylistScreenData.class});
                     if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
                     } else {
                        // The wheel is hidden for every posted value, null included; a null value
                        // leaves the error view, titles and grid as they were.
                        ProgressWheel loadingView = (ProgressWheel)StoryPlaylistDetailsActivity.this.a(R.id.loading_view_story_playlist_details);
                        loadingView.setVisibility(View.GONE);
                        if(data != null) {
                           ErrorCaseView errorView = (ErrorCaseView)StoryPlaylistDetailsActivity.this.a(R.id.error_case_view_story_playlist_details);
                           errorView.setVisibility(View.GONE);
                           // The same title goes to the collapsed toolbar and the expanded header,
                           // because V_() switches between them as the app bar scrolls.
                           TextViewPlus toolbarTitle = (TextViewPlus)StoryPlaylistDetailsActivity.this.a(R.id.tv_screen_title_toolbar_story_playlist_details);
                           toolbarTitle.setText(data.getTitle());
                           TextViewPlus headerTitle = (TextViewPlus)StoryPlaylistDetailsActivity.this.a(R.id.tv_screen_title_header_story_playlist_details);
                           headerTitle.setText(data.getTitle());
                           TextViewPlus storyCount = (TextViewPlus)StoryPlaylistDetailsActivity.this.a(R.id.tv_story_count_playlist_details);
                           // The subtitle string is shown as-is in the story count view; no count
                           // is computed here.
                           storyCount.setText(data.getSubtitle());
                           // Hands the story list to a(List), which ignores null and otherwise
                           // rebuilds the adapter.
                           StoryPlaylistDetailsActivity.this.a(data.getStories());
                        }
                     }
                  }
               });
            }
         }

         screenViewModel = this.getViewModel();
         if(screenViewModel != null) {
            LiveData<String> errorData = screenViewModel.getError();
            if(errorData != null) {
               // Second observer, on the error LiveData; each posted value swaps the loading wheel
               // for the error view.
               errorData.observe(this, new Observer<Object>() {
                  @Override
                  public void onChanged(Object value) {
                     Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Object.class});
                     if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                     } else {
                        this.a((String)value);
                     }
                  }

                  public final void a(String error) {
                     Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{String.class});
                     if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                     } else {
                        // Only visibility changes here; the error view's retry listener, set in
                        // f(), is what restarts loading through g().
                        ProgressWheel loadingView = (ProgressWheel)StoryPlaylistDetailsActivity.this.a(R.id.loading_view_story_playlist_details);
                        loadingView.setVisibility(View.GONE);
                        ErrorCaseView errorView = (ErrorCaseView)StoryPlaylistDetailsActivity.this.a(R.id.error_case_view_story_playlist_details);
                        errorView.setVisibility(View.VISIBLE);
                     }
                  }
               });
            }
         }

      }
   }

   private final void f() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "f", (Class[])null);
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         AppCompatImageView backButton = (AppCompatImageView)this.a(R.id.back_button_story_playlist_details);
         // The back button finishes the activity without setting a result of its own.
         backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", new Class[]{View.class});
               if(patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
               } else {
                  StoryPlaylistDetailsActivity.this.finish();
               }
            }
         });

         // Installs the collapse listener on the app bar before the retry hook and grid spacing
         // are set up.
         this.V_();
         ErrorCaseView errorView = (ErrorCaseView)this.a(R.id.error_case_view_story_playlist_details);
         // Retry goes through the static a(activity), which calls g() again to re-request the data
         // and show the spinner.
         errorView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public final void onRetry() {
               Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", (Class[])null);
               if(patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
               } else {
                  StoryPlaylistDetailsActivity.a(StoryPlaylistDetailsActivity.this);
               }
            }
         });

         // Adds grid spacing once here, so spacing is not stacked again when a(List) rebuilds the
         // adapter.
         this.i();
      }
   }

   private final void g() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "g", (Class[])null);
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // Reads the field once; when h() produced no meta, the whole reload is skipped and the
         // spinner is not shown.
         ChapterStoryMeta meta = this.chapterStoryMeta;
         if(meta != null) {
            PlaylistScreenViewModel screenViewModel = this.getViewModel();
            if(screenViewModel != null) {
               // Requests the playlist for this chapter meta and playlist id; the observers from
               // e() hide the wheel again when data or an error is posted.
               screenViewModel.loadPlaylistScreen(meta, this.playlistId);
            }

            // Clears any earlier error and shows the wheel spinning, so a retry after a failure
            // replaces the error view with the loading state.
            ErrorCaseView errorView = (ErrorCaseView)this.a(R.id.error_case_view_story_playlist_details);
            errorView.setVisibility(View.GONE);
            ProgressWheel loadingView = (ProgressWheel)this.a(R.id.loading_view_story_playlist_details);
            loadingView.setVisibility(View.VISIBLE);
            ((ProgressWheel)this.a(R.id.loading_view_story_playlist_details)).spin();
         }
      }
   }

   private final void h() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "h", (Class[])null);
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // Reads the meta JSON under the key owned by ChapterStoryPlaylistActivity, the same key
         // Companion.start writes with; Gson returns null for a null string, leaving
         // chapterStoryMeta null when the extra is missing.
         String metaJson = this.getIntent().getStringExtra(ChapterStoryPlaylistActivity.companion.getMetaExtraKey());
         this.chapterStoryMeta = (new Gson()).fromJson(metaJson, ChapterStoryMeta.class);
         // Reads the id under PLAYLIST_ID_EXTRA directly, which matches the key Companion.start
         // writes only while d() is unpatched.
         String playlistIdExtra = this.getIntent().getStringExtra(PLAYLIST_ID_EXTRA);
         this.playlistId = playlistIdExtra;
      }
   }

   /**
    * Links the header fade and the toolbar title to how far the app bar has collapsed.
    */
   public final void V_() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "V_", (Class[])null);
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         AppBarLayout appBar = (AppBarLayout)this.a(R.id.app_bar_layout_story_playlist_details);
         appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
               Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onOffsetChanged", new Class[]{AppBarLayout.class, Integer.TYPE});
               if(patch != null && !patch.callSuper()) {
                  patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{appBarLayout, Integer.valueOf(verticalOffset)}).toPatchJoinPoint());
                  return;
               }
               // Fade the header out while collapsing; show the toolbar title once fully collapsed
               float collapsedFraction = (float)Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
               LinearLayout header = (LinearLayout)StoryPlaylistDetailsActivity.this.a(R.id.header_layout_story_playlist_details);
               header.setAlpha(1 - collapsedFraction);
               // The toolbar title appears only once the fraction reaches 1 (fully collapsed); any
               // partial collapse, such as 0.5, keeps it hidden so the header title is not shown
               // twice.
               if(1.0 - collapsedFraction <= 0.0) {
                  TextViewPlus toolbarTitle = (TextViewPlus)StoryPlaylistDetailsActivity.this.a(R.id.tv_screen_title_toolbar_story_playlist_details);
                  toolbarTitle.setVisibility(View.VISIBLE);
               } else {
                  TextViewPlus toolbarTitle = (TextViewPlus)StoryPlaylistDetailsActivity.this.a(R.id.tv_screen_title_toolbar_story_playlist_details);
                  toolbarTitle.setVisibility(View.GONE);
               }
            }
         });

      }
   }

   /**
    * Builds the story grid from a list posted by the view model; a null list leaves whatever the
    * grid showed before.
    */
   public final void a(List<StoryMeta> stories) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "a", new Class[]{List.class});
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stories}).toPatchJoinPoint());
      } else {
         if(stories != null) {
            // The activity itself is the click listener, so taps arrive in onStoryMetaClick with
            // the tapped position and StoryMeta.
            StoryMetaAdapter.OnStoryMetaClickListener listener = this;
            this.adapter = new StoryMetaAdapter(stories, listener);
            RecyclerView recyclerView = (RecyclerView)this.a(R.id.rv_story_playlist);
            StoryMetaAdapter storyAdapter = this.adapter;
            recyclerView.setAdapter(storyAdapter);
            // Two spans per row; the GridSpacingItemDecoration added in i() also uses 2, so both
            // numbers must change together.
            SnapTopGridLayoutManager layoutManager = new SnapTopGridLayoutManager(this, 2);
            ((RecyclerView)this.a(R.id.rv_story_playlist)).setLayoutManager(layoutManager);
            StoryMetaAdapter wrappedAdapter = this.adapter;
            RecyclerView observedRecyclerView = (RecyclerView)this.a(R.id.rv_story_playlist);
            // Wraps the new StoryMetaAdapter together with the RecyclerView; the setAdapter that
            // follows installs this wrapper, so the RecyclerView ends up holding the observer
            // rather than the plain adapter.
            AdapterScrollObserver scrollObserver = new AdapterScrollObserver(wrappedAdapter, observedRecyclerView);
            ((RecyclerView)this.a(R.id.rv_story_playlist)).setAdapter((RecyclerView.Adapter)scrollObserver);
         }

      }
   }

   private final void i() {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "i", (Class[])null);
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         // Spacing comes from a dimension resource converted to whole pixels, so it scales with
         // screen density.
         int spacing = this.getResources().getDimensionPixelSize(R.dimen.story_playlist_item_grid_spacing);
         RecyclerView recyclerView = (RecyclerView)this.a(R.id.rv_story_playlist);
         // The first argument is the span count and must stay equal to the 2 passed to
         // SnapTopGridLayoutManager in a(List).
         recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false, 0));

      }
   }

   @Override
   public void onStoryMetaClick(int position, StoryMeta storyMeta) {
      // The patch is looked up under the name "a" with (int, StoryMeta) parameter types, not under
      // onStoryMetaClick.
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "a", new Class[]{Integer.TYPE, StoryMeta.class});
      if(patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(position), storyMeta}).toPatchJoinPoint());
      } else {
         ChapterStoryMeta meta = this.chapterStoryMeta;
         // Without chapter meta the tap does nothing, and no result is set.
         if(meta != null) {
            // RESULT_OK tells whoever started this screen that a story was opened.
            this.setResult(RESULT_OK);
            StoryActivity.Launcher launcher = StoryActivity.Companion;
            // The numeric story id is converted to a String before it is passed on.
            String storyId = String.valueOf(storyMeta.getStoryId());
            String chapterName = meta.getChapterName();
            // Passes this activity inside a WeakReference, so the callee can reach it without
            // keeping it strongly reachable after it finishes.
            WeakReference reference = new WeakReference<>(this);
            // Arguments follow the order story id, chapter name, activity reference, the literal
            // "chapter", two nulls, subject slug and chapter slug, then the mask and a trailing
            // null.
            String chapterSlug = meta.getChapterSlug();
            // mask 48 leaves the two null arguments to their defaults
            StoryActivity.Launcher.a(launcher, storyId, chapterName, reference, "chapter", (String)null, (String)null, meta.getSubjectSlug(), chapterSlug, 48, (Object)null);
         }

      }
   }

   /**
    * Returns the view for an id, consulting viewCache57 before calling findViewById; every view
    * access in this class goes through here.
    */
   public View a(int id) {
      Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.class, "a", new Class[]{Integer.TYPE});
      View view;
      if(patch != null) {
         if(!patch.callSuper()) {
            view = (View)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(id)}).toPatchJoinPoint());
            return view;
         }

         // A patch that defers to super switches the lookup to the base class's findCachedView,
         // bypassing this class's own map.
         view = super.findCachedView(id);
      } else {
         if(this.viewCache57 == null) {
            this.viewCache57 = new HashMap();
         }

         // A null from findViewById is stored too, but get() then returns null again, so missing
         // ids are searched for on every call rather than cached.
         View cachedView = (View)this.viewCache57.get(Integer.valueOf(id));
         view = cachedView;
         if(cachedView == null) {
            view = this.findViewById(id);
            this.viewCache57.put(Integer.valueOf(id), view);
         }
      }

      return view;
   }

   /**
    * Static helper for launching this screen; its private constructor leaves the companion field
    * as the only instance.
    */
   @EvdezoInclude
   public static final class Companion {
      private Companion() {
      }

      /**
       * Resolves the playlist id key through d(), so a patch on either method changes the key
       * start() writes under.
       */
      public final String a() {
         Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.Companion.class, "a", (Class[])null);
         return patch != null && !patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):StoryPlaylistDetailsActivity.d();
      }

      /**
       * Call with the chapter meta, the playlist id and the activity that should receive the
       * result.
       */
      public final void start(ChapterStoryMeta meta, String playlistId, Activity activity) {
         // The patch is looked up under the name "a", not "start", with the three parameter types
         // listed.
         Patch patch = EvdezoCrashReporter.getPatch(StoryPlaylistDetailsActivity.Companion.class, "a", new Class[]{ChapterStoryMeta.class, String.class, Activity.class});
         if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{meta, playlistId, activity}).toPatchJoinPoint());
         } else {
            Intent intent = new Intent(activity, StoryPlaylistDetailsActivity.class);
            // The meta travels as a JSON string that h() parses back into a ChapterStoryMeta with
            // Gson.
            intent.putExtra(ChapterStoryPlaylistActivity.companion.getMetaExtraKey(), (new Gson()).toJson(meta));
            intent.putExtra(this.a(), playlistId);
            // Request code 1004 lets the caller's onActivityResult tell this screen's result
            // apart; onStoryMetaClick sets RESULT_OK before leaving for a story.
            activity.startActivityForResult(intent, 1004);
         }

      }
   }
}
