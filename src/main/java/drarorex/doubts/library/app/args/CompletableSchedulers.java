/*
 * Moves a Completable's subscription work onto RxJava's computation scheduler and delivers
 * completion or errors on the Android main thread; through apply, the one shared INSTANCE can be
 * passed to compose().
 */
package drarorex.doubts.library.app.args;

import io.reactivex.CompletableTransformer;

final class CompletableSchedulers implements CompletableTransformer {
    public static final drarorex.doubts.library.app.args.CompletableSchedulers INSTANCE = new drarorex.doubts.library.app.args.CompletableSchedulers();

    public final io.reactivex.Completable applySchedulers(io.reactivex.Completable upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public io.reactivex.CompletableSource apply(io.reactivex.Completable upstream) {
        return (io.reactivex.CompletableSource) applySchedulers(upstream);
    }
}
