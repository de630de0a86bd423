/*
 * Handles a deep link that opens a video. It reads the video id and attribution parameters from
 * the intent's URI, packs them into an InviterDetailsModel, starts VideoPlayingActivity through
 * the static companion and then finishes itself. onUserLoggedIn and storeDeepLink both run this
 * same launch. Any exception while reading the link is logged to Crashlytics before the activity
 * finishes.
 */
package ixvirio.togyah.app.newDesign.videos;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import ixvirio.togyah.app.deeplink.activities.BaseDeeplinkActivity2;
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.auth.models.InviterDetailsModel;
import ixvirio.togyah.app.common.utils.Utils;

@EvdezoInclude
public final class DeepLinkedVideoPlayingActivity extends BaseDeeplinkActivity2 {


    /**
     * Static holder for openVideo, so other code can launch the player without an instance; the
     * marker constructor is its only public constructor.
     */
    public static final DeepLinkedVideoPlayingActivity.Companion companion = new DeepLinkedVideoPlayingActivity.Companion(null);

    @Override
    public void onUserLoggedIn() {

        this.launchVideoFromIntent();

    }

    @Override
    public void storeDeepLink() {

        this.launchVideoFromIntent();

    }

    @Override
    public Function1<Context, Unit> createPostLoginAction() {

        // Returns the shared action that only null-checks its Context.
        return (Function1) DeepLinkedVideoPlayingActivity$b.INSTANCE;

    }

    public final void launchVideoFromIntent() {
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Uri data;
        // Without URI data nothing is launched and the activity is not finished here.
        if ((data = intent.getData()) != null) {
            Uri uri = data;

            try {
                String videoIdParam = uri.getQueryParameter("feature_component_id");
                // feature_component_id is required: when it is absent throwNpe throws, the catch
                // below logs it, and the activity finishes without opening a video.
                if (videoIdParam == null) {
                    Intrinsics.throwNpe();
                }

                String videoId = videoIdParam;
                String value = uri.getQueryParameter("feature");
                String feature;
                // Optional parameters fall back to an empty string, so the model gets no nulls for
                // them, e.g. a link without utm_medium sends medium as "".
                if (value == null) {
                    feature = "";
                } else {
                    feature = value;
                }

                value = uri.getQueryParameter("utm_source");
                String source;
                if (value == null) {
                    source = "";
                } else {
                    source = value;
                }

                value = uri.getQueryParameter("utm_medium");
                String medium;
                if (value == null) {
                    medium = "";
                } else {
                    medium = value;
                }

                value = uri.getQueryParameter("inviter");
                String inviter;
                if (value == null) {
                    inviter = "";
                } else {
                    inviter = value;
                }

                String deviceId = Utils.getDeviceId((Context)this);
                Intrinsics.checkExpressionValueIsNotNull(deviceId, "Utils.getDeviceId(this)");
                // mask 64: the boolean argument takes its default value
                InviterDetailsModel inviterModel = new InviterDetailsModel(source, medium, inviter, feature, videoId, deviceId, false, 64, null);
                // isTaskRoot tells openVideo whether this activity is the first in its task, so it
                // can build a back stack when there is nothing beneath it.
                companion.openVideo(videoId, inviterModel, source, (Context)this, this.isTaskRoot());
                this.finish();
            } catch (Exception e) {
                Crashlytics.logException((Throwable)e);
                this.finish();
            }

        }
    }

    @Override
    protected boolean isRedirectAllowed() {
        return false;
    }

    @EvdezoInclude
    public static final class Companion {
        public final void openVideo(String videoId, InviterDetailsModel inviterModel, String source, Context context, boolean isTaskRoot) {
            Intrinsics.checkParameterIsNotNull(videoId, "videoId");
            Intrinsics.checkParameterIsNotNull(inviterModel, "inviterModel");
            Intrinsics.checkParameterIsNotNull(source, "source");
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Extras read by the player: the id, utm_source as activity_source, is_encrypted fixed
            // to true, and the inviter model as a Gson JSON string.
            Intent intent = new Intent(context, VideoPlayingActivity.class);
            intent.putExtra("video_id", videoId);
            intent.putExtra("activity_source", source);
            intent.putExtra("is_encrypted", true);
            intent.putExtra("inviter", (new Gson()).toJson((Object)inviterModel));
            // When the deep link is the task root, the splash screen is placed beneath the player,
            // so backing out of the video leads into the app instead of leaving it.
            if (isTaskRoot) {
                Intent homeIntent = new Intent(context, SplashActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                TaskStackBuilder.create(context).addNextIntent(homeIntent).addNextIntent(intent).startActivities();
            } else {
                context.startActivity(intent);
            }

        }

        private Companion() {
        }

        /**
         * Public constructor taking an unused marker; the static field above passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
