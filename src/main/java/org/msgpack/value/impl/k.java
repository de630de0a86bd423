/*
 * Represents the msgpack nil value as one shared instance that a() returns, since the constructor
 * is private. writeTo packs a nil, and both toJson and toString give "null". Equality and hashing
 * treat every value whose isNilValue() is true as the same value.
 */
package org.msgpack.value.impl;

import java.io.IOException;

import org.msgpack.value.ImmutableNilValue;
import org.msgpack.value.ImmutableValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueType;
import org.msgpack.core.MessagePacker;

public class k extends org.msgpack.value.impl.AbstractImmutableValue implements ImmutableNilValue {
    /**
     * Sole instance, created when the class loads.
     */
    private static ImmutableNilValue a = new k();

    @Override
    public ImmutableValue immutableValue() {
        // Returns this same instance through asNilValue.
        return asNilValue();
    }

    public static ImmutableNilValue a() {
        return a;
    }

    private k() {
    }

    @Override
    public ValueType getValueType() {
        return ValueType.NIL;
    }

    @Override
    public void writeTo(MessagePacker pk) throws IOException {
        pk.packNil();
    }

    /**
     * Equal to any value whose isNilValue() is true, not only to this instance.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Value) {
            return ((Value) o).isNilValue();
        }
        return false;
    }

    @Override
    public String toString() {
        // Delegates so that the printed form and the JSON form are both "null".
        return toJson();
    }

    public ImmutableNilValue asNilValue() {
        return this;
    }

    /**
     * Constant hash, consistent with equals treating every isNilValue() value as equal.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toJson() {
        return "null";
    }
}
