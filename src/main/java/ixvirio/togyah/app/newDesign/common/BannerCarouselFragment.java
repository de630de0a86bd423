/*
 * Shows one feature's banners in a RecyclerView. createPresenter builds a BannerCarouselPresenter
 * with an API service and the fixed FEATURE key. The presenter answers through showCarousels,
 * which refills the fragment-owned banners list. BannerAdapter reads that same list to bind images
 * with Glide and to pass taps to the host activity. showCarousels needs onCreateView to have run
 * first, because it reaches the adapter through carousel.
 */
package ixvirio.togyah.app.newDesign.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.widgets.carousel.Banner;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.common.presenter.BannerCarouselPresenter;
import ixvirio.togyah.app.newDesign.common.services.CommonApiService;
import ixvirio.togyah.app.newDesign.common.views.CarouselBannerView;

/**
 * A carousel of promotional banners for one feature. A tap hands the banner's link to the host,
 * which implements {@link BannerSelectionListener}.
 */
public class BannerCarouselFragment extends BaseFragment<BannerCarouselPresenter> implements CarouselBannerView {

    /** The carousel the school profile screen shows. */
    private static final String FEATURE = "school_profile";

    /**
     * The private constructor makes this field the only Companion. newInstance takes no arguments,
     * so every fragment it makes shows the same feature.
     */
    public static final Companion Companion = new Companion();

    /**
     * The adapter's backing list. It is refilled in place rather than replaced, so the adapter
     * keeps reading this same object.
     */
    private final List<Banner> banners = new ArrayList<>();
    private RecyclerView carousel;

    public interface BannerSelectionListener {
        void onBannerSelected(String url);
    }

    public static final class Companion {
        private Companion() {
        }

        public BannerCarouselFragment newInstance() {
            return new BannerCarouselFragment();
        }
    }

    @Override
    public Object createPresenter() {
        // The FEATURE key goes to the presenter, which sends it with every banner request,
        // including the ones reload triggers.
        return new BannerCarouselPresenter(ApiClient.createService(CommonApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext()))), FEATURE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_carousel, container, false);
        carousel = view.findViewById(R.id.banner_carousel);
        // The adapter is set once here. Later updates only notify this same adapter.
        carousel.setAdapter(new BannerAdapter());
        return view;
    }

    /** Loads the banners again (the host's pull-to-refresh). */
    public void reload() {
        BannerCarouselPresenter presenter = getAttachedPresenter();
        // If there is no presenter or the view is inactive, the request is dropped, not queued for
        // later.
        if (presenter != null && isViewActive()) {
            presenter.loadBanners();
        }
    }

    @Override
    public void showCarousels(List<Banner> carousels) {
        // The list is cleared and then refilled. For example, 3 old banners plus a reply of 2
        // leaves exactly 2. notifyDataSetChanged then rebinds every row, because any position may
        // have changed.
        banners.clear();
        banners.addAll(carousels);
        carousel.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected String getScreenName() {
        return "banner_carousel";
    }

    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carousel_banner, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. Views
            // are looked up on each bind instead of being held.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Banner banner = banners.get(position);
            ImageView image = holder.itemView.findViewById(R.id.iv_banner);
            Glide.with(holder.itemView.getContext()).load(banner.getImageUrl()).into(image);
            // The listener is set again on every bind, so a recycled row always opens the banner
            // it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing if the host activity does not implement
                    // BannerSelectionListener or the banner has no URL. After the fragment
                    // detaches, getActivity() is null and instanceof is false, so the tap is
                    // ignored.
                    if (getActivity() instanceof BannerSelectionListener && banner.getUrl() != null) {
                        ((BannerSelectionListener) getActivity()).onBannerSelected(banner.getUrl());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }
    }
}
