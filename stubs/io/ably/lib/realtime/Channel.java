// Stand-in for Ably's Channel (io.ably:ably-android at a clashing version).
package io.ably.lib.realtime;

public class Channel {

    public final String name;
    public final Presence presence = new Presence();

    Channel(String name) {
        this.name = name;
    }
}
