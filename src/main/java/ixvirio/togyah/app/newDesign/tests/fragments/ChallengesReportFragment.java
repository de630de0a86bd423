/*
 * Shows the report for one challenge test. When the view is created it reads the "test_id"
 * argument and asks the presenter to load the report. The presenter answers through the view
 * callbacks. showChallenge fills the two-column stats grid, the header titles, the chapter labels,
 * the two score rows and the win or loss banner, and stores subject and chapter fields that later
 * back taps and nudge dialogs read. A back tap either closes the screen or loads in-app nudges.
 * showHeader then shows a nudge dialog whose button leads through onCtaClick to the presenter and
 * then to showDetails. The host activity must implement ChallengeReportListener and is also cast
 * to ChallengesReportActivity and ChallengeJoinView.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.nudge.NudgeHost;
import ixvirio.togyah.app.newDesign.nudge.NudgeNavigator;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesReportActivity;
import ixvirio.togyah.app.newDesign.tests.adapters.ChapterWiseReportAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeJoinView;
import ixvirio.togyah.app.newDesign.tests.challenges.dialog.InvitersDialog;
import ixvirio.togyah.app.newDesign.tests.challenges.dialog.ParticipantLeaderboardDialog;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Marks;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeChapter;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeReport;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeReportResponse;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeScore;
import ixvirio.togyah.app.newDesign.tests.presenters.ChallengePresenter;
import ixvirio.togyah.app.newDesign.tests.view.ChallengeDetailView;
import ixvirio.togyah.app.testSeries.report.adapters.ReportOverViewAdapter;
import ixvirio.togyah.app.testSeries.report.model.ReportItem;
import ixvirio.togyah.app.v3.answerkey.ui.AnswerKeyActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

/**
 * Serves both as the presenter's view, receiving load, score and invite callbacks, and as the
 * nudge host that receives the dialog's button and close events.
 */
@EvdezoInclude
public class ChallengesReportFragment extends BaseFragment<ChallengePresenter> implements NudgeHost, ChallengeDetailView {

    @BindView(R.id.report_stats)
    RecyclerView reportStats;
    @BindView(R.id.title_expand_layout)
    RelativeLayout titleExpandLayout;
    @BindView(R.id.title_collapsed_layout)
    RelativeLayout titleCollapsedLayout;
    @BindView(R.id.title_collapse_tv)
    TextViewPlus titleCollapseTv;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Column count handed to ReportOverViewAdapter; the GridLayoutManager set in onDetach2 uses a
     * literal 2, so both must change together.
     */
    private final int spanCount = 2;
    private ReportOverViewAdapter reportAdapter;
    /**
     * Set in onAttach from the host activity; showScore forwards invite-dialog requests to it.
     */
    private ChallengeReportListener listener;
    private ChapterWiseReportAdapter chapterAdapter;

