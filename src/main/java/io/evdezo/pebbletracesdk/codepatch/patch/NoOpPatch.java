/*
 * Patch that does nothing: both apply overloads return null, it matches no method, it ignores
 * state changes, and its constructor turns on call-super.
 */
package io.evdezo.pebbletracesdk.codepatch.patch;

import android.content.Context;

import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;

public class NoOpPatch extends Patch {
    public NoOpPatch() {
        setCallSuper(true);
    }

    @Override
    public Object apply(PatchJoinPoint point) {
        return null;
    }

    @Override
    public Object apply(PatchJoinPoint point, Context context, Object[] args) {
        return null;
    }

    @Override
    public boolean isApplicableForMethod(String methodName, Class[] methodParams) {
        return false;
    }

    @Override
    public void onStateChanged(Patch.PatchStatus status) {
    }
}
