package io.intercom.a.a.a;

import android.content.Context;

import io.intercom.a.a.a.c.b.b.h;
import io.intercom.a.a.a.c.b.b.i;
import io.intercom.a.a.a.d.l;
import io.intercom.a.a.a.g.g;

import java.util.Map;

/**
 * Builder for {@link c_2}
 */
public final class d_2 {
    private final Map<Class<?>, k<?, ?>> a = new androidx.b.a_2<>();
    private i i;
    private io.intercom.a.a.a.c.b.b.a_2.a_3 h;
    private io.intercom.a.a.a.c.b.c.a_2 f;
    private io.intercom.a.a.a.c.b.c.a_2 g;
    private io.intercom.a.a.a.c.b.c.a_2 n;
    private io.intercom.a.a.a.d.d_2 j;
    private io.intercom.a.a.a.c.b.a.b_2 d;
    private io.intercom.a.a.a.c.b.a.e_2 c;
    private io.intercom.a.a.a.c.b.j b;
    private l.a_2 m;
    private int k = 4;
    private h e;
    private g l = new g();
    private boolean o = true;

    void a(l.a_2 listener) {
        this.m = listener;
    }

    /**
     * Returns an initialized {@link c_2}
     *
     * @param context A {@link Context} handed to the created components
     */
    public c_2 a(Context context) {

        // Each component not already set gets a default here. Later calls reuse what an earlier
        // call created.
        if (f == null)
            f = io.intercom.a.a.a.c.b.c.a_2.b();

        if (g == null)
            g = io.intercom.a.a.a.c.b.c.a_2.a();

        if (n == null)
            n = io.intercom.a.a.a.c.b.c.a_2.d();

        if (i == null)
            i = new i.a_2(context).a();

        if (j == null)
            j = new io.intercom.a.a.a.d.f_2();

        // i must already exist at this point, because c, d and e are sized from i.b(), i.c() and
        // i.a().
        if(c == null) {
            int memorySize = i.b();
            // A size of zero or less selects f_2 instead of k.
            if(memorySize > 0)
                c = new io.intercom.a.a.a.c.b.a.k(memorySize);
            else c = new io.intercom.a.a.a.c.b.a.f_2();
        }

        if(d == null)
            d = new io.intercom.a.a.a.c.b.a.j(i.c());

        if(e == null)
            e = new io.intercom.a.a.a.c.b.b.g(i.a());

        if (h == null)
            h = new io.intercom.a.a.a.c.b.b.f_2(context);

        // e and h are assigned above, so they are never null when passed here.
        if (b == null)
            b = new io.intercom.a.a.a.c.b.j(e, h, g, f, io.intercom.a.a.a.c.b.c.a_2.c(), io.intercom.a.a.a.c.b.c.a_2.d(), o);


        l listener = new l(m);

        return new c_2(context, b, e, c, d, listener, j, k, l.j(), a);
    }
}
