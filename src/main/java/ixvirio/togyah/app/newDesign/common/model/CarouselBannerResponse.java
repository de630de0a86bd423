package ixvirio.togyah.app.newDesign.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import drarorex.library.widgets.carousel.Banner;

/** CarouselBannerResponse as the server sends it: the banners of one feature's carousel. */
public class CarouselBannerResponse {
    @SerializedName("data")
    private List<Banner> data;

    public List<Banner> getData() {
        return data;
    }
}
