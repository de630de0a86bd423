/*
 * Carries one channel's name, description, id, subscription flag and a list of
 * LiveClassVerticalListItem entries in final fields. The constructor rejects null strings or a
 * null list and stores each value as given, and the getters hand them back unchanged. equals,
 * hashCode and toString cover all five fields.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
public final class LiveClassChannelDetails {

    private final String channelName;
    private final String channelDescription;
    private final int channelId;
    private final boolean subscribed;
    private final List<LiveClassVerticalListItem> liveClassVerticalListItems;


    /**
     * Throws through Intrinsics.checkParameterIsNotNull if clannelName, channelDescription or the
     * list is null; the primitive id and flag need no check. The wildcard list is cast to the
     * element type without copying, so later changes the caller makes to it show up here and in
     * hashCode.
     */
    public LiveClassChannelDetails(String clannelName, String channelDescription, int channelId, boolean subscribed, List<? extends LiveClassVerticalListItem> liveClassVerticalListItems) {
        Intrinsics.checkParameterIsNotNull(clannelName, "clannelName");
        Intrinsics.checkParameterIsNotNull(channelDescription, "channelDescription");
        Intrinsics.checkParameterIsNotNull(liveClassVerticalListItems, "liveClassVerticalListItems");
        this.channelName = clannelName;
        this.channelDescription = channelDescription;
        this.channelId = channelId;
        this.subscribed = subscribed;
        this.liveClassVerticalListItems = (List<LiveClassVerticalListItem>) liveClassVerticalListItems;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelDescription() {
        return this.channelDescription;
    }

    public final int getChannelId() {
        return this.channelId;
    }

    public final boolean getSubscribed() {
        return this.subscribed;
    }

    public final List<LiveClassVerticalListItem> getLiveClassVerticalListItems() {
        return this.liveClassVerticalListItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LiveClassChannelDetails) {
                LiveClassChannelDetails liveClassChannel = (LiveClassChannelDetails) o;
                // The strings and the list compare null-safely through Intrinsics.areEqual, while
                // the id and the flag compare as primitives.
                if (Intrinsics.areEqual((Object) this.channelName, (Object) liveClassChannel.channelName)
                        && Intrinsics.areEqual((Object) this.channelDescription, (Object) liveClassChannel.channelDescription)
                        && this.channelId == liveClassChannel.channelId && this.subscribed == liveClassChannel.subscribed
                        && Intrinsics.areEqual(this.liveClassVerticalListItems, liveClassChannel.liveClassVerticalListItems)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        String channelName = this.channelName;
        int i = 0;
        // Hashes name, description, id, flag and list in that order, multiplying by 31 between
        // terms. The id is added as its own value and the flag as 1 or 0. Two objects that differ
        // only in subscribed therefore hash exactly 31 apart, because the flag term is multiplied
        // once before the list hash is added.
        int result3 = (channelName != null ? channelName.hashCode() : 0) * 31;
        String channelDescription = this.channelDescription;
        if (channelDescription != null) {
            hashCode = channelDescription.hashCode();
        } else {
            hashCode = 0;
        }
        int result4 = ((result3 + hashCode) * 31) + this.channelId;
        boolean z = this.subscribed;
        if (z) {
            z = true;
        }
        int result5 = (result4 + (z ? 1 : 0)) * 31;
        List<LiveClassVerticalListItem> list = this.liveClassVerticalListItems;
        if (list != null) {
            i = list.hashCode();
        }
        return result5 + i;
    }

    @Override
    public String toString() {
        // Prints the name under the label clannelName, matching the constructor parameter.
        return "LiveClassChannelDetails(clannelName=" + this.channelName + ", channelDescription=" + this.channelDescription + ", channelId=" + this.channelId + ", subscribed=" + this.subscribed + ", liveClassVerticalListItems=" + this.liveClassVerticalListItems + ")";
    }
}
