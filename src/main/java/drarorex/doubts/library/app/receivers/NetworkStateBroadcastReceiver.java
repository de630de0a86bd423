/*
 * Forwards each connectivity broadcast to a shared RxJava subject as a boolean, so subscribers
 * learn the current connection state.
 */
package drarorex.doubts.library.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.subjects.PublishSubject;

import drarorex.library.utils.animation.ExtensionsKt;

public final class NetworkStateBroadcastReceiver extends BroadcastReceiver {

    private final PublishSubject<Boolean> publishSubject;

    public NetworkStateBroadcastReceiver(PublishSubject<Boolean> publishSubject) {
        super();
        this.publishSubject = publishSubject;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored and the state is queried again on each broadcast. A
        // null context reports false, and equal values can repeat.
        publishSubject.onNext(context != null && ExtensionsKt.isNetworkConnected(context));
    }
}
