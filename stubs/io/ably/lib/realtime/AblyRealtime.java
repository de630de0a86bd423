// Stand-in for Ably's AblyRealtime (io.ably:ably-android at a clashing version): no connection is made.
package io.ably.lib.realtime;

import java.util.HashMap;
import java.util.Map;

import io.ably.lib.types.AblyException;

public class AblyRealtime {

    public final Channels channels = new Channels();

    public AblyRealtime(String key) throws AblyException {
    }

    /** The channels of this client, one per name. */
    public static class Channels {
        private final Map<String, Channel> byName = new HashMap<>();

        Channels() {
        }

        public synchronized Channel get(String name) {
            Channel channel = byName.get(name);
            if (channel == null) {
                channel = new Channel(name);
                byName.put(name, channel);
            }
            return channel;
        }
    }
}
