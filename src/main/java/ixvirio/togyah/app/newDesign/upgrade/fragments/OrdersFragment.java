/*
 * Shows the user's orders in a scrolling list and reports taps and scrolling to
 * OrderListPresenter. The first orders arrive as a parcelable list in the fragment arguments and
 * are handed to the presenter along with a repository for further loads. The presenter then calls
 * back through the OrdersView methods to replace or append rows, open a link or show an error
 * toast. initViews relies on onCreateView having already bound the RecyclerView, and the host
 * activity must implement UpgradeHostView.
 */
package ixvirio.togyah.app.newDesign.upgrade.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.upgrade.adapters.OrdersAdapter;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeApiService;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeRepository;
import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.upgrade.presenters.OrderListPresenter;
import ixvirio.togyah.app.newDesign.upgrade.views.OrdersView;
import ixvirio.togyah.app.newDesign.upgrade.views.UpgradeHostView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.CurrencyFormatter;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class OrdersFragment extends BaseFragment<OrderListPresenter> implements OrdersView {

    /**
     * Holds the fully qualified class name, written as a string literal.
     */
    public static final String EXTRA_SCREEN_NAME = "ixvirio.togyah.app.newDesign.upgrade.fragments.OrdersFragment";

    /**
     * Kept as a field so the scroll listener can read child counts and positions from it.
     */
    private LinearLayoutManager layoutManager;
    private OrdersAdapter ordersAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView ordersRv;

    @Override
    public OrderListPresenter getPresenter() {

        // Requires arguments that hold a parcelable list under the key orders; if no arguments
        // were set, getArguments() returns null and this line throws.
        ArrayList<Order> orders = getArguments().getParcelableArrayList("orders");

        UpgradeApiService apiService = ApiClient.createService(UpgradeApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        UpgradeRepository upgradeRepository = new UpgradeRepository(apiService);
        return new OrderListPresenter(orders, upgradeRepository);
    }

    @Override
    public void initViews() {

        // The first listener forwards a row's position to onOrderClicked and the second forwards
        // it to onInvoiceClicked; both use OnPageChangedListener only for its single position
        // callback.
        ordersAdapter = new OrdersAdapter(new ResourcesProvider(getContext()),
                new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int position) {
                        getAttachedPresenter().onOrderClicked(position);
                    }
                }, new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                getAttachedPresenter().onInvoiceClicked(position);
            }
        }, new CurrencyFormatter());

        layoutManager = new LinearLayoutManager(getContext());
        ordersRv.setLayoutManager(layoutManager);
        ordersRv.setAdapter(ordersAdapter);

        ordersRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with exactly rows 10 to 14 of 20 laid out, this passes 5 visible, 20
                // total and 10 as the first visible position.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItemCount = layoutManager.findFirstVisibleItemPosition();

                getAttachedPresenter().onScrolled(visibleItemCount, totalItemCount, pastVisibleItemCount);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((UpgradeHostView) getActivity()).setTitle(getString(R.string.my_orders));
    }

    @Override
    public void showOrders(List<Order> orderList) {
        // Replaces the adapter's rows with the given list.
        ordersAdapter.setOrders(orderList);
    }

    @Override
    public void showOrders(ArrayList<Order> orders) {
        // Appends to the existing rows; Java picks this overload whenever the argument's static
        // type is ArrayList, so a caller holding an ArrayList reaches addOrders, not setOrders.
        ordersAdapter.addOrders(orders);
    }

    @Override
    public void openLink(String link) {
        // Opens the link in whichever installed app handles ACTION_VIEW for that URI.
        Intent launchVideoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(launchVideoIntent);
    }

    @Override
    public String getScreenName() {
        return "orders_screen";
    }

    @Override
    public void showError() {
        // Every error the presenter reports shows the same invoice-unavailable message.
        Toast.makeText(getContext(), getString(R.string.invoice_unavailable_message), Toast.LENGTH_SHORT).show();
    }
}
