/*
 * Plays one downloaded video and, when the launching intent also carries a list, shows the
 * downloads as a tappable playlist. setupViews registers two view-model observers, reads the
 * intent's JSON extras, starts playback and builds the list adapter. Playback goes through
 * c(OfflineVideoItem), which records currentVideo, refreshes the download indicator and swaps in a
 * new ExoPlayerFragment. Tapping a completed, unpinned item pins it, retitles the screen, redraws
 * the list and restarts the player. Progress events for currentVideo are written into that item
 * and redrawn. The five option buttons only show an offline notice.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videos.custom_views.VideoOptionView;
import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment;
import ixvirio.togyah.app.newDesign.videos.player2.VideoPlayerBaseFragment;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.chapter.ui.VideoDownloadStatusView;
import ixvirio.togyah.app.v3.chapter.ui.activity.VideoDownloadActivity;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.offline.videos.adapter.OfflineVideosAdapter;
import ixvirio.togyah.app.v3.offline.videos.download.OfflineVideoListViewModel;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Plays downloaded videos and lists the other downloads as a playlist. Every method first asks
 * EvdezoCrashReporter for a patch; when one is returned and it does not ask for the super path,
 * the patch runs instead of the body below.
 */
@EvdezoInclude
public final class OfflineVideoPlayerActivity extends VideoDownloadActivity
        implements OfflineVideosAdapter.DownloadClickListener, ItemClickListener {

    /**
     * Shared instance behind the static launch method. The null argument selects the Companion
     * constructor that takes a DefaultConstructorMarker, and that constructor only delegates to
     * the private one.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Image loader handed to OfflineVideosAdapter in x(). Nothing in this class assigns it, so it
     * must be set from outside before setupViews reaches x(). Otherwise x() throws for an
     * uninitialised property.
     */
    public ImageLoader glideDelegate;

    /**
     * Player fragment last committed by c(OfflineVideoItem). Each new selection replaces it in
     * player_container.
     */
    private VideoPlayerBaseFragment playerFragment;

    /**
     * Video now playing, and it is set only by c(OfflineVideoItem). It stays null until a video is
     * chosen. The progress observer writes status and percent into this same object, and z() reads
     * them back for the indicator.
     */
    private OfflineVideoItem currentVideo;

    /**
     * Created only in x(), and x() runs only when the intent carries a non-empty video_data_list.
     * Until then it is null, and y() throws if called.
     */
    private OfflineVideosAdapter videoAdapter;

    /**
     * Lazily created map from a view id to the View that findCachedView found for it.
     */
    private HashMap viewCache;

    /**
     * Static helper that lets the anonymous observer in m() reach the private y(). Its patch key
     * is name a plus the activity class as the single parameter type.
     */
    public static final void a(OfflineVideoPlayerActivity offlineVideoPlayerActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "a",
                OfflineVideoPlayerActivity.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoPlayerActivity.class)
                    .setArguments(new Object[]{offlineVideoPlayerActivity})
                    .toPatchJoinPoint());
        } else {
            offlineVideoPlayerActivity.y();
        }
    }

    /**
     * Gives the progress observer read access to the private currentVideo field. The result may be
     * null when nothing is playing.
     */
    public static final OfflineVideoItem b(
            OfflineVideoPlayerActivity offlineVideoPlayerActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "b",
                OfflineVideoPlayerActivity.class);

        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoPlayerActivity.class)
                    .setArguments(new Object[]{offlineVideoPlayerActivity})
                    .toPatchJoinPoint());
        } else {
            return offlineVideoPlayerActivity.currentVideo;
        }
    }

    /**
     * Lets the progress observer run the private z() after it updates the current item, so the
     * indicator is redrawn.
     */
    public static final void c(
            OfflineVideoPlayerActivity offlineVideoPlayerActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "c",
                OfflineVideoPlayerActivity.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoPlayerActivity.class)
                    .setArguments(new Object[]{offlineVideoPlayerActivity})
                    .toPatchJoinPoint());
        } else {
            offlineVideoPlayerActivity.z();
        }
    }

    /**
     * All five option-button listeners call this helper to reach the private v().
     */
    public static final void d(OfflineVideoPlayerActivity offlineVideoPlayerActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "d",
                OfflineVideoPlayerActivity.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoPlayerActivity.class)
                    .setArguments(new Object[]{offlineVideoPlayerActivity})
                    .toPatchJoinPoint());
        } else {
            offlineVideoPlayerActivity.v();
        }
    }

    /**
     * Item taps from the adapter arrive here. The item is cast to OfflineVideoItem, so any other
     * type throws ClassCastException before b(int, OfflineVideoItem) runs.
     */
    @Override
    public void onItemClick(int position, Object item) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "a", int.class, Object.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{position, item})
                    .toPatchJoinPoint());
        } else {
            this.b(position, (OfflineVideoItem) item);
        }
    }

    /**
     * Returns whatever i() returns, so a patch on i() also changes this result. A patch looked up
     * here under g does not affect direct calls to i().
     */
    @Override
    public SchedulerViewModel getViewModel2() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "g", null);

        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            return (SchedulerViewModel) this.i();
        }
    }

    /**
     * A patch that asks for the super path runs super.setupViews() and returns. That skips all of
     * this class's own setup below, including the observers, the intent parsing and the button
     * wiring.
     */
    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "e", null);

        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            } else {
                super.setupViews();
                return;
            }
        }

        // The steps run in a fixed order: m() registers the observers, w() reads the intent,
        // starts playback and builds the list, and n() dims and wires the option buttons. y(),
        // reached from the first observer, depends on the adapter that w() may create.
        this.applyStatusBarColor(R.color.black);
        this.m();
        this.w();
        this.n();
    }

    private final void m() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "m", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }

        // Both streams are observed with this activity as lifecycle owner, so LiveData delivers
        // only while it is active and drops the observers when it is destroyed.
        LiveData<Boolean> onlineLiveData = ((OfflineVideoListViewModel) this.getViewModel()).reportVideoLimitError();
        LifecycleOwner owner = (LifecycleOwner) this;
        onlineLiveData.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                // The patch is looked up by the anonymous listener's own runtime class rather than
                // the activity class. Patches for these callbacks are therefore keyed apart from
                // the activity's methods.
                Patch patch = EvdezoCrashReporter
                        .getPatch(this.getClass(), "a", Object.class);

                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                } else {
                    // The raw value is cast to Boolean. A value of any other type throws
                    // ClassCastException here.
                    a((Boolean) value);
                }
            }

            public final void a(Boolean isOnline) {
                Patch patch = EvdezoCrashReporter
                        .getPatch(this.getClass(), "a", Boolean.class);

                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{isOnline})
                            .toPatchJoinPoint());
                } else {
                    // Only an explicit true triggers the redraw; null and false are ignored. The
                    // redraw goes through y(), which throws if videoAdapter has not been built
                    // yet.
                    if (isOnline != null && isOnline) {
                        OfflineVideoPlayerActivity.a(OfflineVideoPlayerActivity.this);
                    }
                }
            }
        });
        ((OfflineVideoListViewModel) this.getViewModel()).reportLanguageError().observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter
                        .getPatch(this.getClass(), "a", Object.class);

                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{value})
                            .toPatchJoinPoint());
                } else {
                    // The raw value is cast to VideoDownloadProgress before handling.
                    a((VideoDownloadProgress) value);
                }
            }

            public final void a(VideoDownloadProgress progress) {
                Patch patch = EvdezoCrashReporter
                        .getPatch(this.getClass(), "a", VideoDownloadProgress.class);

                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{progress})
                            .toPatchJoinPoint());
                } else {
                    // Events are ignored when the event is null or no video is playing. Matching
                    // turns the int id into a string and compares it with the event's id. For
                    // example, a current id of 42 matches an event id of "42", but not "042" or a
                    // null id.
                    if (progress != null && OfflineVideoPlayerActivity.b(OfflineVideoPlayerActivity.this) != null) {
                        OfflineVideoItem video = OfflineVideoPlayerActivity.b(OfflineVideoPlayerActivity.this);
                        // currentVideo is re-read through the static helper at each step. Each
                        // read throws NullPointerException if the field is null at that moment.
                        if (video == null) {
                            Intrinsics.throwNpe();
                        }

                        if (Intrinsics.areEqual((Object) String.valueOf(video.getVideoId()),
                                (Object) progress.getVideoId())) {
                            OfflineVideoItem statusVideo = OfflineVideoPlayerActivity.b(OfflineVideoPlayerActivity.this);
                            if (statusVideo == null) {
                                Intrinsics.throwNpe();
                            }

                            // Status and percent are written into the playing item itself, then
                            // c(...) runs z() to redraw the indicator. For example, an event
                            // carrying 60 sets downloadPercent to 60, and z() passes it to the
                            // view as 60.0f.
                            statusVideo.setVideoStatus(progress.getDownloadStatus());
                            OfflineVideoItem percentVideo = OfflineVideoPlayerActivity.b(OfflineVideoPlayerActivity.this);
                            if (percentVideo == null) {
                                Intrinsics.throwNpe();
                            }

                            percentVideo.setDownloadPercent(progress.getDownloadedPercent());
                            OfflineVideoPlayerActivity.c(OfflineVideoPlayerActivity.this);
                        }
                    }
                }
            }
        });
    }

    private final void n() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "n", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }

        // Each present option gets half-opacity text, and ids missing from the layout are skipped.
        // The listener calls further down do not check for null, so all five option ids must exist
        // in the layout or setupViews fails with NullPointerException.
        VideoOptionView optionView = (VideoOptionView) this.findCachedView(R.id.video_opt_share);
        if (optionView != null) {
            optionView.setTextAlpha(0.5F);
        }

        optionView = (VideoOptionView) this.findCachedView(R.id.video_opt_bookmark);
        if (optionView != null) {
            optionView.setTextAlpha(0.5F);
        }

        optionView = (VideoOptionView) this.findCachedView(R.id.video_opt_rate);
        if (optionView != null) {
            optionView.setTextAlpha(0.5F);
        }

        optionView = (VideoOptionView) this.findCachedView(R.id.video_opt_report);
        if (optionView != null) {
            optionView.setTextAlpha(0.5F);
        }

        optionView = (VideoOptionView) this.findCachedView(R.id.video_opt_language);
        if (optionView != null) {
            optionView.setTextAlpha(0.5F);
        }

        ((VideoOptionView) this.findCachedView(R.id.video_opt_share))
                .setOnClickListener(
                        new View.OnClickListener() {
                            // Unless patched, every option button's click ends in v(), so all five
                            // behave the same.
                            @Override
                            public final void onClick(View it) {
                                Patch patch = EvdezoCrashReporter
                                        .getPatch(this.getClass(), "onClick", View.class);

                                if (patch != null && !patch.callSuper()) {
                                    patch.apply(
                                            new PatchJoinPoint.PatchJoinPointBuilder()
                                                    .setClassOfMethod(
                                                            patch
                                                                    .getClassForPatch())
                                                    .setMethod(
                                                            patch.getMethodForPatch())
                                                    .setTarget(this)
                                                    .setArguments(
                                                            new Object[]{it})
                                                    .toPatchJoinPoint());
                                } else {
                                    // Routed through the static helper because v() is private to
                                    // the activity.
                                    OfflineVideoPlayerActivity.d(OfflineVideoPlayerActivity.this);
                                }
                            }
                        });
        ((VideoOptionView) this.findCachedView(R.id.video_opt_bookmark))
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                Patch patch = EvdezoCrashReporter
                                        .getPatch(this.getClass(), "onClick", View.class);

                                if (patch != null && !patch.callSuper()) {
                                    patch.apply(
                                            new PatchJoinPoint.PatchJoinPointBuilder()
                                                    .setClassOfMethod(
                                                            patch
                                                                    .getClassForPatch())
                                                    .setMethod(
                                                            patch.getMethodForPatch())
                                                    .setTarget(this)
                                                    .setArguments(
                                                            new Object[]{it})
                                                    .toPatchJoinPoint());
                                } else {
                                    OfflineVideoPlayerActivity.d(OfflineVideoPlayerActivity.this);
                                }
                            }
                        });
        ((VideoOptionView) this.findCachedView(R.id.video_opt_rate))
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                Patch patch = EvdezoCrashReporter
                                        .getPatch(this.getClass(), "onClick", View.class);

                                if (patch != null && !patch.callSuper()) {
                                    patch.apply(
                                            new PatchJoinPoint.PatchJoinPointBuilder()
                                                    .setClassOfMethod(
                                                            patch
                                                                    .getClassForPatch())
                                                    .setMethod(
                                                            patch.getMethodForPatch())
                                                    .setTarget(this)
                                                    .setArguments(
                                                            new Object[]{it})
                                                    .toPatchJoinPoint());
                                } else {
                                    OfflineVideoPlayerActivity.d(OfflineVideoPlayerActivity.this);
                                }
                            }
                        });
        ((VideoOptionView) this.findCachedView(R.id.video_opt_report))
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                Patch patch = EvdezoCrashReporter
                                        .getPatch(this.getClass(), "onClick", View.class);

                                if (patch != null && !patch.callSuper()) {
                                    patch.apply(
                                            new PatchJoinPoint.PatchJoinPointBuilder()
                                                    .setClassOfMethod(
                                                            patch
                                                                    .getClassForPatch())
                                                    .setMethod(
                                                            patch.getMethodForPatch())
                                                    .setTarget(this)
                                                    .setArguments(
                                                            new Object[]{it})
                                                    .toPatchJoinPoint());
                                } else {
                                    OfflineVideoPlayerActivity.d(OfflineVideoPlayerActivity.this);
                                }
                            }
                        });
        ((VideoOptionView) this.findCachedView(R.id.video_opt_language))
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                Patch patch = EvdezoCrashReporter
                                        .getPatch(this.getClass(), "onClick", View.class);

                                if (patch != null && !patch.callSuper()) {
                                    patch.apply(
                                            new PatchJoinPoint.PatchJoinPointBuilder()
                                                    .setClassOfMethod(
                                                            patch
                                                                    .getClassForPatch())
                                                    .setMethod(
                                                            patch.getMethodForPatch())
                                                    .setTarget(this)
                                                    .setArguments(
                                                            new Object[]{it})
                                                    .toPatchJoinPoint());
                                } else {
                                    OfflineVideoPlayerActivity.d(OfflineVideoPlayerActivity.this);
                                }
                            }
                        });
    }

    private final void v() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "v", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }

        // The notice is shown through the library's showToast$default helper. Nothing else
        // happens, so none of the options performs an action on this screen.
        ExtensionsKt.showToast$default(this, "Please go online to use this feature.", 0, 2,
                (Object) null);
    }

    private final void w() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "w", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }

        // The header icon starts in the completed state. Once a video is set, c(...) calls z(),
        // which replaces it with that item's actual status and percent.
        VideoDownloadStatusView downloadStatusView = (VideoDownloadStatusView) this.findCachedView(
                R.id.download_iv);
        if (downloadStatusView != null) {
            downloadStatusView.setStatusIcon(DownloadStatus.COMPLETED, R.drawable.ic_download_complete_v3);
        }

        TextViewPlus playListNameTextView =
                (TextViewPlus) this.findCachedView(R.id.tv_playlist_name);
        if (playListNameTextView != null) {
            playListNameTextView.setText((CharSequence) this.getResources()
                    .getString(R.string.your_down_loads));
        }

        // Stays null unless the video_data extra parses. It later decides whether a playlist entry
        // is pinned and whether the count is shown.
        OfflineVideoItem currentVideoItem = null;
        String currentChapterName;
        if (this.getIntent().hasExtra("video_data")) {
            Gson gson = new Gson();
            Intent intent = this.getIntent();
            // Gson parses the JSON that Companion.launch wrote. A null or empty extra yields null,
            // and the block below is then skipped.
            currentVideoItem = gson
                    .fromJson(intent != null ? intent.getStringExtra("video_data") : null,
                            OfflineVideoItem.class);
            if (this.getIntent().hasExtra("chapter_name")) {
                intent = this.getIntent();
                currentChapterName =
                        intent != null ? intent.getStringExtra("chapter_name") : null;
            } else {
                // A missing chapter_name leaves the subtitle empty rather than null.
                currentChapterName = "";
            }

            if (currentVideoItem != null) {
                // Playback starts before the title is set. c(...) also records currentVideo, which
                // the progress observer and z() rely on.
                this.c(currentVideoItem);
                TextViewPlus titleTextView =
                        (TextViewPlus) this.findCachedView(R.id.tv_main_video_title);
                if (titleTextView != null) {
                    titleTextView.setText((CharSequence) currentVideoItem.getVideoTitle());
                }

                TextViewPlus subTitleTextView =
                        (TextViewPlus) this.findCachedView(R.id.tv_video_subtitle);
                if (subTitleTextView != null) {
                    subTitleTextView.setText((CharSequence) currentChapterName);
                }
            }
        } else {
            // Without video_data nothing plays and currentVideo stays null. A playlist can still
            // be built below if the list extra is present.
            timber.log.Timber.d("Not having OfflineVideoItem, didn't pass the value");
        }

        // Companion.launch never writes this key. Screens opened through it therefore take the
        // else branch and hide the playlist heading.
        if (this.getIntent().hasExtra("video_data_list")) {
            Gson gson = new Gson();
            Intent listIntent = this.getIntent();
            // VideoListTypeToken supplies the element type, so Gson builds OfflineVideoItem
            // objects instead of generic maps.
            Object videoList = gson
                    .fromJson(listIntent != null ? listIntent.getStringExtra("video_data_list") : null,
                            new VideoListTypeToken().getType());
            // A null parse result throws here, so a present but null or empty video_data_list
            // value fails before the empty-list check.
            Intrinsics.checkExpressionValueIsNotNull(videoList,
                    "Gson().fromJson(intent?.\u2026>() {\n            }.type)");
            List videos = (List) videoList;
            // The view model gets the list before x() runs, because x() fills the adapter from
            // fetchVideoDownloadInfo(). An empty list skips both steps and leaves videoAdapter
            // null.
            if (videos != null && !videos.isEmpty()) {
                ((OfflineVideoListViewModel) this.getViewModel()).setVideos(videos);
                if (currentVideoItem != null) {
                    if (currentVideoItem == null) {
                        Intrinsics.throwNpe();
                    }

                    // Marks the launched video as the pinned entry in the view model's list.
                    this.a(currentVideoItem);
                    TextViewPlus playListName =
                            (TextViewPlus) this.findCachedView(R.id.tv_playlist_name);
                    if (playListName != null) {
                        playListName.setVisibility(View.VISIBLE);
                    }

                    TextViewPlus numberOfVideos =
                            (TextViewPlus) this.findCachedView(R.id.tv_no_of_videos);
                    if (numberOfVideos != null) {
                        Object[] formatArgs = new Object[]{videos.size()};
                        // The count is padded to at least two digits. For example, 7 shows as "07
                        // Videos", 12 as "12 Videos" and 150 as "150 Videos".
                        String videoCountText = String.format("%02d Videos", Arrays.copyOf(formatArgs, formatArgs.length));
                        Intrinsics.checkExpressionValueIsNotNull(videoCountText, "java.lang.String.format(format, *args)");
                        numberOfVideos.setText((CharSequence) videoCountText);
                    }
                }

                // Runs whether or not video_data was present, so the list can appear with nothing
                // playing.
                this.x();
            }
        } else {
            // Only a missing extra hides the heading. A present but empty list leaves its
            // visibility as the layout set it.
            TextViewPlus playListName =
                    (TextViewPlus) this.findCachedView(R.id.tv_playlist_name);
            if (playListName != null) {
                playListName.setVisibility(View.GONE);
            }
        }

        // The detail area is made visible last, after the titles and list above are in place.
        NestedScrollView nestedScrollView =
                (NestedScrollView) this.findCachedView(R.id.scrollView_video_detail);
        if (nestedScrollView != null) {
            nestedScrollView.setVisibility(View.VISIBLE);
        }
    }

    /** Pins the list item that matches the given video and unpins all others. */
    private final void a(OfflineVideoItem newSelected) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "a", OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{newSelected})
                    .toPatchJoinPoint());
        } else {
            // Pin flags are changed on the items the view model returns. Callers follow this with
            // y() so the list redraws.
            List<OfflineVideoItem> videos = ((OfflineVideoListViewModel) this.getViewModel())
                    .fetchVideoDownloadInfo();
            if (videos != null) {
                int index = 0;
                for (Object item : videos) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    OfflineVideoItem video = (OfflineVideoItem) item;
                    int videoId = video.getVideoId();
                    // A null newSelected unpins every item. Ids are compared as ints, so every
                    // entry sharing the chosen id is pinned. For example, choosing id 7 pins all
                    // items with id 7 and clears the rest.
                    video.setPinned(newSelected != null && videoId == newSelected.getVideoId());
                    index = nextIndex;
                }
            }
        }
    }

    private final void b(OfflineVideoItem videoItem) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "b", OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{videoItem})
                    .toPatchJoinPoint());
        } else {
            // Only the main title changes; the subtitle keeps the chapter name from the launch
            // intent. A null item leaves the title untouched.
            if (videoItem != null) {
                TextViewPlus titleTextView =
                        (TextViewPlus) this.findCachedView(R.id.tv_main_video_title);
                if (titleTextView != null) {
                    titleTextView.setText((CharSequence) videoItem.getVideoTitle());
                }
            }

        }
    }

    private final void x() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "x", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            // Throws for an uninitialised property if glideDelegate was never assigned.
            ImageLoader imageLoader = glideDelegate;
            if (imageLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
            }

            // The activity serves as both the item-tap and the download-tap listener, so taps
            // route to onItemClick and onDownloadClick.
            ItemClickListener<OfflineVideoItem> itemClickListener = (ItemClickListener) this;
            OfflineVideosAdapter.DownloadClickListener downloadClickListener =
                    (OfflineVideosAdapter.DownloadClickListener) this;
            this.videoAdapter =
                    new OfflineVideosAdapter(imageLoader, itemClickListener, downloadClickListener);
            OfflineVideosAdapter adapter = this.videoAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            }

            // The adapter is given an empty list and attached first. It is then filled from
            // fetchVideoDownloadInfo(), which w() populated through setVideos just before.
            adapter.setItems(CollectionsKt.emptyList());
            RecyclerView recyclerView =
                    (RecyclerView) this.findCachedView(R.id.playlist_recycler_view_video);
            if (recyclerView != null) {
                Context context = (Context) this;
                // LinearLayoutManager without an orientation argument lays rows out vertically.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                OfflineVideosAdapter listAdapter = this.videoAdapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
                }

                recyclerView.setAdapter(listAdapter);
            }

            adapter = this.videoAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            }

            adapter.setItems(((OfflineVideoListViewModel) this.getViewModel()).fetchVideoDownloadInfo());
        }
    }

    private final void y() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "y", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            // Redraws every row, which shows pin, status and percent changes made to the items in
            // place. Throws if x() has not created the adapter.
            OfflineVideosAdapter adapter = this.videoAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void b(int position, OfflineVideoItem data) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "b", int.class,
                OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{position, data})
                    .toPatchJoinPoint());
        } else {
            // Null data fails at once with an exception.
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Only a completed download can be played. Tapping the already pinned video does
            // nothing, so the running player is not replaced.
            if (data.getVideoStatus() == DownloadStatus.COMPLETED) {
                if (!data.getPinned()) {
                    // Order matters: pin first so the redraw in y() shows the new selection, then
                    // retitle, redraw, and finally let c(...) set currentVideo and swap the player
                    // fragment.
                    this.a(data);
                    this.b(data);
                    this.y();
                    this.c(data);
                }
            } else if (data.getVideoStatus() == DownloadStatus.DOWNLOAD_ERROR) {
                // Failed downloads ask the user to download again. Every other status, such as one
                // still downloading, gets the wait message below.
                ExtensionsKt.showToast$default(this,
                        "Video is not available offline. Try downloading it again.", 0, 2,
                        (Object) null);
            } else {
                ExtensionsKt.showToast$default(this,
                        "Video not available. Try after downloading is complete.", 0, 2,
                        (Object) null);
            }

        }
    }

    @Override
    public void onDownloadClick(View itemView, int position,
                  OfflineVideoItem item) {
        Patch patch =
                EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "a", View.class, int.class,
                        OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{itemView, position, item})
                    .toPatchJoinPoint());
        } else {
            // Only DOWNLOAD_ERROR items get feedback here. Taps on items in any other status do
            // nothing unless patched.
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(item, "item");
            if (item.getVideoStatus() == DownloadStatus.DOWNLOAD_ERROR) {
                ExtensionsKt.showToast$default(this,
                        "Video is not available offline. Try downloading it again.", 0, 2,
                        (Object) null);
            }

        }
    }

    public OfflineVideoListViewModel i() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "i", null);

        if (patch != null && !patch.callSuper()) {
            return (OfflineVideoListViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            // ViewModelProviders scopes the view model to this activity. Repeated calls, including
            // those through getViewModel2(), return the same instance while the activity's
            // ViewModelStore lives.
            ViewModel viewModel = ViewModelProviders
                    .of((FragmentActivity) this, this.getViewModelFactory())
                    .get(OfflineVideoListViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ingViewModel::class.java]");
            return (OfflineVideoListViewModel) viewModel;
        }
    }

    private final void c(OfflineVideoItem videoItem) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "c", OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{videoItem})
                    .toPatchJoinPoint());
        } else {
            // currentVideo must be set before z(), or the indicator would show the previous item's
            // state.
            this.currentVideo = videoItem;
            this.z();
            // The screen name from l() is passed to the new player fragment along with the item.
            ExoPlayerFragment playerFragmentInstance =
                    ExoPlayerFragment.newInstance(videoItem, l());
            // replace removes any earlier player in player_container. commit() schedules the
            // transaction, so the fragment attaches after this method returns.
            this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.player_container, (Fragment) playerFragmentInstance)
                    .commit();
            this.playerFragment = (VideoPlayerBaseFragment) playerFragmentInstance;
        }
    }

    private final void z() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "z", null);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        } else {
            OfflineVideoItem item = this.currentVideo;
            // With no current video, the indicator keeps whatever w() set. The percent is widened
            // to float, so 45 becomes 45.0f.
            if (item != null) {
                VideoDownloadStatusView downloadStatusView =
                        (VideoDownloadStatusView) this.findCachedView(R.id.download_iv);
                if (downloadStatusView != null) {
                    downloadStatusView.setState(item.getVideoStatus(), (float) item.getDownloadPercent());
                }
            }

        }
    }

    /**
     * Static entry point that forwards to companion.launch with the same arguments.
     */
    public static final void launch(WeakReference<Activity> activityWeakReference,
                               OfflineVideoItem item, String chapterName) {
        // This static entry has its own patch key on the activity class. The companion's launch is
        // looked up separately under Companion.class.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "a", WeakReference.class,
                OfflineVideoItem.class, String.class);

        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineVideoPlayerActivity.class)
                    .setArguments(new Object[]{activityWeakReference, item, chapterName})
                    .toPatchJoinPoint());
        } else {
            companion.launch(activityWeakReference, item, chapterName);
        }
    }

    /** Looks up views by id, caching each result. */
    @Override
    public View findCachedView(int i) {
        // A patch that asks for the super path uses super.findCachedView(i) and bypasses this cache.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "a", int.class);

        if (patch != null) {
            return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{i})
                    .toPatchJoinPoint()) : super.findCachedView(i));
        } else {
            // The cache map is created on first use.
            if (viewCache == null) {
                viewCache = new HashMap();
            }

            // Ids are boxed to Integer keys. A lookup that found no view stores null, which reads
            // back as a miss, so missing ids are searched again on every call.
            View view = (View) viewCache.get(i);
            if (view == null) {
                // findViewById returns null when the id is not in the current view hierarchy.
                View foundView = findViewById(i);
                viewCache.put(i, foundView);
                return foundView;
            }

            return view;
        }
    }

    @Override
    public void onVideoCheckChanged(int position, OfflineVideoItem videoItem) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "a", int.class,
                OfflineVideoItem.class);

        // Without a patch this callback does nothing.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{position, videoItem})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "d", null);

        // Conversions.intValue turns the patch's Object result into the int resource id. Without a
        // patch, the fixed player layout is returned.
        return patch != null && !patch.callSuper() ? Conversions
                .intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint())) : R.layout.activity_video_playing;
    }

    public String l() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.class, "l", null);

        // Fixed screen name handed to ExoPlayerFragment.newInstance in c(...), unless a patch
        // supplies another.
        return patch != null && !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[0])
                .toPatchJoinPoint()) : "offline_videos_player_screen";
    }

    /**
     * Holds the launcher that packs a video and chapter name into an intent for this activity.
     */
    @EvdezoInclude
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final void launch(WeakReference<Activity> activityWeakReference,
                            OfflineVideoItem videoData,
                            String chapterName) {
            Patch patch =
                    EvdezoCrashReporter.getPatch(OfflineVideoPlayerActivity.Companion.class, "a", WeakReference.class,
                            OfflineVideoItem.class, String.class);

            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{activityWeakReference, videoData, chapterName})
                        .toPatchJoinPoint());
            } else {
                // A null argument fails at once with an exception before any intent is built.
                Intrinsics.checkParameterIsNotNull(activityWeakReference, "activityWeakReference");
                Intrinsics.checkParameterIsNotNull(videoData, "videoData");
                Intrinsics.checkParameterIsNotNull(chapterName, "chapterName");
                // If the weak reference has been cleared, nothing is launched and no error is
                // raised.
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    Intent intent = new Intent((Context) activity,
                            OfflineVideoPlayerActivity.class);
                    // Writes the keys that w() reads: the item as Gson JSON under video_data and
                    // the chapter name as plain text.
                    intent.putExtra("video_data", (new Gson()).toJson(videoData));
                    intent.putExtra("chapter_name", chapterName);
                    // Starting from the caller's activity context means no new-task flag is
                    // needed.
                    activity.startActivity(intent);
                }

            }
        }
    }
}
