package drarorex.library.widgets.carousel;

import com.google.gson.annotations.SerializedName;

/** One card of a banner carousel: the picture shown and the link a tap opens. */
public class Banner {
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("url")
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
