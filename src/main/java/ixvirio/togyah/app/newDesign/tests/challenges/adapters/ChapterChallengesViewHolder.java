/*
 * Holds the views of one chapter-challenge row. They are a profile picture, marks, top scorer
 * name, difficulty level, a shimmer container, the data view, a challenge-takers layout and the
 * parent layout. ButterKnife.bind in the constructor fills them through
 * ChapterChallengesViewHolder_ViewBinding.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Row holder for chapter challenges. A tap on R.id.data_view goes to the ChallengeListener
 * with the row's current adapter position.
 */
@EvdezoInclude
public class ChapterChallengesViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are package-private so the binding class can set and null them directly.
     */
    @BindView(R.id.profile_pic)
    AppCompatImageView profilePic;
    @BindView(R.id.marks)
    TextViewPlus marksTv;
    @BindView(R.id.top_scorer_name)
    TextViewPlus topScorerTv;
    @BindView(R.id.difficulty_level)
    TextViewPlus difficultyLevel;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout frameLayout;
    @BindView(R.id.data_view)
    RelativeLayout dataViewlayout;
    @BindView(R.id.challenge_takers)
    LinearLayout challengeTakersLayout;
    @BindView(R.id.parent)
    RelativeLayout parent;

    private LiveChallengesAdapter.ChallengeListener listener;
    private int position;

    public ChapterChallengesViewHolder(View itemView, LiveChallengesAdapter.ChallengeListener listener, int pos) {
        super(itemView);
        // itemView must contain every bound id with the declared view type, or this call throws
        // IllegalStateException.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.position = pos;
    }

    @OnClick(R.id.data_view)
    public void acceptClick() {
        // A patch with callSuper() false runs instead of the body, and the listener is not called.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterChallengesViewHolder.class, "acceptClick", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // getAdapterPosition reflects inserts and removals made since the last bind. It returns
        // NO_POSITION while the row is being removed or before layout, and such taps are dropped
        // rather than sent as -1.
        int adapterPos = getAdapterPosition();
        if (adapterPos != RecyclerView.NO_POSITION) {
            listener.onPositionChanged(adapterPos);
        }
    }
}
