/*
 * Plays a video from a URL passed in the launch Intent in a VideoView, with an optional header
 * text and a dismiss button that acts like Back. A progress wheel stays up until the first frame
 * renders. Callers go through the nested Companion, which packs the URL, a loop flag and an
 * optional header into Intent extras. setupViews reads them back, lays out the header and starts
 * playback, or shows a toast and finishes when the URL is null or blank. Once the player is
 * prepared, the activity keeps its MediaPlayer, applies the loop flag and listens for info events.
 * Most methods first ask EvdezoCrashReporter for a patch and run it in place of their body when
 * one is found.
 */
package ixvirio.togyah.app.v3.concepts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.pnikosis.materialishprogress.ProgressWheel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.concepts.viewmodel.ConceptsPreviewViewModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.AppUtils;

/**
 * The activity is itself the prepared and info listener, so player callbacks arrive in onPrepared
 * and onInfo below.
 */
@EvdezoInclude
public final class GIFPlayerActivity extends ViewModelActivity implements MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {

    /**
     * A single instance, created in the static initializer, through which the static launch
     * forwards.
     */
    public static final Companion companion;

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form, data left out).
    public static void launch(WeakReference<Activity> weakReference, String url, boolean shouldLoopVideo) {
        // Mask 8 marks data as left out, so launches from here never carry the "data" extra. Since
        // headerText then reads back null, setupHeader hides the header.
        Companion.launchWithDefaults(companion, weakReference, url, shouldLoopVideo, null, 8, null);
    }
    /**
     * Maps layout ids, boxed as Integer, to views for findCachedView; it is created lazily on the
     * first lookup.
     */
    private HashMap viewCache;
    /**
     * Read from "should_loop_video" with a default of false, and applied to the player only in
     * onPrepared.
     */
    private boolean shouldLoopVideo;
    private String videoUrl;
    /**
     * Read from "data"; it is null whenever the launcher omitted a blank or missing header.
     */
    private String headerText;
    /**
     * Stays null until onPrepared assigns the prepared player.
     */
    private MediaPlayer mediaPlayer;
    
    @Override
    public SchedulerViewModel getViewModel2() {
        // Patches are looked up by this class, a short key and the parameter types. When one
        // exists and callSuper is false, its result is cast and returned; otherwise the normal
        // body runs.
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The base class sees the ConceptsPreviewViewModel from createViewModel as its
        // SchedulerViewModel.
        return (SchedulerViewModel)this.createViewModel();
    }
    
    @Override
    public void setupViews() {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The extras must be read first, because setupHeader and the URL check below depend on the
        // fields it fills.
        this.readIntentExtras();
        // The wheel goes up before playback and stays until onInfo reports that rendering has
        // started.
        this.showProgress();
        this.setupHeader();
        final CharSequence charSequence = this.videoUrl;
        // A URL of only spaces counts as missing, just like null.
        if (charSequence != null && !StringsKt.isBlank(charSequence)) {
            this.playVideo(this.videoUrl);
            final VideoView videoView = (VideoView)this.findCachedView(R.id.video_view);
            if (videoView != null) {
                // This listener is registered after start, and the looping flag and info listener
                // are applied only once it fires.
                videoView.setOnPreparedListener((MediaPlayer.OnPreparedListener)this);
            }
        }
        else {
            AppUtils.showToast((Context)this, this.getResources().getString(R.string.something_wentwrong));
            // The activity closes without playing anything.
            this.finish();
        }
    }
    
    private final void setupHeader() {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        final CharSequence charSequence = this.headerText;
        // The header is shown only for non-blank text; otherwise it is set to GONE, so it takes no
        // space in the layout.
        if (charSequence != null && !StringsKt.isBlank(charSequence)) {
            final TextViewPlus textViewPlus = (TextViewPlus)this.findCachedView(R.id.headerNameTv);
            if (textViewPlus != null) {
                textViewPlus.setVisibility(View.VISIBLE);
            }
            // Looking up the same id again is served from viewCache rather than a second
            // findViewById.
            final TextViewPlus textViewPlus2 = (TextViewPlus)this.findCachedView(R.id.headerNameTv);
            if (textViewPlus2 != null) {
                textViewPlus2.setText((CharSequence)this.headerText);
            }
        }
        else {
            final TextViewPlus textViewPlus3 = (TextViewPlus)this.findCachedView(R.id.headerNameTv);
            if (textViewPlus3 != null) {
                textViewPlus3.setVisibility(View.GONE);
            }
        }
        final AppCompatImageView appCompatImageView = (AppCompatImageView)this.findCachedView(R.id.img_dismiss);
        if (appCompatImageView != null) {
            appCompatImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    // Here getClass() is the anonymous listener's own class, so its patch is keyed
                    // to the listener and applied with the listener as target, not the activity.
                    final Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[] { view }).toPatchJoinPoint());
                        return;
                    }
                    GIFPlayerActivity.this.onBackPressed();
                }
            });
        }
    }
    
    private final void readIntentExtras() {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // These keys must match the ones Companion.launch writes, or the defaults (false and null)
        // are read.
        this.shouldLoopVideo = this.getIntent().getBooleanExtra("should_loop_video", false);
        this.videoUrl = this.getIntent().getStringExtra("video_url");
        this.headerText = this.getIntent().getStringExtra("data");
    }
    
    private final void playVideo(final String s) {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { s }).toPatchJoinPoint());
            return;
        }
        // Each call builds a new controller, anchored to the video view, to provide playback
        // controls over it.
        final MediaController mediaController = new MediaController((Context)this);
        mediaController.setAnchorView(this.findCachedView(R.id.video_view));
        final VideoView videoView = (VideoView)this.findCachedView(R.id.video_view);
        if (videoView != null) {
            videoView.setMediaController(mediaController);
        }
        final VideoView videoView2 = (VideoView)this.findCachedView(R.id.video_view);
        if (videoView2 != null) {
            // Uri.parse does not check the string, so a malformed URL is not caught at this point.
            videoView2.setVideoURI(Uri.parse(s));
        }
        final VideoView videoView3 = (VideoView)this.findCachedView(R.id.video_view);
        if (videoView3 != null) {
            // Playback is started right after the URI is set; the progress wheel covers the time
            // until the first frame.
            videoView3.start();
        }
    }
    
    public ConceptsPreviewViewModel createViewModel() {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "ag_", null);
        if (patch != null && !patch.callSuper()) {
            return (ConceptsPreviewViewModel)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The provider uses the base class's factory and hands back the same instance for this
        // activity for as long as its ViewModel store lives.
        final ViewModel viewModel = ViewModelProviders.of((FragmentActivity)this, this.getViewModelFactory()).get(ConceptsPreviewViewModel.class);
        return (ConceptsPreviewViewModel)viewModel;
    }
    
    private final void showProgress() {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Each view access is null-checked, so an id missing from the layout is skipped instead of
        // throwing.
        final ProgressWheel progressWheel = (ProgressWheel)this.findCachedView(R.id.progress_wheel);
        if (progressWheel != null) {
            progressWheel.setVisibility(View.VISIBLE);
        }
    }
    
    private final void hideProgress() {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        final ProgressWheel progressWheel = (ProgressWheel)this.findCachedView(R.id.progress_wheel);
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "onPrepared", MediaPlayer.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { mediaPlayer }).toPatchJoinPoint());
            return;
        }
        // The prepared player is kept so that the info listener and loop flag are set on the
        // instance that is actually playing.
        this.mediaPlayer = mediaPlayer;
        final MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.setOnInfoListener((MediaPlayer.OnInfoListener)this);
        }
        final MediaPlayer mediaPlayer3 = this.mediaPlayer;
        if (mediaPlayer3 != null) {
            // For example, a launch with should_loop_video true gives setLooping(true), and the
            // video restarts at its end.
            mediaPlayer3.setLooping(this.shouldLoopVideo);
        }
    }
    
    @Override
    public boolean onInfo(final MediaPlayer mediaPlayer, final int i, final int j) {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "onInfo", MediaPlayer.class, int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { mediaPlayer, new Integer(i), new Integer(j) }).toPatchJoinPoint()));
        }
        // 3 is MEDIA_INFO_VIDEO_RENDERING_START: hide the progress once the first frame shows
        if (i != 3) {
            // Returning false leaves every other info code unhandled, and the wheel stays visible.
            return false;
        }
        this.hideProgress();
        // Returning true reports the rendering-start event as handled.
        return true;
    }
    
    @Override
    public View findCachedView(final int n) {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "a", Integer.TYPE);
        // Unlike the other methods, callSuper being true here routes to the base class's
        // findCachedView rather than to the local cache below.
        if (patch != null) {
            Object patch2;
            if (!patch.callSuper()) {
                patch2 = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { new Integer(n) }).toPatchJoinPoint());
            }
            else {
                patch2 = super.findCachedView(n);
            }
            return (View)patch2;
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        // A null from findViewById is stored as well, but it reads back as null, so that id is
        // searched again on every call.
        if ((view = (View)this.viewCache.get(n)) == null) {
            view = this.findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }
    
    @Override
    public int getLayoutResId() {
        final Patch patch = EvdezoCrashReporter.getPatch(GIFPlayerActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The layout is expected to hold video_view, progress_wheel, headerNameTv and img_dismiss;
        // any missing one makes the null checks skip its step.
        return R.layout.activity_gif_player;
    }
    
    static {
        // Passing null selects the marker constructor, which simply delegates to the private one.
        companion = new Companion(null);
    }
    
    @EvdezoInclude
    public static final class Companion
    {
        /**
         * str is the video URL and is put even when it is null; the launched activity then shows a
         * toast and finishes.
         */
        public final void launch(final WeakReference<Activity> weakReference, final String str, final boolean shouldLoopVideo, final String data) {
            Class<Companion> objectType = Companion.class;
            Class[] parameterTypes = new Class[4];
            parameterTypes[0] = WeakReference.class;
            parameterTypes[1] = String.class;
            parameterTypes[2] = Boolean.TYPE;
            parameterTypes[3] = String.class;
            final Patch patch = EvdezoCrashReporter.getPatch(objectType, "a", (Class<?>[])parameterTypes);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[] { weakReference, str, new Boolean(shouldLoopVideo), data }).toPatchJoinPoint());
                return;
            }
            // If the calling activity has already been collected, nothing is launched and the call
            // returns without error.
            final Activity context = weakReference.get();
            if (context == null) {
                return;
            }
            final Intent intent = new Intent((Context)context, (Class)GIFPlayerActivity.class);
            intent.putExtra("video_url", str);
            intent.putExtra("should_loop_video", shouldLoopVideo);
            final CharSequence charSequence = (CharSequence)data;
            // For example, data of "  " gives b2 true and the extra is omitted, while "Intro" is
            // put under "data".
            final boolean b2 = charSequence == null || StringsKt.isBlank(charSequence);
            if (!b2) {
                intent.putExtra("data", data);
            }
            // The reference is read again, and the activity is started only if the caller is still
            // reachable.
            final Activity activity = weakReference.get();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
        
        // Bit 3 of the mask marks the optional data argument as left out
        public static void launchWithDefaults(final Companion companion, final WeakReference weakReference, final String url, final boolean shouldLoopVideo, final String data, final int mask, final Object marker) {
            // The patch key "a" is shared with launch, and the full static parameter list is what
            // tells the two apart.
            final Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", Companion.class, WeakReference.class, String.class, Boolean.TYPE, String.class, Integer.TYPE, Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(Companion.class).setArguments(new Object[] { companion, weakReference, url, new Boolean(shouldLoopVideo), data, new Integer(mask), marker }).toPatchJoinPoint());
                return;
            }
            // For example, mask 8 gives 8 & 8 = 8, which is nonzero, so data becomes null; a mask
            // of 0 passes data through unchanged.
            companion.launch(weakReference, url, shouldLoopVideo, (mask & 0x8) != 0x0 ? null : data);
        }
        
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor exists so the static initializer can
         * create the instance from outside the private one.
         */
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
