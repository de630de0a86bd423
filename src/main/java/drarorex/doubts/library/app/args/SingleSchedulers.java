package drarorex.doubts.library.app.args;

import io.c.aa;
import io.c.ae;
import io.c.af;

final class SingleSchedulers<Upstream, Downstream> implements af {
    public static final drarorex.doubts.library.app.args.SingleSchedulers INSTANCE = new drarorex.doubts.library.app.args.SingleSchedulers();

    public final aa applySchedulers(aa upstream) {
        // Unlike the Completable and Flowable variants, the first call takes io.c.i.a_2.b() rather
        // than a().
        return upstream.b(io.c.i.a_2.b()).a(io.c.a.b.a_2.a());
    }

    @Override
    public ae a(aa upstream) {
        return (ae) applySchedulers(upstream);
    }
}
