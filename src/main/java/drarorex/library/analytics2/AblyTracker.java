/*
 * Reports a device's presence on a realtime channel. startSession fills a DeviceInfo with user,
 * OS, device and network details and hands it to publish. publish serializes the item to
 * pretty-printed JSON and enters it into the channel's presence under the item's user id. leave
 * sends the last tracked item as a presence leave and resets the initialized flag so another
 * session can start. The initialized flag, trackedItem and publishCount are shared between these
 * calls and the asynchronous completion callbacks. Client exceptions are logged to the crash
 * reporter, not thrown.
 */
package drarorex.library.analytics2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.GsonBuilder;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.CompletionListener;
import io.ably.lib.realtime.Presence;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;

import drarorex.library.base.DeviceInfo;
import drarorex.library.utils.AppUtils;

/**
 * Tracks one device session on the "live_session_tracking" channel. Until connect() has made a
 * client, publish() and leave() send nothing.
 */
public final class AblyTracker {
    /**
     * True from a successful startSession until leave; while true, further startSession calls do
     * nothing.
     */
    private boolean initialized;
    private AblyRealtime ablyRealtime;
    private Channel ablyChannel;
    private DeviceInfo trackedItem;
    /**
     * Counts publish calls; leave takes a snapshot of it so its asynchronous success callback can
     * tell whether a newer item was published after the leave was sent.
     */
    private int publishCount;

    public final void connect() {
        try {
            // If construction fails, the exception is only logged and ablyRealtime keeps its
            // previous value.
            this.ablyRealtime = new AblyRealtime("YOUR_ABLY_API_KEY");
        } catch (AblyException e) {
            Crashlytics.logException(e);
        }
    }

    public final void startSession(Context context, String userId, String schoolId) {
        // a session is started only once until leave() is called
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(schoolId) && !initialized) {
            // Reached only when both ids are non-empty; schoolId is checked here but never stored
            // on the item.
            DeviceInfo newDeviceInfo = DeviceInfo.Companion.getInstance();
            newDeviceInfo.setUserId(userId);
            newDeviceInfo.setOsName(AppUtils.getAndroidVersionName());
            newDeviceInfo.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
            newDeviceInfo.setDeviceId(AppUtils.getAndroidId(context));
            newDeviceInfo.setIpAddress(AppUtils.getWifiIpAddress(context));
            // Location is always cleared for a new session.
            newDeviceInfo.setDeviceLocation(null);

            trackedItem = newDeviceInfo;
            // initialized is set even if publish then finds no client, so later startSession calls
            // stay blocked until leave.
            initialized = true;

            this.publish(trackedItem);
        }
    }

    public final void publish(final DeviceInfo ablyItem) {
        try {
            // trackedItem and publishCount are updated before the client check, so an item that is
            // never sent still becomes what leave reports and still bumps the counter.
            this.trackedItem = ablyItem;
            this.publishCount++;
            String content = new GsonBuilder().setPrettyPrinting().create().toJson(ablyItem);
            AblyRealtime realtime = this.ablyRealtime;
            if (realtime == null) {
                return;
            }
            // The channel is looked up by name on every publish and kept in ablyChannel.
            this.ablyChannel = realtime.channels.get("live_session_tracking");
            Channel channel = this.ablyChannel;
            if (channel != null) {
                Presence presence = channel.presence;
                if (presence != null) {
                    // sends the serialized device info on the channel's presence under the user's id
                    presence.enterClient(ablyItem.getUserId(), content, new CompletionListener() {
                        @Override
                        public void onError(ErrorInfo reason) {
                            Log.d("Application", "Error: " + reason);
                        }

                        @Override
                        public void onSuccess() {
                            Log.d("Application", "Data: " + ablyItem);
                        }
                    });
                }
            }
        } catch (AblyException e) {
            Crashlytics.logException(e);
        }

    }

    public final void leave() {
        try {
            // Nothing is sent when no item is tracked or no client exists, but initialized is
            // still reset below.
            if (trackedItem != null && this.ablyRealtime != null) {
                AblyRealtime realtime = this.ablyRealtime;
                this.ablyChannel = realtime.channels.get("live_session_tracking");
                String content = new GsonBuilder().setPrettyPrinting().create().toJson(trackedItem);
                Channel channel = this.ablyChannel;
                if (channel != null) {
                    Presence presence = channel.presence;
                    if (presence != null) {
                        DeviceInfo item = this.trackedItem;
                        // Example: leave takes a snapshot of count 3; if publish runs before the
                        // leave succeeds, publishCount becomes 4, the check in onSuccess fails and
                        // the newer item stays tracked.
                        final int count = this.publishCount;
                        // the tracked item is cleared once the presence call succeeds, unless a newer
                        // item was published meanwhile
                        presence.leaveClient(item != null ? item.getUserId() : null, content, new CompletionListener() {
                            @Override
                            public void onError(ErrorInfo reason) {
                                // A failed leave is reported to the crash reporter and trackedItem
                                // is kept.
                                Crashlytics.logException(new Throwable(reason.toString()));
                            }

                            @Override
                            public void onSuccess() {
                                if (publishCount == count) {
                                    trackedItem = null;
                                }
                            }
                        });
                    }
                }
            }
        } catch (AblyException e) {
            Crashlytics.logException(e);
        }

        // Reset right away, before the asynchronous leave completes, and also after an exception.
        this.initialized = false;
    }
}
