/*
 * Callbacks to show a MyPlan, or an error with a class name and a no-argument function.
 */
package ixvirio.togyah.app.newDesign.profile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import drarorex.library.MyPlan.MyPlan;

public interface ProfileCallbacks {
    void showPlan(MyPlan plan);

    void showError(String className, Function0<Unit> onReady);
}
