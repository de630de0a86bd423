/*
 * Contract through which a CurrentPlanPresenter displays a single MyPlan, or an error with an
 * action label and a Kotlin callback to invoke.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.profile.plan.CurrentPlanPresenter;

import drarorex.library.MyPlan.MyPlan;
import drarorex.library.base.BaseView;

public interface ProfileDialogView extends BaseView<CurrentPlanPresenter> {

    void showError(String action, Function0<Unit> callback);

    void showPlan(MyPlan plan);
}
