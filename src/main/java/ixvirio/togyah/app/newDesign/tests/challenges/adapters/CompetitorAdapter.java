/*
 * Feeds a RecyclerView list of challenge participants, turning each Creator in the given list into
 * one row. A row shows a profile picture, a name ("You" for the signed-in user) and, in modes 2
 * and 3, either an attempt notice or a score. Rows are LikerItem holders: their score views come
 * from ButterKnife, while the picture and name views are looked up directly. Tapping a row passes
 * its adapter position to the OnPageChangedListener given at construction. Each overridden method
 * first asks EvdezoCrashReporter for a patch; if one is found that does not call through, its
 * result is used instead of the method's own body.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class CompetitorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list is kept as is, and positions index it directly, so edits the caller makes
     * to that list change what is bound.
     */
    private List<Creator> creators;
    private LayoutInflater inflater;
    private User user;
    private OnPageChangedListener listener;
    /**
     * Only 2 and 3 turn on the score area in onBindViewHolder; any other value hides it.
     */
    private int mode;

    /**
     * The application context must be a DrarorexApplication, or the cast throws ClassCastException.
     * The current user is read once here, so a later change of user is not seen by this adapter.
     */
    public CompetitorAdapter(Context context,List<Creator> creators,OnPageChangedListener onPageChangedListener,int mode) {
        this.context = context;
        this.creators = creators;
        this.listener=onPageChangedListener;
        inflater = LayoutInflater.from(context);
        user = ((DrarorexApplication) context.getApplicationContext()).getUser();
        this.mode = mode;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(CompetitorAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            // Patch arguments travel in an Object array, so viewType is boxed into an Integer.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // viewType is not used, so every row comes from the same layout. The row is inflated
        // without being attached, so RecyclerView can add it itself.
        View itemView = inflater.inflate(R.layout.item_challenge_user_list, parent, false);
        // The adapter's single listener is shared by all holders.
        return new LikerItem(itemView,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(CompetitorAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{viewHolder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast holds because onCreateViewHolder only returns LikerItem, unless a patch
        // supplies another holder type.
        LikerItem holder = (LikerItem)viewHolder;
        Creator data = creators.get(position);
        // Names are compared without regard to letter case, so a participant whose name differs
        // from the user's only in case is also shown as "You".
        if(user.getName().equalsIgnoreCase(data.getName())){
            holder.nameText.setText("You");
        }
        else {
            holder.nameText.setText(data.getName());
        }

        // The same placeholder drawable appears while the picture loads and when loading fails;
        // the bitmap passes through CircleTransform before reaching the icon.
        Glide.with(context).load(data.getProfile().getImageUrl()).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).transform(new BitmapTransformation[]{new CircleTransform(context)}).into(holder.icon);
        // Visibilities are set on every bind because holders are recycled, so a row must not keep
        // the state left by the participant it showed before.
        if(mode==2 || mode==3){
            holder.scoreLayout.setVisibility(View.VISIBLE);
            // If not attempted, only the attempted label shows. If attempted, the score shows, and
            // the medal appears only for a top scorer.
            if(!data.isAttempted()){
                holder.attemptedTv.setVisibility(View.VISIBLE);
                holder.scoreTv.setVisibility(View.GONE);
                holder.medalIv.setVisibility(View.GONE);
            }
            else{

                holder.attemptedTv.setVisibility(View.GONE);
                holder.scoreTv.setVisibility(View.VISIBLE);
                if(data.isTopScorer()){
                    holder.medalIv.setVisibility(View.VISIBLE);
                }
                else{
                    holder.medalIv.setVisibility(View.GONE);
                }
                // For example, 7 marks out of 10 gives "7 / 10".
                holder.scoreTv.setText(String.valueOf(data.getMarksObtained())+" / "+data.getTotalMarks());
            }

        }
        else {
            // Hiding the container is enough: the child views keep whatever visibility they had,
            // but they are not drawn.
            holder.scoreLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(CompetitorAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result back into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The count follows the list passed to the constructor.
        return creators.size();
    }

    /**
     * Holder for one row. As an inner, non-static class, it also keeps a reference to the
     * enclosing adapter.
     */
    @EvdezoInclude
    class LikerItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView nameText;
        private OnPageChangedListener listener;
        @BindView(R.id.score_layout)
        RelativeLayout scoreLayout;
        @BindView(R.id.medal)
        AppCompatImageView medalIv;
        @BindView(R.id.score)
        TextViewPlus scoreTv;
        @BindView(R.id.is_attempted)
        TextViewPlus attemptedTv;



        public LikerItem(View view, OnPageChangedListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            // These two views are not bound by ButterKnife, so the binding's unbind leaves them
            // set.
            this.icon = (ImageView) view.findViewById(R.id.contactImage);
            this.nameText = (TextView) view.findViewById(R.id.contactName);
            this.listener=listener;
            // The whole row is clickable, not just one child view.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(LikerItem.class, "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                        .toPatchJoinPoint());
                return;
            }
            // Reports the holder's current adapter position rather than the one it was bound at,
            // so a row that moved after binding reports where it is now.
            listener.onPageChanged(getAdapterPosition());
        }
    }
}
