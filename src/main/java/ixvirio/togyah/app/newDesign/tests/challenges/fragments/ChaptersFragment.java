/*
 * Runs the chapter-picking screen of the challenge flow through a ChallengePresenter that h()
 * builds over ChallengesApiService. onCreate copies the "subject", "slug" and "id" arguments into
 * fields, onCreateView binds the views, and initViews wires the adapter and asks the presenter to
 * load chapters; results come back through the ChallengeCreateView callbacks. A chapter tap goes
 * from the adapter to presenter.selectChapter, showCreatedChallenge opens the difficulty dialog,
 * startChallenge sends the create request, and showCreateMessage launches TestToolActivity with
 * the returned ids. The host activity must implement ChapterFragmentListener, which onAttach
 * enforces.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.ChapterListAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.dialog.ChallengeDifficultyLevelDialog;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengePresenter;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.challenges.services.FetchContactInfoForChallanges;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeCreateView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.testSeries.test.TestToolActivity;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;

/**
 * Chapter list step of the challenge flow. It loads a subject's chapters, asks for a difficulty
 * when a chapter is tapped, creates the challenge and opens it in TestToolActivity. Every method
 * first asks EvdezoCrashReporter for a patch. When one exists and callSuper() is false, the
 * patch's result replaces the body below.
 */
@EvdezoInclude
public class ChaptersFragment extends BaseFragment<ChallengePresenter> implements ChallengeCreateView {
    /**
     * Host activity, set in onAttach and cleared in onDetach; it is null outside that window, so
     * use it only while attached.
     */
    private ChapterFragmentListener listener;
    /**
     * Display name from the "subject" argument; shown in the header and passed to the difficulty
     * dialog.
     */
    private String subject;
    /**
     * Subject id string from the "id" argument; initViews parses it with Integer.valueOf, while
     * startChallenge sends it unparsed under "subject_id".
     */
    private String subjectId;

