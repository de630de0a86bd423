/*
 * Converts a LiveClassChannel into LiveClassChannelDetails whose items form one flat vertical
 * list. mapChannel walks the ongoing, upcoming and past groups in that fixed order, passing each
 * to the private a. a appends an optional header item and then one class item per class, all into
 * a single shared ArrayList. A null name or description becomes an empty string, a null id becomes
 * zero and a null subscribed becomes false, so the details object gets concrete values.
 */
package ixvirio.togyah.app.liveClasses.domain;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannel;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelDetails;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListClassItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListHeaderItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class LiveClassChannelMapper {
    public final LiveClassChannelDetails mapChannel(LiveClassChannel channel, boolean showHeaders) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelMapper.class, "a", LiveClassChannel.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            return (LiveClassChannelDetails) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{channel, new Boolean(showHeaders)}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        // All three calls to a fill this one list, so the order of those calls sets the order of
        // the sections in the result.
        ArrayList<LiveClassVerticalListItem> chData = new ArrayList<>();
        List<LiveClass> ongoingLiveClasses = channel.getOngoingLiveClasses();
        // An empty title is how headers are suppressed. a only adds a header when length() > 0, so
        // showHeaders false yields class items only.
        String noTitle = "";
        String title;
        if (showHeaders) {
            // Example: with showHeaders true, the title becomes "ACTIVE LIVE CLASSES".
            // toUpperCase() here uses the default locale.
            String activeTitle = "Active Live Classes".toUpperCase();
            Intrinsics.checkExpressionValueIsNotNull((Object) activeTitle, "(this as java.lang.String).toUpperCase()");
            title = activeTitle;
        } else {
            title = noTitle;
        }
        a(ongoingLiveClasses, title, chData);
        List<LiveClass> upcomingLiveClasses = channel.getUpcomingLiveClasses();
        if (showHeaders) {
            String upcomingTitle = "Upcoming Live Classes".toUpperCase();
            Intrinsics.checkExpressionValueIsNotNull((Object) upcomingTitle, "(this as java.lang.String).toUpperCase()");
            title = upcomingTitle;
        } else {
            title = noTitle;
        }
        a(upcomingLiveClasses, title, chData);
        List<LiveClass> pastLiveClasses = channel.getPastLiveClasses();
        if (showHeaders) {
            String pastTitle = "Past Live Classes".toUpperCase();
            Intrinsics.checkExpressionValueIsNotNull((Object) pastTitle, "(this as java.lang.String).toUpperCase()");
            title = pastTitle;
        } else {
            title = noTitle;
        }
        a(pastLiveClasses, title, chData);
        String name = channel.getName();
        if (name == null) {
            name = "";
        }
        String description = channel.getDescription();
        if (description == null) {
            description = "";
        }
        Integer id = channel.getId();
        // A missing id becomes 0 and a missing subscribed becomes false. Callers cannot tell these
        // apart from a real 0 or false.
        int channelId = id != null ? id.intValue() : 0;
        Boolean subscribed = channel.getSubscribed();
        boolean isSubscribed = subscribed != null ? subscribed.booleanValue() : false;
        return new LiveClassChannelDetails(name, description, channelId, isSubscribed, chData);
    }

    private final void a(List<LiveClass> liveClasses, String headerTitle, ArrayList<LiveClassVerticalListItem> list) {
        Class<LiveClassChannelMapper> cls = LiveClassChannelMapper.class;
        Class[] paramTypes = new Class[3];
        paramTypes[0] = List.class;
        paramTypes[1] = String.class;
        paramTypes[2] = ArrayList.class;
        Patch patch = EvdezoCrashReporter.getPatch(cls, "a", paramTypes);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{liveClasses, headerTitle, list}).toPatchJoinPoint());
            return;
        }
        // A null or empty group adds nothing, not even its header, so a header only appears above
        // at least one class. Example: ongoing [c1, c2], upcoming empty and past [c3] with headers
        // gives ACTIVE header, c1, c2, PAST header, c3.
        if (liveClasses != null && !liveClasses.isEmpty()) {
            // headerTitle is dereferenced without a null check. Both callers pass either an
            // uppercased literal or the empty string.
            if (headerTitle.length() > 0) {
                list.add(new LiveClassVerticalListHeaderItem(headerTitle));
            }
            for (LiveClass liveClass : liveClasses) {
                // Kotlin default-argument constructor: only the class is passed
                list.add(new LiveClassVerticalListClassItem(liveClass, null, 2, null));
            }
        }
    }
}
