/*
 * Feeds a RecyclerView with one story_meta_item row per StoryMeta in the list. The framework calls
 * onCreateViewHolder and onBindViewHolder, which hand off to the typed overloads named a. Those
 * inflate the row and wrap it in a StoryMetaViewHolder holding the click listener, then pass the
 * row's position and item to that holder to fill in. Because the overloads share a name, the patch
 * lookup tells them apart only by their parameter types.
 */
package ixvirio.togyah.app.newDesign.storyBoard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.storyBoard.models.StoryMeta;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class StoryMetaAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given, with no copy; positions from the RecyclerView index straight into it.
     */
    private final List<StoryMeta> stories;
    /**
     * Handed unchanged to every holder created; the holder checks it for null before calling, so
     * null simply disables row taps.
     */
    private final OnStoryMetaClickListener listener;

    @Override
    public int getItemCount() {
        // Each method first looks up a EvdezoCrashReporter patch. If a patch exists and
        // callSuper() is false, its result replaces the body below.
        Patch patch = EvdezoCrashReporter.getPatch(StoryMetaAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.stories.size();
    }

    public StoryMetaViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryMetaAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (StoryMetaViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row to itself later; parent is
        // still passed so the layout's params are resolved against it.
        View baseView = layoutInflater.inflate(R.layout.story_meta_item, parent, false);
        OnStoryMetaClickListener listener = this.listener;
        return new StoryMetaViewHolder(baseView, listener);
    }

    public void a(StoryMetaViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryMetaAdapter.class, "a", StoryMetaViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // A position outside the list throws IndexOutOfBoundsException.
        StoryMeta storyMeta = this.stories.get(position);
        holder.a(position, storyMeta);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryMetaAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // Routing through the typed overload means a patch registered for either method takes
        // effect.
        return this.a(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryMetaAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The adapter is declared with the raw ViewHolder type, so the framework hands back a
        // plain ViewHolder; the cast holds because every holder this adapter creates unpatched is
        // a StoryMetaViewHolder.
        this.a((StoryMetaViewHolder) holder, position);
    }

    public StoryMetaAdapter(List<StoryMeta> storyList, OnStoryMetaClickListener clickListener) {
        super();
        this.stories = storyList;
        this.listener = clickListener;
    }

    /**
     * Called with the row's bound position and its StoryMeta when an unlocked row is tapped;
     * locked rows have no click handler.
     */
    public interface OnStoryMetaClickListener {
        void onStoryMetaClick(int position, StoryMeta storyMeta);
    }
}
