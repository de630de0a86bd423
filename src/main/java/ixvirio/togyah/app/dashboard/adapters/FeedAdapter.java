/*
 * Shows an activity feed from a cursor as cards, picking a card layout from each row's
 * activity-type column and filling it from fixed column indexes. Each bind method also stores the
 * row's data on its views as tags, and one shared onClick reads those tags back to open tests,
 * comments, practice, profiles, videos or the liker dialog. Likes and unlikes change the view at
 * once and then send a network call; adapter-wide in-flight flags stop repeat calls until a
 * callback clears them. Follow cards hold a nested horizontal list whose cursor comes from a
 * LoaderManager loader and is cached by id. swapCursor must run before RecyclerView asks for view
 * types, because getItemViewType uses the cursor without a null check.
 */
package ixvirio.togyah.app.dashboard.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.activity.ChapterStudyMaterialVideo;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.ApiService;
import ixvirio.togyah.app.dashboard.activities.FeedAssessmentAllBadgesActivity;
import ixvirio.togyah.app.dashboard.activities.FeedCommentActivity;
import ixvirio.togyah.app.dashboard.cache.CursorLruCache;
import ixvirio.togyah.app.dashboard.uris.ActivityFeedUris;
import ixvirio.togyah.app.dashboard.feedsync.ActivityLiker;
import ixvirio.togyah.app.dashboard.feedsync.FeedUnlikeTask;
import ixvirio.togyah.app.dashboard.holders.AchievementFeedHolder;
import ixvirio.togyah.app.dashboard.holders.FollowHolder;
import ixvirio.togyah.app.dashboard.holders.TestStatsHolder;
import ixvirio.togyah.app.dashboard.holders.VideoFeedHolder;
import ixvirio.togyah.app.dashboard.holders.VideoHolder;
import ixvirio.togyah.app.newDesign.activityFeed.views.FeedLikerDialogFragment;
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.profile.models.Achievement;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;
import ixvirio.togyah.app.testSeries.test.TestOverViewActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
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
import drarorex.library.onboarding.models.AccessFlags;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.AppUtils;

/**
 * Acts as the click listener for every clickable card view and as the loader callback for the
 * nested follow lists. It finds the target of each click by view id, so any view that should react
 * to clicks needs an id that matches one of the cases in onClick.
 */
