/*
 * Declares a Retrofit GET endpoint that fetches carousel banners for one feature name, passed as a
 * query parameter and returned as an RxJava Single.
 */
package ixvirio.togyah.app.newDesign.common.services;

import ixvirio.togyah.app.newDesign.common.model.CarouselBannerResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommonApiService {

    @GET("api/v1.0/carousel-banners/")
    Single<CarouselBannerResponse> getDrarorexCarouselBanners(@Query("feature") String feature);
}
