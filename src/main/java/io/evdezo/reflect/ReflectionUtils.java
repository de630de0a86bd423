/*
 * Converts between Java type names, Class objects and values for reflective code. Source-style
 * type names such as "int[][]" become JVM descriptors such as "[[I", and classForName then
 * resolves them to Class objects. Primitive classes map to their wrapper classes. Strings and
 * boxed primitives are parsed into a requested target type. Arrays of any element type are
 * measured or boxed into an ArrayList by dispatching on the first characters of the array's
 * runtime class name.
 */
package io.evdezo.reflect;

import java.util.ArrayList;

public class ReflectionUtils {

    /**
     * Array class names begin with '[' and the element descriptor, e.g. int[] is "[I". A
     * multi-dimensional array such as int[][] ("[[I") matches no primitive prefix and falls to the
     * Object[] cast, which holds because its elements are arrays; a non-array argument ends in
     * ClassCastException there.
     */
    public static int getArrayLength(Object o) {
        if(o.getClass().getName().startsWith("[Z")){
            return ((boolean[]) o).length;
        }
        if(o.getClass().getName().startsWith("[B")){
            return ((byte[]) o).length;
        }
        if(o.getClass().getName().startsWith("[S")){
            return ((short[]) o).length;
        }
        if(o.getClass().getName().startsWith("[I")){
            return ((int[]) o).length;
        }
        if(o.getClass().getName().startsWith("[J")){
            return ((long[]) o).length;
        }
        if(o.getClass().getName().startsWith("[F")){
            return ((float[]) o).length;
        }
        if(o.getClass().getName().startsWith("[D")){
            return ((double[]) o).length;
        }
        if(o.getClass().getName().startsWith("[C")){
            return ((char[]) o).length;
        }
        return ((Object[]) o).length;
    }

    /**
     * Only the eight primitive classes are mapped; void and every reference type come back
     * unchanged, as does the input if a wrapper lookup throws ClassNotFoundException.
     */
    public static Class toWrapperClass(Class clazz) {
        Class wrapperClass = clazz;
        try {
            switch (clazz.getName()) {
                case "byte":
                    wrapperClass = Class.forName("java.lang.Byte");
                    return wrapperClass;
                case "short":
                    wrapperClass = Class.forName("java.lang.Short");
                    return wrapperClass;
                case "int":
                    wrapperClass = Class.forName("java.lang.Integer");
                    return wrapperClass;
                case "long":
                    wrapperClass = Class.forName("java.lang.Long");
                    return wrapperClass;
                case "float":
                    wrapperClass = Class.forName("java.lang.Float");
                    return wrapperClass;
                case "double":
                    wrapperClass = Class.forName("java.lang.Double");
                    return wrapperClass;
                case "char":
                    wrapperClass = Class.forName("java.lang.Character");
                    return wrapperClass;
                case "boolean":
                    wrapperClass = Class.forName("java.lang.Boolean");
                    return wrapperClass;
                default:
                    return wrapperClass;
            }
        } catch (ClassNotFoundException ex) {
        }
        return wrapperClass;
    }