    /**
     * Filled by ChaptersFragment_ViewBinding from these ids; the fields must stay non-private,
     * since the binding class assigns them directly.
     */
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.chapterList)
    RecyclerView chapterRv;
    @BindView(R.id.sub_name)
    TextViewPlus subjectName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created in initViews; showCreateList writes into it, so chapters must not be delivered
     * before initViews has run.
     */
    private ChapterListAdapter adapter;
    /**
     * Subject slug from the "slug" argument; it drives the header colour through
     * AppUtils.normalizeSubjectKey, the chapter load, the create request and the test title.
     */
    private String slug;

    // Presenter hook of the base fragment; delegates to h()
    @Override
    public Object createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return h();
    }

    public static ChaptersFragment newInstance() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ChaptersFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(ChaptersFragment.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // No arguments are set here; callers must attach a Bundle with "subject", "slug" and "id"
        // via setArguments, or initViews ends in a NumberFormatException when it parses the
        // missing id.
        ChaptersFragment fragment = new ChaptersFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null.
        Bundle b = getArguments();
        if (b != null) {
            subject = b.getString("subject");
            slug = b.getString("slug");
            subjectId = b.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        View view = inflater.inflate(R.layout.fragment_challenges_chapters, container, false);
        // Binding fills the @BindView fields used by initViews and the view callbacks; they are
        // null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "onStart", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // When a patch exists but callSuper() is true, the patch is not applied here; only
            // super.onStart runs, as with no patch.
            super.onStart();
            return;
        }
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        super.onAttach(context);
        // Failing here means onDetach can call the listener without a null check, provided
        // onAttach completed.
        if (context instanceof ChapterFragmentListener) {
            listener = (ChapterFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ChapterFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "onDetach", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The host gets the fragment's simple class name, e.g. "ChaptersFragment", before
        // super.onDetach; the field is cleared only after this call has used it.
        listener.onFragmentDetached(getClass().getSimpleName());
        super.onDetach();
        listener = null;
    }

    //Presenter
    public ChallengePresenter h() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengePresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Needs an attached context for both the client and the preference helper; each call
        // builds a fresh service and presenter.
        ChallengesApiService challengesApiService = ApiClient.createService(ChallengesApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        return new ChallengePresenter(challengesApiService);
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A null subject leaves the header text empty.
        subjectName.setText(subject);
        // Color.parseColor throws IllegalArgumentException unless AppUtils.normalizeSubjectKey(slug)
        // returns a colour string it accepts, such as "#RRGGBB".
        subjectName.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(slug)));

        chapterRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ChapterListAdapter(getActivity(), new OnPageChangedListener() {
            @Override
            public void onPageChanged(int pos) {
                // getClass() here is the anonymous listener's class, so this patch is looked up
                // under that class, and the listener itself is passed as the target.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{new Integer(pos)}).toPatchJoinPoint());
                    return;
                }
                // A position of -1 is ignored; any other value, e.g. 3, becomes
                // presenter.selectChapter(3).
                if (pos != -1) {
                    ChaptersFragment.this.getPresenter().selectChapter(pos);
                }
            }
        }, 2);
        chapterRv.setAdapter(adapter);

        // The same normalized key used for the header colour goes to the adapter for the chapter
        // rows.
        adapter.setChapterColor(AppUtils.normalizeSubjectKey(slug));

        // This makes the progress wheel visible just before the chapter request starts.
        hideCreateLoading();
        // Integer.valueOf throws NumberFormatException when subjectId is null or not a decimal
        // integer: "12" passes, "12a" or a missing "id" argument does not.
        getPresenter().loadChapters(Integer.valueOf(subjectId), slug);
    }

    //View
    @Override
    public void showCreateList(List<Chapter> data) {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data})
                    .toPatchJoinPoint());
            return;
        }
        // Replaces the adapter's chapters with the loaded list.
        adapter.setChapters(data);
    }

    @Override
    public void showCreatedChallenge(Chapter chapter) {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "a", Chapter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter})
                    .toPatchJoinPoint());
            return;
        }
        // The dialog gets the subject name and tapped chapter and is shown on the activity's
        // fragment manager under its own tag; getActivity() must be non-null here.
        ChallengeDifficultyLevelDialog dialog = ChallengeDifficultyLevelDialog.newInstance(subject, chapter);
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getTagName());
    }

    /**
     * Called with the chosen difficulty id; builds the create request for a single chapter and
     * hands it to the presenter.
     */
    public void startChallenge(int difficultyId, Chapter chapter) {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "a", int.class, Chapter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(difficultyId), chapter}).toPatchJoinPoint());
            return;
        }
        // Only difficultyId 1 maps to "hard"; every other value, e.g. 0 or 2, stays "easy".
        String difficulty = "Easy".toLowerCase();
        if (difficultyId == 1) {
            difficulty = "Hard".toLowerCase();
        }
        // Request fields are "subject_slug", "subject_id" and "difficulty"; chapter ids travel in
        // a separate list, which here holds exactly one id.
        Map<String, String> map = new ArrayMap<>();
        map.put("subject_slug", slug);
        map.put("subject_id", subjectId);
        ArrayList<Integer> chapters = new ArrayList<>();
        chapters.add(chapter.getId());
        map.put("difficulty", difficulty);
        getPresenter().createChallenge(map, chapters);
    }

    @Override
    public void showCreateMessage(String message, String answerSheetId) {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "a", String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message, answerSheetId})
                    .toPatchJoinPoint());
            return;
        }
        // The message parameter becomes the "test_id" extra, answerSheetId is passed on unchanged
        // and "is_challenge" is set to true.
        Intent intent = new Intent(getActivity(), TestToolActivity.class);
        // Title is the title-cased slug followed by " Challenge".
        intent.putExtra("test_name", Utils.toTitleCase(slug) + " " + "Challenge");
        intent.putExtra("test_id", message);
        intent.putExtra("is_challenge", true);
        intent.putExtra("answerSheetId", answerSheetId);
        startActivity(intent);
        // Finishing the host activity means going back from the test does not return to this
        // chapter list.
        getActivity().finish();
    }

    @Override
    public void hideCreateLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreateEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Hides the progress wheel and leaves the adapter's current list as it is.
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showCreateError(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
                    .toPatchJoinPoint());
            return;
        }
        // Shows the message as a short toast; needs an attached context.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCreateWarning(String challengetestId) {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challengetestId})
                    .toPatchJoinPoint());
            return;
        }
        // Contact lookup starts only when READ_CONTACTS is already granted; otherwise nothing
        // happens, and no permission is requested here.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), FetchContactInfoForChallanges.class);
            // Long.valueOf throws NumberFormatException for a null or non-numeric id; "42" becomes
            // 42L.
            intent.putExtra("challenge_test_id", Long.valueOf(challengetestId));
            getActivity().startService(intent);
        }
    }

    @OnClick(R.id.cross_icon)
    public void backClicked() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "backClicked", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Bound to the close icon through the view binding; hands the press to the activity's back
        // handling.
        getActivity().onBackPressed();
    }

    @Override
    public String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Fixed screen name reported to the base fragment.
        return "challenges_chapters_screen";
    }

    @Override
    public void showCreateLoading() {
        // Without a patch nothing happens here; the progress wheel is changed only by
        // hideCreateLoading and showCreateEmpty.
        Patch patch = EvdezoCrashReporter.getPatch(ChaptersFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Callback the host activity must implement; onDetach reports the detaching fragment's simple
     * class name through it.
     */
    public interface ChapterFragmentListener {
        void onFragmentDetached(String tag);
    }
}
