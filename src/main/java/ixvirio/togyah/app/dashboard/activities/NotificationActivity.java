/*
 * Displays the user's notifications in a list that a CursorLoader reads from a local content
 * provider, while network calls fetch pages and mark them seen. Startup builds the API service and
 * wires the RecyclerView, adapter, swipe refresh and endless-scroll listener. It then shows either
 * an offline retry view or requests the first page. Each fetch response goes to NotificationSync;
 * the callbacks only reset progress UI, so the list changes when the loader delivers a new cursor.
 * The refreshing flag is shared by onRefresh, fetchNotifications and the fetch callback, and
 * lastTimestamp carries the paging position from the loaded cursor to the next scroll request.
 */
package ixvirio.togyah.app.dashboard.activities;

import android.app.Dialog;
import android.app.LoaderManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.activity.BaseActivity;
import ixvirio.togyah.app.common.activity.RefreshListActivity;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.ApiService;
import ixvirio.togyah.app.dashboard.adapters.NotificationAdapter;
import ixvirio.togyah.app.dashboard.uris.NotificationUris;
import ixvirio.togyah.app.dashboard.data.NotificationCursorData;
import ixvirio.togyah.app.dashboard.data.NotificationSync;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows notifications from the local provider, fetches pages from the server and marks them seen.
 * Every method first asks EvdezoCrashReporter for a patch; when one is returned and does not call
 * super, the patch runs instead of the body and the method returns its result.
 */
