/*
 * Lists the story playlists of one chapter. Companion.start serializes a ChapterStoryMeta to JSON,
 * puts it in the launching Intent, and readChapterMeta parses it back. onCreate inflates the
 * layout and setUp wires the view model, views and observers. Only then does loadPlaylists ask the
 * PlaylistsViewModel to fetch, so results and errors always arrive at registered observers. The
 * playlists LiveData feeds showPlaylists, which builds a fresh adapter each time, while the error
 * LiveData swaps the spinner for a retry view that calls loadPlaylists again. Tapping a playlist
 * opens the details screen, and a matching OK result from it triggers another load.
 */
package ixvirio.togyah.app.newDesign.storyBoard.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.storyBoard.adapters.StoryPlaylistAdapter;
import ixvirio.togyah.app.newDesign.storyBoard.decoration.AdapterScrollObserver;
import ixvirio.togyah.app.newDesign.storyBoard.models.ChapterStoryMeta;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryPlaylist;
import ixvirio.togyah.app.newDesign.storyBoard.viewmodel.PlaylistsViewModel;
import ixvirio.togyah.app.newDesign.utils.SnapTopLinearLayoutManager;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.referrals.decoration.ColorDividerDecoration;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import drarorex.library.base.ViewModelActivity;

/**
 * Shows the story playlists of a chapter.
 * Takes in a [ChapterStoryMeta] to display the list.
 */
@EvdezoInclude
public final class ChapterStoryPlaylistActivity extends ViewModelActivity<PlaylistsViewModel> implements StoryPlaylistAdapter.OnPlaylistClickListener {
    /**
     * Intent extra key under which start writes the JSON through getMetaExtraKey and
     * readChapterMeta reads it directly; both sides need the same value for the meta to arrive.
     */
    private static String metaExtraKey = "meta";

    /**
     * The private constructor of Companion means this field is the only instance, so callers
     * launch the screen through companion.start.
     */
    public static final Companion companion = new Companion();

