/*
 * Shows one activity-feed post above its comments, and lets the user post comments and like or
 * unlike that post. onCreate loads the stored user and course and resolves the feed id from intent
 * extras or a deep link. It then builds the list, starts a CursorLoader on the comment content URI
 * and requests the comments from the server. The server reply goes through CommentSyncer, which
 * yields the post that becomes the list header, while cursor rows from the loader fill the
 * adapter. Likes, posts and a local "deleteComment" broadcast all update the shared likeCount and
 * commentCount and the header views held in fields. Every method first asks the crash reporter for
 * a patch that may replace its body.
 */
package ixvirio.togyah.app.dashboard.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.activity.ChapterStudyMaterialVideo;
import ixvirio.togyah.app.common.activity.BaseActivity;
import ixvirio.togyah.app.common.activity.LoadingErrorActivity;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.ApiService;
import ixvirio.togyah.app.dashboard.adapters.FeedCommentAdapter;
import ixvirio.togyah.app.dashboard.feedsync.ActivityLiker;
import ixvirio.togyah.app.dashboard.feedsync.CommentInserter;
import ixvirio.togyah.app.dashboard.feedsync.CommentSyncer;
import ixvirio.togyah.app.dashboard.feedsync.FeedUnlikeTask;
import ixvirio.togyah.app.dashboard.holders.AchievementFeedHolder;
import ixvirio.togyah.app.dashboard.holders.TestStatsHolder;
import ixvirio.togyah.app.dashboard.holders.VideoFeedHolder;
import ixvirio.togyah.app.dashboard.data.FeedItem;
import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;
import ixvirio.togyah.app.newDesign.MainActivity;
import ixvirio.togyah.app.newDesign.activityFeed.views.FeedLikerDialogFragment;
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.newDesign.utils.OnItemSelectedListener;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;
import ixvirio.togyah.app.testSeries.test.TestOverViewActivity;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.AppUtils;

/**
 * Allows user to view all comments on activity feed posts and add new comments.
 */
