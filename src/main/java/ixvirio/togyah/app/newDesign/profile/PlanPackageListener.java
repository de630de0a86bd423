/*
 * Callbacks that receive a Package when selected or removed.
 */
package ixvirio.togyah.app.newDesign.profile;

import drarorex.library.MyPlan.Package;

public interface PlanPackageListener {
    void onPackageSelected(Package packageItem);
    void onPackageRemoved(Package packageItem);
}