    /**
     * Starts this activity with a [ChapterStoryMeta] passed as JSON extra.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the activity's static key unless a patch supplies another, so start normally
         * writes under the same name readChapterMeta reads.
         */
        public final String getMetaExtraKey() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            if (patch == null || patch.callSuper()) {
                return ChapterStoryPlaylistActivity.getMetaExtraKey();
            }
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        /**
         * Serializes the whole meta object with Gson and starts the activity from the given
         * context. readChapterMeta reverses this with the same key and class. A null meta becomes
         * the JSON text null, which parses back to a null chapterMeta.
         */
        public final void start(ChapterStoryMeta chapterStoryMeta, Context context) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", ChapterStoryMeta.class, Context.class);
            if (patch == null || patch.callSuper()) {
                String json = new Gson().toJson(chapterStoryMeta);
                Intent intent = new Intent(context, ChapterStoryPlaylistActivity.class);
                intent.putExtra(getMetaExtraKey(), json);
                context.startActivity(intent);
                return;
            }
            // A patch receives the companion as target and both arguments in declaration order.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapterStoryMeta, context}).toPatchJoinPoint());
        }
    }


    /**
     * [ChapterStoryMeta] to display the [StoryPlaylist]s list for.
     */
    public ChapterStoryMeta chapterMeta;

    /**
     * Nothing in this class assigns it; setUp hands whatever it holds to ViewModelProviders.of, so
     * it has to be set before onCreate reaches setUp.
     */
    public ViewModelProvider.Factory viewModelFactory;

    private final String screenName = "CHAPTER_PLAYLIST";

    /**
     * Cache of views looked up by id.
     */
    private HashMap viewCache;

    /**
     * Static accessor for the extra key; with no instance available, the patch path uses the class
     * itself as target.
     */
    public static final String getMetaExtraKey() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "g", null);
        if (patch == null || patch.callSuper()) {
            return metaExtraKey;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterStoryPlaylistActivity.class).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Returns the view for an id from viewCache, calling findViewById only on a miss. An id absent
     * from the layout stores null, and since a null entry reads as a miss, the search repeats on
     * every call. When a patch exists and its callSuper() is true, the lookup goes to the base
     * class's findCachedView instead of this map.
     */
    public View findCachedViewById(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "a", Integer.TYPE);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
            }
            return super.findCachedView(i);
        }
        // The map is created on the first lookup rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    /**
     * Sets up the views and [ViewModel] of this activity and starts loading the playlists.
     *
     * @param savedInstanceState data from the Activity's previous state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every method first asks EvdezoCrashReporter.getPatch for a replacement. When one exists
        // and callSuper() is false, patch.apply runs instead of the body below. Here a patch whose
        // callSuper() is true runs only super.onCreate, so the layout, setUp and first load are
        // all skipped.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before setUp, because initViews and the observers resolve every
        // view through findCachedViewById and would otherwise find nothing.
        setContentView(R.layout.chapter_story_playlists);
        setUp();
        // Loading starts only after setUp has read chapterMeta and registered the observers, so
        // the first result or error is observed.
        loadPlaylists();
    }

    /**
     * Order matters here: the view model is stored first because observeViewModel reads it, and
     * chapterMeta is read before onCreate calls loadPlaylists, which needs it.
     */
    public final void setUp() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "U_", null);
        if (patch == null || patch.callSuper()) {
            // ViewModelProviders scopes the PlaylistsViewModel to this activity, so an activity
            // recreated after a configuration change gets the same instance back.
            ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, this.viewModelFactory).get(PlaylistsViewModel.class);
            setViewModel((PlaylistsViewModel) viewModel);
            readChapterMeta();
            initViews();
            observeViewModel();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Wires the controls once per creation: back closes the screen, the error view's retry
     * reloads, the app bar drives the header fade, and the list gets its spacing decoration.
     */
    private final void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "h", null);
        if (patch == null || patch.callSuper()) {
            ((AppCompatImageView) findCachedViewById(R.id.back_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        // finish ends this screen without setting a result.
                        finish();
                        return;
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                        return;
                    }
                }
            });
            setUpAppBar();
            ((ErrorCaseView) findCachedViewById(R.id.error_case_view_story_chapter_playlist)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {
                @Override
                public final void onRetry() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch == null || patch.callSuper()) {
                        // Goes through the static bridge to reach the outer class's private
                        // loadPlaylists; the reload hides the error view and restarts the spinner.
                        ChapterStoryPlaylistActivity.access$loadPlaylists(ChapterStoryPlaylistActivity.this);
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                }
            });
            // The decoration is added here, once, rather than in showPlaylists, so replacing the
            // adapter on every load does not stack extra spacing.
            setUpItemSpacing();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Rebuilds chapterMeta from the JSON extra written by Companion.start. If the extra is
     * missing, Gson returns null for the null string, chapterMeta stays null and loadPlaylists
     * then does nothing.
     */
    private final void readChapterMeta() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "i", null);
        if (patch == null || patch.callSuper()) {
            String stringExtra = getIntent().getStringExtra(metaExtraKey);

            Object fromJson = new Gson().fromJson(stringExtra, ChapterStoryMeta.class);
            this.chapterMeta = (ChapterStoryMeta) fromJson;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Fades the header out while the app bar collapses and shows the screen title
     * once it is fully collapsed.
     */
    public final void setUpAppBar() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "d", null);
        if (patch == null || patch.callSuper()) {
            ((AppBarLayout) findCachedViewById(R.id.app_bar_layout_chapter_story_playlists)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onOffsetChanged", AppBarLayout.class, Integer.TYPE);
                    if (patch == null || patch.callSuper()) {
                        // Fraction of the bar that has collapsed. With a total scroll range of 200
                        // px, an offset of -50 gives 0.25, so the header alpha is 0.75 and the
                        // title stays hidden. An offset of -200 gives 1.0, alpha 0, and the title
                        // is shown.
                        float totalScrollRange = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange());
                        LinearLayout header = (LinearLayout) ChapterStoryPlaylistActivity.this.findCachedViewById(R.id.header_layout_chapter_story_playlist);
                        header.setAlpha(((float) 1) - totalScrollRange);
                        // The title appears only at full collapse. If the range is 0 with offset
                        // 0, the ratio is NaN, this test is false and the title is hidden.
                        if (((double) 1) - ((double) totalScrollRange) <= 0.0d) {
                            TextViewPlus screen_title = (TextViewPlus) ChapterStoryPlaylistActivity.this.findCachedViewById(R.id.screen_title);
                            screen_title.setVisibility(View.VISIBLE);
                            return;
                        }
                        TextViewPlus screen_title2 = (TextViewPlus) ChapterStoryPlaylistActivity.this.findCachedViewById(R.id.screen_title);
                        screen_title2.setVisibility(View.GONE);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{appBarLayout, Integer.valueOf(verticalOffset)}).toPatchJoinPoint());
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Registers two observers tied to this activity's lifecycle, so LiveData drops them when it is
     * destroyed: one for the playlists list and one for error messages. A null view model or a
     * null LiveData skips that observer without notice.
     */
    public final void observeViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "e", null);
        if (patch == null || patch.callSuper()) {
            PlaylistsViewModel viewModel = getViewModel();
            if (viewModel != null) {
                LiveData<List<StoryPlaylist>> playlists = viewModel.getPlaylists();
                if (playlists != null) {
                    playlists.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public final void onChanged(Object obj) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch == null || patch.callSuper()) {
                                // The raw Observer receives Object, so the value is cast to the
                                // list type before use.
                                onPlaylistsLoaded((List) obj);
                            } else {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                            }
                        }

                        public final void onPlaylistsLoaded(List<StoryPlaylist> list) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                            if (patch == null || patch.callSuper()) {
                                // Hides both the spinner and the error view before showing the
                                // list, undoing the loading state that loadPlaylists set.
                                ProgressWheel loading_view_story_chapter_playlist = (ProgressWheel) ChapterStoryPlaylistActivity.this.findCachedViewById(R.id.loading_view_story_chapter_playlist);
                                loading_view_story_chapter_playlist.setVisibility(View.GONE);
                                ErrorCaseView error_case_view_story_chapter_playlist = (ErrorCaseView) ChapterStoryPlaylistActivity.this.findCachedViewById(R.id.error_case_view_story_chapter_playlist);
                                error_case_view_story_chapter_playlist.setVisibility(View.GONE);
                                ChapterStoryPlaylistActivity.access$showPlaylists(ChapterStoryPlaylistActivity.this, list);
                                return;
                            }
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                        }
                    });
                }
            }
            PlaylistsViewModel viewModel2 = getViewModel();
            if (viewModel2 != null) {
                LiveData<String> error = viewModel2.getError();
                if (error != null) {
                    error.observe((LifecycleOwner) this, new Observer() {
                        @Override
                        public final void onChanged(Object obj) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                            if (patch == null || patch.callSuper()) {
                                // The message text itself is never displayed; only the visibility
                                // of the loading and error views changes.
                                onError((String) obj);
                            } else {
                                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                            }
                        }

                        public final void onError(String str) {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                            if (patch == null || patch.callSuper()) {
                                // Hides the spinner and shows the error view, whose retry listener
                                // from initViews calls loadPlaylists again.
                                ProgressWheel loading_view_story_chapter_playlist = (ProgressWheel) ChapterStoryPlaylistActivity.this.findCachedViewById(R.id.loading_view_story_chapter_playlist);
                                loading_view_story_chapter_playlist.setVisibility(View.GONE);
                                ErrorCaseView error_case_view_story_chapter_playlist = (ErrorCaseView) ChapterStoryPlaylistActivity.this.findCachedViewById(R.id.error_case_view_story_chapter_playlist);
                                error_case_view_story_chapter_playlist.setVisibility(View.VISIBLE);
                                return;
                            }
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
                        }
                    });
                    return;
                }
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Starts a fetch for chapterMeta and switches the screen to its loading state: error view
     * hidden, spinner visible and spinning. With a null chapterMeta, nothing happens and the
     * spinner is not shown.
     */
    private final void loadPlaylists() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "j", null);
        if (patch == null || patch.callSuper()) {
            ChapterStoryMeta chapterStoryMeta = this.chapterMeta;
            if (chapterStoryMeta != null) {
                PlaylistsViewModel viewModel = getViewModel();
                if (viewModel != null) {
                    viewModel.loadPlaylists(chapterStoryMeta);
                }
                ErrorCaseView error_case_view_story_chapter_playlist = (ErrorCaseView) findCachedViewById(R.id.error_case_view_story_chapter_playlist);
                error_case_view_story_chapter_playlist.setVisibility(View.GONE);
                ProgressWheel loading_view_story_chapter_playlist = (ProgressWheel) findCachedViewById(R.id.loading_view_story_chapter_playlist);
                loading_view_story_chapter_playlist.setVisibility(View.VISIBLE);
                ((ProgressWheel) findCachedViewById(R.id.loading_view_story_chapter_playlist)).spin();
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Builds a new StoryPlaylistAdapter with this activity as click listener for every delivered
     * list, so each reload replaces the previous list wholesale. A null list leaves the current
     * adapter in place.
     */
    private final void showPlaylists(List<StoryPlaylist> list) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "a", List.class);
        if (patch == null || patch.callSuper()) {
            if (list != null) {
                StoryPlaylistAdapter storyPlaylistAdapter = new StoryPlaylistAdapter(list, (StoryPlaylistAdapter.OnPlaylistClickListener) this);
                ((RecyclerView) findCachedViewById(R.id.rv_story_playlist)).setAdapter(storyPlaylistAdapter);
                RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_story_playlist);
                Context context = this;
                // A fresh layout manager is installed on each delivery, replacing the one from any
                // earlier load.
                SnapTopLinearLayoutManager snapTopLinearLayoutManager = new SnapTopLinearLayoutManager(context, 1, false);
                recyclerView.setLayoutManager((RecyclerView.LayoutManager) snapTopLinearLayoutManager);
                // The plain adapter is wrapped and set again in its place.
                AdapterScrollObserver<?> adapter = new AdapterScrollObserver<>((RecyclerView.Adapter) storyPlaylistAdapter, (RecyclerView) findCachedViewById(R.id.rv_story_playlist));
                ((RecyclerView) findCachedViewById(R.id.rv_story_playlist)).setAdapter((RecyclerView.Adapter) adapter);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
    }

    /**
     * Adds a divider whose height comes from story_playlists_item_list_spacing and whose colour
     * resource is transparent, so the items are separated by empty space.
     */
    public final void setUpItemSpacing() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "f", null);
        if (patch == null || patch.callSuper()) {
            RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_story_playlist);
            Context context = this;
            recyclerView.addItemDecoration((RecyclerView.ItemDecoration) new ColorDividerDecoration.Builder(context).setHeightResource(R.dimen.story_playlists_item_list_spacing).setColorResource(R.color.transparent).build());
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onPlaylistClick(int i, StoryPlaylist storyPlaylist) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "a", Integer.TYPE, StoryPlaylist.class);
        if (patch == null || patch.callSuper()) {
            // Opens the details screen for the tapped playlist, passing this chapter's meta, the
            // playlist id converted to a String, and this activity as the starter.
            StoryPlaylistDetailsActivity.companion.start(this.chapterMeta, String.valueOf(storyPlaylist.getPlaylistId()), (Activity) this);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i), storyPlaylist}).toPatchJoinPoint());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "onActivityResult", Integer.TYPE, Integer.TYPE, Intent.class);
        if (patch == null || patch.callSuper()) {
            // super runs first, so the base class still handles every result before the check
            // below.
            super.onActivityResult(requestCode, resultCode, intent);
            // Reloads only for request code 1004 with RESULT_OK; every other result is
            // ignored.
            if (1004 == requestCode && resultCode == RESULT_OK) {
                // Reloading repeats the full cycle, so the spinner shows again and a fresh adapter
                // replaces the list.
                loadPlaylists();
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}).toPatchJoinPoint());
    }

    /**
     * Static bridge through which the retry listener reaches the private loadPlaylists; it does
     * its own patch lookup keyed on the activity parameter type.
     */
    public static final void access$loadPlaylists(ChapterStoryPlaylistActivity chapterStoryPlaylistActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "a", ChapterStoryPlaylistActivity.class);
        if (patch == null || patch.callSuper()) {
            chapterStoryPlaylistActivity.loadPlaylists();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterStoryPlaylistActivity.class).setArguments(new Object[]{chapterStoryPlaylistActivity}).toPatchJoinPoint());
        }
    }

    /**
     * Static bridge through which the playlists observer reaches the private showPlaylists,
     * forwarding the list unchanged, including null.
     */
    public static final void access$showPlaylists(ChapterStoryPlaylistActivity chapterStoryPlaylistActivity, List list) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterStoryPlaylistActivity.class, "a", ChapterStoryPlaylistActivity.class, List.class);
        if (patch == null || patch.callSuper()) {
            chapterStoryPlaylistActivity.showPlaylists(list);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterStoryPlaylistActivity.class).setArguments(new Object[]{chapterStoryPlaylistActivity, list}).toPatchJoinPoint());
        }
    }

}
