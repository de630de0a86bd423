/*
 * Contract through which a FriendsPresenter lists FriendsUpgraded entries, or reports an error
 * with an action label and a no-argument Kotlin callback for the view to invoke.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.profile.plan.FriendsPresenter;

import java.util.List;

import drarorex.library.MyPlan.c.FriendsUpgraded;
import drarorex.library.base.BaseView;

public interface PlanListView extends BaseView<FriendsPresenter> {
    void showError(String action, Function0<Unit> callback);

    void showPlans(List<FriendsUpgraded> o);
}
