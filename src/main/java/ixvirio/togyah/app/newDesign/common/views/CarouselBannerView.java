/*
 * View contract for a screen driven by a BannerCarouselPresenter, which hands it the list of
 * banners to display.
 */
package ixvirio.togyah.app.newDesign.common.views;

import java.util.List;

import ixvirio.togyah.app.newDesign.common.presenter.BannerCarouselPresenter;

import drarorex.library.base.BaseView;
import drarorex.library.widgets.carousel.Banner;

public interface CarouselBannerView extends BaseView<BannerCarouselPresenter> {

    void showCarousels(List<Banner> carousels);
}
