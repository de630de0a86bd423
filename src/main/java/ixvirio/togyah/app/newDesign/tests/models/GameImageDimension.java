package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

/** Sizes of a game card's primary and secondary images, when the server gives them. */
public class GameImageDimension {
    @SerializedName("primary")
    private ImageDimension primary;
    @SerializedName("secondary")
    private ImageDimension secondary;

    public ImageDimension getPrimary() {
        return primary;
    }

    public ImageDimension getSecondary() {
        return secondary;
    }
}
