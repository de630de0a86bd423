/*
 * Shows a list of CustomTestChapter items in a RecyclerView, either as rows the user can tick on
 * and off or as read-only rows, chosen once by the type string given to the constructor.
 * RecyclerView calls onCreateViewHolder, which hands off to a(ViewGroup, int) to inflate a layout
 * and build one of two ChapterViewHolder subclasses. It also calls onBindViewHolder, which hands
 * off to a(ChapterViewHolder, int) to fetch the chapter at that position and pass it to the
 * holder's a(CustomTestChapter). setChapters fills the chapter list, and the holders keep
 * references to those same chapter objects, so a tick made in a row changes the chapter in the
 * list and survives rebinding. Nearly every method first asks EvdezoCrashReporter.getPatch for a
 * replacement; if one is found and its callSuper() is false, the patch runs with this object and
 * the arguments and its result is returned, otherwise the normal body runs.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestChapter;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the chapters and the selection callback; the callback receives the adapter position, the
 * chapter and its new selected state.
 */
@EvdezoInclude
public final class ChapterChooserAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for getItemCount and binding; setChapters replaces its contents in place rather
     * than the reference, so the field can stay final.
     */
    private final ArrayList<CustomTestChapter> chapters;
    /**
     * Read only in a(ViewGroup, int): "display-list" gives read-only rows and every other value
     * gives selectable rows.
     */
    private final String chooserType;
    /**
     * May be null, as the no-argument constructor leaves it; the click handler checks for null
     * before calling it.
     */
    private final Function3<Integer, CustomTestChapter, Boolean, Unit> onChapterSelected;
    private ArrayList<CustomTestChapter> selectedChapters;

    /**
     * Selectable row: a tap on the card toggles the chapter's selected flag, swaps the check icon
     * and reports the change.
     */
    @EvdezoInclude
    public static final class ChapterSelectViewHolder extends ChapterViewHolder {
        public ChapterSelectViewHolder(View view, Function3<? super Integer, ? super CustomTestChapter, ? super Boolean, Unit> clickListener) {
            super(view, clickListener);
            Intrinsics.checkParameterIsNotNull(view, "view");
            ((LinearLayout) view.findViewById(R.id.parent_card_chapter)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    // The lookup uses getClass() of the anonymous listener, so this patch is keyed
                    // on the listener class rather than on the holder class.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{clickedView}).toPatchJoinPoint());
                        return;
                    }
                    // The chapter is null until the holder has been bound, so a tap before the
                    // first bind does nothing.
                    CustomTestChapter chapter = ChapterSelectViewHolder.this.a();
                    if (chapter != null) {
                        // Flips the flag on the shared chapter object itself, so the next bind of
                        // this row draws the same state from chapter.isSelected().
                        chapter.setSelected(!chapter.isSelected());
                        ((AppCompatImageView) view.findViewById(R.id.selected_checkbox)).setImageResource(chapter.isSelected() ? R.drawable.ic_check_circle_green : R.drawable.ic_checkmark_circle);
                        Function3 function3 = clickListener;
                        if (function3 != null) {
                            // getAdapterPosition() is read at tap time rather than captured at
                            // bind, so the reported position follows moves; it can be
                            // RecyclerView.NO_POSITION while the row is being removed. The
                            // returned Unit is discarded.
                            Unit unit = (Unit) function3.invoke(Integer.valueOf(ChapterSelectViewHolder.this.getAdapterPosition()), chapter, Boolean.valueOf(chapter.isSelected()));
                        }
                    }
                }
            });
        }

        /**
         * Binds a selectable row: stores the chapter through b(CustomTestChapter), fills in the
         * name and serial number, and shows the green check icon when the chapter is selected or
         * the plain circle otherwise.
         */
        @Override // ixvirio.togyah.app.v3.tests.ui.adapters.ChapterChooserAdapter.ChapterViewHolder
        public void a(CustomTestChapter chapter) {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterSelectViewHolder.class, "a", CustomTestChapter.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter}).toPatchJoinPoint());
                    return;
                }
                // A patch that asks for the super call runs the base binding instead
                super.a(chapter);
                return;
            }
            Intrinsics.checkParameterIsNotNull(chapter, "chapter");
            b(chapter);
            TextViewPlus textViewPlus = (TextViewPlus) b().findViewById(R.id.chapter_name);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus, "view.chapter_name");
            textViewPlus.setText(chapter.getName());
            TextViewPlus textViewPlus2 = (TextViewPlus) b().findViewById(R.id.serial_no);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus2, "view.serial_no");
            // The serial number is one-based: the row at adapter position 4 passes 5 to
            // Utils.formatTwoDigits.
            textViewPlus2.setText(Utils.formatTwoDigits(getAdapterPosition() + 1));
            ((AppCompatImageView) b().findViewById(R.id.selected_checkbox)).setImageResource(chapter.isSelected() ? R.drawable.ic_check_circle_green : R.drawable.ic_checkmark_circle);
        }
    }

    /**
     * Base holder that keeps the inflated view, the selection callback and the chapter last bound;
     * subclasses override a(CustomTestChapter) and reach the view and chapter through b() and
     * b(CustomTestChapter).
     */
    @EvdezoInclude
    public static class ChapterViewHolder extends RecyclerView.ViewHolder {
        private CustomTestChapter chapter;
        private final Function3<Integer, CustomTestChapter, Boolean, Unit> clickListener;
        private final View view;

        /**
         * Returns the row view passed to the constructor.
         */
        public final View b() {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterViewHolder.class, "b", (Class[]) null);
            if (patch != null && !patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return this.view;
        }

        public ChapterViewHolder(View view, Function3<? super Integer, ? super CustomTestChapter, ? super Boolean, Unit> clickListener) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
            this.clickListener = (Function3<Integer, CustomTestChapter, Boolean, Unit>) clickListener;
        }

        /**
         * Returns the chapter last bound, or null before the first bind.
         */
        public final CustomTestChapter a() {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterViewHolder.class, "a", (Class[]) null);
            if (patch != null && !patch.callSuper()) {
                return (CustomTestChapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return this.chapter;
        }

        /**
         * Sets the bound chapter without touching the view; the subclasses call it first so that a
         * tap handler sees the chapter being drawn.
         */
        public final void b(CustomTestChapter customTestChapter) {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterViewHolder.class, "b", CustomTestChapter.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{customTestChapter}).toPatchJoinPoint());
                return;
            }
            this.chapter = customTestChapter;
        }

        /**
         * Default binding, reached from the subclasses when their patch asks for the super call,
         * since the unpatched a(ViewGroup, int) builds only the two subclasses.
         */
        public void a(CustomTestChapter chapter) {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterViewHolder.class, "a", CustomTestChapter.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(chapter, "chapter");
            this.chapter = chapter;
            TextViewPlus textViewPlus = (TextViewPlus) this.view.findViewById(R.id.chapter_name);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus, "view.chapter_name");
            textViewPlus.setText(chapter.getName());
            TextViewPlus textViewPlus2 = (TextViewPlus) this.view.findViewById(R.id.serial_no);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus2, "view.serial_no");
            textViewPlus2.setText(Utils.formatTwoDigits(getAdapterPosition() + 1));
            AppCompatImageView appCompatImageView = (AppCompatImageView) this.view.findViewById(R.id.selected_checkbox);
            // Same icon rule as the selectable row: selected shows the green check, otherwise the
            // plain circle.
            boolean isSelected = chapter.isSelected();
            int i = R.drawable.ic_check_circle_green;
            if (!isSelected) {
                i = R.drawable.ic_checkmark_circle;
            }
            appCompatImageView.setImageResource(i);
        }
    }

    /**
     * Read-only row: binds the name and serial number only, with no click handler and no check
     * icon.
     */
    @EvdezoInclude
    public static final class DurationViewHolder extends ChapterViewHolder {
        public DurationViewHolder(View view, Function3<? super Integer, ? super CustomTestChapter, ? super Boolean, Unit> clickListener) {
            super(view, clickListener);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }

        @Override // ixvirio.togyah.app.v3.tests.ui.adapters.ChapterChooserAdapter.ChapterViewHolder
        public void a(CustomTestChapter chapter) {
            Patch patch = EvdezoCrashReporter.getPatch(DurationViewHolder.class, "a", CustomTestChapter.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter}).toPatchJoinPoint());
                    return;
                }
                // A patch that asks for the super call runs the base binding instead
                super.a(chapter);
                return;
            }
            Intrinsics.checkParameterIsNotNull(chapter, "chapter");
            b(chapter);
            TextViewPlus textViewPlus = (TextViewPlus) b().findViewById(R.id.chapter_name);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus, "view.chapter_name");
            textViewPlus.setText(chapter.getName());
            TextViewPlus textViewPlus2 = (TextViewPlus) b().findViewById(R.id.serial_no);
            Intrinsics.checkExpressionValueIsNotNull((Object) textViewPlus2, "view.serial_no");
            textViewPlus2.setText(Utils.formatTwoDigits(getAdapterPosition() + 1));
        }
    }

    /**
     * The cast holds for holders made by the unpatched a(ViewGroup, int), which returns only
     * ChapterViewHolder subclasses.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterChooserAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, new Integer(i)}).toPatchJoinPoint());
        } else {
            a((ChapterViewHolder) viewHolder, i);
        }
    }

    /**
     * The layout choice comes from chooserType, not from the view type argument, so every row of
     * one adapter uses the same holder class.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterChooserAdapter.class, "onCreateViewHolder", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewGroup, new Integer(i)}).toPatchJoinPoint());
        }
        return (RecyclerView.ViewHolder) a(viewGroup, i);
    }

    /**
     * type must not be null here, while a null listener is allowed.
     */
    public ChapterChooserAdapter(Function3<? super Integer, ? super CustomTestChapter, ? super Boolean, Unit> function3, String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.onChapterSelected = (Function3<Integer, CustomTestChapter, Boolean, Unit>) function3;
        this.chooserType = type;
        this.chapters = new ArrayList<>();
        this.selectedChapters = new ArrayList<>();
    }

    /**
     * Copies the given chapters into the adapter's own list, so later changes to chapList do not
     * show up, then redraws every row with notifyDataSetChanged. Passing null throws from the null
     * check, and an empty list leaves the adapter with no rows.
     */
    public final void setChapters(List<CustomTestChapter> chapList) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterChooserAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapList}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(chapList, "chapList");
        this.chapters.clear();
        this.chapters.addAll(chapList);
        notifyDataSetChanged();
    }

    // The constructor with the type left at its default, "selectable-list"
    public ChapterChooserAdapter(Function3<? super Integer, ? super CustomTestChapter, ? super Boolean, Unit> function3) {
        this(function3, "selectable-list");
    }

    /**
     * Default-argument constructor: bit 1 of i replaces the listener with null and bit 2 replaces
     * the type with "selectable-list". With i = 3, as the no-argument constructor passes, both are
     * replaced; with i = 2 the given listener is kept and only the type takes its default.
     */
    public ChapterChooserAdapter(Function3 function3, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : function3, (i & 2) != 0 ? "selectable-list" : str);
    }

    /**
     * The row count is the size of chapters, so it changes only when setChapters runs or when the
     * list returned by getChapters is altered.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterChooserAdapter.class, "getItemCount", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.chapters.size();
    }

    public ChapterViewHolder a(ViewGroup parent, int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterChooserAdapter.class, "a", ViewGroup.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (ChapterViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, new Integer(i)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // This runs for each holder created; chooserType is final, so every holder of one adapter
        // gets the same layout.
        String str = this.chooserType;
        // "display-list" shows the chapters read-only; any other type lets them be selected
        if (str.hashCode() == 1568858825 && str.equals("display-list")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_test_duration_chapter, parent, false);
            Intrinsics.checkExpressionValueIsNotNull((Object) view, "view2");
            return new DurationViewHolder(view, this.onChapterSelected);
        }
        // Any type other than "display-list", including the default "selectable-list", gets the
        // chooser layout and a ChapterSelectViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_test_chapter_chooser, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
        return new ChapterSelectViewHolder(view, this.onChapterSelected);
    }

    /**
     * position must lie in 0 to chapters.size() - 1, or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public void a(ChapterViewHolder viewHolder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterChooserAdapter.class, "a", ChapterViewHolder.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewHolder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        CustomTestChapter chapter = this.chapters.get(position);
        Intrinsics.checkExpressionValueIsNotNull((Object) chapter, "chapterList[position]");
        // Dispatches to the holder's own a(CustomTestChapter), so the subclass decides whether the
        // check icon is drawn.
        viewHolder.a(chapter);
    }

    /**
     * Passes mask 3, so both the listener and the type take their defaults: null and
     * "selectable-list".
     */
    public ChapterChooserAdapter() {
        this(null, null, 3, null);
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it reach the adapter
     * without notifying RecyclerView, and the caller has to call a notify method afterwards. The
     * selected flags set by taps can be read from these chapters.
     */
    public final ArrayList<CustomTestChapter> getChapters() {
        return this.chapters;
    }
}
