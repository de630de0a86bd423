/*
 * Shows a list of reaction types as RecyclerView rows, one ReactionViewHolder per row.
 * RecyclerView's create and bind callbacks delegate to createReactionViewHolder and
 * bindReactionViewHolder. Every holder gets the same onClick callback from the adapter. Binding
 * copies a reaction's key, icon id and display text into the row's view.
 */
package ixvirio.togyah.app.v3.stories.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.v3.domain.story2.ReactionType;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ReactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so getItemCount and binding read whatever that
     * list holds at the time.
     */
    private final List<ReactionType> reactions;
    private final Function1<String, Unit> onClick;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes every holder came from onCreateViewHolder; a holder of any other class
        // would throw ClassCastException.
        bindReactionViewHolder((ReactionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is passed on but never read, so all rows use one layout.
        return createReactionViewHolder(parent, viewType);
    }

    public ReactionAdapter(final List<? extends ReactionType> reactionList, final Function1<? super String, Unit> onClick) {
        super();
        Intrinsics.checkParameterIsNotNull(reactionList, "reactionList");
        Intrinsics.checkParameterIsNotNull(onClick, "onClick");
        // An unchecked cast that widens the wildcard type; no elements are copied or checked.
        reactions = (List<ReactionType>) reactionList;
        this.onClick = (Function1)onClick;
    }

    public ReactionViewHolder createReactionViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        final ReactionViewHolder.Factory factory = ReactionViewHolder.factory;
        Context context = parent.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");
        return factory.create(context, this.onClick);
    }

    public void bindReactionViewHolder(final ReactionViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position must be in 0..size-1, which holds when the adapter's item count equals this
        // list's size.
        final ReactionType reaction = reactions.get(position);
        holder.getView().setReaction(reaction.getKey(), reaction.getIconId(), reaction.getDisplayText());
    }

    @Override
    public int getItemCount() {
        return reactions.size();
    }
}
