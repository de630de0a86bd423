package org.msgpack.a.a;

import java.io.IOException;

import org.msgpack.a.m;
import org.msgpack.a.q;
import org.msgpack.a.x;
import org.msgpack.a.z;
import org.msgpack.core.MessagePacker;

public class k extends b_2 implements m {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    private static m a = new k();

    @Override
    public q f() {
        return b();
    }

    public static m a() {
        return a;
    }

    private k() {
    }

    @Override
    public z e() {
        return z.NIL;
    }

    @Override
    public void a(MessagePacker pk) throws IOException {
        pk.packNil();
    }

    /**
     * Equal to any value whose g() is true, not only to this instance.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof x) {
            return ((x) o).g();
        }
        return false;
    }

    @Override
    public String toString() {
        return y();
    }

    public m b() {
        return this;
    }

    /**
     * Constant hash, consistent with equals treating every g() value as equal.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String y() {
        return "null";
    }
}
