/*
 * List item carrying a channel's id, name, description and subscription flag, exposing the id
 * through LiveClassListItem. Every field except subscribed is final, and setSubscribed lets the
 * flag change after construction. equals, hashCode and toString read the id through getChannelId
 * and cover all four fields.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class LiveClassChannelListHeaderItem implements LiveClassListItem {
    private final String channelDescription;

    private final int channelId;

    private final String channelName;
    /**
     * A non-final Boolean that may also be null. Changing it changes equals and hashCode, so an
     * instance held in a hash-based set or as a map key should not have it changed while stored.
     */
    private Boolean subscribed;

    /**
     * No argument is checked, so name, description and subscribed may all be null.
     */
    public LiveClassChannelListHeaderItem(int channelId, String channelName, String channelDescription, Boolean subscribed) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelDescription = channelDescription;
        this.subscribed = subscribed;
    }

    @Override
    public int getChannelId() {
        return this.channelId;
    }


    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelDescription() {
        return this.channelDescription;
    }

    public final void setSubscribed(Boolean bool) {
        this.subscribed = bool;
    }

    public final Boolean getSubscribed() {
        return this.subscribed;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LiveClassChannelListHeaderItem) {
                LiveClassChannelListHeaderItem liveClassChannelListHeaderItem = (LiveClassChannelListHeaderItem) obj;
                if (getChannelId() == liveClassChannelListHeaderItem.getChannelId() && Intrinsics.areEqual((Object) this.channelName, (Object) liveClassChannelListHeaderItem.channelName) && Intrinsics.areEqual((Object) this.channelDescription, (Object) liveClassChannelListHeaderItem.channelDescription) && Intrinsics.areEqual(this.subscribed, liveClassChannelListHeaderItem.subscribed)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from the id and folds in name, description and flag with 31, with null counting
        // as 0. With id 2 and the rest null: 2 * 31 = 62, 62 * 31 = 1922, 1922 * 31 = 59582.
        int hashCode = getChannelId() * 31;
        String channelName = this.channelName;
        int hashCode2 = (hashCode + (channelName != null ? channelName.hashCode() : 0)) * 31;
        String channelDescription = this.channelDescription;
        int hashCode3 = (hashCode2 + (channelDescription != null ? channelDescription.hashCode() : 0)) * 31;
        Boolean bool = this.subscribed;
        return hashCode3 + (bool != null ? bool.hashCode() : 0);
    }

    public String toString() {
        return "LiveClassChannelListHeaderItem(channelId=" + getChannelId() + ", channelName=" + this.channelName + ", channelDescription=" + this.channelDescription + ", isSubscribed=" + this.subscribed + ")";
    }
}
