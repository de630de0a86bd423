/*
 * Feeds a RecyclerView with one row per SkillChapterItem. A caller hands in the list through
 * setItems, which stores it and asks the view to redraw. RecyclerView then calls
 * onCreateViewHolder, which delegates to createProgressViewHolder to inflate the row layout. It
 * calls onBindViewHolder for each visible position, which casts the holder and delegates to
 * bindViewHolder. bindViewHolder picks the item at that position and lets ProgressViewHolder.bind
 * fill the row's label, name and rating views. The list in items is the only state that these
 * calls share.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.skillTestQ.model.SkillChapterItem;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows one row per SkillChapterItem: a two-digit position label, the chapter name and its
 * progress rate. Every public method first asks EvdezoCrashReporter for a patch. When one exists
 * and callSuper() is false, the patch result replaces the body that follows.
 */
@EvdezoInclude
public final class SkillProgressAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list and is replaced only by setItems. The list is stored by reference,
     * not copied, so getItemCount and bindViewHolder read whatever the caller passed.
     */
    private List<SkillChapterItem> items;
    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private final Context context;

    public SkillProgressAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // An empty list rather than null lets getItemCount return 0 before setItems is called, so
        // RecyclerView asks for no rows and items is never dereferenced while null.
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillProgressAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{viewHolder, new Integer(n)})
                    .toPatchJoinPoint());
        }else{
            // The cast holds because createProgressViewHolder creates every holder this adapter
            // hands out; a holder of any other type would throw ClassCastException here.
            this.bindViewHolder((ProgressViewHolder) viewHolder, n);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillProgressAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()){
            return (RecyclerView.ViewHolder)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(n)})
                    .toPatchJoinPoint());
        }else{
            // The view type n is passed on but never used to pick a layout, so every row uses the
            // same layout.
            return this.createProgressViewHolder(viewGroup, n);
        }
    }

    public final void setItems(List<SkillChapterItem> list) {
        // The patch key is "a" plus the parameter types; createProgressViewHolder and
        // bindViewHolder also use "a", so the three lookups differ only in their parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(SkillProgressAdapter.class, "a", new Class[]{List.class});
        if(patch != null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{list})
                    .toPatchJoinPoint());
        }else{
            Intrinsics.checkParameterIsNotNull(list, "value");
            this.items = list;
            (this).notifyDataSetChanged();
        }
    }

    public ProgressViewHolder createProgressViewHolder(ViewGroup viewGroup, int n) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillProgressAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()){
            return (ProgressViewHolder)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{viewGroup, new Integer(n)})
                    .toPatchJoinPoint());
        }else{
            Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
            // attachToRoot is false because RecyclerView attaches row views itself; the parent is
            // passed only so the layout params from the XML are resolved against it.
            View view = LayoutInflater.from(this.context).inflate(R.layout.skill_test_progress_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new ProgressViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillProgressAdapter.class, "getItemCount", null );
        if(patch != null && !patch.callSuper()){
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }else{
            // The count equals the list size, which keeps the positions RecyclerView later passes
            // to bindViewHolder inside the range 0 to size minus 1.
            return this.items.size();
        }
    }

    public void bindViewHolder(ProgressViewHolder progressViewHolder, int n) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillProgressAdapter.class, "a", new Class[]{ProgressViewHolder.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{progressViewHolder, new Integer(n)})
                    .toPatchJoinPoint());
        }else{
            Intrinsics.checkParameterIsNotNull(progressViewHolder, "holder");
            // n is the bind position from onBindViewHolder; a position outside the list would make
            // get throw IndexOutOfBoundsException.
            progressViewHolder.bind(this.items.get(n));
        }

    }

    @EvdezoInclude
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }

        public final void bind(SkillChapterItem skillChapterItem) {
            Patch patch = EvdezoCrashReporter.getPatch(ProgressViewHolder.class, "a", new Class[]{SkillChapterItem.class});
            if(patch != null && !patch.callSuper()){
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{skillChapterItem})
                        .toPatchJoinPoint());
            }else{
                Intrinsics.checkParameterIsNotNull(skillChapterItem, "item");
                View view = this.itemView;
                if (view != null) {
                    Intrinsics.checkExpressionValueIsNotNull(view, "it");
                    TextViewPlus textViewPlus = (TextViewPlus)view.findViewById(R.id.tv_goal_no);
                    Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "it.tv_goal_no");
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    Locale locale = Locale.ENGLISH;
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
                    // The label comes from getAdapterPosition() + 1, not from the bind position n,
                    // so the first row reads 01. If the holder has no adapter position,
                    // RecyclerView.NO_POSITION (-1) makes the label 00.
                    Object[] arrobject = new Object[]{this.getAdapterPosition() + 1};
                    // %02d pads to at least two digits: position 0 gives "01", position 11 gives
                    // "12", and position 99 gives "100", since the width is a minimum.
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                    String string = String.format(locale, "%02d", Arrays.copyOf(arrobject, arrobject.length));
                    Intrinsics.checkExpressionValueIsNotNull((Object)string, "java.lang.String.format(locale, format, *args)");
                    textViewPlus.setText(string);
                    TextViewPlus textViewPlus2 = (TextViewPlus)view.findViewById(R.id.chapter_name_tv);
                    Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "it.chapter_name_tv");
                    textViewPlus2.setText((CharSequence)skillChapterItem.getChapterName());
                    CustomRatingBar customRatingBar = (CustomRatingBar)view.findViewById(R.id.rating);
                    Intrinsics.checkExpressionValueIsNotNull(customRatingBar, "it.rating");
                    // The raw progress rate from the server's skill_score is passed on unscaled.
                    customRatingBar.setCount(skillChapterItem.getProgressRate());
                }
            }
        }
    }
}
