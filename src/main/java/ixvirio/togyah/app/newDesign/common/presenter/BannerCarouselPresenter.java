/*
 * Keeps the API service and feature key given at construction. onStart starts a load, and
 * loadBanners can be called again later, as the fragment's reload does. Each request runs on the
 * io scheduler and delivers on the main thread. Only a non-empty list reaches the view.
 */
package ixvirio.togyah.app.newDesign.common.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import drarorex.library.base.BasePresenter;
import ixvirio.togyah.app.newDesign.common.model.CarouselBannerResponse;
import ixvirio.togyah.app.newDesign.common.services.CommonApiService;
import ixvirio.togyah.app.newDesign.common.views.CarouselBannerView;

/**
 * Loads the carousel banners of one feature and hands them to the view. A failed load shows
 * nothing: the carousel simply stays empty.
 */
public class BannerCarouselPresenter extends BasePresenter<CarouselBannerView> {

    private final CommonApiService apiService;
    private final String feature;

    public BannerCarouselPresenter(CommonApiService apiService, String feature) {
        this.apiService = apiService;
        this.feature = feature;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadBanners();
    }

    public void loadBanners() {
        // The subscription goes into the base presenter's composite disposable. Each call adds
        // another one, so overlapping reloads can both deliver.
        getCompositeDisposable().add(apiService.getDrarorexCarouselBanners(feature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CarouselBannerResponse>() {
                    @Override
                    public void accept(CarouselBannerResponse response) {
                        // A null or empty list, or a detached view, leaves the view untouched, so
                        // the banners from an earlier load stay on screen.
                        if (isViewAttached() && response.getData() != null && !response.getData().isEmpty()) {
                            getView().showCarousels(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped without a callback, so after a failed reload the carousel
                    // keeps what it last showed.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }));
    }
}
