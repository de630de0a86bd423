package org.msgpack.a.a;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.msgpack.a.q;
import org.msgpack.a.s;
import org.msgpack.a.x;
import org.msgpack.a.z;
import org.msgpack.core.MessagePacker;

/**
 * Immutable map value kept as one flat array of key, value, key, value. The array length must be
 * even: hashCode, y(), toString() and the entry iterator all read the element after each key.
 */
public class j extends org.msgpack.a.a.b_2 implements org.msgpack.a.l {
    /**
     * Shared empty instance returned by b(). Its zero-length array has no slots to change.
     */
    private static final j a = new j(new x[0]);
    // keys and values stored alternately
    private final x[] b;

    @Override
    public q f() {
        return F();
    }

    @Override
    public s w() {
        return d();
    }

    public org.msgpack.a.l F() {
        return this;
    }

    @Override
    public org.msgpack.a.l d() {
        return this;
    }

    public static org.msgpack.a.l b() {
        return a;
    }

    /**
     * Keeps the caller's array without copying, so later writes to it show up in this map.
     */
    public j(x[] elements) {
        this.b = elements;
    }

    @Override
    public z e() {
        return z.MAP;
    }

    @Override
    public Map<x, x> a() {
        // Live view over the same array, not a copy. Lookups scan the pairs linearly. Duplicate
        // keys are kept, and get returns the first match.
        return new c_2(this.b);
    }

    @Override
    public void a(MessagePacker pk) throws IOException {
        // Entry count is half the element count, e.g. 6 elements give a header of 3. Then every
        // element is written in stored order.
        pk.packMapHeader(this.b.length / 2);
        for (int i = 0; i < this.b.length; i++) {
            this.b[i].a(pk);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof x)) {
            return false;
        }
        x other = (x) o;
        // Only values whose o() is true can be equal. The comparison then goes through Map.equals,
        // so pair order does not matter.
        if (!other.o()) {
            return false;
        }
        s otherMap = other.w();
        return a().equals(otherMap.a());
    }

    @Override
    public int hashCode() {
        // Sum of key hash XOR value hash per pair, the same formula Map.hashCode uses, so this
        // stays consistent with equals above.
        int h = 0;
        for (int i = 0; i < this.b.length; i += 2) {
            h += this.b[i].hashCode() ^ this.b[i + 1].hashCode();
        }
        return h;
    }

    @Override
    public String y() {
        if (this.b.length == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        a(sb, this.b[0]);
        sb.append(":");
        sb.append(this.b[1].y());
        for (int i = 2; i < this.b.length; i += 2) {
            sb.append(",");
            a(sb, this.b[i]);
            sb.append(":");
            sb.append(this.b[i + 1].y());
        }
        return sb.append("}").toString();
    }

    /**
     * Keys whose k() is false are written through l.a using their toString(). Values always use
     * y().
     */
    private static void a(StringBuilder sb, x elm) {
        if (elm.k()) {
            sb.append(elm.y());
        } else {
            l.a(sb, elm.toString());
        }
    }

    @Override
    public String toString() {
        if (this.b.length == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        b(sb, this.b[0]);
        sb.append(":");
        b(sb, this.b[1]);
        for (int i = 2; i < this.b.length; i += 2) {
            sb.append(",");
            b(sb, this.b[i]);
            sb.append(":");
            b(sb, this.b[i + 1]);
        }
        return sb.append("}").toString();
    }

    /**
     * Unlike the key helper used by y(), non-k() elements here are appended as plain toString()
     * output.
     */
    private static void b(StringBuilder sb, x elm) {
        if (elm.k()) {
            sb.append(elm.y());
        } else {
            sb.append(elm.toString());
        }
    }

    private static class b_2 implements Iterator {
        private final x[] a;
        private int b;

        b_2(x[] entries) {
            this.a = entries;
            this.b = 0;
        }

        @Override
        public Object next() {
            return a();
        }

        @Override
        public boolean hasNext() {
            return this.b < this.a.length;
        }

        /**
         * Each call consumes two slots and returns an immutable entry. With an odd-length array
         * the last call fails reading the value.
         */
        public Map.Entry<x, x> a() {
            if (this.b >= this.a.length) {
                throw new NoSuchElementException();
            }
            x key = this.a[this.b];
            x value = this.a[this.b + 1];
            Map.Entry<x, x> entry = new AbstractMap.SimpleImmutableEntry<>(key, value);
            this.b += 2;
            return entry;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    private static class a_2 extends AbstractSet<Map.Entry<x, x>> {
        private final x[] a;

        a_2(x[] entries) {
            this.a = entries;
        }

        @Override
        public int size() {
            return this.a.length / 2;
        }

        @Override
        public Iterator<Map.Entry<x, x>> iterator() {
            return new b_2(this.a);
        }
    }

    private static class c_2 extends AbstractMap<x, x> {
        private final x[] a;

        public c_2(x[] entries) {
            this.a = entries;
        }

        @Override
        public Set<Map.Entry<x, x>> entrySet() {
            return new a_2(this.a);
        }
    }
}
