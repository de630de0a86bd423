/*
 * Keeps one SectionedRecyclerViewAdapter for the achievements list and rebuilds its sections from
 * a list of badge groups. The adapter is created once in the constructor, and getAdapter hands out
 * that same instance, so a RecyclerView attached to it sees every later setAchievementGroups call.
 * Every section built here shares the loader and icon URL source given to this controller.
 */
package ixvirio.togyah.app.v3.profile.ui.achievements;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import ixvirio.togyah.app.v3.profile.models.AchievementBadgeGroup;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;

@EvdezoInclude
public final class AchievementListController {

    private final ImageLoader glideDelegate;
    private final IconUrls remoteIconProvider;
    /**
     * Created once and never replaced; setAchievementGroups only changes the sections inside it.
     */
    private final SectionedRecyclerViewAdapter adapter;


    public AchievementListController(
        ImageLoader glideDelegate, IconUrls remoteIconProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        this.glideDelegate = glideDelegate;
        this.remoteIconProvider = remoteIconProvider;
        this.adapter = new SectionedRecyclerViewAdapter();
    }

    public final SectionedRecyclerViewAdapter getAdapter() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementListController.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (SectionedRecyclerViewAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        // Returns the same instance on every normal call, so it can be attached before any groups
        // are set.
        return this.adapter;

    }

    public final void setAchievementGroups(List<AchievementBadgeGroup> profileAchievementGroupList) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementListController.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{profileAchievementGroupList}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(profileAchievementGroupList,
            "profileAchievementGroupList");
        // Replace all sections with one section per achievement group
        adapter.removeAllSections();
        // Sections are added in list order, so the list order is the on-screen order of groups; an
        // empty list leaves no sections at all.
        for (AchievementBadgeGroup achievementGroup : profileAchievementGroupList) {
            // The group slug becomes the section's tag in the sectioned adapter.
            adapter.addSection(achievementGroup.getGroupSlug(),
                new AchievementAdapter(achievementGroup, glideDelegate, remoteIconProvider));
        }
        // A full refresh is used because every section was replaced, not just some rows.
        adapter.notifyDataSetChanged();
    }
}
