package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

/** Size of a game card's primary image, when the server gives one. */
public class GameImageDimension {
    @SerializedName("primary")
    private ImageDimension primary;

    public ImageDimension getPrimary() {
        return primary;
    }
}
