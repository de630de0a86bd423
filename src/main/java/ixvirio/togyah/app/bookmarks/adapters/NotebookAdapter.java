/*
 * Shows notebooks in a RecyclerView in one of two layouts, chosen once by the isNotebookMode flag,
 * and reports taps to an OnPageChangedListener as positions. The owner hands over data through
 * setNoteBookItems, which redraws every row; until then the list is empty and nothing is shown.
 * onCreateViewHolder builds the holders, and onBindViewHolder picks the bind call by the holder's
 * class. Every method, including each click handler, first checks the crash reporter for a
 * replacement body.
 */
package ixvirio.togyah.app.bookmarks.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.holder.NotebookDetailViewHolder;
import ixvirio.togyah.app.bookmarks.holder.NotebookViewHolder;
import ixvirio.togyah.app.bookmarks.model.Notebook;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class NotebookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced as a whole by setNoteBookItems; no code here edits it in place.
     */
    private ArrayList<Notebook> noteBookItems;
    private final OnPageChangedListener onClickListener;
    private final ImageLoader glideDelegate;
    private final ResourcesProvider resourcesProvider;
    /**
     * Fixed at construction, so every row uses the same layout and holder class, and the viewType
     * argument is never consulted.
     */
    private final boolean isNotebookMode;
    private final IconUrls remoteIconProvider;

    // Accessor for the click listener, used by the item click handlers
    public static final OnPageChangedListener a(NotebookAdapter arg0) {
        // The method is static, so the patch target is the class itself rather than an instance.
        Patch patch = EvdezoCrashReporter.getPatch(NotebookAdapter.class, "a", new Class[]{NotebookAdapter.class});
        return patch != null && !patch.callSuper()?(OnPageChangedListener)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(NotebookAdapter.class).setArguments(new Object[]{arg0}).toPatchJoinPoint()):arg0.onClickListener;
    }

    /**
     * Throws on a null listener, image loader, resources provider or icon provider; the boolean
     * needs no check.
     */
    public NotebookAdapter(OnPageChangedListener onClickListener, ImageLoader glideDelegate, ResourcesProvider resourcesProvider, boolean isNotebookMode, IconUrls remoteIconProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
        Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        this.onClickListener = onClickListener;
        this.glideDelegate = glideDelegate;
        this.resourcesProvider = resourcesProvider;
        this.isNotebookMode = isNotebookMode;
        this.remoteIconProvider = remoteIconProvider;
        // Starts empty, so getItemCount returns 0 before any data arrives.
        this.noteBookItems = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(NotebookAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        } else {
            // This null check runs only after the patch check, so a replacement body can still
            // receive a null parent.
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            RecyclerView.ViewHolder holder;
            View view2;
            // True inflates item_notebook with a NotebookDetailViewHolder and listens on its
            // parent_layout card. False inflates item_notebook_add with a NotebookViewHolder and
            // listens on its notebook_item view.
            if(this.isNotebookMode) {
                // Passing false for attachToRoot leaves adding the view to the RecyclerView
                // itself.
                view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notebook, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view2, "LayoutInflater.from(pare…           parent, false)");
                holder = new NotebookDetailViewHolder(view2, this.glideDelegate, this.resourcesProvider, this.remoteIconProvider);
                // Captured so the listener reads the holder's position at the time of the tap, not
                // at creation.
                final RecyclerView.ViewHolder clickedHolder = holder;
                ((CardView)view2.findViewById(R.id.parent_layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        // The replacement is looked up by the anonymous listener's own class and
                        // applied with the listener as its target.
                        Patch clickPatch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                        if(clickPatch != null && !clickPatch.callSuper()) {
                            clickPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(clickPatch.getClassForPatch()).setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                            return;
                        }
                        // The position is read at click time, so tapping the third row passes 2.
                        // While the row is being removed it can be RecyclerView.NO_POSITION, which
                        // is -1.
                        NotebookAdapter.a(NotebookAdapter.this).onPageChanged(((NotebookDetailViewHolder)clickedHolder).getAdapterPosition());
                    }
                });
            } else {
                view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notebook_add, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view2, "LayoutInflater.from(pare…           parent, false)");
                holder = new NotebookViewHolder(view2, this.glideDelegate, this.resourcesProvider, this.remoteIconProvider);
                final RecyclerView.ViewHolder clickedHolder = holder;
                ((ConstraintLayout)view2.findViewById(R.id.notebook_item)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clickedView) {
                        Patch clickPatch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                        if(clickPatch != null && !clickPatch.callSuper()) {
                            clickPatch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(clickPatch.getClassForPatch()).setMethod(clickPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                            return;
                        }
                        // Same flow as the detail branch, using the NotebookViewHolder's current
                        // position.
                        NotebookAdapter.a(NotebookAdapter.this).onPageChanged(((NotebookViewHolder)clickedHolder).getAdapterPosition());
                    }
                });
            }

            return holder;
        }
    }

    public final void setNoteBookItems(ArrayList<Notebook> noteBookItems) {
        // Looked up under the same name "a" as the static accessor, but with an ArrayList
        // parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(NotebookAdapter.class, "a", new Class[]{ArrayList.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{noteBookItems}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(noteBookItems, "noteBookItems");
            // Keeps the caller's list object itself, so changes the caller makes to it later are
            // not reported to the RecyclerView until another notify.
            this.noteBookItems = noteBookItems;
            // Redraws every row, since no finer change information is available here.
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(NotebookAdapter.class, "getItemCount", null);
        // A replacement's result is converted to an int; otherwise the count is the list size.
        return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):this.noteBookItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(NotebookAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // Dispatch goes by holder class; a holder of any other class is left unbound.
            if(holder instanceof NotebookDetailViewHolder) {
                NotebookDetailViewHolder notebookViewHolder = (NotebookDetailViewHolder)holder;
                // A position past the end of the list throws IndexOutOfBoundsException. Changing
                // items only through setNoteBookItems, which notifies, keeps the count and the
                // contents in step.
                Object item = this.noteBookItems.get(position);
                Intrinsics.checkExpressionValueIsNotNull(item, "noteBookItems[position]");
                notebookViewHolder.bindNotebookDetail((Notebook)item);
            } else if(holder instanceof NotebookViewHolder) {
                NotebookViewHolder notebookViewHolder = (NotebookViewHolder)holder;
                Object item = this.noteBookItems.get(position);
                Intrinsics.checkExpressionValueIsNotNull(item, "noteBookItems[position]");
                notebookViewHolder.bindNotebook((Notebook)item);
            }
        }
    }
}
