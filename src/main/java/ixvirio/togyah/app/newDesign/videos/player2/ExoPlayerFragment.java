/*
 * Plays a downloaded video passed in as JSON inside the fragment arguments. Factory serializes the
 * item and the activity source into a Bundle; onCreateView reads them back, builds an
 * ExoPlayerPresenter bound to the layout's PlayerView and the item's local path, prepares it, and
 * registers watch-session parameters. onStop releases the player, and onDestroyView clears the
 * view cache. The order in onCreateView matters: the root view and the parsed item must exist
 * before the presenter is built, since it reads both. Each method can be replaced at runtime by an
 * EvdezoCrashReporter patch.
 */
package ixvirio.togyah.app.newDesign.videos.player2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videos.VideoSessionTracker;
import ixvirio.togyah.app.newDesign.videos.player.BaseVideoPresenter;
import ixvirio.togyah.app.newDesign.videos.player.ExoPlayerPresenter;
import ixvirio.togyah.app.newDesign.videos.player.ExoVideoPresenter;
import ixvirio.togyah.app.newDesign.videos.player.PlaylistCallbacks;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

@EvdezoInclude
public final class ExoPlayerFragment extends ExoPlayerFragment2 {
    /**
     * Cache map cleared by clearFindViewByIdCache; a null map is simply skipped.
     */
    private HashMap viewCache62;
    /**
     * Null until onCreateView parses it from the arguments.
     */
    private OfflineVideoItem videoItem;
    /**
     * Always true, so isAutoPlay reports autoplay unless a patch overrides it.
     */
    private final boolean autoPlay = true;
    public static final Factory factory2 = new Factory(null);

    @Override
    public ExoVideoPresenter createVideoPresenter() {
        // Three paths: a patch that skips super supplies the presenter, a patch asking for super
        // uses the superclass version, and with no patch a new ExoPlayerPresenter is built.
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment.class, "f", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (ExoVideoPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.createVideoPresenter();
        }
        return (ExoVideoPresenter) showQualityDialog();
    }

