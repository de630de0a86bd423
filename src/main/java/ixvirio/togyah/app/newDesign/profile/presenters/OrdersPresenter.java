/*
 * Loads the user's orders page by page with RxJava and feeds them to an OrderListView. fetchOrders
 * subscribes to getOrdersList for the current pageNumber on the io scheduler and receives results
 * on the Android main thread. On success it clears isLoading and goes through dispatchOrders to
 * handleOrders, which adds the page to the orders list and sets allLoaded when the list's size
 * equals the server's total. onScroll moves pageNumber forward and fetches again when the visible
 * window reaches the end of the list. On an error, the view shows a message with a retry action
 * that calls fetchOrders again. Every method except the constructors first checks getPatch, and a
 * returned patch that does not call super replaces the body.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.profile.views.OrderListView;
import ixvirio.togyah.app.newDesign.upgrade.data.UpgradeApiService;
import ixvirio.togyah.app.newDesign.upgrade.models.Order;
import ixvirio.togyah.app.newDesign.upgrade.models.OrderResponse;
import ixvirio.togyah.app.newDesign.upgrade.models.OrdersData;

import io.reactivex.disposables.CompositeDisposable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class OrdersPresenter extends BasePresenter<OrderListView> {

    private final UpgradeApiService upgradeService;
    /**
     * This is the page sent to getOrdersList. It starts at 1 and only onScroll increases it, so a
     * retry after an error fetches the same page again.
     */
    private int pageNumber = 1;
    /**
     * True from the start of a request until one of its consumers runs. While it is true, onScroll
     * starts nothing new.
     */
    private boolean isLoading;
    /**
     * Set only in handleOrders, by comparing the number of orders collected so far with the total
     * the server reports.
     */
    private boolean allLoaded;
    /**
     * Holds every order received so far, across all pages. It is used for the completeness count
     * and the empty check, while the view is given only each new page.
     */
    private final ArrayList<Order> orders = new ArrayList();

    /**
     * The callbacks clear the flag through this method, so the change goes through its own patch
     * point, key "a" with a boolean parameter.
     */
    public final void setLoading(boolean loading) {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersPresenter.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(loading)}).toPatchJoinPoint());
            return;
        }
        this.isLoading = loading;
    }

    public final void fetchOrders() {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersPresenter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The flag is set here as well as in onScroll, so the first fetch also blocks
        // scroll-triggered fetches until it finishes.
        this.isLoading = true;
        // Subscribing on the io scheduler keeps the network call off the main thread. Observing on
        // the main thread lets both consumers touch the view. The first Consumer handles results
        // and the second handles errors.
        new CompositeDisposable().add(this.upgradeService.getOrdersList(this.pageNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe( new Consumer() {
            @Override
            public void accept(Object t) {
                // The raw Consumer receives Object, and its value is cast to OrderResponse before
                // it is handled.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
                    return;
                }
                onOrdersLoaded((OrderResponse) t);
            }

            public final void onOrdersLoaded(OrderResponse it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", OrderResponse.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    return;
                }
                // The flag is cleared before the data is handled, so a scroll can start the next
                // page as soon as this one arrives.
                OrdersPresenter.this.setLoading(false);
                OrdersPresenter presenter = OrdersPresenter.this;
                // These Kotlin checks throw if the response or its data is null, so a null value
                // never reaches handleOrders.
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                OrdersData data = it.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                OrdersPresenter.dispatchOrders(presenter, data);
            }
        }, new Consumer() {
            @Override
            public void accept(Object t) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
                    return;
                }
                // The error value is cast to Throwable. The error path leaves pageNumber and
                // orders unchanged.
                onError((Throwable) t);
            }

            public final void onError(Throwable error) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                    return;
                }
                // Clearing the flag lets scrolling or the retry action start a new fetch.
                OrdersPresenter.this.setLoading(false);
                OrderListView view = OrdersPresenter.this.getView();
                if (view != null) {
                    // A local Kotlin Function0 is handed to showError as the retry action. Calling
                    // invoke runs retry, which calls fetchOrders again with the same pageNumber,
                    // and then returns Unit.
                    @EvdezoInclude
                    final class RetryFetch extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            Patch patch = EvdezoCrashReporter.getPatch(RetryFetch.class, "b",null);
                            if(patch != null)
                            {
                                if(!patch.callSuper())
                                {
                                    // When this is patched, invoke returns the patch's result
                                    // instead of Unit.
                                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                }
                            }
                            this.retry();
                            return Unit.INSTANCE;
                        }

                        public final void retry() {
                            Patch patch = EvdezoCrashReporter.getPatch(RetryFetch.class, "a",null);
                            if(patch != null)
                            {
                                if(!patch.callSuper())
                                {
                                     patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                     return;
                                }
                            }
                            OrdersPresenter.this.fetchOrders();
                        }

                        RetryFetch() {
                            // An arity of 0 matches Function0, which takes no arguments.
                            super(0);
                        }
                    }
                    // The message and the retry action appear only when a view is present.
                    // Otherwise the error changes nothing except isLoading.
                    view.showError("Error fetching current plan", (Function0) (new RetryFetch()));
                }

            }
        }));
    }

    private final void handleOrders(OrdersData data) {
        // This is always true and only supplies the true value for the completeness flag below.
        boolean loaded = true;
        Patch patch = EvdezoCrashReporter.getPatch(OrdersPresenter.class, "a", OrdersData.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
            return;
        }
        // A null page list shows the empty state and leaves orders and allLoaded as they were.
        if (data.getOrders() == null) {
            OrderListView view = this.getView();
            if (view != null) {
                view.showNoOrders();
            }

        } else {
            this.orders.addAll((Collection) data.getOrders());
            boolean complete;
            // Example: a total of 25 delivered in pages of 10 gives list sizes of 10, 20 and then
            // 25. allLoaded becomes true only after the third page.
            if (this.orders.size() == data.getTotal()) {
                complete = loaded;
            } else {
                complete = false;
            }

            this.allLoaded = complete;
            ArrayList loadedOrders = this.orders;
            boolean hasOrders;
            // This checks the list collected so far, not the current page. An empty first page
            // shows no orders, but an empty later page is passed to showOrders as an empty list.
            if (loadedOrders == null || loadedOrders.size() <= 0) {
                hasOrders = false;
            } else {
                hasOrders = true;
            }

            if (hasOrders) {
                OrderListView view = this.getView();
                if (view != null) {
                    ArrayList newOrders = data.getOrders();
                    Intrinsics.checkExpressionValueIsNotNull(newOrders, "data.orders");
                    // The view receives only this page's orders, not the full list collected so
                    // far.
                    view.showOrders(newOrders);
                }

            } else {
                OrderListView view = this.getView();
                if (view != null) {
                    view.showNoOrders();
                }

            }
        }
    }

    public final void onScroll(int firstVisibleItem, int totalItemCount, int visibleItemCount) {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersPresenter.class, "a", int.class, int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(firstVisibleItem), new Integer(totalItemCount), new Integer(visibleItemCount)}).toPatchJoinPoint());
            return;
        }
        // Example: firstVisibleItem 12, visibleItemCount 8 and totalItemCount 20 give 20 >= 20, so
        // the next page loads. With firstVisibleItem 5 the sum is 13 < 20, and nothing happens.
        if (!this.isLoading && !this.allLoaded && firstVisibleItem + visibleItemCount >= totalItemCount && visibleItemCount >= 0) {
            this.isLoading = true;
            // The page number goes up before the fetch. If the fetch fails, the retry action
            // fetches this same page.
            ++this.pageNumber;
            this.fetchOrders();
        }

    }

    /**
     * This is static, so the patch target is the class itself rather than an instance. It only
     * forwards to the presenter's private handleOrders.
     */
    public static final void dispatchOrders(OrdersPresenter presenter, OrdersData data) {
        Patch patch = EvdezoCrashReporter.getPatch(OrdersPresenter.class, "a", OrdersPresenter.class,OrdersData.class);
        if(patch != null)
        {
            if(!patch.callSuper())
            {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OrdersPresenter.class).setArguments(new Object[]{presenter,data}).toPatchJoinPoint());
                return;
            }
        }
        presenter.handleOrders(data);
    }

    public OrdersPresenter(UpgradeApiService upgradeApiService) {
        super();
        // Kotlin's parameter check throws at construction time when the service is null.
        Intrinsics.checkParameterIsNotNull(upgradeApiService, "upgradeApiService");
        this.upgradeService = upgradeApiService;
    }
}
