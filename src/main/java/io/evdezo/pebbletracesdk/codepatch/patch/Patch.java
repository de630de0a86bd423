/*
 * The three-argument constructor takes the patch's method name and parameter types from the
 * reflected Method. The no-argument constructor leaves them null and the id at -1 for subclasses
 * to fill. Subclasses supply apply, the applicability test by name and parameter types, and the
 * reaction to each status change.
 */
package io.evdezo.pebbletracesdk.codepatch.patch;

import android.content.Context;

import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;

import java.lang.reflect.Method;

/**
 * A replacement for one method of one class. callSuper() tells the patched method to run its own
 * body instead of the patch. Patches for the same method are chained through innerPatch.
 */
public abstract class Patch {

    public enum PatchStatus {
        found,
        applied
    }

    protected Class classForPatch;
    protected Method methodForPatch;
    protected String methodName;
    protected Class[] methodParameterTypes;
    /**
     * Stays -1 unless the three-argument constructor, or a subclass, sets it.
     */
    protected int methodId = -1;
    /**
     * Package-private: only code in this package reads or links it.
     */
    Patch innerPatch;
    /**
     * Defaults to false and changes only through setCallSuper.
     */
    private boolean callSuper;

    public Patch() {
    }

    public Patch(Class classForPatch, Method methodForPatch, int methodId) {
        this.classForPatch = classForPatch;
        this.methodForPatch = methodForPatch;
        // A null methodForPatch throws NullPointerException here, before any field after
        // classForPatch and methodForPatch is set.
        this.methodName = methodForPatch.getName();
        this.methodParameterTypes = methodForPatch.getParameterTypes();
        this.methodId = methodId;
    }

    public abstract Object apply(PatchJoinPoint point);

    public abstract Object apply(PatchJoinPoint point, Context context, Object[] args);

    /**
     * The caller passes a method name and its parameter types. Each subclass decides how the two
     * are matched.
     */
    public abstract boolean isApplicableForMethod(String methodName, Class[] methodParams);

    public abstract void onStateChanged(PatchStatus status);

    public boolean callSuper() {
        return callSuper;
    }

    public void setCallSuper(boolean callSuper) {
        this.callSuper = callSuper;
    }

    public Class getClassForPatch() {
        return classForPatch;
    }

    public Method getMethodForPatch() {
        return methodForPatch;
    }

    public int getMethodIDForPatch() {
        return methodId;
    }
}
