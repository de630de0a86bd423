package drarorex.doubts.library.app.args;

import io.c.i_2;
import io.c.m;

final class FlowableSchedulers<Upstream, Downstream> implements m {
    public static final drarorex.doubts.library.app.args.FlowableSchedulers INSTANCE = new drarorex.doubts.library.app.args.FlowableSchedulers();

    public final i_2 applySchedulers(i_2 upstream) {
        // Same two calls and order as CompletableSchedulers, for the Flowable upstream type.
        return upstream.b(io.c.i.a_2.a()).a(io.c.a.b.a_2.a());
    }

    @Override
    public org.b.a_2 a(i_2 upstream) {
        return (org.b.a_2) applySchedulers(upstream);
    }
}
