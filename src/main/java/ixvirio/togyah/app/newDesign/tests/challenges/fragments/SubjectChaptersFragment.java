/*
 * Shows one subject's chapters for challenges and sends the user's choices on to the host
 * activity. onCreate reads the subject details from the arguments and registers a local broadcast
 * receiver. initViews fills the header, attaches the chapter adapter and asks the presenter to
 * load chapters. The presenter answers through the ChallengeRankView methods, which update the
 * list, the count and the zero state, or forward navigation to the host through
 * SubjectChaptersListener. The receiver is unregistered in onDestroy.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.config.ChallengeLimits;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.SubjectChaptersPresenter;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.ChapterListAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeRankView;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class SubjectChaptersFragment extends BaseFragment<SubjectChaptersPresenter> implements ChallengeRankView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.subject_icon)
    AppCompatImageView subjectIcon;
    @BindView(R.id.subject)
    TextViewPlus subjectTv;
    @BindView(R.id.subject_name)
    TextViewPlus allChapterTv;
    @BindView(R.id.all_chapter)
    RelativeLayout allChapterLayout;
    @BindView(R.id.challenges_count)
    TextViewPlus challengesCountTv;
    @BindView(R.id.loading_view)
    ProgressWheel loadingView;
    @BindView(R.id.zero_chapter_txt)
    TextViewPlus zeroChapterTv;

    /**
     * Set in onAttach and cleared in onDetach, so the rank callbacks that use it expect the
     * fragment to be attached.
     */
    private SubjectChaptersListener listener;

    private int subjectId;
    private String subjectName;
    private String subjectSlug;
    private String iconIdentifier;
    /**
     * Last value passed to showRankPosition, stored for the all-chapters click; it stays 0 if that
     * callback never ran.
     */
    private int challengesCount;
    private ChapterListAdapter chapterAdapter;
    /**
     * Context captured in onAttach, used to build the image loader and the icon URL provider.
     */
    private Context hostContext;
    /**
     * Held so onDestroyView can release the bound views once.
     */
    private Unbinder unbinder;

    public SubjectChaptersFragment() {

    }

    public static SubjectChaptersFragment newInstance() {
        SubjectChaptersFragment fragment = new SubjectChaptersFragment();
        return fragment;
    }

    @Override
    public SubjectChaptersPresenter getPresenter() {
        // Every call builds a new presenter through createPresenter.
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the string fields stay null and subjectId stays 0.
        if (getArguments() != null) {
            subjectName = getArguments().getString("subject");
            subjectSlug = getArguments().getString("subject_slug");
            iconIdentifier = getArguments().getString("icon_identifier");
            // Bundle.getInt gives 0 when the key is absent.
            subjectId = getArguments().getInt("subject_id");
        }

        // Registered on the application context's LocalBroadcastManager; onDestroy unregisters it
        // from that same manager.
        IntentFilter intentFilter = new IntentFilter("ixvirio.togyah.app.chapter-challenge");
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(chapterReceiver, intentFilter);

    }

    public SubjectChaptersPresenter createPresenter() {

        // The API service uses a client built from the context and the shared preferences helper.
        ChallengesApiService apiService = ApiClient.createService(ChallengesApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));

        return new SubjectChaptersPresenter(apiService);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showZeroState() {
        zeroChapterTv.setVisibility(View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_subject_chapters, container, false);
        // The Unbinder is kept so the views can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initViews() {
        subjectTv.setText(subjectName);
        // For a subject named "Physics" this reads "All Physics Challenges".
        allChapterTv.setText("All " + subjectName + " Challenges");
        // Tints the icon with the subject's color string, parsed into a color int.
        subjectIcon.setColorFilter(Color.parseColor(AppUtils.getSubjectColor(iconIdentifier)));

        // Loads the subject's icon URL into the same view and passes the default subject icon as
        // the placeholder.
        new ImageLoader(hostContext)
                .loadWithPlaceholder(subjectIcon,
                        new IconUrls(new ResourcesProvider(hostContext)).getSubjectIconUrl(iconIdentifier),
                        Utils.getDefaultSubjectIcon());

        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A position of -1 from the adapter is ignored; any other position goes to the presenter's
        // openChapter.
        chapterAdapter = new ChapterListAdapter(getContext(), new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                if (position != -1)
                    getAttachedPresenter().openChapter(position);
            }
        }, 1);
        // The chapter color is keyed by the normalized subject identifier, not by the raw one.
        chapterAdapter.setChapterColor(AppUtils.normalizeSubjectKey(iconIdentifier));
        recycler.setAdapter(chapterAdapter);
        // Loading starts only after the adapter is set, so the list callbacks have an adapter to
        // fill.
        getAttachedPresenter().loadChapters(subjectId, subjectSlug);
    }

    @Override
    public void showRankList(List<Chapter> chapterList) {
        // Hides the zero-state text before the adapter gets the new chapters.
        zeroChapterTv.setVisibility(View.GONE);
        chapterAdapter.setChapters(chapterList);

    }

    @Override
    public void appendRankList(List<Chapter> chapterList) {
        // Passes the given chapters and the subject details to the host's openChapters.
        listener.openChapters(subjectName, subjectId, subjectSlug, chapterList);
    }

    @Override
    public void showRankItem(Chapter chapter) {
        // Sends true as the isLocked argument along with the subject details.
        listener.openChapter(chapter, subjectName, subjectId, subjectSlug, true);
    }

    @Override
    public void showRankPosition(int position) {
        // The value is kept for allChaptersClicked and shown in brackets; 12 becomes "( 12 )".
        this.challengesCount = position;
        challengesCountTv.setVisibility(View.VISIBLE);
        challengesCountTv.setText("( " + position + " )");
    }

    @Override
    public void showRankError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostContext = context;

        // The host must implement SubjectChaptersListener, or attaching throws a RuntimeException.
        if (context instanceof SubjectChaptersListener) {
            listener = (SubjectChaptersListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnSubjectChaptersFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        // The host hears of the detach before super.onDetach runs and before the listener is
        // cleared.
        listener.onFragmentDetached(getClass().getSimpleName());
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.back_arrow)
    public void backArrow() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.all_chapter)
    public void allChaptersClicked() {
        // Stores the last shown count in ChallengeLimits before the presenter shows the chapters;
        // this is 0 if no count arrived.
        ChallengeLimits.setMaxCount(challengesCount);
        getAttachedPresenter().showChapters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes unbind run at most once, because a second unbind throws
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Removes the receiver from the same application-context manager it was registered on in
     * onCreate, before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        //Remove receiver
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(chapterReceiver);
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return "challenges_subject_chapters";
    }

    /**
     * Reads the "chapters" string array from the broadcast and ignores a null or empty array;
     * otherwise the adapter lowers the challenge counts for the listed chapters.
     */
    private BroadcastReceiver chapterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            //Get chapters id
            String[] chapters = intent.getStringArrayExtra("chapters");
            if (chapters != null && chapters.length > 0) {
                chapterAdapter.decrementChallengeCounts(chapters);
            }


        }
    };

    /**
     * Callbacks the hosting activity must implement: opening one chapter, opening a list of
     * chapters, and being told the fragment detached.
     */
    public interface SubjectChaptersListener {
        void openChapter(Chapter chapter, String subjectName, int subjectId, String subjectSlug, boolean isLocked);

        void openChapters(String subjectName, int subjectId, String subjectSlug, List<Chapter> chapterList);

        void onFragmentDetached(String fragmentClassName);
    }
}
