/*
 * Receives connectivity broadcasts and passes them on to listeners registered through addListener,
 * which are held weakly in one static list guarded by a shared lock. Static helpers report the
 * active network and whether it is connected, and return no network when the app lacks the
 * network-state permission.
 */
package io.evdezo.pebbletracesdk.net.connectivity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        void onNetworkChanged();
    }

    /**
     * Weak references let a listener be garbage collected without being removed; cleared entries
     * are skipped in onReceive.
     */
    private static ArrayList<WeakReference<ConnectivityListener>> listeners;
    private static ReentrantLock lock = new ReentrantLock();

    public static NetworkInfo getNetworkInfo(Context context){
        if(hasNetworkPermission(context)) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            return cm.getActiveNetworkInfo();
        }

        // Without ACCESS_NETWORK_STATE the result is null, so isConnected reports false.
        return null;
    }

    public static void addListener(ConnectivityListener listener) {
        if(listener == null)    return;
        lock.lock();
        if(listeners == null) {
            listeners = new ArrayList<WeakReference<ConnectivityListener>>();
        }

        listeners.add(new WeakReference<ConnectivityListener>(listener));
        lock.unlock();
    }

    public static boolean isConnected(Context context){
        NetworkInfo info = getNetworkInfo(context);
        return (info != null && info.isConnected());
    }

    private static boolean hasNetworkPermission(Context context) {
        return (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Listeners run while the lock is held; because the lock is reentrant, a listener may call
        // addListener on this thread.
        lock.lock();
        if(listeners != null) {
            for(int i=0;i<listeners.size();i++) {
                ConnectivityListener listener = listeners.get(i).get();
                if(listener != null) {
                    listener.onNetworkChanged();
                }
            }
        }
        lock.unlock();
    }
}