@EvdezoInclude
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor>
{

	/**
	 * View type for the extra spinner row that follows the data rows while showLoading is true; it
	 * is the only type that is not tied to a cursor row.
	 */
	private static final int TYPE_LOADING          = 0;
	/**
	 * getItemViewType returns these values and onCreateViewHolder matches on them. For an unknown
	 * activity type getItemViewType returns -1, which none of these match, and onCreateViewHolder
	 * then returns null.
	 */
	private static final int TYPE_PRACTICE         = 50;
	private static final int TYPE_TEST_SERIES      = 51;
	private static final int TYPE_VIDEO            = 52;
	private static final int TYPE_FOLLOW           = 53;
	private static final int TYPE_VIDEO_SUGGESTION = 55;

	/**
	 * The main feed rows, read only by column index. getItemViewType and onBindViewHolder both
	 * move its position, and each bind helper reads the row the cursor is currently on.
	 */
	private android.database.Cursor cursor;
	private Activity             activity;
	private LayoutInflater       inflater;
	private CircleTransform      avatarTransform;
	private MovementMethod       linkMovement;
	/**
	 * Holds the cursors of the nested follow lists. The key is the follow row's column 0 value,
	 * which is also used as the loader id and as the nested RecyclerView's view id.
	 */
	private CursorLruCache       cache;
	private Resources            resources;
	private LoaderManager        loaderManager;
	/**
	 * Told that the list is empty or has items each time getItemCount runs.
	 */
	private DataStateListener    stateListener;
	private boolean              showLoading;
	/**
	 * Kept as strings because they are used as loader selection arguments and as intent extras.
	 */
	private String               userId;
	private String               source;
	/**
	 * The doc id of the last test card opened through openTest; null until a test card is tapped.
	 */
	private String               activityId;
	/**
	 * The outer list. onLoadFinished looks in it for a nested follow list whose view id equals the
	 * loader id.
	 */
	private RecyclerView         recyclerView;
	/**
	 * Bounds are set once in the constructor, because setCompoundDrawables draws nothing for a
	 * drawable that has no bounds.
	 */
	private Drawable             likeIcon;
	private Drawable             likeIconActive;
	private Drawable             commentIcon;
	/**
	 * Compared with column 13 in bindFollow so that the user's own follow entry reads "You".
	 */
	private String               currentUserId;
	/**
	 * The signed-in user, taken once at construction. showLikerAvatars compares its name with
	 * liker names, so a later change to the user is not seen here.
	 */
	private User                 mUser;
	private int                  greyColor;
	private int                  blueColor;
	/**
	 * Adapter-wide guards that allow at most one pending like and one pending unlike request.
	 * Because the flags are shared, a pending like on one card also ignores like taps on every
	 * other card until LikeCallback clears it.
	 */
	private boolean              likeInFlight;
	private boolean              unlikeInFlight;

	/**
	 * The activity's application context must be a DrarorexApplication, because the constructor
	 * casts it to get the current user.
	 */
	public
	FeedAdapter ( Activity activity, LoaderManager loaderManager, RecyclerView recyclerView, long userId,
			String source, long currentUserId, DataStateListener stateListener )
	{
		this.activity = activity;
		this.loaderManager = loaderManager;
		this.userId = String.valueOf( userId );
		this.source = source;
		this.currentUserId = String.valueOf( currentUserId );
		this.stateListener = stateListener;
		inflater = LayoutInflater.from( activity );
		avatarTransform = new CircleTransform( activity );
		linkMovement = LinkMovementMethod.getInstance();
		resources = activity.getResources();
		this.recyclerView = recyclerView;
		cache = new CursorLruCache( loaderManager );
		likeIcon = ContextCompat.getDrawable( activity, R.drawable.ic_activity_like_icon );
		// Bounds match the drawable's own size, so the icon keeps its natural dimensions when set
		// on the like and comment text views.
		likeIcon.setBounds( 0, 0, likeIcon.getIntrinsicWidth(), likeIcon.getIntrinsicHeight() );
		likeIconActive = ContextCompat.getDrawable( activity, R.drawable.ic_activity_like_icon_blue );
		likeIconActive.setBounds( 0, 0, likeIconActive.getIntrinsicWidth(), likeIconActive.getIntrinsicHeight() );
		commentIcon = ContextCompat.getDrawable( activity, R.drawable.ic_activity_comment_icon );
		commentIcon.setBounds( 0, 0, commentIcon.getIntrinsicWidth(), commentIcon.getIntrinsicHeight() );
		greyColor = ContextCompat.getColor( activity, R.color.grey_dark );
		blueColor = ContextCompat.getColor( activity, R.color.blue );
		mUser = ( (DrarorexApplication) activity.getApplicationContext() ).getUser();
	}

	/**
	 * Returns the doc id that openTest stored, so the host can tell which feed entry led into a
	 * test.
	 */
	public String getActivityId ()
	{
		return activityId;
	}

	/**
	 * Calls one of the listener methods on every call, and RecyclerView calls this often. The
	 * loading row counts only when the cursor has data. Example: 10 rows with showLoading true
	 * gives 11; an empty cursor gives 0 even when showLoading is true.
	 */
	@Override
	public
	int getItemCount ()
	{
		if ( cursor == null || cursor.isClosed() || cursor.getCount() == 0 )
		{
			stateListener.onItemsEmpty();
			return 0;
		}
		stateListener.onItemsAvailable();
		return showLoading ? cursor.getCount() + 1 : cursor.getCount();
	}

	/**
	 * newCursor must be non-null, because an observer is registered on it at once. The nested
	 * follow cursor cache is cleared because its entries came from the old data. A new observer is
	 * added on each swap, and it rebinds the whole list only when the cursor is invalidated.
	 */
	public
	void swapCursor ( android.database.Cursor newCursor )
	{
		cursor = newCursor;
		cache.evictAll();
		cursor.registerDataSetObserver( new DataSetObserver()
		{
			@Override
			public
			void onChanged ()
			{
				super.onChanged();
			}

			@Override
			public
			void onInvalidated ()
			{
				super.onInvalidated();
				notifyDataSetChanged();
			}

		} );
		notifyDataSetChanged();
	}

	/**
	 * Leaves the shared cursor on its last row before returning it. This is harmless for binding,
	 * because every bind moves the cursor to its own position first. Returns null when there is no
	 * open cursor.
	 */
	public
	Cursor getLatestCursor ()
	{
		if ( cursor == null || cursor.isClosed() )
		{
			return null;
		}
		cursor.moveToLast();
		return cursor;
	}

	/**
	 * Maps the activity-type text in column 6 first to a small code and then to a view type, so
	 * that several types can share one layout. Examples: "sm_connection" gives 3 and then
	 * TYPE_VIDEO; "sg_connection" gives 6 and then TYPE_FOLLOW. Column 6 must not be null, because
	 * a switch on a null String throws NullPointerException.
	 */
	@Override
	public
	int getItemViewType ( int position )
	{
		// A closed cursor is only reported here; the method still goes on and reads from it.
		if ( cursor.isClosed() )
		{
			CrashReporter.logException( new Throwable( "Feed adapter get itemviewType cursor closed" ) );
		}
		// Positions past the last data row can only be the loading row.
		if ( showLoading && position >= cursor.getCount() )
		{
			return TYPE_LOADING;
		}
		cursor.moveToPosition( position );
		int viewType;
		// activity type column
		switch ( cursor.getString( 6 ) )
		{
			case "assessment":
				viewType = 0;
				break;
			case "test_series":
				viewType = 1;
				break;
			case "lec_video":
				viewType = 2;
				break;
			case "sm_connection":
				viewType = 3;
				break;
			case "video_suggestion":
				viewType = 4;
				break;
			case "suggestions":
				viewType = 5;
				break;
			case "sg_connection":
				viewType = 6;
				break;
			default:
				viewType = -1;
		}
		// Codes 2 and 3 share the video card, and codes 5 and 6 share the follow card; any other
		// code gives -1.
		switch ( viewType )
		{
			case 0:
				return TYPE_PRACTICE;
			case 1:
				return TYPE_TEST_SERIES;
			case 2:
			case 3:
				return TYPE_VIDEO;
			case 4:
				return TYPE_VIDEO_SUGGESTION;
			case 5:
			case 6:
				return TYPE_FOLLOW;
			default:
				return -1;
		}
	}

	/**
	 * Changes whether the loading row is shown and asks for a rebind at the position that
	 * getItemCount returns for the new flag. That getItemCount call also fires the listener
	 * callbacks.
	 */
	public
	void setShowLoading ( boolean showLoading )
	{
		this.showLoading = showLoading;
		notifyItemChanged( getItemCount() );
	}

	/**
	 * Returns null for a type it does not know, such as the -1 used for an unrecognised activity
	 * type.
	 */
	@Override
	public
	RecyclerView.ViewHolder onCreateViewHolder ( ViewGroup parent, int viewType )
	{
		switch ( viewType )
		{
			case TYPE_FOLLOW:
				return createFollowViewHolder( parent );
			case TYPE_VIDEO:
				return createVideoViewHolder( parent );
			case TYPE_VIDEO_SUGGESTION:
				return createVideoSuggestionsViewHolder( parent );
			case TYPE_TEST_SERIES:
				return createTestSeriesViewHolder( parent );
			case TYPE_PRACTICE:
				return createAssessmentViewHolder( parent );
			case TYPE_LOADING:
				return createLoadingViewHolder( parent );
		}
		return null;
	}

	/**
	 * The loading row is never bound; it only shows the inflated layout.
	 */
	private
	RecyclerView.ViewHolder createLoadingViewHolder ( ViewGroup parent )
	{
		View view = inflater.inflate( R.layout.p_list_loading_view, parent, false );
		return new LoadingViewHolder( view );
	}

	/**
	 * Each follow holder gets its own horizontal nested list and FollowSuggestionsAdapter, created
	 * once per holder. bindNestedFeed and onLoadFinished later cast getAdapter to
	 * FollowSuggestionsAdapter and swap cursors into it, so the adapter must be set here.
	 */
	private
	RecyclerView.ViewHolder createFollowViewHolder ( ViewGroup parent )
	{
		View itemView = inflater.inflate( R.layout.p_feed_follow_item, parent, false );
		FollowHolder followHolder = new FollowHolder( itemView );
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager( activity );
		linearLayoutManager.setOrientation( LinearLayoutManager.HORIZONTAL );
		followHolder.followRecycler.setLayoutManager( linearLayoutManager );
		FollowSuggestionsAdapter adapter = new FollowSuggestionsAdapter( activity, linearLayoutManager );
		followHolder.followRecycler.setAdapter( adapter );
		followHolder.titleView.setMovementMethod( linkMovement );
		return followHolder;
	}

	/**
	 * Sends every clickable part of the card to this adapter's onClick. The comment icon never
	 * changes from row to row, so it is set here once and not on each bind.
	 */
	private
	RecyclerView.ViewHolder createVideoViewHolder ( ViewGroup parent )
	{
		View itemView = inflater.inflate( R.layout.p_feed_video_item, parent, false );
		VideoFeedHolder videoHolder = new VideoFeedHolder( itemView );
		videoHolder.titleView.setMovementMethod( linkMovement );
		videoHolder.thumbnailView.setOnClickListener( this );
		videoHolder.iconView.setOnClickListener( this );
		videoHolder.likesView.setOnClickListener( this );
		videoHolder.commentsView.setOnClickListener( this );
		videoHolder.shareView.setOnClickListener( this );
		videoHolder.likesInfoLayout.setOnClickListener( this );
		videoHolder.commentsNumberView.setOnClickListener( this );
		videoHolder.commentsView.setCompoundDrawables( commentIcon, null, null, null );
		return videoHolder;
	}

	/**
	 * Only the thumbnail is clickable. bindVideoSuggestion gives it the youtube id so that a tap
	 * opens the video player.
	 */
	private
	RecyclerView.ViewHolder createVideoSuggestionsViewHolder ( ViewGroup parent )
	{
		View itemView = inflater.inflate( R.layout.p_video_suggestions, parent, false );
		VideoHolder videoSuggestionHolder = new VideoHolder( itemView );
		videoSuggestionHolder.titleView.setMovementMethod( linkMovement );
		videoSuggestionHolder.thumbnailView.setOnClickListener( this );
		return videoSuggestionHolder;
	}

	/**
	 * The take-test button's id is overwritten with btn_take_test so that onClick routes it to
	 * openTest. A tap on the card view reaches the same method through the card_view case.
	 */
	private
	RecyclerView.ViewHolder createTestSeriesViewHolder ( ViewGroup parent )
	{
		View itemView = inflater.inflate( R.layout.p_feed_testseries_item, parent, false );
		TestStatsHolder testStatsHolder = new TestStatsHolder( itemView );
		testStatsHolder.titleView.setMovementMethod( linkMovement );
		testStatsHolder.takeTestButton.setOnClickListener( this );
		testStatsHolder.takeTestButton.setId( R.id.btn_take_test );
		testStatsHolder.iconView.setOnClickListener( this );
		testStatsHolder.likesView.setOnClickListener( this );
		testStatsHolder.commentsView.setOnClickListener( this );
		testStatsHolder.shareView.setOnClickListener( this );
		testStatsHolder.likesInfoLayout.setOnClickListener( this );
		testStatsHolder.commentsNumberView.setOnClickListener( this );
		testStatsHolder.cardView.setOnClickListener( this );
		testStatsHolder.commentsView.setCompoundDrawables( commentIcon, null, null, null );
		return testStatsHolder;
	}

	/**
	 * The practice button's id is overwritten with btn_start_practice so that onClick routes it to
	 * startPractice.
	 */
	private
	RecyclerView.ViewHolder createAssessmentViewHolder ( ViewGroup parent )
	{
		View itemView = inflater.inflate( R.layout.p_feed_assessment_item, parent, false );
		AchievementFeedHolder assessmentHolder = new AchievementFeedHolder( itemView );
		assessmentHolder.titleView.setMovementMethod( linkMovement );
		assessmentHolder.practiceButton.setOnClickListener( this );
		assessmentHolder.practiceButton.setId( R.id.btn_start_practice );
		cursor.getString( 8 );
		assessmentHolder.iconView.setOnClickListener( this );
		assessmentHolder.likesView.setOnClickListener( this );
		assessmentHolder.commentsView.setOnClickListener( this );
		assessmentHolder.shareView.setOnClickListener( this );
		assessmentHolder.likesInfoLayout.setOnClickListener( this );
		assessmentHolder.commentsNumberView.setOnClickListener( this );

		assessmentHolder.commentsView.setCompoundDrawables( commentIcon, null, null, null );
		return assessmentHolder;
	}

	/**
	 * Reads the columns that most card types share once, then hands off to the bind helper for the
	 * holder's class. Positions past the last row can only be the loading row, which just logs.
	 */
	@Override
	public
	void onBindViewHolder ( RecyclerView.ViewHolder holder, int position )
	{
		if ( position < cursor.getCount() )
		{
			cursor.moveToPosition( position );
			String docId = cursor.getString( 1 );
			String activityActorId = cursor.getString( 4 );
			String goalName = cursor.getString( 9 );
			String displayName = cursor.getString( 8 );
			String timestamp = cursor.getString( 7 );
			// Likes and comments stay as text; the bind helpers parse them with Integer.valueOf,
			// so both columns must hold integer text.
			String likes = cursor.getString( 20 );
			String comments = cursor.getString( 22 );
			// Only the text "true", in any letter case, counts as liked. For example, "TRUE" is
			// liked, and "1" or null is not.
			boolean liked = "true".equalsIgnoreCase( cursor.getString( 21 ) );
			// Only the exact text "1" means the test was attempted; any other value leaves the
			// button on "take test".
			boolean attempted = "1".equals( cursor.getString( 17 ) );
			if ( holder instanceof AchievementFeedHolder )
			{
				bindAssessment( (AchievementFeedHolder) holder, docId, activityActorId, goalName, displayName, timestamp,
						likes, comments, liked );
			}
			else if ( holder instanceof TestStatsHolder )
			{
				bindTestSeries( (TestStatsHolder) holder, docId, activityActorId, goalName, displayName, timestamp,
						likes, comments, liked, attempted );
			}
			else if ( holder instanceof VideoFeedHolder )
			{
				bindVideo( (VideoFeedHolder) holder, docId, activityActorId, goalName, displayName, timestamp, likes,
						comments, liked );
			}
			else if ( holder instanceof FollowHolder )
			{
				bindFollow( (FollowHolder) holder, activityActorId, timestamp );
			}
			else if ( holder instanceof VideoHolder )
			{
				bindVideoSuggestion( (VideoHolder) holder, goalName );
			}
		}
		else if ( holder instanceof LoadingViewHolder )
		{
			Log.e( FeedAdapter.class.getSimpleName(), "Loading" );
		}
	}

	/**
	 * Builds the assessment card: the linked title, the badge row, the stats, the like and comment
	 * summary, and the tags that the click handlers need. If column 2 is empty, it logs a
	 * breadcrumb and returns before touching any view.
	 */
	private
	void bindAssessment ( final AchievementFeedHolder assessmentHolder, String docId, String activityActorId,
			String goalName, final String displayName, String timestamp, String likes, String comments, boolean isLiked )
	{
		cursor.getString( 3 );
		final String chapterSlug = cursor.getString( 15 );
		// Column 27 holds the badge list as JSON. The same variable is later overwritten with the
		// likers JSON from column 26.
		String likers = cursor.getString( 27 );
		if ( StringUtils.isEmpty( cursor.getString( 2 ) ) )
		{
			Crashlytics.log( 0, "feedAdapter-COLUMN_EXAM_PATH", "null" );
			return;
		}
		Glide.with( activity ).load( String.format( ImageUrls.getUserImageUrlFormat( activity ), activityActorId ) )
				.placeholder( R.drawable.placeholder_user_thumb )
				.error( R.drawable.placeholder_user_thumb ).transform( avatarTransform ).into( assessmentHolder.iconView );
		// The profile click (iv_icon) reads this tag to know whose profile to open.
		assessmentHolder.iconView.setTag( R.id.actor_id, activityActorId );
		String titleActor = cursor.getString( 5 );
		String subject = displayName;
		final String practiceChapter = chapterSlug;
		// The lowercased display name is used as the subject part of the practice link.
		final String subjectSlugForAssessment = subject.toLowerCase();
		// Every value is HTML-escaped before it goes into the markup, so a name such as "A<B" is
		// shown as text. Slashes are removed from the exam path, so "/x/y/" becomes "xy" inside
		// the link.
		String titleAssessmentCompleted = String
				.format( "<a href='learnapp://app/profile/%1$s/'><b>%2$s</b></a> practiced <a href='learnapp://app/practice/%3$s/%4$s/%5$s/'><b>%6$s</b></a>",
						escapeHtml( activityActorId ), escapeHtml( titleActor ), escapeHtml( cursor.getString( 2 )
								.replaceAll( "/", "" ) ), escapeHtml( subjectSlugForAssessment ),
						escapeHtml( practiceChapter ), escapeHtml( goalName ) );
		// The JSONArray parse is used only to check that the badge text is a non-empty array. Any
		// parse failure leaves the array null, and the badge row is then hidden.
		JSONArray likersJsonArray = null;
		if ( ! TextUtils.isEmpty( likers ) )
		{
			try
			{
				likersJsonArray = new JSONArray( likers );
			} catch ( Exception jse )
			{

			}
		}
		if ( likersJsonArray != null && likersJsonArray.length() > 0 )
		{
			Gson gson = new Gson();
			Type listType = new TypeToken<ArrayList<Achievement>>()
			{
			}.getType();
			final ArrayList<Achievement> achievements = gson.fromJson( likers, listType );
			List<Achievement> top3Achievements = new ArrayList<>();
			// Each badge gets an icon address built from its category, the screen density folder
			// and its icon name. Only the first three are kept for display.
			for ( int i = 0; i < achievements.size(); i++ )
			{
				achievements.get( i ).setIconUrl(
						"http://assets.example/icons/achievements/v2/" + achievements.get( i ).getCategory() + "/"
								+ AppUtils.getDensityFolder( activity.getResources() ) + "/" + achievements.get( i )
								.getIcon() + ".png" );
				if ( i < 3 )
				{
					top3Achievements.add( achievements.get( i ) );
				}
			}
			// With more than three badges, a fourth "View all" tile is added. Example: 5 badges
			// show 3 icons plus "View all", and the title ends "won 5 badges.".
			if ( achievements.size() > 3 )
			{
				top3Achievements
						.add( new Achievement( "View\nall", "", "#f8f8f8" ) );
			}
			titleAssessmentCompleted += " and won ";
			titleAssessmentCompleted += "<b>" + achievements.size() + " badges.</b>";
			assessmentHolder.showAchievements( top3Achievements );
			// Only a finger-up event with more than three badges opens the full badge screen.
			// Every other touch returns false, so the event passes on to the other handlers.
			assessmentHolder.setAchievementsTouchListener( new View.OnTouchListener()
			{
				@Override
				public
				boolean onTouch ( View v, MotionEvent event )
				{
					if ( event.getAction() == MotionEvent.ACTION_UP
							&& achievements.size() > 3 )
					{
						FeedAssessmentAllBadgesActivity.start( new WeakReference<>( activity ), achievements );
						return true;
					}
					return false;
				}
			} );
		}
		else
		{
			assessmentHolder.hideAchievements();
		}
		Spanned titleSpanned = Html.fromHtml( titleAssessmentCompleted );
		assessmentHolder.titleView.setText( Utils.formatSpanned( titleSpanned ) );
		assessmentHolder.timeView.setText( timestamp );
		assessmentHolder.categoryView.setText( subject );
		assessmentHolder.chapterView.setText( goalName );
		assessmentHolder.questionsAttemptedView
				.setText( cursor.getString( 10 ) );
		assessmentHolder.timeTakenView
				.setText( cursor.getString( 11 ) );
		assessmentHolder.accuracyView.setText( String
				.format( resources.getString( R.string.string_with_percent_symbol ), cursor.getString( 12 ) ) );
		// The like and comment strip is shown when either count is above zero.
		if ( Integer.valueOf( likes ) > 0 || Integer.valueOf( comments ) > 0 )
		{
			assessmentHolder.likeCommentDetails.setVisibility( View.VISIBLE );
		}
		else
		{
			assessmentHolder.likeCommentDetails.setVisibility( View.GONE );
		}
		likers = cursor.getString( 26 );
		if ( Integer.valueOf( likes ) <= 0 )
		{
			assessmentHolder.likesInfoLayout.setVisibility( View.GONE );
		}
		else
		{
			assessmentHolder.likesInfoLayout.setVisibility( View.VISIBLE );
			// The same doc id, count and likers text are stored on both the layout and the
			// statement view, so the liker dialog can be built from either one.
			showLikerAvatars( likers, Integer.valueOf( likes ), assessmentHolder.liker1View,
					assessmentHolder.liker2View, assessmentHolder.liker3View, assessmentHolder.likeStatementView );
			assessmentHolder.likesInfoLayout.setTag( R.id.activity_feed_id, docId );
			assessmentHolder.likesInfoLayout.setTag( R.id.likes, likes );
			assessmentHolder.likesInfoLayout.setTag( R.id.likers_string, likers );
			assessmentHolder.likeStatementView.setTag( R.id.activity_feed_id, docId );
			assessmentHolder.likeStatementView.setTag( R.id.likes, likes );
			assessmentHolder.likeStatementView.setTag( R.id.likers_string, likers );
		}
		if ( Integer.valueOf( comments ) <= 0 )
		{
			assessmentHolder.commentsNumberView.setVisibility( View.GONE );
		}
		else
		{
			assessmentHolder.commentsNumberView.setVisibility( View.VISIBLE );
			// Example: 1 gives "1 Comment", and 2 gives "2 Comments".
			if ( Integer.valueOf( comments ) > 1 )
			{
				assessmentHolder.commentsNumberView.setText( comments + " Comments" );
			}
			else
			{
				assessmentHolder.commentsNumberView.setText( comments + " Comment" );
			}
		}
		// The icon and colour show the stored liked state; a tap on likesView changes them at once
		// in onClick.
		if ( ! isLiked )
		{
			assessmentHolder.likesView.setCompoundDrawables( likeIcon, null, null, null );
			assessmentHolder.likesView.setTextColor( greyColor );
		}
		else
		{
			assessmentHolder.likesView.setCompoundDrawables( likeIconActive, null, null, null );
			assessmentHolder.likesView.setTextColor( blueColor );
		}
		// The tv_likes case in onClick reads these tags to decide between like and unlike and to
		// pass the count and likers to the task.
		assessmentHolder.likesView.setTag( R.id.activity_feed_id, docId );
		assessmentHolder.likesView.setTag( R.id.likes, likes );
		assessmentHolder.likesView.setTag( R.id.is_liked, isLiked );
		assessmentHolder.likesView.setTag( R.id.likers_string, likers );
		// openComments reads these tags, and all four must be set or its toString calls fail.
		assessmentHolder.commentsView.setTag( R.id.activity_feed_id, docId );
		assessmentHolder.commentsView.setTag( R.id.comments, comments );
		assessmentHolder.commentsView.setTag( R.id.likes, likes );
		assessmentHolder.commentsView.setTag( R.id.exam_path,
				cursor.getString( 2 ) );
		assessmentHolder.commentsNumberView.setTag( R.id.activity_feed_id, docId );
		assessmentHolder.commentsNumberView.setTag( R.id.comments, comments );
		assessmentHolder.commentsNumberView.setTag( R.id.likes, likes );
		assessmentHolder.commentsNumberView.setTag( R.id.exam_path,
				cursor.getString( 2 ) );

		// startPractice reads these tags to fill the assessment bundle.
		assessmentHolder.practiceButton
				.setTag( R.id.subject_slug, cursor.getString( 17 ) );
		assessmentHolder.practiceButton
				.setTag( R.id.chapter_slug, chapterSlug );
		assessmentHolder.practiceButton
				.setTag( R.id.exam_path, cursor.getString( 2 ) );
		assessmentHolder.practiceButton.setTag( R.id.goal_name, goalName );
	}

	/**
	 * Builds the test-series card. The button and the card view get the same test tags, because
	 * both routes end in openTest. The attempted flag picks the button label and tells openTest to
	 * open the report.
	 */
	private
	void bindTestSeries ( TestStatsHolder holder, String docId, String activityActorId, String testName,
			String subjectName, String timestamp, String likes, String comments, boolean isLiked, boolean attempted )
	{
		Glide.with( activity )
				.load( String.format( ImageUrls.getUserImageUrlFormat( activity ), activityActorId ) )
				.placeholder( R.drawable.placeholder_user_thumb )
				.error( R.drawable.placeholder_user_thumb )
				.transform( avatarTransform )
				.into( holder.iconView );
		holder.iconView.setTag( R.id.actor_id, activityActorId );
		// All inserted values are escaped; column 15 supplies the test-series name shown in bold.
		String titleTestSeries = String.format(
				"<a href='learnapp://app/profile/%1$s/'><b>%2$s</b></a>"
						+ " attempted " + "<b>%3$s</b>" + " from the " + "<b>%4$s Test Series</b> ",
				escapeHtml( activityActorId ),
				escapeHtml( cursor.getString( 5 ) ),
				escapeHtml( testName ),
				escapeHtml( cursor.getString( 15 ) ) );
		Spanned titleSpanned = Html.fromHtml( titleTestSeries );
		holder.titleView.setText( Utils.formatSpanned( titleSpanned ) );
		// Columns 18 and 19 are shown as month and day and are also passed to openTest as the
		// start month and date.
		holder.monthView.setText( cursor.getString( 18 ) );
		holder.dayView.setText( cursor.getString( 19 ) );
		holder.timeView.setText( timestamp );
		holder.categoryView.setText( subjectName );
		holder.testNameView.setText( testName );
		holder.totalQuestionsView.setText( cursor.getString( 10 ) );
		holder.totalTimeView.setText( cursor.getString( 11 ) );
		holder.totalMarksView.setText( cursor.getString( 12 ) );

		if ( Integer.valueOf( likes ) > 0 || Integer.valueOf( comments ) > 0 )
		{
			holder.likeCommentDetails.setVisibility( View.VISIBLE );
		}
		else
		{
			holder.likeCommentDetails.setVisibility( View.GONE );
		}
		//        set/hide likes complete view
		String likers = cursor.getString( 26 );
		if ( Integer.valueOf( likes ) <= 0 )
		{
			holder.likesInfoLayout.setVisibility( View.GONE );
		}
		else
		{
			holder.likesInfoLayout.setVisibility( View.VISIBLE );
			showLikerAvatars( likers, Integer.valueOf( likes ), holder.liker1View, holder.liker2View, holder.liker3View,
					holder.likeStatementView );
			holder.likesInfoLayout.setTag( R.id.activity_feed_id, docId );
			holder.likesInfoLayout.setTag( R.id.likes, likes );
			holder.likesInfoLayout.setTag( R.id.likers_string, likers );
			holder.likeStatementView.setTag( R.id.activity_feed_id, docId );
			holder.likeStatementView.setTag( R.id.likes, likes );
			holder.likeStatementView.setTag( R.id.likers_string, likers );
		}
		//set hide comments
		if ( Integer.valueOf( comments ) <= 0 )
		{
			holder.commentsNumberView.setVisibility( View.GONE );
		}
		else
		{
			holder.commentsNumberView.setVisibility( View.VISIBLE );
			if ( Integer.valueOf( comments ) > 1 )
			{
				holder.commentsNumberView.setText( comments + " Comments" );
			}
			else
			{
				holder.commentsNumberView.setText( comments + " Comment" );
			}
		}
		if ( ! isLiked )
		{
			holder.likesView.setCompoundDrawables( likeIcon, null, null, null );
			holder.likesView.setTextColor( greyColor );
		}
		else
		{
			holder.likesView.setCompoundDrawables( likeIconActive, null, null, null );
			holder.likesView.setTextColor( blueColor );
		}
		holder.likesView.setTag( R.id.activity_feed_id, docId );
		holder.likesView.setTag( R.id.likes, likes );
		holder.likesView.setTag( R.id.is_liked, isLiked );
		holder.likesView.setTag( R.id.likers_string, likers );
		holder.commentsView.setTag( R.id.activity_feed_id, docId );
		holder.commentsView.setTag( R.id.comments, comments );
		holder.commentsView.setTag( R.id.likes, likes );
		holder.commentsView.setTag( R.id.exam_path,
				cursor.getString( 2 ) );
		holder.commentsNumberView.setTag( R.id.activity_feed_id, docId );
		holder.commentsNumberView.setTag( R.id.comments, comments );
		holder.commentsNumberView.setTag( R.id.likes, likes );
		holder.commentsNumberView.setTag( R.id.exam_path,
				cursor.getString( 2 ) );
		// openTest needs every one of these tags. test_id must be integer text, because openTest
		// parses it with Integer.valueOf.
		holder.takeTestButton.setTag( R.id.test_id,
				cursor.getString( 13 ) );
		holder.takeTestButton.setTag( R.id.test_year,
				cursor.getString( 16 ) );
		holder.takeTestButton.setTag( R.id.course_slug,
				cursor.getString( 2 ) );
		holder.takeTestButton.setTag( R.id.isAttempted, attempted );
		holder.takeTestButton.setTag( R.id.test_name, testName );
		holder.takeTestButton.setTag( R.id.test_start_date, cursor
				.getString( 19 ) );
		holder.takeTestButton.setTag( R.id.test_start_month, cursor
				.getString( 18 ) );
		holder.takeTestButton.setTag( R.id.test_start_year, cursor
				.getString( 16 ) );
		holder.takeTestButton.setTag( R.id.activity_feed_id, docId );
		holder.cardView.setTag( R.id.test_id, cursor.getString( 13 ) );
		holder.cardView.setTag( R.id.test_year, cursor.getString( 16 ) );
		holder.cardView.setTag( R.id.course_slug, cursor.getString( 2 ) );
		holder.cardView.setTag( R.id.isAttempted, attempted );
		holder.cardView.setTag( R.id.test_name, testName );
		holder.cardView.setTag( R.id.test_start_date,
				cursor.getString( 19 ) );
		holder.cardView.setTag( R.id.test_start_month,
				cursor.getString( 18 ) );
		holder.cardView.setTag( R.id.test_start_year,
				cursor.getString( 16 ) );
		holder.cardView.setTag( R.id.activity_feed_id, docId );
		if ( attempted )
		{
			holder.takeTestButton.setText( R.string.viewReport );
		}
		else
		{
			holder.takeTestButton.setText( R.string.take_test );
		}
	}


	/**
	 * Builds the video card. Whether the thumbnail can be played depends on column 6, and the
	 * like, comment and tag setup follows the same pattern as the other card types.
	 */
	private
	void bindVideo ( VideoFeedHolder videoHolder, String docId, String activityActorId, String contentTitle,
			String linkedTitle, String timestamp, String likes, String comments, boolean isLiked )
	{
		String youtubeId = cursor.getString( 13 );
		Glide.with( activity ).load( String.format( ImageUrls.getUserImageUrlFormat( activity ), activityActorId ) )
				.placeholder( R.drawable.placeholder_user_thumb )
				.error( R.drawable.placeholder_user_thumb ).transform( avatarTransform ).into( videoHolder.iconView );
		videoHolder.iconView.setTag( R.id.actor_id, activityActorId );
		String titleVideoWatched = String
				.format( "<a href='learnapp://app/profile/%1$s/'><b>%2$s</b></a> watched a video on <b>%3$s</b>",
						escapeHtml( activityActorId ), escapeHtml( cursor.getString( 5 ) ),
						escapeHtml( contentTitle ) );
		Spanned titleSpanned = Html.fromHtml( titleVideoWatched );
		videoHolder.titleView.setText( Utils.formatSpanned( titleSpanned ) );
		videoHolder.timeView.setText( timestamp );
		videoHolder.categoryView.setText( linkedTitle );
		// lecture videos get no playable thumbnail
		if ( ! "lec_video".equalsIgnoreCase( cursor.getString( 6 ) ) )
		{
			// Changing the view id is what routes a thumbnail tap to the youtube case in onClick;
			// the tags set next are read by that case.
			videoHolder.thumbnailView.setId( R.id.youtube );
			videoHolder.thumbnailView.setTag( R.id.isLocked, false );
			videoHolder.thumbnailView.setTag( R.id.title, contentTitle );
			videoHolder.thumbnailView.setTag( R.id.youtube_video_id_tag, youtubeId );
			videoHolder.thumbnailView.setTag( R.id.youtube_title_tag, contentTitle );
			Glide.with( activity ).load( String.format( ImageUrls.getYoutubeThumbnailUrlFormat( activity ), youtubeId ) )
					.placeholder( R.drawable.video_placeholder )
					.error( R.drawable.video_placeholder ).into( videoHolder.thumbnailView );
		}
		else
		{
			// A holder last bound to another video row drops that row's thumbnail and click id.
			videoHolder.thumbnailView.setId( R.id.youtube_thumbnail_view );
			// Cancels any pending image request on this view, so an image still loading for an
			// earlier row cannot appear later.
			Glide.clear( videoHolder.thumbnailView );
			videoHolder.thumbnailView.setImageDrawable( null );
		}
		if ( Integer.valueOf( likes ) > 0 || Integer.valueOf( comments ) > 0 )
		{
			videoHolder.likeCommentDetails.setVisibility( View.VISIBLE );
		}
		else
		{
			videoHolder.likeCommentDetails.setVisibility( View.GONE );
		}
		//        set/hide likes complete view
		String likers = cursor.getString( 26 );
		if ( Integer.valueOf( likes ) <= 0 )
		{
			videoHolder.likesInfoLayout.setVisibility( View.GONE );
		}
		else
		{
			videoHolder.likesInfoLayout.setVisibility( View.VISIBLE );
			showLikerAvatars( likers, Integer.valueOf( likes ), videoHolder.liker1View, videoHolder.liker2View,
					videoHolder.liker3View, videoHolder.likeStatementView );
			videoHolder.likesInfoLayout.setTag( R.id.activity_feed_id, docId );
			videoHolder.likesInfoLayout.setTag( R.id.likes, likes );
			videoHolder.likesInfoLayout.setTag( R.id.likers_string, likers );
			videoHolder.likeStatementView.setTag( R.id.activity_feed_id, docId );
			videoHolder.likeStatementView.setTag( R.id.likes, likes );
			videoHolder.likeStatementView.setTag( R.id.likers_string, likers );
		}
		//set hide comments
		if ( Integer.valueOf( comments ) <= 0 )
		{
			videoHolder.commentsNumberView.setVisibility( View.GONE );
		}
		else
		{
			videoHolder.commentsNumberView.setVisibility( View.VISIBLE );
			if ( Integer.valueOf( comments ) > 1 )
			{
				videoHolder.commentsNumberView.setText( comments + " Comments" );
			}
			else
			{
				videoHolder.commentsNumberView.setText( comments + " Comment" );
			}
		}
		if ( ! isLiked )
		{
			videoHolder.likesView.setCompoundDrawables( likeIcon, null, null, null );
			videoHolder.likesView.setTextColor( greyColor );
		}
		else
		{
			videoHolder.likesView.setCompoundDrawables( likeIconActive, null, null, null );
			videoHolder.likesView.setTextColor( blueColor );
		}
		videoHolder.videoTitleView.setText( contentTitle );
		// likesView gets no likers_string tag here, so the tv_likes click falls back to an empty
		// likers string for video cards.
		videoHolder.likesView.setTag( R.id.activity_feed_id, docId );
		videoHolder.likesView.setTag( R.id.likes, likes );
		videoHolder.likesView.setTag( R.id.is_liked, isLiked );

		//props of commentsView
		videoHolder.commentsView.setTag( R.id.activity_feed_id, docId );
		videoHolder.commentsView.setTag( R.id.comments, comments );
		videoHolder.commentsView.setTag( R.id.likes, likes );
		videoHolder.commentsView.setTag( R.id.exam_path,
				cursor.getString( 2 ) );
		videoHolder.commentsNumberView.setTag( R.id.activity_feed_id, docId );
		videoHolder.commentsNumberView.setTag( R.id.comments, comments );
		videoHolder.commentsNumberView.setTag( R.id.likes, likes );
		videoHolder.commentsNumberView.setTag( R.id.exam_path,
				cursor.getString( 2 ) );
	}

	/**
	 * Fills a suggested-video card: the app icon, the title from column 16, and a thumbnail that
	 * opens the player through the youtube case in onClick.
	 */
	private
	void bindVideoSuggestion ( VideoHolder videoSuggestionHolder, String subjectName )
	{
		String youtubeId = cursor.getString( 13 );
		videoSuggestionHolder.iconView.setImageResource( R.drawable.ic_drarorex_launcher );
		videoSuggestionHolder.titleView
				.setText( cursor.getString( 16 ) );
		videoSuggestionHolder.thumbnailView.setId( R.id.youtube );
		videoSuggestionHolder.thumbnailView.setTag( R.id.youtube_video_id_tag, youtubeId );
		videoSuggestionHolder.thumbnailView.setTag( R.id.youtube_title_tag, subjectName );
		Glide.with( activity ).load( String.format( ImageUrls.getYoutubeThumbnailUrlFormat( activity ), youtubeId ) )
				.placeholder( R.drawable.video_placeholder )
				.error( R.drawable.video_placeholder ).into( videoSuggestionHolder.thumbnailView );
		videoSuggestionHolder.videoTitleView.setText( subjectName );
	}

	/**
	 * activityCount is the timestamp column passed in by onBindViewHolder. When it is "0", the
	 * card shows a plain follow icon and hides the time. Otherwise it shows the actor's avatar and
	 * the time text.
	 */
	private
	void bindFollow ( FollowHolder followHolder, String actorId, String activityCount )
	{
		if ( "0".equalsIgnoreCase( activityCount ) )
		{
			followHolder.iconView.setImageResource( R.drawable.ic_follow_button );
		}
		else
		{
			Glide.with( activity )
					.load( String.format( ImageUrls.getUserImageUrlFormat( activity ), actorId ) )
					.placeholder( R.drawable.placeholder_user_thumb )
					.error( R.drawable.placeholder_user_thumb )
					.transform( avatarTransform )
					.into( followHolder.iconView );
		}
		// The actor id is stored on the nested list as its plain tag.
		followHolder.followRecycler.setTag( actorId );
		String titleActor = cursor.getString( 5 );
		String titleFollower;
		// Column 13 is the followed user's id; if it equals the current user's id, ignoring case,
		// the title says "You".
		if ( currentUserId.equalsIgnoreCase( cursor.getString( 13 ) ) )
		{
			titleFollower = "You";
		}
		else
		{
			titleFollower = cursor.getString( 15 );
		}
		Spanned titleSpanned;
		// When column 16 reads "0 other people", the title leaves out the " and ..." part;
		// otherwise column 16 is added in bold.
		if ( "0 other people"
				.equalsIgnoreCase( cursor.getString( 16 ) ) )
		{
			titleSpanned = Html.fromHtml( String
					.format( "<a href='learnapp://app/profile/%1$s/'><b>%2$s</b></a>"
									+ " followed " + "<a href='learnapp://app/profile/%3$s/'><b>%4$s</b></a>", escapeHtml( actorId ),
							escapeHtml( titleActor ), escapeHtml( cursor.getString( 13 ) ),
							escapeHtml( titleFollower ) ) );
		}
		else
		{
			titleSpanned = Html.fromHtml( String
					.format( "<a href='learnapp://app/profile/%1$s/'><b>%2$s</b></a>"
									+ " followed " + "<a href='learnapp://app/profile/%3$s/'><b>%4$s</b></a> and <b>%5$s</b>",
							escapeHtml( actorId ), escapeHtml( titleActor ), escapeHtml( cursor.getString( 13 ) ),
							escapeHtml( titleFollower ), escapeHtml( cursor.getString( 16 ) ) ) );
		}
		// When column 5 is null, the linked title is replaced by the plain suggestions string.
		if ( titleActor != null )
		{
			followHolder.titleView.setText( Utils.formatSpanned( titleSpanned ) );
		}
		else
		{
			followHolder.titleView.setText( activity.getResources().getString( R.string.suggestions ) );
		}
		if ( ! "0".equalsIgnoreCase( activityCount ) )
		{
			followHolder.timeView.setVisibility( View.VISIBLE );
			followHolder.timeView.setText( activityCount );
		}
		else
		{
			followHolder.timeView.setVisibility( View.GONE );
		}
		// Column 0 becomes the nested list's id and loader id, and column 17 is the timestamp used
		// to select its rows.
		bindNestedFeed( cursor.getInt( 0 ), followHolder.followRecycler, actorId,
				cursor.getString( 17 ) );
	}

	/**
	 * Null stays null, and String.format then prints it as "null". Otherwise the value is
	 * HTML-encoded; for example, "A&B" becomes "A&amp;B".
	 */
	private static
	String escapeHtml ( String value )
	{
		return value == null ? null : TextUtils.htmlEncode( value );
	}

	/**
	 * The id is used three ways: as the cache key, as the nested view's id, and as the loader id.
	 * On a cache miss, null is swapped in first so a recycled holder does not keep another row's
	 * suggestions, and then a loader is started. initLoader reuses a loader that already has this
	 * id and does not start a new one.
	 */
	private
	void bindNestedFeed ( int id, RecyclerView nestedRecyclerView, String actorId, String timestamp )
	{
		Cursor followCursor = (Cursor) cache.get( id );
		( (FollowSuggestionsAdapter) nestedRecyclerView.getAdapter() ).swapCursor( followCursor );
		// onLoadFinished finds this nested list through findViewById with the same id.
		nestedRecyclerView.setId( id );
		if ( followCursor == null )
		{
			Bundle bundle = new Bundle();
			bundle.putString( "timestamp", timestamp );
			bundle.putString( "actor_id", actorId );
			loaderManager.initLoader( id, bundle, this );
		}
	}

	/**
	 * Handles a click by the clicked view's id and reads everything it needs from that view's
	 * tags. The API service is built on every click, even when the tap does not need it.
	 */
	@Override
	public
	void onClick ( View v )
	{
		ApiService apiService = ApiClient.createService( ApiService.class,
				ApiClient.getClient( activity, PreferenceDataHelper.getInstance( activity ) ) );
		switch ( v.getId() )
		{
			case R.id.btn_take_test:
				openTest( v );
				break;
			case R.id.youtube:
				// These tags are set only on thumbnails whose id was changed to youtube, in
				// bindVideo and bindVideoSuggestion.
				String youtube_title = v.getTag( R.id.youtube_title_tag ).toString();
				AnalyticsHelper
						.trackTap( "activity_feed", "watch_video", new String[] { "ui_context", youtube_title } );
				Intent intent = new Intent( activity, ChapterStudyMaterialVideo.class );
				intent.putExtra( "video_id", v.getTag( R.id.youtube_video_id_tag ).toString() );
				intent.putExtra( "video_title", youtube_title );
				activity.startActivity( intent );
				break;
			case R.id.iv_icon:
				Utils.openProfile( activity, v.getTag( R.id.actor_id ).toString() );
				break;

			// Builds the dialog title from the likes tag and turns the likers JSON into ContactDto
			// entries for the dialog.
			case R.id.likes_info_layout:
				String numberOfLikes = v.getTag( R.id.likes ).toString();

				// Example: "1" uses the singular like string, and "3" uses the plural.
				String titleDialogFragment = ( Integer.valueOf( numberOfLikes ) > 1 )
						? numberOfLikes + " " + activity.getResources().getString( R.string.likes )
						: numberOfLikes + " " + activity.getResources().getString( R.string.like );
				FeedLikerDialogFragment feedLikerDialogFragment =
						FeedLikerDialogFragment.newInstance( titleDialogFragment, (List<ContactDto>) new Gson().fromJson( v.getTag( R.id.likers_string ).toString(), new TypeToken<List<ContactDto>>(){}.getType() ) );
				feedLikerDialogFragment.show( ( (AppCompatActivity) activity ).getSupportFragmentManager(),
						feedLikerDialogFragment.getClassName() );
				break;
			case R.id.comments_number_tv:
			case R.id.tv_comments:
				openComments( v );
				break;

			// Handles a like or unlike tap. The icon and colour change before the request is sent,
			// and the likes tag is moved up or down by one. Each branch does nothing while a
			// request of the same kind is pending.
			case R.id.tv_likes:
				TextView likeTextView = (TextView) v;
				int likesS = Integer.valueOf( v.getTag( R.id.likes ).toString() );
				boolean isLiked = Boolean.valueOf( v.getTag( R.id.is_liked ).toString() );
				String likers = ( v.getTag( R.id.likers_string ) != null ) ? v.getTag( R.id.likers_string ).toString()
						: "";
				String activityFeedId = v.getTag( R.id.activity_feed_id ).toString();
				if ( isLiked )
				{
					if ( ! unlikeInFlight )
					{
						unlikeInFlight = true;
						AnalyticsHelper.trackTap( "activity_feed", "unlike", new String[] { "" } );
						likeTextView.setCompoundDrawables( likeIcon, null, null, null );
						likeTextView.setTextColor( greyColor );
						// The tag now holds an Integer where the bind methods store a String;
						// toString reads both. Example: a liked post with "4" likes becomes 3.
						v.setTag( R.id.likes, likesS - 1 );
						Map<String, String> likeParams =
								new ArrayMap<>();
						likeParams.put( "activity_doc_id", activityFeedId );
						Call<ResponseBody> unlikeCall = apiService
								.unlikePost( likeParams );
						// The task gets the count from before the tap and the likers text.
						// UnlikeCallback runs it only after the server call succeeds.
						FeedUnlikeTask unlikeTask = new FeedUnlikeTask( activity, likeParams, likesS, likers );
						unlikeCall.enqueue( new UnlikeCallback( unlikeTask ) );
					}
				}
				else
				{
					if ( ! likeInFlight )
					{
						likeInFlight = true;
						AnalyticsHelper
								.trackTap( "activity_feed", "like", new String[] { "" } );

						// Video cards carry no likers tag, so an empty string is used for them.
						String likerValue = ( v.getTag( R.id.likers_string ) != null )
								? v.getTag( R.id.likers_string ).toString() : "";
						likeTextView.setCompoundDrawables( likeIconActive, null, null, null );
						likeTextView.setTextColor( blueColor );
						v.setTag( R.id.likes, likesS + 1 );
						Map<String, String> likeParams =
								new ArrayMap<>();
						likeParams.put( "activity_doc_id", activityFeedId );
						Call<ResponseBody> unlikeCall = apiService
								.likePost( likeParams );
						// ActivityLiker gets the count from before the tap; LikeCallback runs it
						// only when the request succeeds.
						ActivityLiker likeTask = new ActivityLiker( activity, likeParams, likesS, likerValue );
						unlikeCall.enqueue( new LikeCallback( likeTask ) );
					}
				}
				break;
			case R.id.btn_start_practice:
				startPractice( v );
				break;
			// A tap on the test card opens the test just as the take-test button does.
			case R.id.card_view:
				openTest( v );
		}
	}

	/**
	 * Returns without doing anything when the view has no course_slug tag. Otherwise it records
	 * activityId and opens the test overview. The attempted flag sets both "attempted" and
	 * "open_report", so an attempted test opens on its report.
	 */
	private
	void openTest ( View view )
	{
		if ( view.getTag( R.id.course_slug ) == null )
		{
			return;
		}
		AnalyticsHelper.trackTap( "activity_feed", "take_test", new String[] { "" } );
		activityId = view.getTag( R.id.activity_feed_id ).toString();
		Boolean haveAttempted = (Boolean) view.getTag( R.id.isAttempted );
		Intent intent = new Intent( activity, TestOverViewActivity.class );
		intent.putExtra( "testSeriesCourseSlug", view.getTag( R.id.course_slug ).toString() );
		intent.putExtra( "testSeriesType", 1 );
		intent.putExtra( "attempted", haveAttempted );
		intent.putExtra( "isLocked", false );
		intent.putExtra( "testName", view.getTag( R.id.test_name ).toString() );
		intent.putExtra( "open_report", haveAttempted );
		intent.putExtra( "date", view.getTag( R.id.test_start_date ).toString() );
		intent.putExtra( "month", view.getTag( R.id.test_start_month ).toString() );
		intent.putExtra( "year", view.getTag( R.id.test_start_year ).toString() );
		intent.putExtra( "start_time", "" );
		intent.putExtra( "end_time", "" );
		// test_id must be integer text; Integer.valueOf throws NumberFormatException if it is not.
		intent.putExtra( "test_id", Integer.valueOf( view.getTag( R.id.test_id ).toString() ) );
		activity.startActivity( intent );
	}

	/**
	 * Opens the comment screen for the tapped card, passing the feed id, the counts and the exam
	 * path from tags, and the feed's user id and source from this adapter.
	 */
	private
	void openComments ( View view )
	{
		AnalyticsHelper.trackTap( "activity_feed", "comments", new String[] { "" } );
		Intent intent = new Intent( activity, FeedCommentActivity.class );
		intent.putExtra( "feed_id", view.getTag( R.id.activity_feed_id ).toString() );
		intent.putExtra( "no_of_comments",
				view.getTag( R.id.comments ).toString() );
		intent.putExtra( "no_of_likes", view.getTag( R.id.likes ).toString() );
		intent.putExtra( "user_id", userId );
		intent.putExtra( "source", source );
		intent.putExtra( "exam_path", view.getTag( R.id.exam_path ).toString() );
		activity.startActivity( intent );
	}

	/**
	 * Parses the stored user JSON again on every call, and returns null when no user is stored.
	 */
	@Nullable
	private
	AccessFlags getAccessFlags ()
	{
		PreferenceDataHelper helper = PreferenceDataHelper.getInstance( activity );
		String userJson = helper.getUserJson();
		User user = new Gson().fromJson( userJson, User.class );
		if ( user != null )
		{
			return user.getAccessFlags();
		}
		return null;
	}

	private
	void startPractice ( View v )
	{
		AnalyticsHelper.trackTap( "activity_feed", "start_practice", new String[] { "" } );
		// When there are no access flags, practice counts as open. getAccessFlags runs twice here,
		// so the stored JSON is parsed twice.
		boolean isPracticeAccessible = getAccessFlags() != null ? getAccessFlags().isPracticeAccessible() : true;
		Bundle bundle = new Bundle();
		bundle.putString( "course_slug", v.getTag( R.id.exam_path ).toString() );
		bundle.putString( "subject_slug", v.getTag( R.id.subject_slug ).toString() );
		bundle.putString( "chapter_slug", v.getTag( R.id.chapter_slug ).toString() );
		bundle.putString( "GOAL_NAME", v.getTag( R.id.goal_name ).toString() );
		bundle.putBoolean( "is_chapter_assessment_true", true );
		if ( isPracticeAccessible )
		{
			Intent intent = new Intent();
			intent.setClass( activity, AssessmentActivity.class );
			intent.putExtras( bundle );
			// The result for request code 10000 goes to the host activity's onActivityResult, not
			// to this adapter.
			ActivityCompat.startActivityForResult( activity, intent, 10000, null );
		}
		else
		{
			showLockedGoalMessage();
		}
	}

	/**
	 * Logs the locked tap and then opens the unlock screen for the "Goal" type.
	 */
	private
	void showLockedGoalMessage ()
	{
		AnalyticsHelper.trackTap( "about_this_chapter", "locked_goal", new String[] { "" } );
		Utils.openUnlockScreen( new WeakReference<Activity>( activity ), "Goal" );
	}

	/**
	 * params is the bundle built in bindNestedFeed. The four selection arguments are given in the
	 * same order as the placeholders.
	 */
	@Override
	public
	Loader<Cursor> onCreateLoader ( int id, Bundle params )
	{
		String timestamp = params.getString( "timestamp" );
		String actorId = params.getString( "actor_id" );
		return new CursorLoader(
				activity,
				ActivityFeedUris.FollowUris.uri,
				null,
				"actor_id=? AND full_time_stamp=? AND user_id=? AND source=?",
				new String[] { actorId, timestamp, userId, source },
				null );
	}

	/**
	 * Caches the loaded cursor under the loader id. If a nested list with that view id is on
	 * screen, the cursor goes straight into its adapter. Otherwise the outer adapter is asked to
	 * rebind the position equal to the id. Both notifications are skipped while a layout pass is
	 * running, because RecyclerView does not allow adapter updates during layout.
	 */
	@Override
	public
	void onLoadFinished ( Loader<Cursor> loader, Cursor data )
	{
		int id = loader.getId();
		cache.put( id, data );
		RecyclerView followRecycler = (RecyclerView) recyclerView.findViewById( id );
		if ( followRecycler != null )
		{
			FollowSuggestionsAdapter followAdapter = ( (FollowSuggestionsAdapter) followRecycler.getAdapter() );
			followAdapter.swapCursor( data );
			if ( ! followRecycler.isComputingLayout() )
			{
				followAdapter.notifyDataSetChanged();
			}
		}
		else
		{
			if ( ! recyclerView.isComputingLayout() )
			{
				recyclerView.getAdapter().notifyItemChanged( id );
			}
		}
	}

	/**
	 * Nothing is done on reset, so cached cursors stay in the cache until the next swapCursor
	 * clears it.
	 */
	@Override
	public
	void onLoaderReset ( Loader<Cursor> loader )
	{

	}

	/**
	 * Shows up to three liker avatars and builds the like sentence. The first liker's name, or
	 * "You" when it matches the current user's name ignoring case, starts the sentence, and the
	 * second liker adds " & (count-1) other". Example: 5 likes from Ann and Bob gives "Ann & 4
	 * other". A JSON error stops the loop and keeps whatever was built so far.
	 */
	private
	void showLikerAvatars ( String likersJson, int likeCount, AppCompatImageView firstLikerView,
			AppCompatImageView secondLikerView, AppCompatImageView thirdLikerView, TextView likeStatementView )
	{
		firstLikerView.setVisibility( View.GONE );
		secondLikerView.setVisibility( View.GONE );
		thirdLikerView.setVisibility( View.GONE );
		String likeStatement = null;
		try
		{
			JSONArray likersArray = new JSONArray( likersJson );
			// at most three liker avatars are shown
			for ( int i = 0; i < likersArray.length() && i < 3; i++ )
			{
				JSONObject liker = likersArray.getJSONObject( i );
				if ( i == 0 )
				{
					firstLikerView.setVisibility( View.VISIBLE );
					Glide.with( activity )
							.load( String.format( ImageUrls.getUserImageUrlFormat( activity ), liker.getString( "id" ) ) )
							.placeholder( R.drawable.placeholder_user_thumb )
							.error( R.drawable.placeholder_user_thumb )
							.transform( avatarTransform )
							.into( firstLikerView );
					// mUser and its name must not be null; the comparison ignores case.
					if ( mUser.getName().equalsIgnoreCase( liker.getString( "name" ) ) )
					{
						likeStatement = "You";
					}
					else
					{
						likeStatement = liker.getString( "name" );
					}
				}
				else if ( i == 1 )
				{
					secondLikerView.setVisibility( View.VISIBLE );
					Glide.with( activity )
							.load( String.format( ImageUrls.getUserImageUrlFormat( activity ), liker.getString( "id" ) ) )
							.placeholder( R.drawable.placeholder_user_thumb )
							.error( R.drawable.placeholder_user_thumb )
							.transform( avatarTransform )
							.into( secondLikerView );
					likeStatement = likeStatement + " & " + ( likeCount - 1 ) + " other";
				}
				else if ( i == 2 )
				{
					thirdLikerView.setVisibility( View.VISIBLE );
					Glide.with( activity )
							.load( String.format( ImageUrls.getUserImageUrlFormat( activity ), liker.getString( "id" ) ) )
							.placeholder( R.drawable.placeholder_user_thumb )
							.error( R.drawable.placeholder_user_thumb )
							.transform( avatarTransform )
							.into( thirdLikerView );
				}
			}
		} catch ( JSONException ignored )
		{
		}
		// With one like or fewer and no parsed liker, the text falls back to "You". With more
		// likes and nothing parsed, the statement stays null and the view shows no text.
		if ( likeCount > 1 )
		{
			likeStatementView.setText( likeStatement );
		}
		else
		{
			likeStatementView.setText( likeStatement == null ? "You" : likeStatement );
		}
	}

	/**
	 * Told whether the feed has rows. RecyclerView calls getItemCount often, so these methods run
	 * often and repeatedly with the same state.
	 */
	public
	interface DataStateListener
	{

		void onItemsEmpty ();

		void onItemsAvailable ();

	}

	/**
	 * Holds the spinner row; onBindViewHolder only logs for it.
	 */
	@EvdezoInclude
	public static
	class LoadingViewHolder extends RecyclerView.ViewHolder
	{

		public
		LoadingViewHolder ( View itemView )
		{
			super( itemView );
		}
	}

	/**
	 * An inner class, so it can clear likeInFlight and use the activity. On error it shows a toast
	 * and rebinds every row from the cursor, which replaces the early like icon and count tag with
	 * the stored values. On success it runs the like task and leaves the changed view as it is.
	 */
	@EvdezoInclude
	private
	class LikeCallback extends JsonResponseCallback
	{

		private ActivityLiker request;

		public
		LikeCallback ( ActivityLiker request )
		{
			this.request = request;
		}

		@Override
		protected
		void showError ( String message )
		{
			Toast.makeText( activity, R.string.feed_like_failure, Toast.LENGTH_SHORT ).show();
			likeInFlight = false;
			notifyDataSetChanged();
		}

		@Override
		protected
		void showSuccess ( JSONObject jsonObject )
		{
			// The liker task runs only after the server accepts the like, and only then is the
			// flag cleared.
			request.likeActivity();
			likeInFlight = false;
		}
	}

	/**
	 * Mirrors LikeCallback for unlikes. On error it shows a toast, clears unlikeInFlight and
	 * rebinds all rows; on success it runs the unlike task and then clears the flag.
	 */
	@EvdezoInclude
	private
	class UnlikeCallback extends JsonResponseCallback
	{

		private FeedUnlikeTask request;

		public
		UnlikeCallback ( FeedUnlikeTask request )
		{
			this.request = request;
		}

		@Override
		protected
		void showError ( String message )
		{
			Toast.makeText( activity, R.string.feed_unlike_failure, Toast.LENGTH_SHORT ).show();
			unlikeInFlight = false;
			notifyDataSetChanged();
		}

		@Override
		protected
		void showSuccess ( JSONObject jsonObject )
		{
			request.execute();
			unlikeInFlight = false;
		}
	}
}
