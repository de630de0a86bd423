/*
 * Holds one home-screen subject with five fields, filled by Gson from the serialized names or by
 * the constructor. Every field is final and the class has no setters, so an instance never changes
 * after it is built. Callers read the values through the getters.
 */
package ixvirio.togyah.app.v3.data.model.subject;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A subject as the home screen lists it: slug, position, name, icon and the subject's flag.
 */
@EvdezoInclude
public final class SubjectData2 {
    @SerializedName("slug")
    private final String slug;
    /**
     * Read from the order key and returned unchanged by getOrder. Nothing in this class sorts by
     * it.
     */
    @SerializedName("order")
    private final int order;
    @SerializedName("name")
    private final String name;
    @SerializedName("icon_identifier")
    private final String iconIdentifier;
    /**
     * Read from the flag key as a plain boolean, so it cannot be null.
     */
    @SerializedName("flag")
    private final boolean flag;

    public SubjectData2(String slug, int order, String name, String iconIdentifier, boolean flag) {
        this.slug = slug;
        this.order = order;
        this.name = name;
        this.iconIdentifier = iconIdentifier;
        this.flag = flag;
    }

    public final String getSlug() {
        return this.slug;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getName() {
        return this.name;
    }

    public final String getIconIdentifier() {
        return this.iconIdentifier;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