    @Nullable
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.subject_name_tv)
    TextViewPlus subjectNameTv;
    @BindView(R.id.zero_opponent_layout)
    RelativeLayout zeroOpponentLayout;
    @BindView(R.id.opponent_score_layout)
    RelativeLayout opponentScoreLayout;
    @BindView(R.id.my_score_layout)
    RelativeLayout myScoreLayout;

    @BindView(R.id.chapter_name_head)
    TextViewPlus chapterNameHead;
    @BindView(R.id.chapter_name_expand)
    TextViewPlus chapterNameExpand;

    @BindView(R.id.challenge_diff_tv)
    TextViewPlus challengeDiffTv;
    @BindView(R.id.challenge_participants_tv)
    TextViewPlus challengeParticipantsTv;
    @BindView(R.id.challenge_status_tv)
    TextViewPlus challengeStatusTv;
    @BindView(R.id.expiry_tv)
    TextViewPlus expiryTv;
    @BindView(R.id.challenge_status_layout)
    RelativeLayout challengeStatusLayout;
    @BindView(R.id.leaderboard)
    ImageView leaderboard;

    @BindView(R.id.invitees_tv)
    TextViewPlus inviteesTv;
    @BindView(R.id.score_invitees_separator)
    View scoreInviteesSeparator;
    /**
     * Filled by showCreators; participantClicked does nothing while this is null or empty.
     */
    private List<Creator> creators;

    /**
     * Read from the fragment arguments in onViewCreated and used by the answer key (parsed as a
     * long) and by showLeaders.
     */
    private String testId;
    private String challengeTitle;
    /**
     * This and the chapter fields below are set in showChallenge and read by backClicked and the
     * nudge parameter maps, so they stay null until a report has been shown.
     */
    private String subjectName;
    private String challengeName;
    /**
     * The three chapter fields are set only when the report's chapter count is above zero;
     * otherwise they keep their earlier values.
     */
    private String chapterName;
    private String chapterCode;
    private String chapterId;
    /**
     * Gate for refreshInvites, set from outside through setShouldReload.
     */
    private boolean shouldReload;

    @Nullable
    @BindView(R.id.invite_frns_expanded_tv)
    TextViewPlus inviteFrnsExpandedTv;
    /**
     * The nudge dialog created in showHeader; onCtaClick and onClose dismiss it when present.
     */
    private Dialog dialog;
    /**
     * The nudge's event name, sent with the tap event when the nudge button is pressed.
     */
    private String trackingName;
    /**
     * Chosen by module in onCtaClick; a module outside the switch leaves the previous value in
     * place, which is null the first time.
     */
    private String tapEventName;
    private boolean isCompleted;
    public ChallengesReportFragment() {
    }

    /**
     * Delegates to createPresenter, so each call builds a fresh presenter and API service.
     */
    public Object providePresenter() {
        return createPresenter();
    }

    public ChallengePresenter createPresenter() {
        // The client is built from getContext(), which here returns the activity, so this needs
        // the fragment to be attached.
        ChallengesApiService apiService = ApiClient.createService(ChallengesApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        ChallengePresenter presenter = new ChallengePresenter(apiService);
        return presenter;
    }

    /**
     * Sets no arguments; the caller must add a bundle holding "test_id" before the view is
     * created, because onViewCreated reads it.
     */
    public static ChallengesReportFragment newInstance() {
        ChallengesReportFragment fragment = new ChallengesReportFragment();
        return fragment;
    }

    /**
     * Wires the collapsing header and gives the stats grid its two-column layout manager.
     */
    @Override
    public void onDetach2() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha falls linearly from 1 when expanded to 0 when fully collapsed. With a
                // scroll range of 200 and an offset of -100, alpha is 1 - 100/200 = 0.5. The
                // collapsed title and chapter label show only at exactly 0, so during any partial
                // collapse they stay hidden.
                float alpha = (1 - (Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange()));
                titleExpandLayout.setAlpha(alpha);
                if (alpha == 0) {
                    titleCollapseTv.setVisibility(View.VISIBLE);
                    chapterNameHead.setVisibility(View.VISIBLE);

                } else {
                    titleCollapseTv.setVisibility(View.GONE);
                    chapterNameHead.setVisibility(View.GONE);
                }
            }
        });

        reportStats.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts as soon as the view exists; the presenter then calls showSkeleton,
        // showChallenge and the other view methods.
        testId = getArguments().getString("test_id");
        getPresenter().loadChallengeReport(testId);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Views are bound here, so every @BindView field is usable only after onCreateView has
        // run.
        final View view = inflater.inflate(R.layout.fragment_challenges_report, container, false);
        ButterKnife.bind(this, view);
        chapterAdapter = new ChapterWiseReportAdapter();
        return view;
    }

    @OnClick
    public void showAnswerKey() {
        // Opens the answer key for this test id; a test id that is not numeric makes
        // Long.parseLong throw.
        AnalyticsHelper.trackTap("challenges_report_screen", "view_answer_key", "");
        AnswerKeyActivity.start(new WeakReference<Activity>(getActivity()), false, "challenge",
                "", Long.parseLong(testId), null, false);
    }

    @OnClick
    public void showLeaders() {
        ((ChallengeJoinView) getActivity()).showJoinError(testId);
    }

    @Override
    public void showSkeleton() {
        // The wheel binding is marked @Nullable, so the layout may omit that view.
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSkeleton() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showError(final String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Implemented by the host activity to show the invite dialog from chapter response and
     * question counts and a chapter code.
     */
    public interface ChallengeReportListener {
        void showInviteDialog(int chapterResponses, int chapterQuestSize, String chpCode);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails at once instead of
        // failing later in showScore.
        if (context instanceof ChallengeReportListener) {
            listener = (ChallengeReportListener) context;
        } else {
            throw new RuntimeException("Context must implement ChallengeReportListener interface");
        }
    }

    @Override
    public void showChallenge(final ChallengeReportResponse challengeResponse) {
        // Main render path for a loaded report. The stats grid is built first, and it needs the
        // score, time taken and average speed to be present.
        leaderboard.setVisibility(View.VISIBLE);
        // The inner call turns the response into report items, and the outer call wraps them in an
        // adapter on the grid.
        b(b(challengeResponse));
        ChallengeReport report = challengeResponse.getChallengeReport();
        isCompleted = report.isCompleted();
        subjectName = report.getSubjectName();
        // The stored title and both header text views all get the challenge name followed by "
        // Report".
        challengeTitle = report.getChallengeName() + " Report";
        titleCollapseTv.setText(report.getChallengeName() + " Report");
        subjectNameTv.setText(report.getChallengeName() + " Report");
        challengeName = report.getChallengeName();
        int chapterNum = report.getChapterCount();

        // Chapter label rules: a count of 3 shows "3 Chapters"; a count of 1 with a non-empty
        // chapter list shows that first chapter's name; a count of 0 or 1 with no list shows "0
        // Chapters" or "1 Chapters".
        if (chapterNum > 1) {
            chapterNameHead.setText(chapterNum + " Chapters");
            chapterNameExpand.setText(chapterNum + " Chapters");
        } else {
            List<ChallengeChapter> chapterList = report.getChapters();
            if (chapterList != null && chapterList.size() > 0) {
                chapterNameHead.setText(chapterList.get(0).getName());
                chapterNameExpand.setText(chapterList.get(0).getName());
            } else {
                chapterNameHead.setText(chapterNum + " Chapters");
                chapterNameExpand.setText(chapterNum + " Chapters");
            }
        }
        // Takes the first chapter's name, code and id, which assumes that a positive count comes
        // with a non-empty chapter list.
        if (chapterNum > 0) {
            chapterName = report.getChapters().get(0).getName();
            chapterCode = report.getChapters().get(0).getCode();
            chapterId = report.getChapters().get(0).getId();
        }
        ((ChallengesReportActivity) getActivity()).setChallengeInfo(subjectName, chapterName, challengeName, chapterCode, chapterId);

        // Any difficulty other than "Easy", in any case, is shown as "#Hard"; a null difficulty
        // throws here.
        if (report.getDifficulty().equalsIgnoreCase("Easy")) {
            challengeDiffTv.setText("#Easy");
        } else {
            challengeDiffTv.setText("#Hard");
        }

        String challengeParticipantsStr = null;
        // Uses the singular wording only for exactly one participant.
        if (report.getParticipantCount() == 1) {
            challengeParticipantsStr = "1 Participant";
        } else {
            challengeParticipantsStr = report.getParticipantCount() + " Participants";
        }

        challengeParticipantsTv.setText(challengeParticipantsStr);


        // A lone participant has no opponent, so the placeholder layout replaces the opponent
        // score row.
        if (report.getParticipantCount() == 1) {
            zeroOpponentLayout.setVisibility(View.VISIBLE);
            opponentScoreLayout.setVisibility(View.GONE);
        } else {
            zeroOpponentLayout.setVisibility(View.GONE);
            opponentScoreLayout.setVisibility(View.VISIBLE);
        }

        // HTML markup coloured in two parts, rendered later through Html.fromHtml inside the
        // score-row helper.
        String myRank = "<font color='#8E93A1'>My Rank</font><font color='#55BBEA'> #" + report.getRank() + "</font>";
        ChallengeScore score = report.getScore();
        PhotoUrlSizes photoSizes = report.getPhotoUrls();
        String expiry = report.getTimeLeft();
        // A value of -1 means no score was given; the status logic compares scores only when both
        // sides are not -1.
        int myLastScore = -1;
        // Your row is drawn only when a score exists. It counts as leading when your rank is 1 and
        // as expired when the time-left text is empty.
        if (score != null) {
            myLastScore = score.getScored();
            String myStats = "<font color='#000000'>" + score.getScored() + "</font><font color='#B8BCC1'>/" + score.getTotal() + "</font>";
            a(myScoreLayout,
                    myRank,
                    myStats, photoSizes.getSmall(), report.getRank() == 1, TextUtils.isEmpty(expiry));
        }

        // The opponent row uses the same -1 marker and is drawn only when both the opponent and
        // their marks are present.
        Creator opponent = report.getOpponent();
        String opponentName = null;
        Marks opponentMarks = null;
        int opponentLastScore = -1;

        if (opponent != null) {
            opponentName = opponent.getName();
            opponentMarks = opponent.getMarks();
            // Reuses photoSizes, so from here on it holds the opponent's photo URLs, not yours.
            photoSizes = opponent.getPhotoUrls();

            if (opponentMarks != null) {
                opponentLastScore = opponentMarks.getScored();
                String score2 = "<font color='#000000'>" + opponentMarks.getScored() + "</font><font color='#B8BCC1'>/" + opponentMarks.getTotal() + "</font>";
                // The opponent is shown as leading whenever your rank is not 1.
                a(opponentScoreLayout,
                        opponentName,
                        score2, photoSizes.getSmall(), report.getRank() != 1, TextUtils.isEmpty(expiry));
            }
        }

        // Empty time-left text means the challenge has ended. With both scores known they decide
        // the result: 7 against 5 shows "You Won!" and 5 against 5 shows "Scores Level". Without
        // both scores, rank 1 wins and any other rank loses.
        if (TextUtils.isEmpty(expiry)) {
            challengeStatusLayout.setVisibility(View.VISIBLE);
            expiryTv.setText("#Expired");
            if (myLastScore != -1 && opponentLastScore != -1) {
                if (myLastScore > opponentLastScore) {
                    challengeStatusTv.setText("You Won!");
                    challengeStatusLayout.setBackgroundColor(Color.parseColor(getString(R.string.challenge_win_back_color)));
                    challengeStatusTv.setTextColor(Color.parseColor(getString(R.string.challenge_win_txt_color)));
                } else if (myLastScore < opponentLastScore) {
                    challengeStatusTv.setText("You Lost!");
                    challengeStatusLayout.setBackgroundColor(Color.parseColor(getString(R.string.challenge_lost_back_color)));
                    challengeStatusTv.setTextColor(Color.parseColor(getString(R.string.challenge_lost_txt_color)));
                } else {
                    challengeStatusTv.setText("Scores Level");
                    challengeStatusLayout.setBackgroundColor(Color.parseColor(getString(R.string.challenge_score_level_back_color)));
                    challengeStatusTv.setTextColor(Color.parseColor(getString(R.string.challenge_score_lvl_txt_color)));
                }
            } else {
                if (report.getRank() == 1) {
                    challengeStatusTv.setText("You Won!");
                    challengeStatusLayout.setBackgroundColor(Color.parseColor(getString(R.string.challenge_win_back_color)));
                    challengeStatusTv.setTextColor(Color.parseColor(getString(R.string.challenge_win_txt_color)));
                } else {
                    challengeStatusTv.setText("You Lost!");
                    challengeStatusLayout.setBackgroundColor(Color.parseColor(getString(R.string.challenge_lost_back_color)));
                    challengeStatusTv.setTextColor(Color.parseColor(getString(R.string.challenge_lost_txt_color)));
                }
            }

        } else {
            // While the challenge is still running, rank 1 hides the banner. Other ranks compare
            // scores the same way as above, falling back to "You Lost!" when a score is missing.
            if (report.getRank() == 1) {
                challengeStatusLayout.setVisibility(View.GONE);
            } else {
                if (myLastScore != -1 && opponentLastScore != -1) {
                    if (myLastScore > opponentLastScore) {
                        challengeStatusTv.setText("You Won!");
                        challengeStatusLayout.setBackgroundColor(Color.parseColor(getString(R.string.challenge_win_back_color)));
                        challengeStatusTv.setTextColor(Color.parseColor(getString(R.string.challenge_win_txt_color)));
                    } else if (myLastScore < opponentLastScore) {
                        challengeStatusTv.setText("You Lost!");
                        challengeStatusLayout.setBackgroundColor(Color.parseColor(getString(R.string.challenge_lost_back_color)));
                        challengeStatusTv.setTextColor(Color.parseColor(getString(R.string.challenge_lost_txt_color)));
                    } else {
                        challengeStatusTv.setText("Scores Level");
                        challengeStatusLayout.setBackgroundColor(Color.parseColor(getString(R.string.challenge_score_level_back_color)));
                        challengeStatusTv.setTextColor(Color.parseColor(getString(R.string.challenge_score_lvl_txt_color)));
                    }
                } else {
                    challengeStatusLayout.setVisibility(View.VISIBLE);
                    challengeStatusTv.setText("You Lost!");
                    challengeStatusLayout.setBackgroundColor(Color.parseColor(getString(R.string.challenge_lost_back_color)));
                    challengeStatusTv.setTextColor(Color.parseColor(getString(R.string.challenge_lost_txt_color)));
                }
            }
            // Time-left text is shown as given, followed by " left".
            expiryTv.setText(expiry + " left");
        }
    }

    /**
     * Fills one score row. A leading row shows both leaves and the status icon, tinted with the
     * win colour and a trophy once expired, or with the leading colour and a thumbs-up while
     * running. Other rows hide the icon and make the leaves INVISIBLE so that they still keep
     * their space. Name and stats are parsed as HTML.
     */
    private void a(RelativeLayout layout, String name, String stats, String imageUrl, boolean isLeading, boolean isExpired) {
        if (isLeading) {
            layout.findViewById(R.id.left_leaf).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.right_leaf).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.status_icon).setVisibility(View.VISIBLE);
            if (isExpired) {
                a(layout, getString(R.string.challenge_win_color));
                ((AppCompatImageView) layout.findViewById(R.id.status_icon)).setImageResource(R.drawable.ic_trophy_18);
            } else {
                a(layout, getString(R.string.challenge_leading_color));
                ((AppCompatImageView) layout.findViewById(R.id.status_icon)).setImageResource(R.drawable.ic_thumbs_up_18);
            }
        } else {
            layout.findViewById(R.id.status_icon).setVisibility(View.GONE);
            layout.findViewById(R.id.left_leaf).setVisibility(View.INVISIBLE);
            layout.findViewById(R.id.right_leaf).setVisibility(View.INVISIBLE);
        }

        a(imageUrl, R.drawable.ic_user_thumbnail, R.drawable.ic_user_thumbnail,
                (ImageView) layout.findViewById(R.id.profile_icon));

        ((TextViewPlus) layout.findViewById(R.id.user_details)).setText(Html.fromHtml(name));
        ((TextViewPlus) layout.findViewById(R.id.user_score)).setText(Html.fromHtml(stats));
    }

    private void a(RelativeLayout layout, String color) {
        // mutate() gives this view its own drawable state, so tinting one row does not recolour
        // others that share the same background resource. The background must be a LayerDrawable
        // whose layer with id tile is a GradientDrawable, or the casts throw.
        LayerDrawable background = (LayerDrawable) layout.findViewById(R.id.status_icon).getBackground().mutate();
        GradientDrawable shape = (GradientDrawable) background.findDrawableByLayerId(R.id.tile);
        shape.setColor(Color.parseColor(color));
    }

    /**
     * Loads the URL into the view, cropped to a circle, showing the placeholder while loading and
     * the error drawable if loading fails.
     */
    private void a(String imageUrl, int placeholder, int error, ImageView imageView) {
        Glide.with(getContext())
                .load(imageUrl)
                .crossFade()
                .transform(new BitmapTransformation[]{new CircleTransform(getContext())})
                .placeholder(placeholder)
                .error(error)
                .into(imageView);


    }

    @Override
    public void showScore(final int chapterResponses, final int chapterQuestSize, final String chpCode) {
        // Hands the counts and chapter code straight to the host activity.
        listener.showInviteDialog(chapterResponses, chapterQuestSize, chpCode);
    }

    @Override
    public void showAttempt(final ChallengeReport attemptReport) {
        // Shows the first invitee's name plus the count of the rest: three invitees give "<first
        // name> + 2" and one gives only the name. A null or empty list leaves both views as they
        // were.
        List<Creator> invitees = attemptReport.getInvitees();
        if (invitees != null && invitees.size() > 0) {
            scoreInviteesSeparator.setVisibility(View.VISIBLE);
            inviteesTv.setVisibility(View.VISIBLE);
            int invitedCount = invitees.size() - 1;
            String invitedStr = "<font color='#c0c0c0'>You have invited </font>" +
                    "<font color='#4CA7D2'>" + invitees.get(0).getName() + (invitedCount > 0 ? " + " + invitedCount : "") + "</font>";
            inviteesTv.setText(Html.fromHtml(invitedStr));
        }

    }

    @Override
    public void hideHeader() {
        // Only the separator and the invitee text are hidden; the separator keeps its space.
        scoreInviteesSeparator.setVisibility(View.INVISIBLE);
        inviteesTv.setVisibility(View.GONE);
    }

    /**
     * The adapter gets the application context and spanCount.
     */
    private void b(List<ReportItem> reportItems) {
        reportAdapter = new ReportOverViewAdapter(getActivity().getApplicationContext(), spanCount, reportItems);
        reportStats.setAdapter(reportAdapter);
    }

    /**
     * Builds six overview cards in a fixed order: marks, attempted, time, speed, accuracy and
     * correct. It needs score, timeTaken and averageSpeed to be non-null.
     */
    private List<ReportItem> b(ChallengeReportResponse challengeResponse) {

        ChallengeReport attemptedChall = challengeResponse.getChallengeReport();

        List<ReportItem> reportItems = new ArrayList<>();
        // The total goes through %s, so any type prints. The attempted and correct suffixes below
        // use %d and need an integer question count.
        ReportItem marksItem = new ReportItem.Builder()
                .title(getString(R.string.report_overview_marks_title))
                .value(String.valueOf(attemptedChall.getScore().getScored()))
                .suffix(String.format(Locale.getDefault(), "%s %s", getString(R.string.backslash), attemptedChall.getScore().getTotal()))
                .icon(R.drawable.ic_marks_overview)
                .build();

        ReportItem quesAttemptItem = new ReportItem.Builder()
                .title(getString(R.string.report_overview_attempted_title))
                .value(String.valueOf(attemptedChall.getAttemptedCount()))
                .suffix(String.format(Locale.getDefault(), "%s %d", getString(R.string.backslash), attemptedChall.getQuestionCount()))
                .icon(R.drawable.ic_ques_attempted)
                .build();

        // Shows the raw duration and unit; a total-time detail line is added below when the report
        // has one.
        ReportItem timeItem = new ReportItem.Builder()
                .title("Time Taken").value(String.valueOf(attemptedChall.getTimeTaken().getDuration()))
                .suffix(attemptedChall.getTimeTaken().getDurationUnit())
                .icon(R.drawable.ic_time_taken)
                .build();


        ReportItem avgSpeedItem = new ReportItem.Builder()
                .title(getString(R.string.report_overview_avg_speed_title))
                .value(String.valueOf(attemptedChall.getAverageSpeed().getSpeed()))
                .suffix(attemptedChall.getAverageSpeed().getSpeedUnit())
                .icon(R.drawable.ic_avg_speed)
                .build();


        ReportItem accuracyItem = new ReportItem.Builder()
                .title(getString(R.string.report_overview_accuracy_title))
                .value(String.valueOf(attemptedChall.getAccuracy()))
                .suffix(" " + getString(R.string.report_overview_accuracy_metric))
                .icon(R.drawable.ic_accuracy)
                .build();

        ReportItem quesCorrectItem = new ReportItem.Builder()
                .title(getString(R.string.report_overview_correct_title))
                .value(String.valueOf(attemptedChall.getCorrectCount()))
                .suffix(String.format(Locale.getDefault(), "%s %d", getString(R.string.backslash), attemptedChall.getQuestionCount()))
                .icon(R.drawable.ic_correct_answers)
                .build();

        // Without a total time, the correct-answers card is hidden; with one, the time card gets a
        // "Total time" detail line.
        if (!attemptedChall.hasTotalTime()) {
            quesCorrectItem.hide();
        } else {
            // total time comes as "hours:minutes"
            String timeTaken = attemptedChall.getTotalTime().toString();
            // Total time must hold at least two integer fields split by ":", or indexing or
            // parsing throws. "1:30" gives the hour text followed by "30" and the minutes label; "0:45"
            // gives "45" followed by the minutes label.
            String tt[] = timeTaken.split(":");


            int hr = Integer.valueOf(tt[0]);
            int min = Integer.valueOf(tt[1]);
            String tik = "";

            if (hr > 0) {
                tik = hr + " " + getString(R.string.time_hr) + " " + min + " " + getString(R.string.time_m);
            } else {
                tik = min + " " + getString(R.string.time_m);
            }

            // The detail reads as the capitalised total label, the time label, a colon and then
            // the hour and minute text built above.
            String prefix = Utils.capitalize(getString(R.string.total_text));
            timeItem.setDetail(prefix + " " + getString(R.string.time) + ": " + tik);

        }


        // The grid has two columns, so these six items fill three rows in this order.
        reportItems.add(marksItem);
        reportItems.add(quesAttemptItem);
        reportItems.add(timeItem);
        reportItems.add(avgSpeedItem);
        reportItems.add(accuracyItem);
        reportItems.add(quesCorrectItem);

        return reportItems;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick
    void inviteFriendClicked() {
        // The tap is tracked before the presenter is asked to run the invite flow.
        AnalyticsHelper.trackTap("challenges_report_screen", "challenge_invite_friends", "");
        onInviteFriends();

    }

    public void onInviteFriends() {
        // Guards against a missing presenter, so the public entry point is a no-op in that case.
        if (getPresenter() != null) {
            getPresenter().inviteFriends();
        }
    }

    @OnClick
    public void inviteesClicked() {
        // Asks the presenter for the challenge items.
        getPresenter().showChallengeItems();
    }

    @Override
    public void showAttemptResult(final ChallengeReport challengeReport) {
        // Opens the inviters dialog with the report and the value 3. getContext() returns the
        // activity, which must be an AppCompatActivity.
        InvitersDialog invitersDialog = InvitersDialog.newInstance(challengeReport, 3);
        invitersDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), invitersDialog.getTagName());
    }

    @Override
    public void showSubtitle(final String subtitle) {
        Toast.makeText(getContext(), subtitle, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmit() {
        // The expanded invite prompt is hidden after a submit; showReview shows it again.
        inviteFrnsExpandedTv.setVisibility(View.GONE);
    }

    @Override
    public void showReview() {
        float scale = getResources().getDisplayMetrics().density;
        getResources().getDimension(R.dimen.padding_higher);
        // Makes the expanded invite prompt visible.
        inviteFrnsExpandedTv.setVisibility(View.VISIBLE);

    }

    @Override
    public void showCreators(final List<Creator> creators) {
        // Kept for participantClicked, which builds the leaderboard dialog from this list.
        this.creators = creators;
    }

    @Override
    public void closeScreen() {
        // Leaves through the activity's own back handling.
        getActivity().onBackPressed();
    }

    @OnClick
    void backClicked() {
        Gson gson = new Gson();
        // The course comes from JSON stored in preferences. With in-app nudges disabled, back
        // leaves at once through closeScreen; otherwise the nudges are loaded first.
        Course course = gson.fromJson(PreferenceDataHelper.getInstance(getActivity()).getCourseJson(), Course.class);

        // Uses the course flag to decide whether to load nudges or close straight away.
        if (course.isInAppNudgesEnabled()) {
            // Passes the fields stored by showChallenge, which are still null if no report has
            // loaded, before loading the "Challenges" nudges.
            getPresenter().setCourseDetails(course, subjectName, chapterName, chapterCode, chapterId);
            getPresenter().loadNudges("Challenges");
        } else {
            closeScreen();
        }
    }

    @OnClick
    void participantClicked() {
        // No leaderboard is shown until showCreators has supplied at least one participant.
        if (creators == null || creators.size() == 0) {
            return;
        }
        ParticipantLeaderboardDialog participantLeaderboardDialog = ParticipantLeaderboardDialog.newInstance(creators);
        participantLeaderboardDialog.show(getActivity().getSupportFragmentManager(), participantLeaderboardDialog.getDialogTag());

    }

    @Override
    public void showHeader(final InAppNudgeResponse inAppNudgeResponse) {
        // Nothing is shown when the response carries no nudge. Otherwise the event name is kept
        // for tap tracking and the dialog is given this fragment as host, so its button and close
        // events come back to onCtaClick and onClose.
        if (inAppNudgeResponse.getNudge() != null) {
            trackingName = inAppNudgeResponse.getNudge().getEventName();
            HashMap<String, Object> params = new HashMap<>();
            params.put("challenge_name", challengeName);
            params.put("subject_name", subjectName);
            params.put("chapter_name", chapterName);
            dialog = NudgeNavigator.createNudgeDialog("viewed_challenges_testseries_screen_app", this
                    , inAppNudgeResponse.getNudge(), params);
            dialog.show();
        }
    }

    @Override
    public void onCtaClick(final InAppNudgeResponse.AccessEventType destinationEvent) {
        // The dialog is dismissed and the tap recorded before the destination is worked out.
        if (dialog != null) {
            dialog.dismiss();
        }
        AnalyticsHelper.trackTap("challenges_report_screen", trackingName);

        // Maps the destination module to a tap event name; the three listed module strings must
        // match exactly.
        switch (destinationEvent.getModule()) {

            case "Testseries":
                tapEventName = "tapped_challenges_testseries_screen_app";
                break;
            case "Doubts on Chat":
                tapEventName = "tapped_finish_challenges_doc_inapp";
                break;
            case "Question Sets":
                tapEventName = "tapped_finish_challenges_questionset_inapp";
                break;

            default:
                break;
        }
        // The presenter receives the destination and the tap name and opens the screen for it.
        getPresenter().openNudgeScreen(destinationEvent, tapEventName);
    }

    @Override
    public void onClose() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public Context getContext() {
        // Returns the activity, so it is null whenever the fragment is detached, and every
        // getContext() use in this class depends on that.
        return getActivity();
    }

    @Override
    public void showDetails(final InAppNudgeResponse.AccessEventType accessEvent, String tappedFinishTestPaperDoc, final Course course, final Subject2 subject, final Chapter chapter) {
        // The same three challenge fields used for the nudge dialog go along with the route.
        HashMap<String, Object> params = new HashMap<>();
        params.put("challenge_name", challengeName);
        params.put("subject_name", subjectName);
        params.put("chapter_name", chapterName);
        // Routing needs the activity, which is passed as a weak reference together with the
        // course, subject and chapter from the presenter.
        NudgeNavigator.routeNudge(new WeakReference<Activity>(getActivity()), accessEvent, tappedFinishTestPaperDoc, params, course, subject, chapter);
    }

    @Override
    public void refreshInvites() {
        // Invites are reloaded only after setShouldReload(true).
        if (shouldReload) {
            getPresenter().inviteFriends();
        }
    }

    public void setShouldReload(final boolean shouldReload) {
        this.shouldReload = shouldReload;
    }

    @Override
    public String getScreenName() {
        // Returns null rather than a screen name.
        return null;
    }
}
