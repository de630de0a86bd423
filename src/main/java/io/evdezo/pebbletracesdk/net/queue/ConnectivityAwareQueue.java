/*
 * Runs queued tasks only while the device is online, pausing the underlying executor when
 * connectivity is lost and resuming it when it returns.
 */
package io.evdezo.pebbletracesdk.net.queue;

import android.content.Context;

import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;
import io.evdezo.pebbletracesdk.net.connectivity.ConnectivityReceiver;

public class ConnectivityAwareQueue extends TaskExecutor implements ConnectivityReceiver.ConnectivityListener{

    private static final String TAG = "a";
    private final Context context;

    public ConnectivityAwareQueue(final Context context) {
        this.context = context;
        // Sets the initial paused or running state from the current network.
        onNetworkChanged();
    }

    @Override
    public void enqueue(Runnable task) {
        // Resuming on enqueue restarts a paused queue once the device is online, even before
        // onNetworkChanged runs.
        if(ConnectivityReceiver.isConnected(context) && isPaused()) {
            resume();
        }

        super.enqueue(task);
    }

    @Override
    public void onNetworkChanged() {
        if(ConnectivityReceiver.isConnected(context)) {
            resume();
        }
        else {
            pause();
        }
    }
}
