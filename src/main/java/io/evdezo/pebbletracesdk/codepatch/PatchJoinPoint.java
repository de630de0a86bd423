/*
 * PatchJoinPoint objects are built only through the nested builder, because the constructor is
 * private. Each builder setter stores one part and returns the builder, so calls chain, and
 * toPatchJoinPoint copies the four parts into a new point. Any part never set stays null in the
 * point.
 */
package io.evdezo.pebbletracesdk.codepatch;

import java.lang.reflect.Method;

/**
 * One call of a patched method: the class that declares it, the method, the receiver and the
 * arguments it was called with.
 */
public class PatchJoinPoint {
    private Class classOfMethod;
    private Method method;
    private Object target;
    private Object[] args;

    /**
     * The four references are copied, so later setter calls on the builder do not change a point
     * already built. The args array itself is still shared with the builder.
     */
    private PatchJoinPoint(PatchJoinPointBuilder builder) {
        this.classOfMethod = builder.classOfMethod;
        this.method = builder.method;
        this.target = builder.target;
        this.args = builder.args;
    }

    public Class getClassOfMethod() {
        return classOfMethod;
    }

    public Method getMethod() {
        return method;
    }

    public Object getTarget() {
        return target;
    }

    /**
     * Returns the stored array, not a copy, so writes to it by a caller show up in this point.
     */
    public Object[] getArgs() {
        return args;
    }

    public static class PatchJoinPointBuilder {
        private Class classOfMethod;
        private Method method;
        private Object target;
        private Object[] args;

        public PatchJoinPointBuilder setClassOfMethod(Class classOfMethod) {
            this.classOfMethod = classOfMethod;
            return this;
        }

        public PatchJoinPointBuilder setMethod(Method method) {
            this.method = method;
            return this;
        }

        public PatchJoinPointBuilder setTarget(Object target) {
            this.target = target;
            return this;
        }

        public PatchJoinPointBuilder setArguments(Object[] args) {
            this.args = args;
            return this;
        }

        /**
         * Can be called more than once. Each call gives a separate point holding the builder's
         * current values.
         */
        public PatchJoinPoint toPatchJoinPoint() {
            return new PatchJoinPoint(this);
        }
    }
}
