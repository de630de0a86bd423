/*
 * Turns a map of section titles to NavItem lists into sections of one
 * SectionedRecyclerViewAdapter, and remembers where the NOTIFICATIONS item sits so its badge can
 * be refreshed alone. getSectionAdapter hands out the adapter created in the constructor, and
 * setSections swaps the sections inside it. updateNotificationsBadge does nothing until a
 * setSections call has found a NOTIFICATIONS item. Row clicks arrive from each NavAdapter as a
 * position and item; PositionItemBinder turns that position into a section and a position inside
 * it before calling onItemClick.
 */
package ixvirio.togyah.app.v3.dashboard.ui.adapter;

import androidx.collection.ArrayMap;

import ixvirio.togyah.app.v3.dashboard.model.NavItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Groups nav items into titled sections, and each sectionsMap entry becomes one NavAdapter inside
 * sectionAdapter. Every method first asks EvdezoCrashReporter for a patch. When one exists and
 * does not call super, the patch runs instead and the body below is skipped.
 */
@EvdezoInclude
public final class SectionedNavAdapter 
{

    /**
     * Set together with notificationsPosition in setSections; if several items have the
     * NOTIFICATIONS identifier, the last one visited wins.
     */
    private NavItem notificationsItem;
    /**
     * Section key and index of that item in the section's list; for {"Account": [Profile,
     * Notifications]} it is ("Account", 1).
     */
    private Pair<String, Integer> notificationsPosition;
    /**
     * Receives the clicked item's section, its position inside that section, and the item.
     */
    private final Function3<io.github.luizgrp.sectionedrecyclerviewadapter.Section, Integer, NavItem, Unit> onItemClick;
    private final io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Keyed by section title; holds this class's own copies of each list.
     */
    private final ArrayMap<String, List<NavItem>> sectionsMap;

    public SectionedNavAdapter(Function3<? super io.github.luizgrp.sectionedrecyclerviewadapter.Section, ? super Integer, ? super NavItem, Unit> onItemClick) {
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        this.onItemClick = (Function3<io.github.luizgrp.sectionedrecyclerviewadapter.Section, Integer, NavItem, Unit>) onItemClick;
        this.sectionAdapter = new io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter();
        this.sectionsMap = new ArrayMap<>();
    }

