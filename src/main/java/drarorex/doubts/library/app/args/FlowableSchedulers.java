package drarorex.doubts.library.app.args;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

final class FlowableSchedulers<Upstream, Downstream> implements FlowableTransformer {
    public static final drarorex.doubts.library.app.args.FlowableSchedulers INSTANCE = new drarorex.doubts.library.app.args.FlowableSchedulers();

    public final Flowable applySchedulers(Flowable upstream) {
        // Same two calls and order as CompletableSchedulers, for the Flowable upstream type.
        return upstream.b(io.reactivex.schedulers.Schedulers.a()).a(io.reactivex.android.schedulers.AndroidSchedulers.a());
    }

    @Override
    public org.reactivestreams.Publisher a(Flowable upstream) {
        return (org.reactivestreams.Publisher) applySchedulers(upstream);
    }
}
