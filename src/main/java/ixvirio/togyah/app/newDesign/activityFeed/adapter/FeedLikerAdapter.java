/*
 * Feeds a RecyclerView with one row per liker. Each row shows the liker's name, or "You" for the
 * signed-in user, and a circular avatar loaded by id. onCreateViewHolder inflates a row and gives
 * it the listener, onBindViewHolder fills it from the list, and a tap on a row passes the row's
 * adapter position to that listener. Every overridden method, the holder's onClick included, first
 * asks EvdezoCrashReporter for a patch keyed by class, method name and parameter types; if a patch
 * exists and its callSuper() is false, the patch's result takes the place of the method body. The
 * list is kept by reference, so binding and getItemCount see whatever the caller's list holds.
 */
package ixvirio.togyah.app.newDesign.activityFeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.urls.ImageUrls;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.onboarding.models.User;

@EvdezoInclude
public class FeedLikerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Same list object the caller passed; the positions given to bind and click index into it.
     */
    private List<ContactDto> items;
    private OnPageChangedListener listener;
    private User user;

    /**
     * The user is read once here, so the "You" label compares against whoever was signed in when
     * the adapter was built. The context's application context must be a DrarorexApplication or the
     * cast throws.
     */
    public FeedLikerAdapter(Context context, List<ContactDto> items, OnPageChangedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.user = ((DrarorexApplication)context.getApplicationContext()).getUser();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No patch, or a patch whose callSuper() is true, falls through to the normal inflation
        // below.
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            // The primitive viewType is boxed because the join point carries arguments as Objects,
            // and the patch's result is cast back to a holder.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // lets the row's root layout params resolve.
        View likerView = inflater.inflate(R.layout.item_feed_liker, parent, false);
        return new LikerViewHolder(likerView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            // Returning here keeps the normal binding from also running over what the patch did.
            return;
        }
        // The cast holds whenever the unpatched onCreateViewHolder made the holder, since it only
        // creates LikerViewHolder.
        LikerViewHolder likerVH = (LikerViewHolder)holder;
        ContactDto liker = items.get(position);
        // The signed-in user's own like is shown as "You"
        if(user.getName().equalsIgnoreCase(liker.getName())){
            likerVH.name.setText("You");
        }else{
            likerVH.name.setText(liker.getName());
        }

        // The profile URL is a format string whose single slot takes the liker id. The same
        // placeholder drawable is passed to both placeholder and error, and the avatar is cropped to a circle.
        Glide.with(context)
                .load(String.format(ImageUrls.getUserImageUrlFormat(context), liker.getId()))
                .placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb)
                .transform(new CircleTransform(context)).into(likerVH.avatar);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result back into the int count.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return items.size();
    }

    /**
     * Caches the avatar and name views so rows can be rebound without new lookups, and makes the
     * whole row a click target.
     */
    @EvdezoInclude
    private class LikerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView avatar;
        TextView name;
        private OnPageChangedListener listener;

        public LikerViewHolder(View itemView, OnPageChangedListener listener) {
            super(itemView);
            avatar = (ImageView)itemView.findViewById(R.id.contactImage);
            name = (TextView)itemView.findViewById(R.id.contactName);

            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(LikerViewHolder.class, "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                        .toPatchJoinPoint());
                return;
            }
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed or layout is pending; the listener gets that value as is.
            listener.onPageChanged(getAdapterPosition());
        }
    }
}
