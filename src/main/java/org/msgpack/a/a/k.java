package org.msgpack.a.a;

import java.io.IOException;

import org.msgpack.value.ImmutableNilValue;
import org.msgpack.value.ImmutableValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;
import org.msgpack.core.MessagePacker;

public class k extends org.msgpack.value.impl.AbstractImmutableValue implements ImmutableNilValue {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    private static ImmutableNilValue a = new k();

    @Override
    public ImmutableValue f() {
        return b();
    }

    public static ImmutableNilValue a() {
        return a;
    }

    private k() {
    }

    @Override
    public ValueType e() {
        return ValueType.NIL;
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
        if (o instanceof Value) {
            return ((Value) o).g();
        }
        return false;
    }

    @Override
    public String toString() {
        return y();
    }

    public ImmutableNilValue b() {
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
