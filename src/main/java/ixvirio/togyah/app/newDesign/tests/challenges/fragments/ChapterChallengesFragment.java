/*
 * Shows the open challenges for one chapter of a subject. It has a collapsing header, a paged
 * list, and an empty state that offers an easy or a hard challenge. Subject and chapter come from
 * the fragment arguments, read in onCreate. The presenter factory and initViews both depend on
 * those fields. The presenter reports back through the ChallengeListView methods: a list to show,
 * an empty result, a created test to launch, or a test id to sync contacts for. The host activity
 * must implement OnChapterChallengeFragmentListener, which receives challenge opens, difficulty
 * picks and the detach notice.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.ChallengeDifficultyAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.LiveChallengesAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeListView;
import ixvirio.togyah.app.newDesign.tests.challenges.dialog.ChallengeDifficultyLevelDialog;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeDifficultyItem;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesPresenter2;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.services.FetchContactInfoForChallanges;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.scroll.EndlessScrollListener;
import ixvirio.togyah.app.testSeries.test.TestToolActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.network.ApiClient;
import drarorex.library.onboarding.models.AccessFlags;
import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class ChapterChallengesFragment extends BaseFragment<ChallengesPresenter2> implements LiveChallengesAdapter.ChallengeListener, ChallengeListView {

    /**
     * Its vertical offset drives the fade of the header texts and the swap between the expanded
     * and collapsed titles.
     */
    @BindView(R.id.appbar_indicator)
    AppBarLayout appBarLayout;
    @BindView(R.id.title_collapsed_tv)
    TextViewPlus titleCollapsedTv;
    @BindView(R.id.title_collapsed_layout)
    RelativeLayout titleCollapsedLayout;
    @BindView(R.id.title_expand_tv)
    TextViewPlus titleExpandedTv;
    @BindView(R.id.challenge_header)
    RelativeLayout challengeHeader;
    @BindView(R.id.chapter_name_head_tv)
    TextViewPlus chapterNameHeadTv;
    @BindView(R.id.chapter_name_tv)
    TextViewPlus chapterNameTv;
    @BindView(R.id.subject_name_tv)
    TextViewPlus subjectNameTv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler;
    @BindView(R.id.recycler_view_difficulty_list)
    RecyclerView recyclerDifficulty;
    @BindView(R.id.start_new_challenge_layout)
    RelativeLayout startNewChallengeLayout;
    @BindView(R.id.zero_challenges_view)
    RelativeLayout zeroChallengeView;

    /**
     * Null until initViews runs, so the list callbacks and removeChallenge rely on the views
     * having been set up first.
     */
    private LiveChallengesAdapter challengesAdapter;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private ChapterChallengesFragment.OnChapterChallengeFragmentListener listener;
    private LinearLayoutManager layoutManager;
    private String subjectName;
    private String subjectSlug;
    /**
     * Bundle.getInt gives 0 when the key is absent, and that 0 is what gets sent as subject_id.
     */
    private int subjectId;
    /**
     * Built only when the presenter reports an empty list.
     */
    private ChallengeDifficultyAdapter difficultyAdapter;

    /**
     * Read by presenter creation, the header texts and challenge creation, so the arguments must
     * carry a chapter.
     */
    private Chapter chapter;

    @Override
    public Object createPresenter() {
        return createChallengesPresenter();
    }

    /**
     * Builds the API service from the shared client and preferences. Both branches read
     * chapter.getId(), so onCreate must already have filled chapter and subjectSlug.
     */
    public ChallengesPresenter2 createChallengesPresenter() {
        ChallengesApiService service = ApiClient.createService(ChallengesApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        // Without arguments the school filter is false, the same result as a bundle that lacks the
        // key.
        if (getArguments() == null) {
            return new ChallengesPresenter2(service, subjectSlug, String.valueOf(chapter.getId()), false);
        } else {
            return new ChallengesPresenter2(service, subjectSlug, String.valueOf(chapter.getId()),
                    getArguments().getBoolean("filter_by_school", false));
        }
    }

    /**
     * Sets no arguments, so the caller must supply subject, subject_slug, subject_id and chapter
     * through setArguments before onCreate.
     */
    public static ChapterChallengesFragment newInstance() {
        return new ChapterChallengesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter factory reads these fields, so they are filled before super.onCreate runs.
        Bundle args = getArguments();
        if (args != null) {
            subjectName = args.getString("subject");
            subjectSlug = args.getString("subject_slug");
            subjectId = args.getInt("subject_id");
            chapter = (Chapter) args.getSerializable("chapter");
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chapter_challenges, container, false);
        // Binds every @BindView field and @OnClick handler to the inflated root; none of them are
        // usable before this.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails immediately with a
        // RuntimeException.
        if (context instanceof ChapterChallengesFragment.OnChapterChallengeFragmentListener) {
            listener = (ChapterChallengesFragment.OnChapterChallengeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnChapterChallengeFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Tells the host which fragment left, using the class simple name as the tag, before the
        // reference is dropped.
        listener.onFragmentDetached(getClass().getSimpleName());
        listener = null;
    }

    @Override
    public void initViews() {
        ((TextViewPlus) appBarLayout.findViewById(R.id.title_expand)).setText(subjectName + " Challenges");
        titleCollapsedTv.setText(subjectName + " Challenges");

        chapterNameHeadTv.setText(chapter.getName());
        chapterNameTv.setText(chapter.getName());
        subjectNameTv.setText(subjectName + " Challenge");
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // f is the collapsed fraction. With a scroll range of 300, an offset of -150 gives
                // f 0.5 and alpha 0.5, and an offset of -300 gives f 1 and alpha 0.
                float f = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                subjectNameTv.setAlpha(1 - f);
                chapterNameTv.setAlpha(1 - f);
                // Only a fully collapsed bar shows the collapsed title; any partial offset keeps
                // the expanded title visible.
                if ((1 - f) == 0f) {
                    appBarLayout.findViewById(R.id.title_collapsed_layout).setVisibility(View.VISIBLE);
                    appBarLayout.findViewById(R.id.title_expand).setVisibility(View.GONE);
                } else {
                    appBarLayout.findViewById(R.id.title_collapsed_layout).setVisibility(View.GONE);
                    appBarLayout.findViewById(R.id.title_expand).setVisibility(View.VISIBLE);
                }
            }
        });

        challengesAdapter = new LiveChallengesAdapter(getActivity(), this, 5, false, false);
        // The adapter starts in its loading state, and showListItems clears it when the first data
        // arrives.
        challengesAdapter.setLoading(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(challengesAdapter);
        // Scrolling near the end asks the presenter for the next page through
        // PagingScrollListener.
        recycler.addOnScrollListener(new PagingScrollListener((LinearLayoutManager) recycler.getLayoutManager()));
    }

    @Override
    public void showListItems(List<OpenChallenges> items, boolean notAdded) {
        zeroChallengeView.setVisibility(View.GONE);
        startNewChallengeLayout.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.VISIBLE);

        challengesAdapter.setLoading(false);
        challengesAdapter.setHasMore(false);
        challengesAdapter.setChallenges(items, 0);
    }

    @Override
    public void showListError(String string) {
        // A null or empty message falls back to a generic text, so the toast is never blank.
        String errorMsg = "";
        if (TextUtils.isEmpty(string)) {
            errorMsg = "Something went wrong";
        } else {
            errorMsg = string;
        }
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onListEmpty() {
        startNewChallengeLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        zeroChallengeView.setVisibility(View.VISIBLE);
        setupDifficultyList();
    }

    @Override
    public void showListItem(OpenChallenges item) {
        // The presenter resolves the challenge, and the host does the actual opening.
        listener.openChallenge(item);
    }

    @Override
    public void showListWarning(String string) {
        Toast.makeText(getContext(), string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getScreenName() {
        return "challenges_chapter_screen";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onPositionChanged(int position) {
        ((ChallengesPresenter2) getAttachedPresenter()).openChallenge(position);
    }

    public interface OnChapterChallengeFragmentListener {
        void openChallenge(OpenChallenges item);

        void onDifficultySelected(int position, Chapter chapter);

        void onFragmentDetached(String tag);
    }

    /**
     * Turns the base scroll listener's page callbacks into presenter page loads.
     */
    @EvdezoInclude
    private class PagingScrollListener extends EndlessScrollListener {

        public PagingScrollListener(LinearLayoutManager staggeredGridLayoutManager) {
            super(staggeredGridLayoutManager);
        }

        @Override
        public void loadNextPage(int page) {
            // Marks more data pending, then shifts the page number down by one. For example, page
            // 3 becomes loadPage(2).
            challengesAdapter.setHasMore(true);
            ((ChallengesPresenter2) getAttachedPresenter()).loadPage(page - 1);
        }
    }

    /**
     * Creates a challenge for this chapter. Position 1 means hard and any other position means
     * easy, matching the order built in setupDifficultyList.
     */
    public void onDifficultySelected(int position, Chapter chapter) {
        // Users without challenge access are sent to the unlock screen with the create_challenge
        // source instead of creating anything.
        if (isChallengeLocked()) {
            AnalyticsHelper.trackTap("challenges_home", "locked_challenge", new String[]{""});
            Utils.openUnlockScreen(new WeakReference<>(getActivity()), "create_challenge");
        } else {
            // The difficulty is sent in lower case, so the request carries easy or hard.
            String difficultyLevel = "Easy".toLowerCase();
            if (position == 1) {
                difficultyLevel = "Hard".toLowerCase();
            }
            Map<String, String> params = new ArrayMap<>();
            params.put("subject_slug", subjectSlug);
            params.put("subject_id", String.valueOf(subjectId));
            ArrayList<Integer> chapts = new ArrayList<>();
            // The chapter list holds only this chapter, keyed by getChapterId, whereas the
            // presenter was built with getId.
            chapts.add(Integer.valueOf(chapter.getChapterId()));
            params.put("difficulty", difficultyLevel);
            ((ChallengesPresenter2) getAttachedPresenter()).createChallenge(params, chapts);
        }
    }

    @Override
    public void showListMessage(String s, String answerSheetId) {
        Intent intent = new Intent(getActivity(), TestToolActivity.class);
        intent.putExtra("test_name", Utils.toTitleCase(subjectSlug) + " Challenge");
        intent.putExtra("test_id", s);
        intent.putExtra("is_challenge", true);
        intent.putExtra("answerSheetId", answerSheetId);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showListNotice(String s) {
        // Contact syncing runs only if READ_CONTACTS is already granted; no permission is
        // requested here. s must be numeric, or Long.valueOf throws.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), FetchContactInfoForChallanges.class);
            intent.putExtra("challenge_test_id", Long.valueOf(s));
            getActivity().startService(intent);
        }
    }

    /**
     * Drops the challenge with this id from the adapter, so it needs initViews to have run.
     */
    public void removeChallenge(long id) {
        challengesAdapter.removeChallenge(id);
    }

    @OnClick(R.id.start_new_challenge_btn)
    void startNewChallenge() {
        if (isChallengeLocked()) {
            AnalyticsHelper.trackTap("challenges_home", "locked_challenge", new String[]{""});
            Utils.openUnlockScreen(new WeakReference<>(getActivity()), "create_challenge");
        } else {
            showDifficultyDialog(chapter);
        }
    }

    /**
     * Parses the stored user JSON on every call. Access is locked unless both the user and its
     * access flags exist and the flags allow challenges, so missing data counts as locked.
     */
    private boolean isChallengeLocked() {
        Gson gson = new Gson();
        User user = gson.fromJson(PreferenceDataHelper.getInstance(getActivity()).getUserData(), User.class);
        if (user != null) {
            AccessFlags flags = user.getAccessFlags();
            if (flags != null) {
                return !flags.isChallengesAccessible();
            }
        }
        return true;
    }

    private void showDifficultyDialog(Chapter chapter) {
        // Shown on the activity's fragment manager, under the tag the dialog supplies.
        ChallengeDifficultyLevelDialog dialog = ChallengeDifficultyLevelDialog.newInstance(subjectName, chapter);
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getTagName());
    }

    @OnClick(R.id.btn_collapsed_back)
    void backClicked() {
        // The back button in the collapsed bar behaves like the system back.
        getActivity().onBackPressed();
    }

    private void setupDifficultyList() {
        // Rebuilt on every empty result. Easy goes at index 0 and hard at index 1;
        // onDifficultySelected maps positions by this order.
        List<ChallengeDifficultyItem> chapters = new ArrayList<>();
        final ChallengeDifficultyItem easyItem = new ChallengeDifficultyItem();
        // The titles are HTML markup for the difficulty adapter, with each level in its own
        // colour.
        easyItem.setTitle("<font color='#000000'>Start</font><font color='#93C57C'> Easy Challenge</font>");
        easyItem.setDescription(getContext().getString(R.string.easy_challenge_txt));
        easyItem.setIcon(R.drawable.ic_easy_challenge_48);
        chapters.add(easyItem);

        final ChallengeDifficultyItem hardItem = new ChallengeDifficultyItem();
        hardItem.setDescription(getContext().getString(R.string.hard_challenge_txt));
        hardItem.setTitle("<font color='#000000'>Start</font><font color='#EC7C7C'> Hard Challenge");
        hardItem.setIcon(R.drawable.ic_hard_challenge_48);
        chapters.add(hardItem);

        recyclerDifficulty.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        difficultyAdapter = new ChallengeDifficultyAdapter(chapters, new OnPageChangedListener() {
            @Override
            public void onPageChanged(int pageNumber) {
                // A tap goes to the host rather than straight to this fragment, passing the row
                // position together with the chapter.
                listener.onDifficultySelected(pageNumber, chapter);
            }
        });
        recyclerDifficulty.setAdapter(difficultyAdapter);
    }
}
