package ixvirio.togyah.app.firebase;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Map;

/**
 * Hands a received push's data on to the open screen as the local broadcast "broadcast-pop-up-notification": its
 * "action" is the pop-up's type (a game or live challenge invite, or its decline), the data the pop-up's bundle.
 */
@EvdezoInclude
public class FireBaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        Intent intent = new Intent("broadcast-pop-up-notification");
        intent.putExtra("broadcast-pop-up-type", message.getData().get("action"));
        intent.putExtra("data", data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
