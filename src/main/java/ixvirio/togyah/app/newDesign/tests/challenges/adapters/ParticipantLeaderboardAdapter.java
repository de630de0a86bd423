/*
 * Shows a ranked list of challenge participants. setParticipants swaps in a list of Creator
 * objects. Each row shows the participant's picture, name, scored and total marks, and a two-digit
 * rank taken from list order. A leading icon marks the first row and any row tied with its score.
 * onCreateViewHolder and onBindViewHolder only hand off to the two overloads named a, which do the
 * inflating and binding. Every adapter method except the constructor checks EvdezoCrashReporter
 * for a patch first and runs it instead of its own body when the patch does not call through.
 * Because of this, the public methods and their a overloads can be patched separately.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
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
public class ParticipantLeaderboardAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and replaced whole by setParticipants; positions index it directly.
     */
    private List<Creator> creators;
    private OnPageChangedListener listener;
    private Context context;
    public ParticipantLeaderboardAdapter(OnPageChangedListener onPageChangedListener,Context context) {
        this.listener=onPageChangedListener;
        // Empty rather than null, so getItemCount returns 0 and nothing is shown until
        // setParticipants is called.
        this.creators =new ArrayList<>();
        this.context=context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(ParticipantLeaderboardAdapter.class, "onCreateViewHolder",
                ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Calls the a overload that takes a ViewGroup and returns a ViewHolder.
        return a(parent,viewType);
    }

    public ViewHolder a(ViewGroup parent, int viewType){
        Patch patch = EvdezoCrashReporter.getPatch(ParticipantLeaderboardAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Inflated from the parent's context without attaching, since RecyclerView adds the row
        // itself; viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenges_leaderboard,parent,false);
        return new ViewHolder(view,listener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ParticipantLeaderboardAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because a(ViewGroup, int) always creates this ViewHolder type, unless a
        // patch returns another.
        a((ViewHolder) holder,position);
    }

    public void a(ViewHolder holder, int position){
        Patch patch = EvdezoCrashReporter.getPatch(ParticipantLeaderboardAdapter.class, "a", ViewHolder.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // Rank and tie checks follow the order of the list given to setParticipants.
        Creator data = creators.get(position);
        // The same placeholder is shown while loading and on failure, and the bitmap passes
        // through CircleTransform.
        Glide.with(context).load(data.getProfile().getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).transform(new BitmapTransformation[]{new CircleTransform(context)}).into(holder.icon);
        holder.name.setText(data.getName());
        holder.scoreObtained.setText(String.valueOf(data.getScore().getScored()));
        // The total is turned into a string before formatting, so backslash_append must accept a
        // string argument. Locale.US keeps the formatting independent of the device locale.
        holder.scoreTotal.setText(String.format(Locale.US,context.getString(R.string.backslash_append),String.valueOf(data.getScore().getTotal())));
        // Row 0 always gets the icon. Each later row gets it only when its scored value equals row
        // 0's: if rows 0 and 3 both scored 8, both show it, while a row with 7 does not.
        if(position==0){
            holder.leadingIcon.setVisibility(View.VISIBLE);
        }else {
            if(data.getScore().getScored()==creators.get(0).getScore().getScored()){
                holder.leadingIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.leadingIcon.setVisibility(View.GONE);
            }
        }

        // Rank is position plus one, padded to two digits below 10. Position 0 gives "01", 8 gives
        // "09", 9 gives "10", and 99 gives "100".
        String rank = String.valueOf(position+1);
        rank = position+1<10?"0"+rank:rank;
        holder.rank.setText(rank);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ParticipantLeaderboardAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue converts the patch's Object result into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return creators.size();
    }

    public void setParticipants(List<Creator> participants) {
        // The patch is looked up under the name "a" with a List parameter, not under this method's
        // own name.
        Patch patch = EvdezoCrashReporter.getPatch(ParticipantLeaderboardAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{participants})
                    .toPatchJoinPoint());
            return;
        }
        // The new list replaces the old one as given. notifyDataSetChanged then rebinds every
        // visible row, so each tie check compares against the new first entry.
        this.creators=participants;
        notifyDataSetChanged();
    }

    /**
     * Static, so holders keep no reference to the adapter. Its annotated fields are filled by
     * ButterKnife.bind through ParticipantLeaderboardAdapter$ViewHolder_ViewBinding.
     */
    @EvdezoInclude
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.user_profile_icon)
        ImageView icon;
        @BindView(R.id.leading_icon)
        AppCompatImageView leadingIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.score_obtained)
        TextView scoreObtained;
        @BindView(R.id.score_total)
        TextView scoreTotal;
        @BindView(R.id.position)
        TextView rank;
        /**
         * Set from the adapter, which passes the same listener to every holder.
         */
        private OnPageChangedListener listener;

        public ViewHolder(View view, OnPageChangedListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener=listener;
        }
    }
}