    public final io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter getSectionAdapter() {
        Patch patch = EvdezoCrashReporter.getPatch(SectionedNavAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return SectionedNavAdapter.this.sectionAdapter;
    }



    public final void setSections(Map<String, ? extends List<NavItem>> map) {
        Patch patch = EvdezoCrashReporter.getPatch(SectionedNavAdapter.class, "a", Map.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{map})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(map, "sectionsMap");
        // Clearing the notification fields first keeps a badge update from aiming at a row from an
        // earlier map that the new one lacks.
        this.sectionsMap.clear();
        this.notificationsItem = null;
        this.notificationsPosition = null;
        for (Map.Entry<String, ? extends List<NavItem>> entry : map.entrySet()) {
            Iterable navItems = (Iterable) entry.getValue();
            int index = 0;
            for (Object item : navItems) {
                int nextIndex = index + 1;
                // index only goes negative after int overflow, in which case the Kotlin helper
                // throws instead of recording a wrong position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                NavItem navItem = (NavItem) item;
                switch (navItem.getIdentifier()) {
                    case NOTIFICATIONS:
                        this.notificationsPosition = new Pair<>(entry.getKey(), Integer.valueOf(index));
                        this.notificationsItem = navItem;
                        break;
                    default:
                        break;
                }
                index = nextIndex;
            }
            Map sections = this.sectionsMap;
            Object key = entry.getKey();
            // The list is copied, but the NavItem objects are shared with the caller, so
            // setTagText in updateNotificationsBadge changes the caller's item too.
            Object arrayList = new ArrayList(entry.getValue());
            sections.put(key, arrayList);
        }
        // Removing every section first keeps repeated calls from stacking duplicate sections.
        this.sectionAdapter.removeAllSections();

        Set<Map.Entry<String, List<NavItem>>> entries = this.sectionsMap.entrySet();
        Intrinsics.checkExpressionValueIsNotNull(entries, "this.sectionsMap.entries");
        // Sections follow sectionsMap's iteration order, which need not match the caller's map;
        // since each is inserted at index 0, the entry iterated last ends up first.
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry it = (Map.Entry) iterator.next();
            io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter adapter = this.sectionAdapter;
            // The key serves both as the section tag, which updateNotificationsBadge uses to find
            // the section, and as the title given to NavAdapter.
            String tag = (String) it.getKey();
            Object key = it.getKey();
            Intrinsics.checkExpressionValueIsNotNull(key, "it.key");
            String title = (String) key;
            Object value = it.getValue();
            Intrinsics.checkExpressionValueIsNotNull(value, "it.value");
            final List items = (List) value;
            // Ignores the per-section title and items captured here and treats position as a
            // position in sectionAdapter, working out the section at click time, so one binder
            // class serves all sections.
            @EvdezoInclude
            final class PositionItemBinder extends Lambda implements Function2 {

                public final void invoke(int position, NavItem item) {
                    Patch patch = EvdezoCrashReporter.getPatch(PositionItemBinder.class, "a", int.class,
                            NavItem.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{new Integer(position), item})
                                .toPatchJoinPoint());
                        return;
                    }
                    Intrinsics.checkParameterIsNotNull(item, "item");
                    // Goes through the static accessor and getSectionAdapter() rather than the
                    // fields, so patches on those methods also take effect here.
                    Function3 callback = (SectionedNavAdapter.getOnItemClick(SectionedNavAdapter.this));
                    // getSectionForPosition and getPositionInSection convert the adapter-wide
                    // position into the section that owns it and the offset within that section.
                    io.github.luizgrp.sectionedrecyclerviewadapter.Section section = SectionedNavAdapter.this.getSectionAdapter().getSectionForPosition(position);
                    Intrinsics.checkExpressionValueIsNotNull(section, "adapter.getSectionForPosition(position)");
                    callback.invoke(section, Integer.valueOf(SectionedNavAdapter.this.getSectionAdapter().getPositionInSection(position)), item);
                }

                /**
                 * Generic bridge required by Function2: unboxes the position, casts the item to
                 * NavItem, and returns Unit.INSTANCE because the interface method returns Object.
                 */
                @Override
                public Object invoke(Object position, Object item) {
                    Patch patch = EvdezoCrashReporter.getPatch(PositionItemBinder.class, "a", Object.class,
                            Object.class);
                    if (patch != null && !patch.callSuper()) {
                        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{position, item}).toPatchJoinPoint());
                    }
                    this.invoke(((Number) position).intValue(), (NavItem) item);
                    return Unit.INSTANCE;
                }

                PositionItemBinder() {
                    // Arity 2 tells Kotlin's Lambda base class this function takes two arguments.
                    super(2);
                }
            }
            adapter.addSection(0, tag, (io.github.luizgrp.sectionedrecyclerviewadapter.Section) (new NavAdapter(title, items, (Function2) (new PositionItemBinder()))));
        }
        // One full refresh after all sections are added, instead of a notification per section.
        this.sectionAdapter.notifyDataSetChanged();
    }

    /**
     * For example, n = 5 sets "5", n = 250 or n = -1 sets "99+", and n = 0 clears the tag with
     * null. Only the single row at notificationsPosition is then redrawn through
     * notifyItemChangedInSection.
     */
    public final void updateNotificationsBadge(int n) {
        Patch patch = EvdezoCrashReporter.getPatch(SectionedNavAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(n)})
                    .toPatchJoinPoint());
            return;
        }
        // Does nothing unless the latest setSections found a NOTIFICATIONS item.
        if (this.notificationsItem != null && this.notificationsPosition != null) {
            NavItem item = this.notificationsItem;
            if (item != null) {
                // No badge for 0; any count outside 1..99 shows as "99+"
                String tagText;
                if (n == 0) {
                    tagText = null;
                } else {
                    if (1 <= n && 99 >= n) {
                        tagText = String.valueOf(n);
                    } else {
                        tagText = "99+";
                    }
                }

                item.setTagText(tagText);
            }

            io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter adapter = this.sectionAdapter;
            Pair position = this.notificationsPosition;
            if (position == null) {
                Intrinsics.throwNpe();
            }

            String tag = (String) position.getFirst();
            Pair samePosition = this.notificationsPosition;
            if (samePosition == null) {
                Intrinsics.throwNpe();
            }

            adapter.notifyItemChangedInSection(tag, ((Number) samePosition.getSecond()).intValue());
        }
    }

    /**
     * Static accessor PositionItemBinder uses to reach the private callback; a patch with
     * callSuper() false can supply a different one.
     */
    public static final Function3 getOnItemClick(SectionedNavAdapter navAdapter) {
        Patch patch = EvdezoCrashReporter.getPatch(SectionedNavAdapter.class, "a", SectionedNavAdapter.class);
        if (patch != null && !patch.callSuper()) {
            return (Function3) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SectionedNavAdapter.class).setArguments(new Object[]{navAdapter}).toPatchJoinPoint());
        }
        return navAdapter.onItemClick;
    }

}
