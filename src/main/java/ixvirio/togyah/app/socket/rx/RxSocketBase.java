package ixvirio.togyah.app.socket.rx;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * What the socket sources, observables and singles share: the socket they run on, the event they are for,
 * the tag they log under and the payload they emit (none unless a subclass gives one).
 */
@EvdezoInclude
public abstract class RxSocketBase {
    private final RxSocket rxSocket;

    public RxSocketBase(RxSocket rxSocket) {
        this.rxSocket = rxSocket;
    }

    public final RxSocket getRxSocket() {
        return rxSocket;
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    public abstract String getEventName();

    public Object getPayload() {
        return null;
    }
}