    /**
     * Null values and values already of exactly the target class pass through untouched. Enum
     * targets accept a String name: everything up to the last dot is dropped, so "Color.RED"
     * becomes "RED", while "Color." keeps the whole string because nothing follows the dot. An
     * unknown name makes Enum.valueOf throw IllegalArgumentException.
     */
    public static Object convertValue(Class clazz, Object value) {
        if (value != null && !value.getClass().equals(clazz)) {
            if (clazz.isEnum() && value.getClass().getName().equals("java.lang.String")) {
                String enumName = (String) value;
                int delimiterIdx = enumName.lastIndexOf('.');
                if (delimiterIdx > -1 && delimiterIdx < enumName.length() - 1) {
                    enumName = enumName.substring(delimiterIdx + 1);
                }
                return Enum.valueOf(clazz, enumName);
            }
            String targetTypeName = clazz.getName();
            // For a String target the original object is returned as is, not converted with
            // toString.
            if (targetTypeName.equals("java.lang.String")) {
                return value;
            }
            String valueString;
            // Only Strings and boxed primitives go on to parsing, using their text form; any other
            // value type is returned unchanged.
            switch (value.getClass().getName()) {
                case "java.lang.String":
                    valueString = (String) value;
                    break;
                case "byte":
                case "java.lang.Byte":
                case "short":
                case "java.lang.Short":
                case "int":
                case "java.lang.Integer":
                case "long":
                case "java.lang.Long":
                case "float":
                case "java.lang.Float":
                case "double":
                case "java.lang.Double":
                case "char":
                case "java.lang.Character":
                case "boolean":
                case "java.lang.Boolean":
                    valueString = value.toString();
                    break;
                default:
                    return value;

            }


            // The text is parsed into the target type and returned boxed, e.g. Integer 42 with a
            // long target becomes "42" and then Long 42. Double 1.5 with an int target gives
            // "1.5", which Integer.valueOf rejects with NumberFormatException. A char target takes
            // the first character, and a boolean target is true only for "true" in any case.
            switch (targetTypeName) {
                case "byte":
                case "java.lang.Byte":
                    return Byte.valueOf(valueString);
                case "short":
                case "java.lang.Short":
                    return Short.valueOf(valueString);
                case "int":
                case "java.lang.Integer":
                    return Integer.valueOf(valueString);
                case "long":
                case "java.lang.Long":
                    return Long.valueOf(valueString);
                case "float":
                case "java.lang.Float":
                    return Float.valueOf(valueString);
                case "double":
                case "java.lang.Double":
                    return Double.valueOf(valueString);
                case "char":
                case "java.lang.Character":
                    return valueString.charAt(0);
                case "boolean":
                case "java.lang.Boolean":
                    return Boolean.parseBoolean(valueString);
                default:
                    return value;
            }
        } else {
            return value;
        }
    }

    /**
     * Counts every '[' from the first one onwards, e.g. "int[][]" gives mainPart "int" and two
     * brackets, so the result is "[[I". "java.lang.String[]" gives "[Ljava.lang.String;", the
     * dotted array form that Class.forName resolves. Names without '[' are returned unchanged.
     */
    public static String toJvmDescriptor(String type) {
        int dimIdx = type.indexOf('[');
        if (dimIdx > -1) {
            String mainPart = type.substring(0, dimIdx).trim();
            StringBuilder sb = new StringBuilder();
            for (int i = dimIdx; i > -1; i = type.indexOf('[', i + 1)) {
                sb.append('[');
            }
            String typeDesc;
            switch (mainPart) {
                case "boolean":
                    typeDesc = "Z";
                    break;
                case "byte":
                    typeDesc = "B";
                    break;
                case "short":
                    typeDesc = "S";
                    break;
                case "int":
                    typeDesc = "I";
                    break;
                case "long":
                    typeDesc = "J";
                    break;
                case "float":
                    typeDesc = "F";
                    break;
                case "double":
                    typeDesc = "D";
                    break;
                case "char":
                    typeDesc = "C";
                    break;
                default:
                    sb.append("L").append(mainPart);
                    typeDesc = ";";
            }
            sb.append(typeDesc);
            return sb.toString();
        }

        return type;
    }

    /**
     * Each toList overload autoboxes the elements into a raw ArrayList in index order.
     */
    public static ArrayList toList(byte[] b) {
        ArrayList objectList = new ArrayList();
        for (int j = 0; j < b.length; ++j) {
            objectList.add(b[j]);
        }
        return objectList;
    }
    public static ArrayList toList(char[] c) {
        ArrayList objectList = new ArrayList();
        for (int j = 0; j < c.length; ++j) {
            objectList.add(c[j]);
        }
        return objectList;
    }

