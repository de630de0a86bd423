/*
 * Shows a challenge leaderboard: it builds a LeadersPresenter backed by a ChallengesApiService,
 * inflates and binds its layout, then asks the presenter to load leaders for the test_id argument.
 * The ChallengeSummaryView methods show or hide the progress wheel, reveal the zero-case text,
 * fill the list adapter and the highlighted card for the current user, or open a profile.
 * initViews must run before showSummary because it creates the adapter. ButterKnife.bind in
 * onCreateView must run before any method that touches the bound views. Every method first checks
 * EvdezoCrashReporter for a patch and runs its own body only when none replaces it.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.adapters.ChallengesLeadersAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeLeader;
import ixvirio.togyah.app.newDesign.tests.presenters.LeadersPresenter;
import ixvirio.togyah.app.newDesign.tests.view.ChallengeSummaryView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;
import java.util.Locale;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class ChallengesLeaderBoardFragment extends BaseFragment<LeadersPresenter> implements ChallengeSummaryView, OnPageChangedListener {
    /**
     * Created in initViews and null until then; showSummary writes items into it.
     */
    private ChallengesLeadersAdapter adapter;
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.recycler_view_leaders)
    RecyclerView leadersList;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.user_card)
    CardView userCard;
    @BindView(R.id.zeroCase)
    TextView zeroCase;

    @Override
    public Object createPresenter() {
        // A remotely delivered patch, when active, runs in place of the method body
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "b", null);
        // The presenter comes from a(), which has its own patch lookup, so either method can be
        // replaced separately.
        if (patch == null || patch.callSuper()) {
            return a();
        }
        // Whatever the patch returns becomes the presenter object unchanged.
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public LeadersPresenter a() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // Both ApiClient calls take the fragment's context, so this must run while the
            // fragment is attached.
            return new LeadersPresenter(ApiClient.createService(ChallengesApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext()))));
        }
        return (LeadersPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "onCreateView", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (patch == null || patch.callSuper()) {
            // attachToRoot is false because the fragment system adds the returned view to the
            // container itself; bind must follow inflation so the @BindView fields point into this
            // view.
            View view = inflater.inflate(R.layout.fragment_challenges_leaderboard, container, false);
            ButterKnife.bind(this, view);
            return view;
        }
        // A patch must return the View to use, since the result is cast to View.
        return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "onViewCreated", new Class[]{View.class, Bundle.class});
        if (patch == null || patch.callSuper()) {
            super.onViewCreated(view, savedInstanceState);
            // getArguments() must be non-null; a missing test_id key yields null, which is passed
            // to loadLeaders as is.
            getPresenter().loadLeaders(getArguments().getString("test_id"));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState})
                .toPatchJoinPoint());
    }

    @OnClick
    public void close() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "close", null);
        if (patch == null || patch.callSuper()) {
            // getActivity() is null once the fragment is detached, so this must run only while it
            // is attached.
            getActivity().onBackPressed();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "ax_", null);
        if (patch == null || patch.callSuper()) {
            // The list scrolls vertically through a LinearLayoutManager, and the adapter is handed
            // this fragment.
            leadersList.setLayoutManager(new LinearLayoutManager(getContext()));
            this.adapter = new ChallengesLeadersAdapter(this);
            leadersList.setAdapter(this.adapter);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Fills the user card with the current user's photo, score and rank and restyles it, or hides
     * the card when no user is given. Positions below ten get a leading zero, so 7 shows as "07"
     * and 12 as "12".
     */
    public void a(ChallengeLeader student) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "a", new Class[]{ChallengeLeader.class});
        if (patch == null || patch.callSuper()) {
            // A null student hides the user card.
            if (student == null) {
                // GONE also removes the card from layout, so the list is not offset by an empty
                // card.
                this.userCard.setVisibility(View.GONE);
                return;
            }
            // Glide loads the user's image URL into the card's icon through CircleTransform,
            // showing the placeholder thumb while loading and again if loading fails.
            CircleTransform circleTransform = new CircleTransform(getActivity());
            Glide.with(getActivity()).load(student.getUser().getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).crossFade().transform(new BitmapTransformation[]{circleTransform}).into((ImageView) this.userCard.findViewById(R.id.user_profile_icon));
            ((TextView) this.userCard.findViewById(R.id.name)).setText(getString(R.string.you));
            ((TextView) this.userCard.findViewById(R.id.name)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ((TextView) this.userCard.findViewById(R.id.score_obtained)).setTextColor(ContextCompat.getColor(getContext(), R.color.greenLight));
            ((TextView) this.userCard.findViewById(R.id.position)).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            ((TextView) this.userCard.findViewById(R.id.score_total)).setTextColor(ContextCompat.getColor(getContext(), R.color.greenLight));
            ((TextView) this.userCard.findViewById(R.id.score_obtained)).setText(String.valueOf(student.getScore()));
            ((TextView) this.userCard.findViewById(R.id.score_total)).setText(String.format(Locale.US, getString(R.string.backslash_append), new Object[]{String.valueOf(student.getTotalScore())}));
            ((TextView) this.userCard.findViewById(R.id.position)).setText(student.getPosition() < 10 ? "0" + student.getPosition() : String.valueOf(student.getPosition()));
            // The inner item gets a solid leaderboard colour at 0.95 alpha, and its border view is
            // hidden.
            this.userCard.findViewById(R.id.user_item).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.leaderBoardCard));
            this.userCard.findViewById(R.id.user_item).setAlpha(0.95f);
            this.userCard.findViewById(R.id.border).setVisibility(View.GONE);
            // The card becomes visible only after all fields are set, so a card hidden by an
            // earlier null call reappears fully filled.
            this.userCard.setVisibility(View.VISIBLE);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{student})
                .toPatchJoinPoint());
    }

    @Override
    public void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "h", null);
        if (patch == null || patch.callSuper()) {
            // i() hides the wheel again with View.GONE.
            this.progressWheel.setVisibility(View.VISIBLE);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "i", null);
        if (patch == null || patch.callSuper()) {
            this.progressWheel.setVisibility(View.GONE);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void showRetry() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "j", null);
        if (patch == null || patch.callSuper()) {
            // Makes the zero-case text visible; no method in this class sets it back to GONE.
            this.zeroCase.setVisibility(View.VISIBLE);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void showSummary(List<ChallengeLeader> items, ChallengeLeader user) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "a", new Class[]{List.class, ChallengeLeader.class});
        if (patch == null || patch.callSuper()) {
            // The user card is set before the list items; a null user hides the card while the
            // items still load into the adapter, which initViews must already have created.
            a(user);
            this.adapter.setItems(items);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items, user})
                .toPatchJoinPoint());
    }

    @Override
    public void showProfile(long userId) {
        // Shares the lookup name "a" with other methods here and differs from them by the
        // primitive long parameter type; the value is boxed with new Long for the Object argument
        // array.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "a", new Class[]{Long.TYPE});
        if (patch == null || patch.callSuper()) {
            // Utils.openProfile takes the id as a string, so 42L becomes "42".
            Utils.openProfile(getContext(), String.valueOf(userId));
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(userId)})
                .toPatchJoinPoint());
    }

    @Override
    public void onPageChanged(int newPosition) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "d_", new Class[]{Integer.TYPE});
        if (patch == null || patch.callSuper()) {
            // The new page position is forwarded unchanged for the presenter to act on.
            getPresenter().onLeaderSelected(newPosition);
            return;
        }
        // The int position is boxed with new Integer so it fits the Object argument array.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(newPosition)})
                .toPatchJoinPoint());
    }

    @Override
    public void showMessage(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "a", new Class[]{String.class});
        // The check is written inverted: the patch runs when present and not deferring, and
        // otherwise the method returns without using the message.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardFragment.class, "e", null);
        if (patch == null || patch.callSuper()) {
            // Returns null unless a patch supplies the screen name.
            return null;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
