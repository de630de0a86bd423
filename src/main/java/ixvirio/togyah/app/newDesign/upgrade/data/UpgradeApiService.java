/*
 * Declares the Retrofit endpoints for the upgrade screens: subscription plans, subscription expiry
 * details, a paged order list and friends who upgraded, each a GET on a relative path under the
 * profile subscriptions API.
 */
package ixvirio.togyah.app.newDesign.upgrade.data;

import ixvirio.togyah.app.newDesign.upgrade.models.FriendsUpgradedResponse;
import ixvirio.togyah.app.newDesign.upgrade.models.OrderResponse;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionExpiryInfo;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionsResponse;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpgradeApiService {

    @GET("api/v5.1/profile/subscriptions/")
    Call<SubscriptionsResponse> getSubscriptions();

    @GET("api/v5.1/profile/subscriptions/expiry-info/")
    Call<SubscriptionExpiryInfo> getSubscriptionsExpiryInfo();

    @Deprecated
    @GET("api/v5.1/profile/subscriptions/orders/")
    Call<OrderResponse> getOrders(@Query("page") int pageNumber);

    /**
     * Same orders endpoint and page query as getOrders, but the result comes back as an RxJava
     * Single instead of a Call.
     */
    @GET("api/v5.1/profile/subscriptions/orders/")
    Single<OrderResponse> getOrdersList(@Query("page") int pageNumber);

    @GET("api/v5.1/profile/subscriptions/friends/")
    Call<FriendsUpgradedResponse> getFriendsUpgraded();
}
