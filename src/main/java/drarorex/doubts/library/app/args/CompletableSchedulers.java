package drarorex.doubts.library.app.args;

import io.c.g_2;

final class CompletableSchedulers implements g_2 {
    public static final drarorex.doubts.library.app.args.CompletableSchedulers INSTANCE = new drarorex.doubts.library.app.args.CompletableSchedulers();

    public final io.c.b_2 applySchedulers(io.c.b_2 upstream) {
        // Applies b() and then a() to the upstream in that order. The result is cast back to the
        // interface's return type.
        return upstream.b(io.c.i.a_2.a()).a(io.c.a.b.a_2.a());
    }

    @Override
    public io.c.f_2 a(io.c.b_2 upstream) {
        return (io.c.f_2) applySchedulers(upstream);
    }
}
