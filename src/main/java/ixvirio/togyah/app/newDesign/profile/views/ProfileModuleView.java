/*
 * Contract through which an UpgradePresenter shows a titled list of Module entries, the details of
 * one UpgradePackage together with its modules, or an error carrying an action label and a Kotlin
 * callback.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.profile.plan.UpgradePresenter;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.MyPlan.Module;
import drarorex.library.MyPlan.UpgradePackage;
import drarorex.library.base.BaseView;

public interface ProfileModuleView extends BaseView<UpgradePresenter> {

    void showError(String action, Function0<Unit> callback);

    void showModules(ArrayList<Module> modules, String title);

    /**
     * Takes the package, a title and its module list as separate arguments rather than one
     * combined object.
     */
    void showModuleDetails(UpgradePackage packages, String title, List<Module> modules);

}
