/*
 * Holds a fixed, ordered list of five type descriptors, for String, CharSequence, int, float and
 * boolean, each keeping its Class in a private field.
 */
package io.evdezo.visualizer.inspector.attribute;

import java.util.Arrays;
import java.util.List;

public class SupportedTypes {

    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException.
     */
    private static final List<TypeDescriptor<?>> supportedTypes =
            Arrays.asList(new StringType(), new CharSequenceType(), new IntegerType(), new FloatType(), new BooleanType());

    private static abstract class TypeDescriptor<T> {
        private final Class<T> type;

        TypeDescriptor(Class<T> type) {
            this.type = type;
        }
    }

    private static class StringType extends TypeDescriptor<String> {

        StringType() {
            super(String.class);
        }
    }

    private static class CharSequenceType extends TypeDescriptor<CharSequence> {

        CharSequenceType() {
            super(CharSequence.class);
        }
    }

    private static class IntegerType extends TypeDescriptor<Integer> {

        IntegerType() {
            // int.class has the type Class<Integer>, so the primitive class fits the boxed type
            // parameter; float.class and boolean.class below work the same way.
            super(int.class);
        }
    }

    private static class FloatType extends TypeDescriptor<Float> {

        FloatType() {
            super(float.class);
        }
    }

    private static class BooleanType extends TypeDescriptor<Boolean> {

        BooleanType() {
            super(boolean.class);
        }
    }
}
