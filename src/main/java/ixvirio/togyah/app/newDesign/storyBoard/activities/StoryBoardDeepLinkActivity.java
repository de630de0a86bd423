/*
 * Activity that turns an incoming deep link into a story screen. The stored-link path and the
 * post-login path both call handleDeepLink and then finish, so the activity never stays on screen.
 * handleDeepLink reads query parameters from the intent's URI and builds an inviter model from the
 * tracking fields. It hands everything to Companion.openStory, which starts the story either alone
 * or above a splash screen. Any exception while reading the link is logged to Crashlytics and the
 * activity closes.
 */
package ixvirio.togyah.app.newDesign.storyBoard.activities;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.deeplink.activities.BaseDeeplinkActivity2;
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;
import ixvirio.togyah.app.v3.stories.ui.activities.StoryActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.auth.models.InviterDetailsModel;

@EvdezoInclude
public final class StoryBoardDeepLinkActivity extends BaseDeeplinkActivity2 {
    public static final Companion companion = new Companion(null);
    private boolean handled;

    @Override
    protected boolean isRedirectAllowed() {
        return this.handled;
    }

    @Override
    public void storeDeepLink() {
        handleDeepLink();
        finish();
    }

    /**
     * No extra work is queued for after login, because onUserLoggedIn already opens the story.
     */
    @Override
    public Function1<Context, Unit> createPostLoginAction() {
        return NoOpContextAction.INSTANCE;
    }

    @Override
    public void onUserLoggedIn() {
        handleDeepLink();
        finish();
    }

    public final void handleDeepLink() {
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // The link URI is reparsed from its string form. Absent query values become empty strings,
        // so the model never receives null.
        Uri data = Uri.parse(intent.getData().toString());
        if (data != null) {
            try {
                String feature = data.getQueryParameter("feature");
                if (feature == null) {
                    feature = "";
                }
                String source = data.getQueryParameter("utm_source");
                if (source == null) {
                    source = "";
                }
                String medium = data.getQueryParameter("utm_medium");
                if (medium == null) {
                    medium = "";
                }
                String inviter = data.getQueryParameter("inviter");
                if (inviter == null) {
                    inviter = "";
                }
                // Arguments go in the order source, medium, inviter, feature; the remaining values
                // are passed as written.
                InviterDetailsModel inviterDetailsModel = new InviterDetailsModel(source, medium, inviter, feature, null, null, false, 112, null);
                // The story id is the one required parameter. If it is missing, a Kotlin
                // null-pointer exception is thrown here, caught below and logged, and the activity
                // finishes without opening anything.
                String queryParameter = data.getQueryParameter("feature_component_id");
                if (queryParameter == null) {
                    Intrinsics.throwNpe();
                }
                String chapterName = data.getQueryParameter("chapter_name");
                if (chapterName == null) {
                    chapterName = "";
                }
                // isTaskRoot is true when no earlier activity sits below this one in its task, and
                // that selects the splash-backed launch.
                companion.openStory(queryParameter, chapterName, inviterDetailsModel, this, isTaskRoot());
                finish();
            } catch (Exception e) {
                Crashlytics.logException((Throwable) e);
                finish();
            }
        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Opens the story; when started as task root, the splash screen is put beneath it.
        public final void openStory(String storyId, String chapterName, InviterDetailsModel inviterModel, Context context, boolean startSplash) {
            Intrinsics.checkParameterIsNotNull(storyId, "storyId");
            Intrinsics.checkParameterIsNotNull(chapterName, "chapterName");
            Intrinsics.checkParameterIsNotNull(inviterModel, "inviterModel");
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intentMid = new Intent(context, StoryActivity.class);
            intentMid.putExtra("story_id", storyId);
            intentMid.putExtra("chapter_name", chapterName);
            // The story is marked as coming from a share and as encrypted, and the inviter model
            // travels as a Gson JSON string.
            intentMid.putExtra("story_source", "share");
            intentMid.putExtra("is_encrypted", true);
            intentMid.putExtra("inviter", new Gson().toJson(inviterModel));
            if (startSplash) {
                Intent intentBg = new Intent(context, SplashActivity.class);
                intentBg.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Builds a two-entry back stack with the splash below the story, so pressing back
                // from the story lands on the splash screen instead of leaving the app.
                TaskStackBuilder.create(context).addNextIntent(intentBg).addNextIntent(intentMid).startActivities();
                return;
            }
            context.startActivity(intentMid);
        }
    }
}
