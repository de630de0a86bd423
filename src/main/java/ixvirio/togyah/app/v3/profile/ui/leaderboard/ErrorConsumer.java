package ixvirio.togyah.app.v3.profile.ui.leaderboard;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The error handler of the profile screens' click streams: the failure is only logged. Holds no
 * state, so one instance serves every subscription.
 */
@EvdezoInclude
final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
