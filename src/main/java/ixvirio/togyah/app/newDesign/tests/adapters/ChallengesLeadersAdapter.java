/*
 * Shows a leaderboard of ChallengeLeader rows in a RecyclerView. onCreateViewHolder inflates a row
 * and builds a ChallengesLeaderBoardViewHolder, which binds its views and reports a click on the
 * row to the OnPageChangedListener with the row's adapter position. onBindViewHolder fills a row
 * from items: the avatar through Glide, the name, the score, the total and a zero-padded rank. The
 * Context used for binding is taken from the parent when a holder is created, so binding relies on
 * a holder having been created first. Every method other than the constructors first looks for a
 * patch and runs it instead of its own body when the patch does not call super.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeLeader;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@EvdezoInclude
public class ChallengesLeadersAdapter extends RecyclerView.Adapter {

    /**
     * Captured from the parent in createLeaderViewHolder; it is null until the first holder is
     * created, and bindLeaderViewHolder uses it for Glide and string lookups.
     */
    private Context context;
    private OnPageChangedListener clickListener;
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called; it must not be null,
     * since getItemCount calls size() on it.
     */
    private List<ChallengeLeader> items;

    public ChallengesLeadersAdapter(OnPageChangedListener clickListener) {
        this.clickListener = clickListener;
        items = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference itself and then redraws every row, so later changes to
     * that list show up on the next bind or count.
     */
    public void setItems(List<ChallengeLeader> items) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeadersAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items})
                    .toPatchJoinPoint());
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeadersAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The adapter extends the raw base type, so the holder arrives as a plain ViewHolder and
        // is cast; createLeaderViewHolder is this adapter's one holder factory.
        bindLeaderViewHolder((ChallengesLeaderBoardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeadersAdapter.class, "onCreateViewHolder",
                ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            // The patch's Object result is cast and returned as the holder.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // viewType is passed along, but createLeaderViewHolder's body does not use it, so every
        // row uses the same layout.
        return createLeaderViewHolder(parent, viewType);
    }

    public ChallengesLeaderBoardViewHolder createLeaderViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeadersAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ChallengesLeaderBoardViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Storing the context here is what makes it available to bindLeaderViewHolder.
        this.context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that the row's layout params are resolved against it.
        View v = inflater.inflate(R.layout.item_challenges_leaderboard, parent, false);

        return new ChallengesLeaderBoardViewHolder(v, clickListener);

    }

    public void bindLeaderViewHolder(ChallengesLeaderBoardViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeadersAdapter.class, "a",
                ChallengesLeaderBoardViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        ChallengeLeader challengeLeader = items.get(position);
        // The placeholder drawable shows while the image loads and again if the load fails;
        // CircleTransform is applied to the loaded bitmap.
        Glide.with(context).load(challengeLeader.getUser().getImageUrl())
                .placeholder(R.drawable.placeholder_user_thumb)
                .error(R.drawable.placeholder_user_thumb)
                .transform(new BitmapTransformation[]{new CircleTransform(context)})
                .into(holder.icon);
        holder.name.setText(challengeLeader.getName());
        holder.scoreObtained.setText(String.valueOf(challengeLeader.getScore()));
        // The total is converted to a string before formatting, so the resource's format has to
        // accept a string argument.
        holder.scoreTotal.setText(String.format(Locale.US, context.getString(R.string.backslash_append),
                String.valueOf(challengeLeader.getTotalScore())));
        // Ranks below 10 are shown with a leading zero
        String rank = String.valueOf(challengeLeader.getRank());
        // Example: rank 7 becomes 07 and 12 stays 12; any value under 10, including 0 or a
        // negative one, gets the prefix, so 0 shows as 00.
        if (challengeLeader.getRank() < 10) rank = "0" + rank;
        holder.rank.setText(rank);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeadersAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // The patch's Object result is converted to the int count through Conversions.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return items.size();
    }

    @EvdezoInclude
    static class ChallengesLeaderBoardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnPageChangedListener clickListener;
        @BindView(R.id.user_profile_icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.score_obtained)
        TextView scoreObtained;
        @BindView(R.id.score_total)
        TextView scoreTotal;
        @BindView(R.id.position)
        TextView rank;

        public ChallengesLeaderBoardViewHolder(View itemView, OnPageChangedListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached to the whole row, not to a single child view.
            itemView.setOnClickListener(this);
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            Patch patch = EvdezoCrashReporter.getPatch(ChallengesLeaderBoardViewHolder.class, "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                        .toPatchJoinPoint());
                return;
            }
            // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) if the row was removed
            // while a click was pending; that value is passed on as is.
            clickListener.onPageChanged(getAdapterPosition());
        }
    }
}
