/*
 * Implements msgpack's immutable map value over a flat array of keys and values. The constructor
 * stores the array without copying it, and map(), entrySet() and keySet() read it in place;
 * getKeyValueArray hands out a copy. A nested view, its entry set and that set's iterator walk the
 * array two slots at a time. map(), keySet(), values() and equals all derive from that walk.
 * writeTo emits a header with the pair count followed by every element in stored order.
 */
package org.msgpack.value.impl;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.msgpack.value.ImmutableValue;
import org.msgpack.value.MapValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;
import org.msgpack.core.MessagePacker;

/**
 * Immutable map value kept as one flat array of key, value, key, value. The array length must be
 * even: hashCode, toJson(), toString() and the entry iterator all read the element after each key.
 */
public class j extends org.msgpack.value.impl.AbstractImmutableValue implements org.msgpack.value.ImmutableMapValue {
    /**
     * Shared empty map returned by b().
     */
    private static final j a = new j(new Value[0]);
    // keys and values stored alternately
    private final Value[] b;

    @Override
    public ImmutableValue immutableValue() {
        return F();
    }

    /**
     * Returns this instance typed as a map value.
     */
    public MapValue w() {
        return asMapValue();
    }

    public org.msgpack.value.ImmutableMapValue F() {
        return this;
    }

    @Override
    public org.msgpack.value.ImmutableMapValue asMapValue() {
        return this;
    }

    public static org.msgpack.value.ImmutableMapValue b() {
        return a;
    }

    public j(Value[] elements) {
        // The array is kept, not copied, so later changes to it by the caller show through every
        // view.
        this.b = elements;
    }

    @Override
    public ValueType getValueType() {
        return ValueType.MAP;
    }

    @Override
    public Map<Value, Value> map() {
        // A fresh read-only view each call; AbstractMap answers get and containsKey by scanning
        // the pairs in order, so with duplicate keys get finds the first one.
        return new c_2(this.b);
    }

    @Override
    public Value[] getKeyValueArray() {
        // A copy, so callers cannot alter the stored elements.
        return java.util.Arrays.copyOf(this.b, this.b.length);
    }

    @Override
    public int size() {
        // Pair count; an odd-length array truncates, for example 5 elements give 2.
        return this.b.length / 2;
    }

    @Override
    public Set<Value> keySet() {
        return map().keySet();
    }

    @Override
    public Set<Map.Entry<Value, Value>> entrySet() {
        return new a_2(this.b);
    }

    @Override
    public java.util.Collection<Value> values() {
        return map().values();
    }

    @Override
    public void writeTo(MessagePacker pk) throws IOException {
        // The header carries the pair count, then keys and values follow alternately, so a reader
        // rebuilds the same pairs in the same order.
        pk.packMapHeader(this.b.length / 2);
        for (int i = 0; i < this.b.length; i++) {
            this.b[i].writeTo(pk);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Value)) {
            return false;
        }
        Value other = (Value) o;
        // Only values whose isMapValue() is true can be equal. The comparison then goes through Map.equals,
        // so pair order does not matter.
        if (!other.isMapValue()) {
            return false;
        }
        MapValue otherMap = other.asMapValue();
        // Map.equals compares sizes and looks up each entry, so {a:1,b:2} equals {b:2,a:1}.
        return map().equals(otherMap.map());
    }

    @Override
    public int hashCode() {
        // Sums key hash XOR value hash per pair, the same formula Map.hashCode uses, so equal maps
        // with reordered pairs hash alike.
        int h = 0;
        for (int i = 0; i < this.b.length; i += 2) {
            h += this.b[i].hashCode() ^ this.b[i + 1].hashCode();
        }
        return h;
    }

    @Override
    public String toJson() {
        if (this.b.length == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // The first pair is written before the loop so that commas appear only between pairs.
        a(sb, this.b[0]);
        sb.append(":");
        sb.append(this.b[1].toJson());
        for (int i = 2; i < this.b.length; i += 2) {
            sb.append(",");
            // JSON keys must be strings, so an integer key 1 becomes "1" in quotes, while its
            // value stays unquoted through toJson.
            a(sb, this.b[i]);
            sb.append(":");
            sb.append(this.b[i + 1].toJson());
        }
        return sb.append("}").toString();
    }

    /**
     * Keys whose isRawValue() is false are written through ImmutableStringValueImpl.appendJsonString
     * using their toString(). Values always use toJson().
     */
    private static void a(StringBuilder sb, Value elm) {
        if (elm.isRawValue()) {
            sb.append(elm.toJson());
        } else {
            ImmutableStringValueImpl.appendJsonString(sb, elm.toString());
        }
    }

    @Override
    public String toString() {
        // Unlike toJson, non-raw keys are written bare, so an integer key 1 prints as {1:...}.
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
     * Unlike the key helper used by toJson(), non-raw elements here are appended as plain toString()
     * output.
     */
    private static void b(StringBuilder sb, Value elm) {
        if (elm.isRawValue()) {
            sb.append(elm.toJson());
        } else {
            sb.append(elm.toString());
        }
    }

    /**
     * Iterator over the flat array that moves two slots per step and yields each key and value as
     * one immutable entry.
     */
    private static class b_2 implements Iterator {
        private final Value[] a;
        private int b;

        b_2(Value[] entries) {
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

        public Map.Entry<Value, Value> a() {
            // Throws once the array is used up, as the Iterator contract requires when next is
            // called past the end.
            if (this.b >= this.a.length) {
                throw new NoSuchElementException();
            }
            Value key = this.a[this.b];
            Value value = this.a[this.b + 1];
            Map.Entry<Value, Value> entry = new AbstractMap.SimpleImmutableEntry<>(key, value);
            this.b += 2;
            return entry;
        }

        @Override
        public void remove() {
            // Removal is rejected, so these views cannot change the stored array.
            throw new UnsupportedOperationException();
        }
    }

    private static class a_2 extends AbstractSet<Map.Entry<Value, Value>> {
        private final Value[] a;

        a_2(Value[] entries) {
            this.a = entries;
        }

        @Override
        public int size() {
            // Pair count, matching size() of the outer map.
            return this.a.length / 2;
        }

        @Override
        public Iterator<Map.Entry<Value, Value>> iterator() {
            return new b_2(this.a);
        }
    }

    /**
     * Only entrySet is supplied; AbstractMap builds lookups, keySet and values from it and rejects
     * put with UnsupportedOperationException.
     */
    private static class c_2 extends AbstractMap<Value, Value> {
        private final Value[] a;

        public c_2(Value[] entries) {
            this.a = entries;
        }

        @Override
        public Set<Map.Entry<Value, Value>> entrySet() {
            return new a_2(this.a);
        }
    }
}
