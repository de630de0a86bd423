/*
 * Holds one live class channel as read from JSON by Gson, which fills the private fields through
 * their @SerializedName keys, since the class has no setters or constructor of its own. Classes
 * are grouped into ongoing, past and upcoming lists. Each list has a separate count field, and
 * nothing here ties a count to its list's size. Getters expose the descriptive fields and the
 * three lists. equals, hashCode and toString cover all eleven fields, including active and the
 * counts, which have no getter.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

/**
 * Live Class Channel
 */
@EvdezoInclude
public final class LiveClassChannel {

    /**
     * Every field uses a boxed type, so a key absent from the JSON leaves that field null rather
     * than false or 0, and callers of the getters must handle null.
     */
    @SerializedName("active")
    private Boolean active;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private Integer id;

    @SerializedName("is_subscribed")
    private Boolean subscribed;

    @SerializedName("name")
    private String name;

    @SerializedName("ongoing_live_classes")
    private List<LiveClass> ongoingLiveClasses;

    @SerializedName("ongoing_live_classes_count")
    private Integer ongoingLiveClassesCount;

    @SerializedName("past_live_classes")
    private List<LiveClass> pastLiveClasses;

    @SerializedName("past_live_classes_count")
    private Integer pastLiveClassesCount;

    @SerializedName("upcoming_live_classes")
    private List<LiveClass> upcomingLiveClasses;

    @SerializedName("upcoming_live_classes_count")
    private Integer upcomingLiveClassesCount;

    public final String getDescription() {
        return this.description;
    }

    public final Integer getId() {
        return this.id;
    }

    public final Boolean getSubscribed() {
        return this.subscribed;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equals and
     * hashCode results.
     */
    public final List<LiveClass> getOngoingLiveClasses() {
        return this.ongoingLiveClasses;
    }

    public final List<LiveClass> getPastLiveClasses() {
        return this.pastLiveClasses;
    }

    public final List<LiveClass> getUpcomingLiveClasses() {
        return this.upcomingLiveClasses;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true, and instanceof also rejects null and other
        // types. Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
        // list fields compare element by element in order.
        if (this != o) {
            if (o instanceof LiveClassChannel) {
                LiveClassChannel other = (LiveClassChannel) o;
                if (Intrinsics.areEqual(this.active, other.active)
                        && Intrinsics.areEqual((Object) this.description, (Object) other.description)
                        && Intrinsics.areEqual(this.id, other.id)
                        && Intrinsics.areEqual(this.subscribed, other.subscribed)
                        && Intrinsics.areEqual((Object) this.name, (Object) other.name)
                        && Intrinsics.areEqual(this.ongoingLiveClasses, other.ongoingLiveClasses)
                        && Intrinsics.areEqual(this.ongoingLiveClassesCount, other.ongoingLiveClassesCount)
                        && Intrinsics.areEqual(this.pastLiveClasses, other.pastLiveClasses)
                        && Intrinsics.areEqual(this.pastLiveClassesCount, other.pastLiveClassesCount)
                        && Intrinsics.areEqual(this.upcomingLiveClasses, other.upcomingLiveClasses)
                        && Intrinsics.areEqual(this.upcomingLiveClassesCount, other.upcomingLiveClassesCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the running sum is multiplied by 31, with null counting
        // as 0, so objects that are equal under equals give equal hashes; int overflow simply
        // wraps. For example, with every field null except upcomingLiveClassesCount = 5, the total
        // is 5, because the last term is added without a final multiply.
        int result = (this.active != null ? this.active.hashCode() : 0) * 31;
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        result = (result + (this.id != null ? this.id.hashCode() : 0)) * 31;
        result = (result + (this.subscribed != null ? this.subscribed.hashCode() : 0)) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        result = (result + (this.ongoingLiveClasses != null ? this.ongoingLiveClasses.hashCode() : 0)) * 31;
        result = (result + (this.ongoingLiveClassesCount != null ? this.ongoingLiveClassesCount.hashCode() : 0)) * 31;
        result = (result + (this.pastLiveClasses != null ? this.pastLiveClasses.hashCode() : 0)) * 31;
        result = (result + (this.pastLiveClassesCount != null ? this.pastLiveClassesCount.hashCode() : 0)) * 31;
        result = (result + (this.upcomingLiveClasses != null ? this.upcomingLiveClasses.hashCode() : 0)) * 31;
        return result + (this.upcomingLiveClassesCount != null ? this.upcomingLiveClassesCount.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints subscribed under the label isSubscribed, and the lists print through
        // List.toString and each LiveClass's own toString.
        return "LiveClassChannel(active=" + this.active + ", description=" + this.description + ", id=" + this.id
                + ", isSubscribed=" + this.subscribed + ", name=" + this.name + ", ongoingLiveClasses="
                + this.ongoingLiveClasses + ", ongoingLiveClassesCount=" + this.ongoingLiveClassesCount
                + ", pastLiveClasses=" + this.pastLiveClasses + ", pastLiveClassesCount=" + this.pastLiveClassesCount
                + ", upcomingLiveClasses=" + this.upcomingLiveClasses + ", upcomingLiveClassesCount="
                + this.upcomingLiveClassesCount + ")";
    }

}
