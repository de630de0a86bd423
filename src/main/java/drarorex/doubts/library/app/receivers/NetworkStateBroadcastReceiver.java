package drarorex.doubts.library.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.c.j.b_2;

import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Each broadcast pushes the current connectivity state; a null context counts as offline.
 */
public final class NetworkStateBroadcastReceiver extends BroadcastReceiver {

    private final b_2<Boolean> publishSubject;

    public NetworkStateBroadcastReceiver(b_2<Boolean> publishSubject) {
        super();
        this.publishSubject = publishSubject;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        publishSubject.onNext(context != null && ExtensionsKt.isNetworkConnected(context));
    }
}
