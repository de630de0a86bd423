/*
 * Wraps UpgradeApiService so presenters get results through callbacks instead of Retrofit types.
 * Each load method enqueues one call asynchronously. When the call completes, it takes the payload
 * out of the body's data object and hands it to one success method on the callback, or it calls
 * the callback's failure method. The repository keeps no state beyond the service, so its methods
 * can be called in any order and more than once.
 */
package ixvirio.togyah.app.newDesign.upgrade.data;

import ixvirio.togyah.app.newDesign.upgrade.callbacks.FriendsCallback;
import ixvirio.togyah.app.newDesign.upgrade.callbacks.OrderCallback;
import ixvirio.togyah.app.newDesign.upgrade.callbacks.PlanCallback;
import ixvirio.togyah.app.newDesign.upgrade.callbacks.SubscriptionPlansCallback;
import ixvirio.togyah.app.newDesign.upgrade.models.FriendsUpgradedResponse;
import ixvirio.togyah.app.newDesign.upgrade.models.OrderResponse;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionExpiryInfo;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionsResponse;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EvdezoInclude
public class UpgradeRepository {

    private UpgradeApiService apiService;

    public UpgradeRepository(UpgradeApiService apiService) {
        this.apiService = apiService;
    }

    public void loadSubscriptions(SubscriptionPlansCallback callback) {

        apiService.getSubscriptions().enqueue(new Callback<SubscriptionsResponse>() {
            @Override
            public void onResponse(Call<SubscriptionsResponse> call, Response<SubscriptionsResponse> response) {
                // Success needs both a 2xx HTTP status and a statusCode of 200 inside the body;
                // for example, an HTTP 200 whose body reports 404 goes to the failure branch.
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    callback.onPlansLoaded(response.body().getData().getPlans());
                } else {
                    // This branch and onFailure pass the same argument, so the callback can't tell
                    // an error response from a transport failure such as a lost connection.
                    callback.onPlansLoadFailed("");
                }
            }

            @Override
            public void onFailure(Call<SubscriptionsResponse> call, Throwable t) {
                callback.onPlansLoadFailed("");
            }
        });
    }

    public void loadSubscriptionsExpiryInfo(PlanCallback callback) {

        apiService.getSubscriptionsExpiryInfo().enqueue(new Callback<SubscriptionExpiryInfo>() {
            @Override
            public void onResponse(Call<SubscriptionExpiryInfo> call, Response<SubscriptionExpiryInfo> response) {
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    callback.onPlanSelected(response.body().getData().getSubscriptionDetails());
                } else {
                    callback.onPlanLoadFailed("");
                }
            }

            @Override
            public void onFailure(Call<SubscriptionExpiryInfo> call, Throwable t) {
                callback.onPlanLoadFailed("");
            }
        });
    }

    /**
     * Fetches one page of orders through the Call-based getOrders; pageNumber becomes the page
     * query parameter.
     */
    public void loadOrders(OrderCallback callback, int pageNumber) {

        apiService.getOrders(pageNumber).enqueue(new Callback<OrderResponse>() {
            @Override
            public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    // The response's next page value is passed along with the orders, which leaves
                    // the choice of the following page number to the caller.
                    callback.onOrdersLoaded(response.body().getData().getOrders(), response.body().getData().getNextPage());
                } else {
                    callback.onOrdersLoadFailed("");
                }
            }

            @Override
            public void onFailure(Call<OrderResponse> call, Throwable t) {
                callback.onOrdersLoadFailed("");
            }
        });
    }

    /**
     * Same pattern for the friends list; failures reach FriendsCallback.onFailure, which shares
     * its name with the Retrofit onFailure below but is a different method.
     */
    public void loadFriendsUpgraded(FriendsCallback callback) {

        apiService.getFriendsUpgraded().enqueue(new Callback<FriendsUpgradedResponse>() {
            @Override
            public void onResponse(Call<FriendsUpgradedResponse> call, Response<FriendsUpgradedResponse> response) {
                if (response.isSuccessful() && response.body().getStatusCode() == 200) {
                    callback.onFriendsLoaded(response.body().getData().getFriends());
                } else {
                    callback.onFailure("");
                }
            }

            @Override
            public void onFailure(Call<FriendsUpgradedResponse> call, Throwable t) {
                callback.onFailure("");
            }
        });

    }
}
