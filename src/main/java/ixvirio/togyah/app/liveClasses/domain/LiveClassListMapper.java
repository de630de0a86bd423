/*
 * Turns a list of channels into a flat list of items, adding two items for each channel that has
 * any classes. The first is a header item carrying the id, name, description and subscription
 * flag. The second is a recycler item holding all of that channel's classes. A channel whose three
 * class groups are all null or empty produces nothing.
 */
package ixvirio.togyah.app.liveClasses.domain;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannel;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelListHeaderItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelListRecyclerItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassDayGroup;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassListItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class LiveClassListMapper {
    public final List<LiveClassListItem> map(List<LiveClassChannel> liveClassChannelResponseList) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassListMapper.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClassChannelResponseList}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(liveClassChannelResponseList, "liveClassChannelResponseList");
        ArrayList<LiveClassListItem> parsedList = new ArrayList<>();
        for (LiveClassChannel here : liveClassChannelResponseList) {
            // A fresh list per channel, filled with ongoing, then upcoming, then past classes.
            // Null groups are skipped.
            ArrayList<LiveClass> classes = new ArrayList<>();
            List<LiveClass> ongoingClasses = here.getOngoingLiveClasses();
            if (ongoingClasses != null) {
                classes.addAll(ongoingClasses);
            }
            List<LiveClass> upcomingClasses = here.getUpcomingLiveClasses();
            if (upcomingClasses != null) {
                classes.addAll(upcomingClasses);
            }
            List<LiveClass> pastClasses = here.getPastLiveClasses();
            if (pastClasses != null) {
                classes.addAll(pastClasses);
            }
            for (LiveClass liveClass : classes) {
                // This mutates the LiveClass objects taken from the input channel, because addAll
                // copies references. The caller's data is therefore tagged CHANNEL as well, not
                // just the returned items.
                liveClass.setSectionType(LiveClassDayGroup.CHANNEL);
            }
            // Example: a channel with a null id and one upcoming class yields a header item and a
            // recycler item, both with id 0. Name, description and subscribed pass through
            // unchanged, nulls included.
            if (classes.size() > 0) {
                Integer headerId = here.getId();
                parsedList.add(new LiveClassChannelListHeaderItem(headerId != null ? headerId.intValue() : 0, here.getName(), here.getDescription(), here.getSubscribed()));
                Integer recyclerId = here.getId();
                parsedList.add(new LiveClassChannelListRecyclerItem(recyclerId != null ? recyclerId.intValue() : 0, classes));
            }
        }
        return parsedList;
    }
}
