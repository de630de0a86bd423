package ixvirio.togyah.app.newDesign.common.model;

import com.google.gson.annotations.SerializedName;


/** CarouselBannerResponse as the server sends it: the fields its callers read, named as they read them. */
public class CarouselBannerResponse {

}
