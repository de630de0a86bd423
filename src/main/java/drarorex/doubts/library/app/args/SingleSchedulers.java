/*
 * Wraps a Single so its subscription, and any blocking work at its source, runs on RxJava's io
 * scheduler, while the value or error arrives on the Android main thread.
 * MediaUtils.singleTransformer hands out the shared INSTANCE for compose().
 */
package drarorex.doubts.library.app.args;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

final class SingleSchedulers<Upstream, Downstream> implements SingleTransformer {
    public static final drarorex.doubts.library.app.args.SingleSchedulers INSTANCE = new drarorex.doubts.library.app.args.SingleSchedulers();

    public final Single applySchedulers(Single upstream) {
        // Unlike the Completable and Flowable variants, the first call takes Schedulers.io() rather
        // than computation().
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public SingleSource apply(Single upstream) {
        return (SingleSource) applySchedulers(upstream);
    }
}
