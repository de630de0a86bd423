/*
 * Shows a scrollable list of users tied to a challenge, choosing both the list and the captions
 * from an integer dialog type. One factory takes a ChallengeReport, which is read back when the
 * type is 3. The other takes an OpenChallenges, which is read for every other type, where 0
 * selects inviters, 1 friends and 2 invitees. onCreate pulls the list out of the arguments, then
 * onCreateView sets the coloured heading and caption and hands the list and type to a
 * CompetitorAdapter. The dialog spans the screen width and 70% of its height.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.CompetitorAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeReport;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.base.SizedDialogFragment;
import drarorex.library.utils.AppUtils;

/**
 * To display the user list
 */
@EvdezoInclude
public class InvitersDialog extends SizedDialogFragment
        implements OnPageChangedListener {
    private Bundle arguments;
    private List<Creator> creators;
    private CompetitorAdapter adapter;
    private OpenChallenges challenge;
    /**
     * Selects both which argument key onCreate reads and which caption onCreateView shows; a value
     * outside 0 to 3 leaves creators unset.
     */
    private int dialogType;
    private ChallengeReport challengeReport;

    @BindView(R.id.chapter_name_tv)
    TextView chapterNameTv;

    @BindView(R.id.appeared_in_tv)
    TextView appearedInTv;

    @BindView(R.id.close_iv)
    ImageView closeIv;

    @BindView(R.id.exams_rv)
    RecyclerView examsRv;

    /**
     * Pair with dialogType 3: only that type reads "challenge_report", while any other type reads
     * "open_challenge" and would find nothing in this bundle.
     */
    public static InvitersDialog newInstance(ChallengeReport challengeReport, int dialogType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("challenge_report", challengeReport);
        bundle.putInt("dialog_type", dialogType);
        InvitersDialog dialog = new InvitersDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Stored as a Parcelable under "open_challenge", for dialogType 0, 1 or 2.
     */
    public static InvitersDialog newInstance(OpenChallenges challenge, int dialogType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("open_challenge", challenge);
        bundle.putInt("dialog_type", dialogType);
        InvitersDialog dialog = new InvitersDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        dialogType = arguments.getInt("dialog_type");
        if(dialogType == 3) {
            challengeReport = (ChallengeReport) arguments.getSerializable("challenge_report");
            creators = challengeReport.getCreators();
        } else {
            challenge = arguments.getParcelable("open_challenge");
            if (dialogType == 2) {
                creators = challenge.getInvitees();
            } else if (dialogType == 0) {
                creators = challenge.getInviters();
            } else if (dialogType == 1) {
                creators = challenge.getFriends();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_challenges_user_list, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        if(dialogType == 3) {
            chapterNameTv.setText(challengeReport.getChapterName());
            // The subject is lower-cased before it becomes a colour key, and Color.parseColor
            // throws IllegalArgumentException if the result is not a colour string.
            chapterNameTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(challengeReport.getSubject().toLowerCase())));
            appearedInTv.setText(getString(R.string.friends_invited_by_you));
        } else {
            // The heading is the test name plus a suffix, so a test named "Algebra" reads "Algebra
            // Challenge".
            chapterNameTv.setText(challenge.getTest().getName() + " Challenge");
            chapterNameTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(challenge.getSubject().getSlug())));
            if (dialogType == 2) {
                appearedInTv.setText(getString(R.string.friends_invited_by_you));
            } else if (dialogType == 0) {
                appearedInTv.setText(getString(R.string.challnege_inviters));
            } else if (dialogType == 1) {
                appearedInTv.setText(getString(R.string.friends_attempted_challenge));
                creators = challenge.getFriends();
            }
        }
        // The adapter also gets dialogType, and this dialog as its OnPageChangedListener, whose
        // callback here does nothing.
        adapter = new CompetitorAdapter(getContext(), creators, this, dialogType);
        examsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        examsRv.setAdapter(adapter);
        // The close icon is bound but hidden, so its click handler cannot be reached while it
        // stays gone.
        closeIv.setVisibility(View.GONE);
        return view;
    }

    @OnClick(R.id.close_iv)
    void onClickCloseDialog(){
        dismiss();
    }

    @Override
    protected int getDialogWidth() {
        return Utils.getScreenWidth(getActivity().getApplicationContext()) * 1;
    }

    @Override
    protected int getDialogHeight() {
        // Seventy percent of the screen height, truncated by the int cast: 2000 px gives 1400, and
        // 1999 px gives 1399 (1399.3 truncated).
        return (int) (Utils.getScreenHeight(getActivity().getApplicationContext()) * .70);
    }

    /**
     * Fully qualified class name, for use as a fragment tag.
     */
    public String getTagName() {
        return this.getClass().getCanonicalName();
    }

    /**
     * Row events from the adapter are ignored here.
     */
    @Override
    public void onPageChanged(int position) {

    }
}