    @Override
    public boolean isAutoPlay() {
        // Patch key "d" replaces the autoplay flag when the patch does not ask for super.
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return autoPlay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A patch that asks for super falls back to the superclass view instead of this layout.
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
            }
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_exo_player, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026player, container, false)");
        // Must run before showQualityDialog, which looks up the PlayerView inside this root view.
        setRootView(inflate);
        Gson gson = new Gson();
        Bundle arguments = getArguments();
        // Missing arguments make the method throw instead of continuing.
        if (arguments == null) {
            Intrinsics.throwNpe();
        }
        // Reads the JSON under the same key the Factory wrote; it must come before
        // showQualityDialog, which takes the local path from this item.
        this.videoItem = gson.fromJson(arguments.getString(getOfflineVideoKey()), OfflineVideoItem.class);
        setPlayer(showQualityDialog());
        BaseVideoPresenter player = getPlayer();
        // The item is handed to the presenter before preparePlayer, so preparation can use it.
        if (player != null && (player instanceof ExoPlayerPresenter)) {
            ((ExoPlayerPresenter) player).setVideoItem(this.videoItem);
            player.preparePlayer();
        }
        setupControls();
        OfflineVideoItem videoItem = this.videoItem;
        if (videoItem == null) {
            Intrinsics.throwNpe();
        }
        int parseInt;
        // All-digit ids are parsed and others fall back to 0; for example "12" gives 12 and "ch-3"
        // gives 0.
        if (TextUtils.isDigitsOnly(videoItem.getChapterId())) {
            OfflineVideoItem videoItem1 = this.videoItem;
            if (videoItem1 == null) {
                Intrinsics.throwNpe();
            }
            parseInt = Integer.parseInt(videoItem1.getChapterId());
        } else {
            parseInt = 0;
        }
        OfflineVideoItem videoItem2 = this.videoItem;
        if (videoItem2 == null) {
            Intrinsics.throwNpe();
        }
        int i;
        // Same rule for the playlist id: "7" gives 7, any non-digit string gives 0.
        if (TextUtils.isDigitsOnly(videoItem2.getPlaylistId())) {
            OfflineVideoItem videoItem3 = this.videoItem;
            if (videoItem3 == null) {
                Intrinsics.throwNpe();
            }
            i = Integer.parseInt(videoItem3.getPlaylistId());
        } else {
            i = 0;
        }
        VideoSessionTracker videoWatchSessionManager = getVideoWatchSessionManager();
        String userId = getPreferenceDataHelper().getUserId();
        OfflineVideoItem videoItem4 = this.videoItem;
        if (videoItem4 == null) {
            Intrinsics.throwNpe();
        }
        int videoId = videoItem4.getVideoId();
        BaseVideoPresenter player2 = getPlayer();
        String activitySource = getActivitySource();
        OfflineVideoItem videoItem5 = this.videoItem;
        // The language id is the only value here read null-safely; the others throw on a missing
        // item.
        String languageId = videoItem5 != null ? videoItem5.getLanguageId() : null;
        OfflineVideoItem videoItem6 = this.videoItem;
        if (videoItem6 == null) {
            Intrinsics.throwNpe();
        }
        // Argument order matters: the playlist id goes before the chapter id.
        videoWatchSessionManager.setVideoParams(userId, videoId, i, parseInt, player2, activitySource, languageId, videoItem6.getDeliverySource());
        return getRootView();
    }

    public ExoPlayerPresenter showQualityDialog() {
        // Despite its name, with no patch this builds the player presenter rather than showing a
        // dialog.
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (ExoPlayerPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each unpatched call constructs a new presenter around the player returned here.
        SimpleExoPlayer player = createExoPlayer();
        PlayerView videoView = (PlayerView) getRootView().findViewById(R.id.videoview);
        Intrinsics.checkExpressionValueIsNotNull(videoView, "mView.videoview");
        videoView.setPlayer((Player) player);
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        // The fragment must be attached to an activity here, or the method throws.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        ExoPlayer exoPlayer = (ExoPlayer) player;
        DefaultTrackSelector trackSelector = getTrackSelector();
        OfflineVideoItem videoItem = this.videoItem;
        String localPath;
        // Uses an empty path when there is no item or no local path, so the presenter is never
        // given null.
        if (videoItem == null || (localPath = videoItem.getLocalPath()) == null) {
            localPath = "";
        }
        ExoPlayerPresenter exoPlayerPresenter = new ExoPlayerPresenter(activity, exoPlayer, trackSelector, localPath);
        // Registering as a player listener lets the presenter receive playback events.
        player.addListener((Player.EventListener) exoPlayerPresenter);
        // The cast relies on this fragment's class hierarchy implementing PlaylistCallbacks; the
        // presenter reports back through it.
        exoPlayerPresenter.setPlaylistCallbacks((PlaylistCallbacks) this);
        return exoPlayerPresenter;
    }

    @Override
    public void onStop() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment.class, "onStop", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Calls the superclass first, then releases the player only when the presenter is an
        // ExoPlayerPresenter.
        super.onStop();
        BaseVideoPresenter player = getPlayer();
        if (player != null && (player instanceof ExoPlayerPresenter)) {
            ((ExoPlayerPresenter) player).releasePlayer();
        }
    }

    public static final ExoPlayerFragment newInstance(OfflineVideoItem offlineVideoItem, String activitySource) {
        // Static method, so the patch target is the class object rather than an instance.
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment.class, "a", OfflineVideoItem.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (ExoPlayerFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExoPlayerFragment.class).setArguments(new Object[]{offlineVideoItem, activitySource}).toPatchJoinPoint());
        }
        return factory2.createFragment(offlineVideoItem, activitySource);
    }

    @Override
    public void clearFindViewByIdCache() {
        // A patch asking for super runs the superclass version instead of clearing this cache.
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment.class, "g", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.clearFindViewByIdCache();
            return;
        }
        HashMap it = this.viewCache62;
        if (it != null) {
            it.clear();
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ExoPlayerFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
            return;
        }
        // Calls the superclass first, then drops cached views that refer to the destroyed layout.
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Creates fragments; the private constructor is reached through the marker constructor, which
     * the static field uses.
     */
    @EvdezoInclude
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Both arguments must be non-null or the method throws; the keys come from the fragment's
         * own getters, so they match what onCreateView reads.
         */
        public final ExoPlayerFragment createFragment(OfflineVideoItem offlineVideoItem, String activitySource) {
            Patch patch = EvdezoCrashReporter.getPatch(Factory.class, "a", OfflineVideoItem.class, String.class);
            if (patch != null && !patch.callSuper()) {
                return (ExoPlayerFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineVideoItem, activitySource}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(offlineVideoItem, "offlineVideoItem");
            Intrinsics.checkParameterIsNotNull(activitySource, "source");
            ExoPlayerFragment exoPlayListFragment = new ExoPlayerFragment();
            Bundle bundle = new Bundle();
            bundle.putString(exoPlayListFragment.getActivitySourceKey(), activitySource);
            // The item travels as a Gson JSON string, so only fields Gson serializes survive the
            // round trip.
            bundle.putString(exoPlayListFragment.getOfflineVideoKey(), new Gson().toJson(offlineVideoItem));
            exoPlayListFragment.setArguments(bundle);
            return exoPlayListFragment;
        }
    }
}