@EvdezoInclude
public class NotificationActivity extends RefreshListActivity
        implements LoaderManager.LoaderCallbacks, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initViews with apiService, so onCreate must build apiService before calling
     * initViews; it is null until then.
     */
    NotificationAdapter adapter;

    /**
     * Assigned only when a first-page fetch starts without a swipe refresh, so it may be null;
     * dismissDialog checks for that.
     */
    Dialog progressDialog;
    /**
     * Set by onRefresh and cleared by either outcome of NotificationsCallback. While true,
     * fetchNotifications shows no dialog and the callback stops the swipe spinner instead of
     * dismissing a dialog.
     */
    boolean refreshing;

    // Timestamp of the first loaded row, used to request the next page
    String lastTimestamp;

    /**
     * Used for this activity's requests and also handed to the adapter.
     */
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before initViews, which passes this service into the adapter.
        apiService = ApiClient.createService(ApiService.class, ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
        initViews();
        // When offline the request is skipped, but the loader started in initViews still shows any
        // rows already stored locally.
        if (!Utils.isNetworkConnected(this)) {
            showOfflineRetry();
        } else {
            loadFirstPage();
        }
    }

    private void loadFirstPage() {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "A", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        AnalyticsHelper.trackView("notifications", "");
        // An empty timestamp marks a first-page request, which is what lets fetchNotifications
        // show the progress dialog.
        fetchNotifications("");
    }

    private void showOfflineRetry() {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "B", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        showNoInternet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                    return;
                }
                // A click while still offline does nothing, so the no-internet view stays up until
                // connectivity returns.
                if (Utils.isNetworkConnected(getAppContext())) {
                    hideNoInternet();
                    reloadFirstPage();
                }
            }
        });
    }

    private void reloadFirstPage() {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "C", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        loadFirstPage();
    }

    /**
     * Sends the badge=seen update. It runs on every non-empty cursor delivery, so each reload
     * repeats the request; on success CancelNotificationsCallback clears the system notifications
     * and the badge.
     */
    private void markNotificationsSeen() {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "D", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("badge", "seen");
        apiService.updateNotification(params).enqueue(new CancelNotificationsCallback());
    }

    private void fetchNotifications(String timestamp) {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{timestamp}).toPatchJoinPoint());
            return;
        }
        // A dialog appears only for a first-page fetch that is not a swipe refresh. onRefresh sets
        // refreshing first, so its "" fetch shows none. onLoadMore passes a non-empty
        // lastTimestamp and relies on the adapter's loading row instead. A null timestamp counts
        // as empty here.
        if (!refreshing && TextUtils.isEmpty(timestamp)) {
            progressDialog = Utils.showDialog(NotificationActivity.this, R.string.fetchNotifications, new BaseActivity.CancelListener("loadNotifcations",
                    true));
        }
        // The same map goes to the callback, so NotificationSync receives exactly the parameters
        // that were sent.
        Map<String, String> params = new ArrayMap<>(2);
        params.put("timestamp", timestamp);
        params.put("page", "next");
        apiService.getNotifications(params).enqueue(new NotificationsCallback(params));
    }

    @Override
    public void onRefresh() {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Must be set before the fetch so fetchNotifications skips the dialog and the callback
        // knows to stop the swipe spinner.
        refreshing = true;
        fetchNotifications("");
    }

    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // The scroll listener's onLoadMore drives each request after the first page.
        recyclerView.addOnScrollListener(new NotificationScrollListener(llm));
        adapter = new NotificationAdapter(this, apiService);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
        setupActionBar(true, R.string.notifications);
        // The toolbar and content root share the gradient, and the root is padded by the status
        // bar height so content starts below it. The list then gets a solid color over the
        // gradient.
        getToolbar().setBackground(ContextCompat.getDrawable(this, R.drawable.bookmark_gradient));
        findViewById(android.R.id.content).setBackground(ContextCompat.getDrawable(this,
                R.drawable.bookmark_gradient));
        findViewById(android.R.id.content).setPadding(0, getStatusBarHeight(), 0, 0);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.feedbg));
        // This id must match the check in onCreateLoader, otherwise no loader is created and the
        // list never fills from the provider.
        getLoaderManager().initLoader(1294, null, this);
    }

    public int getStatusBarHeight() {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "z", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, so the result stays 0 and
        // no top padding is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "onCreateLoader", int.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (Loader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id, args}).toPatchJoinPoint());
        }
        // Returns null when the id differs or notifications are not kept in the local provider.
        // The descending sort puts the newest row first.
        if (id == 1294 && Utils.isStoredInLocalProvider(getAppContext(), "notifications")) {
            return new CursorLoader(this,
                    NotificationUris.NotificationUri.uri, null, null, null,
                    "notification_timestamp desc");
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "onLoadFinished", Loader.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loader, cursor}).toPatchJoinPoint());
            return;
        }
        // The cast is needed because the callbacks are implemented with raw Loader and Object
        // types.
        showNotifications(loader, (Cursor) cursor);
    }

    public void showNotifications(Loader<Cursor> loader, Cursor data) {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "a", Loader.class, Cursor.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loader, data}).toPatchJoinPoint());
            return;
        }
        // A null or empty cursor shows the empty view. It leaves the adapter's list and
        // lastTimestamp unchanged and does not dismiss the progress dialog.
        if (data != null && data.getCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            dismissDialog();
            markNotificationsSeen();
            List<NotificationCursorData> notifications = parseNotifications(data);
            adapter.setNotifications(notifications);
            // This read happens after parseNotifications, which leaves the cursor on its last row,
            // the oldest under the descending sort. Column 1 of that row becomes the next page's
            // timestamp. With 3 rows, the loop ends at moveToPosition(2), so row 2 supplies the
            // value.
            lastTimestamp = data.getString(1);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private List<NotificationCursorData> parseNotifications(Cursor cursor) {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "a", Cursor.class);
        if (patch != null && !patch.callSuper()) {
            return (List<NotificationCursorData>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{cursor}).toPatchJoinPoint());
        }
        List<NotificationCursorData> list = new ArrayList<>();
        // Builds one item per row in cursor order by moving to each absolute position. It leaves
        // the cursor on the last row, which showNotifications relies on.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            NotificationCursorData question = parseNotification(cursor);
            list.add(question);
        }
        return list;
    }

    private NotificationCursorData parseNotification(Cursor cursor) {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "b", Cursor.class);
        if (patch != null && !patch.callSuper()) {
            return (NotificationCursorData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{cursor}).toPatchJoinPoint());
        }
        // The indexes are fixed positions in the provider's full column set, since the loader
        // passes a null projection. Arguments follow the constructor's order, not column order,
        // and columns 1, 4 and 11 are not read here. Any change to the table's column order must
        // be mirrored in these indexes.
        NotificationCursorData notificationCursorData = new NotificationCursorData(
                cursor.getString
                        (2),
                cursor.getString(6),
                cursor.getString(0),
                cursor.getString(5), cursor.getString(3), cursor.getString(10),
                cursor.getString(13),
                cursor.getString(12),
                cursor.getString(9),
                cursor.getString(7),
                cursor.getString(8));
        return notificationCursorData;
    }

    private void dismissDialog() {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "E", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Guards both the never-created case and a dialog that was already dismissed.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onRestart() {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "onRestart", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onRestart();
        // Counts a view each time the activity comes back from being stopped, in addition to the
        // count made by the first-page load.
        AnalyticsHelper.trackView("notifications", "");
    }

    @Override
    public void onLoaderReset(Loader loader) {
        Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.class, "onLoaderReset", Loader.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loader}).toPatchJoinPoint());
            return;
        }
    }

    /**
     * Keeps the request parameters so a successful response can be passed to NotificationSync
     * together with them. Both outcomes hide the adapter's loading row and end whichever progress
     * indicator the request started.
     */
    @EvdezoInclude
    private class NotificationsCallback extends JsonResponseCallback {

        Map<String, String> params;

        public NotificationsCallback(Map<String, String> params) {
            this.params = params;
        }

        @Override
        protected void showError(String error) {
            Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.NotificationsCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                return;
            }
            // Hides the loading row that onLoadMore turned on, so it does not stay visible after a
            // failed page.
            adapter.setLoadingVisible(false);
            showUniformError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                        return;
                    }
                    // Retry always restarts from the first page rather than from lastTimestamp.
                    // Because refreshing is cleared below before any click can happen, the retry
                    // shows the progress dialog.
                    hideUniformError();
                    fetchNotifications("");
                }
            });

            // A swipe refresh ends by stopping the spinner and clearing the flag, and any other
            // fetch ends by dismissing the dialog if one is showing.
            if (refreshing) {
                refreshLayout.setRefreshing(false);
                refreshing = false;
            } else
                dismissDialog();
        }

        @Override
        protected void showSuccess(JSONObject body) {
            Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.NotificationsCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{body}).toPatchJoinPoint());
                return;
            }
            // The list is not updated here. New rows appear only when the loader delivers a fresh
            // cursor and onLoadFinished runs.
            new NotificationSync(this.params, body);
            adapter.setLoadingVisible(false);
            if (refreshing) {
                refreshLayout.setRefreshing(false);
                refreshing = false;
            } else
                dismissDialog();
        }
    }

    /**
     * Requests the page after lastTimestamp whenever the endless-scroll base class calls
     * onLoadMore.
     */
    @EvdezoInclude
    private class NotificationScrollListener extends ixvirio.togyah.app.common.listeners.EndlessScrollListener {

        public NotificationScrollListener(LinearLayoutManager llm) {
            super(llm);
        }

        @Override
        public void onLoadMore() {
            Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.NotificationScrollListener.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            // The loading row stays visible until NotificationsCallback hides it on either
            // outcome.
            adapter.setLoadingVisible(true);
            // Before any cursor has been delivered, lastTimestamp is null and is treated as empty.
            // The request then becomes a first-page fetch and shows the dialog.
            fetchNotifications(lastTimestamp);
        }
    }

    /**
     * Handles the badge=seen update. Success removes two posted system notifications by id and
     * sets the badge count to "0"; failure changes nothing.
     */
    @EvdezoInclude
    private class CancelNotificationsCallback extends JsonResponseCallback {

        @Override
        protected void showSuccess(JSONObject body) {
            Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.CancelNotificationsCallback.class, "a", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{body}).toPatchJoinPoint());
                return;
            }

            // getSystemService can return null, so both cancels are skipped in that case, while
            // the badge is still reset.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(1011);
                manager.cancel(1012);
            }
            Utils.updateBadgeCount("0");
        }

        /**
         * Errors are ignored after the patch check, leaving the system notifications and the badge
         * as they were.
         */
        @Override
        protected void showError(String error) {
            Patch patch = EvdezoCrashReporter.getPatch(NotificationActivity.CancelNotificationsCallback.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                return;
            }
        }
    }
}