    public static ArrayList toList(double[] d) {
        ArrayList objectList = new ArrayList();
        for (int j = 0; j < d.length; ++j) {
            objectList.add(d[j]);
        }
        return objectList;
    }
    public static ArrayList toList(float[] f) {
        ArrayList objectList = new ArrayList();
        for (int j = 0; j < f.length; ++j) {
            objectList.add(f[j]);
        }
        return objectList;
    }
    public static ArrayList toList(int[] i) {
        ArrayList objectList = new ArrayList();
        for (int j = 0; j < i.length; ++j) {
            objectList.add(i[j]);
        }
        return objectList;
    }
    public static ArrayList toList(long[] l) {
        ArrayList objectList = new ArrayList();
        for (int j = 0; j < l.length; ++j) {
            objectList.add(l[j]);
        }
        return objectList;
    }
    /**
     * Elements are added as they are, so nested arrays remain single array elements.
     */
    public static ArrayList toList(Object[] o) {
        ArrayList objectList = new ArrayList();
        for (int j = 0; j < o.length; ++j) {
            objectList.add(o[j]);
        }
        return objectList;
    }
    public static ArrayList toList(short[] o) {
        ArrayList objectList = new ArrayList();
        for (int j = 0; j < o.length; ++j) {
            objectList.add(o[j]);
        }
        return objectList;
    }
    public static ArrayList toList(boolean[] z) {
        ArrayList objectList = new ArrayList();
        for (int j = 0; j < z.length; ++j) {
            objectList.add(z[j]);
        }
        return objectList;
    }

    /**
     * Primitive names and "void" are mapped directly, since Class.forName cannot resolve them.
     * Every other name, including array descriptors from toJvmDescriptor, goes to Class.forName,
     * e.g. "int[]" becomes "[I" and resolves to int[].class. A null type yields null.
     */
    public static Class classForName(String type) {
        if (type != null) {
            Class clazz;
            String typeDesc = toJvmDescriptor(type);
            switch (typeDesc) {
                case "boolean":
                    clazz = boolean.class;
                    break;
                case "byte":
                    clazz = byte.class;
                    break;
                case "short":
                    clazz = short.class;
                    break;
                case "int":
                    clazz = int.class;
                    break;
                case "long":
                    clazz = long.class;
                    break;
                case "float":
                    clazz = float.class;
                    break;
                case "double":
                    clazz = double.class;
                    break;
                case "char":
                    clazz = char.class;
                    break;
                case "void":
                    clazz = void.class;
                    break;
                default:
                    try {
                        clazz = Class.forName(typeDesc);
                    } catch (ClassNotFoundException e) {
                        // sneakyThrow always throws, so its return value is never used. The throw
                        // keyword lets the compiler treat clazz as assigned on every path, while
                        // the ClassNotFoundException escapes undeclared.
                        throw sneakyThrow(e);
                    }
            }
            return clazz;
        }
        return null;
    }

    /**
     * Uses the same name-prefix dispatch as getArrayLength, so multi-dimensional and reference
     * arrays go through the Object[] overload.
     */
    public static ArrayList toObjectList(Object array) {
        String name = array.getClass().getName();
        if(name.startsWith("[Z")){
            return toList((boolean[]) array);
        }
        if(name.startsWith("[B")){
            return toList((byte[]) array);
        }
        if(name.startsWith("[S")){
            return toList((short[]) array);
        }
        if(name.startsWith("[I")){
            return toList((int[]) array);
        }
        if(name.startsWith("[J")){
            return toList((long[]) array);
        }
        if(name.startsWith("[F")){
            return toList((float[]) array);
        }
        if(name.startsWith("[D")){
            return toList((double[]) array);
        }
        if(name.startsWith("[C")){
            return toList((char[]) array);
        }
        return toList((Object[])array);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is required. The
        // cast is erased at runtime, so the original checked exception object is thrown unchanged.
        throw (T) thrown;
    }
}
