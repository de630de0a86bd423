/*
 * Shows one challenge's details and lets the user join it. onCreate reads the school and habits
 * flags, records a screen view and asks for contacts permission unless the screen came from
 * school. It then either reads the challenge from the intent in loadChallenge or follows a deep
 * link through handleDeepLinkOrExit and onId. Those paths either bind a parcelled challenge
 * directly through showOpenChallenges or hand an id to the presenter. The stored openChallenge is
 * the state shared by the click handlers: startChallenge reads it to start the test tool, start
 * the contact-fetch service, send a local "challenge taken" broadcast and close the screen.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.branch.AppSession;
import ixvirio.togyah.app.branch.BranchSessionActivity;
import ixvirio.togyah.app.branch.DeepLinkIdResolver;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesReportActivity;
import ixvirio.togyah.app.newDesign.tests.challenges.dialog.ParticipantLeaderboardDialog;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Marks;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Test;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengeDetailPresenter;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.services.FetchContactInfoForChallanges;
import ixvirio.togyah.app.newDesign.tests.challenges.views.OpenChallengesView;
import ixvirio.togyah.app.testSeries.test.TestToolActivity;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import drarorex.library.TextView.TextViewPlus;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.List;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.PermissionCallback;
import drarorex.library.utils.PermissionHelper;

/**
 * Screen for a single challenge. The challenge comes from one of four places: a parcelable extra,
 * a numeric id extra, the second segment of the intent's URI path, or a deep-link bundle. Every
 * method here first asks EvdezoCrashReporter for a patch. If a patch exists and does not call
 * super, the patch runs in place of the method body, and its result is returned where there is
 * one.
 */
@EvdezoInclude
public class ChallengeInfoActivity extends BranchSessionActivity<ChallengeDetailPresenter> implements DeepLinkIdResolver.IdListener, OpenChallengesView, PermissionCallback

{

  @BindView(R.id.tv_chapter_name)
  TextViewPlus chapterNameTv;
  @BindView(R.id.tv_challenge_name)
  TextViewPlus challengeNameTv;
  @BindView(R.id.tv_challenge_difficulty)
  TextViewPlus challengeDiffTv;
  @BindView(R.id.iv_challenge_difficulty)
  AppCompatImageView challengeDiffIv;
  @BindView(R.id.iv_challenge_expiry)
  AppCompatImageView challengeExpiryIv;
  @BindView(R.id.tv_challenge_expiry)
  TextViewPlus challengeExpiryTv;
  @BindView(R.id.iv_challenge_participants)
  AppCompatImageView challengeParticipantIv;
  @BindView(R.id.tv_challenge_participants)
  TextViewPlus challengeParticipantTv;
  @BindView(R.id.iv_profile_pic)
  AppCompatImageView profilePicIv;
  @BindView(R.id.iv_status)
  AppCompatImageView statusIv;
  @BindView(R.id.tv_worst_zone)
  TextViewPlus topScorerTv;
  @BindView(R.id.tv_top_score)
  TextViewPlus topScoreTv;
  @BindView(R.id.btn_join_cahallenge)
  FrameLayout joinChallengeBtn;
  @BindView(R.id.snackbar_picker)
  RelativeLayout parent;
  @BindView(R.id.rl_part)
  RelativeLayout participantInfoLayout;
  /**
   * The challenge currently shown. It is set by the parcelable path of loadChallenge, by
   * showOpenChallenges and by hideOpenChallenges. startChallenge, broadcastChallengeTaken and
   * participantInfoClicked read it. While it is still null, tapping join only shows the
   * no_challenge toast.
   */
  private OpenChallenges openChallenge;
  /**
   * Id of the challenge to load, where 0 means none was found. It comes from the "challenge_id"
   * extra, the second URI path segment, or a deep-link id passed to onId.
   */
  private long challengeId;
  /**
   * Created in onCreate before requestContactsPermission runs, so it must be set up before any
   * permission call. It holds this activity weakly and uses it as the PermissionCallback that
   * receives the results.
   */
  private PermissionHelper permissionHelper;
  /**
   * Read from the "is_from_school" extra in onCreate and false when absent. It chooses the
   * analytics screen name, skips the contacts request and is passed into the presenter by
   * initSession.
   */
  private boolean isFromSchool;
  /**
   * Read from the "is_from_habits" extra. It is only forwarded to the test tool in startTestTool.
   */
  private boolean isFromHabits;

