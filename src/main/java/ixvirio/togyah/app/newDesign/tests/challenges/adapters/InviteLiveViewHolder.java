/*
 * Holds the views of one challenge row in a RecyclerView and turns a tap on it into a call on a
 * LiveChallengesAdapter.ChallengeListener. ButterKnife.bind fills the annotated fields and,
 * through InviteLiveViewHolder_ViewBinding, routes taps on the data_view layout to acceptClick.
 * acceptClick runs a registered EvdezoCrashReporter patch instead of its own body when a patch is
 * found that does not call through.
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

@EvdezoInclude
public class InviteLiveViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.profile_pic)
    AppCompatImageView profilePic;
    @BindView(R.id.subject_name)
    TextViewPlus subjectNameTv;
    @BindView(R.id.marks)
    TextViewPlus marksTv;
    @BindView(R.id.chapter_name)
    TextViewPlus chapterNameTv;
    @BindView(R.id.top_scorer)
    TextViewPlus topScorerTv;
    @BindView(R.id.difficulty_level)
    TextViewPlus difficultyLevel;
    @BindView(R.id.trending_challenge_difficulty_level)
    AppCompatImageView difficultyLevelIcon;
    @BindView(R.id.layout_parent)
    RelativeLayout parentLayout;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout frameLayout;
    @BindView(R.id.data_view)
    RelativeLayout dataViewlayout;
    @BindView(R.id.challenge_takers)
    LinearLayout challengeTakersLayout;
    private LiveChallengesAdapter.ChallengeListener listener;
    /**
     * Set once at construction and never updated when the holder is rebound to another row, unlike
     * getAdapterPosition().
     */
    private int position;

    public InviteLiveViewHolder(View itemView, LiveChallengesAdapter.ChallengeListener listener,int position) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener=listener;
        this.position=position;
    }


    /**
     * The annotation carries no id here; the binding class attaches this handler to the view with
     * id data_view.
     */
    @OnClick
    public void acceptClick(){
        Patch patch = EvdezoCrashReporter.getPatch(InviteLiveViewHolder.class, "acceptClick", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        int position = getAdapterPosition();
        // getAdapterPosition() returns NO_POSITION while the holder is not tied to an adapter row,
        // for instance after its item was removed. Taps in that state are dropped.
        if(position!=RecyclerView.NO_POSITION) {
            // A MoreClickListener gets both the construction-time position and the current
            // one; any other listener gets only the current one.
            if (listener instanceof LiveChallengesAdapter.MoreClickListener) {
                ((LiveChallengesAdapter.MoreClickListener) listener).onItemClicked(this.position, position);
            } else listener.onPositionChanged(position);
        }


    }
}
