/*
 * Plays a single YouTube video full screen. launch starts the activity with the video id in the
 * "youtube_video" extra. onCreate reads that id, binds views through the generated binding and
 * initializes the player, whose success callback loads the stored id and goes full screen. The
 * close button finishes the activity. Each method can be replaced by a patch from
 * EvdezoCrashReporter.
 */
package ixvirio.togyah.app.newDesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;

@EvdezoInclude
public class DeeplinkedVideoActivity extends YouTubeBaseActivity {

    @BindView(R.id.youtube_player)
    YouTubePlayerView youTubePlayerView;

    /**
     * Set in onCreate and read later in the asynchronous player callback.
     */
    private String videoId;

    /**
     * The referenced activity must still be reachable, since get() is dereferenced without a
     * check.
     */
    public static void launch(WeakReference<Activity> activity, String videoId) {
        // The method is static, so the patch join point targets the class rather than an instance.
        Patch patch = EvdezoCrashReporter.getPatch(DeeplinkedVideoActivity.class, "a", WeakReference.class,
                String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(DeeplinkedVideoActivity.class)
                    .setArguments(new Object[]{activity, videoId}).toPatchJoinPoint());
            return;
        }
        // The extra key must match the one onCreate reads.
        Intent i = new Intent(activity.get(), DeeplinkedVideoActivity.class);
        i.putExtra("youtube_video", videoId);
        activity.get().startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(DeeplinkedVideoActivity.class, "onCreate", Bundle.class);
        // A patch with callSuper true falls through here and the full body runs after it.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deeplinked_video);
        // Must follow setContentView so the binding finds the player and the close button in the
        // inflated layout.
        ButterKnife.bind(this);

        videoId = getIntent().getStringExtra("youtube_video");

        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onInitializationSuccess",
                        YouTubePlayer.Provider.class, YouTubePlayer.class, boolean.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{provider, youTubePlayer, wasRestored}).toPatchJoinPoint());
                    return;
                }
                // Runs only once initialization succeeds, so videoId is already set from the
                // intent.
                youTubePlayer.loadVideo(videoId);
                youTubePlayer.setFullscreen(true);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onInitializationFailure",
                        YouTubePlayer.Provider.class, YouTubeInitializationResult.class);
                // Without a patch, a failed initialization leaves the screen as it is until the
                // user closes it.
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{provider, youTubeInitializationResult}).toPatchJoinPoint());
                }
            }
        });
    }

    /**
     * Wired to the close view by the generated binding's click listener.
     */
    @OnClick(R.id.close)
    public void onClickClose() {
        Patch patch = EvdezoCrashReporter.getPatch(DeeplinkedVideoActivity.class, "onClickClose", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        finish();
    }
}