  /**
   * Each call that reaches the body builds a fresh presenter through initSession rather than
   * returning a cached one.
   */
  @Override
  public ChallengeDetailPresenter getPresenter () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "b", null);
    if (patch != null && !patch.callSuper ()) {
      return (ChallengeDetailPresenter) patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
          .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
          .setArguments (new Object[0]).toPatchJoinPoint ());
    }
    return initSession ();
  }

  @Override
  public void onCreate (Bundle savedInstanceState) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "onCreate", Bundle.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {savedInstanceState})
          .toPatchJoinPoint ());
      return;
    }
    // The base onCreate runs first. The intent flags below are read after it, so anything the base
    // does during its own onCreate still sees both flags as false.
    super.onCreate (savedInstanceState);
    PreferenceDataHelper preferences = PreferenceDataHelper.getInstance (this);
    // The helper has to exist before requestContactsPermission on the school-less path below;
    // otherwise that call would dereference a null field.
    this.permissionHelper = new PermissionHelper (new WeakReference<> (this), this, preferences);
    if (getIntent () != null) {
      this.isFromSchool = getIntent ().getBooleanExtra ("is_from_school", false);
      this.isFromHabits = getIntent ().getBooleanExtra ("is_from_habits", false);
    }
    // School launches are tracked under their own screen name so they can be told apart from the
    // normal info screen.
    if (isFromSchool) {
      AnalyticsHelper.trackView ("challenge_school_profile", "");
    } else {
      AnalyticsHelper.trackView ("challenges_info_screen", "");
    }
    if (!isFromSchool) {
      requestContactsPermission ();
    }
    // isDeepLinkMissing comes from the base session activity. A normal launch reads the intent,
    // and anything else is treated as a deep link.
    if (isDeepLinkMissing ()) {
      //handle normal use
      loadChallenge ();
    }
    else {
      //handle deep link
      handleDeepLinkOrExit ();
    }
  }

  private void loadChallenge () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "k", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // When shouldStartSession is false, the source is chosen in this order: a parcelled challenge,
    // then the "challenge_id" extra, then the URI path. Otherwise the id is resolved from the
    // bundle stored in AppSession.
    if (!shouldStartSession ()) {
      openChallenge = getIntent ().getParcelableExtra ("open_challenge");
      if (openChallenge == null) {
        challengeId = getIntent ().getLongExtra ("challenge_id", 0);
        if (challengeId == 0) {
          Uri uri = getIntent ().getData ();
          // Segment 1 is the second path segment. For a path of /challenge/123 the segments are
          // ["challenge", "123"], so the id becomes 123. A path with one segment or fewer leaves
          // the id at 0.
          if (uri != null && uri.getPath () != null && uri.getPathSegments ().size () > 1) {
            try {
              challengeId = Long.parseLong (uri.getPathSegments ().get (1));
            }
            catch (NumberFormatException exception) {
              // A non-numeric segment is only logged. challengeId then stays 0, and 0 is what the
              // presenter is asked to load.
              Log.e (ChallengeInfoActivity.class.getName (), exception.getMessage ());
            }
          }
        }
        getPresenter2 ().loadChallenge (challengeId);
      }
      else {
        // A parcelled challenge is already complete, so it is given to the presenter and bound at
        // once without loading anything by id.
        getPresenter2 ().setChallenge (openChallenge);
        showOpenChallenges (openChallenge);
      }
    }
    else {
      //handle autolink
      setupFromBundle (AppSession.getInstance ().getDeepLinkBundle ());
    }
  }

  private void setupFromBundle (Bundle bundle) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "a", Bundle.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {bundle})
          .toPatchJoinPoint ());
      return;
    }
    // The resolver is given this activity as its IdListener, so the outcome arrives through onId
    // or onMissingId below.
    DeepLinkIdResolver resolver = new DeepLinkIdResolver (bundle, this);
    resolver.resolve ();
  }

  private void handleDeepLinkOrExit () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "m", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // The auto-link bundle is stored in AppSession before anything else so that session-based code
    // can read the same bundle later.
    Bundle deepLinkBundle = getAutoLinkBundle ();
    AppSession.getInstance ().setDeepLinkBundle (deepLinkBundle);
    if (isDeepLinkFound ()) {
      try {
        // The id is read from Branch's latest referring parameters. optString yields an empty
        // string when the key is absent, and that case falls through to leaving the screen.
        String challengeId = Branch.getInstance ((Context) this).getLatestReferringParams ().optString ("challenge_id");
        if (!TextUtils.isEmpty (challengeId)) {
          // Both a non-numeric id that makes onId's parseLong throw and any Branch failure land in
          // the catch below, and the screen then closes.
          ChallengeInfoActivity.this.onId (challengeId);
          return;
        }
      }
      catch (Exception ex) {
        Log.e (ChallengeInfoActivity.class.getName (), "Deep link handling failed", ex);
      }
      // This calls the superclass back handling directly, which bypasses this class's
      // onBackPressed, so a failed deep link never opens the dashboard.
      ChallengeInfoActivity.super.onBackPressed ();
    }
    else {
      ChallengeInfoActivity.super.onBackPressed ();
    }
  }

  @Override
  public void showOpenChallenges (OpenChallenges challenge) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "a", OpenChallenges.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {challenge})
          .toPatchJoinPoint ());
      return;
    }
    // The challenge is stored before binding so that the click handlers see it even if binding
    // stops partway.
    openChallenge = challenge;
    Test test = challenge.getTest ();
    if (test != null) {
      // An already attempted challenge opens its report and closes this screen. finish only
      // schedules closing, so the binding below still runs in this call.
      if (challenge.isAttempted ()) {
        openReport (test);
        Toast.makeText (this, "You have already attempted challenge", Toast.LENGTH_SHORT).show ();
        finish ();
      }
      String testName = test.getName ();
      if (!StringUtils.isNullOrEmpty (testName)) {
        challengeNameTv.setText (testName);
        // Only names of 10 or more characters get a subject colour. The last 10 characters are
        // removed and the rest is passed to getSubjectColor. A 15-character name, for example,
        // passes its first 5 characters, and shorter names keep the layout colour.
        if (testName.length () >= 10) {
          challengeNameTv.setTextColor (Color.parseColor (AppUtils.getSubjectColor (test.getName ().substring (0, testName.length () - 10))));
        }
      }
    }
    // The value is compared without regard to case, and any difficulty other than "Hard" is shown
    // as Easy.
    if (challenge.getDifficulty ().equalsIgnoreCase ("Hard")) {
      challengeDiffTv.setText ("#Hard");
      challengeDiffIv.setImageResource (R.drawable.ic_hard_24_13);
    }
    else {
      challengeDiffTv.setText ("#Easy");
      challengeDiffIv.setImageResource (R.drawable.ic_easy_24_13);
    }
    // The count picks the wording: 1 gives "1 Participant" and 4 gives "4 Participants". A count
    // of 0 or below hides both the icon and the text.
    if (challenge.getAttemptCount () > 0) {
      challengeParticipantIv.setVisibility (View.VISIBLE);
      challengeParticipantTv.setVisibility (View.VISIBLE);
      int participants = challenge.getAttemptCount ();
      String participantString = participants == 1 ? "1 Participant" : participants + " Participants";
      challengeParticipantIv.setImageResource (R.drawable.ic_participant);
      challengeParticipantTv.setText (participantString);
    }
    else {
      challengeParticipantIv.setVisibility (View.GONE);
      challengeParticipantTv.setVisibility (View.GONE);
    }
    // A null or empty expiry text means the challenge has expired. The join button is hidden in
    // that case, so startChallenge cannot be reached from it.
    if (TextUtils.isEmpty (challenge.getExpiryText ())) {
      joinChallengeBtn.setVisibility (View.GONE);
      challengeExpiryIv.setImageResource (R.drawable.ic_expired_12);
      challengeExpiryTv.setText ("Expired");
    }
    else {
      joinChallengeBtn.setVisibility (View.VISIBLE);
      // The remaining time is drawn green and the word " left" grey through HTML font tags. For
      // example, "2 days" becomes "2 days left" in two colours.
      String left = "<font color='#93C57C'>" + challenge.getExpiryText () + "</font>" +
          "<font color='#AEB4BA'> left</font>";
      challengeExpiryTv.setText (Html.fromHtml (left));
      challengeExpiryIv.setImageResource (R.drawable.ic_not_expired_12);
    }
    List<String> chapterList = challenge.getChapters ();
    // One chapter shows its name and several show a count, such as "3 Chapters". A null or empty
    // list leaves the text from the layout.
    if (chapterList != null && chapterList.size () > 0) {
      if (chapterList.size () == 1) {
        chapterNameTv.setText (chapterList.get (0));
      }
      else {
        chapterNameTv.setText (chapterList.size () + " Chapters");
      }
    }
    // The creator fills the top-scorer row: a circular avatar, a name and a score. With no creator
    // the row keeps its layout contents.
    Creator creator = challenge.getCreator ();
    if (creator != null) {
      CircleTransform circleTransform = new CircleTransform (this);
      // The profile image is cropped to a circle, and the thumbnail drawable is shown both while
      // loading and if loading fails.
      Glide.with (this)
          .load (creator.getProfile ().getImageUrl ())
          .dontAnimate ()
          .transform (new BitmapTransformation[] {circleTransform})
          .placeholder (R.drawable.ic_user_thumbnail)
          .error (R.drawable.ic_user_thumbnail)
          .into (profilePicIv);

      // mutate gives this view its own copy of the background drawable, so recolouring the "tile"
      // layer does not change other views that share it. The casts require the background to be a
      // LayerDrawable with a GradientDrawable under R.id.tile.
      LayerDrawable layerDrawable =
          (LayerDrawable) statusIv.getBackground ().mutate ();
      GradientDrawable gradientToChange =
          (GradientDrawable) layerDrawable.findDrawableByLayerId (R.id.tile);
      gradientToChange.setColor (
          Color.parseColor (getString (R.string.challenge_leading_color)));
      topScorerTv.setText (creator.getName ());
      Marks marks = creator.getMarks ();
      if (marks != null) {
        // The score is shown as scored in black followed by "/total" in grey. For example, 8 of 10
        // reads "8/10".
        String score =
            "<font color='#000000'>" + marks.getScored () + "</font>" + "<font color='#AEB4BA'>/" +
          marks.getTotal () + "</font>";
        topScoreTv.setText (Html.fromHtml (score));
      }
      else {
        // Missing marks are reported to Crashlytics as a non-fatal error, and the score text is
        // left unchanged.
        Crashlytics.logException (new Throwable ("Marks null for challenge id = " + challenge.getChallengeId ()));
      }
    }
  }

  private void openReport (Test test) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "a", Test.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {test})
          .toPatchJoinPoint ());
      return;
    }
    Intent intent = new Intent (ChallengeInfoActivity.this, ChallengesReportActivity.class);
    // The report screen receives the test id as a string, built by appending an empty string to
    // it.
    intent.putExtra ("test_id", test.getId () + "");
    startActivity (intent);
  }

  @Override
  public void hideOpenChallenges (OpenChallenges challenge) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "b", OpenChallenges.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {challenge})
          .toPatchJoinPoint ());
      return;
    }
    // Only the reference is updated; none of the views change.
    openChallenge = challenge;
  }

  public ChallengeDetailPresenter initSession () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "i", null);
    if (patch != null && !patch.callSuper ()) {
      return (ChallengeDetailPresenter) patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
          .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
          .setArguments (new Object[0]).toPatchJoinPoint ());
    }
    // The API service is built on the shared ApiClient configured with this activity's
    // preferences. The presenter takes the isFromSchool value current at the moment this runs.
    ChallengesApiService apiService = ApiClient.createService (ChallengesApiService.class,
        ApiClient.getClient (this, PreferenceDataHelper.getInstance (this)));
    return new ChallengeDetailPresenter (apiService, isFromSchool);
  }

  @Override
  public void setupViews () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "v", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    super.setupViews ();
  }

  @Override
  public void initViews () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "ax_", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // The layout must be set before ButterKnife.bind. Until bind runs, every @BindView field is
    // null.
    setContentView (R.layout.fragment_challenge_info);
    ButterKnife.bind (this);
  }

  @OnClick(R.id.iv_close)
  void closeClicked () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "closeClicked", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // This goes through this class's onBackPressed, so closing a screen that is the root of its
    // task opens the dashboard.
    onBackPressed ();
  }

  @OnClick(R.id.btn_join_cahallenge)
  void startChallenge () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "startChallenge", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // Only school launches record the join tap.
    if (isFromSchool) {
      AnalyticsHelper.trackTap ("challenge_school_profile", "join_challenge", "");
    }
    // openChallenge is still null when the challenge has not been bound yet, so the user gets a
    // toast instead of a test launch.
    if (openChallenge == null) {
      Toast.makeText (this, getString (R.string.no_challenge), Toast.LENGTH_LONG).show ();
      return;
    }
    Test test = openChallenge.getTest ();
    if (test == null) {
      showSnackbar ("Some error occurred while starting challenge");
    }
    else {
      // Contact info is fetched only when READ_CONTACTS is already granted. The test tool starts
      // whether or not the permission is granted.
      if (ActivityCompat.checkSelfPermission (this, Manifest.permission.READ_CONTACTS) ==
          PackageManager.PERMISSION_GRANTED) {
        fetchContactInfo (test.getId ());
      }
      startTestTool (test);
    }
  }

  private void startTestTool (Test test) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "b", Test.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {test})
          .toPatchJoinPoint ());
      return;
    }
    Intent testIntent = new Intent (this, TestToolActivity.class);
    testIntent.putExtra ("test_name", test.getName ());
    testIntent.putExtra ("test_id", String.valueOf (test.getId ()));
    testIntent.putExtra ("is_challenge", true);
    // The habits flag is passed through so the test tool knows where the flow began.
    testIntent.putExtra ("is_from_habits", isFromHabits);
    startActivity (testIntent);
    // The broadcast is sent and the screen finished after the test tool starts, so this screen
    // leaves the back stack and the user returns to the previous screen after the test.
    broadcastChallengeTaken ();
    finish ();
  }

  private void broadcastChallengeTaken () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "n", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // With no challenge there is no id to announce, so nothing is sent. Receivers registered for
    // the "challenge-taken" action in this app's process get the challenge id.
    if (openChallenge != null) {
      Intent intent = new Intent ("ixvirio.togyah.app.challenge-taken");
      intent.putExtra ("challenge_id", openChallenge.getChallengeId ());
      LocalBroadcastManager.getInstance (getApplicationContext ()).sendBroadcast (intent);
    }
  }

  /**
   * to fetch contact info
   *
   * @param challengeTestId challenge test id
   */

  private void fetchContactInfo (long challengeTestId) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "a", long.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {new Long (challengeTestId)})
          .toPatchJoinPoint ());
      return;
    }
    // The service is started with the test's id, not the challenge id, along with a flag that
    // marks the request as coming from a challenge.
    Intent intent = new Intent (this, FetchContactInfoForChallanges.class);
    intent.putExtra ("challenge_test_id", challengeTestId);
    intent.putExtra ("from_challange", true);
    startService (intent);
  }

  @Override
  public void onBackPressed () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "onBackPressed", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // When this screen is the only one in its task, as it can be after a link launch, going back
    // opens the dashboard rather than leaving the app.
    if (isTaskRoot ()) {
      startActivity (new Intent (this, DashboardActivity.class));
      finish ();
    }
    else {
      super.onBackPressed ();
    }
  }

  @Override
  public void onId (String id) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "a", String.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {id})
          .toPatchJoinPoint ());
      return;
    }
    // A non-numeric id throws NumberFormatException here. When this is called from
    // handleDeepLinkOrExit, the exception is caught there and the screen closes.
    challengeId = Long.parseLong (id);
    getPresenter2 ().loadChallenge (challengeId);
  }

  @Override
  protected void onDestroy () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "onDestroy", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // The Branch session is started before the base teardown runs.
    startBranchSession ();
    super.onDestroy ();
  }

  @Override
  public void onMissingId () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "W_", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // With no id to show, a Branch session is started and the screen closes through this class's
    // back handling, which may open the dashboard.
    startBranchSession ();
    onBackPressed ();
  }

  public void showSnackbar (String message) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "d", String.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {message})
          .toPatchJoinPoint ());
      return;
    }
    // The snackbar is anchored to the layout bound as parent, so it needs initViews to have run.
    Snackbar snackbar = Snackbar.make (parent, message, Snackbar.LENGTH_SHORT);
    snackbar.show ();
  }

  @OnClick({R.id.iv_info, R.id.rl_part})
  void participantInfoClicked () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "participantInfoClicked", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // The leaderboard opens only when the challenge has at least one friend. Otherwise the tap
    // does nothing.
    if (openChallenge != null && openChallenge.getFriends () != null && openChallenge.getFriends ().size () > 0) {
      ParticipantLeaderboardDialog leaderboardDialog =
          ParticipantLeaderboardDialog.newInstance (openChallenge.getFriends ());
      leaderboardDialog.show (getSupportFragmentManager (), leaderboardDialog.getDialogTag ());
    }
  }

  @Override
  public void onRequestPermissionsResult (int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "onRequestPermissionsResult", int.class,
        String[].class, int[].class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this)
          .setArguments (new Object[] {new Integer (requestCode), permissions, grantResults}).toPatchJoinPoint ());
      return;
    }
    super.onRequestPermissionsResult (requestCode, permissions, grantResults);
    // The base class handles the result first, and then the helper, which was given this activity
    // as its callback, turns it into onPermissionGranted, onPermissionDenied or onShowRationale.
    permissionHelper.onPermissionResult (requestCode, permissions, grantResults);
  }

  public void requestContactsPermission () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "j", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    // Request code 1004 is the same one checked in onActivityResult, so both places must use the
    // same number.
    permissionHelper.requestPermission (Manifest.permission.READ_CONTACTS,
        1004);
  }

  @Override
  protected void onActivityResult (int requestCode, int resultCode, Intent data) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "onActivityResult", int.class,
        int.class, Intent.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this)
          .setArguments (new Object[] {new Integer (requestCode), new Integer (resultCode), data}).toPatchJoinPoint ());
      return;
    }
    super.onActivityResult (requestCode, resultCode, data);
    // A result for request code 1004 asks for the contacts permission again through the helper, so
    // the permission is re-checked after that screen returns.
    if (requestCode == 1004) {
      permissionHelper.requestPermission (Manifest.permission.READ_CONTACTS,
          1004);
    }
  }

  @Override
  public void onShowRationale (String permission) {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "a_", String.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {permission})
          .toPatchJoinPoint ());
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder (this);
    // The dialog cannot be cancelled, so the user must pick one of its two buttons.
    builder.setCancelable (false);
    builder.setTitle (getString (R.string.enable_read_contact_permission));
    builder.setMessage (R.string.read_contacts_permission_message);
    builder.setPositiveButton (getString (R.string.open_settings), new DialogInterface.OnClickListener () {

      @Override
      public void onClick (DialogInterface dialog, int which) {
        // The lookup is keyed on the anonymous listener's own class, not on ChallengeInfoActivity,
        // so each button can be patched separately.
        Patch patch = EvdezoCrashReporter.getPatch (getClass (), "onClick",
            DialogInterface.class, int.class);
        if (patch != null && !patch.callSuper ()) {
          patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
              .setMethod (patch.getMethodForPatch ()).setTarget (this)
              .setArguments (new Object[] {dialog, new Integer (which)}).toPatchJoinPoint ());
          return;
        }
        openAppSettings ();
      }
    });
    builder.setNegativeButton (getString (R.string.cancel), new DialogInterface.OnClickListener () {

      @Override
      public void onClick (DialogInterface dialog, int which) {
        Patch patch = EvdezoCrashReporter.getPatch (getClass (), "onClick",
            DialogInterface.class, int.class);
        if (patch != null && !patch.callSuper ()) {
          patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
              .setMethod (patch.getMethodForPatch ()).setTarget (this)
              .setArguments (new Object[] {dialog, new Integer (which)}).toPatchJoinPoint ());
          return;
        }
        // Cancelling only shows a reminder toast and does not ask for the permission again.
        Toast.makeText (getApplicationContext (), getString (R.string.enable_read_contact_permission), Toast.LENGTH_SHORT).show ();
      }
    });
    AlertDialog alertDialog = builder.create ();
    alertDialog.show ();
  }

  private void openAppSettings () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "p", null);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[0]).toPatchJoinPoint ());
      return;
    }
    Intent intent = new Intent ();
    intent.setAction (Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // A "package:" URI with this app's package name opens the app's system details page, where the
    // permission can be switched on.
    Uri uri = Uri.fromParts ("package", getPackageName (), null);
    intent.setData (uri);
    startActivity (intent);
  }

  @Override
  public void onPermissionGranted (String permission) {
    // Unless a patch runs, a grant causes no action. startChallenge checks the permission itself
    // when the user joins.
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "b", String.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {permission})
          .toPatchJoinPoint ());
    }
  }

  @Override
  public void onPermissionDenied (String permission) {
    // Unless a patch runs, a denial causes no action. The test still starts without the contact
    // fetch.
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "c", String.class);
    if (patch != null && !patch.callSuper ()) {
      patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
          .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[] {permission})
          .toPatchJoinPoint ());
    }
  }

  @Override
  protected String getPageName () {
    Patch patch = EvdezoCrashReporter.getPatch (ChallengeInfoActivity.class, "d", null);
    if (patch != null && !patch.callSuper ()) {
      return (String) patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
          .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
          .setArguments (new Object[0]).toPatchJoinPoint ());
    }
    // The fixed page name returned to the base session activity.
    return "challenge_info_screen";
  }
}
