/*
 * Gives Flowables the same scheduler pairing as the Completable variant: subscription work runs on
 * the computation pool, and every item, error and completion is observed on the Android main
 * thread.
 */
package drarorex.doubts.library.app.args;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

final class FlowableSchedulers<Upstream, Downstream> implements FlowableTransformer {
    public static final drarorex.doubts.library.app.args.FlowableSchedulers INSTANCE = new drarorex.doubts.library.app.args.FlowableSchedulers();

    public final Flowable applySchedulers(Flowable upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public org.reactivestreams.Publisher apply(Flowable upstream) {
        return (org.reactivestreams.Publisher) applySchedulers(upstream);
    }
}