@EvdezoInclude
public class FeedCommentActivity extends LoadingErrorActivity implements
        TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener, LoaderManager.LoaderCallbacks<Cursor>, OnItemSelectedListener {
    /**
     * Holds the progress dialog from the latest loadComments call or comment post; each of those
     * replaces it, and the response callbacks dismiss it.
     */
    Dialog progressDialog;
    /**
     * Applied to each header title so the HTML anchor spans built in the create*View methods react
     * to taps.
     */
    private MovementMethod linkMovementMethod;
    /**
     * The three icons get their bounds in onCreate, because setCompoundDrawables draws nothing for
     * a drawable whose bounds are empty.
     */
    private Drawable likeIcon;
    private Drawable likedIcon;
    private Drawable commentIcon;
    /**
     * Parsed from the JSON stored in preferences. onCreate finishes when it is null, and its id
     * must parse as a long for the adapter and CommentInserter.
     */
    private User user;
    /**
     * Taken from the application object at the end of onCreate. bindLikerAvatars compares liker
     * names against its name, so it must be set before any header is built.
     */
    private User currentUser;
    /**
     * Set by handleIntent, from the "feed_id" extra or from the deep link query. It is the only
     * key for the server requests and for the loader's selection.
     */
    private String feedId;
    /**
     * handleIntent never leaves this null: a missing value becomes the empty string.
     */
    private String source;
    /**
     * Starts from the intent extra, is replaced by the server's count on a full load, grows by one
     * per successful post and is overwritten by the "deleteComment" broadcast.
     */
    private int commentCount;
    private FeedCommentAdapter adapter;
    private ApiService apiService;
    private EditText commentInput;
    private RelativeLayout zeroCaseView;
    /**
     * Set when a post starts and cleared by either CommentPostCallback outcome, so a second tap on
     * send during a request is ignored.
     */
    private boolean isPostingComment;
    private LinearLayoutManager layoutManager;
    private int greyColor;
    private int blueColor;
    /**
     * isLiking and isUnliking mark an in-flight like or unlike request; while either is set, taps
     * on the like button do nothing.
     */
    private boolean isLiking;
    private boolean isUnliking;
    /**
     * Mirrors the liked state of the header post. onClick reads it to choose between like and
     * unlike, and the callbacks set it from the request result.
     */
    private boolean isLiked;
    /**
     * Starts from the intent, is replaced by the header item's count on load, and is changed by
     * one on each successful like or unlike.
     */
    private int likeCount;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Point at the header's like and comment views; they stay null until a create*View method has
     * built a header, which is why the receiver checks commentButton.
     */
    private TextView likeButton;
    private TextView commentButton;
    /**
     * Either the "user_id" extra or, when that is absent, the signed-in user's id; it is passed to
     * CommentSyncer.
     */
    private String userId;
    private Course course;
    /**
     * Views of the most recently built header that updateLikers and updateCommentsCount change
     * after likes, unlikes, posts and deletions.
     */
    private LinearLayout likersLayout, likersRow;
    private TextView likersNameView;
    private TextView commentsCountView;
    /**
     * Either the "exam_path" extra or the course's exam path; it is stored as a tag on the
     * practice and test buttons for the screens they open.
     */
    private String examPath;
    /**
     * One circle transform shared by all liker avatar loads, instead of a new one per image.
     */
    private CircleTransform imageTransform;
    /**
     * Registered only between onResume and onPause, for the local "deleteComment" action, so
     * counts change only while this screen is in front.
     */
    private BroadcastReceiver feedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When EvdezoCrashReporter returns a patch that does not call the original body, the
            // patch runs instead and the method returns at once. Every method and callback in this
            // class opens with the same check.
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onReceive", Context.class, Intent.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{context, intent}).toPatchJoinPoint());
                return;
            }
            // Uses the current count as the default, so a broadcast without "no_of_comments"
            // leaves the count unchanged.
            commentCount = intent.getIntExtra("no_of_comments", commentCount);
            // With comments left, the zero-comments footer is removed; at zero it comes back. For
            // example, deleting the only comment sends 0 and shows the zero case again.
            if (commentCount > 0) {
                adapter.setFooterView(null);
            } else {
                adapter.setFooterView(zeroCaseView);
            }
            // Resets the comment button to the grey comment icon. The null check covers a
            // broadcast that arrives before any header exists.
            if (commentButton != null) {
                commentButton.setCompoundDrawables(commentIcon, null, null, null);
                commentButton.setTextColor(greyColor);
            }

            updateCommentsCount();
        }
    };

    /**
     * Hands every cursor the loader delivers for this feed's comment rows to the adapter, so the
     * list follows the comment table.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "a", Loader.class, Cursor.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loader, cursor})
                    .toPatchJoinPoint());
            return;
        }
        adapter.changeCursor(cursor);
    }

    /**
     * Builds the comment list and the post-comment bar. It needs user, commentCount, feedId and
     * apiService to be set already, which onCreate ensures by calling it after the user null
     * check.
     */
    private void inflateViews(LayoutInflater inflater) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "a", LayoutInflater.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater})
                    .toPatchJoinPoint());
            return;
        }
        // Inflated without attaching, then installed through replaceContent into the base
        // activity's content area.
        View content = inflater.inflate(R.layout.a_feed_comment, contentWrapper, false);
        swipeRefreshLayout = (SwipeRefreshLayout) content.findViewById(R.id.pull_to_refresh);
        RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.rv_comments);
        // The zero-comments view is inflated but never added to the layout directly; it is only
        // shown when passed to the adapter as its footer.
        zeroCaseView = (RelativeLayout) inflater.inflate(R.layout.p_feed_comment_zero_case, (RelativeLayout) content, false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives this activity as its click listener and as the listener for item
        // selections, which arrive in onItemSelected.
        adapter = new FeedCommentAdapter(this, Long.parseLong(user.getId()), commentCount, feedId, apiService, this);

        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        replaceContent(content);
        // The comment input and send button go into the base class's footerView, outside the list,
        // so they stay in place while the list scrolls.
        View postCommentSection = inflater.inflate(R.layout.p_feed_comment_footer,
                footerView, false);
        commentInput = (EditText) postCommentSection.findViewById(R.id.et_comment);
        // onEditorAction returns false, so the keyboard action keeps its default behaviour and
        // posting happens only through the send button.
        commentInput.setOnEditorActionListener(this);
        ImageView sendComment = (ImageView) postCommentSection.findViewById(R.id.iv_post_comment);
        sendComment.setOnClickListener(this);
        footerView.addView(postCommentSection);
    }

    /**
     * Order matters: intent handling comes before the null checks, the views before the feed id
     * check, and the loader before the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the other methods, a patch here that calls the original body only runs the
        // superclass onCreate and then returns, so none of the setup below runs.
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);

        setupActionBar(true, getString(R.string.feed_comments_text));
        AnalyticsHelper.trackView("comments", "");
        imageTransform = new CircleTransform(this);
        linkMovementMethod = LinkMovementMethod.getInstance();
        // Each icon gets bounds equal to its intrinsic size, which setCompoundDrawables needs
        // before it will draw the icon.
        likeIcon = ContextCompat.getDrawable(this, R.drawable.ic_activity_like_icon);
        likeIcon.setBounds(0, 0, likeIcon.getIntrinsicWidth(), likeIcon.getIntrinsicHeight());
        likedIcon = ContextCompat.getDrawable(this, R.drawable.ic_activity_like_icon_blue);
        likedIcon.setBounds(0, 0, likedIcon.getIntrinsicWidth(), likedIcon.getIntrinsicHeight());
        commentIcon = ContextCompat.getDrawable(this, R.drawable.ic_activity_comment_icon);
        commentIcon.setBounds(0, 0, commentIcon.getIntrinsicWidth(), commentIcon.getIntrinsicHeight());
        greyColor = ContextCompat.getColor(this, R.color.grey);
        blueColor = ContextCompat.getColor(this, R.color.blue);
        // Gson returns null when the stored JSON is null, and that null leads to the finish below.
        course = new Gson().fromJson(PreferenceDataHelper.getInstance(getApplicationContext()).getCourse(), Course.class);
        user = new Gson().fromJson(PreferenceDataHelper.getInstance(getApplicationContext()).getUser(), User.class);
        apiService = ApiClient.createService(ApiService.class, ApiClient.getClient(getAppContext(), PreferenceDataHelper.getInstance(getAppContext())));
        // Runs before the null check because it depends only on the intent, and it fills feedId,
        // source, userId, examPath and the counts.
        handleIntent(getIntent());
        if (user == null || course == null) {
            finish();
            return;
        }
        // Fallbacks when the intent carried no exam path or user id, for example on a deep link
        // launch, where handleIntent sets only feedId and source.
        if (examPath == null) {
            examPath = course.getExamPath();
        }
        if (userId == null) {
            userId = user.getId();
        }
        // Views are built even when feedId is empty, so the toast and finish below still run on a
        // fully created activity.
        inflateViews(getLayoutInflater());
        if (TextUtils.isEmpty(feedId)) {
            Toast.makeText(this, R.string.feed_load_comment_error, Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }

        // The loader id only has to be unique within this activity's loader manager; the loader
        // itself is built in onCreateLoader.
        getSupportLoaderManager().initLoader(691, null, this);
        loadComments();
        // Pans the window instead of resizing it, keeping the footer input visible above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Read last; the header built from the server response later relies on it in
        // bindLikerAvatars.
        currentUser = ((DrarorexApplication) getApplicationContext()).getUser();
    }

    /**
     * A new intent for a running instance does not rebind this screen: the new feed id and source
     * go to a fresh instance and this one finishes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "onNewIntent", Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
            return;
        }
        super.onNewIntent(intent);

        // Restart this screen for the feed item of the new intent
        handleIntent(intent);
        // Only feed_id and source are passed on, so the new instance gets its counts, user id and
        // exam path from the server and from its own fallbacks.
        Intent comment = new Intent(this, FeedCommentActivity.class);
        comment.putExtra("feed_id", feedId);
        comment.putExtra("source", source);
        startActivity(comment);
        finish();
    }

    /**
     * Fills feedId and source from one of three places, in order: the "feed_id" extra, the intent
     * data URI, or the deep link path from Branch's referring params.
     */
    private void handleIntent(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "a", Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{intent})
                    .toPatchJoinPoint());
            return;
        }
        feedId = intent.getStringExtra("feed_id");
        // Without the extra, the feed id has to come from a link. For example, a link whose query
        // is feed_id=42&source=push gives feedId "42" and source "push".
        if (TextUtils.isEmpty(feedId)) {
            Uri data = intent.getData();
            if (data == null && Branch.isAutoDeepLinkLaunch(this)) {
                try {
                    // The decoded deep link path gets a scheme prepended so it parses as a URI
                    // with a query. Any failure is swallowed and leaves data null, so feedId stays
                    // empty and onCreate finishes.
                    data = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
                } catch (Exception ignore) {
                    // do nothing
                }
            }

            // A URI without a query string leaves feedId and source untouched.
            if (data != null && data.getQuery() != null) {
                feedId = data.getQueryParameter("feed_id");
                source = data.getQueryParameter("source");
            }
        } else {
            // The counts arrive as strings and are parsed with Integer.valueOf; a missing extra
            // keeps the field's current value.
            if (intent.hasExtra("no_of_comments")) {
                commentCount = Integer.valueOf(intent.getStringExtra("no_of_comments"));
            }
            if (intent.hasExtra("no_of_likes")) {
                likeCount = Integer.valueOf(intent.getStringExtra("no_of_likes"));
            }
            // These three may come out null here; onCreate fills userId and examPath afterwards,
            // and the check below fills source.
            userId = intent.getStringExtra("user_id");
            source = intent.getStringExtra("source");
            examPath = intent.getStringExtra("exam_path");
        }
        if(TextUtils.isEmpty(source)) {
            source = "";
        }
    }

    /**
     * Unregisters the broadcast receiver that onResume registers, so it never outlives the visible
     * state.
     */
    @Override
    public void onPause() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "onPause", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(feedReceiver);
    }

    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(feedReceiver,
                new IntentFilter("deleteComment"));
    }

    /**
     * Counts a fresh view for analytics each time the screen comes back from being stopped,
     * matching the one counted in onCreate.
     */
    @Override
    protected void onRestart() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "onRestart", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onRestart();
        AnalyticsHelper.trackView("comments", "");
    }

    /**
     * A full load: it shows the input bar and a cancelable progress dialog, then asks the server
     * for every comment on this post.
     */
    private void loadComments() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        footerView.setVisibility(View.VISIBLE);
        // The cancel listener carries the tag "feedCommentRequest", which the base activity's
        // CancelListener is given along with a flag.
        progressDialog = Utils.showCancelableProgressDialog(this, R.string.loading,
                new BaseActivity.CancelListener("feedCommentRequest", true));
        Map<String, String> params = new ArrayMap<>();
        params.put("activity_doc_id", feedId);

        // The callback gets the current user, course, userId and source, which its CommentSyncer
        // uses when processing the reply.
        apiService.getComments(params).enqueue(
                new CommentsLoadCallback(user, params, course, userId, source));
    }

    /**
     * The loader reads the listed comment columns from the comment content URI, filtered to rows
     * whose feed_id equals feedId, with no sort order.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "a", int.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            // For value-returning methods, a patch that replaces the body supplies the return
            // value itself, cast to the declared type.
            return (Loader<Cursor>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{id, args}).toPatchJoinPoint());
        }
        String[] projection = {"_id", "feed_id", "actor_id", "actor_name",
                "comment", "time", "source", "user_id"};
        // feedId is bound when the loader is created, so a later change to feedId does not change
        // what this loader returns.
        return new CursorLoader(this, ActivityFeedUris.CommentUris.uri, projection, "feed_id=?", new String[]{feedId}, null);
    }

    /**
     * Pull-to-refresh: the same request as loadComments, but with no progress dialog, since the
     * swipe spinner shows progress, and with a callback that does not rebuild the header.
     */
    @Override
    public void onRefresh() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        footerView.setVisibility(View.VISIBLE);
        Map<String, String> params = new ArrayMap<>();
        params.put("activity_doc_id", feedId);
        apiService.getComments(params).enqueue(
                new CommentsRefreshCallback(user, params, course, userId, source));
    }

    /**
     * Handles the send button, the header's like controls, the video thumbnail, and the practice
     * and test buttons. The data for each comes from view tags set in inflateViews or the
     * create*View methods.
     */
    @Override
    public void onClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "onClick", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
        switch (v.getId()) {
            case R.id.iv_post_comment:
                // Rejects a second send while one is in flight. The flag is set before the empty
                // check and cleared again if the text is empty.
                if (isPostingComment) {
                    return;
                }
                isPostingComment = true;
                AnalyticsHelper.trackTap("comments", "post_comment", "");
                // Surrounding whitespace is trimmed, so input made only of spaces counts as empty
                // and sends nothing.
                String comment = commentInput.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    isPostingComment = false;
                    return;
                }

                progressDialog = Utils.showCancelableProgressDialog(this,
                        R.string.feed_posting_comment, new BaseActivity.CancelListener("postCommentRequest", true));
                Map<String, String> params = new ArrayMap<>();
                params.put("activity_doc_id", feedId);
                params.put("comment", comment);

                // The callback gets the count from before the post; its success handler raises
                // commentCount afterwards.
                apiService.postComment(params).enqueue(
                        new CommentPostCallback(params, comment, commentCount));
                break;
            // Like and unlike are optimistic: the icon and colour change at once, and the
            // callback's error handler reverts them when the request fails.
            case R.id.tv_likes:
                if (isLiking || isUnliking) {
                    return;
                }
                // This local shadows the likeButton field; the callbacks revert the field, which
                // points at the same header view.
                final TextView likeButton = (TextView) v;
                // The feed id tag is set on the like views by the create*View methods. A view
                // without it would throw here, because toString is called on it.
                final String activityId = v.getTag(R.id.activity_feed_id).toString();
                if (isLiked) {
                    isUnliking = true;
                    AnalyticsHelper.trackTap("comments", "unlike", "");
                    likeButton.setCompoundDrawables(likeIcon, null, null, null);
                    likeButton.setTextColor(greyColor);
                    Map<String, String> unlikeParams = new ArrayMap<>();
                    unlikeParams.put("activity_doc_id", activityId);

                    Call<ResponseBody> unlike = apiService.unlikePost(unlikeParams);

                    // The local unlike helper is built now with the current likeCount and likers
                    // JSON, but UnlikeCallback runs it only when the server confirms.
                    FeedUnlikeTask unlikeHelper = new FeedUnlikeTask(this, unlikeParams,
                            likeCount, v.getTag(R.id.likers_string).toString());
                    unlike.enqueue(new UnlikeCallback(v.getTag(R.id.likers_string).toString(), unlikeHelper));
                } else {
                    isLiking = true;
                    AnalyticsHelper.trackTap("comments", "like", "");
                    likeButton.setCompoundDrawables(likedIcon, null, null, null);
                    likeButton.setTextColor(blueColor);
                    Map<String, String> likeParams = new ArrayMap<>();
                    likeParams.put("activity_doc_id", activityId);

                    Call<ResponseBody> like = apiService.likePost(likeParams);
                    ActivityLiker likeHelper = new ActivityLiker(this, likeParams,
                            likeCount, v.getTag(R.id.likers_string).toString());
                    like.enqueue(new LikeCallback(v.getTag(R.id.likers_string).toString(), likeHelper));
                }
                break;
            // The thumbnail gets this id in createVideoView only for non-lecture videos; its tags
            // carry the video id and title to the player screen.
            case R.id.youtube:
                AnalyticsHelper.trackTap("activity_feed", "watch_video", "");
                Intent intent = new Intent(this, ChapterStudyMaterialVideo.class);
                intent.putExtra("video_id", v.getTag(R.id.youtube_video_id_tag).toString());
                intent.putExtra("video_title", v.getTag(R.id.youtube_title_tag).toString());
                startActivity(intent);
                break;
            case R.id.btn_start_practice:
                startPractice(v);
                break;
            case R.id.btn_take_test:
                startTestOverview(v);
                break;
            case R.id.card_view:
                startTestOverview(v);
                break;
            // Opens the likers dialog titled with the count, for example "3 " plus the plural
            // string, or "1 " plus the singular string for a single like. The list comes from the
            // likers JSON tag.
            case R.id.likes_info_layout:
                String likesCount = String.valueOf(likeCount);
                String arg;
                if(Integer.valueOf(likesCount) > 1) {
                    arg = likesCount + " " + getAppContext().getResources().getString(R.string.likes);
                } else {
                    arg = likesCount + " " + getAppContext().getResources().getString(R.string.like);
                }

                // The tag text is parsed by Gson into a list of ContactDto, so it must be a JSON
                // array of liker objects.
                FeedLikerDialogFragment feedLikerDialogFragment =
                        FeedLikerDialogFragment.newInstance(arg, new Gson().fromJson(v.getTag(R.id.likers_string).toString(), new TypeToken<List<ContactDto>>() {
                        }.getType()));
                feedLikerDialogFragment.show(getSupportFragmentManager(), feedLikerDialogFragment.getClassName());
                break;
        }
    }

    /**
     * Opens the test overview for the header's test card or button. Every tag read here is set on
     * both views in createTestSeriesView, and each must be non-null, since toString is called on
     * it.
     */
    private void startTestOverview(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "d", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
        AnalyticsHelper.trackTap("activity_feed", "take_test", "");
        Intent intent;
        Boolean isAttempted;

        // The attempted flag is passed both as "attempted" and as "open_report", so an attempted
        // test opens on its report.
        isAttempted = (Boolean) v.getTag(R.id.isAttempted);
        intent = new Intent(this, TestOverViewActivity.class);

        intent.putExtra("testSeriesCourseSlug", v.getTag(R.id.course_slug).toString());
        intent.putExtra("attempted", isAttempted);
        intent.putExtra("isLocked", false);
        intent.putExtra("testName", v.getTag(R.id.test_name).toString());
        intent.putExtra("open_report", isAttempted);
        intent.putExtra("date", v.getTag(R.id.test_start_date).toString());
        intent.putExtra("month", v.getTag(R.id.test_start_month).toString());
        intent.putExtra("year", v.getTag(R.id.test_start_year).toString());
        intent.putExtra("start_time", "");
        intent.putExtra("end_time", "");
        // As the feed list's test card opens it: the overview reads a test series' numeric id.
        intent.putExtra("testSeriesType", 1);
        // The test id tag is turned back into an int; it must hold digits only.
        intent.putExtra("test_id", Integer.valueOf(v.getTag(R.id.test_id).toString()));
        startActivity(intent);
    }

    /**
     * Starts a chapter assessment from the practice button's tags, set in createAssessmentView;
     * the exam path tag carries examPath, not a value from the feed item.
     */
    private void startPractice(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "e", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
        AnalyticsHelper.trackTap("activity_feed", "start_practice", "");
        Bundle args = new Bundle();
        args.putString("course_slug", v.getTag(R.id.exam_path).toString());
        args.putString("subject_slug", v.getTag(R.id.subject_slug).toString());
        args.putString("chapter_slug", v.getTag(R.id.chapter_slug).toString());
        args.putString("GOAL_NAME", v.getTag(R.id.goal_name).toString());
        args.putBoolean("is_chapter_assessment_true", true);

        Intent intent = new Intent();
        intent.setClass(this, AssessmentActivity.class);
        intent.putExtras(args);
        ActivityCompat.startActivityForResult(this, intent, 10000, null);
    }

    /**
     * Chooses the header layout by feed type. Both "lec_video" and "sm_connection" use the video
     * layout, and any other type returns null.
     */
    private View createFeedView(FeedItem feedItem) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "a", FeedItem.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{feedItem}).toPatchJoinPoint());
        }
        View feedView = null;
        switch (feedItem.type) {
            case "test_series":
                feedView = createTestSeriesView(feedItem);
                break;
            case "lec_video":
            case "sm_connection":
                feedView = createVideoView(feedItem);
                break;
            case "assessment":
                feedView = createAssessmentView(feedItem);
                break;
        }
        return feedView;
    }

    /**
     * Builds the header for a practice post: actor avatar, a linked title, optional badges and the
     * practice statistics. It also records its like and comment views in the activity's fields.
     */
    private View createAssessmentView(FeedItem feedItem) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "b", FeedItem.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{feedItem}).toPatchJoinPoint());
        }
        // Inflated without a parent, since the view is handed to the adapter as its header; zero
        // elevation keeps the card flat inside the list.
        View view = getLayoutInflater().inflate(R.layout.p_feed_assessment_item, null, false);
        CardView cardView = (CardView) view;
        cardView.setCardElevation(0);
        AchievementFeedHolder holder = new AchievementFeedHolder(view);
        holder.titleView.setMovementMethod(linkMovementMethod);
        String subject = feedItem.subject;
        String actorId = feedItem.actorId;
        String chapterUrl = feedItem.title;
        JSONArray achievementsArray = feedItem.achievements;

        holder.commentsView.setCompoundDrawables(commentIcon, null, null, null);
        // The profile thumbnail URL is a format string filled with the actor id, drawn as a
        // circle, with the placeholder shown while loading or on error.
        Glide.with(this).load(String.format(ImageUrls.getProfileThumbUrl(getApplicationContext()), feedItem.actorId))
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .transform(new BitmapTransformation[]{new CircleTransform(this)})
                .into(holder.iconView);
        // Every value is HTML-escaped before it goes into the markup, so a name like "A&B" becomes
        // "A&amp;B" and cannot break the anchors. subject must be non-null because it is
        // lowercased here.
        String title = String
                .format("<a href='exampleapp://app/profile/%1$s/'><b>%2$s</b></a> practiced <a href='exampleapp://app/practice/%3$s/%4$s/%5$s/'><b>%6$s</b></a>",
                        htmlText(actorId), htmlText(feedItem.actorName), htmlText(feedItem.examPath),
                        htmlText(subject.toLowerCase()), htmlText(feedItem.chapterSlug), htmlText(chapterUrl));

        String achievementsTitle = title;
        // Only non-empty achievement arrays add badges. With 5 achievements, the first three
        // become tiles plus a "View all" tile, and the title ends "and won 5 badges."; with 2,
        // only two tiles are shown.
        if (achievementsArray != null && achievementsArray.length() > 0) {
            final ArrayList<Achievement> achievements = new Gson().fromJson(
                    achievementsArray.toString(), new TypeToken<ArrayList<Achievement>>() {
                    }.getType());
            List<Achievement> overlayAchievements = new ArrayList<>();
            for (int i = 0; i < achievements.size(); i++) {
                // Each achievement's icon URL is built from its type, the screen density folder
                // and its id, overwriting any icon URL the JSON held.
                achievements.get(i).setIconUrl("https://cdn.example/icons/achievements/v2/" + achievements.get(i).getType() + "/" + AppUtils.getDensityFolder(getApplicationContext().getResources()) + "/" + achievements.get(i).getId() + ".png");
                if (i < 3) {
                    overlayAchievements.add(achievements.get(i));
                }
            }
            if (achievements.size() > 3) {
                overlayAchievements.add(new Achievement("View\nall", "", "#f8f8f8"));
            }
            achievementsTitle += " and won ";
            achievementsTitle += "<b>" + achievements.size() + " badges.</b>";
            holder.showAchievements(overlayAchievements);
            // Consumes only the up event. When there are more than three badges, that event opens
            // the screen listing all of them.
            holder.setAchievementsTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Inside an anonymous class, getClass() is the listener class itself, so the
                    // patch is looked up under the listener and the listener is its target.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onTouch", View.class, MotionEvent.class);
                    if (patch != null && !patch.callSuper()) {
                        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{view, motionEvent}).toPatchJoinPoint()));
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (achievements.size() > 3) {
                            // The activity is passed by weak reference, so the started screen does
                            // not keep this activity alive.
                            FeedAssessmentAllBadgesActivity.start(new WeakReference<>(FeedCommentActivity
                                    .this), achievements);
                        }
                        return true;
                    }
                    return false;
                }
            });
        } else {
            holder.hideAchievements();

        }

        // Parses the escaped markup into spans, then removes the underline from the links while
        // keeping them tappable through linkMovementMethod.
        Spanned spannedAchievementTitle = Html.fromHtml(achievementsTitle);
        holder.titleView.setText(Utils.stripUnderlineFromLinks(spannedAchievementTitle));
        holder.timeView.setText(feedItem.timestamp);
        holder.categoryView.setText(subject);
        holder.chapterView.setText(feedItem.title);
        holder.questionsAttemptedView.setText(feedItem.goalAttemptedQs);
        holder.timeTakenView.setText(feedItem.timeTaken);
        holder.accuracyView.setText(String.format(getString(R.string.string_with_percent_symbol), feedItem.goalAccuracy));

        // Each header build repoints these fields, so later like and comment updates always change
        // the header built last.
        this.likersLayout = holder.likeCommentDetails;
        this.likersNameView = holder.likeStatementView;
        this.likersRow = holder.likesInfoLayout;
        this.commentsCountView = holder.commentsNumberView;

        // The whole like and comment row is hidden only when both counts are zero or below.
        if(feedItem.likeCount <= 0 && feedItem.commentCount <= 0){
            holder.likeCommentDetails.setVisibility(View.GONE);
        } else {
            holder.likeCommentDetails.setVisibility(View.VISIBLE);
        }
        // The likers are kept as JSON text, used for the avatars and stored in tags for the likers
        // dialog and the like callbacks. activityLikeUsers must be non-null.
        String likers = feedItem.activityLikeUsers.toString();

        // Any exception while binding likers hides the entire like and comment row instead of
        // leaving it half drawn.
        try {

            if(feedItem.likeCount <= 0) {
                holder.likesInfoLayout.setVisibility(View.GONE);
            } else {
                holder.likesInfoLayout.setVisibility(View.VISIBLE);

                bindLikerAvatars(likers, feedItem.likeCount, holder.liker1View, holder.liker2View,
                        holder.liker3View, holder.likeStatementView);
                holder.likesInfoLayout.setTag(R.id.activity_feed_id, feedId);
                holder.likesInfoLayout.setTag(R.id.likes, feedItem.likeCount);
                holder.likesInfoLayout.setTag(R.id.likers_string, likers);
                holder.likeStatementView.setTag(R.id.activity_feed_id, feedId);
                holder.likeStatementView.setTag(R.id.likes, feedItem.likeCount);
                holder.likeStatementView.setTag(R.id.likers_string, likers);
            }
        }catch (Exception e) {
             holder.likeCommentDetails.setVisibility(View.GONE);

        }
        // The comment label is pluralised by count, so 1 gives "1 Comment" and 4 gives "4
        // Comments"; zero or below hides it.
        if(feedItem.commentCount <= 0) {
            holder.commentsNumberView.setVisibility(View.GONE);
        } else {
            holder.commentsNumberView.setVisibility(View.VISIBLE);
            if(feedItem.commentCount > 1) {
                holder.commentsNumberView.setText(feedItem.commentCount + " Comments");
            } else {
                holder.commentsNumberView.setText(feedItem.commentCount + " Comment");
            }
        }

        // Shows the blue liked icon or the grey like icon according to the feed item's state.
        if (!feedItem.isLiked) {
            holder.likesView.setCompoundDrawables(likeIcon, null, null, null);
            holder.likesView.setTextColor(greyColor);
        } else {
            holder.likesView.setCompoundDrawables(likedIcon, null, null, null);
            holder.likesView.setTextColor(blueColor);
        }
        // Copies the item's liked state into the activity, so the first tap on like chooses
        // between like and unlike correctly.
        isLiked = feedItem.isLiked;

        // Both the like button and the likers row send taps to onClick, which tells them apart by
        // view id.
        holder.likesView.setOnClickListener(this);
        holder.likesInfoLayout.setOnClickListener(this);
        holder.likesView.setTag(R.id.activity_feed_id, feedId);
        holder.likesView.setTag(R.id.likes, String.valueOf(feedItem.likeCount));
        holder.likesView.setTag(R.id.likers_string, likers);

        holder.commentsView.setTag(R.id.activity_feed_id, feedId);
        holder.commentsView.setTag(R.id.comments, feedItem.commentCount);

        // These tags carry the slugs and goal name that startPractice copies into the assessment
        // extras.
        holder.practiceButton.setOnClickListener(this);
        holder.practiceButton.setTag(R.id.subject_slug, feedItem.subjectSlug);
        holder.practiceButton.setTag(R.id.chapter_slug, feedItem.chapterSlug);
        holder.practiceButton.setTag(R.id.goal_name, feedItem.title);
        holder.practiceButton.setTag(R.id.course_class, feedItem.course);
        holder.practiceButton.setTag(R.id.exam_path, examPath);

        // Recorded so the receiver and the callbacks can restyle this header's buttons later.
        likeButton = holder.likesView;
        commentButton = holder.commentsView;
        return view;
    }

    /**
     * Builds the header for a test attempt. It follows the same like and comment binding as the
     * practice header and adds the test facts and date parts.
     */
    private View createTestSeriesView(FeedItem feedItem) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "c", FeedItem.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{feedItem}).toPatchJoinPoint());
        }
        View view = getLayoutInflater().inflate(R.layout.p_feed_testseries_item, null, false);
        CardView cardView = (CardView) view;
        cardView.setCardElevation(0);
        TestStatsHolder holder = new TestStatsHolder(view);

        holder.titleView.setMovementMethod(linkMovementMethod);

        holder.commentsView.setCompoundDrawables(commentIcon, null, null, null);
        Glide.with(this).load(String.format(ImageUrls.getProfileThumbUrl(getApplicationContext()), feedItem.actorId))
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .transform(new BitmapTransformation[]{new CircleTransform(this)})
                .into(holder.iconView);
        // Escaped like the other titles; only the actor name is a link, and the test and series
        // names are bold text.
        String title = String
                .format("<a href='exampleapp://app/profile/%1$s/'><b>%2$s</b></a> attempted <b>%3$s</b> from" +
                                " the <b>%4$s Test Series</b>", htmlText(feedItem.actorId),
                        htmlText(feedItem.actorName), htmlText(feedItem.title),
                        htmlText(feedItem.seriesName));
        Spanned spannedTitle = Html.fromHtml(title);
        holder.titleView.setText(Utils.stripUnderlineFromLinks(spannedTitle));
        // The active month and day fill the date badge; the same values are tagged as the test's
        // start date and month.
        holder.monthView.setText(feedItem.activeMonth);
        holder.dayView.setText(feedItem.activeDay);
        holder.timeView.setText(feedItem.timestamp);
        holder.categoryView.setText(feedItem.subject);
        holder.testNameView.setText(feedItem.title);
        holder.totalTimeView.setText(feedItem.timeLimit);
        holder.totalQuestionsView.setText(feedItem.totalQs);
        holder.totalMarksView.setText(feedItem.maxScore);

        this.likersLayout = holder.likeCommentDetails;
        this.likersNameView = holder.likeStatementView;
        this.likersRow = holder.likesInfoLayout;
        this.commentsCountView = holder.commentsNumberView;

        if(feedItem.likeCount <= 0 && feedItem.commentCount <= 0){
            holder.likeCommentDetails.setVisibility(View.GONE);
        } else {
            holder.likeCommentDetails.setVisibility(View.VISIBLE);
        }
        String likers = feedItem.activityLikeUsers.toString();

        try {

            if(feedItem.likeCount <= 0) {
                holder.likesInfoLayout.setVisibility(View.GONE);
            } else {
                holder.likesInfoLayout.setVisibility(View.VISIBLE);

                bindLikerAvatars(likers, feedItem.likeCount, holder.liker1View, holder.liker2View,
                        holder.liker3View, holder.likeStatementView);
                holder.likesInfoLayout.setTag(R.id.activity_feed_id, feedId);
                holder.likesInfoLayout.setTag(R.id.likes, feedItem.likeCount);
                holder.likesInfoLayout.setTag(R.id.likers_string, likers);
                holder.likeStatementView.setTag(R.id.activity_feed_id, feedId);
                holder.likeStatementView.setTag(R.id.likes, feedItem.likeCount);
                holder.likeStatementView.setTag(R.id.likers_string, likers);
            }
        }catch (Exception e) {
            holder.likeCommentDetails.setVisibility(View.GONE);

        }
        if(feedItem.commentCount <= 0) {
            holder.commentsNumberView.setVisibility(View.GONE);
        } else {
            holder.commentsNumberView.setVisibility(View.VISIBLE);
            if(feedItem.commentCount > 1) {
                holder.commentsNumberView.setText(feedItem.commentCount + " Comments");
            } else {
                holder.commentsNumberView.setText(feedItem.commentCount + " Comment");
            }
        }


        if (!feedItem.isLiked) {
            holder.likesView.setCompoundDrawables(likeIcon, null, null, null);
            holder.likesView.setTextColor(greyColor);
        } else {
            holder.likesView.setCompoundDrawables(likedIcon, null, null, null);
            holder.likesView.setTextColor(blueColor);
        }
        isLiked = feedItem.isLiked;

        holder.likesView.setOnClickListener(this);
        holder.likesInfoLayout.setOnClickListener(this);
        holder.likesView.setTag(R.id.activity_feed_id, feedId);
        holder.likesView.setTag(R.id.likes, String.valueOf(feedItem.likeCount));
        holder.likesView.setTag(R.id.likers_string, likers);

        holder.commentsView.setTag(R.id.activity_feed_id, feedId);
        holder.commentsView.setTag(R.id.comments, String.valueOf(feedItem.commentCount));

        // The take-test button and the whole card carry identical tags, so a tap on either opens
        // the same overview through startTestOverview.
        holder.takeTestButton.setOnClickListener(this);

        holder.takeTestButton.setTag(R.id.test_id, feedItem.testId);
        holder.takeTestButton.setTag(R.id.test_year, feedItem.testYear);
        holder.takeTestButton.setTag(R.id.course_slug, examPath);
        holder.takeTestButton.setTag(R.id.isAttempted, feedItem.isAttempted);
        holder.takeTestButton.setTag(R.id.test_name, feedItem.title);
        holder.takeTestButton.setTag(R.id.test_start_date, feedItem.activeDay);
        holder.takeTestButton.setTag(R.id.test_start_month, feedItem.activeMonth);
        holder.takeTestButton.setTag(R.id.test_start_year, feedItem.testYear);


        holder.cardView.setOnClickListener(this);

        holder.cardView.setTag(R.id.test_id, feedItem.testId);
        holder.cardView.setTag(R.id.test_year, feedItem.testYear);
        holder.cardView.setTag(R.id.course_slug, examPath);
        holder.cardView.setTag(R.id.isAttempted, feedItem.isAttempted);
        holder.cardView.setTag(R.id.test_name, feedItem.title);
        holder.cardView.setTag(R.id.test_start_date, feedItem.activeDay);
        holder.cardView.setTag(R.id.test_start_month, feedItem.activeMonth);
        holder.cardView.setTag(R.id.test_start_year, feedItem.testYear);

        likeButton = holder.likesView;
        commentButton = holder.commentsView;

        // An attempted test shows the view-report label and an unattempted one the take-test
        // label; both go through the same overview launch.
        if(feedItem.isAttempted) {
            holder.takeTestButton.setText(R.string.viewReport);
        } else {
            holder.takeTestButton.setText(R.string.take_test);
        }

        return view;
    }

    /**
     * Builds the header for a watched video. The thumbnail's view id is swapped by type so onClick
     * can tell lecture videos from other videos.
     */
    private View createVideoView(FeedItem feedItem) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "d", FeedItem.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{feedItem}).toPatchJoinPoint());
        }
        View view = getLayoutInflater().inflate(R.layout.p_feed_video_item, null, false);
        CardView cardView = (CardView) view;
        cardView.setCardElevation(0);
        VideoFeedHolder holder = new VideoFeedHolder(view);

        holder.titleView.setMovementMethod(linkMovementMethod);
        holder.thumbnailView.setOnClickListener(this);
        holder.commentsView.setCompoundDrawables(commentIcon, null, null, null);
        // Stays null when the item has no study material video id; that null then goes into the
        // thumbnail URL format and the video id tag.
        String videoId = null;
        if(feedItem.studyMaterialVideoId != null) {
            videoId = feedItem.studyMaterialVideoId;
        }
        Glide.with(this).load(String.format(ImageUrls.getProfileThumbUrl(getApplicationContext()), feedItem.actorId))
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .transform(new BitmapTransformation[]{new CircleTransform(this)})
                .into(holder.iconView);
        String title = String.format("<a href='exampleapp://app/profile/%1$s/'><b>%2$s</b></a> watched a video on <b>%3$s</b>", htmlText(feedItem.actorId), htmlText(feedItem.actorName), htmlText(feedItem.title));
        Spanned spannedTitle = Html.fromHtml(title);
        holder.titleView.setText(Utils.stripUnderlineFromLinks(spannedTitle));

        holder.timeView.setText(feedItem.timestamp);
        holder.categoryView.setText(feedItem.subject);
        String thumbUrl;
        // Lecture videos take their thumbnail URL from the item and the lectureVideo id; other
        // videos get the youtube id and a URL built from the video id.
        if(feedItem.type.equalsIgnoreCase("lec_video")) {
            holder.thumbnailView.setId(R.id.lectureVideo);
            thumbUrl = feedItem.videoThumbUrl;
        } else {
            holder.thumbnailView.setId(R.id.youtube);
            thumbUrl = String.format(ImageUrls.getVideoThumbUrl(getApplicationContext()), videoId);
        }
        Glide.with(this).load(thumbUrl).placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .into(holder.thumbnailView);

        this.likersLayout = holder.likeCommentDetails;
        this.likersNameView = holder.likeStatementView;
        this.likersRow = holder.likesInfoLayout;
        this.commentsCountView = holder.commentsNumberView;

        if(feedItem.likeCount <= 0 && feedItem.commentCount <= 0){
            holder.likeCommentDetails.setVisibility(View.GONE);
        } else {
            holder.likeCommentDetails.setVisibility(View.VISIBLE);
        }
        String likers = feedItem.activityLikeUsers.toString();

        try {

            if(feedItem.likeCount <= 0) {
                holder.likesInfoLayout.setVisibility(View.GONE);
            } else {
                holder.likesInfoLayout.setVisibility(View.VISIBLE);

                bindLikerAvatars(likers, feedItem.likeCount, holder.liker1View, holder.liker2View,
                        holder.liker3View, holder.likeStatementView);
                holder.likesInfoLayout.setTag(R.id.activity_feed_id, feedId);
                holder.likesInfoLayout.setTag(R.id.likes, feedItem.likeCount);
                holder.likesInfoLayout.setTag(R.id.likers_string, likers);
                holder.likeStatementView.setTag(R.id.activity_feed_id, feedId);
                holder.likeStatementView.setTag(R.id.likes, feedItem.likeCount);
                holder.likeStatementView.setTag(R.id.likers_string, likers);
            }
        }catch (Exception e) {
            holder.likeCommentDetails.setVisibility(View.GONE);

        }
        if(feedItem.commentCount <= 0) {
            holder.commentsNumberView.setVisibility(View.GONE);
        } else {
            holder.commentsNumberView.setVisibility(View.VISIBLE);
            if(feedItem.commentCount > 1) {
                holder.commentsNumberView.setText(feedItem.commentCount + " Comments");
            } else {
                holder.commentsNumberView.setText(feedItem.commentCount + " Comment");
            }
        }
        if (!feedItem.isLiked) {
            holder.likesView.setCompoundDrawables(likeIcon, null, null, null);
            holder.likesView.setTextColor(greyColor);
        } else {
            holder.likesView.setCompoundDrawables(likedIcon, null, null, null);
            holder.likesView.setTextColor(blueColor);
        }
        holder.videoTitleView.setText(feedItem.title);
        isLiked = feedItem.isLiked;

        holder.likesView.setOnClickListener(this);
        holder.likesInfoLayout.setOnClickListener(this);
        holder.likesView.setTag(R.id.activity_feed_id, feedId);
        holder.likesView.setTag(R.id.likes, String.valueOf(feedItem.likeCount));
        holder.likesView.setTag(R.id.likers_string, likers);

        holder.commentsView.setTag(R.id.activity_feed_id, feedId);
        holder.commentsView.setTag(R.id.comments, String.valueOf(feedItem.commentCount));

        // onClick reads these two tags for the video screen, calling toString on both, so both
        // need a value when the thumbnail is tapped.
        holder.thumbnailView.setTag(R.id.youtube_video_id_tag, videoId);
        holder.thumbnailView.setTag(R.id.youtube_title_tag, feedItem.title);


        likeButton = holder.likesView;
        commentButton = holder.commentsView;
        return view;
    }

    /**
     * HTML-escapes text for the title markup, turning characters such as <, >, & and quotes into
     * entities, and passes null through unchanged.
     */
    private static String htmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Shows up to three liker avatars and writes the like statement from the first two array
     * entries. For example, when the first liker's name matches the current user's name and
     * likeCount is 5, the statement reads "You & 4 other".
     */
    private void bindLikerAvatars(String likers, int likeCount, AppCompatImageView liker1View,
                                  AppCompatImageView liker2View, AppCompatImageView liker3View,
                                  TextView likersNameView) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "a", String.class, int.class,
                AppCompatImageView.class, AppCompatImageView.class, AppCompatImageView.class, TextView.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{likers, likeCount, liker1View, liker2View, liker3View, likersNameView})
                    .toPatchJoinPoint());
            return;
        }
        // All three avatars start hidden, so fewer likers than before leaves no stale image
        // behind.
        liker1View.setVisibility(View.GONE);
        liker2View.setVisibility(View.GONE);
        liker3View.setVisibility(View.GONE);

        String nameIs = null;
        try {
            // Only the first three objects are used; a longer array still shows three avatars. A
            // JSON error stops the loop and keeps whatever was bound before it.
            JSONArray likersJsonArray = new JSONArray(likers);
            for (int i = 0; i < likersJsonArray.length() && i < 3; i ++) {
                JSONObject liker = likersJsonArray.getJSONObject(i);
                switch (i) {
                    case 0:
                        liker1View.setVisibility(View.VISIBLE);
                        Glide.with(getAppContext()).load(String.format(ImageUrls.getProfileThumbUrl(getAppContext()),
                                liker.getString("id")))
                                .placeholder(R.drawable.placeholder_user_thumb)
                                .error(R.drawable.placeholder_user_thumb)
                                .transform(new BitmapTransformation[]{imageTransform})
                                .into(liker1View);
                        // The current user is matched by name, ignoring case, not by id, and is
                        // shown as "You".
                        if(currentUser.getName().equalsIgnoreCase(liker.getString("name"))) {
                            nameIs = "You";
                        } else {
                            nameIs = liker.getString("name");
                        }
                        break;
                    case 1:
                        liker2View.setVisibility(View.VISIBLE);
                        Glide.with(getAppContext()).load(String.format(ImageUrls.getProfileThumbUrl(getAppContext()),
                                liker.getString("id")))
                                .placeholder(R.drawable.placeholder_user_thumb)
                                .error(R.drawable.placeholder_user_thumb)
                                .transform(new BitmapTransformation[]{imageTransform})
                                .into(liker2View);
                        // The second liker only adds the remaining count. With likeCount 2 this
                        // gives "first name & 1 other", and "other" is never pluralised.
                        nameIs = nameIs + " & " + (likeCount - 1) + " other";
                        break;
                    case 2:
                        liker3View.setVisibility(View.VISIBLE);
                        Glide.with(getAppContext()).load(String.format(ImageUrls.getProfileThumbUrl(getAppContext()),
                                liker.getString("id")))
                                .placeholder(R.drawable.placeholder_user_thumb)
                                .error(R.drawable.placeholder_user_thumb)
                                .transform(new BitmapTransformation[]{imageTransform})
                                .into(liker3View);
                        break;
                }
            }
        } catch (JSONException e) {
            // Do nothing
        }

        // With one like or none, an empty list gives "You"; otherwise the single name is shown as
        // it was built.
        if(likeCount > 1) {
            likersNameView.setText(nameIs);
        } else {
            if(nameIs == null) {
                likersNameView.setText("You");
            } else {
                likersNameView.setText(nameIs);
            }
        }
    }

    /**
     * Redraws the likers row from JSON text after a like or unlike. Text without any "{" means no
     * likers are left, and the row is hidden.
     */
    private void updateLikers(String likers) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{likers})
                    .toPatchJoinPoint());
            return;
        }
        if(likers.contains("{")) {
            likersLayout.setVisibility(View.VISIBLE);
            // The avatars are looked up by id inside the recorded header layout, so a header must
            // have been built before any like or unlike completes.
            bindLikerAvatars(likers, likeCount, (AppCompatImageView) likersLayout.findViewById(R.id.liker1_iv),
                    (AppCompatImageView) likersLayout.findViewById(R.id.liker2_iv), (AppCompatImageView) likersLayout.findViewById(R.id.liker3_iv),
                    likersNameView);
            likersRow.setVisibility(View.VISIBLE);
            // Refreshes the row's tags, so the likers dialog opened from this row shows the
            // updated list and count.
            likersRow.setTag(R.id.likes, likeCount);
            likersRow.setTag(R.id.likers_string, likers);
        } else {
            likersRow.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the reply to a posted comment. On success it stores the comment locally and advances
     * the count; on failure it re-enables posting.
     */
    @EvdezoInclude
    private class CommentPostCallback extends JsonResponseCallback {
        CommentInserter helper;

        public CommentPostCallback(Map<String, String> params, String comment, int commentCount) {
            super();
            // The inserter is built when the request is sent, with the author taken from the user
            // field and the count from before the post.
            helper = new CommentInserter(getApplicationContext(), params, Long.parseLong(user.getId()), user.getName(), comment, commentCount);
        }

        @Override
        protected void showError(String error) {
            Patch patch = EvdezoCrashReporter.getPatch(CommentPostCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                        .toPatchJoinPoint());
                return;
            }
            // Skips all view work once the activity is finishing, since the reply can arrive after
            // the screen has closed.
            if (isFinishing()) {
                return;
            }
            progressDialog.dismiss();
            isPostingComment = false;
            Toast.makeText(FeedCommentActivity.this, R.string.feed_comment_failure,
                    Toast.LENGTH_SHORT).show();
            // Writes the unchanged count back onto the header's comment button.
            commentButton.setText(String.valueOf(commentCount));
        }

        @Override
        protected void showSuccess(JSONObject response) {
            Patch patch = EvdezoCrashReporter.getPatch(CommentPostCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                        .toPatchJoinPoint());
                return;
            }
            if (isFinishing()) {
                return;
            }
            // The comment is inserted before the counters and views change, so the new row exists
            // when the list refreshes.
            helper.insertComment(response);
            progressDialog.dismiss();
            isPostingComment = false;
            adapter.notifyDataSetChanged();
            // The count rises before the adapter sees it; for example, a first comment takes it
            // from 0 to 1 and removes the zero-comments footer below.
            ++commentCount;
            adapter.setCommentCount(commentCount);
            commentInput.setText("");
            if (adapter.getFooterView() != null) {
                adapter.setFooterView(null);
            }
            // Scrolls to the last adapter position so the newly added comment is in view.
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);

            updateCommentsCount();
        }
    }

    /**
     * Keeps the header's comment label in step with commentCount: 3 shows "3 Comments". At 0 the
     * label hides, and the whole row also hides when there are no likes either.
     */
    private void updateCommentsCount() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "z", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Before any header exists both views are null and nothing changes.
        if(likersLayout != null && commentsCountView != null) {
            if(commentCount > 0) {
                likersLayout.setVisibility(View.VISIBLE);
                commentsCountView.setText(commentCount + (commentCount > 1 ? " Comments" : " Comment"));
                commentsCountView.setVisibility(View.VISIBLE);
            } else {
                commentsCountView.setVisibility(View.GONE);
                if(likeCount <= 0) {
                    likersLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When this screen is the only one in its task, as after opening a link, back opens the main
     * screen instead of leaving the app.
     */
    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if(isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the full load: on success it builds the header, sets the counts and picks the
     * footer; on failure it offers a retry.
     */
    @EvdezoInclude
    private class CommentsLoadCallback extends JsonResponseCallback {
        CommentSyncer commentsLoader;

        public CommentsLoadCallback(User user, Map<String, String> params, Course course, String userId, String source) {
            super();
            // The syncer is built when the request is sent, using the activity's user, course,
            // userId and source at that moment.
            commentsLoader = new CommentSyncer(getApplicationContext(), params, user, course, userId, source);
        }

        @Override
        protected void showError(String error) {
            Patch patch = EvdezoCrashReporter.getPatch(CommentsLoadCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                        .toPatchJoinPoint());
                return;
            }
            if (isFinishing()) {
                return;
            }
            // On failure the input bar is hidden, the dialog closed and the no-internet view
            // shown. Its retry runs only if a network is connected, so a tap while offline does
            // nothing.
            footerView.setVisibility(View.INVISIBLE);
            progressDialog.dismiss();

            showNoInternet(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                        return;
                    }
                    if (Utils.isNetworkConnected(getAppContext())) {
                        hideNoInternet();
                        loadComments();
                    }
                }
            });
        }

        @Override
        protected void showSuccess(JSONObject response) {
            Patch patch = EvdezoCrashReporter.getPatch(CommentsLoadCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                        .toPatchJoinPoint());
                return;
            }
            if (isFinishing()) {
                return;
            }
            progressDialog.dismiss();
            hideError();
            // The syncer returns a map with "comments_status" and "feed_item"; commentsStatus must
            // be present whenever the feed item is.
            ArrayMap<String, FeedItem> items = commentsLoader.syncComments(response);
            FeedItem commentsStatus = items.get("comments_status");
            FeedItem feedItem = items.get("feed_item");

            if (feedItem != null) {
                // The header view is built from the server's copy of the post, which also points
                // the like and comment fields at that view.
                adapter.setHeaderView(createFeedView(feedItem));

                // When comments are disabled, the zero-case view is shown as the footer; an
                // enabled status leaves the footer unchanged.
                if (!commentsStatus.enabled) {
                    adapter.setFooterView(zeroCaseView);
                }
                // The server's counts replace those from the intent, so later likes and posts
                // count from the stored values.
                likeCount = feedItem.likeCount;
                commentCount = feedItem.commentCount;
                layoutManager.scrollToPosition(0);
                likeCount = feedItem.likeCount;
                commentCount = feedItem.commentCount;
            } else {
                // A reply without the post shows a full-screen error whose retry button runs the
                // whole load again.
                FeedCommentActivity.this.showError(getString(R.string.feed_load_comment_failure), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                            return;
                        }
                        loadComments();
                    }
                }, getString(R.string.retry_text));

            }
        }
    }

    /**
     * Handles the reply to a like. The success path appends the current user to the likers JSON as
     * text, without reparsing it.
     */
    @EvdezoInclude
    private class LikeCallback extends JsonResponseCallback {
        private ActivityLiker likeHelper;
        private String likersJson;

        public LikeCallback(String likers, ActivityLiker likeHelper) {
            likersJson = likers;
            this.likeHelper = likeHelper;
        }

        @Override
        protected void showError(String error) {
            Patch patch = EvdezoCrashReporter.getPatch(LikeCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                        .toPatchJoinPoint());
                return;
            }
            // On failure the optimistic blue icon reverts to grey, and the post counts as not
            // liked.
            Toast.makeText(FeedCommentActivity.this, R.string.feed_like_failure,
                    Toast.LENGTH_SHORT).show();
            isLiking = false;
            likeButton.setCompoundDrawables(likeIcon, null, null, null);
            likeButton.setTextColor(greyColor);
            isLiked = false;
        }

        @Override
        protected void showSuccess(JSONObject response) {
            Patch patch = EvdezoCrashReporter.getPatch(LikeCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                        .toPatchJoinPoint());
                return;
            }
            // The local like helper runs only after the server confirms, using the likeCount
            // captured at the tap.
            likeHelper.likeActivity();
            isLiking = false;
            // The entry added is for the user held by the application object, not the user parsed
            // from preferences.
            User user = ((DrarorexApplication) getApplicationContext()).getUser();
            if(likeCount == 0) {
                // With no likes, the list becomes a one-entry array. Otherwise the closing bracket
                // turns into a comma and the new entry is appended, so [{"id":1,"name":"A"}]
                // becomes [{"id":1,"name":"A"},{"id":5,"name":"B"}].
                likersJson = "[{\"id\":" + user.getId() + ",\"name\":\"" +user.getName()+"\"}]";
            } else {
                likersJson = likersJson.replace("]", ",") + "{\"id\":" + user.getId() + ",\"name\":\"" +user.getName()+"\"}]";
            }

            // The count rises before updateLikers, so the statement bound there already includes
            // the new like.
            likeCount++;

            isLiked = true;
            updateLikers(likersJson);

        }
    }

    /**
     * Handles the reply to an unlike. The success path removes the user's entry from the likers
     * JSON text and then repairs the commas left behind.
     */
    @EvdezoInclude
    private class UnlikeCallback extends JsonResponseCallback {
        private FeedUnlikeTask unlikeHelper;
        private String likersJson;

        public UnlikeCallback(String likers, FeedUnlikeTask unlikeHelper) {
            likersJson = likers;
            this.unlikeHelper = unlikeHelper;
        }

        @Override
        protected void showError(String error) {
            Patch patch = EvdezoCrashReporter.getPatch(UnlikeCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                        .toPatchJoinPoint());
                return;
            }
            // On failure the optimistic grey icon reverts to blue, and the post counts as liked
            // again.
            Toast.makeText(FeedCommentActivity.this, R.string.feed_unlike_failure,
                    Toast.LENGTH_SHORT).show();
            isUnliking = false;
            likeButton.setCompoundDrawables(likedIcon, null, null, null);
            likeButton.setTextColor(blueColor);
            isLiked = true;
        }

        @Override
        protected void showSuccess(JSONObject response) {
            Patch patch = EvdezoCrashReporter.getPatch(UnlikeCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                        .toPatchJoinPoint());
                return;
            }
            // The local unlike helper, built at the tap, runs only after the server confirms.
            unlikeHelper.execute();
            isUnliking = false;
            isLiked = false;
            User user = ((DrarorexApplication) getApplicationContext()).getUser();
            // The entry is removed only when its exact text matches. The checks below then fix the
            // gap: [{A},{me}] goes to [{A},] and then [{A}]; [{me},{B}] goes to [,{B}] and then
            // [{B}]; [{A},{me},{B}] goes to [{A},,{B}] and then [{A},{B}]; [{me}] goes to [] and
            // then "".
            if(likersJson.contains(user.getId())) {
                String entry = "{\"id\":" + user.getId() + ",\"name\":\"" + user.getName()+"\"}";
                likersJson = likersJson.replace(entry, "");
                if(likersJson.contains("},]")) {
                    likersJson = likersJson.replace("},]", "}]");
                } else if (likersJson.contains("[,{")) {
                    likersJson = likersJson.replace("[,{", "[{");
                } else if (likersJson.contains(",,")) {
                    likersJson = likersJson.replace(",,", ",");
                } else if (likersJson.contains("[]")) {
                    likersJson = "";
                }
            }

            // The count falls before updateLikers. An empty string has no "{", so the likers row
            // is hidden.
            likeCount--;
            updateLikers(likersJson);
        }
    }

    /**
     * Handles the pull-to-refresh reply. Unlike the full load, it leaves the header and counts as
     * they are and only updates the footer and the spinner.
     */
    @EvdezoInclude
    private class CommentsRefreshCallback extends JsonResponseCallback {
        private CommentSyncer commentsLoader;

        public CommentsRefreshCallback(User user, Map<String, String> params, Course course, String userId, String source) {
            super();
            commentsLoader = new CommentSyncer(getApplicationContext(), params, user, course, userId, source);
        }

        @Override
        protected void showError(String error) {
            Patch patch = EvdezoCrashReporter.getPatch(CommentsRefreshCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                        .toPatchJoinPoint());
                return;
            }
            if (isFinishing()) {
                return;
            }
            // Stops the swipe spinner first so it does not keep spinning behind the no-internet
            // view.
            swipeRefreshLayout.setRefreshing(false);
            footerView.setVisibility(View.INVISIBLE);
            progressDialog.dismiss();

            showNoInternet(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                        return;
                    }
                    // The connected-only retry repeats the refresh rather than a full load.
                    if (Utils.isNetworkConnected(getAppContext())) {
                        hideNoInternet();
                        onRefresh();
                    }
                }
            });
        }

        @Override
        protected void showSuccess(JSONObject response) {
            Patch patch = EvdezoCrashReporter.getPatch(CommentsRefreshCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                        .toPatchJoinPoint());
                return;
            }
            if (isFinishing()) {
                return;
            }
            swipeRefreshLayout.setRefreshing(false);
            ArrayMap<String, FeedItem> items = commentsLoader.syncComments(response);
            FeedItem commentsStatus = items.get("comments_status");
            FeedItem feedItem = items.get("feed_item");

            if (feedItem != null) {
                // Both branches set the footer, so a refresh can also remove the zero-case view
                // once comments are enabled.
                if (!commentsStatus.enabled) {
                    adapter.setFooterView(zeroCaseView);
                } else {
                    adapter.setFooterView(null);
                }
                layoutManager.scrollToPosition(0);
            } else {
                // When the reply has no post, the retry button runs a full load with a progress
                // dialog, not another refresh.
                FeedCommentActivity.this.showError(getString(R.string.feed_load_comment_failure), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                            return;
                        }
                        loadComments();
                    }
                }, getString(R.string.retry_text));

            }
        }
    }

    /**
     * Only the patch hook runs here; nothing else is released when the loader resets.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "a", Loader.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loader})
                    .toPatchJoinPoint());
        }
    }

    /**
     * Returns false, so the keyboard's action key keeps its default handling; comments are sent
     * only from the send button.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "onEditorAction", TextView.class,
                int.class, KeyEvent.class);
        if (patch != null && !patch.callSuper()) {
            // Conversions turns the patch's returned object back into the boolean this callback
            // must return.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{v, actionId, event}).toPatchJoinPoint()));
        }

        return false;
    }

    /**
     * The adapter reports a selected position, which is passed as is to ProfileActivity together
     * with a weak reference to this activity.
     */
    @Override
    public void onItemSelected(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedCommentActivity.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position})
                    .toPatchJoinPoint());
            return;
        }
        ProfileActivity.launchForUser(new WeakReference<Activity>(this), position);
    }
}
